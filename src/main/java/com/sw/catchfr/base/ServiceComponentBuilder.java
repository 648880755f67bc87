package com.sw.catchfr.base;

/**
 * Builds a service's component. It extends Hilt's builder of the same name, so the Hilt runtime can
 * use the builders ApplicationComponentImpl returns.
 */
public interface ServiceComponentBuilder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
}
