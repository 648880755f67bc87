/*
 * Builds AddressDetailViewModel instances for Hilt's view-model factory, pulling an
 * AddressRepository from the held provider on each create call.
 */
package com.sw.catchfr.ui.mine.address;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class AddressDetailViewModel_AssistedFactory implements
    ViewModelAssistedFactory<AddressDetailViewModel> {
  private final Provider<AddressRepository> repository;

  @Inject
  AddressDetailViewModel_AssistedFactory(Provider<AddressRepository> repository) {
    this.repository = repository;
  }

  @NonNull
  @Override
  public AddressDetailViewModel create(@NonNull SavedStateHandle handle) {
    // Each call asks the provider again, so whether view models share one repository depends on
    // how AddressRepository is scoped.
    return new AddressDetailViewModel(repository.get());
  }
}
