package com.example.zzproduct.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.example.zzproduct.BaseFragmentActivity;

/**
 * A screen whose contents are not in this repository: it shows its manifest label and the values
 * it was handed.
 */
public class PlainActivity extends BaseFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The text starts from the manifest label. Each extra then adds a "key: value" line.
        StringBuilder text = new StringBuilder(getTitle());
        Bundle extras = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, so only the label shows.
        if (extras != null) {
            for (String key : extras.keySet()) {
                text.append('\n').append(key).append(": ").append(extras.get(key));
            }
        }
        TextView view = new TextView(this);
        // Padding is in pixels, while setTextSize takes scaled pixels (sp).
        view.setPadding(40, 40, 40, 40);
        view.setTextSize(18);
        view.setText(text);
        setContentView(view);
    }
}
