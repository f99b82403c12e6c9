/*
 * Binds MyFragment's view fields from a layout and connects seventeen views to
 * MyFragment.onViewClicked. The constructor looks up each id in source and casts the view when the
 * field needs a concrete type. It keeps every clickable view in a private field of its own. unbind
 * nulls the fragment's fields and removes those listeners, and it may run only once.
 */
package com.zalnovio.ylyw.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.ylyw.R;
import com.zalnovio.ylyw.utils.MyScrollView;
import com.zalnovio.ylyw.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private MyFragment target;

  /**
   * This field and the sixteen below keep each clickable view so that unbind can remove its
   * listener. For fourteen of them MyFragment has no field, so this is the only reference the
   * binding holds.
   */
  private View viewCivHead;

  private View viewTxtMarketIncome;

  private View viewTxtSet2;

  private View viewTxtMes;

  private View viewTxtAbout;

  private View viewTxtHz;

  private View viewBtnCopy;

  private View viewTxtCollect;

  private View viewLlVip;

  private View viewTxtMarket;

  private View viewTxtTj;

  private View viewTxtSy;

  private View viewTxtDd;

  private View viewTxtGg;

  private View viewTxtKf;

  private View viewTxtFk;

  private View viewTxtSet;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in source, and the description string names the
    // field and method in that error. castView then checks that the view really is a
    // CircleImageView.
    view = Utils.findRequiredView(source, R.id.civ_head, "field 'civ_head' and method 'onViewClicked'");
    target.civ_head = Utils.castView(view, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    viewCivHead = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. All seventeen
    // views call the same onViewClicked, which gets the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are only looked up and cast, using findRequiredViewAsType.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_market_income, "field 'txtMarketIncome' and method 'onViewClicked'");
    target.txtMarketIncome = Utils.castView(view, R.id.txt_market_income, "field 'txtMarketIncome'", TextView.class);
    viewTxtMarketIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // viewOne, viewTwo and viewThree stay plain View fields, so no cast is made.
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
    target.viewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
    target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
    target.viewThree = Utils.findRequiredView(source, R.id.view_three, "field 'viewThree'");
    target.imgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'imgThree'", ImageView.class);
    target.txtOne = Utils.findRequiredViewAsType(source, R.id.txt_one, "field 'txtOne'", TextView.class);
    target.txtTwo = Utils.findRequiredViewAsType(source, R.id.txt_two, "field 'txtTwo'", TextView.class);
    target.txtThree = Utils.findRequiredViewAsType(source, R.id.txt_three, "field 'txtThree'", TextView.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.fix_scol, "field 'myScrollView'", MyScrollView.class);
    target.txtGrade = Utils.findRequiredViewAsType(source, R.id.txt_grade, "field 'txtGrade'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
    target.llINfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llINfo'", LinearLayout.class);
    // The id txt_set2 is bound to an ImageView field, so the layout must hold an ImageView under
    // that id or castView throws.
    view = Utils.findRequiredView(source, R.id.txt_set2, "field 'set2' and method 'onViewClicked'");
    target.set2 = Utils.castView(view, R.id.txt_set2, "field 'set2'", ImageView.class);
    viewTxtSet2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txtCode'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // From here on, the clickable views have no field on MyFragment and are kept only in this
    // class for unbind.
    view = Utils.findRequiredView(source, R.id.txt_mes, "method 'onViewClicked'");
    viewTxtMes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_about, "method 'onViewClicked'");
    viewTxtAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_hz, "method 'onViewClicked'");
    viewTxtHz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy, "method 'onViewClicked'");
    viewBtnCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_collect, "method 'onViewClicked'");
    viewTxtCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip, "method 'onViewClicked'");
    viewLlVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_market, "method 'onViewClicked'");
    viewTxtMarket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_tj, "method 'onViewClicked'");
    viewTxtTj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sy, "method 'onViewClicked'");
    viewTxtSy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_dd, "method 'onViewClicked'");
    viewTxtDd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_gg, "method 'onViewClicked'");
    viewTxtGg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_kf, "method 'onViewClicked'");
    viewTxtKf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_fk, "method 'onViewClicked'");
    viewTxtFk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last of the seventeen click bindings. A new one here also needs its own private field and a
    // setOnClickListener(null) call in unbind.
    view = Utils.findRequiredView(source, R.id.txt_set, "method 'onViewClicked'");
    viewTxtSet = view;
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
    // target is copied to a local before the field is cleared, so the fragment's views can still
    // be nulled below.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the twenty fields set in the constructor, releasing the fragment's hold on those
    // views.
    target.civ_head = null;
    target.txtName = null;
    target.tv_username = null;
    target.txtMarketIncome = null;
    target.viewOne = null;
    target.imgOne = null;
    target.viewTwo = null;
    target.imgTwo = null;
    target.viewThree = null;
    target.imgThree = null;
    target.txtOne = null;
    target.txtTwo = null;
    target.txtThree = null;
    target.myScrollView = null;
    target.txtGrade = null;
    target.llTop = null;
    target.llINfo = null;
    target.set2 = null;
    target.txtCode = null;
    target.refreshLayout = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // anonymous listeners that point back at the fragment.
    viewCivHead.setOnClickListener(null);
    viewCivHead = null;
    viewTxtMarketIncome.setOnClickListener(null);
    viewTxtMarketIncome = null;
    viewTxtSet2.setOnClickListener(null);
    viewTxtSet2 = null;
    viewTxtMes.setOnClickListener(null);
    viewTxtMes = null;
    viewTxtAbout.setOnClickListener(null);
    viewTxtAbout = null;
    viewTxtHz.setOnClickListener(null);
    viewTxtHz = null;
    viewBtnCopy.setOnClickListener(null);
    viewBtnCopy = null;
    viewTxtCollect.setOnClickListener(null);
    viewTxtCollect = null;
    viewLlVip.setOnClickListener(null);
    viewLlVip = null;
    viewTxtMarket.setOnClickListener(null);
    viewTxtMarket = null;
    viewTxtTj.setOnClickListener(null);
    viewTxtTj = null;
    viewTxtSy.setOnClickListener(null);
    viewTxtSy = null;
    viewTxtDd.setOnClickListener(null);
    viewTxtDd = null;
    viewTxtGg.setOnClickListener(null);
    viewTxtGg = null;
    viewTxtKf.setOnClickListener(null);
    viewTxtKf = null;
    viewTxtFk.setOnClickListener(null);
    viewTxtFk = null;
    // Keep this list in step with the constructor: a view left out keeps its listener, and with it
    // a reference to the fragment.
    viewTxtSet.setOnClickListener(null);
    viewTxtSet = null;
  }
}
