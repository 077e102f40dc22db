/*
 * Builds Retrofit service proxies for ApiUrls.BASE_URL with Gson and RxJava2, over one static
 * OkHttp builder. The builder gains a logging interceptor and a token-removing interceptor on
 * first use. Each service gets a client copied from that builder, plus an interceptor that sets
 * that service's token header. All state is static and the builders are changed in place, so later
 * calls see what earlier ones added.
 */
package com.norrevo.network;

import android.text.TextUtils;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RxServiceGenerator {

    private static OkHttpClient.Builder okHttpBuilder =
            new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS);
    private static Retrofit.Builder retrofitBuilder =
            new Retrofit.Builder()
                    .baseUrl(ApiUrls.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

    /**
     * BODY level logs full request and response bodies with their headers.
     */
    private static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);

    // Shared by every service, so the shared builder holds it once.
    private static Interceptor tokenRemover = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Headers headers = request.headers();
            String token = headers.get("token");
            Request.Builder builder = request.newBuilder();
            Response proceed;
            // This interceptor sits in the shared builder, so it runs before each service's token
            // interceptor, which is added later to the copy. It strips only a token header already
            // on the request, and the service's own token is set after it.
            if (!TextUtils.isEmpty(token)) {
                builder.removeHeader("token");
                proceed = chain.proceed(builder.build());
            } else {
                proceed = chain.proceed(request);
            }
            return proceed;
        }
    };

    public static <S> S createService(Class<S> clz) {
        // Added only once; services built through createServiceWithToken alone have no token
        // removal until createService has run.
        if (!okHttpBuilder.interceptors().contains(tokenRemover)) {
            okHttpBuilder.addInterceptor(tokenRemover);
        }
        return createServiceWithToken(clz, "");
    }

    public static <S> S createServiceWithToken(Class<S> clz, final String token) {
        if (!okHttpBuilder.interceptors().contains(loggingInterceptor)) {
            // Logging goes first; what is already there stays.
            okHttpBuilder.interceptors().add(0, loggingInterceptor);
        }
        // This service's token goes on a copy, so the shared builder keeps no token.
        OkHttpClient client = okHttpBuilder.build().newBuilder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                if (!TextUtils.isEmpty(token)) {
                    // header replaces any existing token value; an empty token adds nothing.
                    builder.header("token", token);
                }
                return chain.proceed(builder.build());
            }
        }).build();
        // retrofitBuilder is shared, so client() replaces its client on each call and build() uses
        // the current one.
        Retrofit retrofit = retrofitBuilder.client(client).build();
        return retrofit.create(clz);
    }
}
