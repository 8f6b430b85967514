/*
 * Central table of string keys and a few numbers shared across the app. The string values work as
 * storage keys: AppApplication passes APP_NAME, WECHAT_ID, Tenant_Code and others to SPUtils.put,
 * so changing a value here means data saved under the old value is no longer found under the new
 * key. Zafix_Auth, whose comment marks it for request headers, and Tenant_Code hold hyphenated
 * values that differ from their names, and COUPON's value also differs from its name. The ints are
 * a default image width and height of 300 and three status codes, 0, 1 and 2, for applying,
 * approved and rejected.
 */
package com.example.zzproduct.app;

/**
 * Holds only static final fields initialised with literals, so each one is a compile-time constant
 * that Java copies into the classes using it; a changed value reaches those classes only after
 * they are recompiled.
 */
public class Constant {
    /**
     * 判断登录状态
     */
    public static final String  IS_LOGIN = "";
    /**
     * 首次登录
     */
    public static final String IS_FIRST_IN = "IS_FIRST_IN";
    /**
     * app的code（唯一标识）
     */
    public static final String APP_CODE = "APP_CODE";
    /**
     * app名称
     */
    public static final String APP_NAME = "APP_NAME";
    /**
     * app对应的logo
     */
    public static final String APP_LOGO = "APP_LOGO";
    /**
     * 公司名称
     */
    public static final String COMPANY_NAME = "COMPANY_NAME";
    /**
     * 登录账号
     */
    public static final String ACCOUNT = "ACCOUNT";
    /**
     * 用户phone
     */
    public static final String LOGIN_PHONE = "LOGIN_PHONE";
    /**
     * 头像
     */
    public static final String AVATAR = "AVATAR";
    /**
     * 版本号
     */
    public static final String EDITION_SERIAL_CODE = "EDITION_SERIAL_CODE";
    /**
     *  是否是第一次使用
     */
    public static final String IS_FIRST = "IS_FIRST";
    /**
     *  获取用户权限
     */
    public static final String ENTIRE = "ENTIRE";
    /**
     *  获取微信id
     */
    public static final String WECHAT_ID = "WECHAT_ID";
    /**
     *  获取微信分享id
     */
    public static final String WECHAT_SHARE_ID = "WECHAT_SHARE_ID";
    /**
     *  获取支付宝id
     */
    public static final String ALIPAY_ID = "ALIPAY_ID";

    /**
     * 外部连接
     */
    public static final String EXTERNAL_LINKS = "EXTERNAL_LINKS";
    /**
     * 订单
     */
    public static final String ORDER = "ORDER";
    /**
     * 资讯
     */
    public static final String NEWS = "NEWS";
    /**
     * 优惠券
     */
    public static final String COUPON = "COUPON_PAGE";
    /**
     * 扩展订单
     */
    public static final String EXTEND_ORDER_PAGE = "EXTEND_ORDER_PAGE";
    /**
     * 工人
     */
    public static final String WORKER_NAME = "WORKER_NAME";
    /**
     * 报价管理
     */
    public static final String SIMPLE = "SIMPLE";
    /**
     * 销售订单
     */
    public static final String SALE_ORDER = "SALE_ORDER";
    /**
     * 设计方案
     */
    public static final String DESIGN_LIST = "DESIGN_LIST";
    /**
     * 方案详情
     */
    public static final String DESIGN_DETAIL = "DESIGN_DETAIL";
    /**
     * 钱包页面
     */
    public static final String WALLET_PAGE = "WALLET_PAGE";
    /**
     * 总佣金
     */
    public static final String PEAS_PAGE = "PEAS_PAGE";
    /**
     * 分销员页面
     */
    public static final String SALESMAN_PAGE = "SALESMAN_PAGE";
    /**
     * 自动推送资讯
     */
    public static final String AUTO_PUSH_NEWS = "AUTO_PUSH_NEWS";
    /**
     * 手机号是否有地址
     */
    public static final String IS_ADDRESS = "IS_ADDRESS";



    /**
     * 自动推送升级消息
     */
    public static final String AUTO_PUSH_APPVERSION = "AUTO_PUSH_APPVERSION";

    /**
     * 刷新token
     */
    public static final String Refresh_Auth = "Refresh_Auth";


    /**
     * 是否是VIP用户
     */
    public static final String HAS_VIP = "HAS_VIP";
    /**
     * 请求token返回时间
     */
    public static final String EXPIRES_IN = "EXPIRES_IN";

    /**
     * 最后更新时间
     */
    public static final String UPDATE_AFTER = "UPDATE_AFTER";
    /**
     * 请求头校验
     */
    public static final String Zafix_Auth = "Zafix-Auth";
    /**
     * 租户code
     */
    public static final String Tenant_Code = "Tenant-Code";
    /**
     * 分销ID
     */
    public static final String SALERMAN_ID = "SALERMAN_ID";
    /**
     * 用户id
     */
    public static final String USER_ID = "USER_ID";
    /**
     * 工人id
     */
    public static final String WORKER_ID = "WORKER_ID";
    /**
     * 公司电话（客服）
     */
    public static final String SERVICE_PHONE = "SERVICE_PHONE";
    /**
     * 公司微信（客服）
     */
    public static final String SERVICE_WEBCHAT = "SERVICE_WEBCHAT";
    /**
     * 下载链接
     */
    public static final String DOWNLOAD_LINE = "DOWNLOAD_LINE";
    /**
     * 微信小程序
     */
    public static final String MINI_ID = "MINI_ID";

    /**
     * 进店启动图
     */
    public static final String START_PIC = "START_PIC";

    /**
     * 登录启动图
     */
    public static final String WELCOME_PIC = "WELCOME_PIC";

    /**
     * 导航页样式
     */
    public static final String NAVIGATION_TEMPLATE_ONE = "NAVIGATION_TEMPLATE_ONE";
    /**
     * 分类样式1
     */
    public static final String CATEGORY_TEMPLATE_ONE = "CATEGORY_TEMPLATE_ONE";
    /**
     * 商品详情样式1
     */
    public static final String PRODUCT_TEMPLATE_ONE = "PRODUCT_TEMPLATE_ONE";
    /**
     * 商品详情样式2
     */
    public static final String PRODUCT_TEMPLATE_TWO = "PRODUCT_TEMPLATE_TWO";
    /**
     * 商品详情样式3
     */
    public static final String PRODUCT_TEMPLATE_THREE = "PRODUCT_TEMPLATE_THREE";
    /**
     * 商品详情
     */
    public static final String PRODUCT_DETAIL = "PRODUCT_DETAIL";
    /**
     * 广告样式1
     */
    public static final String ADVERT_TEMPLATE_ONE = "ADVERT_TEMPLATE_ONE";
    /**
     * 广告样式2
     */
    public static final String ADVERT_TEMPLATE_TWO = "ADVERT_TEMPLATE_TWO";
    /**
     * 广告样式3
     */
    public static final String ADVERT_TEMPLATE_THREE = "ADVERT_TEMPLATE_THREE";
    /**
     * 广告样式4
     */
    public static final String ADVERT_TEMPLATE_FOUR = "ADVERT_TEMPLATE_FOUR";
    /**
     * 广告样式5
     */
    public static final String ADVERT_TEMPLATE_FIVE = "ADVERT_TEMPLATE_FIVE";
    /**
     * 广告样式6
     */
    public static final String ADVERT_TEMPLATE_SIX = "ADVERT_TEMPLATE_SIX";
    /**
     * 广告样式7
     */
    public static final String ADVERT_TEMPLATE_SEVEN = "ADVERT_TEMPLATE_SEVEN";
    /**
     * 广告样式8
     */
    public static final String ADVERT_TEMPLATE_EIGHT = "ADVERT_TEMPLATE_EIGHT";

    /**
     * 促销样式1
     */
    public static final String PROMOTION_TEMPLATE_ONE = "PROMOTION_TEMPLATE_ONE";
    /**
     * 上次登录app版本名称
     */
    public static final String LINE_NAME= "LINE_NAME";
    /**
     * 上次登录app版本号
     */
    public static final String UPDATE_CODE= "UPDATE_CODE";

    /**
     * 通用默认加载图片宽度
     */
    public static final int DEFAULT_IMAGE_WIDTH = 300;
    /**
     * 通用默认加载图片高度
     */
    public static final int DEFAULT_IMAGE_HEIGHT = 300;
    /**
     * 推送新闻
     */
    public static final String PUSH_APPMESSAGE_NEWS = "PUSH_APPMESSAGE_NEWS";
    /**
     * 提示申请中
     */
    public static final int  ACTIVITY_0= 0;
    /**
     * 申请通过
     */
    public static final int  ACTIVITY_1= 1;
    /**
     * 申请未通过
     */
    public static final int  ACTIVITY_2= 2;
    /**
     * 真实用户名
     */
    public static final String REAL_NAME = "REAL_NAME";
    /**
     * 充值
     */
    public static final String RECHARGE = "RECHARGE";
}
