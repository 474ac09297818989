/*
 * Handles clicks for two activities by kind. Kind 0 flips the primary highlight on the details
 * screen and clears the secondary one. Any other kind rebuilds the debug language map on an IO
 * coroutine and logs each downloaded language. The target is cast to the expected activity without
 * a check.
 */
package app.jalribex

import android.util.Log
import android.view.View
import base.BaseActivity as ActivityHost
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.DicAssetManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ToggleClickAction(
    val target: ActivityHost,
    val kind: Int,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val activity = target as JalriBexDetailsActivity
                // Clicks rejected by the click guard change nothing.
                if (activity.clickGuard.isClickAllowed()) {
                    // The toggle's tag holds the current state; only a tag equal to true counts as
                    // on, so a null or non-Boolean tag reads as off and the click turns it on.
                    val currentState = (activity.toggleView.value as View).tag == true
                    val isHighlighted = currentState.not()

                    // Secondary is rendered off before primary is rendered, and the two flags are
                    // then set to match what was drawn.
                    activity.renderSecondary(false, false)
                    activity.renderPrimary(isHighlighted)

                    activity.isSecondarySelected = false
                    activity.isPrimarySelected = isHighlighted
                }
            }
            else -> {
                val activity = target as DebugLanguageActivity
                // A new scope is created on each click; the map is built before the loop reads
                // downloadedLangItems.
                CoroutineScope(Dispatchers.IO).launch {
                    DicAssetManager.getInstance(activity).createLanguageItemsMap()
                    for (languageItem in DicAssetManager.getInstance(activity).downloadedLangItems) {
                        Log.e("qc1", "${languageItem.langCode}   ${languageItem.fileName} ")
                    }
                }
            }
        }
    }
}
