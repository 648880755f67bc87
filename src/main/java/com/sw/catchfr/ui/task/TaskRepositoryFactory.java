/*
 * Dagger factory for TaskRepository. Each get() resolves a TaskRemoteDataSource and builds a new
 * repository with it.
 */
package com.sw.catchfr.ui.task;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TaskRepositoryFactory implements Factory<TaskRepository> {
  private final Provider<TaskRemoteDataSource> taskRemoteDataSource;

  public TaskRepositoryFactory(Provider<TaskRemoteDataSource> taskRemoteDataSource) {
    this.taskRemoteDataSource = taskRemoteDataSource;
  }

  public static TaskRepositoryFactory create(
      Provider<TaskRemoteDataSource> taskRemoteDataSource) {
    return new TaskRepositoryFactory(taskRemoteDataSource);
  }

  /**
   * A static path for callers that already hold a data source. It skips the provider entirely.
   */
  public static TaskRepository newInstance(TaskRemoteDataSource taskRemoteDataSource) {
    return new TaskRepository(taskRemoteDataSource);
  }

  @Override
  public TaskRepository get() {
    return newInstance(taskRemoteDataSource.get());
  }
}
