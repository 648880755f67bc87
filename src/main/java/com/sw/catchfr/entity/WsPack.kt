package com.sw.catchfr.entity

import com.google.gson.JsonObject

/**
 * One frame sent on the game WebSocket: a command, its arguments, and optional extra data.
 */
data class WsPack(
    var cmd: String = "",
    val data: JsonObject = JsonObject(),
    var ext: ExtData? = null
)
