/*
 * Supplies GoViewModel_AssistedFactory instances, handing each one the repository provider itself
 * rather than a resolved repository. Unlike GoRepositoryFactory, no dependency is fetched when
 * get() runs.
 */
package com.sw.catchfr.ui.go;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory creating {@link GoViewModel_AssistedFactory} from a {@link GoRepository} provider.
 */
public final class GoViewModelAssistedFactoryCreator implements Factory<GoViewModel_AssistedFactory> {
  private final Provider<GoRepository> repositoryProvider;

  public GoViewModelAssistedFactoryCreator(Provider<GoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GoViewModelAssistedFactoryCreator create(Provider<GoRepository> repositoryProvider) {
    return new GoViewModelAssistedFactoryCreator(repositoryProvider);
  }

  public static GoViewModel_AssistedFactory newInstance(
      Provider<GoRepository> repositoryProvider) {
    return new GoViewModel_AssistedFactory(repositoryProvider);
  }

  @Override
  public GoViewModel_AssistedFactory get() {
    // The provider passes through unresolved, so a GoRepository is only obtained later, when the
    // assisted factory's create builds a view model.
    return newInstance(repositoryProvider);
  }
}
