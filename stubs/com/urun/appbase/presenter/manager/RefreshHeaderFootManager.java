// Stand-in for the maker's com.urun base libraries (written for this project).
package com.urun.appbase.presenter.manager;

public class RefreshHeaderFootManager {
    private static final RefreshHeaderFootManager INSTANCE = new RefreshHeaderFootManager();

    public static RefreshHeaderFootManager getInstance() {
        return INSTANCE;
    }

    // The app refreshes with SwipeRefreshLayout, which needs no shared header or footer.
    public void setHeaderAndFooter() {
    }
}
