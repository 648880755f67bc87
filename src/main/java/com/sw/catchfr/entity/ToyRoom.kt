package com.sw.catchfr.entity

/**
 * The rooms that hold one kind of toy.
 */
data class ToyRoom(val list: List<ToyRoomItem> = emptyList())
