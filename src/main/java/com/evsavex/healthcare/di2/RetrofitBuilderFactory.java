/*
 * Supplies a Retrofit.Builder from NetworkModule.createRetrofitBuilder and rejects a null result.
 */
package com.evsavex.healthcare.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final NetworkModule module;

  public RetrofitBuilderFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    // Each call gets the module's result again, and that method returns a new builder every time.
    return Preconditions.checkNotNull(
        module.createRetrofitBuilder(),
        "Cannot return null from a non-@Nullable @Provides method"
    );
  }

  public static Factory<Retrofit.Builder> create(NetworkModule module) {
    return new RetrofitBuilderFactory(module);
  }
}
