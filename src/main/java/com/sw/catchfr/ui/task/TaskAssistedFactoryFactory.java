/*
 * Dagger factory for TaskViewModel_AssistedFactory. It forwards the TaskRepository Provider
 * unresolved, so a repository is built only when a TaskViewModel is created.
 */
package com.sw.catchfr.ui.task;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TaskAssistedFactoryFactory implements Factory<TaskViewModel_AssistedFactory> {
  private final Provider<TaskRepository> repository;

  public TaskAssistedFactoryFactory(Provider<TaskRepository> repository) {
    this.repository = repository;
  }

  public static TaskAssistedFactoryFactory create(Provider<TaskRepository> repository) {
    return new TaskAssistedFactoryFactory(repository);
  }

  public static TaskViewModel_AssistedFactory newInstance(
      Provider<TaskRepository> repository) {
    return new TaskViewModel_AssistedFactory(repository);
  }

  @Override
  public TaskViewModel_AssistedFactory get() {
    // Each call builds a new assisted factory around the same stored provider.
    return newInstance(repository);
  }
}
