package com.sw.catchfr.di;

/**
 * The application's service module: the server API ({@link ApiServiceFactory}) and the
 * ServiceManager that hands it out ({@link ServiceManagerFactory}).
 */
public final class ServiceModule {
}
