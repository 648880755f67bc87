/*
 * Carries a pop-up announcement between Android components as a Parcelable. writeToParcel writes
 * id, image and linkUrl as three strings, and the Parcel constructor reads them back in that same
 * order.
 */
package com.sw.catchfr.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A pop-up announcement: its picture and the in-app link it opens.
 */
data class PopupEntity(
    val id: String = "",
    val image: String? = null,
    val linkUrl: String = ""
) : Parcelable {

    /**
     * A null read for id or linkUrl becomes an empty string, while image stays nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(image)
        dest.writeString(linkUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PopupEntity> {
        override fun createFromParcel(parcel: Parcel): PopupEntity = PopupEntity(parcel)
        override fun newArray(size: Int): Array<PopupEntity?> = arrayOfNulls(size)
    }
}
