// Stand-in for TDialog (written for this project).
package com.timmy.tdialog.base;

import android.view.View;
import android.widget.TextView;

public class BindViewHolder {
    private final View view;

    public BindViewHolder(View view) {
        this.view = view;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return (T) view.findViewById(viewId);
    }

    public BindViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public BindViewHolder setTextColor(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
        return this;
    }

    public BindViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }
}
