package com.sw.catchfr.entity

/**
 * A user's comment on goods, with its pictures and likes.
 */
data class CommentInfo(
    val id: String = "",
    val user_id: String = "",
    val avatar: String? = null,
    val nickname: String = "",
    val content: String = "",
    val createdText: String = "",
    val like_count: String = "0",
    val images: List<String> = emptyList()
)
