package app.repository

import android.content.Context

/**
 * How far the user got toward a medal, from the medal's stored detail (MedalManager.getDetail):
 * a count medal's count, a duration medal's hours. Gap of the first commit (ActivityActionHandler).
 */
class MedalProgressManager private constructor(private val context: Context) {

    fun getCountProgress(medalId: String): Int = MedalManager.getInstance(context).getDetail(medalId)?.count ?: 0

    fun getDurationProgress(medalId: String): Int =
        ((MedalManager.getInstance(context).getDetail(medalId)?.durationMillis ?: 0L) / 3_600_000L).toInt()

    companion object {
        @JvmStatic
        fun getInstance(context: Context): MedalProgressManager = MedalProgressManager(context.applicationContext)
    }
}
