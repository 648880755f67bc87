package com.sw.catchfr.entity

/**
 * A goods item: its price in diamonds ([bonus]), its shop price and its pictures.
 */
data class GoodsDetail(
    val title: String = "",
    val bonus: String = "0",
    val buy_price: String = "",
    val images: List<String> = emptyList()
)
