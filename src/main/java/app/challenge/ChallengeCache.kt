package app.challenge

import android.content.Context
import app.model.ChallengeConfig
import app.types.ChallengeType
import priritix.zero.fastingtracker.weightloss.R

/**
 * The challenges built into the app (the cloud ones come from CloudChallengeRepository), made by
 * ChallengeConfigProvider: by id, with the default challenge that stands in for any id no
 * definition is found for.
 */
class ChallengeCache private constructor() {

    private val configs = LinkedHashMap<Int, ChallengeConfig>()

    private lateinit var defaultConfig: Lazy<ChallengeConfig>

    fun forContext(context: Context): ChallengeCache {
        synchronized(configs) {
            if (configs.isEmpty()) {
                configs.putAll(ChallengeConfigProvider(this, context.applicationContext).invoke().toSortedMap())
                defaultConfig = lazyOf(configs[ChallengeType.DEFAULT.id] ?: createDefault(context))
            }
        }
        return this
    }

    fun getConfigs(): Map<Int, ChallengeConfig> = configs

    fun getDefaultConfig(): Lazy<ChallengeConfig> = defaultConfig

    /** The built-in ids in the order the challenge list shows them. */
    fun getSortedIds(): Lazy<List<Int>> = lazyOf(configs.keys.sorted())

    companion object {
        val instance = ChallengeCache()

        fun defaultChallenge(context: Context): ChallengeConfig =
            instance.forContext(context).getDefaultConfig().value

        // Built-in texts are string resource ids, kept as text like the cloud ones' keys.
        fun createDefault(context: Context): ChallengeConfig {
            val name = R.string.challenge_default_name.toString()
            val description = R.string.challenge_default_description.toString()
            val goal = R.string.challenge_default_goal.toString()
            val texts = HashMap<String, String>()
            for (field in arrayOf("priceRes", "unitRes", "weightRes", "sizeRes", "colorRes", "authorRes", "codeRes")) {
                texts[field] = name
            }
            texts["descriptionRes"] = description
            texts["extraRes"] = goal
            texts["dateRes"] = goal
            return ChallengeConfig(
                ChallengeType.DEFAULT.id, ChallengeType.DEFAULT.name, ChallengeConfig.PeriodType.ANYTIME,
                ChallengeConfig.ViewType.SIMPLE, ChallengeConfig.Difficulty.BEGINNER,
                ChallengeType.DEFAULT.kind, 0L, 0L, 0, false, false, 0, "#2F80ED", "#2F80ED", texts
            )
        }
    }
}
