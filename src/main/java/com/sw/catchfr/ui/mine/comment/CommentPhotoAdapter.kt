/*
 * Shows picked photos, given as local file paths, in a grid that ends in an add cell while fewer
 * than nine are held, and passes taps on either kind of cell to the listener. photoData is the one
 * list that the cell count, the cell types and the bindings read. addPhotoData and clearData
 * change it and redraw every cell.
 */
package com.sw.catchfr.ui.mine.comment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.sw.catchfr.R
import java.io.File

/**
 * The chosen photos in a grid, followed by an "add" cell while fewer than 9 are chosen.
 */
class CommentPhotoAdapter(private val listener: OnPhotoActionListener) :
    RecyclerView.Adapter<CommentPhotoAdapter.PhotoViewHolder>() {

    interface OnPhotoActionListener {
        fun onAddPhoto()
        fun onPhotoClick(position: Int)
    }

    companion object {
        private const val MAX_PHOTOS = 9
        private const val TYPE_PHOTO = 0
        private const val TYPE_ADD = 1
    }

    val photoData: ArrayList<String> = ArrayList()

    fun addPhotoData(list: ArrayList<String>) {
        photoData.addAll(list)
        notifyDataSetChanged()
    }

    fun clearData() {
        photoData.clear()
        notifyDataSetChanged()
    }

    /**
     * With 3 photos there are 4 cells, the last one being the add cell; with 9 or more there is no
     * add cell. addPhotoData does not cap the list, so 12 photos give 12 cells.
     */
    override fun getItemCount(): Int =
        if (photoData.size < MAX_PHOTOS) photoData.size + 1 else photoData.size

    /**
     * Only the position equal to photoData.size is the add cell.
     */
    override fun getItemViewType(position: Int): Int =
        if (position < photoData.size) TYPE_PHOTO else TYPE_ADD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_comment_pick, parent, false)
        return PhotoViewHolder(view)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.ivPhoto.load(R.drawable.comment_add_photo)
            holder.itemView.setOnClickListener { listener.onAddPhoto() }
        } else {
            holder.ivPhoto.load(File(photoData[position])) {
                error(R.drawable.img_error)
            }
            // The position is read when the cell is tapped, not when it is bound, so it stays
            // right after the list shifts without a rebind.
            holder.itemView.setOnClickListener { listener.onPhotoClick(holder.bindingAdapterPosition) }
        }
    }

    class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivPhoto: ImageView = view.findViewById(R.id.item_photo)
    }
}
