/*
 * Dagger factory for StartViewModel_AssistedFactory. It passes along the StartRepository Provider
 * itself, not a repository resolved from it, so no repository is built until create() is called on
 * the assisted factory.
 */
package com.sw.catchfr.ui.start;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StartAssistedFactoryFactory implements Factory<StartViewModel_AssistedFactory> {
  private final Provider<StartRepository> repository;

  public StartAssistedFactoryFactory(Provider<StartRepository> repository) {
    this.repository = repository;
  }

  public static StartAssistedFactoryFactory create(Provider<StartRepository> repository) {
    return new StartAssistedFactoryFactory(repository);
  }

  public static StartViewModel_AssistedFactory newInstance(
      Provider<StartRepository> repository) {
    return new StartViewModel_AssistedFactory(repository);
  }

  @Override
  public StartViewModel_AssistedFactory get() {
    // Each call returns a new assisted factory that wraps the same stored provider.
    return newInstance(repository);
  }
}
