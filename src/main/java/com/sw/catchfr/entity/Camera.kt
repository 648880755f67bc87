package com.sw.catchfr.entity

/**
 * One camera stream of a machine: its protocol ("rtmp" or "flv") and address.
 */
data class Camera(val type: String = "", val url: String = "")
