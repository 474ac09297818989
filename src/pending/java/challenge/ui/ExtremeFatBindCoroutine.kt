/*
 * Loads medal images for the source ids of two days into the holder's four lower image views
 * through MedalImageLoader, from a suspend function.
 */
package challenge.ui

import android.widget.ImageView
import download.MedalImageLoader

internal suspend fun extremeFatBindCoroutine(holder: ExtremeFatViewHolder, day1: DayKey, day2: DayKey) {
    val int1 = day1.source.id
    val int2 = day2.source.id
    val images = listOf<ImageView>(holder.image5, holder.image6, holder.image7, holder.image8)
    MedalImageLoader.loadImages(holder.itemView.context, listOf(int1, int2), images, 2, 2)
}
