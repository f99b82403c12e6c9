/*
 * Inherits everything from BaseActivity, so it sets no content view.
 */
package com.zalnovio.ylyw.activity;

import com.zalnovio.ylyw.base.BaseActivity;

public class CommuityActivity extends BaseActivity {
}
