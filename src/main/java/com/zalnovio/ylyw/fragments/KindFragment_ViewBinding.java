/*
 * Attaches a KindFragment to its inflated layout. The constructor looks up views by id, casts each
 * to the type of its field, stores them in the fragment, and puts a debounced click listener on
 * the title view that forwards to onViewClicked. unbind clears those fields and removes the
 * listener. Only the first unbind call succeeds, because target is nulled and any later call
 * throws IllegalStateException.
 */
package com.zalnovio.ylyw.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.ylyw.R;
import com.zalnovio.ylyw.utils.VerticalViewPager;

public class KindFragment_ViewBinding implements Unbinder {
  private KindFragment target;

  /**
   * Kept here so unbind can remove its click listener, since the title view is never stored on the
   * fragment.
   */
  private View titleView;

  @UiThread
  public KindFragment_ViewBinding(final KindFragment target, View source) {
    this.target = target;

    View view;
    target.verLl = Utils.findRequiredViewAsType(source, R.id.ver_ll, "field 'verLl'", LinearLayout.class);
    target.verPage = Utils.findRequiredViewAsType(source, R.id.ver_page, "field 'verPage'", VerticalViewPager.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onViewClicked'");
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verLl = null;
    target.verPage = null;
    target.tvRight = null;

    titleView.setOnClickListener(null);
    titleView = null;
  }
}
