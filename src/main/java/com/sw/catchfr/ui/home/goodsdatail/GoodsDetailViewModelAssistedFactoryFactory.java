/*
 * Dagger factory for GoodsDetailViewModel_AssistedFactory. Unlike the repository and data source
 * factories, get passes the repository provider itself on rather than resolving it, so no
 * repository is built when the assisted factory is built.
 */
package com.sw.catchfr.ui.home.goodsdatail;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GoodsDetailViewModelAssistedFactoryFactory implements Factory<GoodsDetailViewModel_AssistedFactory> {
  private final Provider<GoodsDetailRepository> repositoryProvider;

  public GoodsDetailViewModelAssistedFactoryFactory(
      Provider<GoodsDetailRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GoodsDetailViewModel_AssistedFactory get() {
    // Passing the Provider, not its value, defers repository creation until a view model is
    // actually created.
    return newInstance(repositoryProvider);
  }

  public static GoodsDetailViewModelAssistedFactoryFactory create(
      Provider<GoodsDetailRepository> repositoryProvider) {
    return new GoodsDetailViewModelAssistedFactoryFactory(repositoryProvider);
  }

  public static GoodsDetailViewModel_AssistedFactory newInstance(
      Provider<GoodsDetailRepository> repository) {
    return new GoodsDetailViewModel_AssistedFactory(repository);
  }
}
