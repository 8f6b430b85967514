/*
 * Builds a vertical layout with a head frame over a body frame, then calls initView and getData
 * once the view exists. Subclasses inflate into the frames with setHeaderView and setBodyView, and
 * show and dismiss wrap the app's loading dialog.
 */
package com.example.zzproduct;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.example.zzproduct.utils.AppUtil;

/**
 * A fragment whose view is a head area over a body area; subclasses fill them in initView.
 */
public class BaseFragment extends Fragment implements View.OnClickListener {
    private LinearLayout fragmentView;
    private FrameLayout head;
    private FrameLayout body;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = new LinearLayout(getContext());
        fragmentView.setOrientation(LinearLayout.VERTICAL);
        head = new FrameLayout(getContext());
        body = new FrameLayout(getContext());
        fragmentView.addView(head, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A height of 0 with weight 1 gives the body all the space left under the wrap-content
        // head.
        fragmentView.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return fragmentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before getData, so a subclass's views exist when its loading begins.
        initView();
        getData();
    }

    public void initView() {
    }

    public void getData() {
    }

    public void setHeaderView(int layout) {
        // The layout is attached to the frame, so a second call stacks another layout on top of
        // the first instead of replacing it.
        LayoutInflater.from(getContext()).inflate(layout, head, true);
    }

    public void setBodyView(int layout) {
        LayoutInflater.from(getContext()).inflate(layout, body, true);
    }

    public void hideHead() {
        // GONE frees the head's space, and the body grows to fill it.
        head.setVisibility(View.GONE);
    }

    public View getFragmentView() {
        // Null until onCreateView has run.
        return fragmentView;
    }

    public void show() {
        AppUtil.showLoadingDialog(getActivity());
    }

    public void dismiss() {
        AppUtil.dismissLoadingDialog();
    }

    @Override
    public void onClick(View v) {
    }
}
