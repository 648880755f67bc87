package com.sw.catchfr.entity

/**
 * One change of the user's coins or diamonds: what it was for, when ([created_at] in seconds)
 * and the amount as shown (with its sign).
 */
data class CoinRecord(
    val title: String = "",
    val created_at: Long = 0,
    val amount: String = ""
)
