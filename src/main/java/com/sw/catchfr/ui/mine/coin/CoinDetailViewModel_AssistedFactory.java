/*
 * Builds CoinDetailViewModel instances for Hilt's view-model factory, taking a CoinRepository from
 * the held provider on each create call.
 */
package com.sw.catchfr.ui.mine.coin;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CoinDetailViewModel_AssistedFactory implements
    ViewModelAssistedFactory<CoinDetailViewModel> {
  private final Provider<CoinRepository> repository;

  @Inject
  CoinDetailViewModel_AssistedFactory(Provider<CoinRepository> repository) {
    this.repository = repository;
  }

  @NonNull
  @Override
  public CoinDetailViewModel create(@NonNull SavedStateHandle handle) {
    // Each call asks the provider again, so whether view models share one repository depends on
    // how CoinRepository is scoped.
    return new CoinDetailViewModel(repository.get());
  }
}
