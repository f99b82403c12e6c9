/*
 * Shows the local hot-sale web page inside a pull-to-refresh layout. onCreateView binds the views,
 * makes txt_local visible and calls initWebView, which configures the WebView, writes the login
 * cookies through syncCookies and then loads the page under ApiUrls.h5Host. The shared
 * webViewClient hides the page's bottom menu after each load, opens detail and shop-apply links in
 * YLWebViewActivity3 and hands non-http schemes to other apps. onDestroyView destroys the web view
 * before unbind nulls the bound fields, and a completed permission request reloads the page.
 */
package com.zalnovio.ylyw.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalnovio.ylyw.R;
import com.zalnovio.ylyw.activity.YLWebViewActivity3;
import com.zalnovio.ylyw.api.ApiUrls;
import com.zalnovio.ylyw.common.PrefsUtils;
import com.zalnovio.ylyw.base.BaseLazyFragment;
import com.zalnovio.ylyw.utils.FixedHeadScrollView;
import com.zalnovio.ylyw.utils.PermissionConstants;
import com.zalnovio.ylyw.utils.PermissionHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.d_2;
import com.tencent.smtt.sdk.CookieSyncManager;

import java.io.Serializable;

public class LocalFragment extends BaseLazyFragment implements FixedHeadScrollView.OnScrollListener{
    private View rootView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.web_detail)
    WebView webView;
    /**
     * Set by ButterKnife.bind in onCreateView and used once in onDestroyView; a second unbind on
     * the same binding throws.
     */
    Unbinder unbinder;

    // 拦截页面跳转：详情页另开页面，非 http 链接交给系统处理
    private WebViewClient webViewClient = new WebViewClient(){
        // Runs after every load, including pull-to-refresh reloads and in-page navigation, so the
        // bottom menu is hidden again each time.
        @Override
        public void onPageFinished(WebView view, String url) {
            hideBottomBar();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("dfasdf", url);
            // A plain case-sensitive substring test on the whole URL, query string included;
            // returning true keeps this WebView from loading the link itself.
            if(url.contains("Detail") || url.contains("shopApply")){
                Intent intent = new Intent(context, YLWebViewActivity3.class);
                intent.putExtra("title", "同城商家");
                intent.putExtra("url", url);
                startActivity(intent);
                return true;
            }

            // startsWith("http") also lets https through, so only other schemes reach this branch
            // and are offered to the system as an ACTION_VIEW intent.
            if(!url.startsWith("http")){
                try{
                    Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // With component and selector cleared, the system resolves the intent only by
                    // action, category and data.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);startActivity(intent);
                }catch(Exception e){
                    e.printStackTrace();
                    Uri uri = Uri.parse(webView.getUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                return true;
            }

            // Ordinary http(s) links that are not detail pages load inside this WebView.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon){
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my2, container, false);
        // Must run before initWebView, which dereferences webView and refreshLayout.
        unbinder = ButterKnife.bind(this, rootView);
        rootView.findViewById(R.id.txt_local).setVisibility(View.VISIBLE);
        initWebView();

        return rootView;
    }

    private void initWebView() {
        // Passing true also deletes disk cache files, so each new view fetches the page fresh.
        webView.clearCache(true);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new LocalWebChromeClient());

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setDatabaseEnabled(true);
        // A private app directory named database holds geolocation state; prompts for it are
        // answered in LocalWebChromeClient.
        String dir = context.getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setGeolocationEnabled(true);
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setAllowFileAccess(true);  // 设置允许访问文件数据
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0版本以下的系统不需要调用该方法
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // A fixed 100 percent zoom keeps page text independent of the system font-size setting.
        webSettings.setTextZoom(100);
        // Cookies are written before loadUrl so the very first request already carries them.
        syncCookies(context, ApiUrls.h5Host );
        webView.loadUrl(ApiUrls.h5Host + "/app/localHotSale.html");

        // The anonymous callback's b reloads the page and, 2000 ms later, calls k on the layout it
        // was given, so the timing does not depend on onPageFinished.
        refreshLayout.a(new d_2() {
            @Override
            public void b(@NonNull final j layout) {
                webView.reload();
                //延时2秒
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layout.k();
                    }
                }, 2000);
            }
        });
        refreshLayout.b(false);
    }

    /**
     * Wipes every cookie in the store, then writes two cookies for url with Domain set to the
     * leading-dot form of ApiUrls.domain and Path /. For uid 42 and User_Name abc the second value
     * is user=userid=42&name=abc; missing preferences give empty values. Any exception is only
     * logged, leaving whatever state the cookie store had reached.
     */
    public void syncCookies(Context context, String url) {
        try {
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();// Remove all session cookies
            cookieManager.removeAllCookie();//清除所有cookie
            cookieManager.setCookie(url, "others=" + PrefsUtils.getStringShareP(context, "token", "") + ";Domain=."+ApiUrls.domain
                    + ";Path=/");// 指定要修改的 cookies 的 URL
            cookieManager.setCookie(url, "user="+"userid="+PrefsUtils.getStringShareP(context, "uid", "" )+"&name="+PrefsUtils.getStringShareP(context, "User_Name", "" )
                    +";Domain=."+ApiUrls.domain+";Path=/");// 指定要修改的 cookies 的 URL
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            Log.d("dfasdf", e.toString());
        }
    }

    /**
     * Defines a script function that hides the first element with class quick-mune, then calls it.
     * If the page has no such element the error happens inside the page script, so the catch only
     * covers Java-side failures.
     */
    private void hideBottomBar() {
        try {
            webView.loadUrl("javascript:function hideBottom() { document.getElementsByClassName('quick-mune')[0].style.display='none'}");
            webView.loadUrl("javascript:hideBottom();");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    protected void onReceiveResult(String context, String action, Serializable data, Intent extradata) {
        super.onReceiveResult(context, action, data, extradata);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks PermissionHelper to clear PermissionConstants.PERMISSION for the host activity when
        // the fragment itself is destroyed.
        PermissionHelper.with(getActivity()).clear(new String[]{PermissionConstants.PERMISSION});
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroyed before unbind nulls the field; in the other order this call would hit null.
        webView.destroy();
        unbinder.unbind();
    }


    /**
     * Callback received when a permissions request has been completed.
     *
     * @param requestCode  requestCode
     * @param permissions  permissions
     * @param grantResults grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // This request code reloads the hot-sale page whatever the grant results are; the
            // results are only logged.
            case PermissionHelper.REQUEST_CODE:
                webView.loadUrl(ApiUrls.h5Host + "/app/localHotSale.html");
                // permissions and grantResults are read in parallel by the same index.
                for (int i = 0; i < permissions.length; i++) {
                    Log.i("permission", permissions[i] + ":" + grantResults[i]);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onScrollChanged(int i) {

    }

    @Override
    protected void onLazyInit() {
    }

    /**
     * Answers location prompts and full-screen events for the fragment's webView.
     */
    private class LocalWebChromeClient extends WebChromeClient {
        private View customView;


        /**
         * 只对本站（h5Host）的页面授予定位权限
         *
         * @param origin   The origin of the web content attempting to use the
         *                 Geolocation API.
         * @param callback The callback to use to set the permission state for the
         *                 origin.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Grants only when the origin's scheme and host both equal those of ApiUrls.h5Host,
            // with no port check; an origin with the same host over http while h5Host uses https
            // is refused. The false argument means the answer is not remembered, so every request
            // prompts this method again.
            Uri page = Uri.parse(origin), own = Uri.parse(ApiUrls.h5Host);
            callback.invoke(origin, own.getScheme().equals(page.getScheme()) && own.getHost().equals(page.getHost()), false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        /**
         * 进入全屏
         *
         * @param view
         * @param callback
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
        }

        /**
         * 全屏退出
         */
        @Override
        public void onHideCustomView() {
            webView.setVisibility(View.VISIBLE);
            if (customView == null) {
                return;
            }
            super.onHideCustomView();
        }
    }

}
