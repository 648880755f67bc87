package com.sw.catchfr.di;

import com.sw.catchfr.BuildConfig;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides the Retrofit that talks to the server at {@link BuildConfig#getBASE_URL()}, reading and
 * writing JSON with Gson.
 */
public final class RetrofitFactory {
  private RetrofitFactory() {
  }

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient) {
    return new Retrofit.Builder()
        .baseUrl(BuildConfig.getBASE_URL())
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build();
  }
}
