package app.ui.callbacks

import kotlinx.coroutines.CoroutineScope
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity

/**
 * The refresh job of the body-data page: reloads its latest weight, then counts the pending refresh done.
 * Gap of the first commit, written from its caller (ScreenActionListener kind 0, launched on the main
 * dispatcher; the two nulls are the decompiled continuation slots).
 */
class RefreshBodyDataJob(
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @JvmField val activity: DailyBodyDataActivity,
    @Suppress("UNUSED_PARAMETER") unused: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.loadLatestWeight()
        if (activity.pendingCount > 0) activity.pendingCount--
    }
}
