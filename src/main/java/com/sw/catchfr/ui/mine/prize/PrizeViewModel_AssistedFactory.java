/*
 * Builds PrizeViewModel instances for Hilt's ViewModel factory map, getting a repository from the
 * injected provider on each create.
 */
package com.sw.catchfr.ui.mine.prize;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class PrizeViewModel_AssistedFactory implements ViewModelAssistedFactory<PrizeViewModel> {
  private final Provider<PrizeRepository> repository;

  @Inject
  PrizeViewModel_AssistedFactory(Provider<PrizeRepository> repository) {
    this.repository = repository;
  }

  @Override
  @NonNull
  public PrizeViewModel create(@NonNull SavedStateHandle handle) {
    // repository.get() is called per create, so each ViewModel gets whatever repository the
    // provider returns at that moment.
    return new PrizeViewModel(repository.get());
  }
}
