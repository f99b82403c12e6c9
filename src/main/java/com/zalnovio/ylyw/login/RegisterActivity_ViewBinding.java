/*
 * Wires the views of a RegisterActivity layout into the activity's fields and later clears them.
 * The constructor looks up each view by id under the given root and assigns it to the target.
 * unbind then forgets the target and nulls the same fields, so it works only after construction
 * and only once per instance.
 */
package com.zalnovio.ylyw.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovio.ylyw.R;

import org.angmarch.views.NiceSpinner;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Each lookup searches source by resource id and casts the view to the given class; the quoted
    // field name labels the error if the view is missing or of another type.
    target.et_one = Utils.findRequiredViewAsType(source, R.id.et_one, "field 'et_one'", TextInputEditText.class);
    target.et_two = Utils.findRequiredViewAsType(source, R.id.et_two, "field 'et_two'", TextInputEditText.class);
    target.et_three = Utils.findRequiredViewAsType(source, R.id.et_three, "field 'et_three'", TextInputEditText.class);
    target.et_five = Utils.findRequiredViewAsType(source, R.id.et_five, "field 'et_five'", TextInputEditText.class);
    target.btn_code = Utils.findRequiredViewAsType(source, R.id.btn_code, "field 'btn_code'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_register = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tv_register'", TextView.class);
    target.cb_agree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cb_agree'", CheckBox.class);
    target.bg_head = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'bg_head'", LinearLayout.class);
    // These four spinners use the NiceSpinner library class, so the layout must declare that class
    // at these ids for the cast to succeed.
    target.spProvince = Utils.findRequiredViewAsType(source, R.id.sp_province, "field 'spProvince'", NiceSpinner.class);
    target.spCity = Utils.findRequiredViewAsType(source, R.id.sp_city, "field 'spCity'", NiceSpinner.class);
    target.spCounty = Utils.findRequiredViewAsType(source, R.id.sp_county, "field 'spCounty'", NiceSpinner.class);
    target.spDist = Utils.findRequiredViewAsType(source, R.id.sp_dist, "field 'spDist'", NiceSpinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call finds null here and throws, so the fields are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the thirteen fields the constructor set, so the activity no longer holds its
    // views.
    target.et_one = null;
    target.et_two = null;
    target.et_three = null;
    target.et_five = null;
    target.btn_code = null;
    target.tvTitle = null;
    target.tv_register = null;
    target.cb_agree = null;
    target.bg_head = null;
    target.spProvince = null;
    target.spCity = null;
    target.spCounty = null;
    target.spDist = null;
  }
}
