package com.sw.catchfr.di;

import com.sw.catchfr.data.remote.ApiService;

import retrofit2.Retrofit;

/**
 * Provides the server API, built by Retrofit.
 */
public final class ApiServiceFactory {
  private ApiServiceFactory() {
  }

  public static ApiService provideApiService(Retrofit retrofit) {
    return retrofit.create(ApiService.class);
  }
}
