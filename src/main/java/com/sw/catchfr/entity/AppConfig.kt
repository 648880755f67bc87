package com.sw.catchfr.entity

/**
 * The app's settings from the server.
 */
class AppConfig
