/*
 * Displays one MineInfo row: binds sets the text and icon, picks a background from bgTag, and
 * makes a click post the entry's type to the given LiveData.
 */
package com.sw.catchfr.ui.mine

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.sw.catchfr.R
import com.sw.catchfr.entity.MineInfo

class MinePagedViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    private val tvName: TextView = view.findViewById(R.id.item_text)
    private val ivIcon: ImageView = view.findViewById(R.id.item_icon)
    private val itemLayout = view.findViewById<ConstraintLayout>(R.id.item_layout)

    fun binds(data: MineInfo, position: Int, observer: MutableLiveData<Int>) {
        tvName.setText(data.title)
        ivIcon.setImageResource(data.iconId)
        // The listener is reset on every bind, so a recycled row reports the entry it now shows.
        view.setOnClickListener { observer.postValue(data.type) }
        // bgTag 1 gives the top shape, 2 the bottom, and any other value the middle.
        when (data.bgTag) {
            1 -> itemLayout.setBackgroundResource(R.drawable.mine_item_top_bg)
            2 -> itemLayout.setBackgroundResource(R.drawable.mine_item_bottom_bg)
            else -> itemLayout.setBackgroundResource(R.drawable.mine_item_mid_bg)
        }
    }

}
