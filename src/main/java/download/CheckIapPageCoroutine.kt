/*
 * Runs three refreshes one after another: it completes the challenge data, then refreshes the
 * download helper and then the recipe cache, passing each the application context and false.
 */
package download

import app.repository.ChallengeManager
import download.ChallengeManager as DownloadHelper
import download.RecipeCache as CloudRecipeDownloadHelper
import priritix.zero.fastingtracker.weightloss.page.start.YGuideIapActivity

class CheckIapPageCoroutine(
    private val activity: YGuideIapActivity
) {
    suspend fun run() {
        ChallengeManager.getInstance(activity).refreshDataComplete()
        DownloadHelper.getInstance(activity.applicationContext).refresh(activity.applicationContext, false)
        CloudRecipeDownloadHelper.getInstance(activity.applicationContext).refresh(activity.applicationContext, false)
    }
}
