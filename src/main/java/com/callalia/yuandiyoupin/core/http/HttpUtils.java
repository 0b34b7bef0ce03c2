package com.callalia.yuandiyoupin.core.http;

import android.app.Application;

import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.example.http.utils.LogUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. The API root is read from the system property "app.base.url"
 * (e.g. "http://127.0.0.1:8080/Api/"); without it the app's own host is used. A service's URLs
 * are root + prefix (e.g. "Userin/") + the method's path.
 * Every form POST carries the signed-in user's id as the field "user_id".
 */
public class HttpUtils {
    public static final String BASE_URL_PROPERTY = "app.base.url";
    public static final String DEFAULT_BASE_URL = "http://app.example/Api/";

    private static HttpUtils instance;
    private Application app;
    private boolean debug;
    private OkHttpClient client;

    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    public void init(Application app, boolean debug) {
        this.app = app;
        this.debug = debug;
        client = null;
    }

    public static String baseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (url == null || url.isEmpty()) {
            url = DEFAULT_BASE_URL;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    public <T> T getServer(Class<T> server, String prefix) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl() + prefix)
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(server);
    }

    private synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            return chain.proceed(withUser(chain.request()));
                        }
                    })
                    .build();
        }
        return client;
    }

    /**
     * Adds "user_id" to a form body, or gives an empty POST a form body holding it. Multipart
     * uploads send user_id themselves and pass unchanged.
     */
    private Request withUser(Request request) throws IOException {
        RequestBody body = request.body();
        if (debug) {
            LogUtils.e(request.url().toString());
        }
        if (!"POST".equals(request.method()) || app == null) {
            return request;
        }
        FormBody.Builder form = new FormBody.Builder();
        if (body instanceof FormBody) {
            FormBody old = (FormBody) body;
            for (int i = 0; i < old.size(); i++) {
                if ("user_id".equals(old.name(i))) {
                    return request;
                }
                form.addEncoded(old.encodedName(i), old.encodedValue(i));
            }
        } else if (body != null && body.contentLength() != 0) {
            return request;
        }
        form.add("user_id", UserInfo.getInstance().getUserId());
        return request.newBuilder().post(form.build()).build();
    }
}
