/*
 * Loads all task groups in one request and turns them into a single Paging page: the groups are
 * flattened, tasks are filtered by two UserManager flags, and a header item is inserted wherever
 * the task type changes. Any exception becomes a LoadResult.Error.
 */
package com.sw.catchfr.ui.task

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.entity.TaskInfo

class TaskDataSource(
    private val remoteDataSource: TaskRemoteDataSource,
) : PagingSource<Int, TaskInfo>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TaskInfo> {
        return try {
            val list = remoteDataSource.getNewTasks().data

            val dataList = mutableListOf<TaskInfo>()
            list.forEach {
                dataList.addAll(it.taskList)
            }
            if (!UserManager.getTaskShowSet()) {
                // Walking the indexes from the end means a removal never shifts the elements still
                // to be visited.
                for (i in dataList.size - 1 downTo 0) {
                    val info = dataList[i]
                    if (info.taskUser.status == 10 || info.taskUser.status == 20) {
                        dataList.remove(info)
                    }
                }
            }
            if (UserManager.isCheck) {
                for (i in (dataList.size - 1) downTo 0) {
                    val info = dataList[i]
                    if (info.linkUrl.contains("/user/ad")) {
                        dataList.remove(info)
                    }
                }
            }
            // A header item is inserted before the first task of each type group
            val resultList = mutableListOf<TaskInfo>()
            // Worked example: types [A, A, B] become [header A, A, A, header B, B]; an empty list
            // yields an empty page with no header.
            dataList.forEachIndexed { index, item ->
                if (index == 0) {
                    resultList.add(TaskInfo(item.type))
                }
                resultList.add(item)
                // Looking ahead to the next item adds the next group's header right after the last
                // task of the current group.
                if (index + 1 < dataList.size) {
                    if (dataList[index + 1].type != item.type) {
                        resultList.add(TaskInfo(dataList[index + 1].type))
                    }
                }

            }

            LoadResult.Page(
                data = resultList,
                prevKey = null, // Only paging forward.
                nextKey = null
            )
        } catch (e: Exception) {
            // Any failure is reported as LoadResult.Error.
            LoadResult.Error(e)
        }
    }

    /**
     * Everything is one page, so a refresh always starts from the beginning.
     */
    override fun getRefreshKey(state: PagingState<Int, TaskInfo>): Int? = null

}
