/*
 * Fills one room row from a ToyRoomItem. It loads the room image, shows the room id padded to
 * three digits and the toy title, and picks a free or busy badge from the machine's gameUid. A tap
 * posts the room id to the MutableLiveData the caller passes in.
 */
package com.sw.catchfr.ui.go.room

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.sw.catchfr.R
import com.sw.catchfr.entity.GoToys
import com.sw.catchfr.entity.ToyRoomItem
import com.sw.catchfr.utils.getIntColor
import com.sw.catchfr.utils.loadCircleCornerWithError

class RoomPagedViewHolder(private val view: View): RecyclerView.ViewHolder(view) {

    /**
     * The views are looked up once per holder and reused on every bind.
     */
    private val ivToy = view.findViewById<ImageView>(R.id.item_icon)
    private val tvName = view.findViewById<TextView>(R.id.item_title)
    private val tvRoomId = view.findViewById<TextView>(R.id.item_roomid)
    private val tvStatus = view.findViewById<TextView>(R.id.item_status)
    private val ivStatusImg = view.findViewById<ImageView>(R.id.item_status_img)

    val backLayout = view.findViewById<ConstraintLayout>(R.id.back_layout)

    fun binds(
        data: ToyRoomItem,
        position: Int,
        observer: MutableLiveData<String>,
        toys: GoToys?
    ) {
        ivToy.loadCircleCornerWithError(data.image)
        // For example, id "7" shows as 007 and "1234" stays 1234; an id that is not a number makes
        // toInt throw.
        tvRoomId.text = "房间号：${String.format("%03d", data.id.toInt())}"
        tvName.text = toys?.title

        // Only the exact value "0" counts as free; any other gameUid shows the hot status.
        if (data.machine.gameUid == "0") { // 如果没有人玩，就是空闲状态
            ivStatusImg.setImageResource(R.drawable.room_status_free)
            tvStatus.setText(R.string.status_free)
            tvStatus.setTextColor(getIntColor(R.color.room_status_free))

        } else {
            ivStatusImg.setImageResource(R.drawable.room_status_hot)
            tvStatus.setText(R.string.status_hot)
            tvStatus.setTextColor(getIntColor(R.color.room_status_hot))
        }

        // The listener is set again on every bind, so a recycled view posts the id of the row it
        // now shows.
        view.setOnClickListener {
            observer.postValue(data.id)
        }
    }
}
