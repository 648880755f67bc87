package com.sw.catchfr.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The result of one game: [type] 1 = caught, the diamonds won, and the seconds left to play again.
 */
data class CatchResultInfo(
    val type: Int = 0,
    val diamond: String = "0",
    val waituser: Int = 0
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeString(diamond)
        dest.writeInt(waituser)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CatchResultInfo> {
        override fun createFromParcel(parcel: Parcel): CatchResultInfo = CatchResultInfo(parcel)
        override fun newArray(size: Int): Array<CatchResultInfo?> = arrayOfNulls(size)
    }
}
