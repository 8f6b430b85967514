/*
 * Application subclass whose onCreate runs once per process. It first copies manifest meta-data
 * into preferences through SPUtils, then sets up push, WeChat, the X5 web core, the utility
 * library, refresh headers, the image picker and Umeng, and last registers a lifecycle callback
 * that counts started activities. Order matters where a step reads what an earlier one stored:
 * initWebChat reads WECHAT_ID back from SPUtils, so the meta-data block must come first. A second
 * callback, registered in addActivityStack, reports every created and destroyed activity to
 * ActivityManagerUtils. The static instance and context are null until onCreate starts, and the
 * counter posts a VersionEvent on RxBus each time the app returns to the foreground.
 */
package com.example.zzproduct.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.example.zzproduct.data.sent.VersionEvent;
import com.example.zzproduct.utils.RxBus;
import com.example.zzproduct.utils.SPUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.urun.appbase.presenter.manager.RefreshHeaderFootManager;
import com.urun.libutil.ActivityManagerUtils;
import com.urun.libutil.config.LibUtilConfig;

import java.util.HashSet;
import java.util.Set;

/**
 * The manifest has to name this class as the application for onCreate to run at process start.
 */
public class AppApplication extends Application {
    /**
     * Set at the top of onCreate and returned by getInstance; null before that.
     */
    private static AppApplication application;
    /**
     * Public static copy of the application context, readable from anywhere once onCreate has run
     * and null before.
     */
    public static Context applictionContext;
    /**
     * These four hold raw meta-data values only while onCreate strips their first and last
     * characters; nothing else in the class reads them afterwards.
     */
    private String tentcode =null;
    private String service_phone =null;
    private String aplipayid =null;
    private String ervice_webchat =null;

    /**
     * WeChat API handle; public, and null until initWebChat has run.
     */
    public IWXAPI api;
    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        applictionContext = this.getApplicationContext();
        RxHttpManager.initRxHttp();
        tentcode = getMetaDataValue(applictionContext,"tenantcode");
        // Stores the tenant code without its first and last characters: a value of length n keeps
        // the n-2 characters between them, so a 7-character value keeps characters 1 to 5. The key
        // must exist and hold a string of length 2 or more. A null from getMetaDataValue, or a
        // shorter value, makes substring throw and stops onCreate.
        SPUtils.put(Constant.Tenant_Code,tentcode.substring(1, tentcode.length() - 1)  );
        // Stored exactly as read, with no stripping; initWebChat reads it back from SPUtils
        // further down.
        SPUtils.put(Constant.WECHAT_ID, getMetaDataValue(applictionContext,"webchatappid") );
        aplipayid = getMetaDataValue(applictionContext,"alipayid");
        // Same first-and-last-character strip as the tenant code, with the same need for a
        // non-null value at least two characters long.
        SPUtils.put(Constant.ALIPAY_ID,aplipayid.substring(1, aplipayid.length() - 1));
        SPUtils.put(Constant.WECHAT_SHARE_ID, getMetaDataValue(applictionContext,"webchatShareid"));
        SPUtils.put(Constant.APP_NAME, getMetaDataValue(applictionContext,"appname"));
        SPUtils.put(Constant.COMPANY_NAME, getMetaDataValue(applictionContext,"company"));
        SPUtils.put(Constant.START_PIC, getMetaDataValue(applictionContext,"start_pic"));
        SPUtils.put(Constant.WELCOME_PIC, getMetaDataValue(applictionContext,"welcome_pic"));
        service_phone = getMetaDataValue(applictionContext,"service_phone");
        // The service phone, and the service WeChat value two lines down, get the same strip and
        // the same length requirement.
        SPUtils.put(Constant.SERVICE_PHONE,service_phone.substring(1, service_phone.length() - 1));
        ervice_webchat =getMetaDataValue(applictionContext,"service_webchat");
        SPUtils.put(Constant.SERVICE_WEBCHAT,ervice_webchat.substring(1, ervice_webchat.length() - 1));
        SPUtils.put(Constant.MINI_ID, getMetaDataValue(applictionContext,"mini_id"));
        initJpush();//初始化极光推送
        // Must run after the meta-data block, because initWebChat reads WECHAT_ID from SPUtils.
        initWebChat();//初始化微信支付
        initQbSdk();//初始化腾讯浏览器内核
        LibUtilConfig.init(this);
        // Registered before the foreground counter at the end of onCreate; Android calls lifecycle
        // callbacks in registration order, so the tracker sees each event first.
        addActivityStack();
        RefreshHeaderFootManager.getInstance().setHeaderAndFooter();
        initImagePicker();
        UMConfigure.init(this, null,null, UMConfigure.DEVICE_TYPE_PHONE,null);

        // No activity has started yet at this point, so the launch activity's start takes the
        // count from 0 and posts the first VersionEvent.
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    private void initQbSdk() {
        // Both callback methods are empty, so no result of the X5 setup reaches this class.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
            }

            @Override
            public void onCoreInitFinished() {

            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    private void initWebChat() {
        // Uses the WECHAT_ID stored earlier in onCreate. The final true turns on signature
        // checking in the WeChat SDK, and registerApp below registers the same id.
        api = WXAPIFactory.createWXAPI(this.applictionContext, SPUtils.getString(Constant.WECHAT_ID) ,true);
        api.registerApp(SPUtils.getString(Constant.WECHAT_ID));

    }
    /**
     * 初始化极光推送
     */
    private void initJpush() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        Set<String> set = new HashSet<>();
        set.add("produce");
        // Tags this device with the one fixed tag in the set; 0 is the sequence number the SDK
        // hands back in its tag callback to match this request.
        JPushInterface.setTags(this,0, set);//设置标签

    }
    /**
     * 获取清单文件中的meta-data值，失败时返回null
     */
    public static String getMetaDataValue(Context context, String metaKey) {
        String value = null;
        ApplicationInfo appInfo = null;
        PackageManager packageManager = context.getPackageManager();
        try {
            appInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Yields null when the app has no meta-data bundle (the resulting exception is caught
            // below), when the key is absent, or when the value is not a string: a purely numeric
            // manifest value is stored in the Bundle as a number, and getString then returns null.
            value = appInfo.metaData.getString(metaKey);
        } catch (Exception e) {
            // A failure is only printed; the method still returns the null it started with.
            e.printStackTrace();
        }

        return value;
    }


    /**
     * Returns the instance stored in onCreate, or null before it; synchronized guards only this
     * read.
     */
    public static synchronized AppApplication getInstance() {
        return application;
    }

    /**
     * Counts activities that are between onStart and onStop and posts a VersionEvent when that
     * count leaves zero.
     */
    Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Example: the launch starts A, the count goes 0 to 1 and an event is posted; A
            // opening B runs B's start (1 to 2) before A's stop (2 to 1), so nothing is posted;
            // Home stops B (1 to 0), and coming back starts B from 0, which posts again.
            // Recreating the only started activity on a configuration change also passes through 0
            // and posts.
            if (activityAount == 0) {
                //应用进入前台时发送VersionEvent
                RxBus.getDefault().post(new VersionEvent());
            }
            // Incremented after the check, so the test sees the count as it was before this start.
            activityAount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Each stop undoes one start; the count returns to 0 once no activity is started.
            activityAount--;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    /**
     * Started-but-not-stopped activity count, touched only in the callbacks above, which run on
     * the main thread. It is declared after that callback field, but the callbacks read it only
     * when an event fires, so field initialisation order does not matter.
     */
    private int activityAount = 0;
    //添加记录activity栈的回调
    private void addActivityStack() {
        // Separate callback that acts only on creation and destruction; all other events are left
        // empty.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Every created activity is passed on, including one recreated after a
                // configuration change.
                ActivityManagerUtils.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Pairs each addActivity call above with a finishActivity call for the same
                // activity once it is destroyed.
                ActivityManagerUtils.getInstance().finishActivity(activity);
            }
        });
    }

    /**
     * Applies these settings to the ImagePicker singleton, so any later screen that uses
     * getInstance gets them unless it changes them.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setMultiMode(false);                      //设置多选
        imagePicker.setShowCamera(false);                     //显示拍照按钮
        imagePicker.setCrop(true);                                  //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        // The limit applies to multi-select; with multi mode set to false above, each pick returns
        // a single image.
        imagePicker.setSelectLimit(6);                                //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(1000);                               //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(1000);                              //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        // Output of 1000 by 1000 saves the crop as a square, the same shape as the 1000 by 1000
        // crop frame set above.
        imagePicker.setOutPutX(1000);                                 //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                                 //保存文件的高度。单位像素
    }

}
