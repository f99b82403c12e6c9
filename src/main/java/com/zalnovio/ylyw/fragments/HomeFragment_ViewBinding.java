/*
 * Connects HomeFragment to its inflated layout. The constructor looks up each view by id, stores
 * five of them in the fragment's fields, and gives seven views debounced click listeners that all
 * call onViewClicked. It keeps its own reference to each clickable view so unbind can detach those
 * listeners. unbind must be called at most once, after the views are no longer needed.
 */
package com.zalnovio.ylyw.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.ylyw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null marks the bindings as cleared.
   */
  private HomeFragment target;

  private View viewViewZz;

  private View viewTvRight2;

  private View viewTvTitleContent2;

  private View viewHomeBtn1;

  private View viewHomeBtn2;

  private View viewHomeBtn3;

  private View viewHomeBtn4;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerView, "field 'homeRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.bgHead2 = Utils.findRequiredViewAsType(source, R.id.bg_head2, "field 'bgHead2'", LinearLayout.class);
    // view_zz is both stored in the fragment and given a listener, so it appears twice in unbind.
    view = Utils.findRequiredView(source, R.id.view_zz, "field 'viewZz' and method 'onViewClicked'");
    target.viewZz = view;
    viewViewZz = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    // This and the four home_btn views get listeners only; the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.tv_right2, "method 'onViewClicked'");
    viewTvRight2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_content2, "method 'onViewClicked'");
    viewTvTitleContent2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_btn1, "method 'onViewClicked'");
    viewHomeBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_btn2, "method 'onViewClicked'");
    viewHomeBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_btn3, "method 'onViewClicked'");
    viewHomeBtn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_btn4, "method 'onViewClicked'");
    viewHomeBtn4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call sees null and throws.
    this.target = null;

    // Nulls the fragment's view fields; code that reads them after unbind gets null.
    target.homeRecyclerView = null;
    target.refreshLayout = null;
    target.bgHead2 = null;
    target.viewZz = null;
    target.llShare = null;

    // Each listener captures the fragment, so removing it stops the views from holding on to the
    // fragment.
    viewViewZz.setOnClickListener(null);
    viewViewZz = null;
    viewTvRight2.setOnClickListener(null);
    viewTvRight2 = null;
    viewTvTitleContent2.setOnClickListener(null);
    viewTvTitleContent2 = null;
    viewHomeBtn1.setOnClickListener(null);
    viewHomeBtn1 = null;
    viewHomeBtn2.setOnClickListener(null);
    viewHomeBtn2 = null;
    viewHomeBtn3.setOnClickListener(null);
    viewHomeBtn3 = null;
    viewHomeBtn4.setOnClickListener(null);
    viewHomeBtn4 = null;
  }
}
