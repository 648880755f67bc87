package com.sw.catchfr.data.remote

/**
 * The server API as the DI graph builds it from Retrofit ([com.sw.catchfr.di.RepositoryFactory]);
 * the ad code reaches it under this name for the reward-video settings.
 */
interface AdsRemoteSource : ApiService
