package app.dialog

/** Which of the app's account tasks are loading now (a sync of the user's data, ...). */
object DialogManager {
    enum class Task {
        SYNC
    }

    private val loading = HashSet<Task>()

    /** Notes that [task] has started loading ([on]) or is done. */
    @JvmStatic
    fun setTaskLoading(task: Task, on: Boolean) {
        if (on) loading.add(task) else loading.remove(task)
    }
}
