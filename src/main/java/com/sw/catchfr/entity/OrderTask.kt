package com.sw.catchfr.entity

/**
 * The rewards offered for commenting on an order and for sharing it.
 */
data class OrderTask(
    val comment: Reward? = null,
    val share: Reward? = null
) {
    /** [reward_type] 2 = coins, 3 = diamonds. */
    data class Reward(val reward_amount: String? = null, val reward_type: Int? = null)
}
