/*
 * Acts as a one-argument callback whose integer kind picks the action taken on target. Kind 0
 * clicks the primary action view of a JalriBexDetailsActivity, and kind 1 navigates a
 * FastingPlanView to the selected plan category. Any other kind refreshes the challenge section of
 * a ChallengeProcessActivity from a ChallengeProgress: it reads three JSON documents from
 * Settings, filters the sorted sub-challenge ids by feature availability, shows or hides the
 * section's views, and hands the ordered ids to InsightUpdateContinuation. Every path returns
 * Unit.
 */
package app.jalribex

import android.view.View
import Rc.t_2
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeProcessActivity
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity
import challengeprocess.ChallengeIdComparator
import challengeprocess.ChallengeOrder
import challenge.ui.InsightUpdateContinuation
import featureflags.FastingFeature
import model.ChallengeProgress
import od.I_2
import od.Y_2
import od.h_2
import org.json.JSONObject
import plan.FastingPlanCategory
import planview.FastingPlanView
import repository.ChallengeStore
import app.repository.InsightConfig
import repository.Settings
import strings.Strings

/**
 * target must match the cast for its kind: a JalriBexDetailsActivity for 0, a FastingPlanView for
 * 1, and a ChallengeProcessActivity for any other value; a mismatch throws ClassCastException when
 * invoke runs.
 */
class ChallengeFoodUpdater(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Any {

    /**
     * value is ignored for kinds 0 and 1; for any other kind it must be a ChallengeProgress.
     */
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                (target as JalriBexDetailsActivity).primaryActionView().performClick()
                return Unit
            }
            1 -> {
                (target as FastingPlanView).navigator?.navigate(FastingPlanCategory.SELECTED)
                return Unit
            }
            else -> {
                val progress = value as ChallengeProgress
                val activity = target as ChallengeProcessActivity
                // The progress is applied before any JSON is read, so it takes effect even when
                // the section is hidden below.
                activity.applyProgress(progress)

                var json: JSONObject
                // Each document falls back to a JSONObject built from a fixed string when loading
                // or parsing throws, so one bad setting doesn't abort the refresh; an exception
                // from parsing the fallback itself still propagates.
                try {
                    json = JSONObject(Settings.loadFastingJson(activity))
                } catch (e: Exception) {
                    val s = Strings.pick("", "")
                    json = JSONObject(s)
                }

                var insight: JSONObject
                try {
                    insight = JSONObject(Settings.loadInsightJson(activity))
                } catch (e: Exception) {
                    val s = Strings.pick("", "")
                    insight = JSONObject(s)
                }

                var sleep: JSONObject
                try {
                    sleep = JSONObject(Settings.loadSleepJson(activity))
                } catch (e: Exception) {
                    val s = Strings.pick("", "")
                    sleep = JSONObject(s)
                }

                // Ids are matched against JSON keys by their decimal string, so id 12 matches the
                // key "12".
                var subChallenges: List<Int> = progress.subChallengeIds.sortedWith(ChallengeIdComparator<Int>())
                val validSubChallenges = ArrayList<Int>()
                var fastingCount = 0
                var insightCount = 0

                for (subChallenge in subChallenges) {
                    // The branches are exclusive and are checked in the order fasting, insight,
                    // sleep. An id present in both the fasting and sleep documents counts only as
                    // fasting, and it is dropped while FastingFeature is off. Sleep ids are kept
                    // unconditionally.
                    if (json.has(subChallenge.toString())) {
                        // The count includes fasting ids that the feature check below filters out.
                        fastingCount++
                        if (FastingFeature.isEnabled(activity)) {
                            validSubChallenges.add(subChallenge)
                        }
                    } else if (insight.has(subChallenge.toString())) {
                        insightCount++
                        InsightConfig.prepare()
                        if (InsightConfig.isAvailable(activity)) {
                            validSubChallenges.add(subChallenge)
                        }
                    } else if (sleep.has(subChallenge.toString())) {
                        validSubChallenges.add(subChallenge)
                    }
                }

                // Outside the reset state, the full sorted list is kept without filtering. The
                // section is hidden only when the list holds a fasting or insight id and insight
                // content is unavailable; a list of only sleep ids, or an empty list, passes
                // through.
                if (!progress.isResetState) {
                    if (fastingCount > 0 || insightCount > 0) {
                        InsightConfig.prepare()
                        if (!InsightConfig.isAvailable(activity)) {
                            activity.sectionView().visibility = View.GONE
                            activity.doneIcon.value.visibility = View.GONE
                            activity.badgeView().visibility = View.GONE
                            activity.subtitleText.value.visibility = View.GONE
                            activity.detailText.value.visibility = View.GONE
                            activity.titleTextView().text = Strings.pick("", "")
                            return Unit
                        }
                    }
                } else {
                    // In the reset state, the filtered ids passed through t_2.G with
                    // ChallengeOrder replace the list, and an empty result hides the section.
                    subChallenges = t_2.G(ChallengeOrder<Int>(), validSubChallenges)
                    if (subChallenges.isEmpty()) {
                        activity.sectionView().visibility = View.GONE
                        activity.doneIcon.value.visibility = View.GONE
                        activity.badgeView().visibility = View.GONE
                        activity.subtitleText.value.visibility = View.GONE
                        activity.detailText.value.visibility = View.GONE
                        activity.titleTextView().text = Strings.pick("", "")
                        return Unit
                    }
                }
                // This point is reached only when the section stays visible: subtitle and detail
                // are shown here, and the badge and done icon are set below.
                activity.titleTextView().text = Strings.pick("", "")
                activity.subtitleText.value.visibility = View.VISIBLE
                activity.detailText.value.visibility = View.VISIBLE

                val reachedSubChallenges = ArrayList<Int>()
                // Ids not yet in the store go first; for a list [3, 5, 8] with stored ids [8, 5],
                // this step yields [3].
                val storedIds = ChallengeStore.getInstance(activity).savedChallengeIds()
                for (item in subChallenges) {
                    if (!storedIds.contains(item)) {
                        reachedSubChallenges.add(item)
                    }
                }

                // With no unsaved ids, the done icon replaces the badge. INVISIBLE rather than
                // GONE keeps the hidden view's space in the layout.
                if (reachedSubChallenges.size <= 0) {
                    activity.badgeView().visibility = View.INVISIBLE
                    activity.doneIcon.value.visibility = View.VISIBLE
                } else {
                    activity.badgeView().visibility = View.VISIBLE
                    activity.doneIcon.value.visibility = View.INVISIBLE
                }

                // Stored ids that belong to the list are appended in store order, which turns the
                // example into [3, 8, 5]. Stored ids outside the list are ignored.
                for (item in storedIds) {
                    if (subChallenges.contains(item) && !reachedSubChallenges.contains(item)) {
                        reachedSubChallenges.add(item)
                    }
                }

                // The combined list and the activity are handed to InsightUpdateContinuation
                // through h_2.b.
                h_2.b(
                    I_2.a(Y_2.b), null,
                    InsightUpdateContinuation(reachedSubChallenges, activity, null),
                    3
                )
                return Unit
            }
        }
    }
}
