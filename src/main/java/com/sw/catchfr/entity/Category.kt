package com.sw.catchfr.entity

/**
 * A goods category (one tab of the home page).
 */
data class Category(val id: String = "", val name: String = "")
