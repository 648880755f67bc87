package com.sw.catchfr.entity

/**
 * The rules of binding an inviter's code.
 */
data class BindInfo(val bindRule: String = "")
