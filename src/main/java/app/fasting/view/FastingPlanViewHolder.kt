/*
 * Binds one fasting plan card: texts, card colour, plan icon and bitmap, four stage dots and two
 * tinted route icons, all taken from the plan type. Premium plans show a lock icon. On a device
 * where UserProfileStore reports no support, the action button is also disabled and the card is
 * covered by a tinted overlay and a badge. Every bind resets each view it touches, because
 * RecyclerView reuses holders across plans. The card click goes to ActionClickListener with this
 * holder, which calls back into listener.
 */
package app.fasting.view

import app.challenge.FastingPlanHelper
import app.challenge.PlanInfoFactory
import app.challenge.PlanResources
import app.enums.DefaultConfig
import app.plan.ProgressOptions
import app.repository.UserProfileStore
import app.ui.callbacks.ClickDispatcher
import app.ui.lambdas.LtrMarginProvider
import app.ui.lambdas.RtlMarginProvider
import app.ui.listeners.FastingPlanNavigator
import app.ui2.DateFormatUtils
import app.ui2.DrawableUtils
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

/**
 * ViewHolder for a fasting plan card.
 */
class FastingPlanViewHolder @JvmOverloads constructor(
    itemView: View,
    val listener: FastingPlanNavigator?
) :
    PlanBaseHolder(itemView) {

    /**
     * Each view is found once, when the holder is built. An id missing from the inflated layout
     * makes findViewById return null, and the non-null property then throws during construction.
     */
    val actionButton: ImageView = itemView.findViewById(R.id.carouselCard)
    val titleLabel: AppCompatTextView = itemView.findViewById(R.id.titleLabel)
    val subtitleLabel: AppCompatTextView = itemView.findViewById(R.id.subtitleLabel)
    val descriptionLabel: AppCompatTextView = itemView.findViewById(R.id.meterIcon)
    val chevronLeft: ImageView = itemView.findViewById(R.id.mainIcon)

    val accentIcon1: ImageView = itemView.findViewById(R.id.moreIcon)
    val accentIcon2: ImageView = itemView.findViewById(R.id.menuIcon)
    val card: CardView = itemView.findViewById(R.id.planContainer)

    val stageIcon1: AppCompatImageView = itemView.findViewById(R.id.dayIcon1)
    val stageIcon2: AppCompatImageView = itemView.findViewById(R.id.dayIcon2)
    val stageIcon3: AppCompatImageView = itemView.findViewById(R.id.dayIcon3)
    val stageIcon4: AppCompatImageView = itemView.findViewById(R.id.dayIcon4)
    val lockIcon: ImageView = itemView.findViewById(R.id.separatorView)
    val badgeView: ImageView = itemView.findViewById(R.id.carouselCardOnboard)
    val overlayView: View = itemView.findViewById(R.id.overlayView)

    // End margin of the plan icon for left-to-right and right-to-left layouts
    val marginEndLtr = lazy(LtrMarginProvider(itemView, 1))
    val marginEndRtl = lazy(RtlMarginProvider(itemView, 1))

    /**
     * Returns early without touching any view when planType is null, so a reused holder keeps what
     * it last showed.
     */
    override fun bind(data: ItemData) {
        val context = itemView.context
        val planType = data.planType ?: return

        val info = PlanInfoFactory.create(context, planType, DefaultConfig.DEFAULT)
        val title = info.title
        titleLabel.setText(title)
        val subtitle = info.subtitle
        subtitleLabel.setText(subtitle)
        val description = info.description
        descriptionLabel.setText(description)
        val planColor = PlanResources.getPlanColor(planType)
        card.setCardBackgroundColor(planColor)

        // The end margin is taken from the RTL or LTR provider to match the layout direction. Each
        // lazy value is computed once per holder. The params are set back even when they are not
        // ConstraintLayout params.
        val lp = chevronLeft.layoutParams
        if (lp != null) {
            if (lp is ConstraintLayout.LayoutParams) {
                lp.setMarginEnd(if (app.ui2.ActivityUtils2.isRtl(context)) marginEndRtl.value.toInt() else marginEndLtr.value.toInt())
            }
            chevronLeft.setLayoutParams(lp)
        }
        chevronLeft.setImageResource(PlanResources.getPlanIconRes(context, planType, false))

        // The bitmap is set only when one is returned. Otherwise the button keeps its previous
        // image.
        val navigation = PlanResources.getPlanBitmap(context, planType)
        if (navigation != null) {
            actionButton.setImageBitmap(navigation)
        }

        val mainTextColor = PlanResources.getPlanTextColor(planType)
        val daypart = FastingPlanHelper.getPlanStepCount(planType)
        val dayIconDrawable: Drawable? = DrawableUtils.getTintedDrawable(itemView.context, R.drawable.round_circle_background, mainTextColor)
        stageIcon1.setImageDrawable(dayIconDrawable)
        val dayIconDrawable2: Drawable? = DrawableUtils.getTintedDrawable(itemView.context, R.drawable.round_circle_background, mainTextColor)
        stageIcon2.setImageDrawable(dayIconDrawable2)
        val dayIconDrawable3: Drawable? = DrawableUtils.getTintedDrawable(itemView.context, R.drawable.round_circle_background, mainTextColor)
        stageIcon3.setImageDrawable(dayIconDrawable3)
        val dayIconDrawable4: Drawable? = DrawableUtils.getTintedDrawable(itemView.context, R.drawable.round_circle_background, mainTextColor)
        stageIcon4.setImageDrawable(dayIconDrawable4)

        // The step count sets how many stage dots show at full opacity, with the rest dimmed to
        // 0.2. For example, TWO_DAYS lights dots 1 and 2, and DAILY lights all four. Any value not
        // listed here leaves the alphas as they were.
        when (daypart) {
            ProgressOptions.ONE_DAY -> {
                stageIcon1.setAlpha(1.0f)
                stageIcon2.setAlpha(0.2f)
                stageIcon3.setAlpha(0.2f)
                stageIcon4.setAlpha(0.2f)
            }
            ProgressOptions.TWO_DAYS -> {
                stageIcon1.setAlpha(1.0f)
                stageIcon2.setAlpha(1.0f)
                stageIcon3.setAlpha(0.2f)
                stageIcon4.setAlpha(0.2f)
            }
            ProgressOptions.THREE_DAYS -> {
                stageIcon1.setAlpha(1.0f)
                stageIcon2.setAlpha(1.0f)
                stageIcon3.setAlpha(1.0f)
                stageIcon4.setAlpha(0.2f)
            }
            ProgressOptions.DAILY -> {
                stageIcon1.setAlpha(1.0f)
                stageIcon2.setAlpha(1.0f)
                stageIcon3.setAlpha(1.0f)
                stageIcon4.setAlpha(1.0f)
            }
        }

        // 40% opacity
        val roadmapAlpha = (255 * 0.4f).toInt()
        // (255 * 0.4f).toInt() gives 102. It is clamped below at 0 here and above at 255 in the
        // next line.
        val roadmapAlphaClamped = if (roadmapAlpha > 0) roadmapAlpha else 0

        // Keeps the RGB bytes of mainTextColor and replaces the alpha byte with 102 (0x66). For
        // example, 0xFF336699 becomes 0x66336699.
        val roadmapColor = mainTextColor and 0xFFFFFF or ((if (255 > roadmapAlphaClamped) roadmapAlphaClamped else 255) shl 24)
        val drawable3: Drawable? = DrawableUtils.getTintedDrawable(context, R.drawable.down_route_icon, roadmapColor)
        accentIcon1.setImageDrawable(drawable3)
        val roadmapDrawable2: Drawable? = DrawableUtils.getTintedDrawable(context, R.drawable.down_route_icon, mainTextColor and 0xFFFFFF or ((if (255 > roadmapAlphaClamped) roadmapAlphaClamped else 255) shl 24))
        accentIcon2.setImageDrawable(roadmapDrawable2)

        // The button is re-enabled and given its listener on every bind, because the locked branch
        // below removes both and a reused holder would otherwise stay disabled.
        actionButton.setClickable(true)
        actionButton.setEnabled(true)
        actionButton.setOnClickListener(ClickDispatcher(context, 2))

        // Premium plans always show the lock icon. The badge and overlay appear only when the
        // device check below fails.
        val shouldShowLockIcon = FastingPlanHelper.isPremiumPlan(planType)

        if (shouldShowLockIcon) {
            lockIcon.setVisibility(View.VISIBLE)
            UserProfileStore.storeProvider.getInstance(context)
            val isSupported = UserProfileStore.isSupportedOnDevice(context)
            if (isSupported) {
                badgeView.setVisibility(View.GONE)
                overlayView.setVisibility(View.GONE)
            } else {
                // A locked card has a dead action button. The card itself still gets its click
                // listener at the end of bind.
                actionButton.setOnClickListener(null)
                actionButton.setClickable(false)
                actionButton.setEnabled(false)
                // Each branch yields a colour int that goes straight to setBackgroundColor. Plan
                // types not listed here get the else colour.
                val colorRes = when (planType) {
                    FastingPlanType.QUICK_FAST_14_10, FastingPlanType.BEGINNER_SKIP_BREAKFAST_14_10, FastingPlanType.BEGINNER_SKIP_DINNER_14_10, FastingPlanType.MEDIUM_ONLY_DINNER_23_1, FastingPlanType.MEDIUM_ONLY_BREAKFAST_23_1, FastingPlanType.MEDIUM_ONLY_LUNCH_23_1, FastingPlanType.ADVANCED_ONE_DAY_10IN2 -> -397078
                    FastingPlanType.QUICK_FAST_16_8, FastingPlanType.BEGINNER_SKIP_BREAKFAST_16_8, FastingPlanType.BEGINNER_SKIP_DINNER_16_8, FastingPlanType.MEDIUM_ONLY_DINNER_22_2, FastingPlanType.MEDIUM_ONLY_BREAKFAST_22_2, FastingPlanType.MEDIUM_ONLY_LUNCH_22_2 -> -1248773
                    FastingPlanType.QUICK_FAST_18_6, FastingPlanType.MEDIUM_ONLY_DINNER_18_6, FastingPlanType.MEDIUM_ONLY_BREAKFAST_18_6, FastingPlanType.MEDIUM_ONLY_LUNCH_18_6, FastingPlanType.MEDIUM_ONLY_DINNER_19_5, FastingPlanType.MEDIUM_ONLY_BREAKFAST_19_5, FastingPlanType.MEDIUM_ONLY_LUNCH_19_5, FastingPlanType.AUTOPHAGY_36 -> -330000
                    FastingPlanType.QUICK_FAST_20_4, FastingPlanType.MEDIUM_ONLY_DINNER_20_4, FastingPlanType.MEDIUM_ONLY_BREAKFAST_20_4, FastingPlanType.MEDIUM_ONLY_LUNCH_20_4, FastingPlanType.BEGINNER_SKIP_BREAKFAST_12_12, FastingPlanType.BEGINNER_SKIP_DINNER_12_12, FastingPlanType.ADVANCED_ONE_DAY_6_1 -> -1052439
                    FastingPlanType.BEGINNER_SKIP_BREAKFAST_15_9, FastingPlanType.BEGINNER_SKIP_DINNER_15_9, FastingPlanType.ADVANCED_ONE_DAY_5_2 -> -397334
                    FastingPlanType.AUTOPHAGY_48 -> -724742
                    else -> -463643
                }
                // Locked plan: cover the card with a tinted overlay and show the badge
                overlayView.setBackgroundColor(colorRes)
                // The overlay is kept at 80% opacity so the card stays faintly visible under the
                // tint.
                overlayView.setAlpha(0.80f)
                badgeView.setBackground(DrawableUtils.createBackground(mainTextColor, -1, -1))
                badgeView.setVisibility(View.VISIBLE)
                overlayView.setVisibility(View.VISIBLE)
            }
        } else {
            // Non-premium plans hide all three lock views, which clears any lock state left from a
            // previous bind.
            lockIcon.setVisibility(View.GONE)
            badgeView.setVisibility(View.GONE)
            overlayView.setVisibility(View.GONE)
        }

        // Type 0 tells ActionClickListener to treat context as a Context and this holder as the
        // source of listener, with planType as the plan to open.
        card.setOnClickListener(ActionClickListener(0, planType, context, this))
    }

    companion object {
        /**
         * VIEW_TYPE is exposed as a static Java field with value 0.
         */
        @JvmField
        val VIEW_TYPE = 0
    }
}
