package com.sw.catchfr.entity

/**
 * The signed-in user as the server describes it. Coin and diamond balances come as text.
 * [guide] asks the app to run the new-user guide; [parent_id] is the inviter ("0" or "" = none);
 * [token] is the session token a login returns.
 */
data class UserInfo(
    val id: String = "",
    val nickname: String = "",
    val avatar: String? = null,
    val coin_total: String = "0",
    val bonus_total: String = "0",
    val guide: Boolean = false,
    val parent_id: String = "",
    val token: String = ""
)
