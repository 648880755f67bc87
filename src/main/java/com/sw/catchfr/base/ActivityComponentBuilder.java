package com.sw.catchfr.base;

/**
 * Builds an activity's component. It extends Hilt's builder of the same name, so the Hilt runtime can
 * use the builders ApplicationComponentImpl returns.
 */
public interface ActivityComponentBuilder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
}
