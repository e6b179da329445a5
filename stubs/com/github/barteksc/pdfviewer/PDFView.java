package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for barteksc's AndroidPdfViewer PDFView: counts a PDF file's pages from the file itself
 * (its /Type /Page objects; the platform PdfRenderer cannot run under Robolectric) and shows a
 * plain page for each, one at a time, fitted to the view's width; a swipe up or down turns the
 * page, and each page shown is reported to the page-change listener. A file without pages shows a
 * notice.
 */
public class PDFView extends View {
    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private OnPageChangeListener onPageChangeListener;
    private int page;
    private int pageCount;
    private boolean failed;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().density);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling turns one page per gesture, whereas the real PDFView scrolls through
                // pages continuously by default.
                showPage(velocityY < 0 ? page + 1 : page - 1);
                return true;
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private OnPageChangeListener listener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.listener = listener;
            return this;
        }

        public void load() {
            // Loading runs synchronously on the caller's thread and reads the whole file, whereas
            // the real PDFView decodes the document in the background.
            open(file, defaultPage, listener);
        }
    }

    private void open(File file, int defaultPage, OnPageChangeListener listener) {
        onPageChangeListener = listener;
        pageCount = 0;
        try {
            // This text search cannot see pages inside compressed object streams, so such a file
            // counts fewer pages, or none, where the real viewer reads the page tree.
            Matcher pages = PAGE_OBJECT.matcher(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1));
            while (pages.find()) {
                pageCount++;
            }
        } catch (IOException e) {
            // Unreadable: no pages.
        }
        failed = pageCount == 0;
        page = -1;
        invalidate();
        showPage(Math.min(Math.max(defaultPage, 0), pageCount - 1));
    }

    private void showPage(int index) {
        if (index < 0 || index >= pageCount || index == page) {
            return;
        }
        page = index;
        invalidate();
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(page, pageCount);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (failed) {
            paint.setColor(Color.GRAY);
            canvas.drawText("无法打开文档", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        if (page < 0) {
            return;
        }
        // A plain A4 page across the view's width, with its number.
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, getWidth(), getWidth() * 297f / 210f, paint);
        paint.setColor(Color.GRAY);
        canvas.drawText((page + 1) + " / " + pageCount, getWidth() / 2f, getWidth() * 297f / 420f, paint);
    }
}
