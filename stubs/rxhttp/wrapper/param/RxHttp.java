// Stand-in for RxHttp 1.x (written for this project).
package rxhttp.wrapper.param;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.exception.HttpStatusCodeException;

/**
 * Only GET, form POST, JSON POST and form DELETE builders and only object and bitmap parsing are
 * offered here, while RxHttp also has builders such as putForm and putJson and parsers such as
 * asString and asList.
 */
public class RxHttp {
    private static final Gson GSON = new Gson();
    private static OkHttpClient client = new OkHttpClient();
    private static String domain = "";
    private static Consumer<RxHttp> assembly;

    private final String method;
    private final boolean json;
    private final String url;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final Headers.Builder headers = new Headers.Builder();
    private Object tag;
    private boolean assemblyEnabled = true;

    private RxHttp(String method, boolean json, String url) {
        this.method = method;
        this.json = json;
        this.url = url;
    }

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void setDomain(String baseUrl) {
        domain = baseUrl;
    }

    public static void setOnParamAssembly(Consumer<RxHttp> hook) {
        assembly = hook;
    }

    public static RxHttp get(String url) {
        return new RxHttp("GET", false, url);
    }

    public static RxHttp postForm(String url) {
        return new RxHttp("POST", false, url);
    }

    public static RxHttp postJson(String url) {
        return new RxHttp("POST", true, url);
    }

    public static RxHttp deleteForm(String url) {
        return new RxHttp("DELETE", false, url);
    }

    public RxHttp add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public RxHttp addHeader(String key, String value) {
        headers.add(key, value);
        return this;
    }

    public RxHttp tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public RxHttp setAssemblyEnabled(boolean enabled) {
        assemblyEnabled = enabled;
        return this;
    }

    public <T> Observable<T> asObject(Class<T> type) {
        return call(body -> GSON.fromJson(body.charStream(), type));
    }

    public Observable<Bitmap> asBitmap() {
        return call(body -> BitmapFactory.decodeStream(body.byteStream()));
    }

    private <T> Observable<T> call(Function<ResponseBody, T> parser) {
        try {
            if (assemblyEnabled && assembly != null) assembly.accept(this);
        } catch (Exception e) {
            return Observable.error(e);
        }
        return Observable.fromCallable(() -> {
            try (Response response = client.newCall(request()).execute()) {
                if (!response.isSuccessful()) throw new HttpStatusCodeException(response.code(), response.message());
                T result = parser.apply(response.body());
                if (result == null) throw new JsonParseException("unreadable body");
                return result;
            }
        }).subscribeOn(Schedulers.io());
    }

    private Request request() {
        HttpUrl.Builder httpUrl = HttpUrl.get(url.startsWith("http") ? url : domain + url).newBuilder();
        Request.Builder builder = new Request.Builder().headers(headers.build()).tag(tag);
        RequestBody body = null;
        if (json) {
            body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), GSON.toJson(params));
        } else if (!method.equals("GET")) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet()) form.add(e.getKey(), String.valueOf(e.getValue()));
            body = form.build();
        } else {
            for (Map.Entry<String, Object> e : params.entrySet()) httpUrl.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        }
        return builder.url(httpUrl.build()).method(method, body).build();
    }
}
