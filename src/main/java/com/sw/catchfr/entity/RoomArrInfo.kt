package com.sw.catchfr.entity

/**
 * A machine's queue as the WebSocket reports it: the player now at the claw, the watchers, the
 * queue length and this user's place in it (-1 = not queued).
 */
data class RoomArrInfo(
    val code: String = "",
    val myQueue: Int = -1,
    val queueCount: Int = 0,
    val status: Int = 0,
    val gameUser: User = User(),
    val userList: List<User> = emptyList()
) {
    data class User(
        val uid: String = "",
        val avatar: String? = null,
        val nickname: String = ""
    )
}
