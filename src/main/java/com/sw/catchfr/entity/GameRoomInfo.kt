package com.sw.catchfr.entity

/**
 * A game room: its machine (kind and camera streams), the goods it holds (price in coins, prize in
 * diamonds) and its timing (seconds to wait for the next round, seconds per game).
 */
data class GameRoomInfo(
    val room: Room = Room(),
    val goods: Goods = Goods(),
    val config: Config = Config()
) {
    data class Room(
        val id: String = "",
        val code: String = "",
        val machine: Machine = Machine()
    )

    /** [type] 2 is a machine that moves in two steps. */
    data class Machine(val type: Int = 0, val live: Live = Live())

    data class Live(val main: List<Camera> = emptyList())

    data class Goods(val coin: String = "0", val bonus: String = "0")

    data class Config(val wait_user: Int = 0, val game_end: Int = 0)
}
