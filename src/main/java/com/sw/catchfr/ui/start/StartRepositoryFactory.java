/*
 * Dagger factory for StartRepository. It combines a StartDataSource and a StartHelper, each
 * resolved from its own provider.
 */
package com.sw.catchfr.ui.start;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StartRepositoryFactory implements Factory<StartRepository> {
  private final Provider<StartDataSource> startDataSource;

  private final Provider<StartHelper> startHelper;

  public StartRepositoryFactory(Provider<StartDataSource> startDataSource,
      Provider<StartHelper> startHelper) {
    this.startDataSource = startDataSource;
    this.startHelper = startHelper;
  }

  public static StartRepositoryFactory create(Provider<StartDataSource> startDataSource,
      Provider<StartHelper> startHelper) {
    return new StartRepositoryFactory(startDataSource, startHelper);
  }

  public static StartRepository newInstance(StartDataSource startDataSource,
      StartHelper startHelper) {
    return new StartRepository(startDataSource, startHelper);
  }

  @Override
  public StartRepository get() {
    // Both providers are called on every get(), the data source first and then the helper. Whether
    // those instances are new or shared depends on the providers passed in.
    return newInstance(startDataSource.get(), startHelper.get());
  }
}
