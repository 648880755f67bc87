package com.sw.catchfr.base;

/**
 * Builds a fragment's component. It extends Hilt's builder of the same name, so the Hilt runtime can
 * use the builders ApplicationComponentImpl returns.
 */
public interface FragmentComponentBuilder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
}
