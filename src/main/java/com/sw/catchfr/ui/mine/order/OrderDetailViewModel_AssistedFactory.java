/*
 * Builds OrderDetailViewModel instances for Hilt's ViewModel factory map; each create call pulls a
 * repository from the injected provider.
 */
package com.sw.catchfr.ui.mine.order;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class OrderDetailViewModel_AssistedFactory implements ViewModelAssistedFactory<OrderDetailViewModel> {
  private final Provider<OrderDetailRepository> repository;

  @Inject
  OrderDetailViewModel_AssistedFactory(Provider<OrderDetailRepository> repository) {
    this.repository = repository;
  }

  @Override
  @NonNull
  public OrderDetailViewModel create(@NonNull SavedStateHandle handle) {
    // repository.get() runs per call, so each new ViewModel gets the repository the provider
    // yields at that time.
    return new OrderDetailViewModel(repository.get());
  }
}
