/*
 * Shows one comment's photo URLs, each inflated from item_comment_photo and loaded with
 * loadCircleCornerWithError. Taps go to the PhotoActionListener together with the same list
 * instance the grid displays.
 */
package com.sw.catchfr.ui.home.goodsdatail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.sw.catchfr.R
import com.sw.catchfr.utils.loadCircleCornerWithError

/**
 * The photo grid of one comment; a tap reports the photo's position and the whole list.
 */
class CommentPhotoAdapter(
    private val photoActionListener: PhotoActionListener,
    private val list: ArrayList<String>
) : RecyclerView.Adapter<CommentPhotoAdapter.PhotoViewHolder>() {

    interface PhotoActionListener {
        fun onPhotoClick(position: Int, photos: ArrayList<String>)
    }

    class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivPhoto: ImageView = view.findViewById(R.id.item_photo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        // With attachToRoot false, RecyclerView adds the view itself, but the parent's layout
        // params still apply.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_comment_photo, parent, false)
        return PhotoViewHolder(view)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        holder.ivPhoto.loadCircleCornerWithError(list[position])
        holder.ivPhoto.setOnClickListener {
            // The position is read at tap time, so it follows any moves since binding. It is
            // NO_POSITION (-1) once the holder is removed.
            photoActionListener.onPhotoClick(holder.bindingAdapterPosition, list)
        }
    }

    override fun getItemCount(): Int = list.size
}
