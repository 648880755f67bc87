/*
 * A shipping address that screens can pass to each other in a Parcel. writeToParcel writes the
 * eight fields as strings in declaration order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. The two must therefore be changed together.
 */
package com.sw.catchfr.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A shipping address; [is_default] "10" = the default one. A new address starts empty.
 */
data class AddressInfo(
    var id: String = "",
    var name: String = "",
    var phone: String = "",
    var province: String = "",
    var city: String = "",
    var area: String = "",
    var address: String = "",
    var is_default: String = "0"
) : Parcelable {

    /**
     * Each null read becomes "", so a round trip never yields a null field; a null is_default
     * comes back as "", not its default "0".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    /**
     * The order here must match the reads in the Parcel constructor, or values land in the wrong
     * fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(phone)
        dest.writeString(province)
        dest.writeString(city)
        dest.writeString(area)
        dest.writeString(address)
        dest.writeString(is_default)
    }

    override fun describeContents(): Int = 0

    /**
     * Android looks up this object by the name CREATOR to rebuild an AddressInfo from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AddressInfo> {
        override fun createFromParcel(parcel: Parcel): AddressInfo = AddressInfo(parcel)
        override fun newArray(size: Int): Array<AddressInfo?> = arrayOfNulls(size)
    }
}
