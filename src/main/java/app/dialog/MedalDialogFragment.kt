/*
 * Shows one medal's details in a dialog, reading the medal, its source screen and an optional
 * challenge item from the fragment arguments. onCreateView sorts the medal by its plan key into a
 * challenge, an annual badge or a special medal, and each kind decides which title, description,
 * best-record and button views are visible. The buttons get listeners that take this fragment and,
 * for sharing, a LongRef holding the best-record time, so the listeners read state the dialog
 * filled in. startChallenge checks notification permission for reminder challenges and then opens
 * the challenge start screen, tagged with an origin taken from fromType.
 */
package app.dialog

import android.app.Activity
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import app.base.BaseDialogFragment
import app.binding.BindingClickListener2
import app.challenge.ChallengeDataHelper
import app.fasting.widget.WidgetRouteClickListener
import app.listeners.ClickDispatcher
import app.keys.AnnualChallengeKey
import style.ProgressTextStyle as ProgressStyle
import app.mine.DispatchClickListener
import app.model.CloudItemModel
import app.repository.AppSettings
import app.repository.ChallengeManager
import app.repository.MedalManager
import app.repository.UserProfileStore
import app.types.ChallengeType
import app.ui.listeners.ClickListenerFive
import app.ui2.DateHelper
import locale.LocaleUtils
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeStartActivity
import priritix.zero.fastingtracker.weightloss.page.medal.MedalListActivity
import priritix.zero.fastingtracker.weightloss.views.medal.MedalIconView
import java.text.SimpleDateFormat
import kotlin.jvm.internal.Ref

class MedalDialogFragment : BaseDialogFragment() {
    /**
     * Set from the profile's dark-theme flag in onCreateView. It picks the dark or light medal
     * icon and is passed on to updateProgress.
     */
    var useMetric: Boolean = false
    /**
     * Copied from the medal in onCreateView; every branch treats 100 or more as complete.
     */
    var progress = 0


    /**
     * arguments!! throws if the fragment was built without arguments, and the non-null cast fails
     * if no medal was stored. newInstance is what supplies both.
     */
    private val medalItem by lazy {
        (arguments!!.getSerializable(Strings.decode("", "")) as MedalManager.MedalItem)
    }
    /**
     * Cast to a nullable type, so a missing item yields null and the branches below leave the
     * title and description at their layout text.
     */
    private val challenge by lazy {
        (arguments!!.getSerializable(Strings.decode("", "")) as CloudItemModel?)
    }
    /**
     * Public so that startChallenge and MedalShareClickListener can choose between the primary and
     * secondary origins.
     */
    val fromType by lazy {
        (arguments!!.getSerializable(Strings.decode("", "")) as MedalListActivity.MedalSource)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {


        val view: View? = inflater.inflate(R.layout.dialog_rv_skip, container)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        isCancelable = true

        if (view == null) {
            return view
        }
        val dialogMTitle = view.findViewById<TextView>(R.id.dialog_m_title)
        val ivMedal = view.findViewById<MedalIconView?>(R.id.iv_medal)
        val tvTitle: AppCompatTextView = view.findViewById(R.id.tv_title)
        val tvDesc: AppCompatTextView = view.findViewById(R.id.tv_desc)
        val tvBestTitle: AppCompatTextView = view.findViewById(R.id.tv_best_title)
        val tvBestDate: AppCompatTextView = view.findViewById(R.id.tv_best_date)
        val tvBestDays: AppCompatTextView = view.findViewById(R.id.tv_best_days)
        val tvAction = view.findViewById<TextView>(R.id.tv_action)
        val tvStart: AppCompatTextView = view.findViewById(R.id.tv_start)
        val tvShare: View = view.findViewById(R.id.cl_share)
        val tvShareIc: AppCompatTextView = view.findViewById(R.id.tv_share_ic)
        val ivInfo: AppCompatTextView = view.findViewById(R.id.iv_info)

        val medal = medalItem
        val host = activity
        // Everything below needs the host activity; if the fragment is detached, only the cancel
        // button is wired and the other views keep their layout state.
        if (host != null) {
            useMetric = UserProfileStore.getInstance(host).isDarkTheme()


            progress = medal.progress
            if (ivMedal != null) {
                ivMedal.setProgressTextStyle(ProgressStyle.MEDAL_DIALOG_STYLE)
            }
            val medalPlan = medal.plan
            if (ivMedal != null) {
                ivMedal.updateProgress(
                    progress,
                    medal.state,
                    if (MedalManager.isLevelKey(medalPlan.key)) -35505 else -8939012,
                    if (useMetric) medalPlan.darkIcon() else medalPlan.lightIcon(),
                    medalPlan.iconLabel(),
                    useMetric
                )
            }
            // A mutable box lets the share listeners built below read the best-record time at tap
            // time. It stays 0 when the medal has no detail.
            val timeMillis = Ref.LongRef()
            var bestDurationCount = 0

            val detail = medal.detail
            if (detail != null) {
                timeMillis.element = detail.durationMillis
                bestDurationCount = detail.count
            }
            when {
                MedalManager.isChallengeKey(medalPlan.key) -> {
                    dialogMTitle.visibility = View.GONE
                    val hHost = ChallengeManager.getInstance(host)
                    val challengeId = hHost.parseChallengeId(medalPlan.key)
                    val cloudItem = challenge
                    if (cloudItem != null) {
                        AppSettings.load(tvTitle.context)
                        val txtName = cloudItem.title
                        val separator =
                            if (!LocaleUtils.isChineseLanguage(host) &&
                                !LocaleUtils.isLanguageOneOf(host, arrayOf("ja", "ko"))
                            ) "" else ""
                        tvTitle.text = txtName.replace("\n", separator)
                        tvDesc.text = cloudItem.description
                    }
                    // A finished challenge shows its best record only when both the stored time
                    // and the day count are positive.
                    if (progress >= 100) {
                        if (timeMillis.element > 0L && bestDurationCount > 0) {
                            tvBestTitle.visibility = View.VISIBLE
                            tvBestDate.visibility = View.VISIBLE
                            tvBestDays.visibility = View.VISIBLE

                            val locale = host.resources.configuration.locales[0]!!
                            // getBestDateTimePattern orders year, month and day for the locale,
                            // for example month/day/year for US English.
                            val pattern = DateFormat.getBestDateTimePattern(locale, "yyyy M d")
                            var sdf = SimpleDateFormat(pattern, locale)

                            tvBestDate.text =
                                sdf.format(DateHelper.parseDateCode(timeMillis.element, null).time)

                            // A count of 1 uses the singular resource, anything else the plural
                            // one. Each space-separated word is then title-cased under the first
                            // locale, so "3 days" becomes "3 Days" and the digit is left
                            // unchanged.
                            if (bestDurationCount == 1) {
                                var content = host.getString(R.string.x_day, "$bestDurationCount")
                                tvBestDays.setText(content.split(" ").joinToString(" ") { word ->
                                    word.replaceFirstChar { it.titlecase(host.resources.configuration.locales[0]) }
                                })
                            } else {
                                var content = host.getString(R.string.x_days, "$bestDurationCount")
                                tvBestDays.setText(content.split(" ").joinToString(" ") { word ->
                                    word.replaceFirstChar { it.titlecase(host.resources.configuration.locales[0]) }
                                })
                            }

                        } else {
                            tvBestTitle.visibility = View.GONE
                            tvBestDate.visibility = View.GONE
                            tvBestDays.visibility = View.GONE
                        }

                        // A completed challenge that is not the one in process offers start (code
                        // 0) and share (code 2, which also gets the time box). If it is the one in
                        // process, only the action button is shown.
                        if (challengeId != hHost.getProcessChallenge().challengeId) {
                            tvAction.visibility = View.GONE
                            tvStart.visibility = View.VISIBLE
                            tvShare.visibility = View.VISIBLE
                            tvShareIc.visibility = View.VISIBLE
                            tvStart.setOnClickListener(
                                MedalChallengeClickListener(
                                    0, challengeId,
                                    host,
                                    this
                                )
                            )
                            tvShare.setOnClickListener(
                                MedalChallengeClickListener(
                                    2, challengeId,
                                    host,
                                    this,
                                    timeMillis
                                )
                            )
                        } else {
                            tvAction.visibility = View.VISIBLE
                            tvStart.visibility = View.GONE
                            tvShare.visibility = View.GONE
                            tvShareIc.visibility = View.GONE
                            tvAction.setOnClickListener(BindingClickListener2(2, host, this))
                        }
                    } else {
                        // An unfinished challenge shows only the action button, wired with the
                        // same code-0 listener as the start button above.
                        tvAction.visibility = View.VISIBLE
                        tvStart.visibility = View.GONE
                        tvShare.visibility = View.GONE
                        tvShareIc.visibility = View.GONE
                        tvBestTitle.visibility = View.GONE
                        tvBestDate.visibility = View.GONE
                        tvBestDays.visibility = View.GONE

                        tvAction.setOnClickListener(MedalChallengeClickListener(0, challengeId, host, this))
                    }

                    ivInfo.visibility = View.GONE
                }
                MedalManager.isBadgeKey(medalPlan.key) -> {
                    dialogMTitle.visibility = View.GONE
                    tvTitle.text = ChallengeDataHelper.getAnnualTitle(host, medalPlan.key)
                    val medalKey = medalPlan.key
                    // Keys outside the four annual keys fall back to the same text as the 2026
                    // badge.
                    val desc : String = when (medalKey) {
                        AnnualChallengeKey.ANNUAL_2023.plan.key ->  host.getString(R.string.you_worked_hard)
                        AnnualChallengeKey.ANNUAL_2024.plan.key ->  host.getString(R.string.you_worked_hard_again)
                        AnnualChallengeKey.ANNUAL_2025.plan.key ->  host.getString(R.string.you_stayed)
                        AnnualChallengeKey.ANNUAL_2026.plan.key ->  host.getString(R.string.you_stayed_again)
                        else -> host.getString(R.string.you_stayed_again)
                    }
                    tvDesc.text = desc
                    tvBestTitle.visibility = View.GONE
                    tvBestDate.visibility = View.GONE
                    tvBestDays.visibility = View.GONE

                    // A completed badge can only be shared; the share listener maps the key to a
                    // year and receives the same time box.
                    if (progress >= 100) {
                        tvAction.visibility = View.GONE
                        tvStart.visibility = View.GONE
                        tvShare.visibility = View.VISIBLE
                        tvShareIc.visibility = View.VISIBLE
                        tvShare.setOnClickListener(MedalShareClickListener(medal, this, host, timeMillis))
                    } else {
                        tvAction.visibility = View.VISIBLE
                        tvStart.visibility = View.GONE
                        tvShare.visibility = View.GONE
                        tvShareIc.visibility = View.GONE
                        tvAction.setOnClickListener(WidgetRouteClickListener(this, 8))
                    }
                    ivInfo.visibility = View.GONE
                }
                MedalManager.isSpecialMedalKey(medalPlan.key) -> {
                    val hHost = ChallengeManager.getInstance(host)
                    val medalId = hHost.parseSpecialMedalId(medalPlan.key)
                    dialogMTitle.visibility = View.VISIBLE
                    val cloudItem = challenge
                    if (cloudItem != null) {
                        // The start date is formatted with a best-fit pattern for the app locale,
                        // while the end date uses LocaleUtils.dateFormat, so the two can differ in
                        // style.
                        val dateFormat = LocaleUtils.bestDateFormat("yyyy M d", LocaleUtils.getLocale(host))
                        val start = dateFormat.format(DateHelper.calendarForDateCode(cloudItem.startDate, true).time)
                        val end = LocaleUtils.dateFormat(host)
                            .format(DateHelper.calendarForDateCode(cloudItem.endDate, true).time)
                        dialogMTitle.text = getString(
                            R.string.medal_time_range, start + Strings.decode("", "") + end
                        )
                        tvTitle.text = cloudItem.formatDescription()
                        // Date codes are compared numerically with inclusive bounds, so on the end
                        // date itself the current description still shows instead of the expired
                        // one.
                        val today = DateHelper.toDateCode(System.currentTimeMillis())
                        tvDesc.text =
                            if (today >= cloudItem.startDate && today <= cloudItem.endDate) cloudItem.description
                            else cloudItem.expiredDescription
                    }
                    tvBestTitle.visibility = View.GONE
                    tvBestDate.visibility = View.GONE
                    tvBestDays.visibility = View.GONE
                    tvStart.visibility = View.GONE
                    ivInfo.visibility = View.GONE
                    // Whether this medal's challenge is the one currently running
                    val processId = hHost.getProcessChallenge().challengeId
                    // Negative ids never count as current, so a medal id below zero cannot make
                    // isNow true.
                    val isNow = processId >= 0 && processId == medalId

                    // A medal that is in progress or current shows the code-1 action unless it is
                    // complete and not current, in which case only share is shown. isNow forces
                    // the action button even at 100 progress.
                    if (hHost.isInProgress(medalId) || isNow) {
                        if (this.progress < 100 || isNow) {
                            tvAction.visibility = View.VISIBLE
                            tvAction.setOnClickListener(
                                MedalChallengeClickListener(
                                    1, medalId,
                                    host,
                                    this
                                )
                            )
                            tvShare.visibility = View.GONE
                            tvShareIc.visibility = View.GONE
                        } else {
                            tvAction.visibility = View.GONE
                            tvShare.visibility = View.VISIBLE
                            tvShareIc.visibility = View.VISIBLE
                            tvShare.setOnClickListener(MedalChallengeClickListener(2, medalId, host, this, timeMillis))
                        }
                    } else {
                        // A challenge that has not been started is relabeled as start now and goes
                        // to the dispatch listener with code 3.
                        tvAction.text = getString(R.string.start_now)
                        ivInfo.visibility = View.GONE
                        tvShare.visibility = View.GONE
                        tvShareIc.visibility = View.GONE
                        tvAction.visibility = View.VISIBLE
                        tvAction.setOnClickListener(DispatchClickListener(this, 3))
                    }
                    ivInfo.setOnClickListener(ClickDispatcher(this, 3))
                }
            }

        }

        // Wired whether or not a host was found; the layout must contain this id, or the call on
        // the result fails.
        view.findViewById<View>(R.id.cancel_btn).setOnClickListener(ClickListenerFive(this, 2))

        return view
    }


    /**
     * The notification check applies only to the reminder type. If permission is missing, a
     * message dialog is shown and the method returns without starting anything. When the activity
     * is not a FragmentActivity, nothing is shown at all.
     */
    fun startChallenge(activity: Activity, challengeType: Int) {
        if (challengeType == ChallengeType.REMINDER.id && !AppSettings.hasNotificationPermission(activity)) {
            val title = activity.resources.getString(R.string.open_remind)
            val message = activity.resources.getString(R.string.make_sure_notification)
            (activity as? FragmentActivity)?.supportFragmentManager?.let { manager ->
                MessageDialogFragment2.newInstance(title, message).show(manager)
            }
            return
        }

        // The origin passed to the start screen follows the source stored in the arguments.
        if (fromType.isPrimary) {
            ChallengeStartActivity.start(
                activity,
                challengeType,
                ChallengeStartActivity.ChallengeOrigin.MEDAL_PRIMARY
            )
        } else {
            ChallengeStartActivity.start(
                activity,
                challengeType,
                ChallengeStartActivity.ChallengeOrigin.MEDAL_SECONDARY
            )
        }
    }

    companion object {
        fun newInstance(medal: MedalManager.MedalItem, fromType: MedalListActivity.MedalSource): MedalDialogFragment {
            val fragment = MedalDialogFragment()
            val args = Bundle()
            args.putSerializable(Strings.decode("", ""), medal)
            args.putSerializable(Strings.decode("", ""), fromType)
            // The third entry is stored explicitly as null.
            args.putSerializable(Strings.decode("", ""), null)
            fragment.arguments = args
            return fragment
        }


        /**
         * Uses the same three checks as the branches in onCreateView, so any key that passes here
         * reaches one of those branches.
         */
        fun isMedalKey(key: String): Boolean {
            return MedalManager.isChallengeKey(key) ||
                    MedalManager.isBadgeKey(key) ||
                    MedalManager.isSpecialMedalKey(key)
        }
    }
}
