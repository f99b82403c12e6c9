/*
 * Shows a user page from ApiUrls.h5Host in an embedded WebView, with a session built from stored
 * preferences, and sends every link the page follows out of that view. onCreateView binds the
 * views and calls initWebView, which sets up the WebView, writes the token and user cookies
 * through setCookies, and loads the index page. shouldOverrideUrlLoading sends logout and login
 * links to WelActivity, the promote page to MyShareUrlActivity, non-http schemes to outside apps
 * and all other pages to YLWebViewActivity3. onResume rebuilds the session and reloads the page
 * when the "ff" preference is "1".
 */
package com.zalnovio.ylyw.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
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
import com.zalnovio.ylyw.base.BaseLazyFragment;
import com.zalnovio.ylyw.common.PrefsUtils;
import com.zalnovio.ylyw.login.WelActivity;
import com.zalnovio.ylyw.my.MyShareUrlActivity;
import com.zalnovio.ylyw.utils.FixedHeadScrollView;
import com.zalnovio.ylyw.utils.PermissionConstants;
import com.zalnovio.ylyw.utils.PermissionHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.d_2;
import com.tencent.smtt.sdk.CookieSyncManager;

import java.io.Serializable;

public class MyFragment2 extends BaseLazyFragment implements FixedHeadScrollView.OnScrollListener {
    private View rootView;

    /**
     * Filled by MyFragment2_ViewBinding when onCreateView binds rootView, and set back to null by
     * unbind, so it must not be used after onDestroyView.
     */
    @BindView(R.id.web_detail)
    WebView webView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Kept from ButterKnife.bind so that onDestroyView can release the bindings.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my2, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // initWebView uses webView and refreshLayout, so it must run after bind has filled them.
        initWebView();
        return rootView;
    }

    @Override
    protected void initData() {

    }

    @SuppressWarnings("deprecation")
    private void initWebView() {
        // Clearing the cache, disk files included, before the first load means the index page does
        // not reuse files stored by an earlier session.
        webView.clearCache(true);
        webView.setWebViewClient(webClient);
        webView.setWebChromeClient(new VideoChromeClient());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Later calls override earlier ones. The final state is zoom supported with built-in
        // controls, the wide viewport on, and text zoom fixed at 100 percent whatever the system
        // font size.
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setTextZoom(100);
        settings.setGeolocationEnabled(true);
        // Cookies are written before loadUrl so that the first request for the index page already
        // carries the token and user cookies.
        setCookies(context, ApiUrls.h5Host);
        webView.loadUrl(ApiUrls.h5Host + "/app/user/index.html?id=5");
        // The callback reloads the page and, 2000 ms later, calls k() on the layout it received,
        // whether or not the reload has finished.
        refreshLayout.a(new d_2() {
            @Override
            public void b(@NonNull j refreshlayout) {
                webView.reload();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshlayout.k();
                    }
                }, 2000);


            }

        });
        refreshLayout.b(false);


    }

    /**
     * After every page finishes loading, this client hides the page's bottom menu. Its URL rules
     * keep this WebView on the page loaded by initWebView or onResume.
     */
    private WebViewClient webClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView webView, String url) {
            hideBottomBar();
        }


        // The checks run in order and every branch returns true, so the WebView never navigates by
        // itself. A URL that matches two rules takes the first.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only an exact match counts, so the index URL with any extra query text falls through
            // to the later rules. The token is cleared before WelActivity opens, so the next
            // setCookies call sends an empty token.
            if (url.equals(ApiUrls.h5Host + "/app/user/index.html?id=5")) {
                PrefsUtils.put(context, "token", "");
                openActivity(WelActivity.class);
                return true;
            }
            // This uses contains rather than equals, so a URL such as h5Host +
            // "/app/login.html?back=1" also clears the token and goes to WelActivity.
            if (url.contains(ApiUrls.h5Host + "/app/login.html")) {
                PrefsUtils.put(context, "token", "");
                openActivity(WelActivity.class);
                return true;
            }
            if (url.equals(ApiUrls.h5Host + "/app/user/ToPromoteYr.html")) {
                openActivity(MyShareUrlActivity.class);
                return true;
            }


            // Any scheme that does not start with http goes to whatever app handles ACTION_VIEW;
            // the prefix check also lets https through to the next step.
            if (!url.startsWith("http")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Uri uri = Uri.parse(webView.getUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }

                return true;
            }

            Log.d("dfasdf", url);

            // Every remaining http or https link opens in YLWebViewActivity3, which receives the
            // URL and a fixed title as extras.
            Intent webIntent = new Intent(context, YLWebViewActivity3.class);
            webIntent.putExtra("title", "个人中心");
            webIntent.putExtra("url", url);
            startActivity(webIntent);
            return true;


        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {

        }
    };

    /**
     * Replaces every cookie in the shared CookieManager with two cookies built from preferences.
     * With uid 42 and User_Name amy, the second is user=userid=42&name=amy; a missing key gives an
     * empty value, such as others= with no token. Both cookies use Domain=. plus ApiUrls.domain
     * and Path=/, so they go to every host under that domain. Any exception is logged and
     * swallowed, which can leave the store already emptied.
     */
    public void setCookies(Context context, String url) {
        try {
            CookieSyncManager.createInstance(context);
            CookieManager instance = CookieManager.getInstance();
            instance.setAcceptCookie(true);
            instance.removeSessionCookie();
            instance.removeAllCookie();
            instance.setCookie(url, "others=" + PrefsUtils.get(context, "token", "") + ";Domain=." + ApiUrls.domain + ";Path=/");
            instance.setCookie(url, "user=userid=" + PrefsUtils.get(
                    context, "uid", "") + "&name=" + PrefsUtils.get(context, "User_Name", "") + ";Domain=." + ApiUrls.domain + ";Path=/");
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            Log.d("dfasdf", e.toString());
        }
    }

    private void hideBottomBar() {
        try {
            // The first loadUrl defines hideBottom in the page and the second runs it, so their
            // order matters. The script hides the first element with class quick-mune. A page
            // without such an element raises a script error inside the page, which the Java catch
            // below does not see.
            String codeLogin = "javascript:function hideBottom() { document.getElementsByClassName('quick-mune')[0].style.display='none'}";
            webView.loadUrl(codeLogin);
            webView.loadUrl("javascript:hideBottom();");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Set in initWebView. onHideCustomView first makes the WebView visible again, then passes to
     * the base class only when customView is non-null.
     */
    private class VideoChromeClient extends WebChromeClient {
        private View customView;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            webView.setVisibility(View.VISIBLE);
            if (customView == null) {
                return;
            }
            super.onHideCustomView();
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    protected void openPage(String title, String pageType, Serializable o, Intent intent) {
        super.openPage(title, pageType, o, intent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each time the fragment is destroyed, it asks PermissionHelper, through the host
        // activity, for PermissionConstants.DEFAULT_PERMISSION.
        PermissionHelper.with(getActivity()).request(new String[]{PermissionConstants.DEFAULT_PERMISSION});
    }

    @Override
    public void onScrollChanged(int scrollY) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // ff works as a one-shot flag and reads as "0" when absent. It is reset before the reload,
        // so later resumes skip this block until something stores "1" again.
        if (PrefsUtils.get(context, "ff", "0").equals("1")) {
            PrefsUtils.put(context, "ff", "0");
            // Cookies are rebuilt from the current preferences before the index page loads, so a
            // changed token or user takes effect.
            setCookies(context, ApiUrls.h5Host);
            webView.loadUrl(ApiUrls.h5Host + "/app/user/index.html?id=5");
            // Registers the same reload-then-k() callback as initWebView once more.
            refreshLayout.a(new d_2() {
                @Override
                public void b(@NonNull j refreshlayout) {
                    webView.reload();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshlayout.k();
                        }
                    }, 2000);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // destroy must run before unbind, because unbind sets webView to null.
        webView.destroy();
        unbinder.unbind();
    }


}
