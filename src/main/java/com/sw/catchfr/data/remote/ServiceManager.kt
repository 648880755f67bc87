package com.sw.catchfr.data.remote

/**
 * The one door to the server API, shared by every data source. The callers reach the API under
 * several names; they all give the same service.
 */
class ServiceManager(private val apiService: ApiService) {

    fun getApiService(): ApiService = apiService

    fun apiService(): ApiService = apiService

    fun api(): ApiService = apiService

    fun userService(): ApiService = apiService
}
