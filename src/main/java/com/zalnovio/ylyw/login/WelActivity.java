/*
 * Signs a user in with the phone and password fields, and links to the register and
 * password-recovery screens. The login answer is read as a plain JSONObject. When result is "0",
 * the session strings and flag are stored and the screen closes; any other result toasts the
 * server's msg.
 */
package com.zalnovio.ylyw.login;

import android.view.View;
import android.widget.TextView;

import cz.msebera.android.httpclient.Header;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.zalnovio.ylyw.R;
import com.zalnovio.ylyw.api.ApiUrls;
import com.zalnovio.ylyw.base.BaseActivity;
import com.zalnovio.ylyw.common.PrefsUtils;
import com.zalnovio.ylyw.http.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The login screen: phone and password; on success the session is saved and the user centre
 * reloads ("ff").
 */
public class WelActivity extends BaseActivity {
    private TextView etPhone;
    private TextView etPwd;

    @Override
    protected void initLayout() {
        setContentView(R.layout.ac_wel);
        etPhone = findViewById(R.id.et_phone);
        etPwd = findViewById(R.id.et_pwd);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });
        findViewById(R.id.tv_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(RegisterActivity.class);
            }
        });
        findViewById(R.id.tv_forget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(RetrievePasswordActvity.class);
            }
        });
    }

    private void login() {
        RequestParams params = new RequestParams();
        // The server expects the keys UserName and PassWord exactly; the fields are sent as typed,
        // with no checks.
        params.put("UserName", getInputText(etPhone));
        params.put("PassWord", getInputText(etPwd));
        HttpUtils.request(ApiUrls.userLoginUrl, params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String body) {
                try {
                    JSONObject object = new JSONObject(body);
                    // optString yields an empty string when result is missing, so such a body
                    // takes the else branch and toasts msg, which is also empty if absent.
                    if ("0".equals(object.optString("result"))) {
                        // getString throws when a key is absent, and the writes run in order. A
                        // body with token but no uid therefore leaves token stored and the screen
                        // open, with the exception's message toasted.
                        PrefsUtils.putString(WelActivity.this, "token", object.getString("token"));
                        PrefsUtils.putString(WelActivity.this, "uid", object.getString("uid"));
                        PrefsUtils.putString(WelActivity.this, "User_Name", object.getString("User_Name"));
                        // Written last, only after all three session strings are stored.
                        PrefsUtils.put(WelActivity.this, "ff", "1");
                        finish();
                    } else {
                        showToast(object.optString("msg"));
                    }
                } catch (JSONException e) {
                    showToast(e.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String body, Throwable error) {
                showToast(error.getMessage());
            }
        });
    }
}
