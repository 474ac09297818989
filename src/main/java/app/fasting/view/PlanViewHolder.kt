/*
 * Binds one fasting plan card in a list. The constructor looks up every child view once, and bind
 * fills them from the item's plan type using plan helper and resource lookups. bind sets the
 * title, colors, icon and a four-dot intensity meter, marks fixed fasting weekdays for one-day
 * plans, and covers pro plans with a colored mask when the device check fails. Because holders are
 * recycled, bind resets click state, visibility and day selection on each call before it applies
 * the plan's values.
 */
package app.fasting.view

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import app.challenge.FastingPlanHelper
import app.challenge.PlanResources
import app.repository.UserProfileStore
import app.ui.listeners.FastingPlanNavigator
import app.ui2.DrawableUtils
import app.ui2.setClickHandler
import app.jalribex.FoodRowActionListener
import app.enums.FastingTimeSlot
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.views.PlanDaySelectTextView

class PlanViewHolder : PlanBaseHolder {
    val callback: FastingPlanNavigator?

    val cardView: CardView
    val titleText: AppCompatTextView
    val subtitleText: AppCompatTextView
    val iconImage: ImageView
    val selectArea: ImageView
    val stepIcon1: AppCompatImageView
    val stepIcon2: AppCompatImageView
    val stepIcon3: AppCompatImageView
    val stepIcon4: AppCompatImageView
    val lockImage: ImageView
    val overlayImage: ImageView
    val overlayView: View

    /**
     * The list runs Monday to Sunday, so index 0 is Monday; the 1-based day numbers chosen in bind
     * map onto this order.
     */
    val dayViews: List<PlanDaySelectTextView>

    constructor(view: View, callback: FastingPlanNavigator?) : super(view) {
        this.callback = callback
        cardView = view.findViewById<CardView>(R.id.card_view)
        titleText = view.findViewById<AppCompatTextView>(R.id.tv_title)
        subtitleText = view.findViewById<AppCompatTextView>(R.id.tv_fasting_desc)
        iconImage = view.findViewById<ImageView>(R.id.iv_icon)
        selectArea = view.findViewById<ImageView>(R.id.select_day_bg)
        stepIcon1 = view.findViewById<AppCompatImageView>(R.id.btn_hint_step1)
        stepIcon2 = view.findViewById<AppCompatImageView>(R.id.btn_hint_step2)
        stepIcon3 = view.findViewById<AppCompatImageView>(R.id.btn_hint_step3)
        stepIcon4 = view.findViewById<AppCompatImageView>(R.id.btn_hint_step4)
        lockImage = view.findViewById<ImageView>(R.id.iv_lock)
        overlayImage = view.findViewById<ImageView>(R.id.iv_fasting_choice)
        overlayView = view.findViewById<View>(R.id.view_mask_forbid)
        dayViews = listOf<PlanDaySelectTextView>(
            view.findViewById<PlanDaySelectTextView>(R.id.tv_mon),
            view.findViewById<PlanDaySelectTextView>(R.id.tv_tue),
            view.findViewById<PlanDaySelectTextView>(R.id.tv_wed),
            view.findViewById<PlanDaySelectTextView>(R.id.tv_thu),
            view.findViewById<PlanDaySelectTextView>(R.id.tv_fri),
            view.findViewById<PlanDaySelectTextView>(R.id.tv_sat),
            view.findViewById<PlanDaySelectTextView>(R.id.tv_sun)
        )
    }

    override fun bind(data: ItemData) {
        val context = itemView.context
        // A null plan type returns before any view is touched, so the card keeps whatever an
        // earlier bind put there.
        val planType = data.planType ?: return
        val title = FastingPlanHelper.getPlanHoursLabel(context, planType)
        titleText.text = title
        val subtitle = FastingPlanHelper.getPlanTitle(context, planType)
        subtitleText.text = subtitle
        val bgColor = PlanResources.getPlanColor(planType)
        cardView.setCardBackgroundColor(bgColor)
        val iconRes = PlanResources.getPlanIconRes(context, planType, false)
        iconImage.setImageResource(iconRes)
        val bg2Bitmap = PlanResources.getPlanBitmap(
            context,
            planType
        )
        // When no bitmap comes back, the select area keeps its previous image.
        if (bg2Bitmap != null) {
            selectArea.setImageBitmap(bg2Bitmap)
        }
        val textColor = PlanResources.getPlanTextColor(planType)
        val daypart = FastingPlanHelper.getPlanDaypart(planType)
        // All four step dots are tinted with the plan's text color, and the daypart branch below
        // decides how many stay fully opaque.
        val hintDrawable = DrawableUtils.getTintedDrawable(
            itemView.context,
            R.drawable.dot_plan_hint,
            textColor
        )
        stepIcon1.setImageDrawable(hintDrawable)
        val hintDrawable2 = DrawableUtils.getTintedDrawable(
            itemView.context,
            R.drawable.dot_plan_hint,
            textColor
        )
        stepIcon2.setImageDrawable(hintDrawable2)
        val hintDrawable3 = DrawableUtils.getTintedDrawable(
            itemView.context,
            R.drawable.dot_plan_hint,
            textColor
        )
        stepIcon3.setImageDrawable(hintDrawable3)
        val hintDrawable4 = DrawableUtils.getTintedDrawable(
            itemView.context,
            R.drawable.dot_plan_hint,
            textColor
        )
        stepIcon4.setImageDrawable(hintDrawable4)
        // Each slot lights one more dot at full alpha and dims the rest to 0.2: LOW lights 1 of 4,
        // MEDIUM 2, HIGH 3 and VERY_HIGH all 4. Any other value leaves the alphas as a previous
        // bind set them.
        when (daypart) {
            FastingTimeSlot.LOW -> {
                stepIcon1.alpha = 1.0F
                stepIcon2.alpha = 0.2F
                stepIcon3.alpha = 0.2F
                stepIcon4.alpha = 0.2F
            }

            FastingTimeSlot.MEDIUM -> {
                stepIcon1.alpha = 1.0F
                stepIcon2.alpha = 1.0F
                stepIcon3.alpha = 0.2F
                stepIcon4.alpha = 0.2F
            }

            FastingTimeSlot.HIGH -> {
                stepIcon1.alpha = 1.0F
                stepIcon2.alpha = 1.0F
                stepIcon3.alpha = 1.0F
                stepIcon4.alpha = 0.2F
            }

            FastingTimeSlot.VERY_HIGH -> {
                stepIcon1.alpha = 1.0F
                stepIcon2.alpha = 1.0F
                stepIcon3.alpha = 1.0F
                stepIcon4.alpha = 1.0F
            }
            else -> {}
        }
        // Click state is restored on every bind because a recycled holder may have been disabled
        // by the locked branch below. Tapping the select area opens the medal list through
        // ViewClickHandler kind 0.
        selectArea.isClickable = true
        selectArea.isEnabled = true
        selectArea.setOnClickListener(ViewClickHandler(context, 0))
        // Pro plans always show the lock icon, and the device check below decides whether the mask
        // also appears.
        val isPremiumPlan = FastingPlanHelper.isProPlan(planType!!)
        if (isPremiumPlan) {
            lockImage.visibility = View.VISIBLE
            UserProfileStore.storeProvider.getInstance(context)
            // When the check passes, the overlay is hidden and the select area stays clickable.
            if (UserProfileStore.isSupportedOnDevice(context)) {
                overlayImage.visibility = View.GONE
                overlayView.visibility = View.GONE
            } else {
                // Otherwise the listener set above is removed and the area is disabled, so taps no
                // longer reach the medal list.
                selectArea.setOnClickListener(null)
                selectArea.isClickable = false
                selectArea.isEnabled = false
                // The mask color is a packed ARGB int chosen by plan group, and any plan not
                // listed falls back to the else value.
                val maskColor = when (planType) {
                    FastingPlanType.MEDIUM_ONLY_LUNCH_18_6,
                    FastingPlanType.MEDIUM_ONLY_DINNER_19_5,
                    FastingPlanType.MEDIUM_ONLY_BREAKFAST_19_5,
                    FastingPlanType.MEDIUM_ONLY_LUNCH_19_5,
                    FastingPlanType.AUTOPHAGY_36,
                        -> -330000

                    FastingPlanType.QUICK_FAST_18_6,
                    FastingPlanType.MEDIUM_ONLY_DINNER_18_6,
                    FastingPlanType.MEDIUM_ONLY_BREAKFAST_18_6,
                        -> -330000

                    FastingPlanType.QUICK_FAST_16_8,
                    FastingPlanType.BEGINNER_SKIP_BREAKFAST_16_8,
                    FastingPlanType.BEGINNER_SKIP_DINNER_16_8,
                    FastingPlanType.MEDIUM_ONLY_DINNER_22_2,
                    FastingPlanType.MEDIUM_ONLY_BREAKFAST_22_2,
                    FastingPlanType.MEDIUM_ONLY_LUNCH_22_2,
                        -> -1248773

                    FastingPlanType.QUICK_FAST_20_4,
                    FastingPlanType.MEDIUM_ONLY_DINNER_20_4,
                    FastingPlanType.MEDIUM_ONLY_BREAKFAST_20_4,
                    FastingPlanType.MEDIUM_ONLY_LUNCH_20_4,
                    FastingPlanType.BEGINNER_SKIP_BREAKFAST_12_12,
                    FastingPlanType.BEGINNER_SKIP_DINNER_12_12,
                    FastingPlanType.ADVANCED_ONE_DAY_6_1,
                        -> -1052439

                    FastingPlanType.AUTOPHAGY_48 -> -724742
                    FastingPlanType.BEGINNER_SKIP_BREAKFAST_15_9,
                    FastingPlanType.BEGINNER_SKIP_DINNER_15_9,
                    FastingPlanType.ADVANCED_ONE_DAY_5_2,
                        -> -397334

                    FastingPlanType.QUICK_FAST_14_10,
                    FastingPlanType.BEGINNER_SKIP_BREAKFAST_14_10,
                    FastingPlanType.BEGINNER_SKIP_DINNER_14_10,
                    FastingPlanType.MEDIUM_ONLY_DINNER_23_1,
                    FastingPlanType.MEDIUM_ONLY_BREAKFAST_23_1,
                    FastingPlanType.MEDIUM_ONLY_LUNCH_23_1,
                    FastingPlanType.ADVANCED_ONE_DAY_10IN2,
                        -> -397078

                    else -> -463643
                }
                overlayView.setBackgroundColor(maskColor)
                // The mask is drawn at 80 percent opacity over the card content.
                overlayView.alpha = 0.8F
                // The lock-choice image gets a background built from the plan's text color.
                val forbiddenDrawable = DrawableUtils.createBackground(
                    textColor,
                    -1,
                    -1
                )
                overlayImage.background = forbiddenDrawable
                overlayImage.visibility = View.VISIBLE
                overlayView.visibility = View.VISIBLE
            }
        } else {
            lockImage.visibility = View.GONE
            overlayImage.visibility = View.GONE
            overlayView.visibility = View.GONE
        }
        // Every day label is first cleared of selection and given a text color by plan, with the
        // 6_1 and 10IN2 one-day plans each getting their own color. This way no highlight survives
        // from the item previously bound to this holder.
        for (dayView in dayViews) {
            val textColor = when (planType) {
                FastingPlanType.ADVANCED_ONE_DAY_6_1 -> -13278170

                FastingPlanType.ADVANCED_ONE_DAY_10IN2 -> -9094612

                else -> -9627389
            }
            dayView.setTextColor(textColor)
            dayView.setSelect(null)
        }
        // Day numbers are 1-based weekdays. For example, ADVANCED_ONE_DAY_5_2 gives 2 and 5, which
        // select dayViews[1] and dayViews[4], Tuesday and Friday; plans not listed select no day.
        val indices = when (planType) {
            FastingPlanType.ADVANCED_ONE_DAY_10IN2 ->
                listOf(2, 4, 6)
            FastingPlanType.ADVANCED_ONE_DAY_5_2 ->
                listOf(2, 5)
            FastingPlanType.ADVANCED_ONE_DAY_6_1 ->
                listOf(4)
            else -> emptyList()
        }
        for (idx in indices) {
            // The range check keeps any out-of-range number from indexing past the seven day
            // views.
            if (idx in 1..7) {
                val dayView = dayViews[idx - 1]
                // This textColor is the plan text color from PlanResources, not the label color
                // from the loop above, whose variable is scoped to that loop.
                dayView.setSelect(DrawableUtils.createSelectBackground(textColor, context))
            }
        }
        // The whole card's click is set anew on each bind, using a FoodRowActionListener built
        // with the current plan type and this holder.
        val listener = FoodRowActionListener(planType, context, this, 1)
        setClickHandler(cardView, listener)
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
