// Stand-in: the screen's contents are not in this repository.
package com.example.zzproduct.mvp.view.activity.SubSetting;

import com.example.zzproduct.ui.activity.PlainActivity;

/**
 * Shows only its manifest label and any extras, as every PlainActivity does.
 */
public class SubSettingActivity extends PlainActivity {
}
