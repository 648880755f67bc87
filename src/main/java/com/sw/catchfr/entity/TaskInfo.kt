package com.sw.catchfr.entity

/**
 * A task the user can do for a reward ([reward_type] 2 = coins, 3 = diamonds), with this user's
 * progress on it in [taskUser]. [linkUrl] is the in-app link the task opens.
 */
data class TaskInfo(
    val id: String = "",
    val type: Int? = null,
    val icon: String? = null,
    val name: String? = null,
    val remark: String? = null,
    val reward_amount: String? = null,
    val reward_type: Int = 0,
    val linkUrl: String = "",
    val taskUser: TaskUser = TaskUser()
) {
    /**
     * The header row of a group of tasks of one [type] in the task list (its id is "-1").
     */
    constructor(type: Int?) : this(id = "-1", type = type)

    /** [status]: 0 to do, 1 reward ready, 10 / 20 done. */
    data class TaskUser(
        val image: String? = null,
        val status: Int = 0,
        val statusName: String? = null
    )
}
