package com.sw.catchfr.entity

import androidx.annotation.DrawableRes

/**
 * One row of the "mine" menu: what it opens ([type]), its text and icon, the card it belongs to
 * ([group]) and its place in that card ([bgTag] 1 = top, 2 = bottom, other = middle).
 */
data class MineInfo(
    val type: Int,
    val title: String,
    @DrawableRes val iconId: Int,
    val group: Int,
    val bgTag: Int = 0
)
