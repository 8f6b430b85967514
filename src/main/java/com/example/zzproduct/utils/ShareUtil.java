/*
 * Sends WeChat shares and a mini-program launch through one IWXAPI, created on first use from the
 * application context and registered with the app id stored at that moment. Each share builds a
 * WXMediaMessage and passes it to send, which wraps it in a SendMessageToWX request for a chat or
 * for moments. Links, names and the mini-program id are read from SPUtils on each call, so values
 * stored later still apply, but the app id is fixed when the instance is created.
 */
package com.example.zzproduct.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.example.zzproduct.app.Constant;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.jsoup.helper.StringUtil;

/**
 * Shares to WeChat and opens the shop's mini program, with the ids AppApplication stored.
 */
public class ShareUtil {
    /**
     * Created by the first getInstance call and reused by every later one.
     */
    private static ShareUtil instance;
    private final IWXAPI api;

    private ShareUtil(Context context) {
        String appId = SPUtils.getString(Constant.WECHAT_SHARE_ID);
        api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
    }

    public static ShareUtil getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, not the caller's, so the static instance holds no
            // activity.
            instance = new ShareUtil(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The app's download page, to a chat or to moments.
     */
    public void shareApp(boolean toTimeline) {
        WXWebpageObject page = new WXWebpageObject();
        // The link stored under DOWNLOAD_LINE, read at share time.
        page.webpageUrl = SPUtils.getString(Constant.DOWNLOAD_LINE);
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = SPUtils.getString(Constant.APP_NAME);
        send(message, toTimeline);
    }

    public void sharePic(boolean toTimeline, Bitmap bitmap) {
        send(new WXMediaMessage(new WXImageObject(bitmap)), toTimeline);
    }

    /**
     * A mini-program card opening pagePath + id, bound to the stored salesman when there is one.
     */
    public void shareMiniShop(String title, Bitmap thumb, String id, String pagePath) {
        String distributorId = SPUtils.getString(Constant.SALERMAN_ID);
        WXMiniProgramObject mini = new WXMiniProgramObject();
        mini.webpageUrl = SPUtils.getString(Constant.DOWNLOAD_LINE);
        mini.userName = SPUtils.getString(Constant.MINI_ID);
        // pagePath "p?id=", id "d1" and salesman "s9" give "p?id=d1&bindingDistributorId=s9"; when
        // no salesman id is stored, the path is just "p?id=d1".
        mini.path = pagePath + id + (StringUtil.isBlank(distributorId) ? "" : "&bindingDistributorId=" + distributorId);
        WXMediaMessage message = new WXMediaMessage(mini);
        message.title = title;
        if (thumb != null) {
            message.setThumbImage(thumb);
        }
        // Mini-program cards always go to a chat, never to moments.
        send(message, false);
    }

    public void GoMiniApp() {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = SPUtils.getString(Constant.MINI_ID);
        api.sendReq(req);
    }

    private void send(WXMediaMessage message, boolean toTimeline) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = toTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
