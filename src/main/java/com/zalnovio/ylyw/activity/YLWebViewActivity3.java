/*
 * Shows a web page in an embedded WebView under a title bar, with a share panel over it.
 * initWebView reads "type", "title" and "url" from the launching intent, configures the WebView,
 * exposes JavaScriptBridge to page scripts as java_obj, seeds cookies through syncCookies and only
 * then loads the URL. The webViewClient injects scripts after each load, toggles the loading
 * indicator, hands non-http links to other apps and diverts the login page to WelActivity. The
 * bridge writes back the page title and a product image URL into imageUrl. The share panel's
 * buttons build a link from the current page and pass it, with imageUrl when set, to ShareUtils or
 * ShareHelper.
 */
package com.zalnovio.ylyw.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.ali.auth.third.core.util.StringUtil;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.zalnovio.ylyw.R;
import com.zalnovio.ylyw.api.ApiUrls;
import com.zalnovio.ylyw.base.BaseActivity;
import com.zalnovio.ylyw.common.PrefsUtils;
import com.zalnovio.ylyw.common.ToastUtils;
import com.zalnovio.ylyw.http.HttpUtils;
import com.zalnovio.ylyw.login.WelActivity;
import com.zalnovio.ylyw.utils.CustomWebChromeClient;
import com.zalnovio.ylyw.utils.ShareUtils;
import com.zalnovio.ylyw.wmm.ShareHelper;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class YLWebViewActivity3 extends BaseActivity {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.view_zz)
    View viewZz;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.fragment)
    FrameLayout mFrameLayout;
    @BindView(R.id.wv)
    WebView wv;
    /**
     * Taken from the intent extra "type" and defaulting to 0. The value 26 changes three things:
     * which cookies syncCookies writes, the preferences key under which onPageFinished saves
     * cookies, and whether the activity finishes after handing a link to another app.
     */
    private int pageType;
    /**
     * Kept as a field so onActivityResult can forward results to the same instance that was
     * installed on the WebView.
     */
    CustomWebChromeClient chromeClient;
    /**
     * Null until the page calls setImg on a product detail page. It keeps the last value reported,
     * and shareWebPage reads it to pick the share picture.
     */
    String imageUrl;

    @Override
    protected void initData() {

    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.ac_webview);
        ButterKnife.bind(this);
    }

    @Override
    protected void initWebView() {
        tvLeft.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        // pageType must be read here, before syncCookies below, because syncCookies chooses its
        // cookies from it.
        pageType = getIntent().getIntExtra("type", 0);
        tvTitle.setText(getIntent().getStringExtra("title"));
        // Passing true also clears the WebView's disk cache, so each opening fetches the page
        // again.
        wv.clearCache(true);
        wv.setWebViewClient(webViewClient);

        chromeClient = new CustomWebChromeClient(this);
        wv.setWebChromeClient(chromeClient);
        WebSettings webSettings = wv.getSettings();
        webSettings.setJavaScriptEnabled(true);// 设置支持javascript脚本
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationDatabasePath(getDir("database", Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationEnabled(true);
        //启用localStorage 和 essionStorage
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        //缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setTextZoom(100);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // When a setting is applied twice, the last call wins, so built-in zoom controls end up
        // enabled even though an earlier line sets them false.
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setBuiltInZoomControls(true); // 设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false); // 多窗口
        webSettings.setAppCacheEnabled(true);//是否使用缓存
        webSettings.setDomStorageEnabled(true);//DOM Storage
        webSettings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http resources. The setter exists
            // only from Lollipop on, hence the version check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Page scripts reach the JavaScriptBridge methods as window.java_obj. The scripts injected
        // in onPageFinished depend on this name.
        wv.addJavascriptInterface(new JavaScriptBridge(), "java_obj");
        webSettings.setGeolocationEnabled(true);
        // Cookies are written before loadUrl so that the first request already carries them.
        syncCookies(this, ApiUrls.h5Host);
        wv.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * For type 26 it writes back the cookie string that onPageFinished saved under "cookie26" for
     * lyMobileHost; before any save this is an empty string. For any other type it sets two
     * cookies on url for the whole domain: "others" holding the stored token and "user" holding
     * uid and name. Missing preferences become empty strings. Any exception is only logged, so the
     * page still loads.
     */
    public void syncCookies(Context context, String url) {
        try {
            CookieSyncManager.createInstance(context);
            CookieManager instance = CookieManager.getInstance();
            instance.setAcceptCookie(true);
            if (pageType == 26) {
                // 恢复之前保存的该类型页面的 cookie
                instance.setCookie(ApiUrls.lyMobileHost, PrefsUtils.getString(context, "cookie" + pageType, ""));
            } else {
                // Example: with token "abc" and domain "example.com" the cookie string is
                // "others=abc;Domain=.example.com;Path=/". The leading dot extends the cookie to
                // subdomains.
                instance.setCookie(url, "others=" + PrefsUtils.getString(YLWebViewActivity3.this, "token", "") + ";Domain=." + ApiUrls.domain + ";Path=/");
                instance.setCookie(url, "user=userid=" + PrefsUtils.getString(YLWebViewActivity3.this, "uid", "") + "&name=" + PrefsUtils.getString(YLWebViewActivity3.this, "User_Name", "") + ";Domain=." + ApiUrls.domain + ";Path=/");
            }

            // Flushes the cookie store so the WebView sees the new cookies before loading.
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            Log.d("dfasdf", e.toString());
        }
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView webView, String url) {
            // Only the mobile-host branch at the end of this method uses it.
            CookieManager instance = CookieManager.getInstance();
            // The quick menu is hidden on every page. The user header is hidden on every page
            // except those whose URL contains "tbkOrders".
            hideQuickMenu();
            if (!url.contains("tbkOrders")) {
                hideUserHead();
            }

            if (url.contains(ApiUrls.h5Host)) {
                // Sends the innerText of the first element with class page-name, wrapped in <head>
                // tags, to onHtml, which strips the tags and sets the title bar. If the page has
                // no such element, the script fails inside the page and the title keeps the
                // intent's value.
                wv.loadUrl("javascript:window.java_obj.onHtml('<head>'+document.getElementsByClassName('page-name')[0].innerText+'</head>');");
            }
            // Matches onPageStarted: for URLs with either oauth marker, the loading indicator is
            // neither shown nor hidden.
            if (!url.contains("oauth.taobao") && !url.contains("oauth.m.taobao")) {
                hideLoading();
            }
            // The storage permissions are requested first. The return skips the camera check and
            // every step below for this load, so the camera is asked for only on a later page
            // finish, once storage is already granted. Both requests use request code 1.
            if (url.contains("personalData") || url.contains("shopApply")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String perms[] = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    if (!EasyPermissions.hasPermissions(YLWebViewActivity3.this, perms)) {
                        EasyPermissions.requestPermissions(YLWebViewActivity3.this, "上传图片需要读取相册", 1, perms);
                        return;
                    }
                    String camera[] = {Manifest.permission.CAMERA};
                    if (!EasyPermissions.hasPermissions(YLWebViewActivity3.this, camera)) {
                        EasyPermissions.requestPermissions(YLWebViewActivity3.this, "上传图片需要相机权限", 1, camera);
                    }
                }
            }

            if (url.contains("productDetails")) {
                // Reports the src of the last img inside #proPics to setImg. The script uses the
                // page's $ function.
                wv.loadUrl("javascript:window.java_obj.setImg($('#proPics img')[$('#proPics img').length - 1].getAttribute('src'))");

            }
            if (url.contains("m.ly.com")) {
                // Hides the element with class homeToApp-layer2 by adding class none. It then
                // stores the cookies for lyMobileHost under "cookie" plus pageType, which
                // syncCookies restores when the type is 26.
                wv.loadUrl("javascript:$(\".homeToApp-layer2\").addClass(\"none\")");
                String cookie = instance.getCookie(ApiUrls.lyMobileHost);
                PrefsUtils.putString(YLWebViewActivity3.this, "cookie" + pageType, cookie);

            }


        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            if (!url.contains("oauth.taobao") && !url.contains("oauth.m.taobao")) {
                showLoading();
            }


        }

        // A URL not starting with "http" (http and https both pass) goes to another app through
        // ACTION_VIEW. If no app handles it, startActivity throws, and the catch opens the
        // launching intent's url with ACTION_VIEW instead. Type 26 finishes in both paths.
        // Returning true stops the WebView from loading the link itself.
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (!url.startsWith("http")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    if (pageType == 26) {
                        finish();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Uri uri = Uri.parse(getIntent().getStringExtra("url"));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    if (pageType == 26) {
                        finish();
                    }
                }
                return true;
            }
            // The login page clears the stored token and opens WelActivity instead of loading.
            // This activity stays on the back stack.
            if (url.contains(ApiUrls.h5Host + "/app/login.html")) {
                PrefsUtils.putString(YLWebViewActivity3.this, "token", "");
                openActivity(WelActivity.class);
                return true;
            }
            if (url.contains(ApiUrls.h5Host + "/product/productDetails.html")) {
            }

            // Every other URL keeps the default handling, and the WebView loads it itself.
            return super.shouldOverrideUrlLoading(webView, url);
        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("BaseActivity", "收到返回消息了");
        // Every result is forwarded, whatever its request code.
        chromeClient.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The WebView calls these methods on a thread other than the UI thread. onHtml therefore posts
     * its view update, while setImg only stores the string.
     */
    public class JavaScriptBridge {

        @JavascriptInterface
        public void onHtml(final String html) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Example: "<head>My Orders</head>" becomes "My Orders".
                    tvTitle.setText(html.replace("<head>", "").replace("</head>", ""));
                }
            });
        }

        @JavascriptInterface
        public void setImg(String imageUrl) {
            YLWebViewActivity3.this.imageUrl = imageUrl;
            Log.i(YLWebViewActivity3.class.getName(), imageUrl);
        }

    }

    // 隐藏掉快捷菜单
    private void hideQuickMenu() {
        // The first call defines a global hideBottom that hides the first element with class
        // quick-mune; the second call runs it. hideUserHead defines a function with the same name,
        // so each method runs its own definition immediately after creating it.
        try {
            wv.loadUrl(
                    "javascript:function hideBottom() { document.getElementsByClassName('quick-mune')[0].style.display='none'}");
            wv.loadUrl("javascript:hideBottom();");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏用户信息头部
     */
    private void hideUserHead() {
        // Hides the first user-head element and removes the top padding of the first container,
        // which closes the gap the header leaves.
        try {
            wv.loadUrl(
                    "javascript:function hideBottom() { document.getElementsByClassName('user-head')[0].style.display='none';document.getElementsByClassName('container')[0].style.paddingTop=0}");
            wv.loadUrl("javascript:hideBottom();");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Android calls this only when the activity handles the orientation change itself rather
        // than being recreated. Landscape switches to fullscreen, and portrait forces the status
        // bar back.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes the activity lifecycle on to the WebView so it pauses and resumes its own
        // processing together with the screen.
        wv.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        wv.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After destroy the WebView must not be used again.
        wv.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history. The default back handling runs only when the
        // WebView has no earlier page.
        if (wv.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            wv.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * view_zz is the dimmed layer behind the share panel, and tapping it closes both. tv_right
     * opens the panel on any page; on pages that are not product details it first shows a notice.
     * The four share buttons each check that the package their share needs is installed; if it is
     * missing they show a toast and return with the panel left open.
     */
    @OnClick({R.id.view_zz, R.id.tv_left, R.id.tv_right, R.id.copy_btn, R.id.copy_friends_cicle_btn, R.id.copy_friends_btn, R.id.copy_friends_qq, R.id.copy_friends_cicle_zone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_zz:
                viewZz.setVisibility(View.GONE);
                llShare.setVisibility(View.GONE);
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                if (!wv.getUrl().contains("app/product/productDetails.html"))
                    ToastUtils.showTip(YLWebViewActivity3.this, "温馨提示：您分享的不是商品哦！");
                viewZz.setVisibility(View.VISIBLE);
                llShare.setVisibility(View.VISIBLE);
                break;
            case R.id.copy_btn:
                ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("Label", wv.getUrl() + (wv.getUrl().contains("?") ? "&" : "?") + "tjid=" + PrefsUtils.getString(YLWebViewActivity3.this, "uid", "")));
                ToastUtils.show(YLWebViewActivity3.this, "复制成功");
                JAnalyticsInterface.onEvent(YLWebViewActivity3.this, new CountEvent("tb_copy_tkl"));
                break;
            case R.id.copy_friends_cicle_btn:
                if (getPackageManager().getLaunchIntentForPackage("com.tencent.mm") == null) {
                    ToastUtils.show(YLWebViewActivity3.this, "请安装微信客户端");
                    return;
                }
                shareWebPage(1, wv.getUrl(), wv.getTitle(), "超低价格，等你来买！！！");
                break;
            case R.id.copy_friends_btn:
                if (getPackageManager().getLaunchIntentForPackage("com.tencent.mm") == null) {
                    ToastUtils.show(YLWebViewActivity3.this, "请安装微信客户端");
                    return;
                }
                shareWebPage(0, wv.getUrl(), wv.getTitle(), "超低价格，等你来买！！！");
                break;
            case R.id.copy_friends_qq:
                if (getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq") == null) {
                    ToastUtils.show(YLWebViewActivity3.this, "请安装QQ客户端");
                    return;
                }
                shareWebPage(2, wv.getUrl(), wv.getTitle(), "超低价格，等你来买！！！");
                break;
            case R.id.copy_friends_cicle_zone:
                if (getPackageManager().getLaunchIntentForPackage("com.qzone") == null) {
                    ToastUtils.show(YLWebViewActivity3.this, "请安装QQ空间客户端");
                    return;
                }
                shareWebPage(3, wv.getUrl(), wv.getTitle(), "超低价格，等你来买！！！");
                break;
        }
    }

    // 0 好友 1 朋友圈 2 qq 3 qq空间
    private void shareWebPage(final int shareType, final String url1, final String title, final String message) {
        if (StringUtil.isEmpty(url1)) {
            ToastUtils.show(this, "未选择网址");
            return;
        }
        String url = url1;
        if (wv.getUrl().contains("app/product/productDetails.html")) {
            url += "," + PrefsUtils.getString(YLWebViewActivity3.this, "uid", "");
        }
        Log.i(getLocalClassName(), url);
        if (shareType == 1 || shareType == 0) {
            PrefsUtils.putString(getApplicationContext(), "share_zd", "Y");

            if (imageUrl != null) {
                final String finalUrl = url;
                // The image is downloaded first, and sharing happens in the success callback. When
                // the download fails, onFailure does nothing, so no share happens.
                HttpUtils.get(imageUrl, new BinaryHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        // decodeByteArray returns null when the bytes are not an image. In that
                        // case the share proceeds with a null bitmap, the same as when no image
                        // URL is known.
                        Bitmap bmp = BitmapFactory.decodeByteArray(responseBody, 0, responseBody.length);

                        ShareUtils.share(YLWebViewActivity3.this, finalUrl, title, message, "pyq", shareType, bmp);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                    }
                });
            } else {

                ShareUtils.share(YLWebViewActivity3.this, url, title, message, "pyq", shareType, null);
            }


            return;
        }
        // The list holds the page link followed by one picture: imageUrl when it is non-empty,
        // otherwise the app logo under h5Host.
        List<String> list = new ArrayList<String>();

        list.add(url);
        if (!StringUtil.isEmpty(imageUrl)) {
            list.add(imageUrl);
        } else {
            list.add(ApiUrls.h5Host + "/app/images/logo-r.png");
        }
        ShareHelper.share(title, "您的好友分享了一个超值商品给您！！！", list, YLWebViewActivity3.this, new IUiListener() {
            @Override
            public void onComplete(Object o) {
                ToastUtils.show(YLWebViewActivity3.this, "分享成功!");
                viewZz.setVisibility(View.GONE);
                llShare.setVisibility(View.GONE);
            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }
        });
        viewZz.setVisibility(View.GONE);
        llShare.setVisibility(View.GONE);
    }
}
