package com.sw.catchfr.entity

/**
 * A comment's like count after the user liked it; [commentId] is set by the app.
 */
data class CommentLikeInfo(
    var commentId: String = "",
    val like_count: String = "0"
)
