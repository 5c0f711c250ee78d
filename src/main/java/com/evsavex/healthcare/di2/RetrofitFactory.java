/*
 * Supplies a Retrofit by passing a builder and an OkHttpClient from its providers to
 * NetworkModule.createDefaultRetrofit. That method sets the base URL, client, RxJava call adapter
 * and Gson converter.
 */
package com.evsavex.healthcare.di2;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;
  /**
   * The builder is changed in place by createRetrofit, since baseUrl and the factory calls
   * configure that same instance.
   */
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;
  /**
   * Gives the client that Retrofit uses for every call, so the token interceptor and timeouts set
   * in buildOkHttpClient apply.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitFactory(NetworkModule module, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<OkHttpClient> okHttpClientProvider) {
    assert module != null;
    this.module = module;
    assert retrofitBuilderProvider != null;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are read on every call. A null Retrofit throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.createDefaultRetrofit(
            retrofitBuilderProvider.get(),
            okHttpClientProvider.get()
        ),
        "Cannot return null from a non-@Nullable @Provides method"
    );
  }

  public static Factory<Retrofit> create(NetworkModule module, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitFactory(module, retrofitBuilderProvider, okHttpClientProvider);
  }
}
