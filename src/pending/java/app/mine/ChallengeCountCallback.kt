/*
 * Completion callback that counts challenges won, shows the count in the holder's text view and
 * saves it. It counts plans in the main section with progress of 100 or more, plus plans in each
 * grouped section whose detail count is above zero. The count is stored in the holder's delegated
 * property and then read back into the cache_challenge_won preference.
 */
package app.mine

import androidx.appcompat.widget.AppCompatTextView
import app.delegate.PrefDelegates
import app.repository.MedalManager
import app.ui2.PreferenceStore2
import java.util.LinkedHashMap

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
class ChallengeCountCallback(
    val group: MedalManager.MedalSection,
    val counts: LinkedHashMap<*, *>,
    val holder: MineMedalAndLoginViewHolder,
) : () -> Unit {
    override fun invoke() {
        var count = 0
        for (entry in group.visiblePlans) {
            // For example, main progresses of 100 and 40 plus one grouped plan with a detail count
            // of 2 give a total of 2.
            if (entry.progress >= 100) count += 1
        }
        val iterator = counts.entries.iterator()
        while (iterator.hasNext()) {
            val subGroups = iterator.next().value as MedalManager.MedalSection
            for (medal in subGroups.visiblePlans) {
                // A null detail counts as zero and adds nothing.
                if ((medal.detail?.count ?: 0) > 0) count += 1
            }
        }
        (holder.challengesWonView.value as AppCompatTextView).text =
            count.toString()
        PrefDelegates.setValue(
            holder.challengesWonDelegate,
            MineMedalAndLoginViewHolder.delegatedProperties[0],
            count
        )
        val store = PreferenceStore2.Companion.getInstance(holder.itemView.context)
        store.saveInt(
            (PrefDelegates.getValue(
                holder.challengesWonDelegate,
                MineMedalAndLoginViewHolder.delegatedProperties[0]
            ) as Number).toInt(),
            "cache_challenge_won"
        )
    }
}
