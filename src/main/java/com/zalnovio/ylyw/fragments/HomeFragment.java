/*
 * Builds the home screen as a vertical RecyclerView whose adapter is a header-and-footer wrapper
 * around the highlights adapter. Its single inflated header holds a banner, a grid of icons
 * configured by the server, two product strips of up to six items, and a category tab bar.
 * onCreateView binds the views. initView then builds the header and starts the banner and icon
 * requests, initListeners wires the banner and refresh callbacks, and lazyLoad requests the tabs.
 * Each loader sends its request through HttpUtils, fills a field list in place in the callback,
 * and notifies the matching adapter. The highlights paging state (minId, hasMore, pageIndex,
 * tabIndex) is shared between the refresh listener and loadHighlights.
 */
package com.zalnovio.ylyw.fragments;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import com.zalnovio.ylyw.R;
import com.zalnovio.ylyw.common.PrefsUtils;
import com.zalnovio.ylyw.common.StatusBarUtils;
import com.zalnovio.ylyw.common.ToastUtils;
import com.zalnovio.ylyw.activity.AttendActivity;
import com.zalnovio.ylyw.activity.BaoYouActivity;
import com.zalnovio.ylyw.activity.CommuityActivity;
import com.zalnovio.ylyw.activity.JdActivity;
import com.zalnovio.ylyw.activity.PHBActivity;
import com.zalnovio.ylyw.activity.PddActivity;
import com.zalnovio.ylyw.activity.PromotionDetailsActivity;
import com.zalnovio.ylyw.activity.QdActivity;
import com.zalnovio.ylyw.activity.SearchActivity;
import com.zalnovio.ylyw.activity.ShopActivity;
import com.zalnovio.ylyw.activity.SysMessageActivity;
import com.zalnovio.ylyw.activity.YLWebViewActivity3;
import com.zalnovio.ylyw.activity.ZeroBuyActivity;
import com.zalnovio.ylyw.adapter.HomeIconAdapter;
import com.zalnovio.ylyw.adapter.ProductAdapter;
import com.zalnovio.ylyw.adapter.TodayHighlightsAdapter;
import com.zalnovio.ylyw.api.ApiUrls;
import com.zalnovio.ylyw.base.BaseLazyFragment;
import com.zalnovio.ylyw.bean.BannerBean;
import com.zalnovio.ylyw.bean.HaoDanBean;
import com.zalnovio.ylyw.bean.MessageCenterBean;
import com.zalnovio.ylyw.bean.PddClient;
import com.zalnovio.ylyw.bean.ProductBean;
import com.zalnovio.ylyw.bean.Response;
import com.zalnovio.ylyw.bean.SetBean;
import com.zalnovio.ylyw.bean.ShopTabsBean;
import com.zalnovio.ylyw.bean.ShopTabsChildBean;
import com.zalnovio.ylyw.bean.TodayHighlightsBean2;
import com.zalnovio.ylyw.http.HttpUtils;
import com.zalnovio.ylyw.http.ResponseCallback;
import com.zalnovio.ylyw.my.MyShareUrlActivity;
import com.zalnovio.ylyw.utils.MyGridLayout;
import com.zalnovio.ylyw.utils.RoundTransform;
import com.zalnovio.ylyw.widget.indicator.MagicIndicator;
import com.zalnovio.ylyw.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.zalnovio.ylyw.widget.indicator.buildins.commonnavigator.base.CommonNavigatorAdapter;
import com.zalnovio.ylyw.widget.indicator.buildins.commonnavigator.base.IPagerIndicator;
import com.zalnovio.ylyw.widget.indicator.buildins.commonnavigator.base.IPagerTitleView;
import com.zalnovio.ylyw.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.zalnovio.ylyw.widget.indicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.uuch.adlibrary.bean.AdInfo;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.transformer.ZoomOutTranformer;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the header views registered in initView. Views inside the
 * fragment layout itself go through the ButterKnife-bound onViewClicked instead.
 */
public class HomeFragment extends BaseLazyFragment implements View.OnClickListener {

    private View rootView;
    /**
     * ButterKnife fills the annotated fields when ButterKnife.bind runs in onCreateView, so they
     * are null before then. They must not be private, because the generated binding code assigns
     * them directly.
     */
    @BindView(R.id.home_recyclerView)
    RecyclerView homeRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bg_head2)
    LinearLayout bgHead2;
    /**
     * The banner lives in the header view, not in rootView, so initView looks it up with
     * findViewById on the header instead of using ButterKnife.
     */
    private Banner banner;
    /**
     * Backed by the highlights list and wrapped by headerAndFooterWrapper, which is the adapter
     * actually set on homeRecyclerView.
     */
    private TodayHighlightsAdapter highlightsAdapter;
    private RecyclerView homeGridView;
    private HomeIconAdapter homeIconAdapter;
    private String tabParam;
    private String listParam;
    private List<ShopTabsChildBean> shopTabs = new ArrayList<>();
    /**
     * Cursor sent as min_id by loadHighlights. The refresh listener's b sets it to "1", which
     * loadHighlights treats as the signal to clear haoDanList. Each successful page then replaces
     * it with the server's min_id.
     */
    private String minId = "";
    /**
     * Holds at most one TodayHighlightsBean2 after a successful load, and that bean wraps the
     * whole accumulated haoDanList. This list backs highlightsAdapter.
     */
    private List<TodayHighlightsBean2> highlights = new ArrayList<>();
    TextView titleView;
    MagicIndicator magicIndicator;
    /**
     * Chooses the branch in both refresh-listener methods. 0 requests with an empty tab, 1 passes
     * tabParam, and any other value does nothing.
     */
    private int tabIndex = 0;
    private boolean initialized = true;
    private LinearLayoutManager layoutManager;
    private HeaderAndFooterWrapper headerAndFooterWrapper;
    /**
     * Reset to 1 by the refresh listener's b and incremented by its a before each next-page
     * request.
     */
    private int pageIndex = 1;
    /**
     * Set to 1 before a reload and to 0 before a next-page request.
     */
    private int loadMode = 0;
    private RecyclerView hotRecyclerView;
    private ProductAdapter hotProductAdapter;
    private RecyclerView byRecyclerView;
    private ProductAdapter byProductAdapter;
    LinearLayout bgHead;
    ImageView homeIconOne;
    ImageView homeIconTwo;
    ImageView homeIconThree;
    private ImageView homeBgView;
    /**
     * Accumulates highlight items across pages. It is cleared only when loadHighlights sees minId
     * equal to "1".
     */
    List<HaoDanBean> haoDanList = new ArrayList<>();
    private List<BannerBean> bannerCache = new ArrayList<>();
    /**
     * Filled by loadBanners in the same order as the image URLs handed to the banner, so a banner
     * position is also an index into this list.
     */
    private List<BannerBean> bannerList = new ArrayList<>();
    private List<MessageCenterBean.MessageCenterChildBean> messageList = new ArrayList<>();
    /**
     * Entries shown by the icon grid. The grid's click handler reads each entry's id and name by
     * adapter position.
     */
    private List<SetBean.Item> iconItems = new ArrayList<>();
    DecimalFormat priceFormat = new DecimalFormat("0.00");
    private List<ProductBean> hotProducts = new ArrayList<>();
    @BindView(R.id.view_zz)
    View viewZz;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    List<ProductBean> byProducts = new ArrayList<>();
    /**
     * Becomes false when a highlights page comes back empty, and true again when the refresh
     * listener's b resets paging.
     */
    private boolean hasMore = true;
    private Gson gson = new Gson();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager attaches the returned view
        // itself.
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come before bgHead2.measure and initView, since both use ButterKnife fields
        // such as bgHead2, homeRecyclerView and refreshLayout.
        ButterKnife.bind(this, rootView);
        // A spec of zero equals MeasureSpec.UNSPECIFIED, so bgHead2 gets a measured size from its
        // content before any layout pass.
        bgHead2.measure(0, 0);
        initView();
        initListeners();
        // isPrepared is set before lazyLoad because lazyLoad requests the tabs only when it is
        // true. The tab request also needs magicIndicator, which initView has just assigned.
        isPrepared = true;
        lazyLoad();
        return rootView;
    }

    private void initView() {
        // Every adapter in initView receives a field list that the loaders later clear and refill
        // in place before notifying. These lists must therefore never be reassigned.
        highlightsAdapter = new TodayHighlightsAdapter(getActivity(),
                R.layout.today_highlights_item, highlights);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        homeRecyclerView.setLayoutManager(layoutManager);
        // Fixed size is declared because adapter changes do not alter the RecyclerView's own
        // bounds, which lets it skip re-measuring itself.
        homeRecyclerView.setHasFixedSize(true);
        homeRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The header is inflated with a null parent, which drops its root layout parameters. That
        // is why explicit RecyclerView.LayoutParams are set on it further down.
        View headerView = getLayoutInflater().inflate(R.layout.home_tab_layout,
                null);
        titleView = headerView.findViewById(R.id.tv_title_content);
        titleView.setOnClickListener(this);
        magicIndicator = headerView.findViewById(R.id.tabBar);
        banner = headerView.findViewById(R.id.main_banner);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path,
                                     ImageView imageView) {
                // Skips loading when there is no context or the hosting activity is already
                // destroyed, because Glide rejects requests for a destroyed activity. The cast
                // assumes the banner's context is an Activity.
                if (context == null || ((Activity) context).isDestroyed()) {
                    return;
                }
                // Loads the path as a bitmap, center-cropped and passed through RoundTransform
                // with 10.0F. no_banner is shown while the load is pending.
                Glide.with(context).load(path).asBitmap().skipMemoryCache(false).centerCrop()
                        .placeholder(R.drawable.no_banner)
                        .transform(new RoundTransform(context, 10.0F)).into(imageView);
            }
        });
        // Starts the asynchronous banner request. Its callback runs after initView returns, by
        // which time homeBgView and the listeners from initListeners are in place.
        loadBanners();
        homeBgView = headerView.findViewById(R.id.home_bg);
        //设置banner样式
        banner.setBannerStyle(1);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(7);
        headerView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The three header icons share onClick with the title and the more links. onClick tells
        // them apart by view id.
        homeIconOne = headerView.findViewById(R.id.home_iv);
        homeIconOne.setOnClickListener(this);
        homeIconTwo = headerView.findViewById(R.id.home_iv2);
        homeIconTwo.setOnClickListener(this);
        homeIconThree = headerView.findViewById(R.id.home_iv3);
        homeIconThree.setOnClickListener(this);
        headerView.findViewById(R.id.txt_more_phb).setOnClickListener(this);
        headerView.findViewById(R.id.txt_more_by).setOnClickListener(this);
        headerView.findViewById(R.id.tv_right).setOnClickListener(this);
        // Each strip gets its own layout manager instance, because a RecyclerView layout manager
        // can be attached to only one RecyclerView at a time.
        MyGridLayout layout = new MyGridLayout(getActivity());
        hotRecyclerView = headerView.findViewById(R.id.rey_phb);
        hotRecyclerView.setLayoutManager(layout);
        // Both strips use the item_nine layout. Their loaders cap them at six items.
        hotProductAdapter = new ProductAdapter(context, R.layout.item_nine, hotProducts);
        hotRecyclerView.setAdapter(hotProductAdapter);

        MyGridLayout layout2 = new MyGridLayout(getActivity());
        byRecyclerView = headerView.findViewById(R.id.rey_by);
        byRecyclerView.setLayoutManager(layout2);
        byProductAdapter = new ProductAdapter(context, R.layout.item_nine, byProducts);
        byRecyclerView.setAdapter(byProductAdapter);
        bgHead = headerView.findViewById(R.id.bg_head);
        homeGridView = headerView.findViewById(R.id.home_grid);
        // Icons are laid out four per row, in the order iconItems holds them.
        homeGridView.setLayoutManager(new GridLayoutManager(context, 4));

        homeIconAdapter = new HomeIconAdapter(context,
                R.layout.service_home_grid_item, iconItems);
        homeGridView.setAdapter(homeIconAdapter);
        // Maps the server-provided id of the tapped icon to a destination. Most ids open
        // BaoYouActivity with a type string; the rest open a page in YLWebViewActivity3, a
        // dedicated activity, the red-packet request or the share overlay. Ids with no case, such
        // as "12" or "18", fall to default and do nothing. For example, an icon with id "4" opens
        // BaoYouActivity with type "5".
        homeIconAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder,
                                    int position) {
                Intent intent;
                // position is the adapter position in iconItems. Switching on a null id would
                // throw NullPointerException, as a Java string switch does.
                String code = iconItems.get(position).id;
                switch (code) {
                    case "1":
                        intent = new Intent(getActivity(), BaoYouActivity.class);
                        intent.putExtra("type", "20");
                        startActivity(intent);
                        break;
                    case "2":
                        intent = new Intent(getActivity(), BaoYouActivity.class);
                        intent.putExtra("type", "9");
                        startActivity(intent);
                        break;
                    case "3":
                        intent = new Intent(getActivity(), BaoYouActivity.class);
                        intent.putExtra("type", "2");
                        startActivity(intent);
                        break;
                    case "4":
                        intent = new Intent(getActivity(), BaoYouActivity.class);
                        intent.putExtra("type", "5");
                        startActivity(intent);
                        break;
                    case "5":
                        intent = new Intent(getActivity(), BaoYouActivity.class);
                        intent.putExtra("type", "4");
                        startActivity(intent);
                        break;
                    case "6":
                        // Case 6 opens a fixed external page in the in-app web view with an empty
                        // title. Several later web cases pass the icon's own name as the title
                        // instead.
                        intent = new Intent(context, YLWebViewActivity3.class);
                        intent.putExtra("title", "");
                        intent.putExtra("url", "https://chaoshi.tmall.com/?targetPage=index");
                        startActivity(intent);
                        break;
                    case "7":
                        intent = new Intent(getActivity(), BaoYouActivity.class);
                        intent.putExtra("type", "1");
                        startActivity(intent);
                        break;
                    case "8":
                        // openActivity starts the given screen without extras.
                        openActivity(PHBActivity.class);
                        break;
                    case "9":
                        intent = new Intent(getActivity(), BaoYouActivity.class);
                        intent.putExtra("type", "22");
                        startActivity(intent);
                        break;
                    case "10":
                        openActivity(PddActivity.class);
                        break;
                    case "11":
                        openActivity(JdActivity.class);
                        break;
                    case "13":
                        openActivity(CommuityActivity.class);
                        break;
                    case "14":
                        intent = new Intent(context, YLWebViewActivity3.class);
                        intent.putExtra("title", "");
                        // Cases 14 and 25 load the same zhuanqu page with type=2. Case 14 passes
                        // an empty title and case 25 passes the icon name.
                        intent.putExtra("url", ApiUrls.h5Host + "/app/zhuanqu.html?type=2");
                        startActivity(intent);
                        break;
                    //0元购
                    case "15":
                        openActivity(ZeroBuyActivity.class);
                        break;
                    case "16":
                        // Case 16 runs the same bonus request that banner types 7 and 8 and the
                        // new-year ad click trigger.
                        receiveRedPacket();
                        break;
                    case "17":
                        openActivity(AttendActivity.class);
                        break;
                    case "19":
                        intent = new Intent(getActivity(), BaoYouActivity.class);
                        intent.putExtra("type", "23");
                        startActivity(intent);
                        break;
                    case "20":
                        intent = new Intent(context, YLWebViewActivity3.class);
                        intent.putExtra("title", "");
                        intent.putExtra("url", "https://pages.tmall.com/wow/jinkou/act/zhiyingchaoshi?from=zebra:offline");
                        startActivity(intent);
                        break;
                    case "21":
                        intent = new Intent(context, YLWebViewActivity3.class);
                        intent.putExtra("title", iconItems.get(position).name);
                        intent.putExtra("url", ApiUrls.h5Host + "/app/zhuanqu.html?type=5");
                        startActivity(intent);
                        break;
                    case "22":
                        intent = new Intent(context, YLWebViewActivity3.class);
                        intent.putExtra("title", iconItems.get(position).name);
                        intent.putExtra("url", ApiUrls.h5Host + "/app/zhuanqu.html?type=4");
                        startActivity(intent);
                        break;
                    case "23":
                        // Opens the page only when at least one of the three ApiUrls level
                        // counters is positive. Levels 0, 0 and 1 sum to 1 and open it; all zero
                        // shows a notice instead.
                        if (ApiUrls.enterpriseLevel + ApiUrls.cityLevel + ApiUrls.channelLevel > 0) {
                            intent = new Intent(context, YLWebViewActivity3.class);
                            intent.putExtra("title", iconItems.get(position).name);
                            intent.putExtra("url", ApiUrls.h5Host + "/app/zhuanqu.html?type=3");
                            startActivity(intent);
                        }else{
                            ToastUtils.show(context,"只有企业、同城、渠道可以进入");
                        }
                        break;
                    case "24":
                        intent = new Intent(context, YLWebViewActivity3.class);
                        intent.putExtra("title", iconItems.get(position).name);
                        intent.putExtra("url", ApiUrls.h5Host + "/app/localHotSale.html");
                        startActivity(intent);
                        break;
                    case "25":
                        intent = new Intent(context, YLWebViewActivity3.class);
                        intent.putExtra("title", iconItems.get(position).name);
                        intent.putExtra("url", ApiUrls.h5Host + "/app/zhuanqu.html?type=2");
                        startActivity(intent);
                        break;
                    case "26":
                        intent = new Intent(context, YLWebViewActivity3.class);
                        intent.putExtra("title", iconItems.get(position).name);
                        intent.putExtra("url", ApiUrls.lyMobileHost);
                        // Cases 26, 28 and 29 also put an int "type" extra. Cases 28 and 29 both
                        // send 28 while loading different URLs.
                        intent.putExtra("type", 26);
                        startActivity(intent);
                        break;
                    case "27":
                        // Case 27 hands a package name to launchAlipay, which checks that the
                        // package is installed and then starts the app through a URI scheme.
                        launchAlipay(context, "com.eg.android.AlipayGphone");
                        break;
                    case "28":
                        intent = new Intent(context, YLWebViewActivity3.class);
                        intent.putExtra("title", iconItems.get(position).name);
                        intent.putExtra("url", ApiUrls.taxiHost);
                        intent.putExtra("type", 28);
                        startActivity(intent);
                        break;
                    case "29":
                        intent = new Intent(context, YLWebViewActivity3.class);
                        intent.putExtra("title", iconItems.get(position).name);
                        intent.putExtra("url", ApiUrls.statHost);
                        intent.putExtra("type", 28);
                        startActivity(intent);
                        break;
                    case "30":
                        // Case 30 reveals the dimming view and the share panel from the fragment
                        // layout. onViewClicked hides both again.
                        viewZz.setVisibility(View.VISIBLE);
                        llShare.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder,
                                           int position) {
                return false;
            }
        });
        // Requests the icon configuration. The grid stays empty until the callback fills
        // iconItems.
        loadIconSettings();
        // The wrapper becomes the RecyclerView's adapter. List notifications in loadHighlights
        // therefore go to the wrapper, not to highlightsAdapter directly.
        headerAndFooterWrapper = new HeaderAndFooterWrapper(highlightsAdapter);
        headerAndFooterWrapper.a(headerView);
        homeRecyclerView.setAdapter(headerAndFooterWrapper);
        refreshLayout.i();
    }

    /**
     * 已安装支付宝时通过 scheme 打开，否则给出提示
     */
    public static void launchAlipay(Context context,String app) {
        // When the package is not found, the method shows a toast and returns without starting
        // anything.
        if (!isAppInstalled(app,context)) {
            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
            return;
        }
        // The intent carries only the scheme URI and no component, so the system resolves it.
        // FLAG_ACTIVITY_NEW_TASK is needed because callers may pass a non-Activity context.
        Intent intent = new Intent();
        intent.setData(Uri.parse("alipays://platformapi/startapp?appId=20000193"));
        intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Scans every installed package and compares names case-insensitively. Returns false for an
     * empty list or when nothing matches.
     */
    public static boolean isAppInstalled(String uri,Context context) {
        List<PackageInfo> packageInfo = context.getPackageManager().getInstalledPackages(0);
        for(int i=0;i<packageInfo.size();i++){
            if(packageInfo.get(i).packageName.equalsIgnoreCase(uri)){
                return true;
            }
        }
        return false;
    }

    private void initListeners() {
        // Dispatches on the tapped entry's type. Types 4, 6, 7, 8, 9 and 10 start their target and
        // return. Type 3 opens type_value with ACTION_VIEW and then continues to the href check,
        // as does type 2 when no launch intent is found. Any other type goes straight to the href
        // check.
        banner.setOnBannerListener(new OnBannerListener() {
            //item点击获取下标的index
            @Override
            public void OnBannerClick(int position) {
                Intent intent;
                if ("2".equals(bannerList.get(position).getType())) {
                    // getLaunchIntentForPackage returns null when the package has no launchable
                    // activity. Only a non-null result copies type_value to the clipboard and
                    // starts the app.
                    Intent intent2 = context.getPackageManager().getLaunchIntentForPackage("");
                    if (intent2 != null) {
                        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Label", bannerList.get(position).getType_value());
                        cmb.setPrimaryClip(mClipData);
                        startActivity(intent2);
                        return;
                    } else {//如果没安装给出提示
                        ToastUtils.show(context, "");
                    }
                } else if ("3".equals(bannerList.get(position).getType())) {
                    // Types 3 and 4 build the same ACTION_VIEW intent from type_value. Only type 4
                    // returns afterwards.
                    Uri uri = Uri.parse(bannerList.get(position).getType_value());
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else if ("4".equals(bannerList.get(position).getType())) {
                    Uri uri = Uri.parse(bannerList.get(position).getType_value());
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return;
                } else if ("6".equals(bannerList.get(position).getType())) {
                    intent = new Intent(context, YLWebViewActivity3.class);
                    intent.putExtra("title", "");
                    intent.putExtra("url", "");
                    startActivity(intent);
                    return;
                } else if ("7".equals(bannerList.get(position).getType()) || "8".equals(bannerList.get(position).getType())) {
                    receiveRedPacket();
                    return;
                } else if ("9".equals(bannerList.get(position).getType())) {
                    // Type 9 passes type_value to PromotionDetailsActivity inside a Bundle.
                    Bundle bundle = new Bundle();
                    bundle.putString("", bannerList.get(position).getType_value());
                    openActivity(PromotionDetailsActivity.class, bundle);
                    return;
                } else if ("10".equals(bannerList.get(position).getType())) {
                    openActivity(MyShareUrlActivity.class);
                    return;
                }
                // An empty href stops here and a null href skips the block. Otherwise, an href
                // containing isTurnTo9.9=true opens BaoYouActivity with type "2", and any other
                // href opens in the web view with the entry's title.
                if ("".equals(bannerList.get(position).getHref())) {
                    return;
                }
                if (bannerList.get(position).getHref() != null) {
                    if (bannerList.get(position).getHref().contains("isTurnTo9.9=true")) {
                        intent = new Intent(getActivity(), BaoYouActivity.class);
                        intent.putExtra("type", "2");
                        startActivity(intent);
                        return;
                    }
                    intent = new Intent(context, YLWebViewActivity3.class);
                    intent.putExtra("title", bannerList.get(position).getTitle());
                    intent.putExtra("url", bannerList.get(position).getHref());
                    startActivity(intent);
                }

            }
        });
        //设置是否自动轮播（不设置则默认自动）
        banner.isAutoPlay(false);
        //添加页面切换事件
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // setTint needs API 21, so on older devices the colors stay unchanged when the
                // page changes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                    // The selected entry's color string drives the header background tint, the
                    // status bar, the stored "color" preference, the refresh layout colors and
                    // bgHead2. Color.parseColor throws IllegalArgumentException for a string it
                    // cannot parse, such as one without the leading '#'.
                    homeBgView.getDrawable()
                            .setTint(Color.parseColor(bannerList.get(position).getColor()));
                    setStatusBar(Color.parseColor(bannerList.get(position).getColor()));
                    PrefsUtils.put(context, "color", bannerList.get(position).getColor());
                    refreshLayout.a(Color.parseColor(bannerList.get(position).getColor()), Color.WHITE);
                    bgHead2.setBackgroundColor(Color.parseColor(bannerList.get(position).getColor()));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        refreshLayout.a(new com.scwang.smartrefresh.layout.c.e_2() {
            @Override
            public void a(@NonNull j refreshlayout) {
                // Next-page branch. When hasMore is true, it increments pageIndex and calls
                // loadHighlights, which sends the current minId cursor. When hasMore is false, it
                // shows a no-more-data toast instead.
                switch (tabIndex) {
                    case 0:
                        if (hasMore) {
                            loadMode = 0;
                            pageIndex++;
                            loadHighlights(listParam, "", "");
                        } else {
                            showToast("没有更多数据了");
                            refreshlayout.j();
                        }
                        break;
                    case 1:
                        if (hasMore) {
                            loadMode = 0;
                            pageIndex++;
                            loadHighlights(listParam, "", tabParam);
                        } else {
                            showToast("没有更多数据了");
                            refreshlayout.j();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void b(@NonNull j refreshlayout) {
                // Reset branch. pageIndex and hasMore start over, and minId becomes "1" before
                // loadHighlights runs. This order matters: that request sends minId, and its
                // success handler clears haoDanList only while minId still reads "1". Both product
                // strips reload as well.
                pageIndex = 1;
                minId = "1";
                hasMore = true;
                loadHotProducts();
                loadSaleProducts();
                switch (tabIndex) {
                    case 0:
                        loadMode = 1;
                        loadHighlights("tk_total_sales_des", "", "");
                        break;
                    case 1:
                        loadMode = 1;
                        loadHighlights(listParam, "", tabParam);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Requests ten products from page one, keeps the first six in byProducts, and refreshes the
     * lower strip. loadHotProducts uses the same request shape.
     */
    private void loadSaleProducts() {
        RequestParams params = new RequestParams();
        // The server answers in JSONP form under this callback name. onSuccess strips the leading
        // "jsonp2(" before handing the body to JSONObject.
        params.put("callback", "jsonp2");
        params.put("Token", "token");
        params.put("PageSize", "10");
        params.put("PageIndex", "1");
        params.put("", "1");
        HttpUtils.request(ApiUrls.productListUrl,
                params, new TextHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode,
                                          Header[] headers, String body) {
                        Log.d("dsfasd", body);
                        try {
                            JSONObject object = new JSONObject(body.replace("jsonp2(", ""));
                            // A result of "0" means success. Otherwise the server's msg is toasted
                            // and the list stays as it was.
                            if ("0".equals(object.getString("result"))) {
                                JSONArray jsonArray = object.getJSONArray("Viewlist");
                                // Cleared before refilling so that a refresh replaces the strip
                                // instead of appending. An empty Viewlist therefore empties the
                                // strip.
                                byProducts.clear();
                                if (jsonArray.length() <= 0) {
                                    byProductAdapter.notifyDataSetChanged();
                                    return;
                                }
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Only indices 0 to 5 are kept: a 10-item Viewlist yields 6
                                    // products, while a 4-item one yields all 4.
                                    if (i <= 5) {
                                        byProducts.add(new Gson()
                                                .fromJson(jsonArray.getJSONObject(i).toString(), ProductBean.class));
                                    }
                                }
                                byProductAdapter.notifyDataSetChanged();
                            } else {
                                showToast(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Network failures are ignored, leaving the previous products on screen.
                    @Override
                    public void onFailure(int statusCode,
                                          Header[] headers, String body,
                                          Throwable error) {
                    }
                });
    }

    /**
     * Same flow as loadSaleProducts but with a different value for one request parameter. It fills
     * hotProducts for the upper strip.
     */
    private void loadHotProducts() {
        RequestParams params = new RequestParams();
        params.put("callback", "jsonp2");
        params.put("Token", "token");
        params.put("PageSize", "10");
        params.put("PageIndex", "1");
        params.put("", "3");
        HttpUtils.request(ApiUrls.productListUrl,
                params, new TextHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode,
                                          Header[] headers, String body) {
                        Log.d("dsfasd", body);
                        try {
                            JSONObject object = new JSONObject(body.replace("jsonp2(", ""));
                            if ("0".equals(object.getString("result"))) {
                                JSONArray jsonArray = object.getJSONArray("Viewlist");
                                hotProducts.clear();
                                if (jsonArray.length() <= 0) {
                                    hotProductAdapter.notifyDataSetChanged();
                                    return;
                                }
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // The same six-item cap applies: indices 0 to 5.
                                    if (i <= 5) {
                                        hotProducts.add(new Gson()
                                                .fromJson(jsonArray.getJSONObject(i).toString(), ProductBean.class));
                                    }
                                }
                                hotProductAdapter.notifyDataSetChanged();
                            } else {
                                showToast(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode,
                                          Header[] headers, String body,
                                          Throwable error) {
                    }
                });
    }

    /**
     * Applies color to the status bar. On API 21 and up, the window draws the status bar
     * background itself in the given color, with content laid out beneath it. On API 19 and 20,
     * the code only sets the translucent-status flag in the window attributes.
     */
    protected void setStatusBar(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getActivity().getWindow().getDecorView();
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //状态栏背景色
            getActivity().getWindow().setStatusBarColor(color);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            WindowManager.LayoutParams localLayoutParams = getActivity().getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
        // A white status bar needs dark icons, so this branch sets
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR. It then tries the first matching device helper, in the
        // order hasSmartBar, isMiui, then a manufacturer-name match. Any other color resets system
        // UI visibility to 0.
        if (color == Color.WHITE) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            if (hasSmartBar()) {
                StatusBarUtils.setSmartBarLightMode(getActivity(), true);
            } else if (isMiui()) {

                StatusBarUtils.setMiuiLightMode(getActivity(), true);
            } else if (Build.MANUFACTURER.equalsIgnoreCase("OPPO")) {
                StatusBarUtils.setOppoLightMode(true, getActivity());
            }
        } else {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(0);
        }
    }

    /**
     * 设备的 Build 类是否提供 hasSmartBar 方法
     */
    private static boolean hasSmartBar() {
        // getMethod throws NoSuchMethodException when Build has no public hasSmartBar, and the
        // catch turns that into false. A method that is found returns true.
        try {
            // 新型号可用反射调用Build.hasSmartBar()
            Method method = Class.forName("android.os.Build").getMethod("hasSmartBar");
            return method != null;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Reads build.prop from the system root directory into a Properties object and returns true
     * when any of the three looked-up keys is present. A read failure is logged and returns false,
     * and the finally block closes the stream on both paths.
     */
    private static boolean isMiui() {
        FileInputStream in = null;
        Properties prop = new Properties();
        try {
            in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
            prop.load(in);
            return prop.getProperty("", null) != null ||
                    prop.getProperty("", null) != null ||
                    prop.getProperty("ro.miui.internal.storage", null) != null;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Asks the server to credit a bonus and then opens QdActivity with the reply.
     */
    private void receiveRedPacket() {
        // Converts to whole seconds since the epoch: 12345678 ms becomes "12345". The same string
        // goes into both the request and the signing map.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        RequestParams params = new RequestParams();
        params.put("data_type", PddClient.data_type);
        params.put("version", PddClient.version);
        params.put("timestamp", timestamp);
        params.put("token", PrefsUtils.get(context, "token", ""));
        params.put("type", "hkx.UserBalanceRecord.receiveBonus");
        // separateMap repeats the five request parameters so that getSign1 signs exactly what is
        // sent. Any parameter added to params must be added here too.
        Map<String, String> separateMap = new HashMap<>();
        separateMap.put("data_type", PddClient.data_type);
        separateMap.put("version", PddClient.version);
        separateMap.put("timestamp", timestamp);
        separateMap.put("token", PrefsUtils.get(context, "token", ""));
        separateMap.put("type", "hkx.UserBalanceRecord.receiveBonus");
        params.put("sign", PddClient.getSign1(separateMap));
        HttpUtils.request(ApiUrls.receiveBonusUrl, params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // The loading indicator is shown in onStart and hidden in onFinish, which runs
                // after both success and failure.
                showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String body) {
                try {
                    JSONObject object = new JSONObject(body);
                    // optInt returns 0 when "code" is absent, so a body without a code takes the
                    // success branch. money is passed as a string and is empty when missing.
                    int code = object.optInt("code");
                    String mess = object.optString("msg");
                    Intent intent = new Intent(context, QdActivity.class);
                    intent.putExtra("money", object.optString("money"));
                    // The "hongbao" flag is stored as 1 on any parseable reply, whatever its code.
                    // loadBanners reads this flag to stop showing the new-year ad.
                    PrefsUtils.put(context, "hongbao", 1);
                    if (code == 0) {
                        intent.putExtra("mess", "新年红包已存至余额~");
                    } else {
                        intent.putExtra("mess", mess);
                    }
                    // QdActivity opens for both a success code and a server error, showing either
                    // the fixed message or the server's msg.
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored apart from onFinish hiding the loading indicator.
            @Override
            public void onFailure(int statusCode, Header[] headers, String body,
                                  Throwable error) {
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Runs only after onCreateView has set isPrepared, so the tab request can rely on
        // magicIndicator.
        if (isPrepared) {
            loadShopTabs();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        Intent i;
        // Handles only the header views registered in initView. The two more links append "1" and
        // "3", the same values that loadSaleProducts and loadHotProducts send for the lower and
        // upper strips.
        switch (v.getId()) {
            case R.id.tv_right:
                openActivity(SysMessageActivity.class);
                break;
            case R.id.txt_more_by:
                 i = new Intent(getActivity(), YLWebViewActivity3.class);
                i.putExtra("title", "");
                i.putExtra("url", ApiUrls.specialUrl+"1");
                startActivity(i);
                break;
            case R.id.txt_more_phb:
                 i = new Intent(getActivity(), YLWebViewActivity3.class);
                i.putExtra("title", "");
                i.putExtra("url", ApiUrls.specialUrl+"3");
                startActivity(i);
                break;
            case R.id.tv_title_content:
                openActivity(SearchActivity.class);
                break;
            case R.id.home_iv:
                openActivity(MyShareUrlActivity.class);
                break;
            case R.id.home_iv2:
                i = new Intent(getActivity(), YLWebViewActivity3.class);
                i.putExtra("title", "");
                i.putExtra("url", ApiUrls.howToDoUrl);
                startActivity(i);
                break;
            case R.id.home_iv3:
                i = new Intent(getActivity(), YLWebViewActivity3.class);
                i.putExtra("title", "");
                i.putExtra("url", ApiUrls.addShopUrl);
                startActivity(i);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void handleResult(String action, String result, Serializable obj,
                                Intent data) {
        super.handleResult(action, result, obj, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Requests one page of highlights, using the current minId as the cursor. synchronized covers
     * only building and sending the request; the response is handled later in the callbacks.
     */
    private synchronized void loadHighlights(String param, final String title,
                                             final String tab) {
        RequestParams params = new RequestParams();
        params.put("type", "1");
        params.put("", "0");
        params.put("min_id", minId);
        HttpUtils.request(ApiUrls.haodankuGoodsListUrl,
                params, new TextHttpResponseHandler() {

                    @Override
                    public void onFailure(int statusCode,
                                          Header[] headers, String body,
                                          Throwable error) {
                        // Failures show the error's message as a toast, and onFinish still runs
                        // afterwards.
                        showToast(error.getMessage());
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after both success and failure. The null check guards
                        // against refreshLayout being null when the callback arrives.
                        if (refreshLayout != null) {
                            refreshLayout.g();
                            refreshLayout.h();
                        }
                    }


                    @Override
                    public void onSuccess(int statusCode,
                                          Header[] headers, String body) {
                        try {
                            JSONObject object = new JSONObject(body);
                            // Success is code "1" here, unlike the "0" result used by the product
                            // lists.
                            if ("1".equals(object.getString("code"))) {
                                JSONArray jsonArray = object.getJSONArray("data");
                                // This check must read minId before the next line overwrites it.
                                // "1" comes only from the refresh listener's reset, so a reset
                                // clears the old items while a next-page load appends to them.
                                if(minId.equals("1")){
                                    haoDanList.clear();
                                }
                                minId = object.getString("min_id");
                                // An empty page marks the end. hasMore becomes false, so later
                                // next-page calls only toast, and highlights keeps its previous
                                // content.
                                if (jsonArray.length() <= 0) {
                                    hasMore = false;
                                    headerAndFooterWrapper.notifyDataSetChanged();
                                    return;
                                }
                                // highlights always ends up as a single bean wrapping the whole
                                // haoDanList: two pages of 20 items leave highlights with one
                                // entry holding 40 items.
                                highlights.clear();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    haoDanList.add(new Gson()
                                            .fromJson(jsonArray.getJSONObject(i).toString(), HaoDanBean.class));
                                }
                                TodayHighlightsBean2 bean = new TodayHighlightsBean2();
                                bean.setTitle(title);
                                bean.setList(haoDanList);
                                highlights.add(bean);

                                headerAndFooterWrapper.notifyDataSetChanged();
                                if (jsonArray.length() <= 0) {
                                    hasMore = false;
                                }
                            } else {
                                showToast(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads the category tabs and installs a CommonNavigator on magicIndicator.
     */
    private void loadShopTabs() {
        RequestParams params = new RequestParams();
        HttpUtils.request(ApiUrls.topCatListUrl,
                params, new ResponseCallback<ShopTabsBean>(
                        new TypeToken<Response<ShopTabsBean>>() {
                        }) {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onFailure(int statusCode,
                                          Header[] headers, String body,
                                          Throwable throwable) {
                        showToast(body);
                    }

                    @Override
                    public void onSuccess(int statusCode,
                                          Response<ShopTabsBean> response) {
                        if (response.isSuccess()) {
                            List<ShopTabsChildBean> beans = response.getData()
                                    .getList();
                            shopTabs.clear();
                            // Inserts a placeholder tab at position 0 before copying into
                            // shopTabs, so tab index i maps to server entry i - 1.
                            beans.add(0, new ShopTabsChildBean("0", "", "", "0"));
                            shopTabs.addAll(beans);
                            CommonNavigator commonNavigator = new CommonNavigator(
                                    getActivity());
                            commonNavigator.setSkimOver(true);
                            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                                @Override
                                public int getCount() {
                                    return shopTabs.size();
                                }

                                @Override
                                public IPagerTitleView getTitleView(Context context,
                                                                    final int index) {
                                    ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(
                                            context);
                                    // Both the normal and the clipped title colors are white, so
                                    // the selected tab differs from the others only by the line
                                    // indicator.
                                    clipPagerTitleView.setText(shopTabs.get(index).getName());
                                    clipPagerTitleView.setTextColor(getResources()
                                            .getColor(R.color.white));
                                    clipPagerTitleView.setClipColor(getResources()
                                            .getColor(R.color.white));
                                    clipPagerTitleView.setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            // Tapping the placeholder does nothing. Tapping index
                                            // 3 opens ShopActivity with index 2, which is that
                                            // entry's position in the server list.
                                            if (index > 0) {
                                                Intent i = new Intent(
                                                        getActivity(),
                                                        ShopActivity.class);
                                                i.putExtra("title", "");
                                                i.putExtra("index", index - 1);
                                                i.putExtra("name", "");
                                                startActivity(i);
                                            }
                                        }
                                    });
                                    return clipPagerTitleView;
                                }

                                @Override
                                public IPagerIndicator getIndicator(Context context) {
                                    LinePagerIndicator indicator = new LinePagerIndicator(
                                            context);
                                    indicator.setMode(1);
                                    indicator.setColors(getResources().getColor(
                                            R.color.white));
                                    return indicator;
                                }
                            });
                            // Replaces any earlier navigator, so each successful tab load rebuilds
                            // the bar from shopTabs.
                            magicIndicator.setNavigator(commonNavigator);
                        } else {
                            showToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Prepares a one-image ad whose image URL is appBaseUrl plus a fixed path. A click on the
     * image runs receiveRedPacket. loadBanners calls this only while the "hongbao" preference is
     * not 1.
     */
    private void showNewYearAd() {
        AdInfo adInfo = new AdInfo();
        List<AdInfo> adInfos = new ArrayList<>();
        // adManager is final because the anonymous click listener captures it.
        final com.uuch.adlibrary.b_2 adManager = new com.uuch.adlibrary.b_2(getActivity(), adInfos);
        adInfo.c(ApiUrls.appBaseUrl + "/Public/static/images/chunjie.png");
        adInfo.b("");
        adInfo.a("");
        adInfos.add(adInfo);
        adManager.a(new com.uuch.adlibrary.b_2.b_3() {
            @Override
            public void a(View view, AdInfo clickedInfo) {
                receiveRedPacket();
                adManager.a();
            }
        })
                .a(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        adManager
                .a(true)
                .a(new ZoomOutTranformer())
                .a(-11);
    }

    /**
     * Requests the icon module configuration and keeps, in server order, only the modules whose
     * is_index_show equals a fixed value. The list is cleared first so that a reload replaces it
     * rather than appending. Failures leave the grid as it was.
     */
    private void loadIconSettings() {
        RequestParams params = new RequestParams();
        HttpUtils.request(ApiUrls.diySetUrl,
                params, new ResponseCallback<SetBean>(
                        new TypeToken<Response<SetBean>>() {
                        }) {
                    @Override
                    public void onSuccess(int statusCode,
                                          Response<SetBean> response) {
                        if (response.isSuccess()) {
                            iconItems.clear();
                            for (int i = 0; i < response.getData().moduleList.size(); i++) {
                                if ("".equals(response.getData().moduleList.get(i).is_index_show)) {
                                    iconItems.add(response.getData().moduleList.get(i));
                                }
                            }
                            // Notifying the icon adapter is enough, because iconItems is the list
                            // it was built with.
                            homeIconAdapter.notifyDataSetChanged();
                        } else {
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode,
                                          Header[] headers, String body,
                                          Throwable throwable) {
                    }
                }

        );
    }

    /**
     * Requests the banner list, copies it into bannerList, and builds a parallel list of image
     * URLs prefixed with appBaseUrl. Position i in the banner therefore corresponds to bannerList
     * entry i.
     */
    private void loadBanners() {
        RequestParams params = new RequestParams();
        params.put("", 1);
        HttpUtils.request(ApiUrls.bannerListUrl, params,
                new ResponseCallback<BannerBean>(
                        new TypeToken<Response<BannerBean>>() {
                        }) {
                    @Override
                    public void onSuccess(int statusCode,
                                          Response<BannerBean> response) {
                        if (response.isSuccess()) {
                            bannerList.clear();
                            bannerList.addAll(response.getData().getList());
                            List<String> imgs = new ArrayList<>();
                            for (int i = 0; i < bannerList.size(); i++) {
                                imgs.add(ApiUrls.appBaseUrl + bannerList.get(i).getImg());
                                // An entry with id "15" triggers the new-year ad unless "hongbao"
                                // is already 1. Several such entries would call showNewYearAd once
                                // each.
                                if ("15".equals(bannerList.get(i).getId())) {
                                    if (PrefsUtils.get(context, "hongbao", 0) != 1) {
                                        showNewYearAd();
                                    }
                                }
                            }
                            // update hands the full image list to the banner once the loop has
                            // finished.
                            banner.update(imgs);
                        } else {
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode,
                                          Header[] headers, String body,
                                          Throwable throwable) {
                    }
                });
    }

    /**
     * ButterKnife binds this to views in the fragment layout. The four home buttons first hide the
     * dimming view and share panel shown by icon case "30", then navigate; tapping the dimming
     * view only hides them. tv_right2 and tv_title_content2 open the same screens as the header's
     * tv_right and tv_title_content.
     */
    @OnClick({R.id.tv_right2, R.id.tv_title_content2, R.id.home_btn1, R.id.home_btn2, R.id.home_btn3, R.id.home_btn4, R.id.view_zz})
    public void onViewClicked(View view) {
        Intent i;
        switch (view.getId()) {
            case R.id.tv_right2:
                openActivity(SysMessageActivity.class);
                break;
            case R.id.tv_title_content2:
                openActivity(SearchActivity.class);
                break;
            case R.id.home_btn1:
                viewZz.setVisibility(View.GONE);
                llShare.setVisibility(View.GONE);
                i = new Intent(getActivity(), BaoYouActivity.class);
                i.putExtra("type", "2");
                startActivity(i);
                break;
            case R.id.home_btn2:
                viewZz.setVisibility(View.GONE);
                llShare.setVisibility(View.GONE);
                i = new Intent(getActivity(), BaoYouActivity.class);
                i.putExtra("type", "20");
                startActivity(i);
                break;
            case R.id.home_btn3:
                viewZz.setVisibility(View.GONE);
                llShare.setVisibility(View.GONE);
                i = new Intent(getActivity(), BaoYouActivity.class);
                i.putExtra("type", "9");
                startActivity(i);
                break;
            case R.id.home_btn4:
                viewZz.setVisibility(View.GONE);
                llShare.setVisibility(View.GONE);
                openActivity(PddActivity.class);
                break;
            case R.id.view_zz:
                viewZz.setVisibility(View.GONE);
                llShare.setVisibility(View.GONE);
                break;
        }
    }
}
