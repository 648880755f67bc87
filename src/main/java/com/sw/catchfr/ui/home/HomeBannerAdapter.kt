/*
 * Feeds Banner entities to the banner library: onBindView loads each image into the library's
 * holder, and the listener set in init calls jumpPage on the host activity.
 */
package com.sw.catchfr.ui.home

import android.app.Activity
import com.sw.catchfr.entity.Banner
import com.sw.catchfr.utils.jumpPage
import com.sw.catchfr.utils.loadwithError
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * One image per banner; a tap opens the banner's in-app link.
 */
class HomeBannerAdapter(private val activity: Activity, data: List<Banner>) :
    BannerImageAdapter<Banner>(data) {

    init {
        // Taps pass the banner itself, so the position is ignored.
        setOnBannerListener { banner, _ -> activity.jumpPage(banner.linkUrl) }
    }

    override fun onBindView(holder: BannerImageHolder, data: Banner, position: Int, size: Int) {
        holder.imageView.loadwithError(data.image)
    }
}
