/*
 * Fills MyFragment2's webView and refreshLayout by looking up their ids in the inflated layout and
 * checking their types, then sets both back to null on unbind.
 */
package com.zalnovio.ylyw.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovio.ylyw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFragment2_ViewBinding implements Unbinder {
    private MyFragment2 target;

    @UiThread
    public MyFragment2_ViewBinding(MyFragment2 target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.web_detail, "field 'webView'", WebView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFragment2 target = this.target;
        // A second unbind throws IllegalStateException, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.refreshLayout = null;
    }
}
