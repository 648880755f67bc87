/*
 * Dagger factory for PrizeViewModel_AssistedFactory; get passes the PrizeRepository provider
 * unresolved to newInstance, so no repository exists until the assisted factory creates a
 * ViewModel.
 */
package com.sw.catchfr.ui.mine.prize;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PrizeViewModelAssistedFactory_Factory implements Factory<PrizeViewModel_AssistedFactory> {
  private final Provider<PrizeRepository> provider;

  public PrizeViewModelAssistedFactory_Factory(Provider<PrizeRepository> provider) {
    this.provider = provider;
  }

  @Override
  public PrizeViewModel_AssistedFactory get() {
    return newInstance(provider);
  }

  public static PrizeViewModelAssistedFactory_Factory create(Provider<PrizeRepository> provider) {
    return new PrizeViewModelAssistedFactory_Factory(provider);
  }

  /**
   * Stores the provider as-is; resolution happens later, once per PrizeViewModel created.
   */
  public static PrizeViewModel_AssistedFactory newInstance(Provider<PrizeRepository> provider) {
    return new PrizeViewModel_AssistedFactory(provider);
  }
}
