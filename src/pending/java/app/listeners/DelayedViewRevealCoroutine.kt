/*
 * Runs as a coroutine body. It finds the target fragment's parent, and only when that parent is a
 * ProcessingFragment on its active page does it reveal the source fragment's banner through
 * ViewRevealHelper.
 */
package app.listeners

import androidx.fragment.app.FragmentActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Reveals the banner only while the parent processing page is shown, waiting briefly first when a reload is pending.
internal class DelayedViewRevealCoroutine(
    private val targetFragment: FastingPageFragment,
    private val sourceFragment: FastingPageFragment,
    private val hostActivity: FragmentActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val parentFrag = targetFragment.parentFragment?.takeIf { it is ProcessingFragment }

        if (parentFrag != null && (parentFrag as ProcessingFragment).isActivePage) {
            val shouldDelay = sourceFragment.needsReload

            // A pending reload adds a one-second wait and then clears the flag, so the next reveal
            // runs with no delay.
            if (shouldDelay) {
                delay(1000L)
                sourceFragment.needsReload = false
            }

            val banner = sourceFragment.getBannerView()
            ViewRevealHelper.reveal(hostActivity, banner)
        }
    }
}
