package refresh

import android.content.Context
import priritix.zero.fastingtracker.weightloss.page.ResultObserver
import data.LearnRepository

/** Brings the learn articles up to date when a learn page shows. */
object RefreshHelper {
    @JvmStatic
    fun update(context: Context) {
        LearnRepository.Companion.getInstance().load(context, ResultObserver.INSTANCE)
    }
}
