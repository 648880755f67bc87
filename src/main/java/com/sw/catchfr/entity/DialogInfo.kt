/*
 * Dialog texts that travel in a Parcel. writeToParcel writes title, info, btn1 and btn2 in that
 * order, and the Parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package com.sw.catchfr.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The texts of a confirm dialog: title, message, confirm button, cancel button.
 */
data class DialogInfo(
    val title: String,
    val info: String,
    val btn1: String,
    val btn2: String
) : Parcelable {

    /**
     * A null read becomes "", because all four fields are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    /**
     * A new field must be written here and read at the same place in the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(info)
        dest.writeString(btn1)
        dest.writeString(btn2)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DialogInfo> {
        override fun createFromParcel(parcel: Parcel): DialogInfo = DialogInfo(parcel)
        override fun newArray(size: Int): Array<DialogInfo?> = arrayOfNulls(size)
    }
}
