package com.sw.catchfr.core.base.navigation

/**
 * The navigation host of the screens that use a navigation graph (AddressActivity, InviteActivity,
 * MyPrizeActivity): androidx.navigation's own host.
 */
typealias NavHostFragment = androidx.navigation.fragment.NavHostFragment
