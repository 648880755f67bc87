package com.sw.catchfr.core.base

/**
 * The outcome of a server call as the screens see it: the data of a successful response, or the
 * exception that made it fail (an [APIException] for a response with a non-success code).
 */
sealed class Results<out T> {
    data class Success<T>(val data: T) : Results<T>()
    data class Error(val exception: Exception) : Results<Nothing>()
}
