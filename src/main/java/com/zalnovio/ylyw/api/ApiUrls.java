/*
 * Holds the server hosts and endpoint addresses the app calls, as public static strings made by
 * joining a host prefix with a path or query. Endpoints built on appBaseUrl pick a server action
 * through the c and a query parameters. Endpoints built on apiHost append a /Controller/Action
 * path instead, and h5Host entries are web page addresses. Every value is computed once, during
 * class initialization and in declaration order, including the two search hosts read from stored
 * preferences, so AppContext must already return a context when this class is first touched. A few
 * mutable int fields hold paging and level values that other code shares.
 */
package com.zalnovio.ylyw.api;

import com.zalnovio.ylyw.AppContext;
import com.zalnovio.ylyw.common.PrefsUtils;

/**
 * Only static members, so callers read and write these values without an instance and every caller
 * sees the same ones.
 */
public class ApiUrls {

    /**
     * Every domain-based host below copies this value at class initialization, so reassigning
     * domain at runtime does not change appBaseUrl, apiHost, h5Host or any endpoint built from
     * them.
     */
    public static String domain = "shop.example";

    /**
     * Java rejects reading a static field by simple name in an initializer above its declaration,
     * so this line must stay above every endpoint that starts with appBaseUrl.
     */
    public static String appBaseUrl = "https://app." + domain;

    /**
     * Starts at 0 and is static and writable, so one count is shared by every caller in the
     * process until someone resets it.
     */
    public static int retryCount = 0;
    /**
     * All three are static ints with no initializer, so each reads 0 until some caller assigns it.
     */
    public static int enterpriseLevel, cityLevel, channelLevel;
    /**
     * Paging state shared across screens; like the level fields, pageIndex and pageCount begin at
     * 0 and hold whatever the last writer stored.
     */
    public static int pageIndex;
    public static int pageCount;

    //    老接口  公有域名
    public static String appHost = "https://app." + domain;
    /**
     * Holds the same text as appHost and appBaseUrl, but each field is initialized on its own, so
     * assigning one of them leaves the other two unchanged.
     */
    public static String wapHost = "https://app." + domain;
    //    新接口  公有域名
    public static String apiHost = "https://api." + domain;

    //     h5  公有域名
    public static String h5Host = "https://h5." + domain;

    //    同程购票  公有域名
    public static String lyMobileHost = "https://m.ly.com/";

    //    滴滴出行
    public static String taxiHost = "https://common.diditaxi.com.cn/general/webEntry?wx=true&bizid=257&channel=70365";

    /**
     * Unlike the domain-based hosts, this address is fixed and ends with a slash, so a path
     * appended to it should not begin with one or the result will contain a double slash.
     */
    public static String statHost = "https://st.czb365.com/";

    /**
     * Built as apiHost plus a path, so it reaches the api subdomain with the new URL form, not the
     * app.php query form used by the legacy endpoints.
     */
    public static String productListUrl = apiHost + "/Main/GetProduct_ListForZqID";//产品列表（分专区通用列表）
    //    h5  商品详情
    public static String productDetailUrl = h5Host + "/app/product/productDetails.html?proNo=";
    /**
     * Ends with an open type= parameter, so the caller appends the value, e.g. specialUrl + "3"
     * gives the zhuanqu.html page with type=3; productDetailUrl above works the same way with
     * proNo=.
     */
    public static String specialUrl = h5Host + "/app/zhuanqu.html?type=";//专区
    /**
     * This entry and the next take no parameters and are complete page addresses on the h5 host.
     */
    public static String addShopUrl = h5Host + "/app/seller/addShop.html";//我要开店
    public static String howToDoUrl = h5Host + "/app/howToDo.html";//如何做单

    //    超級搜尋
    public static String superSearchHost = PrefsUtils.getString(AppContext.getContext(), "v_s", "").equals("") ? "http://apis.vephp.com" : PrefsUtils.getString(AppContext.getContext(), "v_s", "");

    //    导购
    public static String productSearchHost = PrefsUtils.getString(AppContext.getContext(), "v_c", "").equals("") ? "http://api.vephp.com" : PrefsUtils.getString(AppContext.getContext(), "v_c", "");

    //获取顶级分类列表
    public static final String topCatListUrl = appBaseUrl + "/app.php?c=TaobaoCat&a=getTopCatList";
    //根据父级ID获取子分类列表
    public static final String subCatListUrl = appBaseUrl + "/app.php?c=TaobaoCat&a=getSubListByParent";
    //获取淘宝客参数转换后的商品列表
    public static final String tbkListUrl = appBaseUrl + "/app.php?c=Tbk&a=getTbkList";
    /**
     * Same Tbk controller as tbkListUrl, with action getTbkList_new; tbkListNewV2Url further down
     * holds exactly this string too.
     */
    public static final String tbkListNewUrl = appBaseUrl + "/app.php?c=Tbk&a=getTbkList_new";
    //排行榜
    public static final String tbkTopListUrl = appBaseUrl + "/app.php?c=Tbk&a=getTopList";
    //获取商品信息
    public static final String goodsMsgUrl = appBaseUrl + "/app.php?c=Tbk&a=getGoodsMsg";
    //获取商品淘口令
    public static final String createTpwdUrl = appBaseUrl + "/app.php?c=Tbk&a=createTpwd";
    //获取好单库销量排行商品列表
    public static String haodankuSalesListUrl = appBaseUrl + "/app.php?c=Haodanku&a=getSalesList";
    //搜索淘口令
    public static final String searchTklUrl = appBaseUrl + "/app.php?c=Tbk&a=searchTkl";

    /**
     * Holds the same string as searchTklUrl, so both names reach the same searchTkl action.
     */
    public static final String searchTklAltUrl = appBaseUrl + "/app.php?c=Tbk&a=searchTkl";

    //注册
    public static final String registerUrl = appBaseUrl + "/app.php?c=UserAccount&a=register";
    //发送注册短信
    public static final String sendRegisterSmsUrl = appBaseUrl + "/app.php?c=Sms&a=sendUserRegister";
    //登录
    public static final String loginUrl = appBaseUrl + "/app.php?c=UserAccount&a=login";
    //发送找回密码短信
    public static final String sendFindPwdSmsUrl = appBaseUrl + "/app.php?c=Sms&a=sendUserFindpwd";
    //通过手机找回密码
    public static final String findPwdByPhoneUrl = appBaseUrl + "/app.php?c=UserAccount&a=findPwdByPhone";
    //退出登录
    public static final String logoutUrl = appBaseUrl + "/app.php?c=User&a=loginout";
    //修改密码
    public static final String changePwdUrl = appBaseUrl + "/app.php?c=User&a=changePwd";
    //授权登录
    public static final String loginOauthUrl = appBaseUrl + "/app.php?c=UserAccount&a=loginOauth";
    //获取文章列表
    public static final String articleListUrl = appBaseUrl + "/app.php?c=Article&a=getArticleList";
    //获取文章信息
    public static final String articleMsgUrl = appBaseUrl + "/app.php?c=Article&a=getArticleMsg";
    //获取商品收藏列表
    public static final String collectListUrl = appBaseUrl + "/app.php?c=GoodsCollect&a=getCollectList";
    //判断商品是否被收藏
    public static final String isCollectUrl = appBaseUrl + "/app.php?c=GoodsCollect&a=is_collect";
    //好单库单品接口
    public static final String haodankuGoodsListUrl = appBaseUrl + "/app.php?c=Haodanku&a=getGoodsList";
    /**
     * Shares the Haodanku controller with haodankuGoodsListUrl and changes only the action,
     * getItemList instead of getGoodsList.
     */
    public static final String haodankuItemListUrl = appBaseUrl + "/app.php?c=Haodanku&a=getItemList";
    //收藏商品
    public static final String collectUrl = appBaseUrl + "/app.php?c=GoodsCollect&a=collect";
    //超级搜索
    public static final String haodankuSuperSearchUrl = appBaseUrl + "/app.php?c=Haodanku&a=supersearch";
    //取消收藏
    public static final String cancelCollectUrl = appBaseUrl + "/app.php?c=GoodsCollect&a=cancelCollect";

    //    无券商品
    public static final String freeGoodsListUrl = appBaseUrl + "/app.php?c=Tbk&a=getFreeGoodsList";
    //    文章版本号
    public static final String articleVersionUrl = appBaseUrl + "/app.php?c=Article&a=version";
    //    申请淘宝订单
    public static final String orderApplyUrl = appBaseUrl + "/app.php?c=TaobaoOrder&a=apply";
    //    获取淘宝订单列表
    public static final String orderListUrl = appBaseUrl + "/app.php?c=TaobaoOrder&a=getOrderList";
    /**
     * Differs from orderListUrl only in the a parameter, getOrderList_new instead of getOrderList,
     * on the same TaobaoOrder controller.
     */
    public static final String orderListNewUrl = appBaseUrl + "/app.php?c=TaobaoOrder&a=getOrderList_new";
    //    获取用户信息
    public static final String userMsgUrl = appBaseUrl + "/app.php?c=User&a=getUserMsg";
    //    修改用户头像
    public static final String editAvatarUrl = appBaseUrl + "/app.php?c=User&a=editUserAvatar";
    //    修改用户信息
    public static final String editUserMsgUrl = appBaseUrl + "/app.php?c=User&a=editUserMsg";
    //    获取余额记录
    public static final String balanceRecordUrl = appBaseUrl + "/app.php?c=UserBalanceRecord&a=getBalanceRecord";
    //    申请提现
    public static final String drawApplyUrl = appBaseUrl + "/app.php?c=UserDrawApply&a=draw";
    //    获取热搜榜
    public static final String hotSearchUrl = appBaseUrl + "/app.php?c=Tbk&a=getHotSearch";
    /**
     * Same string as tbkListNewUrl, so both fields send requests to the same action.
     */
    public static final String tbkListNewV2Url = appBaseUrl + "/app.php?c=Tbk&a=getTbkList_new";
    //    查询是否绑定了淘宝
    public static final String whetherBindingTaobaoUrl = appBaseUrl + "/app.php?c=User&a=whetherBindingTaobao";
    //    绑定淘宝
    public static final String bindingTaobaoUrl = appBaseUrl + "/app.php?c=User&a=bindingTaobao";
    //    会员组费用信息
    public static final String teamFeeUrl = appBaseUrl + "/app.php?c=UserGroup&a=getFee";
    //    升级会员组
    public static final String groupUpgradeUrl = appBaseUrl + "/app.php?c=UserGroup&a=upgrade";
    //    获取团队列表
    public static final String teamListUrl = appBaseUrl + "/app.php?c=User&a=getTeamList";
    //    获取广告情况
    public static final String bannerListUrl = appBaseUrl + "/app.php?c=Banner&a=getBannerList";
    /**
     * Sibling of bannerListUrl on the same Banner controller, calling getBannerMsg instead of
     * getBannerList.
     */
    public static final String bannerMsgUrl = appBaseUrl + "/app.php?c=Banner&a=getBannerMsg";
    //    9.9商品列表
    public static final String get99ListUrl = appBaseUrl + "/app.php?c=Tbk&a=get99List";
    //    超级搜索优惠券
    public static final String superCouponUrl = superSearchHost + "/super?vekey=YOUR_VEKEY&start_price=1&end_price=10&sort=total_sales_des&pagesize=6&coupon=1&freeship=1";
    //    佣金
    public static final String commissionRateUrl = appBaseUrl + "/app.php?c=User&a=getCommissionRate";
    //    爆款
    public static final String productsSalesUrl = productSearchHost + "/products?vekey=YOUR_VEKEY&sort=total_sales_des&pagesize=6";
    //    按佣金比例排序
    public static final String productsTkRateUrl = productSearchHost + "/products?vekey=YOUR_VEKEY&sort=tk_rate_des&pagesize=6";
    //    超级搜索
    public static final String superParaUrl = superSearchHost + "/super?vekey=YOUR_VEKEY&para=";
    //    大额优惠券
    public static final String productsCouponUrl = productSearchHost + "/products?vekey=YOUR_VEKEY&sort=coupon_des&pagesize=6";
    //    淘抢购聚划算商品
    public static final String tqgJuUrl = appBaseUrl + "/app.php?c=Tbk&a=getTqgJu";
    //    圈子商品列表
    public static final String bbsGoodsListUrl = appBaseUrl + "/app.php?c=BbsArticle&a=getGoodsList";
    /**
     * Same string as bbsGoodsListUrl; both reach the BbsArticle getGoodsList action.
     */
    public static final String bbsGoodsListAltUrl = appBaseUrl + "/app.php?c=BbsArticle&a=getGoodsList";
    //    圈子文章列表
    public static final String bbsArticleListUrl = appBaseUrl + "/app.php?c=BbsArticle&a=getArticleList";
    //    圈子 转发后刷新转发数量
    public static final String bbsUpdateShareNumUrl = appBaseUrl + "/app.php?c=BbsArticle&a=updateShareNum";
    //    京东顶级分类
    public static final String jingdongTopCatUrl = appBaseUrl + "/app.php?c=JingdongCat&a=getTopCatList";
    //    检查授权用户是否已经注册
    public static final String checkRegisterOauthUrl = appBaseUrl + "/app.php?c=UserAccount&a=checkRegisterOauth";
    //    如果更换手机号给老手机发送短信
    public static final String sendChangeBandCodeUrl = appBaseUrl + "/app.php?c=User&a=sendChangeBandCode";
    //    如果更换手机号给新手机发送短信
    public static final String sendChangeBandingSmsUrl = appBaseUrl + "/app.php?c=Sms&a=sendChangeBanding";
    //    发送短信
    public static final String smsSendUrl = appBaseUrl + "/app.php?c=Sms&a=send";
    //    更换绑定手机号
    public static final String changeBandingPhoneUrl = appBaseUrl + "/app.php?c=User&a=changeBandingPhone";
    //    验证码校验
    public static final String smsCheckCodeUrl = appBaseUrl + "/app.php?c=Sms&a=checkCode";
    //    拼多多顶级分类
    public static final String pddTopCatUrl = appBaseUrl + "/app.php?c=Pdd&a=getTopCatList";
    //    拼多多商品详情
    public static final String pddGoodsDetailUrl = appBaseUrl + "/app.php?c=Pdd&a=getGoodsDetail";
    //    余额分类统计
    public static final String balanceStatistics2Url = appBaseUrl + "/app.php?c=UserBalanceRecord&a=statistics2";
    //    在线消息
    public static final String messageOnlineUrl = appBaseUrl + "/app.php?c=Message&a=online";
    //    拼多多获取订单列表
    public static final String pddOrderListUrl = appBaseUrl + "/app.php?c=PddOrder&a=getOrderList";
    //    余额分类记录
    public static final String balanceRecord2Url = appBaseUrl + "/app.php?c=UserBalanceRecord&a=getBalanceRecord2";
    //    用户余额总统计
    public static final String balanceStatisticsUrl = appBaseUrl + "/app.php?c=UserBalanceRecord&a=statistics";
    //    用户团队统计
    public static final String teamStatisticsUrl = appBaseUrl + "/app.php?c=User&a=getTeamStatistics";
    //    拼团列表
    public static final String pintuanUrl = productSearchHost + "/pintuan?vekey=YOUR_VEKEY&pid=YOUR_PID&page_size=10";
    //    发送提现信息修改验证码
    public static final String sendAlipayCodeUrl = appBaseUrl + "/app.php?c=UserDrawApply&a=sendAlipayCode";
    //    修改提现信息
    public static final String changeAlipayUrl = appBaseUrl + "/app.php?c=UserDrawApply&a=changeAlipay";
    /**
     * Follows the same pattern as orderListUrl and pddOrderListUrl: the a action is identical and
     * only the controller named in c differs.
     */
    public static final String jingdongOrderListUrl = appBaseUrl + "/app.php?c=JingdongOrder&a=getOrderList";
    //京东 收藏商品
    public static final String jingdongCollectUrl = appBaseUrl + "/app.php?c=JingdongCollect&a=collect";
    //京东 取消收藏
    public static final String jingdongCancelCollectUrl = appBaseUrl + "/app.php?c=JingdongCollect&a=cancelCollect";
    //京东 获取商品收藏列表
    public static final String jingdongCollectListUrl = appBaseUrl + "/app.php?c=JingdongCollect&a=getCollectList";
    //京东 判断商品是否被收藏
    public static final String jingdongIsCollectUrl = appBaseUrl + "/app.php?c=JingdongCollect&a=is_collect";

    //拼多多 收藏商品
    public static final String pddCollectUrl = appBaseUrl + "/app.php?c=PddCollect&a=collect";
    //拼多多 取消收藏
    public static final String pddCancelCollectUrl = appBaseUrl + "/app.php?c=PddCollect&a=cancelCollect";
    //拼多多 获取商品收藏列表
    public static final String pddCollectListUrl = appBaseUrl + "/app.php?c=PddCollect&a=getCollectList";
    //拼多多 判断商品是否被收藏
    public static final String pddIsCollectUrl = appBaseUrl + "/app.php?c=PddCollect&a=is_collect";
    //提现统计
    public static final String drawStatisticsUrl = appBaseUrl + "/app.php?c=UserBalanceRecord&a=drawStatistics";
    //获取服务
    public static final String serviceUrl = appBaseUrl + "/app.php?c=User&a=getService";
    //    解除taobao绑定
    public static final String unbindTaobaoUrl = appBaseUrl + "/app.php?c=User&a=unbindTaobao";
    //    团队余额统计
    public static final String teamBalanceStatisticsUrl = appBaseUrl + "/app.php?c=UserBalanceRecord&a=teamStatistics";
    //    购物节分享数据
    public static final String newYearFestivalMsgUrl = appBaseUrl + "/app.php?c=TbActivity&a=getNewYearShoppingFestivalMsg";
    //    福利节领取
    public static final String receiveBonusUrl = appBaseUrl + "/app.php?c=UserBalanceRecord&a=receiveBonus";
    //签到信息
    public static final String continuousDayUrl = appBaseUrl + "/app.php?c=UserSign&a=getContinuousDay";
    /**
     * Second of three UserSign actions, next to getContinuousDay above and the sign-in action on
     * the next line.
     */
    public static final String signRecordUrl = appBaseUrl + "/app.php?c=UserSign&a=getSignRecord";
    /**
     * The a value is sent exactly as spelled here, so it must match the action name the server's
     * UserSign controller accepts.
     */
    public static final String signinUrl = appBaseUrl + "/app.php?c=UserSign&a=singin";
//    淘宝 爆款接口
    public static final String hotGoodsListUrl = appBaseUrl + "/app.php?c=Tbk&a=getHotGoodsList";

    //    是否已领取福利
    public static final String isReceiveBonusUrl = appBaseUrl + "/app.php?c=UserBalanceRecord&a=isReceiveBonus";
    /**
     * Same string as hotGoodsListUrl declared just above, so both names call the same
     * getHotGoodsList action.
     */
    public static final String hotGoodsListAltUrl = appBaseUrl + "/app.php?c=Tbk&a=getHotGoodsList";
    //    绑定推广位
    public static final String bindingTbRidUrl = appBaseUrl + "/app.php?c=User&a=bindingTbRid";
    //    解绑推广位
    public static final String unbindTbRidUrl = appBaseUrl + "/app.php?c=User&a=unbindTbRid";
    //    查询是否绑定了推广位
    public static final String whetherBindingTbRidUrl = appBaseUrl + "/app.php?c=User&a=whetherBindingTbRid";
    /**
     * Posts to the Diy controller's set action on the legacy host, using the same c and a query
     * form as the entries above.
     */
    public static final String diySetUrl = appBaseUrl + "/app.php?c=Diy&a=set";
    /**
     * Another Tbk action on the legacy app.php host, built like tbkListUrl with only the a value
     * changed.
     */
    public static final String goodsSmokeUrl = appBaseUrl + "/app.php?c=Tbk&a=getGoodsSmoke";

    //    新接口
//    登陆验证码
    public static final String loginVerifyUrl = apiHost + "/Home/GetLoginVerify";
    /**
     * From here on each endpoint is apiHost plus a /Controller/Action path: user, area and login
     * actions sit under Main, account bindings and commission under Tbk, and only the login code
     * sits under Home.
     */
    public static final String areaListUrl = apiHost + "/Main/GetUser_AreaList";
    public static final String userLoginUrl = apiHost + "/Main/GetUser_Login";
    public static final String isRegNewUrl = apiHost + "/Main/GetUser_IsRegNew";
    public static final String sendMessageCodeUrl = apiHost + "/Main/GetUser_SendMessageCode";
    /**
     * Path-based Tbk endpoint on the api host, kept apart from bindingTaobaoUrl, which posts to
     * the User controller on the legacy app host.
     */
    public static final String taobaoBuildUrl = apiHost + "/Tbk/Tbk_UserBuildTaobao";
    public static final String ridBuildUrl = apiHost + "/Tbk/Tbk_UserBuildRid";
    /**
     * Distinct from commissionRateUrl, which calls getCommissionRate on the legacy host's User
     * controller; this one is a Tbk path on apiHost.
     */
    public static final String commissionRateApiUrl = apiHost + "/Tbk/Tbk_UserCommissionRate";
    public static final String userMainUrl = apiHost + "/Main/GetUser_UserMain";
    /**
     * Like the other Main actions here, it is a fixed path with no query string, so any parameters
     * must go in the request itself.
     */
    public static final String isLoginUrl = apiHost + "/Main/GetUser_IsLogin";
}
