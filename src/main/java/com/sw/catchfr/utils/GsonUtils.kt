/*
 * Holds one Gson instance, returned to every caller of getGson.
 */
package com.sw.catchfr.utils

import com.google.gson.Gson

object GsonUtils {
    private val gson = Gson()

    fun getGson(): Gson = gson
}
