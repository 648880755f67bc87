package com.sw.catchfr.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A goods item as listed (in a category, in an order): its picture, name and worth in diamonds.
 */
data class GoodsToys(
    val id: String = "",
    val image: String? = null,
    val title: String = "",
    val bonus: String = "0"
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(image)
        dest.writeString(title)
        dest.writeString(bonus)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GoodsToys> {
        override fun createFromParcel(parcel: Parcel): GoodsToys = GoodsToys(parcel)
        override fun newArray(size: Int): Array<GoodsToys?> = arrayOfNulls(size)
    }
}
