/*
 * Creates TaskViewModel instances on request, using the TaskRepository provider that is injected
 * into it.
 */
package com.sw.catchfr.ui.task;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class TaskViewModel_AssistedFactory implements ViewModelAssistedFactory<TaskViewModel> {
  private final Provider<TaskRepository> repository;

  @Inject
  TaskViewModel_AssistedFactory(Provider<TaskRepository> repository) {
    this.repository = repository;
  }

  @NonNull
  @Override
  public TaskViewModel create(@NonNull SavedStateHandle handle) {
    // The SavedStateHandle is ignored. Every create() pulls a repository from the provider when it
    // is called.
    return new TaskViewModel(repository.get());
  }
}
