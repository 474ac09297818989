/*
 * Binds one daily challenge row into a ChallengeDailyViewHolder, picking one of three layouts when
 * the binder is invoked with a CloudItemModel. If the bound day is today and the challenge id is
 * negative, it shows a medal row with day title, subtitle and joined count. If it is today and the
 * challenge is real, it resets progress and asks ChallengeManager to load results. Any other day
 * gets a medal title with a coloured description. Each layout hides the views the others show,
 * installs its own click handler and records its mode in holder.lastBindIndex, so a recycled
 * holder can tell which layout it last held.
 */
package app.binding

import android.graphics.Typeface
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import app.challenge.ChallengeDataHelper
import app.repository.ChallengeManager
import app.model.ThemeType
import app.fasting.widget.WidgetClickAction
import app.model.ChallengeModel
import app.model.CloudItemModel
import app.ui.callbacks.DailyFragment
import app.repository.AppConstants.ThemeChecker as ActivityUtils
import app.ui2.DateHelper
import app.ui2.DrawableUtils.getTintedDrawable as getTinted
import app.ui2.setClickHandler
import utils.DimenUtils
import app.util2.FontManager

import priritix.zero.fastingtracker.weightloss.views.medal.MedalIconView

import java.util.Calendar

import kotlin.math.abs

/**
 * Used as a plain function taking a CloudItemModel; dayMillis must be in the same form
 * DateHelper.toDateCode returns, because it is only compared for equality with today's code.
 * fragmentManager and listener may be null and are only handed on to the click handlers.
 */
class ChallengeItemBinder(
    val dayMillis: Long,
    val challengeState: ChallengeModel,
    val holder: ChallengeDailyViewHolder,
    val status: ThemeType,
    val fragmentManager: FragmentActivity?,
    val listener: DailyFragment?
) : Function1<CloudItemModel, Unit> {
    /**
     * Reads all its state from the constructor fields and the holder; the model argument supplies
     * the texts, counts and colours for whichever layout is chosen.
     */
    override operator fun invoke(challengeUiTextModel: CloudItemModel): Unit {
        val today: Long = DateHelper.toDateCode(System.currentTimeMillis())
        // A raw millisecond value here would never match the date code, so every row would fall
        // through to the other-day layout.
        if (dayMillis == today) {
            // A negative challengeId takes the medal layout; zero and positive ids take the
            // loading branch.
            if (challengeState.challengeId < 0) {
                // Only the dark flag varies with the theme; the other arguments are the same in
                // the other-day branch.
                MedalIconView.updateProgressWithDefaults(
                    holder.getMedalIconView(), "0", challengeUiTextModel.name, 100, status == ThemeType.DARK, 0, 48
                )
                // Day number 7 uses its own string with no argument; any other day number is
                // formatted into a second string, for example day 3 yields that string filled with
                // "3".
                holder.getTitleView().setText(
                    if (challengeUiTextModel.getDayNumber() == 7)
                        holder.getTitleView().getContext().getString(2131823346)
                    else
                        holder.getTitleView().getContext().getString(
                            2131823297,
                            challengeUiTextModel.getDayNumber().toString()
                        )
                )
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getDimension, since
                // getDimension already returns pixels.
                holder.getTitleView().setTextSize(0, holder.itemView.context.resources.getDimension(2131101639))
                holder.getTitleView().setMaxLines(2)
                // keep only the part before the first colon (ASCII or full-width)
                var subtitle: String = challengeUiTextModel.description
                // The ASCII colon wins when both kinds are present; for "Day 3: walk" the subtitle
                // becomes "Day 3", and text with no colon is shown whole, empty text included.
                if (challengeUiTextModel.description.indexOf(":") >= 0) {
                    subtitle = subtitle.substring(
                        0, challengeUiTextModel.description.indexOf(":")
                    )
                } else if (challengeUiTextModel.description.indexOf("：") >= 0) {
                    subtitle = subtitle.substring(
                        0, challengeUiTextModel.description.indexOf("：")
                    )
                }
                holder.getSubtitleView().setText(subtitle)
                (holder.getSubtitleView().getLayoutParams() as ConstraintLayout.LayoutParams).topMargin =
                    DimenUtils.getDimen(holder.itemView, 2131100213).toInt()
                holder.getSubtitleView().setAlpha(0.6f)
                holder.getSubtitleView().setTextSize(0, holder.itemView.context.resources.getDimension(2131101635))
                holder.getSubtitleView().setVisibility(View.VISIBLE)

                // sharedCounter is a static on ChallengeDailyViewHolder, so every holder bound
                // after it changes reads the same value.
                if (ChallengeDailyViewHolder.sharedCounter != 0) {
                    holder.footerView.value.setTextSize(
                        0, holder.itemView.context.resources.getDimension(2131101630)
                    )
                    // Counter 1 only resizes the time text; counter 2 and any other nonzero value
                    // also hide the check icon and progress bar, differing only in the time text
                    // size.
                    if (ChallengeDailyViewHolder.sharedCounter != 1) {
                        if (ChallengeDailyViewHolder.sharedCounter != 2) {
                            holder.getCheckIconView().setVisibility(View.GONE)
                            holder.getProgressBar().setVisibility(View.GONE)
                            holder.getTimeView().setTextSize(
                                0, holder.itemView.context.resources.getDimension(2131101633)
                            )
                        } else {
                            holder.getCheckIconView().setVisibility(View.GONE)
                            holder.getProgressBar().setVisibility(View.GONE)
                            holder.getTimeView().setTextSize(
                                0, holder.itemView.context.resources.getDimension(2131101637)
                            )
                        }
                    } else {
                        holder.getTimeView().setTextSize(
                            0, holder.itemView.context.resources.getDimension(2131101637)
                        )
                    }
                }
                val currentTimeMillis: Long = Calendar.getInstance().getTimeInMillis()
                // Limits joined-count rebinding to once per 500 ms per holder; with lastUpdateTime
                // 1000 and now 1300 the difference is 300, so the call is skipped. abs also lets
                // it run if the clock moved backwards.
                if (abs(currentTimeMillis - holder.lastUpdateTime) > 500L) {
                    holder.lastUpdateTime = currentTimeMillis
                    ChallengeDataHelper.bindJoinedCountView(
                        holder.footerView.value,
                        holder.footerIconView.value,
                        holder.getCheckIconView(),
                        holder.getIconView(),
                        challengeUiTextModel.joinedCount,
                        challengeUiTextModel.rankIndex,
                        true,
                        2131100387
                    )
                }

                // overlayView and rootLayout must be set before binding; the !! throws if either
                // is null.
                holder.overlayView!!.setVisibility(View.VISIBLE)
                holder.getBadgeView().setVisibility(View.VISIBLE)
                holder.getTimeView().setVisibility(View.VISIBLE)
                holder.getDescriptionView().setVisibility(View.GONE)
                holder.getLockIconView().setVisibility(View.GONE)
                holder.getIconView().setVisibility(View.GONE)

                // Posting defers HolderRunnable until the badge view's message queue runs, after
                // the current layout pass, and only while the shared counter is 0.
                if (ChallengeDailyViewHolder.sharedCounter == 0) {
                    holder.getBadgeView().post(HolderRunnable(holder, 0))
                }
                setClickHandler(holder.itemView, WidgetClickAction(
                    holder, challengeUiTextModel, 1
                ))
                // Needed after the visibility and margin changes above so the row is measured
                // again.
                holder.rootLayout!!.requestLayout()
                holder.lastBindIndex = 0
            } else {
                // The progress reset to zero only happens when switching into this mode, so
                // rebinding an already-loading row does not flash its progress back to empty.
                if (holder.lastBindIndex != 1) {
                    holder.updateProgress(0.0f, 0, challengeUiTextModel, challengeState)
                }
                // The result arrives later through ChallengeLoadCallback, which receives the same
                // holder, model and state.
                ChallengeManager.getInstance(holder.itemView.context).loadChallengeResult(
                    holder.itemView.context,
                    challengeState,
                    ChallengeLoadCallback(holder, challengeUiTextModel, challengeState)
                )
                setClickHandler(holder.itemView, DownloadManager(
                    holder, fragmentManager, challengeState
                ))
                // Set after the load has been requested, so a second bind of the same row skips
                // the reset above.
                holder.lastBindIndex = 1
            }
        } else {
            // other day
            MedalIconView.updateProgressWithDefaults(
                holder.getMedalIconView(), "0", challengeUiTextModel.name, 100, status == ThemeType.DARK, 0, 48
            )
            // When isDarkTheme returns true, line breaks are removed; otherwise they become
            // spaces, so "A\nB" shows as "AB" or "A B".
            var replace: String = holder.buildMedalTitle(challengeUiTextModel)
            holder.getTitleView().setText(
                if (ActivityUtils.isDarkTheme(holder.itemView.context)) replace.replace(
                    "\n", ""
                ) else replace.replace("\n", " ")
            )
            holder.getTitleView().setMaxLines(2)
            holder.getTitleView().setTextSize(0, holder.itemView.context.resources.getDimension(2131101637))
            holder.getDescriptionView().setText(holder.itemView.context.getString(2131820725))
            holder.getDescriptionView().setVisibility(View.VISIBLE)
            // The same resolved colour is used for the text and to tint the drawable, so both
            // always match.
            val resolveColor: Int = challengeUiTextModel.resolveColor(status)
            holder.getDescriptionView().setTextColor(resolveColor)
            // The relative setter takes start, top, end, bottom, so the tinted drawable sits at
            // the text's end side.
            holder.getDescriptionView().setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, getTinted(
                    holder.getDescriptionView().getContext(), 2131167371, resolveColor
                ), null
            )
            holder.getDescriptionView().setTypeface(FontManager.getInstance().regularTypeface())
            holder.getDescriptionView().setTypeface(FontManager.getInstance().boldTypeface(), Typeface.BOLD)
            holder.overlayView!!.setVisibility(View.GONE)
            holder.getBadgeView().setVisibility(View.GONE)
            holder.getTimeView().setVisibility(View.GONE)
            holder.getLockIconView().setVisibility(View.GONE)
            holder.getIconView().setVisibility(View.GONE)
            holder.getSubtitleView().setVisibility(View.GONE)
            setClickHandler(holder.itemView, BackupController(
                holder, listener
            ))
            holder.rootLayout!!.requestLayout()
            // Mode 2 marks the other-day layout; a later bind for today in the loading branch sees
            // it is not 1 and resets progress.
            holder.lastBindIndex = 2
        }
    }
}
