package com.sw.catchfr.entity

/**
 * A shipping order of prizes: [status] 2 = shipped (to confirm), 3 = received (to comment),
 * 8 = done; [comment_id] "0" = not commented yet; [share] 0 = not shared yet.
 */
data class OrderInfo(
    val id: String = "",
    val status: Int = 0,
    var statusName: String = "",
    val comment_id: String = "0",
    val share: Int = 0,
    val order_code: String = "",
    val express_code: String = "",
    val expressName: String = "",
    val goodsList: List<GoodsToys> = emptyList()
)
