package com.sw.catchfr.data.remote

/**
 * The one door to the server API, shared by every data source. The callers reach the API under
 * several names; they all give the same service.
 */
class ServiceManager(private val remoteSource: AdsRemoteSource) {

    fun getApiService(): ApiService = remoteSource

    fun apiService(): ApiService = remoteSource

    fun api(): ApiService = remoteSource

    fun userService(): ApiService = remoteSource

    fun getAdsRemoteSource(): AdsRemoteSource = remoteSource
}
