/*
 * Dagger factory for GoodsDetailRepository: get pulls a remote data source from its provider and
 * hands it to newInstance, which calls the repository constructor.
 */
package com.sw.catchfr.ui.home.goodsdatail;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GoodsDetailRepositoryFactory implements Factory<GoodsDetailRepository> {
  private final Provider<GoodsDetailRemoteDataSource> remoteSourceProvider;

  public GoodsDetailRepositoryFactory(Provider<GoodsDetailRemoteDataSource> remoteSourceProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public GoodsDetailRepository get() {
    // Nothing is cached, so two get calls build two repositories, each with whatever the data
    // source provider returns at that moment.
    return newInstance(remoteSourceProvider.get());
  }

  public static GoodsDetailRepositoryFactory create(
      Provider<GoodsDetailRemoteDataSource> remoteSourceProvider) {
    return new GoodsDetailRepositoryFactory(remoteSourceProvider);
  }

  public static GoodsDetailRepository newInstance(GoodsDetailRemoteDataSource remoteSource) {
    return new GoodsDetailRepository(remoteSource);
  }
}
