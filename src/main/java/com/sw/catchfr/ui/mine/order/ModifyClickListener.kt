/*
 * Click handler that posts the order it was built with into the given LiveData; the order holder
 * attaches it to the status button.
 */
package com.sw.catchfr.ui.mine.order

import android.view.View

import androidx.lifecycle.MutableLiveData

import com.sw.catchfr.entity.OrderInfo

internal class ModifyClickListener(
    private val data: MutableLiveData<OrderInfo>,
    private val info: OrderInfo
) : View.OnClickListener {

    override fun onClick(v: View?) {
        data.postValue(info)
    }

}
