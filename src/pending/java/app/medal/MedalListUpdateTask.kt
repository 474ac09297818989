/*
 * Rebuilds the medal page's sections. It inserts firstSection at the front of cacheApp.sections,
 * then each titled section from the map, then lastSection after those. It then copies the stats,
 * premium flag and sections into the activity's adapter and refreshes it. A delayed action is
 * posted when the entry source matches and pendingActionPosted is still false.
 */
package app.medal

import app.repository.MedalManager
import app.repository.UserProfileStore
import app.ui.lookup.ActionRunnable
import app.util.Strings
import android.text.TextUtils
import priritix.zero.fastingtracker.weightloss.page.medal.MedalListActivity

class MedalListUpdateTask(
    private val cacheApp: MedalManager.FastingStats,
    private val firstSection: MedalManager.MedalSection,
    private val mode: LinkedHashMap<*, MedalManager.MedalSection>,
    private val lastSection: MedalManager.MedalSection,
    private val path: MedalListActivity
) : Function0<Unit> {

    override fun invoke() {
        cacheApp.sections.add(0, firstSection)
        var completedList1 = 1
        // LinkedHashMap keeps insertion order. Untitled sections are skipped without advancing the
        // index, so with two titled sections out of three, lastSection lands at index 3.
        for (item in mode.entries) {
            if (TextUtils.isEmpty(item.value.title)) {
                continue
            }
            cacheApp.sections.add(completedList1, item.value)
            completedList1++
        }
        cacheApp.sections.add(completedList1, lastSection)
        val listAdapter = path.medalAdapter
        val premium = UserProfileStore.getInstance(path).isPremium()
        listAdapter.premium = premium
        listAdapter.totalFasts = cacheApp.totalFasts
        listAdapter.totalHours = cacheApp.totalHours
        listAdapter.longestFast = cacheApp.longestFast
        listAdapter.currentStreak = cacheApp.currentStreak
        listAdapter.longestStreak = cacheApp.longestStreak
        val adapterSections = listAdapter.sections
        adapterSections.clear()
        adapterSections.addAll(cacheApp.sections)
        listAdapter.notifyDataSetChanged()
        // Setting the flag before posting stops later runs on this activity from posting the
        // action again while the flag stays set.
        if (!path.pendingActionPosted && path.entrySource.value == Strings.decode("", "")) {
            path.pendingActionPosted = true
            path.getMedalListView().postDelayed(ActionRunnable(path, 3), 500)
        }
    }
}
