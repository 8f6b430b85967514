package com.example.zzproduct.app;

import android.app.Activity;
import android.widget.ImageView;

import com.lzy.imagepicker.loader.ImageLoader;

/**
 * ImagePicker's image loader, through Glide.
 */
public class GlideImageLoader implements ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        GlideApp.with(activity).load(path).override(width, height).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        GlideApp.get(AppApplication.applictionContext).clearMemory();
    }
}
