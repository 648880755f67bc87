package com.sw.catchfr.entity

/**
 * What the user shares to invite friends: the invite link (shown as a QR code on each poster), the
 * poster pictures, the user's invite id and the text copied with the link.
 */
data class InviteInfo(
    val inviteUrl: String = "",
    val poster: List<String> = emptyList(),
    val inviteId: String = "",
    val inviteMsg: String? = null
)
