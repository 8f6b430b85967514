// Stand-in: the screen's contents are not in this repository.
package com.example.zzproduct.mvp.view.activity.Coupont;

import com.example.zzproduct.ui.activity.PlainActivity;

/**
 * Takes everything from PlainActivity and adds no behavior of its own.
 */
public class CoupontActivity extends PlainActivity {
}
