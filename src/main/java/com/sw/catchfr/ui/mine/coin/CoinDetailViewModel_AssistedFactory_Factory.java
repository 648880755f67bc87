/*
 * Dagger factory for CoinDetailViewModel_AssistedFactory: create wraps a repository provider, and
 * get or the static newInstance passes that provider to the assisted factory's constructor.
 */
package com.sw.catchfr.ui.mine.coin;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CoinDetailViewModel_AssistedFactory_Factory implements
    Factory<CoinDetailViewModel_AssistedFactory> {
  private final Provider<CoinRepository> repositoryProvider;

  public CoinDetailViewModel_AssistedFactory_Factory(Provider<CoinRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CoinDetailViewModel_AssistedFactory get() {
    // The provider is handed over unresolved, so no CoinRepository is built until a view model is
    // actually created.
    return newInstance(repositoryProvider);
  }

  public static CoinDetailViewModel_AssistedFactory_Factory create(
      Provider<CoinRepository> repositoryProvider) {
    return new CoinDetailViewModel_AssistedFactory_Factory(repositoryProvider);
  }

  public static CoinDetailViewModel_AssistedFactory newInstance(
      Provider<CoinRepository> repository) {
    return new CoinDetailViewModel_AssistedFactory(repository);
  }
}
