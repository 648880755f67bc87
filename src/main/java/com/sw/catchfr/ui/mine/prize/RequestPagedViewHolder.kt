/*
 * Fills one row with a prize's image, title and remark. Text typed into the remark field is
 * written back into that same PrizeEntity, which is then posted to modifyObserver. Each bind
 * replaces the previous watcher, so a recycled row only updates the prize it currently shows.
 */
package com.sw.catchfr.ui.mine.prize

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.sw.catchfr.R
import com.sw.catchfr.entity.PrizeEntity
import com.sw.catchfr.utils.loadwithError

class RequestPagedViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    private val ivToy = view.findViewById<ImageView>(R.id.item_image)
    private val tvTitle = view.findViewById<TextView>(R.id.item_title)
    private val etRemark = view.findViewById<TextView>(R.id.item_remark)
    private var remarkWatcher: TextWatcher? = null

    fun binds(data: PrizeEntity, position: Int, modifyObserver: MutableLiveData<PrizeEntity>) {
        ivToy.loadwithError(data.image)
        tvTitle.text = data.title
        // The field shows the entity's remark; the watcher of an earlier bind goes first, so it
        // writes into no other entity.
        etRemark.removeTextChangedListener(remarkWatcher)
        etRemark.text = data.remark
        remarkWatcher = object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // The entity itself is changed and that same instance is posted.
                data.remark = etRemark.text.toString()
                modifyObserver.postValue(data)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        }
        // The watcher is added after the text is set, so binding posts nothing; only later edits
        // reach modifyObserver.
        etRemark.addTextChangedListener(remarkWatcher)
    }
}
