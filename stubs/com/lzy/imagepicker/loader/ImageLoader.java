// Stand-in for ImagePicker (com.lzy), written for this project.
package com.lzy.imagepicker.loader;

/**
 * Declares none of the library's display methods.
 */
public interface ImageLoader {
}
