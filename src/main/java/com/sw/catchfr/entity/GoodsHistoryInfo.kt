package com.sw.catchfr.entity

/**
 * Someone who exchanged diamonds for this goods, and when.
 */
data class GoodsHistoryInfo(
    val avatar: String? = null,
    val nickname: String = "",
    val createdText: String = ""
)
