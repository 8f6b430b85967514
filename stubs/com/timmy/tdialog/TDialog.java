// Stand-in for TDialog (written for this project).
package com.timmy.tdialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

public class TDialog extends DialogFragment {
    private Builder b;

    public TDialog show() {
        show(b.fragmentManager, "TDialog");
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(b.layoutRes, container, false);
        BindViewHolder holder = new BindViewHolder(view);
        if (b.bindListener != null) b.bindListener.bindView(holder);
        for (int id : b.clickIds) {
            view.findViewById(id).setOnClickListener(v -> b.clickListener.onViewClick(holder, v, this));
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setCanceledOnTouchOutside(b.cancelableOutside);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = b.width;
        params.height = b.height;
        params.gravity = b.gravity;
        params.dimAmount = b.dimAmount;
        window.setAttributes(params);
    }

    public static class Builder {
        private final FragmentManager fragmentManager;
        private int layoutRes;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private float dimAmount = 0.5f;
        private boolean cancelableOutside = true;
        private int gravity = Gravity.CENTER;
        private int[] clickIds = new int[0];
        private OnBindViewListener bindListener;
        private OnViewClickListener clickListener;

        public Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setScreenWidthAspect(Context context, float aspect) {
            width = (int) (context.getResources().getDisplayMetrics().widthPixels * aspect);
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            this.dimAmount = dimAmount;
            return this;
        }

        public Builder setCancelableOutside(boolean cancelableOutside) {
            this.cancelableOutside = cancelableOutside;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder addOnClickListener(int... ids) {
            clickIds = ids;
            return this;
        }

        public Builder setOnBindViewListener(OnBindViewListener listener) {
            bindListener = listener;
            return this;
        }

        public Builder setOnViewClickListener(OnViewClickListener listener) {
            clickListener = listener;
            return this;
        }

        public TDialog create() {
            TDialog dialog = new TDialog();
            dialog.b = this;
            dialog.setStyle(STYLE_NO_TITLE, 0);
            return dialog;
        }
    }
}
