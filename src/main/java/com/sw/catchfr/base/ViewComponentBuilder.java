package com.sw.catchfr.base;

/**
 * Builds a view's component. It extends Hilt's builder of the same name, so the Hilt runtime can
 * use the builders ApplicationComponentImpl returns.
 */
public interface ViewComponentBuilder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {
}
