/*
 * Supplies an OkHttpClient.Builder from NetworkModule.createOkHttpBuilder and rejects a null
 * result.
 */
package com.evsavex.healthcare.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class OkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final NetworkModule module;

  public OkHttpBuilderFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Each call asks the module again, and that method returns a new builder every time.
    return Preconditions.checkNotNull(
        module.createOkHttpBuilder(),
        "Cannot return null from a non-@Nullable @Provides method"
    );
  }

  public static Factory<OkHttpClient.Builder> create(NetworkModule module) {
    return new OkHttpBuilderFactory(module);
  }
}
