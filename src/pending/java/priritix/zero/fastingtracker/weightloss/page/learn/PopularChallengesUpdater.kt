/*
 * Reloads the Explore adapter with one UI model per popular challenge type, fetching the models on
 * the IO dispatcher.
 */
package priritix.zero.fastingtracker.weightloss.page.learn

import androidx.fragment.app.FragmentActivity
import app.challenge.ChallengeDataHelper
import app.model.CloudItemModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PopularChallengesUpdater(
    private val activity: FragmentActivity,
    private val exploreFragment: XExploreFragment
) {
    suspend fun update() {
        val config = ExploreConfigProvider.getPopularChallenges(activity)
        val uiModels = ArrayList<CloudItemModel>()

        withContext(Dispatchers.IO){
            for (challengeType in config.challengeTypes) {
                val uiModel = ChallengeDataHelper.fetchChallengeUiModel(activity, challengeType)
                    uiModels.add(uiModel)
            }
        }

        // withContext resumes on the caller's dispatcher, so this adapter change runs there, and
        // update must be called from a main-thread coroutine.
        exploreFragment.exploreAdapter.value.apply {
            // 清空列表并添加新数据
            items.clear()
            items.addAll(uiModels)
            notifyDataSetChanged() // 触发UI更新
        }
    }
}
