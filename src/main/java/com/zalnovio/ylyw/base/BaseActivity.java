/*
 * Base for the app's screens. onCreate runs five overridable hooks in a fixed order. It also gives
 * subclasses shared helpers: opening screens, toasts, a single reusable loading dialog and trimmed
 * input text.
 */
package com.zalnovio.ylyw.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zalnovio.ylyw.common.ToastUtils;

public class BaseActivity extends Activity {
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order is fixed: initView, initLayout, initData, initListener, initWebView. Subclasses
        // that set their layout in initLayout have their views only from that step on.
        initView();
        initLayout();
        initData();
        initListener();
        initWebView();
    }

    protected void initView() {
    }

    protected void initLayout() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    protected void initWebView() {
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showToast(String msg) {
        ToastUtils.show(this, msg);
    }

    public void showLoading() {
        showLoadingDialog("加载中...");
    }

    public void showLoadingDialog(String msg) {
        // One dialog per activity, created on first use and reused, with its message replaced on
        // each call.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setMessage(msg);
        // Skips showing while the activity is finishing, so a closing screen gets no dialog.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        // Does nothing if no dialog was ever created.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public String getInputText(TextView view) {
        // Drops leading and trailing whitespace, so "  abc " becomes "abc".
        return view.getText().toString().trim();
    }
}
