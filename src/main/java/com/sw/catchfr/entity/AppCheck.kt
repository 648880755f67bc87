package com.sw.catchfr.entity

/**
 * Whether the app runs in check mode (ad tasks hidden).
 */
data class AppCheck(val check: Boolean = false)
