package app.listeners

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The fasting page was shown or hidden: when shown, the page brings its plan and figures up to
 * date. Runs in the page's lifecycle scope.
 */
@Suppress("FunctionName")
fun HiddenChangedTask(
    fragment: FastingPageFragment,
    owner: Any,
    activity: FragmentActivity,
    unused: Any?
): suspend CoroutineScope.() -> Unit = {
    if (!fragment.isHidden && fragment.isAdded && !activity.isFinishing) {
        fragment.refreshPlan()
    }
}
