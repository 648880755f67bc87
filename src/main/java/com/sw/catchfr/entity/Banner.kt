package com.sw.catchfr.entity

/**
 * A banner picture and the in-app link it opens.
 */
data class Banner(
    val image: String? = null,
    val linkUrl: String = ""
)
