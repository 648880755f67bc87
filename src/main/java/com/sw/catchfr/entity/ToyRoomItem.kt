package com.sw.catchfr.entity

/**
 * One room: its number, picture and machine ([Machine.gameUid] "0" = nobody playing).
 */
data class ToyRoomItem(
    val id: String = "",
    val image: String? = null,
    val machine: Machine = Machine()
) {
    data class Machine(val gameUid: String = "0")
}
