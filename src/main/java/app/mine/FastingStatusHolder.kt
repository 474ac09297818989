/*
 * Fills a profile-page list card with the total fasting time and a summary of the fast that ended
 * last. bind reads the fasting log from the repository, builds a bold, larger number span for the
 * total, then scans the history for the greatest end timestamp; if none is found, the card is
 * hidden. For the chosen history it picks the background and dash styling, fills the status, time
 * and date texts, sets icons by plan kind and feeling, and attaches click listeners that open that
 * fast's result or an option action. Views are resolved lazily, so each is looked up on first use
 * and reused across later binds.
 */
package app.mine

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import app.listeners.OptionClickListener
import app.repository.AppStartupManager
import app.challenge.FastingPlanHelper
import app.tasks.DelayedCreatePopupTask
import app.ui2.DateFormats
import app.ui2.TextSpans
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import app.enums.FastingMode2
import app.enums.FastingTimeSlot
import app.model.ThemeType
import priritix.zero.fastingtracker.weightloss.page.mine.MineConfig
import priritix.zero.fastingtracker.weightloss.page.mine.MineFragment
import priritix.zero.fastingtracker.weightloss.views.DashView
import priritix.zero.fastingtracker.weightloss.views.TotalFastingTimeView
import app.model.FastingHistory
import java.util.Locale
import java.util.concurrent.TimeUnit

class FastingStatusHolder(itemView: View, fragment: MineFragment) : MineFragment.MineViewHolder(itemView, fragment) {

    /**
     * Each view is found on first access and cached for the holder's lifetime; an id missing from
     * the layout makes that first access throw, because the property type is non-null.
     */
    val cardView: View by lazy { itemView.findViewById<View>(R.id.materialDivider3) }
    private val detailText: AppCompatTextView by lazy { itemView.findViewById(R.id.detail_text) }
    private val timeText: AppCompatTextView by lazy { itemView.findViewById(R.id.time_text) }
    private val statusIcon: AppCompatImageView by lazy { itemView.findViewById(R.id.status_icon) }
    private val statusText: AppCompatTextView by lazy { itemView.findViewById(R.id.status_text) }
    val stateImage: AppCompatImageView by lazy { itemView.findViewById(R.id.status_image) }
    private val dateText: AppCompatTextView by lazy { itemView.findViewById(R.id.date_text) }
    private val elapsedText: AppCompatTextView by lazy { itemView.findViewById(R.id.elapsed_text) }
    private val durationText: AppCompatTextView by lazy { itemView.findViewById(R.id.duration_text) }
    private val totalTimeView: TotalFastingTimeView by lazy { itemView.findViewById(R.id.body_progress_view) }
    private val typeIcon: AppCompatImageView by lazy { itemView.findViewById(R.id.typeIcon) }
    private val dashView: DashView by lazy { itemView.findViewById(R.id.dash_view) }
    private val bgTop: View by lazy { itemView.findViewById(R.id.bg_top) }
    private val bgStart: View by lazy { itemView.findViewById(R.id.bg_start) }
    private val bgEnd: View by lazy { itemView.findViewById(R.id.bg_end) }
    private val bgBottom: View by lazy { itemView.findViewById(R.id.bg_bottom) }
    val iconView: AppCompatImageView by lazy { itemView.findViewById(R.id.imageView) }
    private val leftIcon: AppCompatImageView by lazy { itemView.findViewById(R.id.img_left) }
    private val rightIcon: AppCompatImageView by lazy { itemView.findViewById(R.id.img_right) }
    private val detailGroup: Group by lazy { itemView.findViewById(R.id.group) }
    private val actionView: View by lazy { itemView.findViewById(R.id.action_view) }

    override fun bind(theme: ThemeType) {
        val fastingLog = AppStartupManager.FastingLogRepositoryProvider.load(itemView.context)
        val totalTime = fastingLog.totalTime
        // dayMode is 1 when the total is shown in days, 0 when it is shown in hours
        var dayMode = (totalTime / TimeUnit.DAYS.toMillis(1L)).toInt()
        // Whole days come first: 2.5 days (60 h) gives dayMode 2, then amount 2 and dayMode 1;
        // only below one day does amount become the leftover hours, e.g. 5 h gives amount 5 with
        // dayMode 0.
        var amount = dayMode
        if (amount != 0) {
            dayMode = 1
        } else {
            amount = ((totalTime % TimeUnit.DAYS.toMillis(1L) / TimeUnit.HOURS.toMillis(1L)).toInt())
        }
        // The hour-based text is used only when dayMode is 0 and the hour count is non-zero; a
        // total under one hour gives amount 0 and falls to the other branch, so it shows 0 with
        // the resource used for amounts other than one.
        val duration = if (dayMode == 0 && amount != 0) {
            if (amount == 1) {
                ("%s " + itemView.context.resources.getString(R.string.time_day)).lowercase(Locale.getDefault())
            } else {
                itemView.context.resources.getString(2131823318)
            }
        } else {
            if (amount == 1) {
                itemView.context.resources.getString(2131823296)
            } else {
                itemView.context.resources.getString(2131820593)
            }
        }
        // Each chosen string must contain %s: indexOf then gives the start of the number, while a
        // missing marker gives -1, which setSpan rejects. For "%s days" and amount 12, the text
        // becomes "12 days" and both spans cover positions 0 to 2.
        val padStart = duration.indexOf("%s")
        val replace = duration.replace("%s", amount.toString())
        val spannableString = SpannableString(replace)
        spannableString.setSpan(
            AbsoluteSizeSpan(itemView.context.resources.getDimension(R.dimen.su_16).toInt(), false),
            padStart,
            amount.toString().length + padStart,
            0
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            padStart,
            amount.toString().length + padStart,
            0
        )
        durationText.text = spannableString
        // Days as a float for the progress view, e.g. 36 hours gives 1.5f.
        val totalFastingDays = totalTime * 1.0f / TimeUnit.DAYS.toMillis(1L)
        totalTimeView.setData(totalFastingDays)
        val historyEmpty = AppStartupManager.FastingLogRepositoryProvider.load(itemView.context).fastingHistories.isEmpty()
        // the fast that ended last
        var historyList: FastingHistory? = null
        // Keeps the history with the greatest userEndTimestamp. On a tie the earlier entry in the
        // list wins, and entries whose end is 0 or below are never chosen, so a list holding only
        // such entries leaves the card hidden.
        if (!historyEmpty) {
            var latestEnd = 0L
            for (history in AppStartupManager.FastingLogRepositoryProvider.load(itemView.context).fastingHistories) {
                val end = history.userEndTimestamp
                if (end > latestEnd) {
                    historyList = history
                    latestEnd = end
                }
            }
        }
        if (historyList != null) {
            cardView.visibility = View.VISIBLE
            // The alternate card styling applies only when the fast's completeType is not STANDARD
            // and its plan is not QUICK_FAST_CUSTOM; every other case gets the default drawables
            // and dash color.
            if (historyList.completeType != FastingMode2.STANDARD && historyList.fastingPlanModel.type != FastingPlanType.QUICK_FAST_CUSTOM) {
                bgStart.setBackgroundResource(R.drawable.bg_physiological_card_start)
                bgEnd.setBackgroundResource(R.drawable.bg_physiological_card_start)
                bgBottom.setBackgroundResource(R.drawable.bg_physiological_card_bottom)
                bgTop.setBackgroundResource(R.drawable.bg_physiological_card_top)
                dashView.setDashColor(itemView.context.resources.getColor(R.color.color_b8537b))
            } else {
                bgStart.setBackgroundResource(R.drawable.physiological_card_background_start)
                bgEnd.setBackgroundResource(R.drawable.physiological_card_background_start)
                bgBottom.setBackgroundResource(R.drawable.physiological_card_background_bottom)
                bgTop.setBackgroundResource(R.drawable.physiological_card_background_top)
                dashView.setDashColor(itemView.context.resources.getColor(R.color.color_4bb0b0))
            }
            statusText.text = if (FastingPlanHelper.isMonthlyPlan(historyList.fastingPlanModel.type)) "" else {
                FastingPlanHelper.getPlanHoursLabel(itemView.context, historyList.fastingPlanModel.type)
            }
            timeText.text = TextSpans.formatDuration(itemView.context.resources.getDimension(R.dimen.fs_19).toInt(), historyList.totalFastingTimestamp, itemView.context)
            detailText.text = ""
            // Monthly plans show the start time, the detail group and one to three highlighted
            // icons by daypart; a daypart other than the three listed leaves the alphas from the
            // previous bind.
            if (FastingPlanHelper.isMonthlyPlan(historyList.fastingPlanModel.type)) {
                setElapsedTime(historyList.userStartTimestamp)
                stateImage.setImageResource(R.drawable.ic_disable)
                detailGroup.visibility = View.VISIBLE
                statusIcon.visibility = View.VISIBLE
                when (FastingPlanHelper.getPlanDaypart(historyList.fastingPlanModel.type)) {
                    FastingTimeSlot.SHORT -> {
                        leftIcon.alpha = 1.0f
                        rightIcon.alpha = 0.2f
                        iconView.alpha = 0.2f
                    }
                    FastingTimeSlot.MEDIUM -> {
                        leftIcon.alpha = 1.0f
                        rightIcon.alpha = 1.0f
                        iconView.alpha = 0.2f
                    }
                    FastingTimeSlot.LONG -> {
                        leftIcon.alpha = 1.0f
                        rightIcon.alpha = 1.0f
                        iconView.alpha = 1.0f
                    }
                    else -> {}
                }
                val imageView: View = iconView
                val textView = detailText
                val type = historyList.fastingPlanModel.type
                // Key 0 posts the popup task to the icon view's message queue, so it runs after
                // this bind returns; key 1 fills in the week label at once, and any other key
                // clears the text.
                when (MineConfig.fastingDurationTextKey) {
                    0 -> imageView.post(DelayedCreatePopupTask(textView, imageView, type, 1))
                    1 -> textView.text = FastingPlanHelper.getWeekLabel(imageView.context, type)
                    else -> textView.text = ""
                }
            } else {
                // statusIcon is only ever made visible in bind, so in this extended-plan branch it
                // keeps whatever visibility it had before.
                if (FastingPlanHelper.isExtendedPlan(historyList.fastingPlanModel.type)) {
                    detailGroup.visibility = View.GONE
                    if (historyList.completeType == FastingMode2.STANDARD) {
                        stateImage.setImageResource(R.drawable.ic_physiological_complete)
                    } else {
                        stateImage.setImageResource(R.drawable.ic_physiological_not_complete)
                    }
                    setElapsedTime(historyList.userStartTimestamp)
                } else {
                    statusIcon.visibility = View.VISIBLE
                    detailGroup.visibility = View.GONE
                    stateImage.setImageResource(R.drawable.ic_upgrade_tag)
                    setElapsedTime(historyList.fastingPlanModel.planDurationTimestamp)
                }
            }
            val lastCheckInTimestamp = historyList.userEndTimestamp

            dateText.text = DateFormats.formatter.formatShortDateTime(itemView.context, lastCheckInTimestamp)
            // Feelings map by enum ordinal; an ordinal above 2 throws NoWhenBranchMatchedException
            // and aborts the bind.
            when (historyList.feelingType.ordinal) {
                0 -> typeIcon.setImageResource(R.drawable.ic_great)
                1 -> typeIcon.setImageResource(R.drawable.ic_tired)
                2 -> typeIcon.setImageResource(R.drawable.ic_sick)
                else -> throw NoWhenBranchMatchedException()
            }
            // Listeners are replaced on every bind, so a recycled holder always opens the history
            // it was bound to last.
            bgStart.setOnClickListener(ResultItemClickListener(this, historyList))
            actionView.setOnClickListener(OptionClickListener(this, 1))
        } else {
            // 8 is View.GONE, so with no ended fast the card takes no space.
            cardView.visibility = 8
        }
    }

    /**
     * Formats the given millisecond value as a short date-time into elapsedText; bind calls it
     * with either a start timestamp or the plan duration value.
     */
    fun setElapsedTime(elapsed: Long) {
        val formattedTime = DateFormats.formatter.formatShortDateTime(itemView.context, elapsed)
        elapsedText.text = formattedTime
    }
}
