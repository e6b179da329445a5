package cn.mellavan.common.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads pictures into image views through Glide.
 */
public class ImageManager {

    /**
     * Loads url into imageView, showing placeholder while it loads and error when it fails.
     */
    public static void load(Context context, ImageView imageView, String url, int placeholder, int error) {
        // Glide ties the load to the context's lifecycle. placeholder and error are drawable
        // resource ids.
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).error(error)).into(imageView);
    }
}
