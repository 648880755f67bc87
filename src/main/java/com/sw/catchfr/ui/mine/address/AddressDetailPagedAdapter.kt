/*
 * Pages address rows into a RecyclerView and passes row taps from each holder to observers through
 * two event sources, which are exposed only as read-only LiveData. Rows are matched by id, and
 * their contents are never treated as equal, so every matched row is bound again after each diff.
 */
package com.sw.catchfr.ui.mine.address

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.sw.catchfr.R
import com.sw.catchfr.core.base.livedata.SingleLiveEvent
import com.sw.catchfr.entity.AddressInfo
import timber.log.Timber

class AddressDetailPagedAdapter :
        PagingDataAdapter<AddressInfo, AddressPagedViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<AddressInfo>() {
            override fun areContentsTheSame(
                oldItem: AddressInfo,
                newItem: AddressInfo
            ): Boolean {
                // Logs the real equality result, which the return value ignores.
                Timber.d("areContentsTheSame,," + (oldItem == newItem) + "," + oldItem.toString() + "," + newItem.toString())
                return false
            }

            override fun areItemsTheSame(oldItem: AddressInfo, newItem: AddressInfo): Boolean {
                // For example, an address with id 7 at old position 0 and new position 3 is
                // reported as a move, not as a removal and an insert.
                return oldItem.id == newItem.id
            }
        }

    }
    /**
     * Clicks are posted here by the holder. An edit click is delivered once, so the list's view,
     * bound again on coming back from the edit form, does not open that form a second time.
     */
    private val itemModifyObservable = SingleLiveEvent<AddressInfo>()
    /**
     * This is a plain MutableLiveData, so an observer that attaches later still receives the last
     * selected address.
     */
    private val itemSelectObservable = MutableLiveData<AddressInfo>()

    fun observeItemEvent() : LiveData<AddressInfo>{
        return itemSelectObservable
    }
    fun observeModifyEvent() : LiveData<AddressInfo>{
        return itemModifyObservable
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressPagedViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_address, parent, false)
        return AddressPagedViewHolder(view)
    }

    override fun onBindViewHolder(holder: AddressPagedViewHolder, position: Int) {
        Timber.d("onBindViewHolder,,${getItem(position)}")
        val item = getItem(position)!!
        // Both event sources go to the holder, and the adapter itself never posts to them.
        holder.binds(item,position,itemModifyObservable,itemSelectObservable)
    }

}
