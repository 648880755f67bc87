/*
 * Turns any object into a JSON string with the shared Gson.
 */
package com.sw.catchfr.utils

object JsonUtils {
    fun toJson(any: Any): String = GsonUtils.getGson().toJson(any)
}
