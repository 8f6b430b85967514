// Stand-in: the screen's contents are not in this repository.
package com.example.zzproduct.mvp.view.activity.selfgoods;

import android.content.Context;
import android.content.Intent;

import com.example.zzproduct.ui.activity.PlainActivity;

public class SelfGoodsActivity extends PlainActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, SelfGoodsActivity.class));
    }
}
