// Stand-in: the screen's contents are not in this repository.
package com.example.zzproduct.ui.activity.Me;

import com.example.zzproduct.ui.activity.PlainActivity;

/**
 * Shows only its manifest label and any extras.
 */
public class AboutActivity extends PlainActivity {
}
