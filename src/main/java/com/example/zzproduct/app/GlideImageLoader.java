package com.example.zzproduct.app;

import com.lzy.imagepicker.loader.ImageLoader;

/**
 * ImagePicker's image loader, through Glide.
 */
public class GlideImageLoader implements ImageLoader {
}
