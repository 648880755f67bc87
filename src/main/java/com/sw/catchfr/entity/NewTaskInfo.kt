package com.sw.catchfr.entity

/**
 * One group of the task list.
 */
data class NewTaskInfo(val taskList: List<TaskInfo> = emptyList())
