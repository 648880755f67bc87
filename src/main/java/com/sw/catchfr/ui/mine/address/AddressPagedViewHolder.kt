/*
 * Fills one RecyclerView row from an AddressInfo and routes taps to two MutableLiveData supplied
 * by the caller. Tapping the row posts the address to the select channel, and tapping the button
 * posts it to the modify channel. Listeners are replaced on every bind, so a recycled row always
 * reports the address it currently shows.
 */
package com.sw.catchfr.ui.mine.address

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.sw.catchfr.R
import com.sw.catchfr.entity.AddressInfo

class AddressPagedViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    private val ivBtn: ImageView = itemView.findViewById(R.id.item_btn)
    private val tvDefault: TextView = itemView.findViewById(R.id.item_default)
    private val tvName: TextView = itemView.findViewById(R.id.item_name)
    private val tvPhone: TextView = itemView.findViewById(R.id.item_phone)
    private val tvInfo: TextView = itemView.findViewById(R.id.item_info)

    fun binds(
        data: AddressInfo,
        position: Int,
        modifyObserver: MutableLiveData<AddressInfo>,
        observer: MutableLiveData<AddressInfo>
    ) {
        timber.log.Timber.d("binds,,$data")
        // The default badge shows only when is_default equals the string "10"; any other value,
        // including null, hides it.
        tvDefault.visibility = if (data.is_default == "10") View.VISIBLE else View.GONE
        tvName.text = data.name
        tvPhone.text = data.phone
        // String concatenation renders a null part as the text "null".
        tvInfo.text = data.province + " " + data.city + " " + data.area + " " + data.address

        view.setOnClickListener(SelectClickListener(observer, data))
        ivBtn.setOnClickListener(ModifyClickListener(modifyObserver, data))
    }

    /**
     * Both listener classes post the captured address; they differ only in which LiveData they are
     * given.
     */
    private class SelectClickListener(
        private val data: MutableLiveData<AddressInfo>,
        private val info: AddressInfo
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            data.postValue(info)
        }
    }

    private class ModifyClickListener(
        private val data: MutableLiveData<AddressInfo>,
        private val info: AddressInfo
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            data.postValue(info)
        }
    }

}
