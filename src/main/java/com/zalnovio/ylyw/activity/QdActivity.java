/*
 * Reads the "money" and "mess" string extras once, in initLayout, into two text views.
 */
package com.zalnovio.ylyw.activity;

import android.widget.TextView;

import com.zalnovio.ylyw.R;
import com.zalnovio.ylyw.base.BaseActivity;

/**
 * Shows a red packet's amount and message.
 */
public class QdActivity extends BaseActivity {

    @Override
    protected void initLayout() {
        // Must run before the lookups, because findViewById finds nothing until a layout is set.
        setContentView(R.layout.ac_qd);
        ((TextView) findViewById(R.id.tv_money)).setText(getIntent().getStringExtra("money"));
        ((TextView) findViewById(R.id.tv_mess)).setText(getIntent().getStringExtra("mess"));
    }
}
