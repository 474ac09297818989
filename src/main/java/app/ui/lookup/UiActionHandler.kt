/*
 * Runs one of six fixed UI actions, chosen by an integer mode, for callbacks that pass a single
 * untyped argument. The constructor binds a host activity and the mode. Each call casts the host
 * to the one activity class that mode serves, and casts the argument to the type that action
 * expects, so a mismatched pair fails with a ClassCastException. Every branch returns Unit, so the
 * handler fits where a callback must return a value.
 */
package app.ui.lookup

import android.content.Context
import android.content.Intent
import android.view.View
import app.analytics.CoreEventAnalyticsHelper
import app.analytics.ExploreEvents
import base.BaseActivity as ActivityHost
import app.premium.ui.CloudRecipeTab
import app.model.ThemeType
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.SetAllergensActivity
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeListActivity
import priritix.zero.fastingtracker.weightloss.page.cloudrecipe.CloudRecipeActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.NotificationsActivity
import priritix.zero.fastingtracker.weightloss.page.recipe.RecipeActivity
import priritix.zero.fastingtracker.weightloss.page.streak.StreakShareActivity

/**
 * Values 0 to 4 each pick their own branch; any other mode falls through to the challenge-list
 * logging branch.
 */
class UiActionHandler(
    val target: ActivityHost,
    val mode: Int
) : (Any?) -> Any? {
    override operator fun invoke(view: Any?): Any? {
        return when (mode) {
            0 -> {
                val v = view as View
                val tab = CloudRecipeTab.SELECTED
                val activity = target as CloudRecipeActivity
                activity.showTab(tab, 3)
                kotlin.Unit
            }
            1 -> {
                val checked = view as Boolean
                val activity = target as NotificationsActivity
                val notificationSwitch = activity.notificationSwitch
                notificationSwitch.isChecked = checked
                kotlin.Unit
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val list = view as ArrayList<Nothing>
                val activity = target as RecipeActivity
                val adapter = activity.pagerAdapter
                // This is an identity comparison with the DARK constant; any other theme leaves
                // the adapter in light mode.
                val isAlternate = activity.themeType === ThemeType.DARK
                val items = adapter.recipes
                // The list is refilled in place and darkMode is set before a single
                // notifyDataSetChanged, so the pager redraws with both the new recipes and the
                // theme.
                items.clear()
                items.addAll(list)
                adapter.darkMode = isAlternate
                adapter.notifyDataSetChanged()
                kotlin.Unit
            }
            3 -> {
                val it = view as View
                val activity = target as StreakShareActivity
                activity.finish()
                kotlin.Unit
            }
            4 -> {
                val v = view as View
                val context: Context = target as GalneVelDetailsActivity
                // The click is logged before the allergen screen starts, and the details activity
                // itself is the launching context.
                CoreEventAnalyticsHelper.getInstance(context).onSetAllergensClick()
                context.startActivity(Intent(context, SetAllergensActivity::class.java))
                kotlin.Unit
            }
            else -> {
                // Here the argument is a list position. Each guard below skips logging silently:
                // no styles, an empty list, a position at or past the end (size 3 with pos 3 logs
                // nothing), a null entry, or a level whose code is empty.
                val pos = view as Int
                val activity = target as ChallengeListActivity
                val challengeListAdapter = activity.adapter
                val styles = challengeListAdapter.styles
                if (styles != null) {
                    val isNotEmpty = !styles.isEmpty()
                    if (isNotEmpty) {
                        val size = challengeListAdapter.styles!!.size
                        if (size > pos) {
                            val style = challengeListAdapter.styles!!.get(pos)
                            if (style != null) {
                                val level = style.level
                                val name = ExploreEvents.Reporter.codeOf(level)
                                val length = name.length
                                if (length > 0) {
                                    val challenge = Strings.decode("", "")
                                    val s = challenge + name
                                    ExploreEvents.Reporter.logExplore(activity, s)
                                }
                            }
                        }
                    }
                }
                kotlin.Unit
            }
        }
    }
}
