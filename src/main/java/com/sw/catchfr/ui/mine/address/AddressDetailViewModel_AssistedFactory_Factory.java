/*
 * Dagger factory for AddressDetailViewModel_AssistedFactory: create wraps a repository provider,
 * and get or the static newInstance hands that provider to the assisted factory's constructor.
 */
package com.sw.catchfr.ui.mine.address;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AddressDetailViewModel_AssistedFactory_Factory implements
    Factory<AddressDetailViewModel_AssistedFactory> {
  private final Provider<AddressRepository> repositoryProvider;

  public AddressDetailViewModel_AssistedFactory_Factory(
      Provider<AddressRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddressDetailViewModel_AssistedFactory get() {
    // The provider itself is passed rather than a resolved repository, so no AddressRepository is
    // built until a view model is created.
    return newInstance(repositoryProvider);
  }

  public static AddressDetailViewModel_AssistedFactory_Factory create(
      Provider<AddressRepository> repositoryProvider) {
    return new AddressDetailViewModel_AssistedFactory_Factory(repositoryProvider);
  }

  public static AddressDetailViewModel_AssistedFactory newInstance(
      Provider<AddressRepository> repository) {
    return new AddressDetailViewModel_AssistedFactory(repository);
  }
}
