package com.sw.catchfr.entity

/**
 * One page of the user's orders, with the rewards offered for them.
 */
data class OrderDetail(
    val task: OrderTask = OrderTask(),
    val list: List<OrderInfo> = emptyList()
)
