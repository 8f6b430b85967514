/*
 * Holds a response with a status code, message and success flag, plus share text, an icon and a
 * list of styles, each placing a QR code of given size on a background image.
 */
package com.example.zzproduct.mvp.model.bean;

import java.util.List;

import lombok.Data;

/**
 * <pre>
 * desc   : 师傅推广-生成图片
 * </pre>
 */
@Data
public class SpreadWorkerBean {

    private int code;
    private String msg;
    private boolean success;
    private DataBean data;

    /**
     * As a non-static inner class, each DataBean instance needs an enclosing SpreadWorkerBean
     * instance.
     */
    @Data
    public class DataBean {

        private List<StyleBean> styleJson;
        private String shareTitle;
        private String shareContent;
        private String icon;

        @Data
        public class StyleBean {

            private double qrCodeHeight;
            private double qrCodeWidth;
            private double backgroundImageWidth;
            private double backgroundImageHeight;
            private double qrCodeLeft;
            private double qrCodeTop;
            private String style;
            private String backgroundImg;
        }
    }
}
