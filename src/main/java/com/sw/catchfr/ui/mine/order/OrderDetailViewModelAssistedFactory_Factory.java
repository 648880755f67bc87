/*
 * Dagger factory for OrderDetailViewModel_AssistedFactory. Unlike the repository and source
 * factories, get passes the Provider itself to newInstance rather than calling it, so no
 * OrderDetailRepository is built here.
 */
package com.sw.catchfr.ui.mine.order;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OrderDetailViewModelAssistedFactory_Factory implements Factory<OrderDetailViewModel_AssistedFactory> {
  private final Provider<OrderDetailRepository> provider;

  public OrderDetailViewModelAssistedFactory_Factory(Provider<OrderDetailRepository> provider) {
    this.provider = provider;
  }

  @Override
  public OrderDetailViewModel_AssistedFactory get() {
    return newInstance(provider);
  }

  public static OrderDetailViewModelAssistedFactory_Factory create(Provider<OrderDetailRepository> provider) {
    return new OrderDetailViewModelAssistedFactory_Factory(provider);
  }

  /**
   * The repository is requested only later, inside the assisted factory's create, once per
   * ViewModel.
   */
  public static OrderDetailViewModel_AssistedFactory newInstance(
      Provider<OrderDetailRepository> provider) {
    return new OrderDetailViewModel_AssistedFactory(provider);
  }
}
