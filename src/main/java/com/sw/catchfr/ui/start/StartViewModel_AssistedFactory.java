/*
 * Builds StartViewModel instances when the ViewModel factory asks for them. The StartRepository
 * provider it holds is injected.
 */
package com.sw.catchfr.ui.start;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class StartViewModel_AssistedFactory implements ViewModelAssistedFactory<StartViewModel> {
  private final Provider<StartRepository> repository;

  @Inject
  StartViewModel_AssistedFactory(Provider<StartRepository> repository) {
    this.repository = repository;
  }

  @NonNull
  @Override
  public StartViewModel create(@NonNull SavedStateHandle handle) {
    // The handle is not used. Each create() takes a repository from the provider at that moment.
    return new StartViewModel(repository.get());
  }
}
