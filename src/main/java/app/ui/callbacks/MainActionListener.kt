/*
 * A second dispatcher of the same shape as LearnActionListener, in which an integer code chooses
 * which cast of widget to make and which action to run on click. Codes 0 to 3 and 5 switch the
 * daily calendar to PRIMARY, show a result section, start a weekly plan, begin the current fasting
 * plan now, or show the one-hour-before reminder. Code 4 and every other value go to else, which
 * treats widget as an ArticleAdapter and runs the article share flow. In that flow a share
 * callback may intercept first, then feedback events are logged and text replacement is applied to
 * each page, and finally the article is either printed through PrintManager or rendered behind a
 * progress dialog on a background thread.
 */
package app.ui.callbacks

import android.app.ProgressDialog
import android.content.Context
import android.print.PrintManager
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.analytics.AnalyticsHelper
import app.analytics.AnalyticsLogger
import app.repository.FastingManager
import insight.FeedbackPrefs
import app.analytics.EventLogger as FeedbackUtil
import app.listeners.FastingPageFragment
import priritix.zero.fastingtracker.weightloss.data.enumerate.DailyTopCalendarType as DayCellState
import app.model.PlanKey
import app.printing.ArticlePrintAdapter
import app.repository.ReminderScheduler
import tasks.ActivityTask
import app.text.Strings
import app.ui2.InsightFeedbackTracker
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.MonthPlanDetailWeeklyActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity
import com.google.android.insight.ui.detail.ArticleAdapter

/**
 * Click listener that dispatches on [type] to the action of the screen held in [widget].
 */
class MainActionListener(
    @JvmField val widget: Any,
    @JvmField val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {

            0 -> {
                val fragment = widget as DailyFragment
                val context =
                    (fragment.tvMenuFirst.value as AppCompatTextView).context

                // The context comes from the first menu text view, which mirrors code 0 of
                // LearnActionListener.
                AnalyticsHelper.logEvent(context, AnalyticsHelper.AnalyticsEvent.ACTION_CLICK)

                fragment.applyCalendarType(DayCellState.PRIMARY)
                fragment.setExpanded(false)

                AnalyticsLogger.logEvent(
                    v.context,
                    Strings.decode("", "")
                )
            }

            1 -> {
                (widget as ResultActivity).showSection(2)
            }

            2 -> {
                (widget as MonthPlanDetailWeeklyActivity).onStartClick()
            }

            3 -> {
                val fragment = widget as FastingPageFragment

                // Runs only while the fragment is attached; the selection is cleared before the
                // plan starts.
                fragment.activity?.let { session ->
                    fragment.planView.clearSelection()

                    // Starts the manager's current plan with the current clock time as its start,
                    // tagged with ExploreType.HOME.
                    FastingManager.getInstance(session).startPlan(
                        session,
                        FastingManager.getInstance(session).plan,
                        System.currentTimeMillis(), app.model.ExploreType.HOME
                    )
                }
            }

            5 -> {
                val activity = widget as DebugLanguageActivity
                ReminderScheduler.getInstance(activity)
                    .showReminder(
                        activity,
                        PlanKey.ONE_HOUR_BEFORE_START,
                        false
                    )
            }

            else -> {
                val adapter = widget as ArticleAdapter
                val activity = adapter.activity

                // consumed is true only when a shareCallback exists and interceptShare returns
                // true; a null callback yields false.
                val consumed =
                    activity.shareCallback
                        ?.interceptShare(
                            activity,
                            activity.article,
                            activity.shareTarget
                        ) ?: false

                // The share goes ahead if the callback consumed it or the article type is anything
                // other than 1; an unconsumed share of a type-1 article goes to the else branch.
                if (consumed || activity.article.type != 1) {

                    activity.pendingShare = false

                    // pageStates is looked up by the current page; a missing entry skips only the
                    // share-click event, not the rest of the share.
                    val pageState =
                        activity.pageAdapter.pageStates[activity.currentPage]

                    if (pageState != null) {

                        FeedbackUtil.logEvent(
                            activity,
                            "insight_share_click",
                            StringBuilder("id_").apply {
                                append(activity.article.id)
                                append("_")
                                // The label ends in the page's order plus one when the state's
                                // position lies inside the page list, otherwise in "finish". For
                                // example, article 7 at position 2 whose page has order 2 gives
                                // id_7_3, and a position equal to the page count gives
                                // id_7_finish.
                                append(
                                    if (pageState.position
                                        < activity.article.pages.size
                                    ) {
                                        activity.article.pages[pageState.position].order + 1
                                    } else {
                                        "finish"
                                    }
                                )
                            }.toString()
                        )
                    }

                    // tracker is the application from ServiceLocator and may be null, in which
                    // case no text replacement runs.
                    val tracker =
                        locator.ServiceLocator
                            .getInstance()
                            .application

                    for (
                    paragraph in activity.article.pages
                    ) {

                        // indexOf returns the index of the first equal page, so each page is
                        // passed by its own position unless an earlier page is equal to it.
                        tracker?.applyTextReplacement(
                            activity,
                            activity.article,
                            activity.article.pages
                                .indexOf(paragraph)
                        )
                    }

                    FeedbackUtil.logEvent(
                        activity,
                        activity.screenName,
                        "screenShot_start_" + activity.article.id
                    )

                    val prefs = FeedbackPrefs.getInstance()

                    // A value of -1 means shareType is not loaded yet, so it is read once from
                    // preferences under share_type (default 0) and cached on the FeedbackPrefs
                    // singleton.
                    if (prefs.shareType == -1) {
                        prefs.shareType =
                            FeedbackPrefs
                                .getPrefs(activity)
                                .getInt(
                                    "share_type",
                                    0
                                )
                    }

                    // Only shareType 1 prints; 0 or any other value takes the image path.
                    if (prefs.shareType == 1) {

                        // The print service is fetched from hostContext rather than from the
                        // activity.
                        val manager =
                            activity
                                .hostContext
                                .getSystemService(
                                    Context.PRINT_SERVICE
                                ) as PrintManager

                        val printAdapter =
                            ArticlePrintAdapter(
                                activity,
                                activity.article,
                                FeedbackPrefs
                                    .getInstance()
                                    .getShareTitle(
                                        activity.article.id
                                    ),
                                activity.printAttributes,
                                activity.isNightMode,
                                activity.screenName
                            )

                        // The same share title is used both as the print job name and as the
                        // adapter's title.
                        manager.print(
                            FeedbackPrefs
                                .getInstance()
                                .getShareTitle(
                                    activity.article.id
                                ),
                            printAdapter,
                            activity.printAttributes
                        )

                    } else {

                        // The dialog is stored on the activity so it can be closed later, and it
                        // cannot be cancelled by the user, so it stays up until code dismisses it.
                        activity.progressDialog =
                            ProgressDialog(activity)

                        activity.progressDialog
                            .setCancelable(false)

                        activity.progressDialog.setMessage(
                            activity.getString(
                                R.string.share_image
                            )
                        )

                        activity.progressDialog.show()

                        // ActivityTask with code 5 runs on a new plain thread, off the main
                        // thread.
                        Thread(
                            ActivityTask(activity, 5)
                        ).start()
                    }

                } else {

                    // A blocked share is reported only when a callback exists; without one, the
                    // click does nothing.
                    if (
                        activity.shareCallback != null
                    ) {
                        activity.handleShareBlocked()
                    }
                }
            }
        }
    }
}
