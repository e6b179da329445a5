package cn.mellavan.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Picture helpers: shrinking on decode, scaling, saving and a full-screen viewer of a picture
 * list.
 */
public class ImageUtil {

    /**
     * The full-screen viewer last opened by enlargeImage; screens close it on back.
     */
    public static PopupWindow mPopupWindow;

    /**
     * Decodes the file at a size near reqWidth x reqHeight (a power-of-two reduction).
     */
    public static Bitmap getSmallBitmap(String filePath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this reads only the size into options and returns no
        // pixels.
        BitmapFactory.decodeFile(filePath, options);
        int inSampleSize = 1;
        // Halve while either halved side still reaches its target. Example: 4000x3000 for 800x600
        // gives 4, decoding 1000x750. A target of zero or less keeps full size.
        while (reqWidth > 0 && reqHeight > 0
                && (options.outWidth / (inSampleSize * 2) >= reqWidth || options.outHeight / (inSampleSize * 2) >= reqHeight)) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * The bitmap scaled to exactly width x height.
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        Matrix matrix = new Matrix();
        // Each axis is scaled on its own, so the aspect ratio is not kept.
        matrix.postScale((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Writes the bitmap as a JPEG file at path, making its folder if needed.
     */
    public static void savaImage(Context context, Bitmap bitmap, String path) {
        savaImage(context, bitmap, path, false);
    }

    /**
     * As savaImage; with recycle the bitmap is freed afterwards.
     */
    public static void savaImage(Context context, Bitmap bitmap, String path, boolean recycle) {
        File file = new File(path);
        // path needs a folder part, because getParentFile is null for a bare file name.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90. A failed write is only logged, and the caller is not told.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (IOException e) {
            LogUtil.e("ImageUtil", e.toString());
        }
        // The bitmap is freed even when writing failed, and it cannot be drawn afterwards.
        if (recycle) {
            bitmap.recycle();
        }
    }

    /**
     * Shows the pictures (URLs or local paths) full screen, starting at position; a tap closes it.
     */
    public static void enlargeImage(Context context, View parent, final List<String> images, int position) {
        ViewPager pager = new ViewPager(context);
        pager.setBackgroundColor(Color.BLACK);
        // Focusable, so the back key goes to the popup and closes it.
        final PopupWindow popupWindow = new PopupWindow(pager, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Older platform versions close a PopupWindow on back only when it has a background
        // drawable.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is its own ImageView, which is also the key returned by
                // instantiateItem.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Glide takes both URLs and local paths as strings.
                Glide.with(container.getContext()).load(images.get(index)).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                // Pages that leave the kept range are dropped here and built again when the user
                // returns to them.
                container.removeView((View) object);
            }
        });
        // Set after the adapter so the position can be applied. ViewPager clamps an out-of-range
        // position.
        pager.setCurrentItem(position);
        // The static field keeps this popup and its context reachable until the next call replaces
        // it.
        mPopupWindow = popupWindow;
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
