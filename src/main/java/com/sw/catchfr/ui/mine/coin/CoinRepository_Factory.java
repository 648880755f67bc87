/*
 * Dagger factory for CoinRepository that resolves the remote-source provider and passes it to the
 * constructor, completing the chain ServiceManager, CoinRemoteSource, CoinRepository.
 */
package com.sw.catchfr.ui.mine.coin;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CoinRepository_Factory implements Factory<CoinRepository> {
  private final Provider<CoinRemoteSource> remoteSourceProvider;

  public CoinRepository_Factory(Provider<CoinRemoteSource> remoteSourceProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public CoinRepository get() {
    // The provider is resolved right away, so each get also triggers whatever the remote-source
    // provider builds.
    return newInstance(remoteSourceProvider.get());
  }

  public static CoinRepository_Factory create(Provider<CoinRemoteSource> remoteSourceProvider) {
    return new CoinRepository_Factory(remoteSourceProvider);
  }

  public static CoinRepository newInstance(CoinRemoteSource remoteSource) {
    return new CoinRepository(remoteSource);
  }
}
