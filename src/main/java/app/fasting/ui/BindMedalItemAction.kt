/*
 * Binds one challenge medal row of the mine list. It sizes the medal and the row padding by
 * challenge kind, fills the title and a date-range subtitle, and draws medal progress. Progress
 * comes in two steps: first 0 when the holder last showed a different challenge, then the value
 * delivered to MedalProgressAction by the asynchronous load. medalId and medalTask on the holder
 * carry state between binds of a recycled row.
 */
package app.fasting.ui

import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.challenge.ChallengeDataHelper
import app.format.Concat
import style.ProgressTextStyle as ProgressStyle
import app.model.CloudItemModel
import app.model.ChallengeModel
import app.repository.ChallengeManager
import app.builder.BuilderFactory as StringBuilderFactory
import app.texture.KeyBuilder
import app.ui2.DateHelpers
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.mine.MineAdapter

internal class BindMedalItemAction(
    private val adapter: MineAdapter,
    private val item: Any,
    private val holder: MineAdapter.MedalViewHolder
) : Function1<CloudItemModel, Unit> {
    override fun invoke(uiModel: CloudItemModel) {
        // item must be a ChallengeModel, and any other type throws here.
        val challenge = item as ChallengeModel
        val challengeId = challenge.challengeId
        val isUnique = ChallengeDataHelper.isSpecialChallenge(challengeId, adapter.context)
        val ctx = adapter.context
        if (isUnique) {
            (holder.medalIcon.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin = ctx.resources.getDimension(R.dimen.px_13).toInt()
                width = ctx.resources.getDimension(R.dimen.px_201).toInt()
                height = ctx.resources.getDimension(R.dimen.px_201).toInt()
                holder.medalIcon.layoutParams = this
            }
            // Only the left and bottom padding change, because top and right are passed back as
            // their current values.
            holder.container.setPadding(
                ctx.resources.getDimension(R.dimen.px_91).toInt(),
                holder.container.paddingTop,
                holder.container.paddingRight,
                ctx.resources.getDimension(R.dimen.px_88).toInt()
            )
            holder.itemView.requestLayout()
        } else {
            (holder.medalIcon.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin = ctx.resources.getDimension(R.dimen.px_26).toInt()
                width = ctx.resources.getDimension(R.dimen.px_181).toInt()
                height = ctx.resources.getDimension(R.dimen.px_181).toInt()
                holder.medalIcon.layoutParams = this
            }
            holder.container.setPadding(
                ctx.resources.getDimension(R.dimen.px_107).toInt(),
                holder.container.paddingTop,
                holder.container.paddingRight,
                ctx.resources.getDimension(R.dimen.px_103).toInt()
            )
            holder.itemView.requestLayout()
        }
        holder.medalIcon.setProgressTextStyle(ProgressStyle.MEDAL_LIST_STYLE)
        // Each match of the pattern built by KeyBuilder in uiModel.color is replaced with a single
        // space to form the title.
        holder.titleView.text = Regex(KeyBuilder.build("", "")).replace(uiModel.color, " ")
        val startDate = ChallengeDataHelper.formatDateLabel(
            ctx,
            adapter.nowCalendar, DateHelpers.DateHelper.parseDateCode(challenge.challengeStartTime, null)
        )
        // The subtitle combines the end-date label with a builder holding the start-date label
        // through Concat.appendDecoded. Both labels are formatted against the adapter's
        // nowCalendar.
        holder.subtitleView.text = Concat.appendDecoded(
            "",
            "",
            ChallengeDataHelper.formatDateLabel(
                ctx,
                adapter.nowCalendar, DateHelpers.DateHelper.parseDateCode(challenge.challengeEndTime, null)
            ),
            StringBuilderFactory.of(startDate)
        )
        // The medal is reset to 0 only when the holder last showed another dateKey, so rebinding
        // the same challenge does not blank progress already drawn.
        if (holder.medalId == null || holder.medalId != challenge.dateKey) {
            adapter.bindMedal(
                holder.medalIcon,
                uiModel,
                0
            )
        }

        holder.medalId = challenge.dateKey

        // The previous load is cancelled before a new one starts, so a recycled holder cannot
        // receive a result for the challenge it showed before.
        holder.medalTask?.cancel(null)
        holder.medalTask = ChallengeManager.getInstance(ctx)
            .loadChallengeResult(ctx, challenge, MedalProgressAction(adapter, holder, uiModel))
        // Challenge 9 keeps the divider's space but hides it, and its row loses its click listener
        // and becomes non-clickable. Every other challenge opens its result on tap.
        if (challenge.challengeId != 9) {
            holder.divider.isVisible = true
            holder.container.setOnClickListener(
                ChallengeResultClickListener(
                    adapter,
                    challenge
                )
            )
        } else {
            holder.divider.isInvisible = true
            holder.container.setOnClickListener(null)
            holder.container.isClickable = false
        }
        holder.arrowView.setImageResource(R.drawable.ic_chevron_right_dark_24dp)
    }
}
