package com.sw.catchfr.di;

/**
 * The application's network module: the HTTP client ({@link OkHttpClientFactory}) and the Retrofit
 * built on it ({@link RetrofitFactory}).
 */
public final class AppModule {
}
