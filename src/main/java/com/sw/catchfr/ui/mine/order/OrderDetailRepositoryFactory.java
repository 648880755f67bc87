/*
 * Dagger factory that builds an OrderDetailRepository from an OrderRemoteDataSource. get takes a
 * source from the wrapped provider and passes it to newInstance; create wraps a provider, and
 * newInstance builds straight from a given source.
 */
package com.sw.catchfr.ui.mine.order;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OrderDetailRepositoryFactory implements Factory<OrderDetailRepository> {
  private final Provider<OrderRemoteDataSource> provider;

  public OrderDetailRepositoryFactory(Provider<OrderRemoteDataSource> provider) {
    this.provider = provider;
  }

  @Override
  public OrderDetailRepository get() {
    // Nothing is cached, so every call builds a new repository from whatever source the provider
    // yields at that moment.
    return newInstance(provider.get());
  }

  public static OrderDetailRepositoryFactory create(Provider<OrderRemoteDataSource> provider) {
    return new OrderDetailRepositoryFactory(provider);
  }

  public static OrderDetailRepository newInstance(OrderRemoteDataSource remoteDataSource) {
    return new OrderDetailRepository(remoteDataSource);
  }
}
