/*
 * Lets the user review one received goods item with text and photos, then upload the review. A
 * caller opens it through start, passing the goods and an express id. The goods' image, title and
 * bonus fill the header. Photos come back from the picker and preview screens through
 * onActivityResult into the adapter. Submitting hands the adapter's photo paths, the text and the
 * id to the view model, whose loading and upload LiveData drive the loading view and close the
 * screen on success.
 */
package com.sw.catchfr.ui.mine.comment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.sw.catchfr.R
import com.sw.catchfr.base.BaseCatchActivity
import com.sw.catchfr.core.livedata.LiveDataBinder
import com.sw.catchfr.core.base.Results
import com.sw.catchfr.entity.GoodsToys
import com.sw.catchfr.utils.getStringText
import com.sw.catchfr.utils.loadwithError
import com.sw.catchfr.utils.setup
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_order_comment.*
import me.iwf.photopicker.PhotoPicker
import me.iwf.photopicker.PhotoPreview

@AndroidEntryPoint
class CommentGoodsActivity : Hilt_CommentGoodsActivity() {

    private val mViewModel by viewModels<CommentShowViewModel>()

    override val layoutId: Int = R.layout.activity_order_comment

    companion object {
        const val TYPE = "TYPE"
        const val TYPE_ID = "TYPE_ID"

        /**
         * The goods travel as a Parcelable extra that mGood casts back. Because mGood is lazy, a
         * missing extra only fails when initView first reads it, as a cast of null to a non-null
         * type.
         */
        fun start(context: Context, goods: GoodsToys, expressId: String) {
            val starter = Intent(context, CommentGoodsActivity::class.java)
            starter.putExtra(TYPE, goods)
            starter.putExtra(TYPE_ID, expressId)
            context.startActivity(starter)
        }
    }

    lateinit var mAdapter: CommentPhotoAdapter

    private val mGood: GoodsToys by lazy {
        intent.getParcelableExtra<Parcelable>(TYPE) as GoodsToys
    }

    /**
     * This is null when the extra is absent, and submitting then sends an empty string instead.
     */
    private val expressId: String? by lazy {
        intent.getStringExtra(TYPE_ID)
    }

    private fun binds() {
        LiveDataBinder.bind(this, mViewModel.loadingLiveData, this::onLoadState)
        LiveDataBinder.bind(this, mViewModel.uploadLiveData, this::onResultState)
    }

    private fun initView() {
        // request code 233: pick new photos, 200: preview the selected ones
        mAdapter = CommentPhotoAdapter(object : CommentPhotoAdapter.OnPhotoActionListener {
            override fun onAddPhoto() {
                // The picker's limit is nine minus the photos already chosen. For example, with 3
                // chosen it allows 6 more.
                PhotoPicker.builder().setPhotoCount(9 - mAdapter.photoData.size).setShowCamera(true).setShowGif(false).setPreviewEnabled(false)
                    .start(this@CommentGoodsActivity, 233)
            }

            override fun onPhotoClick(position: Int) {
                // The preview can delete photos, and its result replaces the whole list in
                // onActivityResult.
                PhotoPreview.builder().setPhotos(mAdapter.photoData).setCurrentItem(position).setShowDeleteButton(true).start(this@CommentGoodsActivity, 200)
            }
        })

        rv_photo.layoutManager = GridLayoutManager(this, 4)
        rv_photo.adapter = mAdapter
        rv_photo.setup()

        item_avatar.loadwithError(mGood.image)
        item_name.text = mGood.title
        item_money.text = String.format(getStringText(R.string.diamond_x), mGood.bonus)

        // The text is checked before the photos. Each failed check shows a toast and returns
        // without uploading.
        btn_comment.setOnClickListener {
            val content = et_content.text.toString()
            if (content.isEmpty()) {
                Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (mAdapter.photoData.size == 0) {
                Toast.makeText(this, "请选择照片", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            mViewModel.uploadCommentShow(mAdapter.photoData, content, expressId ?: "")
        }

        btn_back.setOnClickListener { finish() }
    }


    private fun onLoadState(isShow: Boolean) {
        if (isShow) {
            lceView.loading()
        } else {
            lceView.dismiss()
        }
    }

    /**
     * On success the screen closes. On error the exception message is shown and the screen stays
     * open. Any other result is ignored.
     */
    private fun onResultState(result: Results<*>) {
        when (result) {
            is Results.Success -> {
                Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show()
                finish()
            }
            is Results.Error -> {
                Toast.makeText(this, result.exception.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Results other than RESULT_OK, such as a cancel, leave the chosen photos unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // 233 is the picker, which returns only the newly picked paths, so they are appended.
            if (requestCode == 233) {
                if (data == null) return
                val photos = data.getStringArrayListExtra("SELECTED_PHOTOS")
                if (photos != null) mAdapter.addPhotoData(photos)
            } else if (requestCode == 200) {
                if (data == null) return
                val photos = data.getStringArrayListExtra("SELECTED_PHOTOS")
                if (photos != null) {
                    // The preview returns every photo that is still kept. Clearing first stops
                    // kept photos from being added twice.
                    mAdapter.clearData()
                    mAdapter.addPhotoData(photos)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView creates mAdapter, which the lateinit field needs before any picker result or
        // click can reach it.
        initView()
        binds()
    }
}
