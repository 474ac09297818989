/*
 * Suspends until ImageHelper finishes building the entry's image, then passes the entry name and
 * the file's absolute path to the image screen with the AI_FOOD source.
 */
package priritix.zero.fastingtracker.weightloss.page.galnevel

import app.callbacks.DailyDataCallback
import app.food.coroutines.ImageHelper
import app.model.DiaryEntry
import priritix.zero.fastingtracker.weightloss.page.cloudrecipe.CloudRecipeImageActivity

/**
 * Builds the image for the entry and opens it in [CloudRecipeImageActivity] when it was created.
 */
suspend fun initDataCoroutine(activity: GalneVelDetailsActivity, entry: DiaryEntry) {
    val result = ImageHelper.createImage(activity, entry, DailyDataCallback(2))
    // A failed result or a missing file ends quietly, with no message or retry.
    if (result.success) {
        val file = result.file
        if (file != null) {
            CloudRecipeImageActivity.start(
                activity,
                entry.name,
                file.absolutePath,
                CloudRecipeImageActivity.Source.AI_FOOD,
                false,
            )
        }
    }
}
