/*
 * Builds three Explore sections (a featured challenge, popular challenges and popular plans) from
 * JSON strings held in remote config, falling back to built-in choices when the JSON is missing,
 * malformed or names unusable entries. Each getter parses its own config key, validates or filters
 * what it finds, and stores the result in its matching cache field, which later calls return
 * directly. Nothing here refreshes a cache, so a changed remote value shows only after that field
 * is set back to null.
 */
package priritix.zero.fastingtracker.weightloss.page.learn

import android.content.Context
import app.challenge.ChallengeDataHelper
import app.types.ChallengeType
import remoteconfig.RemoteConfigHelper
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.page.plan.explore.ExplorePlanModel
import org.json.JSONArray
import org.json.JSONObject

object ExploreConfigProvider {

    /**
     * One cache per getter; null makes the next call read remote config again.
     */
    var cachedFeaturedChallenge: FeaturedChallengeConfig? = null
    var cachedPopularChallenges: PopularChallengeConfig? = null
    var cachedPopularPlans: PopularPlanConfig? = null
    data class FeaturedChallengeConfig(
        val challengeName: String,
        val challengeType: Int
    )

    data class PopularChallengeConfig(
        val title: String,
        val challengeTypes: ArrayList<Int>
    )

    data class PopularPlanConfig(
        val title: String,
        val planTypes: ArrayList<ExplorePlanModel.PlanInfo>
    )

    fun getFeaturedChallenge(context: Context): FeaturedChallengeConfig {
        cachedFeaturedChallenge?.let { return it }

        val configStr = RemoteConfigHelper.getRemoteConfigABTest(
            "remote_config_xexplore_featured_challenge",
            ""
        )

        /**
         * JSONObject throws on an empty or malformed string, so this empty fallback makes every
         * opt call below return its default.
         */
        val config = try {
            JSONObject(configStr)
        } catch (e: Exception) {
            JSONObject()
        }

        val validTypes = arrayOf(
            ChallengeType.ONE_MEAL_1_DAY.value,
            ChallengeType.PROLONGED_FASTING_5_DAYS.value,
            ChallengeType.DEFAULT.value
        )

        /**
         * optInt gives DEFAULT when the key is absent or not numeric, and any other number outside
         * validTypes is forced to DEFAULT, so only the three listed types reach the result.
         */
        var challengeType = config.optInt(Strings.decode("", ""), ChallengeType.DEFAULT.value)
        if (!validTypes.contains(challengeType)) {
            challengeType = ChallengeType.DEFAULT.value
        }

        val challengeName = config.optString(Strings.decode("", ""), Strings.decode("", ""))

        return FeaturedChallengeConfig(challengeName, challengeType).also {
            cachedFeaturedChallenge = it
        }
    }

    /**
     * Always returns exactly three types, with usable configured ones first and defaults filling
     * the rest.
     */
    fun getPopularChallenges(context: Context): PopularChallengeConfig {
        cachedPopularChallenges?.let { return it }

        val configStr = RemoteConfigHelper.getRemoteConfigABTest(
            "remote_config_xexplore_popular_challenge",
            ""
        )

        val config = try {
            JSONObject(configStr)
        } catch (e: Exception) {
            JSONObject()
        }

        val title = config.optString(Strings.decode("", ""), Strings.decode("", ""))
        val configTypes = config.optJSONArray(Strings.decode("", "")) ?: JSONArray()


        val selectedTypes = ArrayList<Int>()

        val installedTypes =
            ChallengeDataHelper.getSortedChallengeIds(context, false, true)

        val defaultTypes = arrayOf(
            ChallengeType.PROLONGED_FASTING_14_DAYS.value,
            ChallengeType.PROLONGED_FASTING_11_DAYS.value,
            ChallengeType.ONE_MEAL_1_DAY.value
        )

        // Configured types are kept in config order only if installedTypes contains them, capped
        // at three; a type listed twice is kept twice.
        for (i in 0 until configTypes.length()) {
            val type = configTypes.optInt(i)
            if (selectedTypes.size < 3 && installedTypes.contains(type)) {
                selectedTypes.add(type)
            }
        }

        // Example: a config of [X] with X available gives [X, 14-day, 11-day]; if X is the 11-day
        // type, the contains check skips it and the list becomes [11-day, 14-day, one-meal].
        // Defaults are not checked against installedTypes.
        if (selectedTypes.size < 3) {
            for (i in 0 until 3) {
                val defaultType = defaultTypes[i]
                if (selectedTypes.size < 3 && !selectedTypes.contains(defaultType)) {
                    selectedTypes.add(defaultType)
                }
            }
        }

        return PopularChallengeConfig(title, selectedTypes).also {
            cachedPopularChallenges = it
        }
    }

    /**
     * Chooses up to three plans by matching config strings to FastingPlanType.type.
     */
    fun getPopularPlans(context: Context): PopularPlanConfig {
        cachedPopularPlans?.let { return it }

        val configStr = RemoteConfigHelper.getRemoteConfigABTest(
            "remote_config_xexplore_popular_plans",
            ""
        )

        val config = try {
            JSONObject(configStr)
        } catch (e: Exception) {
            JSONObject()
        }

        val title = config.optString(Strings.decode("", ""), Strings.decode("", ""))
        val configTypes = config.optJSONArray(Strings.decode("", "")) ?: JSONArray()

        val selectedPlans = ArrayList<ExplorePlanModel.PlanInfo>()
        val defaultPlans = arrayOf(
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_18_6,
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_19_5,
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_14_10
        )

        // Strings that match no FastingPlanType, or whose getPlanInfo returns null, are skipped;
        // unlike the challenge loop, there is no availability filter.
        for (i in 0 until configTypes.length()) {
            val typeStr = configTypes.optString(i)
            if (selectedPlans.size < 3) {
                val planType = FastingPlanType.entries.find { it.type == typeStr }
                planType?.let {
                    val planInfo = ExplorePlanModel.getPlanInfo(it)
                    planInfo?.let { info ->
                        selectedPlans.add(info)
                    }
                }
            }
        }

        // Defaults are appended in order until three plans are present, with no contains check, so
        // one valid configured plan P yields [P, 18:6, 19:5].
        if (selectedPlans.size < 3) {
            for (i in 0 until 3) {
                val defaultPlan = defaultPlans[i]
                if (selectedPlans.size < 3) {
                    ExplorePlanModel.getPlanInfo(defaultPlan)?.let {
                        selectedPlans.add(it)
                    }
                }
            }
        }

        return PopularPlanConfig(title, selectedPlans).also {
            cachedPopularPlans = it
        }
    }
}
