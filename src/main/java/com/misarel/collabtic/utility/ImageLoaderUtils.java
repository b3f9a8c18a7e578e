/*
 * Initialises the Universal Image Loader singleton on the first call and returns it on every call,
 * so callers may invoke it freely.
 */
package com.misarel.collabtic.utility;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/** Sets up Universal Image Loader once (memory and disk cache) and returns its instance. */
public final class ImageLoaderUtils {

    private ImageLoaderUtils() {
    }

    public static ImageLoader initImageLoader(Context context) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        // Later calls skip init, so the first caller's configuration stays in force.
        if (!imageLoader.isInited()) {
            // RGB_565 uses two bytes per pixel instead of four, halving decoded memory at the cost
            // of alpha.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
            imageLoader.init(new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                    .defaultDisplayImageOptions(options)
                    .build());
        }
        return imageLoader;
    }
}
