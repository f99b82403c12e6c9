/*
 * Runs a sign-up screen. The user enters a phone number, requests an SMS verification code, types
 * a password and a fifth field sent as ByUserID, picks a four-level area from cascading spinners,
 * and submits. The area spinners form a chain: choosing an entry in one resets every spinner below
 * it to a single placeholder, then fetches the children of the chosen area from the same area-list
 * endpoint, with type 1, 2 or 3 for the level. Each level's fetched entries sit in a parallel list
 * whose index is the spinner position minus one, because position 0 of every spinner is the
 * placeholder. Getting a code takes two requests in sequence, and only the second one's success
 * starts a two-minute countdown that locks the code button.
 */
package com.zalnovio.ylyw.login;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.msebera.android.httpclient.Header;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.zalnovio.ylyw.R;
import com.zalnovio.ylyw.activity.NewsActivity;
import com.zalnovio.ylyw.api.ApiUrls;
import com.zalnovio.ylyw.base.BaseActivity;
import com.zalnovio.ylyw.bean.CityBean;
import com.zalnovio.ylyw.common.LogUtils;
import com.zalnovio.ylyw.common.NetworkUtils;
import com.zalnovio.ylyw.common.PrefsUtils;
import com.zalnovio.ylyw.common.ToastUtils;
import com.zalnovio.ylyw.http.HttpUtils;
import com.zalnovio.ylyw.utils.RegexUtils;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bg_head)
    LinearLayout bg_head;
    @BindView(R.id.cb_agree)
    CheckBox cb_agree;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.et_one)
    TextInputEditText et_one;
    @BindView(R.id.et_two)
    TextInputEditText et_two;
    @BindView(R.id.et_three)
    TextInputEditText et_three;
    @BindView(R.id.et_five)
    TextInputEditText et_five;
    @BindView(R.id.btn_code)
    TextView btn_code;
    @BindView(R.id.sp_province)
    NiceSpinner spProvince;
    @BindView(R.id.sp_city)
    NiceSpinner spCity;
    @BindView(R.id.sp_county)
    NiceSpinner spCounty;
    @BindView(R.id.sp_dist)
    NiceSpinner spDist;

    /**
     * Created in initData and cancelled in onDestroy; its ticks rewrite btn_code's label and
     * clickability.
     */
    private CodeCountDownTimer codeTimer;
    /**
     * Province entries behind spProvince: spinner position p maps to index p-1. loadProvinces
     * appends to this list and does not clear it first.
     */
    private List<CityBean> provinces = new ArrayList<>();
    /**
     * City entries for the chosen province. loadCities clears and refills it on each response, so
     * spCity position n maps to index n-1.
     */
    private List<CityBean> cities = new ArrayList<>();
    /**
     * County entries for the chosen city, refilled by loadCounties; spCounty position n maps to
     * index n-1.
     */
    private List<CityBean> counties = new ArrayList<>();
    /**
     * District entries for the chosen county, refilled by loadDistricts. The register click also
     * checks its size before building the area fields.
     */
    private List<CityBean> districts = new ArrayList<>();


    @Override
    protected void initView() {
        // ButterKnife.bind resolves the @BindView fields from the inflated layout, so the content
        // view must be set before binding.
        setContentView(R.layout.ac_register);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("注册新账号");
        // 2 * 60 * 1000 = 120000 ms in total, ticking every 1000 ms, so the button label counts
        // down about 120 whole seconds.
        codeTimer = new CodeCountDownTimer(2 * 60 * 1000, 1000);

        // Both branches reset city, county and district to a lone placeholder, so no entries from
        // an earlier province stay on screen. Only a real province (position above 0) fetches its
        // cities.
        spProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    List<String> dataset = new ArrayList<>();
                    dataset.add("请选择");
                    spCity.attachDataSource(dataset);
                    spCounty.attachDataSource(dataset);
                    spDist.attachDataSource(dataset);
                } else {
                    List<String> dataset = new ArrayList<>();
                    dataset.add("请选择");
                    spCity.attachDataSource(dataset);
                    spCounty.attachDataSource(dataset);
                    spDist.attachDataSource(dataset);
                    loadCities();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Works the same way one level down: county and district are reset, and a real city
        // (position above 0) triggers loadCounties.
        spCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    List<String> dataset2 = new ArrayList<>();
                    dataset2.add("请选择");
                    spCounty.attachDataSource(dataset2);
                    spDist.attachDataSource(dataset2);
                } else {
                    List<String> dataset2 = new ArrayList<>();
                    dataset2.add("请选择");
                    spCounty.attachDataSource(dataset2);
                    spDist.attachDataSource(dataset2);
                    loadCounties();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Lowest link of the chain: only the district spinner is reset, and a real county triggers
        // loadDistricts.
        spCounty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    List<String> dataset3 = new ArrayList<>();
                    dataset3.add("请选择");
                    spDist.attachDataSource(dataset3);
                } else {
                    List<String> dataset3 = new ArrayList<>();
                    dataset3.add("请选择");
                    spDist.attachDataSource(dataset3);
                    loadDistricts();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Only the top level is fetched at start. Each lower level is loaded on demand by the
        // listeners above once its parent is chosen.
        loadProvinces();
    }

    /**
     * Fetches the top-level areas and sends only the token, with no type or areacode, unlike the
     * three loaders below. Each Viewlist item becomes a CityBean in provinces, and its name
     * follows the placeholder in the spinner's data.
     */
    private void loadProvinces() {
        RequestParams params = new RequestParams();
        // The token comes from preferences under "parter_token", with an empty string when it is
        // not stored.
        params.put("Token", PrefsUtils.getString(this, "parter_token", ""));
        HttpUtils.request(ApiUrls.areaListUrl, params, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String content, Throwable e) {
                // A failure is only logged, and the spinner keeps whatever data it already held.
                LogUtils.logInfo("BaseActivity", "onFailure()--" + content);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String content) {
                Log.d("dfasdf", content);

                try {
                    // Expects an object holding a Viewlist array. A missing key, here or among an
                    // item's four fields, throws JSONException and skips the attach. Items parsed
                    // before the bad one stay in provinces.
                    JSONArray jsonArray = new JSONObject(content).getJSONArray("Viewlist");
                    List<String> dataset = new ArrayList<>();
                    dataset.add("请选择");
                    for (int a = 0; a < jsonArray.length(); a++) {
                        JSONObject bean = jsonArray.getJSONObject(a);
                        CityBean cityBean = new CityBean();
                        cityBean.Area_InnerCode = bean.getString("Area_InnerCode");
                        cityBean.Area_XmlCode = bean.getString("Area_XmlCode");
                        cityBean.Area_Name = bean.getString("Area_Name");
                        cityBean.Area_PCode = bean.getString("Area_PCode");
                        provinces.add(cityBean);
                        dataset.add(cityBean.Area_Name);
                    }
                    // dataset starts with the placeholder, so its size is at least 1 and the
                    // attach runs even for an empty Viewlist.
                    if (dataset.size() > 0)
                        spProvince.attachDataSource(dataset);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }

    /**
     * Sends type 1 and the chosen province's Area_InnerCode to get its children. The province
     * listener calls this only for positions 1 and up, so index position-1 points into provinces.
     */
    private void loadCities() {
        RequestParams params = new RequestParams();
        params.put("type", 1);
        params.put("areacode", provinces.get(spProvince.getSelectedIndex() - 1).Area_InnerCode);
        params.put("Token", PrefsUtils.getString(this, "parter_token", ""));
        HttpUtils.request(ApiUrls.areaListUrl, params, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String content, Throwable e) {
                LogUtils.logInfo("BaseActivity", "onFailure()--" + content);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String content) {
                Log.d("dfasdf", content);

                try {
                    JSONArray jsonArray = new JSONObject(content).getJSONArray("Viewlist");
                    List<String> dataset1 = new ArrayList<>();
                    dataset1.add("请选择");

                    // Cleared only when the response arrives. Until then cities still holds the
                    // previous province's entries, while spCity shows just the placeholder.
                    cities.clear();

                    for (int a = 0; a < jsonArray.length(); a++) {
                        JSONObject bean = jsonArray.getJSONObject(a);
                        CityBean cityBean = new CityBean();
                        cityBean.Area_InnerCode = bean.getString("Area_InnerCode");
                        cityBean.Area_XmlCode = bean.getString("Area_XmlCode");
                        cityBean.Area_Name = bean.getString("Area_Name");
                        cityBean.Area_PCode = bean.getString("Area_PCode");
                        cities.add(cityBean);
                        Log.d("fweafsdfs",cityBean.Area_InnerCode);
                        dataset1.add(cityBean.Area_Name);
                    }
                    if (dataset1.size() > 0)
                        spCity.attachDataSource(dataset1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }

    /**
     * Sends type 2 and the chosen city's Area_InnerCode, found at cities[spCity position - 1]. It
     * is called only from the city listener, and only for positions above 0.
     */
    private void loadCounties() {

        RequestParams params = new RequestParams();
        params.put("type", 2);
        Log.d("dsfsdf",spCity.getSelectedIndex()+cities.get(spCity.getSelectedIndex() - 1).Area_InnerCode);
        params.put("areacode", cities.get(spCity.getSelectedIndex() - 1).Area_InnerCode);
        params.put("Token", PrefsUtils.getString(this, "parter_token", ""));
        HttpUtils.request(ApiUrls.areaListUrl, params, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String content, Throwable e) {
                LogUtils.logInfo("BaseActivity", "onFailure()--" + content);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String content) {
                Log.d("dfasdf", content);

                try {
                    JSONArray jsonArray = new JSONObject(content).getJSONArray("Viewlist");
                    List<String> dataset1 = new ArrayList<>();
                    dataset1.add("请选择");

                    // Cleared on response, as with cities, so county position n lines up with this
                    // list's index n-1.
                    counties.clear();

                    for (int a = 0; a < jsonArray.length(); a++) {
                        JSONObject bean = jsonArray.getJSONObject(a);
                        CityBean cityBean = new CityBean();
                        cityBean.Area_InnerCode = bean.getString("Area_InnerCode");
                        cityBean.Area_XmlCode = bean.getString("Area_XmlCode");
                        cityBean.Area_Name = bean.getString("Area_Name");
                        cityBean.Area_PCode = bean.getString("Area_PCode");
                        counties.add(cityBean);
                        dataset1.add(cityBean.Area_Name);
                    }
                    if (dataset1.size() > 0)
                        spCounty.attachDataSource(dataset1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }

    /**
     * Sends type 3 and the chosen county's Area_InnerCode, taken from counties[spCounty position -
     * 1]. Its result is the last level that registration needs.
     */
    private void loadDistricts() {
        RequestParams params = new RequestParams();
        params.put("type", 3);
        params.put("areacode", counties.get(spCounty.getSelectedIndex() - 1).Area_InnerCode);
        params.put("Token", PrefsUtils.getString(this, "parter_token", ""));
        HttpUtils.request(ApiUrls.areaListUrl, params, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String content, Throwable e) {
                LogUtils.logInfo("BaseActivity", "onFailure()--" + content);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String content) {
                Log.d("dfasdf", content);

                try {
                    JSONArray jsonArray = new JSONObject(content).getJSONArray("Viewlist");
                    List<String> dataset1 = new ArrayList<>();
                    dataset1.add("请选择");

                    // The register click relies on this list being filled before it accepts a
                    // district choice.
                    districts.clear();

                    for (int a = 0; a < jsonArray.length(); a++) {
                        JSONObject bean = jsonArray.getJSONObject(a);
                        CityBean cityBean = new CityBean();
                        cityBean.Area_InnerCode = bean.getString("Area_InnerCode");
                        cityBean.Area_XmlCode = bean.getString("Area_XmlCode");
                        cityBean.Area_Name = bean.getString("Area_Name");
                        cityBean.Area_PCode = bean.getString("Area_PCode");
                        districts.add(cityBean);
                        dataset1.add(cityBean.Area_Name);
                    }
                    if (dataset1.size() > 0)
                        spDist.attachDataSource(dataset1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }

    @Override
    protected void initListener() {
        // Both agreement links open NewsActivity with an id ("1" or "2") and a title.
        findViewById(R.id.txt_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewsActivity.start(RegisterActivity.this, "1", "用户协议");
            }
        });
        findViewById(R.id.txt_agreement2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewsActivity.start(RegisterActivity.this, "2", "隐私条款");
            }
        });
        // The title bar's left view serves as a back control. It is made visible here and only
        // finishes this activity.
        findViewById(R.id.tv_left).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RegisterActivity.this.finish();
            }
        });
        /**
         * 标题栏返回按钮图片
         */
        Drawable drawable_back = getResources().getDrawable(R.mipmap.icon_back);
        // 这一步必须要做,否则不会显示.
        drawable_back.setBounds(0, 0, drawable_back.getMinimumWidth(), drawable_back.getMinimumHeight());
        ((TextView) findViewById(R.id.tv_left)).setCompoundDrawables(drawable_back, null,
                null,
                null);

        // Checks the phone number in order: empty, then not matching RegexUtils.isMobile. Only a
        // number that passes both reaches requestVerifyCode.
        btn_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = getInputText(et_one);
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入您的手机号码");
                } else if (!RegexUtils.isMobile(phone)) {
                    ToastUtils.show(RegisterActivity.this, "请输入正确的手机号");
                } else {
                    requestVerifyCode(phone);
                }
            }
        });
        // Checks phone, code, password and the agreement box in that order. The first one that
        // fails shows its toast and stops. The password is only tested for being empty here.
        tv_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = getInputText(et_one);
                String code = getInputText(et_two);
                String pwd = getInputText(et_three);
                // This field is not validated and is sent as ByUserID even when empty.
                String aliId = getInputText(et_five);
                Boolean isCheck = cb_agree.isChecked();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入您的手机号");
                } else if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                } else if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入6-18位数字、字母或符号的密码");
                } else if (!isCheck) {
                    showToast("请勾选同意服务协议");
                } else {
                    RequestParams params = new RequestParams();
                    params.put("ByUserID", aliId);
                    // A district must be chosen: districts is non-empty and spDist is past its
                    // placeholder. Each upper listener resets spDist to position 0, so a position
                    // above 0 means a district list was loaded after a county was picked.
                    // Otherwise the user is asked to choose an area.
                    if (districts.size() > 0 && spDist.getSelectedIndex() > 0) {
                        params.put("Logs", "新用户注册");
                        params.put("UserName", phone);
                        params.put("Code", code);
                        params.put("PassWord", pwd);
                        params.put("Type", 2);
                        // The four inner codes are joined with no separator, one from each level,
                        // each found at its spinner position minus one. Codes A, B, C and D give
                        // "ABCD".
                        params.put("AreaCode", provinces.get(spProvince.getSelectedIndex() - 1).Area_InnerCode + cities.get(spCity.getSelectedIndex() - 1).Area_InnerCode + counties.get(spCounty.getSelectedIndex() - 1).Area_InnerCode + districts.get(spDist.getSelectedIndex() - 1).Area_InnerCode);
                        // Area names are joined the same way, with no separator, province first
                        // and district last.
                        params.put("AreaName", provinces.get(spProvince.getSelectedIndex() - 1).Area_Name + cities.get(spCity.getSelectedIndex() - 1).Area_Name + counties.get(spCounty.getSelectedIndex() - 1).Area_Name + districts.get(spDist.getSelectedIndex() - 1).Area_Name);
                        params.put("Token", PrefsUtils.getString(RegisterActivity.this, "parter_token", ""));
                        register(params);
                    } else {
                        showToast("请选择所在地区");
                    }
                }
            }
        });
        cb_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Checks connectivity, then posts the built params to the registration endpoint. The loading
     * dialog is shown in onStart and hidden in onFinish.
     */
    public void register(RequestParams params) {
        if (!NetworkUtils.isAvailable()) {
            showToast(getResources().getString(R.string.error_network));
        } else {
            HttpUtils.requestWithFlag(true, ApiUrls.isRegNewUrl, params,
                    new AsyncHttpResponseHandler() {

                        @Override
                        public void onStart() {
                            super.onStart();
                            showLoadingDialog("正在注册...");
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            hideLoading();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers,
                                              byte[] responseBody) {
                            // The body bytes are decoded with the platform default charset.
                            String str = new String(responseBody);
                            LogUtils.log("BaseActivity", str);
                            try {
                                JSONObject jsonObject = new JSONObject(str);
                                // optString returns "" for a missing key, so a reply without
                                // result counts as a failure and shows msg, which may be empty.
                                String result = jsonObject.optString("result");
                                String msg = jsonObject.optString("msg");
                                if ("0".equalsIgnoreCase(result)) {
                                    showToast("注册成功");
                                    // Success closes this screen and returns to whatever activity
                                    // started it.
                                    RegisterActivity.this.finish();
                                } else {
                                    showToast(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                LogUtils.log("BaseActivity", e.toString());
                            }

                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            // Network or HTTP errors show the Throwable's message as the toast
                            // text.
                            LogUtils.log("BaseActivity", error.getMessage());
                            showToast(error.getMessage());
                        }
                    });
        }
    }

    /**
     * 获取验证码
     */
    private void requestVerifyCode(final String code) {
        // The code argument holds the phone number from the code button. It is sent as User_Name,
        // and later as Mob to the second request.
        if (!NetworkUtils.isAvailable()) {
            showToast(getResources().getString(R.string.error_network));
        } else {
            RequestParams params = new RequestParams();
            params.put("User_Name", code);
            params.put("Token", PrefsUtils.getString(this, "parter_token", ""));
            HttpUtils.request(ApiUrls.loginVerifyUrl, params,
                    new AsyncHttpResponseHandler() {

                        @Override
                        public void onStart() {
                            super.onStart();
                            showLoading();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers,
                                              byte[] responseBody) {
                            String str = new String(responseBody);
                            LogUtils.logInfo("BaseActivity", "onSuccess()--" + str);
                            try {
                                JSONObject jsonObject = new JSONObject(str);
                                String result = jsonObject.optString("result");
                                String msg = jsonObject.optString("msg");
                                if ("0".equalsIgnoreCase(result)) {
                                    // A result of "0" carries a code in the reply. sendVerifyCode
                                    // passes that code on with the phone number, and the countdown
                                    // starts only if that second call also succeeds.
                                    sendVerifyCode(code, jsonObject.optString("code"));
                                    showToast(getResources().getString(
                                            R.string.get_verification_code_success));
                                } else {
                                    showToast(msg);
                                }
                            } catch (JSONException e) {
                                // A JSON parse error here is only logged: no toast, and no second
                                // request.
                                LogUtils.logError("BaseActivity", e.toString());
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            hideLoading();
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            LogUtils.logInfo("BaseActivity", "onFailure()--" + error.toString());
                            showToast(error.getMessage());
                        }
                    });
        }
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode(String code, String randomCode) {
        // Second step of getting a code. It sends the phone number as Mob and the code from the
        // first reply as Code.
        if (!NetworkUtils.isAvailable()) {
            showToast(getResources().getString(R.string.error_network));
        } else {
            RequestParams params = new RequestParams();
            params.put("Mob", code);
            params.put("Code", randomCode);
            params.put("Token", PrefsUtils.getString(this, "parter_token", ""));
            HttpUtils.request(ApiUrls.sendMessageCodeUrl, params,
                    new AsyncHttpResponseHandler() {

                        @Override
                        public void onStart() {
                            super.onStart();
                            showLoading();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers,
                                              byte[] responseBody) {
                            String str = new String(responseBody);
                            LogUtils.logInfo("BaseActivity", "onSuccess()--" + str);
                            try {
                                JSONObject jsonObject = new JSONObject(str);
                                String result = jsonObject.optString("result");
                                String msg = jsonObject.optString("msg");
                                if ("0".equalsIgnoreCase(result)) {
                                    // Starting the timer here, and not after the first request,
                                    // leaves the button clickable whenever sending fails, so the
                                    // user can try again.
                                    codeTimer.start();
                                    showToast(getResources().getString(
                                            R.string.get_verification_code_success));
                                } else {
                                    showToast(msg);
                                }
                            } catch (JSONException e) {
                                LogUtils.logError("BaseActivity", e.toString());
                            }

                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            hideLoading();
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            LogUtils.logInfo("BaseActivity", "onFailure()--"
                                    + error.toString());
                            showToast(error.getMessage());
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks, so the timer no longer updates btn_code once the activity is gone.
        codeTimer.cancel();
    }

    /**
     * 验证码倒数计时器
     */
    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("NewApi")
        @Override
        public void onTick(long millisUntilFinished) {
            // Runs once per interval and disables the button while time remains. The label shows
            // whole seconds left, e.g. 95400 ms gives 95.
            btn_code.setClickable(false);
            btn_code.setText("倒计时"
                    + millisUntilFinished / 1000
                    + getResources().getString(R.string.seconds_after));
        }

        @SuppressLint("NewApi")
        @Override
        public void onFinish() {
            // Restores the normal label and makes the button clickable again, so another code can
            // be requested.
            btn_code.setText(getResources().getString(R.string.get_verification_code));
            btn_code.setClickable(true);
        }

    }

}
