package com.sw.catchfr.core.base

/**
 * The envelope of every server reply: a status [code] (0 = success), a message for the user and
 * the payload.
 */
data class BaseResponse<T>(val code: Int, val msg: String, val data: T)
