package com.sw.catchfr.entity

/**
 * Someone who caught a toy in this room, and when ([created_at] in seconds).
 */
data class GameCatchHistory(
    val avatar: String? = null,
    val nickname: String = "",
    val created_at: Long = 0
)
