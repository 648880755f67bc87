/*
 * Factory for StartHelper, which has no dependencies. One factory instance is shared, and each
 * get() returns a new helper.
 */
package com.sw.catchfr.ui.start;

import dagger.internal.Factory;

public final class StartHelperFactory implements Factory<StartHelper> {
  // Holds the lazily created shared factory instance
  private static final class HelperHolder {
    private static final StartHelperFactory instance = new StartHelperFactory();
  }

  public static StartHelperFactory getInstance() {
    return HelperHolder.instance;
  }

  public static StartHelper createHelper() {
    return new StartHelper();
  }

  @Override
  public StartHelper get() {
    return createHelper();
  }
}
