/*
 * Binds one comment into a list row: author fields, like state, a body that can collapse and
 * expand, and a photo grid. A like tap only posts the comment id to the caller's LiveData, so the
 * icon and count change only when the caller binds the row again with a likeList that holds that
 * id. The expand button is shown or hidden after layout, once the body's line count is known.
 * Photos go into a three-column grid, cut to the first three unless showAll is set, and a tap
 * opens PhotoPreview from the host activity.
 */
package com.sw.catchfr.ui.home.goodsdatail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sw.catchfr.R
import com.sw.catchfr.core.util.DisplayUtil
import com.sw.catchfr.entity.CommentInfo
import com.sw.catchfr.ui.home.view.GridSpacingItemDecoration
import com.sw.catchfr.utils.getActivityFromView
import com.sw.catchfr.utils.getStringText
import com.sw.catchfr.utils.loadhead
import me.iwf.photopicker.PhotoPreview

/**
 * Views are looked up once per holder, but binds() runs again each time the row is recycled, so
 * each view it changes is set in both branches.
 */
class CommentPagedViewHolder(private val view: View) :
    RecyclerView.ViewHolder(view) {

    private val ivIcon: ImageView = view.findViewById(R.id.item_icon)
    private val tvName: TextView = view.findViewById(R.id.item_name)
    private val tvId: TextView = view.findViewById(R.id.item_id)
    private val tvContent: TextView = view.findViewById(R.id.item_content)
    private val tvDate: TextView = view.findViewById(R.id.item_date)
    private val rvPhoto: RecyclerView = view.findViewById(R.id.rv_photo)
    private val layoutzan: ConstraintLayout = view.findViewById(R.id.layout_zan)
    private val tvzan: TextView = view.findViewById(R.id.item_zan)
    private val ivLike = view.findViewById<ImageView>(R.id.like_image)
    private val tvHide: TextView = view.findViewById(R.id.hide_show)

    /**
     * likeList holds ids of comments already liked, observer receives the id of a newly liked
     * comment, and showAll decides whether every image or only the first three appear.
     */
    fun binds(
        data: CommentInfo,
        position: Int,
        observer: MutableLiveData<String>,
        likeList: List<String>,
        showAll: Boolean
    ) {
        //图标
        ivIcon.loadhead(data.avatar)
        tvName.text = data.nickname
        tvId.text = data.user_id

        tvContent.text = data.content

        tvDate.text = data.createdText

        tvzan.text = data.like_count

        // Both icons are set explicitly so a recycled row never keeps the previous comment's liked
        // state.
        if (likeList.contains(data.id)) {
            ivLike.setImageResource(R.drawable.comment_liked)
        } else {
            ivLike.setImageResource(R.drawable.comment_like)
        }

        //内容超过三行时显示展开按钮
        tvContent.post {
            if (tvContent.lineCount > 3) {
                tvHide.visibility = View.VISIBLE
            } else tvHide.visibility = View.GONE
        }
        tvHide.setOnClickListener {
            // Toggles between collapsed (3 lines) and expanded; 100 is the expanded limit, so a
            // body longer than 100 lines is still cut.
            if (tvContent.maxLines == 3) {
                tvContent.maxLines = 100
                tvHide.text = getStringText(R.string.text_btn_hide)
            } else {
                tvContent.maxLines = 3
                tvHide.text = getStringText(R.string.text_btn_showmore)
            }
        }

        layoutzan.setOnClickListener {
            if (!likeList.contains(data.id)) {
                observer.postValue(data.id)
            }
        }

        if (data.images.isEmpty()) {
            rvPhoto.visibility = View.GONE
        } else {
            rvPhoto.visibility = View.VISIBLE

            // With 5 images and showAll false, subList(0, 3) keeps the first three; with showAll
            // true or 3 or fewer images, the whole list is used and copied into an ArrayList for
            // the adapter.
            val itemlist = if (!showAll && data.images.size > 3) {
                data.images.subList(0, 3)
            } else {
                data.images
            }
            val photoAdapter =
                CommentPhotoAdapter(photoActionListener = object :
                    CommentPhotoAdapter.PhotoActionListener {
                    override fun onPhotoClick(position: Int, photos: ArrayList<String>) {
                        // The preview needs an activity; if none is found from the view, the tap
                        // does nothing.
                        val activity = tvName.getActivityFromView()
                        if (activity != null) {
                            PhotoPreview.builder().setPhotos(photos).setCurrentItem(position)
                                .setShowDeleteButton(false).start(activity, 200)
                        }
                    }
                }, list = ArrayList(itemlist))
            rvPhoto.layoutManager = GridLayoutManager(rvPhoto.context, 3)
            // The spacing decoration is added only on the first bind of this RecyclerView; without
            // the check each rebind would stack another one and widen the gaps.
            if (rvPhoto.itemDecorationCount == 0) {
                rvPhoto.addItemDecoration(
                    GridSpacingItemDecoration(
                        3,
                        DisplayUtil.dp2px(rvPhoto.context, 6f),
                        false
                    )
                )
            }
            rvPhoto.adapter = photoAdapter
        }
    }
}
