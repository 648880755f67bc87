package com.sw.catchfr.entity

/**
 * The reward-video settings from the server: which ad network to use ([ads]), the ad slot ([pid])
 * and the token that ties a reward to this user, with the time it was fetched.
 */
data class VideoToken(
    var token: String = "",
    var time: Long = 0,
    var ads: Int = 0,
    var pid: String = ""
)
