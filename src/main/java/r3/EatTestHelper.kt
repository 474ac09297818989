package r3

import android.app.Activity
import priritix.zero.fastingtracker.weightloss.page.hunger.test.HungerTestActivityManager

/** Keeps the hunger test's pages together: each page joins while open; leaving one page ends the whole test. */
object EatTestHelper {
    fun getInstance(): EatTestHelper = this

    fun attach(activity: Activity) {
        val pages = HungerTestActivityManager.getInstance().activities
        if (!pages.contains(activity)) pages.add(activity)
    }

    fun detach(activity: Activity) {
        HungerTestActivityManager.getInstance().activities.remove(activity)
    }

    /** Back on a test page: closes every page of the test. */
    fun onBack(activity: Activity) {
        val pages = ArrayList(HungerTestActivityManager.getInstance().activities)
        for (page in pages) {
            if (page !== activity) page.finish()
        }
        HungerTestActivityManager.getInstance().activities.clear()
        activity.finish()
    }
}
