/*
 * Connects a LocalFragment to its inflated view tree. The constructor finds the web view and the
 * refresh layout by id and assigns them to the fragment's fields, which onCreateView needs before
 * it configures them. unbind clears both fields and the stored target, so only the first call
 * succeeds and a later one throws IllegalStateException.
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

public class LocalFragment_ViewBinding implements Unbinder {
  private LocalFragment target;

  @UiThread
  public LocalFragment_ViewBinding(LocalFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_detail, "field 'webView'", WebView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.refreshLayout = null;
  }
}
