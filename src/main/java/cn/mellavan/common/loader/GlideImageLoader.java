package cn.mellavan.common.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads a banner page's image (a drawable id, a path or an address) with Glide.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path object goes to load() unchanged, and the request follows the lifecycle of the
        // given context.
        Glide.with(context).load(path).into(imageView);
    }
}
