/*
 * Builds the networking chain. createOkHttpBuilder and createSessionCache feed buildOkHttpClient,
 * and that client plus createRetrofitBuilder feed createDefaultRetrofit. The resulting Retrofit
 * backs createApiService. The Factory classes in this package call these methods.
 */
package com.evsavex.healthcare.di2;

import com.evsavex.healthcare.db.UserDaoProvider;
import com.evsavex.healthcare.net.ApiService;
import com.evsavex.healthcare.net.GsonConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import dagger.Module;
import dagger.Provides;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

@Module
public class NetworkModule {

    @Provides
    HttpLoggingInterceptor createSessionCache(){
        return new HttpLoggingInterceptor();
    }

    @Provides
    Retrofit.Builder createRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Provides
    OkHttpClient.Builder createOkHttpBuilder() {
        return new OkHttpClient.Builder();
    }

    /**
     * Sets timeouts of 10 seconds to connect and 20 seconds each to read and write, adds two
     * application interceptors in order, and enables retry on connection failure.
     */
    @Provides
    OkHttpClient buildOkHttpClient(OkHttpClient.Builder builder, HttpLoggingInterceptor sessionCache) {
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);

        // Adds the user's token header to every request while logged in
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // The login state is read on each request, so a client built before login still
                // sends the token afterwards. header() replaces any token header already on the
                // request.
                return UserDaoProvider.getUserDao().isLoggedIn() ?
                        chain.proceed(request.newBuilder()
                                .header("token", UserDaoProvider.getUserDao().getUser().getSession())
                                .build())
                        : chain.proceed(request);
            }
        });
        // Application interceptors run in the order they are added, so this one sees requests
        // after the token header is set.
        builder.addInterceptor(sessionCache);
        builder.retryOnConnectionFailure(true);

        return builder.build();
    }

    protected Retrofit createRetrofit(Retrofit.Builder builder, OkHttpClient client, String baseUrl) {

        Retrofit.Builder resultBuilder = builder.baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.createDefault());

        return resultBuilder.build();
    }

    @Provides
    Retrofit createDefaultRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // The system property "healthcare.baseUrl" points the app at another server
        return createRetrofit(builder, client, System.getProperty("healthcare.baseUrl",
                "https://nc.service.example/v101/care-management-outworker/outworker/"));
    }

    /**
     * retrofit.create returns a proxy that turns each ApiService method into an HTTP call through
     * the configured client, adapters and converter.
     */
    @Provides
    ApiService createApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }
}
