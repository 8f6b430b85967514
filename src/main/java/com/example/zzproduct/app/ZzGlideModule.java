package com.example.zzproduct.app;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Makes Glide's compiler generate GlideApp.
 */
@GlideModule
public final class ZzGlideModule extends AppGlideModule {
}
