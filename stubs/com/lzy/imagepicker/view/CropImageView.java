// Stand-in for ImagePicker (com.lzy), written for this project.
package com.lzy.imagepicker.view;

public class CropImageView {
    /**
     * Lacks the library's CIRCLE style.
     */
    public enum Style { RECTANGLE }
}
