/*
 * Robolectric tests launch YLWebViewActivity3 from an intent carrying title, url and an int type,
 * then drive its WebView through Robolectric shadows: the WebViewClient callbacks and the
 * "java_obj" JavaScript interface. Token, uid and name written with PrefsUtils before launch must
 * show up as cookies on ApiUrls.h5Host, and the title follows whatever the page reports through
 * the bridge. Later steps check URL routing: in-app H5 links stay in the view, app schemes start
 * activities, and the login page logs the user out. They also check the type-26 path that saves
 * its cookie in preferences, and a share panel that copies or sends a product link tagged with the
 * uid.
 */
package com.zalnovio.ylyw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.zalnovio.ylyw.AppTest;
import com.zalnovio.ylyw.R;
import com.zalnovio.ylyw.api.ApiUrls;
import com.zalnovio.ylyw.common.PrefsUtils;
import com.zalnovio.ylyw.login.WelActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class YLWebViewActivity3Test extends AppTest {
    /**
     * Application context used both for the launch intents and for the preference reads and writes
     * that the activity sees.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Every launch carries the fixed title "专区", so assertions can tell this title apart from one
     * the page supplies later; setup() runs the activity through create, start and resume.
     */
    private YLWebViewActivity3 open(String url, int type) {
        Intent intent = new Intent(app, YLWebViewActivity3.class).putExtra("title", "专区").putExtra("url", url);
        return Robolectric.buildActivity(YLWebViewActivity3.class, intent.putExtra("type", type)).setup().get();
    }

    /**
     * Registers a launcher activity restricted to the given package, so a MAIN/LAUNCHER lookup for
     * that package finds it; before this call the matching share button answers with an install
     * toast instead.
     */
    private static void install(String app) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = app;
        // The component class is the package plus ".Main", e.g. "com.tencent.mm.Main".
        info.activityInfo.name = app + ".Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app), info);
    }

    @Test
    public void opensTheUrlWithTheUserCookiesAndFollowsThePage() throws Exception {
        PrefsUtils.putString(app, "token", "T1");
        PrefsUtils.putString(app, "uid", "1001");
        PrefsUtils.putString(app, "User_Name", "小明");
        YLWebViewActivity3 page = open(ApiUrls.specialUrl + "1", 0);
        assertEquals(ApiUrls.specialUrl + "1", shadowOf(page.wv).getLastLoadedUrl());
        String cookies = CookieManager.getInstance().getCookie(ApiUrls.h5Host);
        // The cookie string is the failure message, so a mismatch prints what was actually set;
        // the user cookie joins uid and name as userid=1001&name=小明.
        assertTrue(cookies, cookies.contains("others=T1") && cookies.contains("user=userid=1001&name=小明"));
        assertEquals("专区", page.tvTitle.getText().toString());

        WebViewClient client = shadowOf(page.wv).getWebViewClient();
        // Finishing a page makes the activity load a javascript: URL that hands the page HTML to
        // the bridge's onHtml.
        client.onPageFinished(page.wv, ApiUrls.specialUrl + "1");
        assertTrue(shadowOf(page.wv).getLastLoadedUrl().startsWith("javascript:window.java_obj.onHtml("));
        // join() guarantees that onHtml has returned before the unchanged-title check, so that
        // check cannot pass merely because the thread has not run yet.
        Thread bridge = new Thread(() -> ((YLWebViewActivity3.JavaScriptBridge) shadowOf(page.wv)
                .getJavascriptInterface("java_obj")).onHtml("<head>精选</head>")); // pages call it off the main thread
        bridge.start();
        bridge.join();
        assertEquals("专区", page.tvTitle.getText().toString()); // views change on the main thread alone
        // Running the queued main-looper work applies the title found inside the head element.
        idle();
        assertEquals("精选", page.tvTitle.getText().toString());
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, page.wv.getSettings().getMixedContentMode());

        // false tells the WebView to load the H5 link itself.
        assertFalse(client.shouldOverrideUrlLoading(page.wv, ApiUrls.h5Host + "/app/list.html"));
        // An app scheme is consumed and passed to an activity as the intent's data, while the page
        // stays open.
        assertTrue(client.shouldOverrideUrlLoading(page.wv, "tbopen://item?id=1"));
        assertEquals("tbopen://item?id=1", nextStarted().getDataString());
        assertFalse(page.isFinishing());
        // The login page is intercepted: the stored token becomes the empty string and the welcome
        // screen starts.
        assertTrue(client.shouldOverrideUrlLoading(page.wv, ApiUrls.h5Host + "/app/login.html?back=1"));
        assertEquals("", PrefsUtils.getString(app, "token", null));
        started(WelActivity.class);

        // With history available, the back key is consumed and steps the WebView back once instead
        // of closing the screen.
        shadowOf(page.wv).setCanGoBack(true);
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(page.wv).getGoBackInvocations());
    }

    @Test
    public void theTrainTicketPageKeepsItsOwnCookieAndLeavesForTheApp() {
        // Type 26 reads its cookie from the "cookie26" preference and sets it on
        // ApiUrls.lyMobileHost at launch.
        PrefsUtils.putString(app, "cookie26", "sid=old");
        YLWebViewActivity3 page = open(ApiUrls.lyMobileHost, 26);
        assertTrue(CookieManager.getInstance().getCookie(ApiUrls.lyMobileHost).contains("sid=old"));
        // This simulates the page replacing the cookie; onPageFinished then copies the current
        // cookie back into "cookie26".
        CookieManager.getInstance().setCookie(ApiUrls.lyMobileHost, "sid=new");
        WebViewClient client = shadowOf(page.wv).getWebViewClient();
        client.onPageFinished(page.wv, ApiUrls.lyMobileHost + "train");
        assertTrue(PrefsUtils.getString(app, "cookie26", "").contains("sid=new"));
        // The tctclient scheme is consumed, and on this page type it also finishes the activity.
        assertTrue(client.shouldOverrideUrlLoading(page.wv, "tctclient://train"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void sharePanelCopiesAndSharesTheProduct() throws Exception {
        PrefsUtils.putString(app, "uid", "1001");
        String product = ApiUrls.productDetailUrl + "88";
        YLWebViewActivity3 page = open(product, 0);
        // tvRight opens the share panel.
        click(page.tvRight);
        assertEquals(View.VISIBLE, page.llShare.getVisibility());
        click(page.findViewById(R.id.copy_btn));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the product URL with "&tjid=" and the uid appended.
        assertEquals(product + "&tjid=1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(page.findViewById(R.id.copy_friends_btn));
        // Without a registered WeChat launcher, the friends button only shows this toast.
        assertEquals("请安装微信客户端", toast());

        install("com.tencent.mm");
        ((YLWebViewActivity3.JavaScriptBridge) shadowOf(page.wv).getJavascriptInterface("java_obj"))
                .setImg("https://app.shop.example/Public/goods/1.png");
        click(page.findViewById(R.id.copy_friends_cicle_btn));
        // The moments share starts its activity only after other work, so the test polls until an
        // intent is queued rather than reading it at once.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent moments = nextStarted();
        assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", moments.getComponent().getClassName());
        // The share text ends with the product URL, a comma and the uid.
        assertTrue(moments.getStringExtra(Intent.EXTRA_TEXT).endsWith(product + ",1001"));
        assertNotNull(moments.getParcelableExtra(Intent.EXTRA_STREAM));

        click(page.findViewById(R.id.copy_friends_qq));
        assertEquals("请安装QQ客户端", toast());
        install("com.tencent.mobileqq");
        click(page.findViewById(R.id.copy_friends_qq));
        // Once QQ is registered, the share targets its package, shows the success toast and hides
        // the panel.
        assertEquals("com.tencent.mobileqq", nextStarted().getPackage());
        assertEquals("分享成功!", toast());
        assertEquals(View.GONE, page.llShare.getVisibility());
    }

    @Test
    public void sharingAPageThatIsNotAProductWarnsFirst() {
        // howToDoUrl is not a product page, so tapping share warns first but still shows the dim
        // overlay; tapping the overlay closes the panel.
        YLWebViewActivity3 page = open(ApiUrls.howToDoUrl, 0);
        click(page.tvRight);
        assertEquals("温馨提示：您分享的不是商品哦！", toast());
        assertEquals(View.VISIBLE, page.viewZz.getVisibility());
        click(page.viewZz);
        assertEquals(View.GONE, page.llShare.getVisibility());
    }
}
