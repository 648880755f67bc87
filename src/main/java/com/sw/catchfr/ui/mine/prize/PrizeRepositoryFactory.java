/*
 * Dagger factory building a PrizeRepository from a PrizeRemoteDataSource: get obtains a source
 * from the provider and passes it to newInstance.
 */
package com.sw.catchfr.ui.mine.prize;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PrizeRepositoryFactory implements Factory<PrizeRepository> {
  private final Provider<PrizeRemoteDataSource> provider;

  public PrizeRepositoryFactory(Provider<PrizeRemoteDataSource> provider) {
    this.provider = provider;
  }

  @Override
  public PrizeRepository get() {
    // Each call constructs a fresh repository around whatever source the provider supplies then.
    return newInstance(provider.get());
  }

  public static PrizeRepositoryFactory create(Provider<PrizeRemoteDataSource> provider) {
    return new PrizeRepositoryFactory(provider);
  }

  public static PrizeRepository newInstance(PrizeRemoteDataSource remoteDataSource) {
    return new PrizeRepository(remoteDataSource);
  }
}
