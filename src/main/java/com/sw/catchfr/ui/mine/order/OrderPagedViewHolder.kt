/*
 * Binds one order row. It picks the status color and the action button from the numeric status,
 * labels the share button with any unclaimed reward, and fills in the order and express numbers.
 * Each bind sets fresh click listeners that post this row's order to one of three caller-supplied
 * LiveData objects (item, status button, share button). It also gives the nested goods list its
 * own adapter.
 */
package com.sw.catchfr.ui.mine.order

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sw.catchfr.R
import com.sw.catchfr.entity.OrderInfo
import com.sw.catchfr.entity.OrderTask
import com.sw.catchfr.utils.getIntColor
import com.sw.catchfr.utils.getStringText

class OrderPagedViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    private val tvStateBtn: TextView = view.findViewById(R.id.item_btn)
    private val tvShareBtn: TextView = view.findViewById(R.id.item_btn2)
    private val tvOrderNum: TextView = view.findViewById(R.id.item_order)
    private val tvExpressNum: TextView = view.findViewById(R.id.item_express)
    private val tvStatus: TextView = view.findViewById(R.id.item_status)
    private val rvGoods: RecyclerView = view.findViewById(R.id.rv_order_goods)

    @SuppressLint("SetTextI18n")
    fun binds(
        orderTask: OrderTask,
        data: OrderInfo,
        position: Int,
        modifyObserver: MutableLiveData<OrderInfo>,
        observer: MutableLiveData<OrderInfo>,
        shareObserver: MutableLiveData<OrderInfo>
    ) {
        // Every branch sets the status button's visibility, because a recycled holder may still
        // show the button state of a previous order.
        when (data.status) {
            2 -> {
                tvStatus.setTextColor(getIntColor(R.color.order_status_green))
                tvStateBtn.visibility = View.VISIBLE
                tvStateBtn.setText(R.string.order_btn_confim)
            }
            3 -> {
                tvStatus.setTextColor(getIntColor(R.color.order_status_orange))
                tvStateBtn.visibility = View.VISIBLE
                // The reward label is used only when comment_id is "0" and the task's comment has
                // a non-empty reward amount; otherwise the plain comment label is shown.
                if (data.comment_id == "0" && orderTask.comment != null
                    && orderTask.comment?.reward_amount != null && orderTask.comment?.reward_amount!!.isNotEmpty()) {
                    // Reward type 1, and any type other than 2 or 3, leaves number empty, so the
                    // label shows no amount; types 2 and 3 format the amount as coins or diamonds.
                    var number: String = ""
                    when(orderTask.comment?.reward_type) {
                        1 ->{

                        }
                        2 ->{
                            number = String.format(getStringText(R.string.coin_x),
                                orderTask.comment?.reward_amount)
                        }
                        3 ->{
                            number = String.format(getStringText(R.string.diamond_x),
                                orderTask.comment?.reward_amount)
                        }
                    }
                    tvStateBtn.text = getStringText(R.string.order_btn_comment2) + number
                } else {
                    tvStateBtn.setText(R.string.order_btn_comment)
                }
            }
            8 -> {
                //已发货
                tvStatus.setTextColor(getIntColor(R.color.order_status_orange))
                // Status 8 overwrites statusName on the order object before it is displayed below,
                // so this row's status text comes from here rather than from the loaded data.
                data.statusName = "已发货"
                tvStateBtn.visibility = View.GONE
            }
            else -> {
                tvStatus.setTextColor(getIntColor(R.color.text_gray))
                tvStateBtn.visibility = View.GONE
            }
        }

        // The share button is always visible; only its label depends on whether share is 0 and a
        // non-empty share reward amount exists.
        tvShareBtn.visibility = View.VISIBLE;
        timber.log.Timber.d("data.share=" + data.share + ",orderTask.share=" + orderTask.share)
        if (data.share == 0 && orderTask.share != null
            && orderTask.share?.reward_amount != null && orderTask.share?.reward_amount!!.isNotEmpty()) {
            var number: String = ""
            when(orderTask.share?.reward_type) {
                1 ->{

                }
                2 ->{
                    number = String.format(getStringText(R.string.coin_x),
                        orderTask.share?.reward_amount)
                }
                3 ->{
                    number = String.format(getStringText(R.string.diamond_x),
                        orderTask.share?.reward_amount)
                }
            }
            tvShareBtn.text = getStringText(R.string.order_btn_share2) + number
        } else {
            tvShareBtn.setText(R.string.order_btn_share)
        }

        //订单状态
        tvStatus.text = data.statusName
        //订单编号
        tvOrderNum.text = data.order_code
        //快递单号
        if (data.express_code.isEmpty()) {
            // Without an express code only a placeholder is shown, and the express name is
            // skipped.
            tvExpressNum.text = "暂无"
        } else {
            //快递名称 快递单号
            tvExpressNum.text = data.expressName + " " + data.express_code
        }

        //整项点击
        view.setOnClickListener(ObserveClickListener(observer, data))
        //状态按钮
        tvStateBtn.setOnClickListener(ModifyClickListener(modifyObserver, data))
        //分享按钮
        tvShareBtn.setOnClickListener(ShareClickListener(shareObserver, data))

        // A new layout manager and adapter are created on every bind, replacing those of whichever
        // order this recycled holder showed before.
        rvGoods.layoutManager = LinearLayoutManager(rvGoods.context)
        rvGoods.adapter = OrderGoodsAdapter(data.goodsList)
    }

}
