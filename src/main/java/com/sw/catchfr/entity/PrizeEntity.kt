package com.sw.catchfr.entity

/**
 * A prize waiting to be shipped; [remark] is the user's note for it.
 */
data class PrizeEntity(
    val id: String = "",
    val image: String? = null,
    val title: String = "",
    var remark: String? = null
)
