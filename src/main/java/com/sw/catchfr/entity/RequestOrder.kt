package com.sw.catchfr.entity

/**
 * The server's reply to a shipping request.
 */
class RequestOrder
