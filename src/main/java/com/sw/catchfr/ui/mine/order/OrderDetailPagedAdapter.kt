/*
 * Binds paged orders to OrderPagedViewHolder rows together with the current reward task, and
 * gathers row taps into three LiveData channels that every holder writes to. Callers set the task
 * with setTask and observe the modify and share channels.
 */
package com.sw.catchfr.ui.mine.order

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.sw.catchfr.R
import com.sw.catchfr.entity.OrderInfo
import com.sw.catchfr.entity.OrderTask

class OrderDetailPagedAdapter :
    PagingDataAdapter<OrderInfo, OrderPagedViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<OrderInfo>() {
            // Rows match by order id, so an order whose status changes is updated in place rather
            // than removed and inserted.
            override fun areItemsTheSame(oldItem: OrderInfo, newItem: OrderInfo): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: OrderInfo, newItem: OrderInfo): Boolean {
                return oldItem == newItem
            }
        }
    }

    /** The order rewards shown on the buttons; empty until the task has loaded. */
    private var task = OrderTask()

    /**
     * Every row's listeners get these same three objects, so one observer per channel covers all
     * rows, and the posted OrderInfo tells which order was tapped.
     */
    private val itemModifyObservable = MutableLiveData<OrderInfo>()
    private val itemClickObservable = MutableLiveData<OrderInfo>()
    private val itemShareObservable = MutableLiveData<OrderInfo>()

    /**
     * Nothing is redrawn here, so rows already bound keep their old reward labels until they are
     * bound again.
     */
    fun setTask(orderTask: OrderTask) {
        task = orderTask
    }

    fun observeModifyEvent(): LiveData<OrderInfo> {
        return itemModifyObservable
    }

    fun observeShareEvent(): LiveData<OrderInfo> {
        return itemShareObservable
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderPagedViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_detail, parent, false)
        return OrderPagedViewHolder(view)
    }

    override fun onBindViewHolder(holder: OrderPagedViewHolder, position: Int) {
        val item = getItem(position)!!
        holder.binds(task, item, position, itemModifyObservable, itemClickObservable, itemShareObservable)
    }
}
