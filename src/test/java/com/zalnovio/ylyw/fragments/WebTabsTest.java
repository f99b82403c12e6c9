/*
 * Robolectric tests cover the two tabs that host WebViews, LocalFragment at index 2 and
 * MyFragment2 at index 5. logIn stores a token, uid and name before each test, and every load is
 * checked for the cookies built from them on ApiUrls.h5Host. Through Robolectric shadows, the
 * tests call the WebViewClient and WebChromeClient directly. Links to other H5 pages open
 * YLWebViewActivity3 under the tab's title, tel and weixin schemes go to ACTION_VIEW, login-like
 * URLs clear the token, and geolocation is granted only to the H5 host. The tests also cover which
 * fragments survive recreation, the permission result that reloads the local page, and a one-time
 * reload keyed on the "ff" preference.
 */
package com.zalnovio.ylyw.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zalnovio.ylyw.AppTest;
import com.zalnovio.ylyw.MainActivity;
import com.zalnovio.ylyw.R;
import com.zalnovio.ylyw.activity.YLWebViewActivity3;
import com.zalnovio.ylyw.api.ApiUrls;
import com.zalnovio.ylyw.common.PrefsUtils;
import com.zalnovio.ylyw.login.WelActivity;
import com.zalnovio.ylyw.my.MyShareUrlActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class WebTabsTest extends AppTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        PrefsUtils.putString(app, "token", "T1");
        PrefsUtils.putString(app, "uid", "1001");
        PrefsUtils.putString(app, "User_Name", "小明");
    }

    /**
     * The cookie string is the failure message; the user cookie joins uid and name as
     * userid=1001&name=小明.
     */
    private static void assertLoadedWithCookies(WebView web, String url) {
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        String cookies = CookieManager.getInstance().getCookie(ApiUrls.h5Host);
        assertTrue(cookies, cookies.contains("others=T1") && cookies.contains("user=userid=1001&name=小明"));
    }

    /** A link the tab's client keeps from the page opens the web screen under the tab's title. */
    private static void assertOpensWebScreen(WebView web, String url, String title) {
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url));
        Intent page = started(YLWebViewActivity3.class);
        assertEquals(title, page.getStringExtra("title"));
        assertEquals(url, page.getStringExtra("url"));
    }

    @Test
    public void localTabShowsLocalShopsAndOpensTheirPages() throws Exception {
        MainActivity main = launchMain();
        LocalFragment local = (LocalFragment) tab(main, 2);
        String hotSale = ApiUrls.h5Host + "/app/localHotSale.html";
        assertLoadedWithCookies(local.webView, hotSale);
        assertEquals(View.VISIBLE, local.getView().findViewById(R.id.txt_local).getVisibility());

        WebViewClient client = shadowOf(local.webView).getWebViewClient();
        assertOpensWebScreen(local.webView, ApiUrls.h5Host + "/app/shopDetail.html?id=3", "同城商家");
        // A tel: link is consumed and handed to an ACTION_VIEW activity.
        assertTrue(client.shouldOverrideUrlLoading(local.webView, "tel:10086"));
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
        // Plain H5 list pages are left for the WebView to load itself.
        assertFalse(client.shouldOverrideUrlLoading(local.webView, ApiUrls.h5Host + "/app/list.html"));
        List<String> located = new ArrayList<>();
        // The callback records each origin with the answer the chrome client gave.
        GeolocationPermissions.Callback answer = (origin, allow, retain) -> located.add(origin + " " + allow);
        shadowOf(local.webView).getWebChromeClient().onGeolocationPermissionsShowPrompt(ApiUrls.h5Host + "/", answer);
        shadowOf(local.webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://ads.example/", answer);
        // Only the H5 host's origin is allowed; any other origin is refused.
        assertEquals(Arrays.asList(ApiUrls.h5Host + "/ true", "https://ads.example/ false"), located);

        // The assertions expect one reload after i(), and the refreshing flag cleared once the
        // main looper is advanced two seconds.
        local.refreshLayout.i();
        idle();
        assertEquals(1, shadowOf(local.webView).getReloadInvocations());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(local.refreshLayout.refreshing);

        // Recreating while tab 5 is selected tests what comes back: the three fragments created so
        // far (home, local and user centre) are restored, only home is visible, and the first tab
        // label is red.
        tab(main, 5);
        mainController.recreate();
        settle();
        MainActivity again = mainController.get();
        List<Fragment> restored = tabFragments(again);
        assertEquals(3, restored.size());
        List<Fragment> shown = new ArrayList<>();
        for (Fragment fragment : restored) {
            if (fragment.isVisible()) {
                shown.add(fragment);
            }
        }
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof HomeFragment);
        assertEquals(Color.RED, ((TextView) ((ViewGroup) again.findViewById(R.id.ll_tabs)).getChildAt(0)).getCurrentTextColor());

        // Restored fragments keep their creation order, so index 1 is the local tab.
        LocalFragment local2 = (LocalFragment) restored.get(1);
        shadowOf(local2.webView).getWebViewClient().onPageFinished(local2.webView, hotSale);
        // Finishing the page asks for a permission with request code 401; answering with result 0
        // (PERMISSION_GRANTED) makes the tab load the hot-sale page again.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(401, asked.requestCode);
        again.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        assertEquals(hotSale, shadowOf(local2.webView).getLastLoadedUrl());
    }

    @Test
    public void userCentreRoutesItsLinksAndReloadsOnceAfterALogin() throws Exception {
        MainActivity main = launchMain();
        MyFragment2 my2 = (MyFragment2) tab(main, 5);
        String index = ApiUrls.h5Host + "/app/user/index.html?id=5";
        assertLoadedWithCookies(my2.webView, index);

        WebViewClient client = shadowOf(my2.webView).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(my2.webView, ApiUrls.h5Host + "/app/user/ToPromoteYr.html"));
        started(MyShareUrlActivity.class);
        assertOpensWebScreen(my2.webView, ApiUrls.h5Host + "/app/user/orders.html", "个人中心");
        assertTrue(client.shouldOverrideUrlLoading(my2.webView, "weixin://dl/business"));
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
        // The user centre index itself is treated as a logout target just like the login page, so
        // the token is restored before each URL to prove that each one clears it.
        for (String logout : new String[]{index, ApiUrls.h5Host + "/app/login.html?from=user"}) {
            PrefsUtils.putString(app, "token", "T1");
            assertTrue(client.shouldOverrideUrlLoading(my2.webView, logout));
            assertEquals("", PrefsUtils.getString(app, "token", null));
            started(WelActivity.class);
        }

        // After a page finish, "ff" set to "1" and a new token make the next resume reset "ff" to
        // "0", reload the index and refresh the cookie to T2.
        client.onPageFinished(my2.webView, index);
        PrefsUtils.put(app, "ff", "1");
        PrefsUtils.putString(app, "token", "T2");
        mainController.pause().resume();
        assertEquals("0", PrefsUtils.get(app, "ff", ""));
        assertEquals(index, shadowOf(my2.webView).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie(ApiUrls.h5Host).contains("others=T2"));
        // With "ff" now "0", a second resume does not reload the index and loads a javascript: URL
        // instead.
        client.onPageFinished(my2.webView, index);
        mainController.pause().resume();
        assertTrue(shadowOf(my2.webView).getLastLoadedUrl().startsWith("javascript:"));
    }
}
