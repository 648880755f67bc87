/*
 * Dagger factory for AddressRepository that resolves the remote-source provider and passes the
 * result to the constructor, completing the chain ServiceManager, AddressRemoteSource,
 * AddressRepository.
 */
package com.sw.catchfr.ui.mine.address;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AddressRepository_Factory implements Factory<AddressRepository> {
  private final Provider<AddressRemoteSource> remoteSourceProvider;

  public AddressRepository_Factory(Provider<AddressRemoteSource> remoteSourceProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public AddressRepository get() {
    // Unlike the assisted factory, this resolves its provider right away, so each get also
    // triggers whatever the remote-source provider builds.
    return newInstance(remoteSourceProvider.get());
  }

  public static AddressRepository_Factory create(
      Provider<AddressRemoteSource> remoteSourceProvider) {
    return new AddressRepository_Factory(remoteSourceProvider);
  }

  public static AddressRepository newInstance(AddressRemoteSource remoteSource) {
    return new AddressRepository(remoteSource);
  }
}
