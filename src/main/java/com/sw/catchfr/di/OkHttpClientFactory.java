package com.sw.catchfr.di;

import com.sw.catchfr.ads.UserManager;

import okhttp3.OkHttpClient;

/**
 * Provides the HTTP client all server calls share. Every request carries the session token of the
 * signed-in user (empty before login) in the "token" header; the server answers 403 to a request
 * without a valid one, which UserManager treats as a lost session.
 */
public final class OkHttpClientFactory {
  private OkHttpClientFactory() {
  }

  public static OkHttpClient provideOkHttpClient() {
    return new OkHttpClient.Builder()
        .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
            .header("token", UserManager.INSTANCE.getUserToken())
            .build()))
        .build();
  }
}
