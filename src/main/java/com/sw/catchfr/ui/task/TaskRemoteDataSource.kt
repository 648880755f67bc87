/*
 * Wraps the injected ServiceManager's API service so that each suspend method makes one remote
 * call and returns its BaseResponse unchanged. TaskRepository turns these responses into Results.
 */
package com.sw.catchfr.ui.task

import com.sw.catchfr.core.base.BaseResponse
import com.sw.catchfr.core.base.repository.IRemoteDataSource
import com.sw.catchfr.data.remote.ServiceManager
import com.sw.catchfr.entity.Banner
import com.sw.catchfr.entity.NewTaskInfo
import com.sw.catchfr.entity.TaskInfo
import javax.inject.Inject

class TaskRemoteDataSource @Inject constructor(
    private val serviceManager: ServiceManager
) : IRemoteDataSource {

    suspend fun getBanners(): BaseResponse<List<Banner>>{
        // The fixed argument 3 is always sent, so callers cannot ask for any other value.
        return serviceManager.getApiService().getBanner(3)
    }

    /**
     * Takes the reward of a finished task.
     */
    suspend fun getTaskReward(taskId: String): BaseResponse<TaskInfo>{
        return serviceManager.getApiService().getTaskReward(taskId)
    }

    suspend fun getNewTasks(): BaseResponse<List<NewTaskInfo>>{
        return serviceManager.getApiService().getNewTasks()
    }
}
