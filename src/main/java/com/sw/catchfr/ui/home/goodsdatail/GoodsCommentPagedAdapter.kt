package com.sw.catchfr.ui.home.goodsdatail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.sw.catchfr.R
import com.sw.catchfr.entity.CommentInfo

/**
 * Comment rows. [showAll] shows every photo of a comment instead of the first three.
 */
class GoodsCommentPagedAdapter(private val showAll: Boolean) :
    PagingDataAdapter<CommentInfo, CommentPagedViewHolder>(diffCallback) {

    /**
     * Like taps post the comment id here.
     */
    private val liveData = MutableLiveData<String>()

    /**
     * Ids of the comments liked in this list.
     */
    private val likeList = mutableListOf<String>()

    /**
     * The like counts the server returned, by comment id; they replace the loaded counts.
     */
    private val likeCounts = mutableMapOf<String, String>()

    fun observeItemEvent(): LiveData<String> {
        return liveData
    }

    /**
     * Marks the comment liked and shows the like count the server returned.
     */
    fun changeItemLike(commentId: String, likeCount: String) {
        likeList.add(commentId)
        likeCounts[commentId] = likeCount
        val index = snapshot().indexOfFirst { it?.id == commentId }
        if (index >= 0) {
            notifyItemChanged(index)
        }
    }

    override fun onBindViewHolder(holder: CommentPagedViewHolder, position: Int) {
        getItem(position)?.let {
            val data = likeCounts[it.id]?.let { count -> it.copy(like_count = count) } ?: it
            holder.binds(data, position, liveData, likeList, showAll)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentPagedViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_comment, parent, false)
        return CommentPagedViewHolder(view)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<CommentInfo>() {
            override fun areItemsTheSame(oldItem: CommentInfo, newItem: CommentInfo): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: CommentInfo, newItem: CommentInfo): Boolean =
                oldItem == newItem
        }
    }
}
