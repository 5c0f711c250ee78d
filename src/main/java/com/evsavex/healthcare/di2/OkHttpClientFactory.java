/*
 * Supplies an OkHttpClient by passing a builder and a logging interceptor from its two providers
 * to NetworkModule.buildOkHttpClient, and rejects a null result.
 */
package com.evsavex.healthcare.di2;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;
  /**
   * Its builder is configured by buildOkHttpClient, which changes it in place, so it should not be
   * shared with other code.
   */
  private final Provider<OkHttpClient.Builder> builderProvider;
  /**
   * Supplies the HttpLoggingInterceptor that buildOkHttpClient adds after the token interceptor.
   */
  private final Provider<HttpLoggingInterceptor> cacheProvider;

  public OkHttpClientFactory(NetworkModule module, Provider<OkHttpClient.Builder> builderProvider, Provider<HttpLoggingInterceptor> cacheProvider) {
    assert module != null;
    this.module = module;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // Takes both arguments from their providers on every call. A null client throws
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.buildOkHttpClient(
            builderProvider.get(),
            cacheProvider.get()
        ),
        "Cannot return null from a non-@Nullable @Provides method"
    );
  }

  public static Factory<OkHttpClient> create(NetworkModule module, Provider<OkHttpClient.Builder> builderProvider, Provider<HttpLoggingInterceptor> cacheProvider) {
    return new OkHttpClientFactory(module, builderProvider, cacheProvider);
  }
}
