package com.sw.catchfr.entity

/**
 * The prizes waiting to be shipped and the address they would go to.
 */
data class PrizeInfo(
    val address: AddressInfo = AddressInfo(),
    val list: List<PrizeEntity> = emptyList()
)
