// Stand-in for the maker's com.urun base libraries (written for this project).
package com.urun.appbase.view.widget.statusview;

public interface StatusView {
    void showLoading();

    void showContent();

    void showError(String msg);
}
