package com.sw.catchfr.entity

/**
 * Extra data a WebSocket frame may carry besides its command arguments.
 */
data class ExtData(val uid: String = "", val token: String = "", val version: String = "")
