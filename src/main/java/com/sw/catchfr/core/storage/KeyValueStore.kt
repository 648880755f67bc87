package com.sw.catchfr.core.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's small persistent settings (login state, flags, cached JSON), kept in one
 * SharedPreferences file. [init] must run before any read or write.
 */
object KeyValueStore {
    private const val FILE_NAME = "catchfr"

    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    }

    /** An absent key reads as "". */
    fun getString(key: String): String = preferences.getString(key, "") ?: ""

    fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    fun getBoolean(key: String, defValue: Boolean): Boolean = preferences.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun getInt(key: String, defValue: Int): Int = preferences.getInt(key, defValue)

    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun getLong(key: String, defValue: Long): Long = preferences.getLong(key, defValue)

    fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    /** Removes every key. */
    fun clear() = preferences.edit().clear().apply()
}
