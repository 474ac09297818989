/*
 * Suspends while MedalImageLoader loads the model's source id into the holder's medal and
 * medal-background image views; it must be called from a coroutine.
 */
package challenge.ui

import priritix.zero.fastingtracker.weightloss.page.challenge.LoseWeightVH
import download.MedalImageLoader

class LoseWeightBindCoroutine(private val holder: LoseWeightVH, private val model: ShopItem) {
    suspend fun run() {
        MedalImageLoader.loadImages(
            holder.itemView.context,
            listOf(model.source.id),
            listOf(holder.medalImageView, holder.medalBgImageView),
            2,
            2,
        )
    }
}
