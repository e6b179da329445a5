/*
 * Collects finger strokes into one Path, which onDraw paints after each touch. clear resets that
 * Path, and save replays it onto a new white bitmap written as PNG. Every stroke drawn so far
 * stays in the Path until clear is called.
 */
package cn.mellavan.bright_kitchen.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Signature pad: the finger draws black strokes on white; save() writes them as a PNG.
 */
public class HandWriteView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public HandWriteView(Context context) {
        this(context, null);
    }

    public HandWriteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        // STROKE style draws the path as a line; with the default fill style, the area each stroke
        // encloses would be painted instead.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        setBackgroundColor(Color.WHITE);
        init(context);
    }

    /**
     * Sizes the pen for the screen: 3dp wide.
     */
    public void init(Context context) {
        // For example, a density of 2.0 gives a 6 px pen.
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                path.lineTo(event.getX(), event.getY());
                break;
        }
        invalidate();
        // Returning true takes the gesture, so the view receives the MOVE and UP events that
        // follow DOWN.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    /**
     * Wipes the strokes.
     */
    public void clear() {
        path.reset();
        invalidate();
    }

    /**
     * Writes the pad, white background and strokes, as a PNG to the given file.
     */
    public void save(String savePath) throws IOException {
        // The bitmap matches the view's current size, so the view must be laid out first; a width
        // or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new bitmap is transparent and the view's background is not copied into it, so white is
        // painted first.
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        File file = new File(savePath);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
    }
}
