/*
 * Holds a copy of the prize list and a reference to the selection list, and checks a row when the
 * selection contains its prize by equals. Check changes go to the listener; the adapter redraws
 * its checks only when setData runs again.
 */
package com.sw.catchfr.ui.mine.prize

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sw.catchfr.R
import com.sw.catchfr.entity.PrizeEntity
import com.sw.catchfr.utils.loadwithError

/**
 * The won prizes, each with a check box; selected ones are those in the view model's selection.
 */
class PrizeAdapter(private val listener: OnPrizeCheckListener) :
    RecyclerView.Adapter<PrizeAdapter.PrizeViewHolder>() {

    interface OnPrizeCheckListener {
        fun onCheck(entity: PrizeEntity, isChecked: Boolean)
    }

    private val data = mutableListOf<PrizeEntity>()
    private var selected: List<PrizeEntity> = emptyList()

    /**
     * The selection list is kept by reference, not copied, so later changes to it show on the next
     * bind.
     */
    fun setData(list: List<PrizeEntity>, selectList: List<PrizeEntity>) {
        data.clear()
        data.addAll(list)
        selected = selectList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrizeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_prize, parent, false)
        return PrizeViewHolder(view)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: PrizeViewHolder, position: Int) {
        holder.binds(data[position], selected.contains(data[position]), listener)
    }

    class PrizeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val ivToy = view.findViewById<ImageView>(R.id.item_image)
        private val tvTitle = view.findViewById<TextView>(R.id.item_title)
        private val cbCheck = view.findViewById<CheckBox>(R.id.item_check)

        fun binds(data: PrizeEntity, isChecked: Boolean, listener: OnPrizeCheckListener) {
            ivToy.loadwithError(data.image)
            tvTitle.text = data.title
            // The old listener is removed first, so setting the bound state on a reused box does
            // not report a change for the previous prize.
            cbCheck.setOnCheckedChangeListener(null)
            cbCheck.isChecked = isChecked
            cbCheck.setOnCheckedChangeListener { _, checked -> listener.onCheck(data, checked) }
            // Tapping the row toggles the box, which fires the listener above just as a tap on the
            // box would.
            itemView.setOnClickListener { cbCheck.toggle() }
        }
    }
}
