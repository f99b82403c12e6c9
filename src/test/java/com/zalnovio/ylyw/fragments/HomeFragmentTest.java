/*
 * Robolectric tests launch MainActivity against the AppTest backend (server, whose data is the
 * response content and whose requests are recorded), take HomeFragment from fl_content, and check
 * both what the home screen fills in and what each tap starts. Helpers reach into RecyclerView
 * holders, the banner's pager, the category indicator's title row, and the shown dialogs other
 * than progress dialogs. Tests edit server.data before calling home() to change the answers, and
 * they call settle() so pending responses land before asserting. The static ApiUrls.cityLevel is
 * changed in one test and restored in a finally block, because it outlives the test.
 */
package com.zalnovio.ylyw.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.c.e_2;
import com.youth.banner.Banner;
import com.zalnovio.ylyw.AppTest;
import com.zalnovio.ylyw.MainActivity;
import com.zalnovio.ylyw.R;
import com.zalnovio.ylyw.activity.BaoYouActivity;
import com.zalnovio.ylyw.activity.PHBActivity;
import com.zalnovio.ylyw.activity.PddActivity;
import com.zalnovio.ylyw.activity.PromotionDetailsActivity;
import com.zalnovio.ylyw.activity.QdActivity;
import com.zalnovio.ylyw.activity.SearchActivity;
import com.zalnovio.ylyw.activity.ShopActivity;
import com.zalnovio.ylyw.activity.SysMessageActivity;
import com.zalnovio.ylyw.activity.YLWebViewActivity3;
import com.zalnovio.ylyw.api.ApiUrls;
import com.zalnovio.ylyw.bean.HaoDanBean;
import com.zalnovio.ylyw.common.PrefsUtils;
import com.zalnovio.ylyw.my.MyShareUrlActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

public class HomeFragmentTest extends AppTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * The home tab is the one shown after launch, so the fragment in fl_content is a HomeFragment.
     */
    private HomeFragment home() throws Exception {
        MainActivity main = launchMain();
        return (HomeFragment) main.getFragmentManager().findFragmentById(R.id.fl_content);
    }

    /**
     * The holder exists only for positions already laid out; a position off screen yields null and
     * the click fails with a NullPointerException.
     */
    private static void clickItem(HomeFragment home, int id, int position) {
        click(((RecyclerView) home.getView().findViewById(id)).findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * The banner pager can hold neighbouring pages as children, so after jumping without animation
     * and letting layout run, only the child whose left edge equals the scroll offset (the page
     * actually on screen) is clicked.
     */
    private static void clickBanner(HomeFragment home, int position) {
        Banner banner = home.getView().findViewById(R.id.main_banner);
        banner.pager.setCurrentItem(position, false);
        idle();
        for (int i = 0; i < banner.pager.getChildCount(); i++) {
            if (banner.pager.getChildAt(i).getLeft() == banner.pager.getScrollX()) {
                click(banner.pager.getChildAt(i));
            }
        }
    }

    /**
     * Walks the indicator's view tree: its first child, then that child's first child as the row
     * of tabs, then the first child of the tab at the given index as its title view.
     */
    private static View categoryTitle(HomeFragment home, int index) {
        ViewGroup row = (ViewGroup) ((ViewGroup) home.magicIndicator.getChildAt(0)).getChildAt(0);
        return ((ViewGroup) row.getChildAt(index)).getChildAt(0);
    }

    private static List<String> highlightNames(HomeFragment home) {
        List<String> names = new ArrayList<>();
        for (HaoDanBean goods : home.haoDanList) {
            names.add(goods.itemtitle);
        }
        return names;
    }

    /**
     * Progress dialogs are left out, so what remains counts only the other dialogs shown, such as
     * the ad popup.
     */
    private List<Dialog> ads() {
        List<Dialog> ads = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!(dialog instanceof ProgressDialog)) {
                ads.add(dialog);
            }
        }
        return ads;
    }

    @Test
    public void homeFillsFromTheBackend() throws Exception {
        HomeFragment home = home();
        View view = home.getView();
        // The backend serves three banners by default; the banner test appends its own after
        // these.
        assertEquals(3, ((Banner) view.findViewById(R.id.main_banner)).pager.getAdapter().getCount());
        // Grid order fixes the positions other tests click: 0 is 9块9, 3 is 新年红包, 4 is 企业专区, 5 is
        // 火车票 and 6 is 分享.
        assertEquals(Arrays.asList("9块9", "排行榜", "精选专区", "新年红包", "企业专区", "火车票", "分享"),
                texts(view.findViewById(R.id.home_grid)));
        List<String> hot = texts(view.findViewById(R.id.rey_phb));
        // texts() flattens every text in the list, so the first two entries are the name and the
        // price of the first hot item.
        assertEquals(12, hot.size());
        assertEquals(Arrays.asList("耳机", "¥59.00"), hot.subList(0, 2));
        assertEquals("面膜", texts(view.findViewById(R.id.rey_by)).get(10));
        assertEquals(Arrays.asList("保温杯", "雨伞"), highlightNames(home));
        // This count stays 2 even when haoDanList grows to 5 in the load-more test, so it is not
        // one row per goods item.
        assertEquals(2, home.homeRecyclerView.getAdapter().getItemCount());
        // The first category title is empty; the category test checks that tapping it opens
        // nothing.
        assertEquals(Arrays.asList("", "女装", "男装", "美食"), texts(home.magicIndicator));

        // Detaching and reattaching rebuilds the fragment's view; once answers settle, the grid
        // must show all seven entries again.
        home.getFragmentManager().beginTransaction().detach(home).commitNow();
        home.getFragmentManager().beginTransaction().attach(home).commitNow();
        settle();
        assertEquals(7, texts(home.getView().findViewById(R.id.home_grid)).size());
    }

    @Test
    public void answersStillLandWhenAnotherTabIsTappedFirst() throws Exception {
        MainActivity main;
        HomeFragment home;
        synchronized (server) { // the backend answers nothing until 分类 is tapped
            mainController = Robolectric.buildActivity(MainActivity.class).setup();
            main = mainController.get();
            home = (HomeFragment) main.getFragmentManager().findFragmentById(R.id.fl_content);
            // Switching to the second tab while the lock is held means the fragment's requests are
            // still pending when another tab comes to the front.
            tab(main, 1);
        }
        // Once the lock is released the backend answers, and the results must still reach the home
        // views, with the fragment still attached to the same activity and one ad shown.
        settle();
        assertEquals(main, home.getActivity());
        assertEquals(3, ((Banner) home.getView().findViewById(R.id.main_banner)).pager.getAdapter().getCount());
        assertEquals(1, ads().size());
    }

    @Test
    public void iconGridOpensWhatItsModuleNames() throws Exception {
        HomeFragment home = home();
        clickItem(home, R.id.home_grid, 0);
        // Position 0 opens BaoYouActivity with type "20".
        assertEquals("20", started(BaoYouActivity.class).getStringExtra("type"));
        clickItem(home, R.id.home_grid, 1);
        started(PHBActivity.class);
        clickItem(home, R.id.home_grid, 2);
        assertEquals(ApiUrls.h5Host + "/app/zhuanqu.html?type=2", started(YLWebViewActivity3.class).getStringExtra("url"));
        clickItem(home, R.id.home_grid, 5);
        // The train ticket entry opens the web screen with type 26, the cookie-keeping path tested
        // in YLWebViewActivity3Test.
        Intent train = started(YLWebViewActivity3.class);
        assertEquals(ApiUrls.lyMobileHost, train.getStringExtra("url"));
        assertEquals(26, train.getIntExtra("type", 0));
        assertEquals("火车票", train.getStringExtra("title"));
        // The share entry shows the overlay and the share panel rather than starting a screen.
        clickItem(home, R.id.home_grid, 6);
        assertEquals(View.VISIBLE, home.viewZz.getVisibility());
        assertEquals(View.VISIBLE, home.llShare.getVisibility());
    }

    @Test
    public void enterpriseZoneOpensOnlyForALevelAboveZero() throws Exception {
        HomeFragment home = home();
        clickItem(home, R.id.home_grid, 4);
        // At the default level 0, the enterprise zone only toasts and starts nothing.
        assertEquals("只有企业、同城、渠道可以进入", toast());
        assertNull(nextStarted());
        ApiUrls.cityLevel = 1;
        // cityLevel is static, so finally puts it back to 0 even when an assertion fails, keeping
        // later tests unaffected.
        try {
            clickItem(home, R.id.home_grid, 4);
            assertEquals(ApiUrls.h5Host + "/app/zhuanqu.html?type=3", started(YLWebViewActivity3.class).getStringExtra("url"));
        } finally {
            ApiUrls.cityLevel = 0;
        }
    }

    @Test
    public void bannerRoutesByTypeAndRecoloursTheHeader() throws Exception {
        // The four banners are appended after the three default ones, so positions 3 to 6 have
        // types 3, 6, 9 and 10, each with type_value "77".
        for (String type : new String[]{"3", "6", "9", "10"}) {
            JsonObject banner = new JsonObject();
            banner.addProperty("type", type);
            banner.addProperty("type_value", "77");
            banner.addProperty("color", "#43A047");
            server.data.getAsJsonArray("banners").add(banner);
        }
        HomeFragment home = home();
        clickBanner(home, 0);
        Intent page = started(YLWebViewActivity3.class);
        assertEquals("新人专享", page.getStringExtra("title"));
        assertEquals("https://h5.shop.example/app/newcomer.html", page.getStringExtra("url"));
        // Banner 1 opens BaoYouActivity with type "2" and also stores its colour "#1E88E5" in
        // preferences, painting the header that colour with full alpha (0xFF1E88E5).
        clickBanner(home, 1);
        assertEquals("2", started(BaoYouActivity.class).getStringExtra("type"));
        assertEquals("#1E88E5", PrefsUtils.get(app, "color", ""));
        assertEquals(0xFF1E88E5, ((ColorDrawable) home.bgHead2.getBackground()).getColor());
        // Type "3" opens ACTION_VIEW with type_value as the data.
        clickBanner(home, 3);
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("77", view.getDataString());
        clickBanner(home, 4);
        started(YLWebViewActivity3.class);
        // Type "9" passes type_value to PromotionDetailsActivity as an extra whose key is empty.
        clickBanner(home, 5);
        assertEquals("77", started(PromotionDetailsActivity.class).getStringExtra(""));
        clickBanner(home, 6);
        started(MyShareUrlActivity.class);
    }

    @Test
    @Config(qualifiers = "h2000dp") // the highlights show below the header
    public void loadMorePagesByMinIdUntilTheEndAndRefreshStartsOver() throws Exception {
        HomeFragment home = home();
        // The refresh layout's listener is driven directly instead of through a gesture; the
        // tall-screen qualifier keeps the highlights laid out.
        e_2 pull = (e_2) home.refreshLayout.listener;
        pull.a(home.refreshLayout);
        settle();
        // After the first page returned, the next goods request carries min_id "3", and two more
        // goods are appended to the two already shown.
        assertEquals("3", lastRequest("Haodanku.getGoodsList").get("min_id"));
        assertEquals(Arrays.asList("保温杯", "雨伞", "毛巾", "台灯"), highlightNames(home));
        pull.a(home.refreshLayout);
        settle();
        pull.a(home.refreshLayout);
        settle();
        // Two more rounds reach min_id "7" with five goods in the list, while the adapter still
        // reports two items.
        assertEquals("7", lastRequest("Haodanku.getGoodsList").get("min_id"));
        assertEquals(5, home.haoDanList.size());
        assertEquals(2, home.homeRecyclerView.getAdapter().getItemCount());
        // At the end of the data no request is sent at all (the request count stays the same); the
        // screen shows a toast and the layout records noMoreData.
        int requests = server.requests.size();
        pull.a(home.refreshLayout);
        settle();
        assertEquals("没有更多数据了", toast());
        assertEquals(requests, server.requests.size());
        assertTrue(home.refreshLayout.noMoreData);

        // Calling b returns the list to the first two goods and refills the hot list with its 12
        // texts.
        pull.b(home.refreshLayout);
        settle();
        assertEquals(Arrays.asList("保温杯", "雨伞"), highlightNames(home));
        assertEquals(12, texts(home.getView().findViewById(R.id.rey_phb)).size());

        // With an empty goods array, the next round must drop the old highlights instead of
        // keeping them.
        server.data.add("goods", new JsonArray());
        pull.b(home.refreshLayout);
        settle();
        assertFalse(texts(home.homeRecyclerView).contains("保温杯"));
    }

    @Test
    public void aRefusedProductZoneShowsItsMessage() throws Exception {
        // Without zone "3" the backend refuses that zone, and its message surfaces as a toast.
        server.data.getAsJsonObject("zones").remove("3");
        home();
        assertEquals("专区不存在", toast());
    }

    @Test
    public void categoryTabsOpenTheShopAtTheirIndex() throws Exception {
        HomeFragment home = home();
        // The title at index 2 opens the shop at index 1, one less than its place in the row; the
        // empty title at index 0 starts nothing.
        click(categoryTitle(home, 2));
        assertEquals(1, started(ShopActivity.class).getIntExtra("index", -1));
        click(categoryTitle(home, 0));
        assertNull(nextStarted());
    }

    @Test
    public void redPacketIsPaidOncePerUser() throws Exception {
        // server.session gives a token the backend accepts for this phone number.
        PrefsUtils.putString(app, "token", server.session("13800138000"));
        HomeFragment home = home();
        assertEquals(1, ads().size());
        // Claiming through the grid starts QdActivity with the message and sets the "hongbao"
        // preference to 1; that screen then shows the amount and the message.
        clickItem(home, R.id.home_grid, 3);
        settle();
        Intent paid = started(QdActivity.class);
        assertEquals("新年红包已存至余额~", paid.getStringExtra("mess"));
        assertEquals(1, (int) PrefsUtils.get(app, "hongbao", 0));
        assertEquals(Arrays.asList("8.88", "新年红包已存至余额~"),
                texts(Robolectric.buildActivity(QdActivity.class, paid).setup().get().findViewById(android.R.id.content)));

        // A fresh session is stored before the second claim, which goes through banner 2.
        PrefsUtils.putString(app, "token", server.session("13800138000"));
        clickBanner(home, 2);
        settle();
        // The second claim by the same user is refused with money "0" and an already-claimed
        // message.
        Intent refused = started(QdActivity.class);
        assertEquals("0", refused.getStringExtra("money"));
        assertEquals("您已经领取过了", refused.getStringExtra("mess"));
        // Relaunching still shows exactly one ad, so the stored claim does not suppress the popup.
        home();
        assertEquals(1, ads().size());
    }

    @Test
    public void theNewYearAdClaimsTheRedPacketAndNeedsALogin() throws Exception {
        home();
        // The ad dialog's content holds a Banner two levels down, and its first page is what gets
        // clicked.
        ViewGroup content = ads().get(0).findViewById(android.R.id.content);
        click(((Banner) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).pager.getChildAt(0));
        settle();
        // With no token stored, the claim reports that a login is needed, and the ad is dismissed.
        assertEquals("请先登录", started(QdActivity.class).getStringExtra("mess"));
        assertTrue(!ads().get(0).isShowing());
    }

    @Test
    public void headerAndSharePanelOpenTheirScreens() throws Exception {
        HomeFragment home = home();
        View view = home.getView();
        click(view.findViewById(R.id.tv_title_content2));
        started(SearchActivity.class);
        click(view.findViewById(R.id.tv_right2));
        started(SysMessageActivity.class);
        click(home.titleView);
        started(SearchActivity.class);
        click(view.findViewById(R.id.tv_right));
        started(SysMessageActivity.class);
        click(view.findViewById(R.id.txt_more_by));
        assertEquals(ApiUrls.specialUrl + "1", started(YLWebViewActivity3.class).getStringExtra("url"));
        click(view.findViewById(R.id.txt_more_phb));
        assertEquals(ApiUrls.specialUrl + "3", started(YLWebViewActivity3.class).getStringExtra("url"));
        click(home.homeIconOne);
        started(MyShareUrlActivity.class);
        click(home.homeIconTwo);
        assertEquals(ApiUrls.howToDoUrl, started(YLWebViewActivity3.class).getStringExtra("url"));
        click(home.homeIconThree);
        assertEquals(ApiUrls.addShopUrl, started(YLWebViewActivity3.class).getStringExtra("url"));

        // The three arrays line up by index: button i opens screens[i] with type extra types[i],
        // and null means PddActivity gets no type extra.
        int[] buttons = {R.id.home_btn1, R.id.home_btn2, R.id.home_btn3, R.id.home_btn4};
        String[] types = {"2", "20", "9", null};
        Class<?>[] screens = {BaoYouActivity.class, BaoYouActivity.class, BaoYouActivity.class, PddActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // Each button click hides the panel, so the grid's share entry is tapped again before
            // every button.
            clickItem(home, R.id.home_grid, 6);
            click(view.findViewById(buttons[i]));
            assertEquals(View.GONE, home.llShare.getVisibility());
            assertEquals(types[i], started(screens[i]).getStringExtra("type"));
        }
        clickItem(home, R.id.home_grid, 6);
        click(home.viewZz);
        assertEquals(View.GONE, home.viewZz.getVisibility());
    }
}
