/*
 * Supplies the HttpLoggingInterceptor from NetworkModule.createSessionCache and rejects a null
 * result.
 */
package com.evsavex.healthcare.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;

public final class SessionCacheFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public SessionCacheFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // The module returns a new interceptor on each call.
    return Preconditions.checkNotNull(
        module.createSessionCache(),
        "Cannot return null from a non-@Nullable @Provides method"
    );
  }

  public static Factory<HttpLoggingInterceptor> create(NetworkModule module) {
    return new SessionCacheFactory(module);
  }
}
