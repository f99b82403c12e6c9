/*
 * Binds the views of a RetrievePasswordActvity layout to the activity's fields and releases them
 * again. The constructor resolves ten views by id under the given root and stores each on the
 * target. unbind clears the stored target before nulling those fields, so a later call fails
 * instead of repeating the work.
 */
package com.zalnovio.ylyw.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovio.ylyw.R;

public class RetrievePasswordActvity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by the first unbind, which the null check below
   * relies on.
   */
  private RetrievePasswordActvity target;

  @UiThread
  public RetrievePasswordActvity_ViewBinding(RetrievePasswordActvity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup fail at bind time, named by the
    // quoted field.
    target.bg_head = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'bg_head'", LinearLayout.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.btn_code = Utils.findRequiredViewAsType(source, R.id.btn_code, "field 'btn_code'", TextView.class);
    target.et_one = Utils.findRequiredViewAsType(source, R.id.et_one, "field 'et_one'", TextInputEditText.class);
    target.et_two = Utils.findRequiredViewAsType(source, R.id.et_two, "field 'et_two'", TextInputEditText.class);
    target.et_three = Utils.findRequiredViewAsType(source, R.id.et_three, "field 'et_three'", TextInputEditText.class);
    target.et_four = Utils.findRequiredViewAsType(source, R.id.et_four, "field 'et_four'", TextInputEditText.class);
    target.tv_register = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tv_register'", TextView.class);
    target.tv_fnish = Utils.findRequiredViewAsType(source, R.id.tv_fnish, "field 'tv_fnish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetrievePasswordActvity target = this.target;
    // Guards against unbinding twice; the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same ten fields the constructor assigned, dropping the activity's references to
    // its views.
    target.bg_head = null;
    target.tv_left = null;
    target.tv_title = null;
    target.btn_code = null;
    target.et_one = null;
    target.et_two = null;
    target.et_three = null;
    target.et_four = null;
    target.tv_register = null;
    target.tv_fnish = null;
  }
}
