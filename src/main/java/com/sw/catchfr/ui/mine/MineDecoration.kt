/*
 * Adds a 10dp gap above each RecyclerView item that starts a new group. A group is a run of
 * consecutive adapter positions whose titles from DecorationCallback are equal. getItemOffsets
 * asks isFirstInGroup, which compares each position's title with the title just before it.
 */
package com.sw.catchfr.ui.mine

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sw.catchfr.R
import com.sw.catchfr.core.util.DisplayUtil

class MineDecoration(val context: Context,val decorationCallback: DecorationCallback): RecyclerView.ItemDecoration() {
    private var paint=Paint(Paint.ANTI_ALIAS_FLAG)
    private var textPaint=Paint()
    /**
     * Converted from dp to pixels once, when the decoration is constructed.
     */
    private var mDecorationHeight=DisplayUtil.dp2px(this.context,10f)

    init {
        paint.color=context.resources.getColor(R.color.background_gray)
    }

    private fun isFirstInGroup(position: Int):Boolean {
        // Position 0 always starts a group, so the title at position -1 is never requested.
        return if (position==0){
            true
        }else{
            // Example: titles A, A, B give true at positions 0 and 2 and false at position 1.
            decorationCallback.getGroupTitle(position-1)!=decorationCallback.getGroupTitle(position)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position=parent.getChildAdapterPosition(view)
        // Leave a gap above the first item of each group
        if (isFirstInGroup(position)){
            outRect.top=mDecorationHeight
        }else{
            outRect.top = 0
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

    }

    interface DecorationCallback {
        /**
         * Comparison uses string equality, so items belong to one group only when equal titles sit
         * next to each other.
         */
        fun getGroupTitle(position: Int):String
    }

}
