package priritix.zero.fastingtracker.weightloss.page.hunger.test

import android.app.Activity

/** The hunger test's open pages (closed together when the test ends). */
class HungerTestActivityManager private constructor() {
    val activities = ArrayList<Activity>()

    companion object {
        private val instance = HungerTestActivityManager()

        @JvmStatic
        fun getInstance(): HungerTestActivityManager = instance
    }
}
