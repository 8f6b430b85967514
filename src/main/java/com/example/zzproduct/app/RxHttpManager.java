package com.example.zzproduct.app;

import com.example.zzproduct.utils.SPUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.param.RxHttp;

/**
 * Sets RxHttp up: the client, the server from the manifest's server_url, and the common headers.
 */
public class RxHttpManager {
    public static void initRxHttp() {
        // Connect, read and write each give up after 10 seconds, which ErrorInfo reports as a
        // timeout.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        RxHttp.init(client);
        // Relative request paths resolve against this domain.
        RxHttp.setDomain(AppApplication.getMetaDataValue(AppApplication.applictionContext, "server_url"));
        // Read per request: AppApplication stores the tenant code only after this runs.
        RxHttp.setOnParamAssembly(p -> p.addHeader(Constant.Tenant_Code, SPUtils.getString(Constant.Tenant_Code))
                .addHeader(Constant.Zafix_Auth, SPUtils.getString(Constant.Zafix_Auth)));
    }
}
