package manager

import android.content.Context

/**
 * The reward pictures of the count and hours medals: a medal's reward is picked by the number at
 * the end of its key (count_10 -> 10), -1 when the key has none.
 */
class MedalRewardManager private constructor(val context: Context) {

    companion object {
        @Volatile
        private var instance: MedalRewardManager? = null

        @JvmStatic
        fun getInstance(context: Context): MedalRewardManager =
            instance ?: synchronized(this) {
                instance ?: MedalRewardManager(context.applicationContext).also { instance = it }
            }

        @JvmStatic
        fun countRewardIndex(medalId: String): Int = medalId.substringAfterLast('_', "").toIntOrNull() ?: -1

        @JvmStatic
        fun hoursRewardIndex(medalId: String): Int = medalId.substringAfterLast('_', "").toIntOrNull() ?: -1
    }
}
