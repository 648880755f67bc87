/*
 * Builds the pager for the task list and turns banner and reward responses into Results through
 * executeResp from BaseRepositoryRemote. TaskViewModel uses getTaskPager for the paged list and
 * the two suspend methods for single results. Each call gets the remote source through
 * getRemoteDataSource.
 */
package com.sw.catchfr.ui.task

import android.annotation.SuppressLint
import androidx.annotation.MainThread
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.sw.catchfr.core.base.Results
import com.sw.catchfr.core.base.repository.BaseRepositoryRemote
import com.sw.catchfr.entity.Banner
import com.sw.catchfr.entity.TaskInfo
import javax.inject.Inject

@SuppressLint("CheckResult")
class TaskRepository @Inject constructor(
    remote: TaskRemoteDataSource
) : BaseRepositoryRemote<TaskRemoteDataSource>(remote) {

    @MainThread
    fun getTaskPager(): Pager<Int, TaskInfo> {
        // Each call builds a new Pager with pages of 10 items, so repeated calls give independent
        // streams that share no loaded pages.
        return Pager(
            config = PagingConfig(
                pageSize = 10
            )
        ) {
            // The factory runs on each invalidation and gives a fresh TaskDataSource, since Paging
            // never reuses an invalidated source.
            TaskDataSource(getRemoteDataSource())
        }
    }

    suspend fun getBanner(): Results<List<Banner>> {
        return executeResp(getRemoteDataSource().getBanners())
    }

    suspend fun getTaskReward(taskId: String): Results<TaskInfo> {
        return executeResp(getRemoteDataSource().getTaskReward(taskId))
    }

}
