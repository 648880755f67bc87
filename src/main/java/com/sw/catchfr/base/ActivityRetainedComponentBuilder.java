package com.sw.catchfr.base;

/**
 * Builds the component an activity keeps across configuration changes. It extends Hilt's builder
 * of the same name, so the Hilt runtime can use the builders ApplicationComponentImpl returns.
 */
public interface ActivityRetainedComponentBuilder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
}
