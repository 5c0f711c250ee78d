/*
 * Supplies an ApiService by passing a Retrofit from its provider to
 * NetworkModule.createApiService, and rejects a null result.
 */
package com.evsavex.healthcare.di2;

import com.evsavex.healthcare.net.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory<ApiService> {
  private final NetworkModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // Takes a Retrofit from the provider on every call. Preconditions.checkNotNull throws
    // NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.createApiService(
            retrofitProvider.get()
        ),
        "Cannot return null from a non-@Nullable @Provides method"
    );
  }

  public static Factory<ApiService> create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(module, retrofitProvider);
  }
}
