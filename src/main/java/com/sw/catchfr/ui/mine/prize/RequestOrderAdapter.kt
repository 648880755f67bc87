/*
 * Binds each selected prize to a RequestPagedViewHolder row inflated from item_request_order, with
 * the item count fixed by the list passed at construction. Every holder gets the same
 * itemModifyObservable, so observers of observeModifyEvent receive the PrizeEntity whose remark
 * was edited, whichever row it came from.
 */
package com.sw.catchfr.ui.mine.prize

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.sw.catchfr.R
import com.sw.catchfr.entity.PrizeEntity

/**
 * The prizes chosen for shipping, each with a remark field; remark edits are posted to
 * observeModifyEvent.
 */
class RequestOrderAdapter(private val data: List<PrizeEntity>) :
    RecyclerView.Adapter<RequestPagedViewHolder>() {

    /**
     * Shared by every bound row and exposed to observers only as a read-only LiveData.
     */
    private val itemModifyObservable = MutableLiveData<PrizeEntity>()

    fun observeModifyEvent(): LiveData<PrizeEntity> {
        return itemModifyObservable
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequestPagedViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_request_order, parent, false)
        return RequestPagedViewHolder(view)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RequestPagedViewHolder, position: Int) {
        holder.binds(data[position], position, itemModifyObservable)
    }
}
