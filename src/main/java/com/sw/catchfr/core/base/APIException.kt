package com.sw.catchfr.core.base

/**
 * A reply whose code is not the success code; [message] is the server's message.
 */
class APIException(val code: Int, message: String) : Exception(message)
