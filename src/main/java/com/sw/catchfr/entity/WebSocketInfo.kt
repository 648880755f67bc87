package com.sw.catchfr.entity

/**
 * Where the game WebSocket lives.
 */
data class WebSocketInfo(val wsUrl: String = "")
