package com.sw.catchfr.entity

/**
 * One game the user played: [created_at] in seconds, [status] 10 / 12 = caught.
 */
data class GameHistory(
    val title: String = "",
    val statusName: String = "",
    val created_at: Long = 0,
    val image: String? = null,
    val status: Int = 0
)
