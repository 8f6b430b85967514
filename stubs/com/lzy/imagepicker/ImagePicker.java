// Stand-in for ImagePicker (com.lzy), written for this project.
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

import lombok.Setter;

@Setter
public class ImagePicker {
    /**
     * Settings are only stored here and never read, unlike the library.
     */
    private static final ImagePicker INSTANCE = new ImagePicker();
    private ImageLoader imageLoader;
    private boolean multiMode;
    private boolean showCamera;
    private boolean crop;
    private boolean saveRectangle;
    private int selectLimit;
    private int focusWidth;
    private int focusHeight;
    private int outPutX;
    private int outPutY;
    private CropImageView.Style style;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }
}
