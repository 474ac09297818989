/*
 * Binds one fasting plan into a detail row: a title, primary and secondary text from
 * PlanInfoFactory with the default config, a rounded ripple background in the plan colour, an icon
 * and avatar, two patterned layers and four tinted step indicators. All colours come from
 * PlanResources for the plan type. The text colour is reused at reduced alpha for the patterns and
 * as a filter on the steps. A tap on the row goes to PlanTapListener, which uses this holder's
 * listener to open the plan.
 */
package app.fasting.view

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.challenge.FastingPlanHelper
import app.challenge.PlanInfoFactory
import app.challenge.PlanResources
import app.enums.DefaultConfig
import app.fasting.dispatch.AvatarClickListener
import app.ui.listeners.FastingPlanNavigator
import app.ui2.ActivityUtils2
import app.ui2.DrawableUtils
import priritix.zero.fastingtracker.weightloss.R
import kotlin.math.max
import kotlin.math.min

class PlanDetailHolder(
    itemView: View,
    val listener: FastingPlanNavigator?,
) :
    PlanBaseHolder(itemView) {

    private val title: AppCompatTextView = itemView.findViewById(R.id.fasting_plan_detail_title)
    private val description: AppCompatTextView =
        itemView.findViewById(R.id.fasting_plan_detail_description)
    private val suggestion: AppCompatTextView =
        itemView.findViewById(R.id.fasting_plan_detail_suggestion)
    private val step1: AppCompatImageView = itemView.findViewById(R.id.fasting_step1)
    private val step2: AppCompatImageView = itemView.findViewById(R.id.fasting_step2)
    private val step3: AppCompatImageView = itemView.findViewById(R.id.fasting_step3)
    private val step4: AppCompatImageView = itemView.findViewById(R.id.fasting_step4)
    private val background1: ImageView = itemView.findViewById(R.id.fasting_layer1)
    private val background2: ImageView = itemView.findViewById(R.id.fasting_layer2)
    private val arrow: ImageView = itemView.findViewById(R.id.fasting_plan_by_avator)
    private val icon: ImageView = itemView.findViewById(R.id.fasting_plan_by)

    private val front: ConstraintLayout = itemView.findViewById(R.id.fasting_plan_detail_container)

    /**
     * Both margins are read lazily from the same dimension on first use, so the compact and normal
     * choices in bind give equal values.
     */
    private val endMargin by lazy {
        itemView.context.resources.getDimension(R.dimen.material_large_margin).toInt()
    }
    private val endMarginCompact by lazy {
        itemView.context.resources.getDimension(R.dimen.material_large_margin).toInt()
    }

    /**
     * A null planType leaves the row as it was last bound.
     */
    override fun bind(item: ItemData) {
        val context = itemView.context
        val planType = item.planType ?: return

        val configs = PlanInfoFactory.create(context, planType, DefaultConfig.DEFAULT)
        title.text = FastingPlanHelper.getPlanHoursLabel(context, planType)
        description.text = configs.primaryText
        suggestion.text = configs.secondaryText

        // The corner radius is cut to whole pixels before the ripple drawable is built.
        val cornerSize = context.resources.getDimension(R.dimen.material_corner_radius).toInt()
        val rippleDrawable = DrawableUtils.createRippleDrawable(
            PlanResources.getPlanColor(planType),
            cornerSize,
            0x26000000
        )

        front.background = rippleDrawable


        // The margin changes only for ConstraintLayout params, and null params skip the block.
        // Assigning layoutParams back makes the view lay itself out again with the new margin.
        val iconParams = icon.layoutParams
        iconParams?.run {
            if (this is ConstraintLayout.LayoutParams)
                marginEnd = if (ActivityUtils2.isCompactLayout(context))
                    endMarginCompact
                else
                    endMargin
            icon.layoutParams = iconParams
        }
        icon.setImageResource(PlanResources.getPlanIconRes(context, planType, false))


        // With no bitmap the avatar keeps its previous image, but its click listener is replaced
        // on every bind.
        val bitmap = PlanResources.getPlanBitmap(context, planType)
        if (bitmap != null) {
            arrow.setImageBitmap(bitmap)
        }
        arrow.setOnClickListener(AvatarClickListener(context, 1))

        val textColor = PlanResources.getPlanTextColor(planType)
        // The pattern tint keeps textColor's RGB and swaps its alpha for 40% of 255, which is 102
        // (0x66), clamped to 0..255 and shifted into the top byte; for example 0xFF336699 becomes
        // 0x66336699.
        val maxAlpha = 255
        val alpha1 = (0.4f * maxAlpha).toInt()
        background1.setImageDrawable(
            DrawableUtils.getTintedDrawable(
                context,
                R.drawable.ic_pattern_plan,
                textColor and 0x00ffffff or (min(maxAlpha, max(0, alpha1)) shl 24),
            )
        )
        // The second layer uses the same 40% alpha, so both patterns get the same tint.
        val alpha2 = (0.4f * maxAlpha).toInt()
        background2.setImageDrawable(
            DrawableUtils.getTintedDrawable(
                context,
                R.drawable.ic_pattern_plan,
                textColor and 0x00ffffff or (min(maxAlpha, max(0, alpha2)) shl 24),
            )
        )

        // SRC_IN replaces each step image's colour with textColor and keeps its shape; all four
        // steps share one filter instance.
        val iconColor = PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN)
        step1.colorFilter = iconColor
        step2.colorFilter = iconColor
        step3.colorFilter = iconColor
        step4.colorFilter = iconColor

        val step = FastingPlanHelper.getPlanStepCount(planType)
        // One more step indicator is highlighted for each level of the plan
        when (step.ordinal) {
            0 -> {
                step1.alpha = 1.0f
                step2.alpha = 0.2f
                step3.alpha = 0.2f
                step4.alpha = 0.2f
            }

            1 -> {
                step1.alpha = 1.0f
                step2.alpha = 1.0f
                step3.alpha = 0.2f
                step4.alpha = 0.2f
            }

            2 -> {
                step1.alpha = 1.0f
                step2.alpha = 1.0f
                step3.alpha = 1.0f
                step4.alpha = 0.2f
            }

            else -> {
                step1.alpha = 1.0f
                step2.alpha = 1.0f
                step3.alpha = 1.0f
                step4.alpha = 1.0f
            }
        }

        // Replaced on every bind, so a tap always acts on the plan currently shown.
        itemView.setOnClickListener(PlanTapListener(planType, context, this))
    }

    companion object {
        const val defaultPosition = 0
    }
}
