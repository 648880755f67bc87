package com.sw.catchfr.entity

/**
 * An F-code (a gift code) as found by a search: what it gives, until when, its state, and who
 * holds it ([fcodeUserStatus] "0" = still free to take).
 */
data class FcodeInfo(
    val id: String = "",
    val title: String = "",
    val sub_title: String = "",
    val expiredDatetime: String = "",
    val statusName: String = "",
    val fcodeUserName: String = "",
    val fcodeUserStatus: String = ""
)
