/*
 * Passes a comment upload to CommentDataSource and returns the response through the base
 * repository's executeResp as the Results the view model posts.
 */
package com.sw.catchfr.ui.mine.comment

import com.sw.catchfr.core.base.Results
import com.sw.catchfr.core.base.repository.BaseRepositoryRemote
import javax.inject.Inject

class CommentRepository @Inject constructor(dataSource: CommentDataSource) :
    BaseRepositoryRemote<CommentDataSource>(dataSource) {

    suspend fun uploadCommentShow(photos: List<String>, content: String, expressId: String): Results<Any> {
        return executeResp(remoteDataSource.uploadCommentShow(photos, content, expressId))
    }
}
