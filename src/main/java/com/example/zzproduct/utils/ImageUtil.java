package com.example.zzproduct.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.urun.libutil.FileUtil;

public class ImageUtil {
    /**
     * The view drawn into a bitmap; a view that has no size yet is measured and laid out first.
     */
    public static Bitmap getViewBp(View view) {
        // A view never laid out has zero size, and createBitmap throws for a zero width or height.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            // UNSPECIFIED lets the view take the size its content asks for.
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(unspecified, unspecified);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap getShareBP(View view) {
        return getViewBp(view);
    }

    /**
     * Saves the poster view to the gallery. The third argument is not used (null at every call).
     */
    public static void downLoadSharePoster(Activity activity, View view, Object unused) {
        FileUtil.saveImageToGallery(activity, getViewBp(view));
        TShow.showShort("保存成功");
    }
}
