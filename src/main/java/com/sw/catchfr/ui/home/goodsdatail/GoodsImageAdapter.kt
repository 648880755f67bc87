/*
 * Keeps its own growing list of image URLs: addImages appends to it and announces the inserted
 * range, and each row loads its URL with loadwithError.
 */
package com.sw.catchfr.ui.home.goodsdatail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.sw.catchfr.R
import com.sw.catchfr.utils.loadwithError

/**
 * The goods images, one under another at full width.
 */
class GoodsImageAdapter : RecyclerView.Adapter<GoodsImageAdapter.ImageViewHolder>() {

    private val images = mutableListOf<String>()

    class ImageViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    fun addImages(images: List<String>) {
        // Holding 3 images and adding 2 gives start 3 and inserts rows 3 and 4, while an empty
        // list inserts none.
        val start = this.images.size
        this.images.addAll(images)
        notifyItemRangeInserted(start, images.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_detail_image, parent, false)
        // The cast requires the layout's root to be an ImageView.
        return ImageViewHolder(view as ImageView)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.imageView.loadwithError(images[position])
    }

    override fun getItemCount(): Int = images.size
}
