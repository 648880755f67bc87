package com.sw.catchfr.entity

/**
 * The head of the "mine" page: the balances (coins first, diamonds second), the shortcut cards
 * (invite, task, prize) with their rolling lines, and whether the user signed in today.
 */
data class UserCenterInfo(
    val account: List<Account> = emptyList(),
    val nav: List<Nav> = emptyList(),
    val userSign: UserSign = UserSign()
) {
    data class Account(val amount: String = "0", val title: String = "", val subTitle: String = "")

    data class Nav(val icon: String? = null, val title: String = "", val subTitle: List<String> = emptyList())

    data class UserSign(val sign: Boolean = false)
}
