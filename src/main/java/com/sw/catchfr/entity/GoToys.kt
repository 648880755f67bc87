/*
 * A toy kind that screens can pass to each other in a Parcel. writeToParcel writes the nine fields
 * as strings in declaration order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that order. The two must be changed together.
 */
package com.sw.catchfr.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A kind of toy to play for: how many rooms have it, its price in coins and prize in diamonds,
 * and the "hot" / "new" flags ("10" = set).
 */
data class GoToys(
    val id: String = "",
    val image: String? = null,
    val title: String = "",
    val roomCount: String = "0",
    val sub_title: String = "",
    val coin: String = "0",
    val bonus: String = "0",
    val hot: String = "",
    val new: String = ""
) : Parcelable {

    /**
     * Only the second read, image, keeps a null. Every other null becomes "", so a missing hot or
     * new flag reads as "" (unset) and a missing coin as "", not "0".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    /**
     * Nine strings in this order, image possibly null, matching the constructor's reads one for
     * one.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(image)
        dest.writeString(title)
        dest.writeString(roomCount)
        dest.writeString(sub_title)
        dest.writeString(coin)
        dest.writeString(bonus)
        dest.writeString(hot)
        dest.writeString(new)
    }

    override fun describeContents(): Int = 0

    /**
     * Android looks up this object by the name CREATOR to rebuild a GoToys from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<GoToys> {
        override fun createFromParcel(parcel: Parcel): GoToys = GoToys(parcel)
        override fun newArray(size: Int): Array<GoToys?> = arrayOfNulls(size)
    }
}
