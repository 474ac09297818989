package priritix.zero.fastingtracker.weightloss.data.repository

import android.content.Context
import data.LearnRepository

/** The insight articles (the learn tab under its insight name). */
class InsightRepository private constructor() {
    /** Whether the app offers its insight articles (the learn tab is called "Insight"). */
    fun isInsightEnabled(context: Context): Boolean = LearnRepository.useInsightTitle(context)

    companion object {
        private val instance = InsightRepository()

        @JvmStatic
        fun getInstance(): InsightRepository = instance
    }
}
