package com.sw.catchfr.entity

/**
 * One prize to ship, as sent in a shipping request.
 */
data class PrizeRequest(val id: String, val remark: String)
