package task

/**
 * Gap of the first commit, written from its one caller (app.fasting.dispatch.MultiTaskRunnable kind 1, which posts
 * an action to run later and calls [perform] when it runs). No file implements it or tells what an action does.
 */
interface DeferredAction {
    fun perform()
}
