/*
 * Base for the tab fragments. It keeps the attaching Context and offers screen opening, toasts and
 * the host activity's loading dialog. The remaining hooks do nothing here, and lazyLoad only
 * forwards to onLazyLoad.
 */
package com.zalnovio.ylyw.base;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalnovio.ylyw.common.ToastUtils;

import java.io.Serializable;

public class BaseLazyFragment extends Fragment {
    /**
     * Null until onAttach; openActivity and showToast need it set.
     */
    protected Context context;
    protected boolean isPrepared;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    protected void lazyLoad() {
        onLazyLoad();
    }

    protected void onLazyLoad() {
    }

    protected void onLazyInit() {
    }

    protected void initData() {
    }

    protected void handleResult(String action, String result, Serializable obj, Intent data) {
    }

    protected void onReceiveResult(String context, String action, Serializable data, Intent extradata) {
    }

    protected void openPage(String title, String pageType, Serializable o, Intent intent) {
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        // The bundle is optional; with null, the intent carries no extras.
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showToast(String msg) {
        ToastUtils.show(context, msg);
    }

    public void showLoading() {
        ((BaseActivity) getActivity()).showLoading();
    }

    public void hideLoading() {
        ((BaseActivity) getActivity()).hideLoading();
    }
}
