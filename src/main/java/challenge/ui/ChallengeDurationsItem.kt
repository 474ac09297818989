/*
 * Shows a duration challenge as a horizontal list of cards, one per entry of weekCount(),
 * optionally under a header holding the running total. The constructor wires the views, the
 * spacing decoration and the adapter, and picks the first selected card from currentWeekIndex.
 * bind then copies DurationStats.dayDurations into the adapter, refreshes the selection and, in
 * header mode, colours the total against the goal. DurationAdapter reads the same list and config
 * for each card, and DurationFormatter turns minute or hour values into one-decimal text for both
 * the header and the cards. Views are found lazily on first use and then reused.
 */
package challenge.ui

import android.app.Activity
import android.graphics.Rect
import android.graphics.Typeface
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.galnevel.LazyCameraViewFinder
import app.galnevel.ViewProvider
import app.types.ChallengeType
import app.model.ChallengeConfig
import app.model.ChallengeModel
import app.repository.ChallengeManager
import app.text.Strings
import app.model.ThemeType
import app.ui.article.PostLayoutAction
import app.ui.callbacks.MixedViewLookup
import app.ui.callbacks.TextViewLookup2
import app.ui.lookup.ViewFinder6
import app.ui.lookup.ViewLookupTask2
import app.ui.lookup.ViewSupplier8
import app.ui.lookup.ViewSupplier9
import app.ui2.DateHelpers
import priritix.zero.fastingtracker.weightloss.R
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs
import kotlin.math.roundToInt

class ChallengeDurationsItem(
    activity: Activity,
    challengeModel: ChallengeModel,
    challengeConfig: ChallengeConfig,
    val hasHeader: Boolean,
) : ChallengeViewBase(activity, challengeModel, challengeConfig) {

    /**
     * Leading gap for the list; it is also part of the scroll offset, and with exactly two cards
     * it is subtracted twice from the width before that width is split.
     */
    val startSpacing = activity.resources.getDimension(R.dimen.spacing_h5).toInt()
    val endSpacing = activity.resources.getDimension(R.dimen.spacing_h16).toInt()

    /**
     * Units for the two-card layout: the parent width minus two startSpacing is split into 70
     * units. Since 26 + 18 + 26 equals 70, the outer, middle and outer gaps together use all of
     * it, give or take truncation.
     */
    val itemWidthRatio = 70f
    val itemGapRatio = 18f
    val itemScaleRatio = 26f
    val adapter: DurationAdapter by lazy { LazyCameraViewFinder(this, 4)() as DurationAdapter }

    val headerContainer: LinearLayout by lazy { DeferredInitializer(this, 0)() as LinearLayout }

    val headerView: View by lazy { ViewSupplier8(this, 28)() as View }

    val titleView: TextView by lazy { ViewFinder6(this, 28)() as TextView }

    /**
     * Resolved through TextViewLookup kind 0, which finds this view inside headerView.
     */
    val durationView: TextView by lazy(TextViewLookup(this, 0))

    val leftDecorView: View by lazy { ViewProvider(this, 1)() as View }

    val rightDecorView: View by lazy { ViewFinder6(this, 29)() as View }

    val isRtlLazy: Boolean by lazy(FavoritesAdapter(this, 1))

    val recyclerView: RecyclerView by lazy(MealDeletionAdapter(this, 0))

    val themeLazy: ThemeType by lazy { ViewLookupTask2(this, 25)() as ThemeType }

    init {
        // Header and list are stacked in headerContainer only in header mode; without a header,
        // createView returns recyclerView on its own.
        if (hasHeader) {
            headerContainer.addView(headerView)
            headerContainer.addView(recyclerView)
            titleView.text = activity.getString(2131820593, challengeConfig.goal.toString())
            if (challengeModel.challengeId == ChallengeType.DURATION.id) {
                // The posted action runs after the container's next layout pass, and only for the
                // DURATION challenge id.
                headerContainer.post(PostLayoutAction(this, 2))
            }
        }
        val manager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        recyclerView.setLayoutManager(manager)
        // Two items share the width by ratio; otherwise edge spacing outside and item spacing between
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            val spacing = activity.resources.getDimension(R.dimen.spacing_h12).toInt()

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val itemCount = parent.adapter?.itemCount ?: 0
                val position = parent.getChildAdapterPosition(view)
                // Example: a parent width of 1080 with startSpacing 20 gives unit 1040 / 70 ≈
                // 14.86, so the first card gets 386 outside and 267 toward the second card, and
                // the second card gets 386 on its far side.
                if (itemCount == 2) {
                    val unit = (parent.width - itemCount * startSpacing) / itemWidthRatio
                    if (position == 0) {
                        val outer = (itemScaleRatio * unit).toInt()
                        // isRtlLazy swaps which physical side counts as the leading edge, so left
                        // and right are mirrored in every branch.
                        if (isRtlLazy) {
                            outRect.right = outer
                        } else {
                            outRect.left = outer
                        }
                        val inner = (unit * itemGapRatio).toInt()
                        if (isRtlLazy) {
                            outRect.left = inner
                        } else {
                            outRect.right = inner
                        }
                    } else {
                        val outer = (unit * itemScaleRatio).toInt()
                        if (isRtlLazy) {
                            outRect.left = outer
                        } else {
                            outRect.right = outer
                        }
                    }
                } else {
                    // With a single card, position 0 is also the last position, so it gets
                    // endSpacing on both sides.
                    if (position == 0) {
                        if (isRtlLazy) {
                            outRect.right = endSpacing
                        } else {
                            outRect.left = endSpacing
                        }
                    } else {
                        if (isRtlLazy) {
                            outRect.right = spacing
                        } else {
                            outRect.left = spacing
                        }
                    }
                    if (position >= itemCount - 1) {
                        if (isRtlLazy) {
                            outRect.left = endSpacing
                        } else {
                            outRect.right = endSpacing
                        }
                    }
                }
            }
        })
        // Set before setAdapter so that the first bind already marks the current card.
        adapter.selectedIndex = currentWeekIndex()
        recyclerView.setAdapter(adapter)
        recyclerView.setNestedScrollingEnabled(false)
        recyclerView.setFocusableInTouchMode(false)
        if (!hasHeader) {
            // Only the headerless list is scrolled; the offset keeps the selected card inset from
            // the leading edge by startSpacing + endSpacing.
            manager.scrollToPositionWithOffset(adapter.selectedIndex, startSpacing + endSpacing)
        }
    }

    override fun createView(): View = if (hasHeader) headerContainer else recyclerView

    override fun bind(item: ChallengeManager.ChallengeStats) {
        // Stats of any other type leave every view untouched.
        val stats = item as? ChallengeManager.DurationStats ?: return
        val durationItem = stats

        val itemCount = adapter.durationSettings.weekCount()
        // With at most one card the list is hidden and the header's bottom margin is cleared;
        // otherwise a negative bottom margin of spacing_h12 pulls the list up under the header.
        if (itemCount <= 1) {
            recyclerView.setVisibility(View.GONE)
            (headerView.getLayoutParams() as? LinearLayout.LayoutParams)?.bottomMargin = 0
        } else {
            (headerView.getLayoutParams() as? LinearLayout.LayoutParams)?.bottomMargin =
                -activity.resources.getDimension(R.dimen.spacing_h12).toInt()
            recyclerView.setVisibility(View.VISIBLE)
            // The list is replaced rather than appended to, so days from an earlier bind do not
            // linger.
            adapter.durationsMinutes.clear()
            adapter.durationsMinutes.addAll(durationItem.dayDurations)

            val previousSelected = adapter.selectedIndex
            adapter.selectedIndex = currentWeekIndex()
            adapter.notifyDataSetChanged()

            // Scrolls only when the selection moves forward, for example from 1 to 2 as a new week
            // starts; an unchanged or lower index keeps the current scroll position.
            if (!hasHeader && previousSelected < adapter.selectedIndex) {
                val layoutManager = recyclerView.getLayoutManager() as LinearLayoutManager
                layoutManager.scrollToPositionWithOffset(
                    adapter.selectedIndex,
                    startSpacing + endSpacing
                )
            }
        }

        if (hasHeader) {
            // dayDurations are milliseconds: [3_600_000, 1_800_000] sums to 5_400_000, which is
            // 90.0 minutes and meets a goalMinutes of 90.
            val totalDurationMs = durationItem.dayDurations.sumOf { it }
            val totalMinutes = totalDurationMs.toDouble() / DateUtils.MINUTE_IN_MILLIS
            val totalColor: Int
            val decorLeftRes: Int
            val decorRightRes: Int

            // Both branches set colour, typeface and icon, so a title that falls below the goal on
            // a later bind is fully reset.
            if (totalMinutes >= challengeConfig.goalMinutes.toInt()) {
                totalColor = -9012486
                titleView.setTextColor(totalColor)
                titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD)
                titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_completed_sm,
                    0,
                    0,
                    0
                )
                decorLeftRes = R.drawable.shape_gradient_left_f64d3a
                decorRightRes = R.drawable.shape_gradient_right_f64d3a
            } else {
                totalColor = if (themeLazy == ThemeType.LIGHT) {
                    -15319207
                } else {
                    -6377027
                }
                titleView.setTextColor(totalColor)
                titleView.setTypeface(titleView.getTypeface(), Typeface.NORMAL)
                titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                decorLeftRes = R.drawable.shape_gradient_left_9e9bbd
                decorRightRes = R.drawable.shape_gradient_right_9e9bbd
            }

            leftDecorView.setBackgroundResource(decorLeftRes)
            rightDecorView.setBackgroundResource(decorRightRes)

            // Hours with a unit suffix, or minutes in the duration text
            if (challengeConfig.showInHours()) {
                durationView.text = "${
                    DurationFormatter.formatHours(totalMinutes / 60)
                }${durationView.context.getString(R.string.word_b10)}"
            } else {
                durationView.text = durationView.context.getString(
                    R.string.kc_duration_daily_val,
                    DurationFormatter.formatDuration(totalMinutes)
                )
                    .lowercase()
            }
        }
    }

    class DurationAdapter(
        activity: Activity,
        val theme: ThemeType,
        challengeModel: ChallengeModel,
        val durationSettings: ChallengeConfig,
        val isZeroState: Boolean
    ) : RecyclerView.Adapter<DurationViewHolder>() {
        /**
         * Despite the name, entries are milliseconds and are divided by MINUTE_IN_MILLIS when
         * bound; positions past the end of the list show as zero.
         */
        val durationsMinutes = ArrayList<Long>()
        /**
         * Position whose check mark is shown, unless isZeroState hides them all.
         */
        var selectedIndex = 0

        /**
         * Card count comes from the config, not from durationsMinutes, so the list can be shorter
         * than the item count.
         */
        override fun getItemCount(): Int = durationSettings.weekCount()

        override fun onBindViewHolder(holder: DurationViewHolder, position: Int) {
            holder.titleView.text =
                holder.titleView.context.getString(
                    when (position) {
                        0 -> R.string.monday
                        1 -> R.string.tuesday
                        2 -> R.string.wednesday
                        else -> R.string.sunday
                    }
                )

            val durationMs = if (position >= durationsMinutes.size) 0L else durationsMinutes[position]
            val durationMinutes = durationMs.toDouble() / DateUtils.MINUTE_IN_MILLIS
            if (durationSettings.showInHours()) {
                holder.durationView.text = "${
                    DurationFormatter.formatHours(durationMinutes / 60)
                }${holder.durationView.context.getString(R.string.word_b10)}"
            } else {
                holder.durationView.text = holder.durationView.context.getString(
                    R.string.kc_duration_daily_val,
                    DurationFormatter.formatDuration(durationMinutes)
                )
                    .lowercase()
            }

            // The per-card target is the goal split evenly by integer division: a goal of 300 over
            // weekCount 4 gives 75, so a card with 75.0 minutes or more is marked complete.
            // weekCount is at least 1 here, because it is also the item count.
            val allDate = durationSettings.goalMinutes.toInt() / durationSettings.weekCount()
            val totalColor: Int
            val decorView = holder.leftDecorView
            val decorRightView = holder.rightDecorView
            val decorLeftRes: Int
            val decorRightRes: Int

            if (durationMinutes >= allDate) {
                totalColor = -9012486
                decorLeftRes = R.drawable.shape_gradient_left_f64d3a
                decorRightRes = R.drawable.shape_gradient_right_f64d3a
                holder.titleView.setTextColor(totalColor)
                holder.titleView.setTypeface(holder.titleView.typeface, Typeface.BOLD)
                holder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_completed_sm,
                    0,
                    0,
                    0
                )
            } else {
                totalColor = if (theme == ThemeType.LIGHT) {
                    -10124652
                } else {
                    -6377027
                }
                decorLeftRes = R.drawable.shape_gradient_left_9e9bbd
                decorRightRes = R.drawable.shape_gradient_right_9e9bbd
                holder.titleView.setTextColor(totalColor)
                holder.titleView.setTypeface(holder.titleView.typeface, Typeface.NORMAL)
                holder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
            decorView.setBackgroundResource(decorLeftRes)
            decorRightView.setBackgroundResource(decorRightRes)

            // Visibility is set on every bind, so a recycled holder does not keep a stale check
            // mark.
            holder.checkView.setVisibility(if (isZeroState || position != selectedIndex) View.INVISIBLE else View.VISIBLE)
        }

        /**
         * Each card is inflated without being attached; the RecyclerView adds it to the parent
         * itself.
         */
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): DurationViewHolder = DurationViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_kc_duration,
                parent,
                false
            )
        )
    }

    /**
     * Views are found on first access and cached by lazy, so a recycled holder never searches its
     * itemView again.
     */
    class DurationViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView by lazy(TextViewLookup2(itemView, 4))

        val durationView: TextView by lazy(MixedViewLookup(itemView, 4))

        val checkView: View by lazy { app.ui.callbacks.ViewFinder(itemView, 2)() as View }

        val leftDecorView: View by lazy { app.binding.ViewLookup(itemView, 4)() as View }

        val rightDecorView: View by lazy { app.binding.FastViewLookup(itemView, 3)() as View }
    }

    object DurationFormatter {
        fun formatHours(hour: Double): String {
            // BigDecimal(Double) keeps the exact binary value before HALF_UP rounding at one
            // decimal: 1.25 becomes 1.3, and 1.05, stored slightly above 1.05, becomes 1.1. When
            // the float text ends with the decoded suffix, only its integer part is returned.
            val bd = BigDecimal(hour)
            val floatValue = bd.setScale(1, RoundingMode.HALF_UP).toFloat()
            return if (floatValue.toString().endsWith(Strings.decode("", ""), true)) {
                floatValue.toInt().toString()
            } else {
                floatValue.toString()
            }
        }

        /**
         * Same rounding and suffix check as formatHours, applied to a value in minutes.
         */
        fun formatDuration(min: Double): String {
            val bd = BigDecimal(min)
            val floatValue = bd.setScale(1, RoundingMode.HALF_UP).toFloat()
            return if (floatValue.toString().endsWith(Strings.decode("", ""), true)) {
                floatValue.toInt().toString()
            } else {
                floatValue.toString()
            }
        }
    }

    /**
     * Normalises today and challengeStartTime with startOfDayNow, counts the whole days between
     * them, then divides by 7 with integer division: 15 days gives index 2. abs counts a future
     * start date the same way, and roundToInt turns a near-whole quotient such as 14.96 into 15.
     */
    fun currentWeekIndex(): Int {
        val startOfChallenge =
            DateHelpers.DateHelper.startOfDayNow(System.currentTimeMillis())
        val startOfStats = DateHelpers.DateHelper.startOfDayNow(
            DateHelpers.DateHelper.parseDateCode(
                challengeModel.challengeStartTime,
                null
            ).timeInMillis
        )

        val numberOfDaySpend =
            (abs(startOfChallenge - startOfStats).toDouble() / DateUtils.DAY_IN_MILLIS).roundToInt()

        return numberOfDaySpend / 7
    }
}
