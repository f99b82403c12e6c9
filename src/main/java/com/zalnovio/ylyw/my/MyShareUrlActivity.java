/*
 * Declares no members, so it behaves exactly as BaseActivity does.
 */
package com.zalnovio.ylyw.my;

import com.zalnovio.ylyw.base.BaseActivity;

public class MyShareUrlActivity extends BaseActivity {
}
