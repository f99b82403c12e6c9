/*
 * Resets a forgotten password with two requests that go through the same post helper. The code
 * button sends the phone field; the submit button checks the fields, then sends phone, code and
 * new password. A successful code request starts a two-minute countdown that keeps the code button
 * unclickable, and a successful reset closes the screen. The server's msg is toasted either way,
 * and a transport or parse failure toasts the exception's message.
 */
package com.zalnovio.ylyw.login;

import android.os.CountDownTimer;
import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.msebera.android.httpclient.Header;

import com.loopj.android.http.RequestParams;
import com.google.gson.reflect.TypeToken;
import com.zalnovio.ylyw.R;
import com.zalnovio.ylyw.api.ApiUrls;
import com.zalnovio.ylyw.base.BaseActivity;
import com.zalnovio.ylyw.bean.Response;
import com.zalnovio.ylyw.http.HttpUtils;
import com.zalnovio.ylyw.http.ResponseCallback;

/**
 * Finds a password by phone: a code is sent to the phone, then the code and the new password (twice)
 * reset it.
 */
public class RetrievePasswordActvity extends BaseActivity {

    @BindView(R.id.bg_head)
    LinearLayout bg_head;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.btn_code)
    TextView btn_code;
    @BindView(R.id.et_one)
    TextInputEditText et_one;
    @BindView(R.id.et_two)
    TextInputEditText et_two;
    @BindView(R.id.et_three)
    TextInputEditText et_three;
    @BindView(R.id.et_four)
    TextInputEditText et_four;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.tv_fnish)
    TextView tv_fnish;

    /**
     * Counts down 120000 ms in 1000 ms steps. The first tick comes right after start, so the
     * button locks at once, and the label shows whole seconds left: 119400 ms gives 119.
     */
    private final CountDownTimer codeTimer = new CountDownTimer(2 * 60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            btn_code.setClickable(false);
            btn_code.setText("倒计时" + millisUntilFinished / 1000 + getResources().getString(R.string.seconds_after));
        }

        @Override
        public void onFinish() {
            // Restores the label and makes the button clickable again, so a new code can be asked
            // for.
            btn_code.setText(getResources().getString(R.string.get_verification_code));
            btn_code.setClickable(true);
        }
    };

    @Override
    protected void initView() {
        setContentView(R.layout.ac_retrieve_password);
        // Binding looks up views in the content view, so it must come after setContentView.
        ButterKnife.bind(this);
        tv_title.setText("找回密码");
    }

    @Override
    protected void initListener() {
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        };
        tv_left.setOnClickListener(close);
        tv_fnish.setOnClickListener(close);
        btn_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RequestParams params = new RequestParams();
                // The phone is sent as typed; an empty field still goes to the server, and its msg
                // is toasted.
                params.put("phone", getInputText(et_one));
                post(ApiUrls.sendFindPwdSmsUrl, params, false);
            }
        });
        tv_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = getInputText(et_one);
                String code = getInputText(et_two);
                String pwd = getInputText(et_three);
                // The empty checks run first, so a mismatch is reported only once phone, code and
                // password are all filled. The confirmation field is not checked for emptiness on
                // its own; an empty one simply fails the equality test below.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code) || TextUtils.isEmpty(pwd)) {
                    showToast("请填写手机号、验证码和新密码");
                } else if (!pwd.equals(getInputText(et_four))) {
                    showToast("两次输入的密码不一致");
                } else {
                    RequestParams params = new RequestParams();
                    params.put("phone", phone);
                    params.put("code", code);
                    params.put("pwd", pwd);
                    post(ApiUrls.findPwdByPhoneUrl, params, true);
                }
            }
        });
    }

    /** Posts; on success the code countdown starts, or (finishing) the screen closes. */
    private void post(String url, RequestParams params, final boolean finishing) {
        HttpUtils.request(url, params, new ResponseCallback<String>(new TypeToken<Response<String>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<String> response) {
                showToast(response.getMsg());
                // The msg is toasted even when isSuccess is false, but only a success starts the
                // timer or closes the screen.
                if (response.isSuccess()) {
                    if (finishing) {
                        finish();
                    } else {
                        codeTimer.start();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String body, Throwable throwable) {
                // Reached for network errors and, through ResponseCallback, for bodies that don't
                // parse.
                showToast(throwable.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks don't write to the button after the screen is gone.
        codeTimer.cancel();
    }
}
