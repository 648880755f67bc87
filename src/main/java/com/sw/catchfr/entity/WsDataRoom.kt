package com.sw.catchfr.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The "data" of a room event on the game WebSocket (game start, prize, wait): the room id, the
 * machine code, the payment's trade number and the prize (1 = caught).
 */
data class WsDataRoom(
    val room: String = "",
    val code: String = "",
    val tradeNo: String? = null,
    val prize: Int = 0
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(room)
        dest.writeString(code)
        dest.writeString(tradeNo)
        dest.writeInt(prize)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WsDataRoom> {
        override fun createFromParcel(parcel: Parcel): WsDataRoom = WsDataRoom(parcel)
        override fun newArray(size: Int): Array<WsDataRoom?> = arrayOfNulls(size)
    }
}
