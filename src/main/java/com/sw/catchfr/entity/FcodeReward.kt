package com.sw.catchfr.entity

/**
 * The server's reply to taking an F-code.
 */
class FcodeReward
