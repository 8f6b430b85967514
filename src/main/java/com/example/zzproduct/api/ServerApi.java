/*
 * Holds the app's request endpoints as string constants and nothing else: no method here reads or
 * combines them. Paths that begin with "/zwx-" are relative and grouped by their first segment
 * (auth, system, user, product, order, payment, marketing, message, resource and others), so a
 * base host has to be put in front of them wherever a request is sent. Paths that end in "/", such
 * as the detail, confirm and express paths, leave the last segment open for an identifier to be
 * appended. BANK_ICON_URL is a format string whose single %s is filled in, for example through
 * String.format, and the three "pages/...?id=" values are page paths that take an id appended
 * after the "=". A few entries are complete absolute addresses and are used as they stand.
 */
package com.example.zzproduct.api;

//服务器接口
public class ServerApi {

    //qrcode
    public static final String QT_URL = "http://qr.liantu.com/api.php?";
    //登录
    public static final String login = "/zwx-auth/oauth/token";
    //获取系统版本
    public static final String newest = "/zwx-system/edition/newest";
    //获取上传token
    public static final String upload = "/zwx-resource/oss/grantToken";
    //广告列表查询
    public static final String advert = "/zwx-marketing/column/app/advert";
    //广告获取
    public static final String app_get = "/zwx-marketing/advertising/app/get";
    //app商品列表分页查询
    public static final String product_page = "/zwx-marketing/column/product/page";
    //小程序订单详情
    public static final String bizminiorder_detail = "/zwx-order/bizminiorder/detail/";
    //字典查询
    public static final String dictionary = "/zwx-system/dict/dictionary";
    //打印机测试
    public static final String printfTest = "/zwx-system/printferManagement/printfTest";
    //打印订单
    public static final String printfOrder = "/zwx-system/printferManagement/printfOrder";
    //获取全部商品分类列表信息
    public static final String productcategory_tree = "/zwx-product/productcategory/tree";
    //商品分类详情
    public static final String productcategory_detail = "/zwx-product/productcategory/detail/";
    //商品详情
    public static final String priduct_info = "/zwx-product/productinfo/purchase/detail/";
    //分页查询商品信息（带详情）（C端）-商品列表
    public static final String purchase_page = "/zwx-product/productinfo/purchase/page";
    //获取小程序码
    public static final String mini_getQr = "/zwx-product/wxQrScene/getQr";
    //小程序商品详情
    public static final String mini_appDetail = "/zwx-product/productinfo/mini/appDetail/";
    //通过店铺获取分销商id
    public static final String getDistributorIdByStore = "/zwx-user/sysDistributorAccount/getDistributorIdByStore";

    //打印机列表
    public static final String getPrintferList = "/zwx-system/printferManagement/getPrintferList";
    //删除打印机
    public static final String deletePrintfer = "/zwx-system/printferManagement/deletePrintfer";
    //保存或更新打印机
    public static final String saveOrUpdate = "/zwx-system/printferManagement/saveOrUpdate";
    //扫码绑定打印机
    public static final String qrCodeBind = "/zwx-system/printferManagement/qrCodeBind";
    //获取报价管理-推广经费
    public static final String getSalesmanExtension = "/zwx-system/sysSalesmanSetting/getSalesmanExtension";
    //注册接口
    public static final String registerSendValidation = "/zwx-user/store/registerSendValidation";
    //店铺注册
    public static final String storeSendValidation = "/zwx-user/store/storeSendValidation";
    /**
     * Store-creation path in the same /zwx-user/store group as the registration and store
     * validation paths just above; unlike the detail paths that end in "/", it is complete as
     * written.
     */
    public static final String createStore = "/zwx-user/store/createStore";
    //店铺详情
    public static final String storeDetail = "/zwx-user/store/storeDetail";
    //更新店铺信息
    public static final String updateStoreInfo = "/zwx-user/store/updateStoreInfo";
    //我的信息
    public static final String info_my = "/zwx-user/info/my";
    //忘记密码orpaypassword
    public static final String forgetPassword = "/zwx-user/store/forgetPassword";
    //检查支付密码
    public static final String checkPayPassword = "/zwx-user/store/checkPayPassword";
    //验证码验证
    public static final String checkValidationCode = "/zwx-message/sms/checkValidationCode";
    //注销店铺
    public static final String updateCancellationStatus = "/zwx-user/store/updateCancellationStatus";
    //检查是否有支付密码
    public static final String payPasswordExit = "/zwx-user/store/payPasswordExit";
    //登录验证码
    public static final String sendValidationCode = "/zwx-message/sms/sendValidationCode";
    //改变登录密码或者支付密码
    public static final String updatePasswordOrPayPassword = "/zwx-user/store/updatePasswordOrPayPassword";
    //通过商品二级分类获取属性参数
    public static final String selectSearchKeyValByCategoryId = "/zwx-product/productpropkeytemplate/selectSearchKeyValByCategoryId";
    //添加修改共享商品
    public static final String self_product_info_save = "/zwx-product/productinfo/self/save";
    //获取分销商id
    public static final String getSalesmanByIdApp = "/zwx-user/sysSalesmanManage/getSalesmanByIdApp";
    //新增收件人
    public static final String bizuseraddress_save = "/zwx-order/bizuseraddress/save";
    //获取通过店铺id
    public static final String getBelongSalesmanApp = "/zwx-user/sysSalesmanManage/getBelongSalesmanApp";
    //获取分销商集团审核条件
    public static final String getSalesmanBelongStoreApp = "/zwx-user/sysSalesmanManage/getSalesmanBelongStoreApp";
    //获取分销商集团申请提交
    public static final String reRegisteredStoreCreateSalesmanApp = "/zwx-user/sysSalesmanManage/reRegisteredStoreCreateSalesmanApp";
    //获取分销商集团申请规则
    public static final String getRecruitSalesmanRuleApp = "/zwx-system/sysSalesmanSetting/getRecruitSalesmanRuleApp";
    //分销规则
    public static final String rule_cash_store = "/zwx-system/syspropertys/detail/rule_cash_store";
    //分销商提交
    public static final String registeredStoreCreateSalesmanApp = "/zwx-user/sysSalesmanManage/registeredStoreCreateSalesmanApp";
    //获取共享商品属性关联参数
    public static final String self_product_property_parameter = "/zwx-product/productpropkeytemplate/selectValidKeyValByCategoryId";
    //共享商品列表
    public static final String self_product_info = "/zwx-product/productinfo/self/page";
    //删除共享商品
    public static final String self_product_update = "/zwx-product/productinfo/self/updateState";
    //获取子分销
    public static final String sub_setting_id = "/zwx-user/sysDistributorStoreCommission/getStoreCommissionApp";
    //编辑子分销
    public static final String saveOrUpdateStoreCommissionApp = "/zwx-user/sysDistributorStoreCommission/saveOrUpdateStoreCommissionApp";
    //推广二维码
    public static final String share_mini_shop = "pages/Product/Detail/index?id=";
    //3d设计二维码
    public static final String share_3d_design = "pages/DesignScheme/Detail/index?id=";
    //优惠卷分享
    public static final String coupont_share = "pages/Coupon/Detail/index?id=";

    //获取共享商品详情
    public static final String self_product_info_details = "/zwx-product/productinfo/self/detail/";
    //获取共享商品分类（自动联想）
    public static final String self_product_auto_select = "/zwx-product/productpropkeytemplate/autoSelect";
    //获取共享商品品牌
    public static final String self_product_brand_list = "/zwx-product/productbrand/list";
    //获取共享商品分类(树)
    public static final String self_product_charge_tree = "/zwx-product/charge/tree";
    //获取银行图片
    public static final String BANK_ICON_URL = "http://icons.shop-assets.example/bankIcon/%s@3x.png";
    //用户协议
    public static final String user_services_protocol = "https://static.shop-docs.example/web/user-services-protocol.html";
    //隐私协议
    public static final String user_privacy_policy = "https://static.shop-docs.example/web/user-privacy-policy.html";
    //分佣规则
    public static final String worker_url = "https://h5.shop-docs.example/agentRegister";

    //营销帮获取分类树和风格
    public static final String treeAndStyle = "/zwx-marketing/marketingcategory/treeAndStyle";
    //营销帮获取分类树和风格
    public static final String new_treeAndStyle = "/zwx-marketing/marketingcategory/newTreeAndStyle";
    //营销分类树
    public static final String tree = "/zwx-marketing/marketingcategory/tree";
    //加入购物车
    public static final String add_shopcard = "/zwx-product/shoppingcart/submit";
    //清空购物车
    public static final String shoppingcart_clear = "/zwx-product/shoppingcart/clear";
    //购物车数量
    public static final String shoppingcart_count = "/zwx-product/shoppingcart/count";
    //我的购物车
    public static final String shoppingcart_mylist = "/zwx-product/shoppingcart/mylist";
    //删除购物车商品
    public static final String shoppingcart_remove = "/zwx-product/shoppingcart/remove";
    //购物车结算
    public static final String shoppingcart_settle = "/zwx-product/shoppingcart/settle";
    //删除优惠卷
    public static final String coupon_remove = "/zwx-marketing/coupon/remove";
    //优惠卷列表
    public static final String coupon_pageApp = "/zwx-marketing/coupon/pageApp";
    //优惠卷详情
    public static final String coupon_detailApp = "/zwx-marketing/coupon/detailApp";
    //停用优惠卷
    public static final String coupon_stop = "/zwx-marketing/coupon/stop";
    //查询已领取
    public static final String couponrecord_my = "/zwx-marketing/couponrecord/my";
    //活动详情
    public static final String select_activity_detail = "/zwx-marketing/groupPurchase/app/selectActivityDetail";
    //领券中心
    public static final String getCouponCentre = "/zwx-marketing/coupon/getCouponCentre";
    //查询已领取列表
    public static final String getCentreExt = "/zwx-marketing/coupon/getCentreExt";
    //领取优惠卷
    public static final String coupon_get = "/zwx-marketing/coupon/get";
    //领取优惠卷（扩展）
    public static final String coupon_getExt = "/zwx-marketing/coupon/getExt";
    //通过商品获取优惠卷
    public static final String getCouponsByProductInfoId = "/zwx-marketing/coupon/getCouponsByProductInfoId";
    //优惠卷编辑
    public static final String coupon_saveApp = "/zwx-marketing/coupon/saveApp";
    //获取可用优惠券
    public static final String apprisePurchase = "/zwx-marketing/couponrecord/apprisePurchase";

    //消息相关
    //消息详情
    public static final String message_detail = "/zwx-message/news/detail";
    //消息列表
    public static final String message_page = "/zwx-message/message/page";
    //消息已读
    public static final String message_read = "/zwx-message/message/read";
    //未读消息数量
    public static final String message_unread = "/zwx-message/message/countUnRead";
    //推送设备注册
    public static final String pushdevice_register = "/zwx-message/pushdevice/register";
    //推送设备移除
    public static final String pushdevice_remove = "/zwx-message/pushdevice/remove";


    //订单相关
    //我的订单付款
    public static final String bizstoredvalueorder_save = "/zwx-payment/bizstoredvalueorder/save";
    //钱包明细
    public static final String bizstoredvaluerecord_list = "/zwx-payment/bizstoredvaluerecord/list";
    //订单地址
    public static final String bizuseraddress_list = "/zwx-order/bizuseraddress/list";
    //ocr
    public static final String bank_card = "https://ai.exocr.com/ocr/v1/bank_card";
    //删除地址
    public static final String bizuseraddress_remove = "/zwx-order/bizuseraddress/remove/";
    //获取地址
    public static final String bizuseraddress_detail = "/zwx-order/bizuseraddress/detail";
    //更新地址
    public static final String bizuseraddress_update = "/zwx-order/bizuseraddress/update";
    //B端自营商品单分页
    public static final String bizsalesorder_page = "/zwx-order/bizsalesorder/app/page";
    //自营商品单作废
    public static final String bizsalesorder_cancel = "/zwx-order/bizsalesorder/cancel";
    //自营商品单创建
    public static final String bizsalesorder_create = "/zwx-order/bizsalesorder/create";
    //分页查询自营订单退货明细
    public static final String bizsalesorderexpress_detail = "/zwx-order/bizsalesorderexpress/detail/";
    //确认订单(常规)
    public static final String bizsalesorder_confirm = "/zwx-order/bizsalesorder/confirm/";
    //分页查询自营订单退货明细---new
    public static final String bizsalesorderexpress_new_detail = "/zwx-order/bizsalesorderexpress/new/detail/";
    //获取自营订单明细
    public static final String bizsalesorder_detail = "/zwx-order/bizsalesorder/detail/";
    //订单物流信息
    public static final String bizminiorder_express = "/zwx-order/bizminiorder/express/";
    //微信支付
    public static final String unifiedpay_pay = "/zwx-payment/unifiedpay/pay";
    //订单分页
    public static final String bizminiorder_page = "/zwx-order/bizminiorder/app/page";
    //退货保存
    public static final String bizminiorderexpress_save = "/zwx-order/bizminiorderexpress/save";
    //取消订单
    public static final String bizminiorder_cancel = "/zwx-order/bizminiorder/cancel";
    //提现获取流水
    public static final String bizwithdrawalrecord_save = "/zwx-payment/bizwithdrawalrecord/save";
    //获取提现设置
    public static final String rule_detail = "/zwx-payment/stored/value/rule/detail";
    //钱包详情
    public static final String bizuserwallet = "/zwx-payment/bizuserwallet/app/detail";
    //储值卡使甩
    public static final String bizuserwallet_pay = "/zwx-payment/bizuserwallet/pay";
    //储值规则
    public static final String bizuserwallet_rule = "/zwx-payment/bizstoredvaluerecord/rule";
    //提现记录
    public static final String bizuserwalletdrawcash_list = "/zwx-payment/bizuserwalletdrawcash/list";
    //银行卡列表
    public static final String bizuserbankcard_list = "/zwx-payment/bizuserbankcard/list";
    //删除银行卡
    public static final String bizuserbankcard_remove = "/zwx-payment/bizuserbankcard/remove";
    //添加银行卡
    public static final String bizuserbankcard_save = "/zwx-payment/bizuserbankcard/save";

    //佣金人数统计
    public static final String salesman_data = "/zwx-order/bizextendorderrecord/salesman/data/";
    //店铺推广数据
    public static final String store_data = "/zwx-order/bizextendorderrecord/store/data/";
    //推广统计
    public static final String statistics_date = "/zwx-order/bizextendorderrecord/statistics/";

    //分销员推广进入数据
    public static final String entry_data = "/zwx-order/bizextendorderrecord/app/page";
    //分销员推广佣金数据
    public static final String earn_page = "/zwx-order/bizextendorderrecord/earnPage";
    //分销员推广业绩数据
    public static final String performance_page = "/zwx-order/bizextendorderrecord/performancePage";
    //分享3D设计
    public static final String purchaseDesignDetail = "/zwx-product/designTransfer/purchaseDesignDetail";
    //3d设计跳转
    public static final String transferPurchase = "/zwx-product/designTransfer/transferPurchase";
    //储值卡激活
    public static final String app_active = "/zwx-payment/bizstoredvaluemanagement/app/active";

    //会员详情
    public static final String chargeVipDetail = "/zwx-user/charge-vip/chargeVipDetail";
    //创建订单
    public static final String charge_vip_order = "/zwx-user//charge-vip-order/save";

    //喵喵搜
    public static final String design_recommendList = "/zwx-kujiale/design/recommendList";
    /**
     * Tag-list path of the same design service as the recommendation list above; the heading
     * comment before recommendList covers both entries.
     */
    public static final String design_tagList = "/zwx-kujiale/design/tagList";
    //我的3D设计方案详情
    public static final String appDesignList = "/zwx-kujiale/design/appDesignList";
    //开始设计
    public static final String  kjlAppointmentDesign_save = "/zwx-kujiale/kjlAppointmentDesign/save";
    //设计收藏
    public static final String designFavourite_save = "/zwx-kujiale/designFavourite/save";
    //取消设计收藏
    public static final String designFavourite_remove = "/zwx-kujiale/designFavourite/remove";
    //商品详情（新）
    public static final String priduct_info_new = "/zwx-product/productinfo/purchase/appDetail/";
    //商品收藏列表
    public static final String productfavourite_list = "/zwx-product/productfavourite/list";
    //商品收藏
    public static final String productfavourite_save = "/zwx-product/productfavourite/save";
    //取消收藏
    public static final String productfavourite_remove = "/zwx-product/productfavourite/remove";

}
