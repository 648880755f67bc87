package com.sw.catchfr.ui.mine.comment

import com.sw.catchfr.core.base.BaseResponse
import com.sw.catchfr.core.base.repository.IRemoteDataSource
import com.sw.catchfr.data.remote.ServiceManager
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import javax.inject.Inject

/**
 * Sends a goods comment (text and photos) for an order to the server.
 */
class CommentDataSource @Inject constructor(private val apiService: ServiceManager) : IRemoteDataSource {

    /**
     * One multipart request: the order id, the text and every photo file as an "images" part.
     */
    suspend fun uploadCommentShow(photos: List<String>, content: String, expressId: String): BaseResponse<Any> {
        val text = MediaType.parse("text/plain")
        val images = photos.map {
            val file = File(it)
            MultipartBody.Part.createFormData(
                "images", file.name, RequestBody.create(MediaType.parse("image/*"), file)
            )
        }
        return apiService.api().uploadCommentShow(
            RequestBody.create(text, expressId),
            RequestBody.create(text, content),
            images
        )
    }
}
