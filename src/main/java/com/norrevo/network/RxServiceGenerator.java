package com.norrevo.network;

import android.text.TextUtils;

import d.ac;
import d.ae;
import d.u;
import d.w;
import d.z;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RxServiceGenerator {

    private static z.a_2 okHttpBuilder =
            new z.a_2().a(30, TimeUnit.SECONDS).b(30, TimeUnit.SECONDS);
    private static Retrofit.Builder retrofitBuilder =
            new Retrofit.Builder()
                    .baseUrl(ApiUrls.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(com.c.a.a.a.g.a());

    private static d.b.a_2 loggingInterceptor = new d.b.a_2().a(d.b.a_2.a_3.BODY);

    public static <Clx> Clx createService(Class<Clx> clz) {
        okHttpBuilder.a(new w() {
            @Override
            public ae a(a_2 chain) throws IOException {
                ac request = chain.a();
                u url = request.c();
                String token = url.a("token");
                ac.a_2 builder = request.f();
                ae proceed;
                if (!TextUtils.isEmpty(token)) {
                    builder.b("token");
                    proceed = chain.a(builder.d());
                } else {
                    proceed = chain.a(request);
                }
                return proceed;
            }
        });
        return createServiceWithToken(clz, "");
    }

    public static <S> S createServiceWithToken(Class<S> clz, final String token) {
        if (!okHttpBuilder.a().contains(loggingInterceptor)) {
            okHttpBuilder.a().clear();
            okHttpBuilder.a(loggingInterceptor);
        }
        okHttpBuilder.a(new w() {
            @Override
            public ae a(a_2 chain) throws IOException {
                ac.a_2 builder = chain.a().f();
                if (!TextUtils.isEmpty(token)) {
                    builder.a("token", token);
                }
                return chain.a(builder.d());
            }
        });
        z client = okHttpBuilder.c();
        Retrofit retrofit = retrofitBuilder.client(client).build();
        return retrofit.create(clz);
    }
}
