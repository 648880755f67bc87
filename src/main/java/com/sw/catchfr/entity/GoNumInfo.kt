package com.sw.catchfr.entity

/**
 * The number a game's "go" (drop) command carries for the current round.
 */
data class GoNumInfo(val go: Int = 1)
