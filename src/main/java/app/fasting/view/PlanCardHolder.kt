/*
 * Binds one fasting plan to a list card: a title with a tinted clock icon, a tip line for the two
 * autophagy plans, plan colours and icons, four step indicators and a pro lock overlay. bind reads
 * everything from ItemData.planType through the plan helpers, so the holder keeps no plan data
 * between binds. RecyclerView reuses holders, so each branch of bind sets visibility, alpha and
 * listeners again instead of relying on their defaults. The lock result then goes to the start
 * button's action, and the whole card gets its own click listener.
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
import app.fasting.dispatch.ImageClickListener
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

class PlanCardHolder(
    itemView: View,
    val listener: FastingPlanNavigator?,
) :
    PlanBaseHolder(itemView) {
    /** The card's view (the challenge card's tap, `PlanActionHandler` kind 2, reads its context). */
    fun view(): View = itemView

    /** Where the card shows: 0 on the plan list, which logs the card clicks. */
    var mode = 0

    /**
     * Views are looked up once per holder and reused for every plan bound into it.
     */
    private val card: CardView = itemView.findViewById(R.id.card_fasting_plan)
    private val title: AppCompatTextView = itemView.findViewById(R.id.fasting_plan_title)
    private val content: AppCompatTextView = itemView.findViewById(R.id.fasting_plan_content)
    private val creator: ImageView = itemView.findViewById(R.id.fasting_plan_by)

    /**
     * Shows the plan bitmap, and is the only view whose click handling changes with the lock
     * state.
     */
    private val creatorAvatar: ImageView = itemView.findViewById(R.id.fasting_plan_by_avator)
    private val step1: AppCompatImageView = itemView.findViewById(R.id.fasting_step1)
    private val step2: AppCompatImageView = itemView.findViewById(R.id.fasting_step2)
    private val step3: AppCompatImageView = itemView.findViewById(R.id.fasting_step3)
    private val step4: AppCompatImageView = itemView.findViewById(R.id.fasting_step4)
    private val proTag: ImageView = itemView.findViewById(R.id.fasting_pro_tag)

    /**
     * The unlock badge and the mask layer are shown together only for a pro plan that fails the
     * device check.
     */
    private val proUnlock: ImageView = itemView.findViewById(R.id.fasting_pro_unlock)
    private val proMask: View = itemView.findViewById(R.id.fasting_plan_pro_layer)
    private val start: View = itemView.findViewById(R.id.fasting_plan_start)

    /**
     * With a null planType this returns before touching any view, so a reused holder keeps showing
     * the plan it last bound.
     */
    override fun bind(item: ItemData) {
        val context = itemView.context
        val planType = item.planType ?: return

        // One text colour tints the clock icon, all four step circles and the unlock badge, so
        // they share the plan's hue.
        val textColor = PlanResources.getPlanTextColor(planType)
        title.run {
            text = FastingPlanHelper.getPlanHoursLabel(context, planType)
            // The clock goes in the end slot, which follows layout direction, at its intrinsic
            // size.
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                DrawableUtils.getTintedDrawable(
                    this.context,
                    R.drawable.ic_quick_plan_clock,
                    textColor
                ),
                null,
            )
        }

        val hour = FastingPlanHelper.getPlanDurationHours(planType)
        // Only the two autophagy plans get a tip: a lead-in string, a space, then a tip string
        // filled with the hour count from getPlanDurationHours as text.
        val planText: String = when (planType) {
            FastingPlanType.AUTOPHAGY_36 -> context.getString(R.string.snack_plan_tip_boost) + " " + context.getString(
                R.string.snack_plan_tip,
                hour.toString()
            )

            FastingPlanType.AUTOPHAGY_48 -> context.getString(R.string.snack_plan_tip_focused) + " " + context.getString(
                R.string.snack_plan_tip,
                hour.toString()
            )

            else -> ""
        }

        // Other plans get an empty string, so a reused card does not keep an earlier autophagy
        // tip.
        content.text = planText

        val planColor = PlanResources.getPlanColor(planType)
        card.setCardBackgroundColor(planColor)


        val avatarRes = PlanResources.getPlanIconRes(context, planType, false)

        creator.setImageResource(avatarRes)

        // If no bitmap comes back, creatorAvatar keeps whatever image it showed before.
        val bitmap = PlanResources.getPlanBitmap(context, planType)
        if (bitmap != null) {
            creatorAvatar.setImageBitmap(bitmap)
        }

        val step = FastingPlanHelper.getPlanStepCount(planType)
        // Each circle gets its own tinted drawable before its alpha is set for the step level
        // below.
        step1.setImageDrawable(
            DrawableUtils.getTintedDrawable(
                itemView.context,
                R.drawable.ic_ripple_circle,
                textColor,
            )
        )
        step2.setImageDrawable(
            DrawableUtils.getTintedDrawable(
                itemView.context,
                R.drawable.ic_ripple_circle,
                textColor,
            )
        )
        step3.setImageDrawable(
            DrawableUtils.getTintedDrawable(
                itemView.context,
                R.drawable.ic_ripple_circle,
                textColor,
            )
        )
        step4.setImageDrawable(
            DrawableUtils.getTintedDrawable(
                itemView.context,
                R.drawable.ic_ripple_circle,
                textColor,
            )
        )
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
                // Ordinal 3 and any higher ordinal light all four circles.
                step1.alpha = 1.0f
                step2.alpha = 1.0f
                step3.alpha = 1.0f
                step4.alpha = 1.0f
            }
        }



        // The avatar is made clickable on every bind first, and the locked branch below undoes it;
        // this order matters for reused holders.
        creatorAvatar.setOnClickListener(ImageClickListener(context, 2))
        creatorAvatar.isClickable = true
        creatorAvatar.isEnabled = true

        // Ends true only for a pro plan that passes isSupportedOnDevice; locked pro plans and
        // non-pro plans both leave it false.
        var unlockedProPlan = true
        val premium = FastingPlanHelper.isProPlan(planType)
        if (premium) {
            proTag.visibility = View.VISIBLE
            UserProfileStore.storeProvider.getInstance(context)
            // Passing the device check hides the lock overlay and leaves the avatar clickable.
            if (UserProfileStore.isSupportedOnDevice(context)) {
                proUnlock.visibility = View.GONE
                proMask.visibility = View.GONE
            } else {
                // Locked plan: the avatar listener is removed and the view disabled while the mask
                // covers the card.
                creatorAvatar.setOnClickListener(null)
                creatorAvatar.isClickable = false
                creatorAvatar.isEnabled = false

                // The mask tint is chosen by plan type in groups; any type not listed gets the
                // else colour.
                val color = when (planType) {
                    FastingPlanType.QUICK_FAST_16_8,
                    FastingPlanType.MEDIUM_ONLY_LUNCH_22_2,
                    FastingPlanType.MEDIUM_ONLY_DINNER_22_2,
                    FastingPlanType.MEDIUM_ONLY_BREAKFAST_22_2,
                    FastingPlanType.BEGINNER_SKIP_BREAKFAST_16_8,
                    FastingPlanType.BEGINNER_SKIP_DINNER_16_8,
                        -> 0xffecf1fb.toInt()

                    FastingPlanType.QUICK_FAST_18_6,
                    FastingPlanType.MEDIUM_ONLY_LUNCH_18_6,
                    FastingPlanType.MEDIUM_ONLY_DINNER_18_6,
                    FastingPlanType.MEDIUM_ONLY_BREAKFAST_18_6,
                    FastingPlanType.MEDIUM_ONLY_LUNCH_19_5,
                    FastingPlanType.MEDIUM_ONLY_DINNER_19_5,
                    FastingPlanType.MEDIUM_ONLY_BREAKFAST_19_5,
                    FastingPlanType.AUTOPHAGY_36,
                        -> 0xfffaf6f0.toInt()

                    FastingPlanType.QUICK_FAST_20_4,
                    FastingPlanType.MEDIUM_ONLY_LUNCH_20_4,
                    FastingPlanType.MEDIUM_ONLY_DINNER_20_4,
                    FastingPlanType.MEDIUM_ONLY_BREAKFAST_20_4,
                    FastingPlanType.BEGINNER_SKIP_BREAKFAST_12_12,
                    FastingPlanType.BEGINNER_SKIP_DINNER_12_12,
                    FastingPlanType.ADVANCED_ONE_DAY_6_1,
                        -> 0xffeff0e9.toInt()

                    FastingPlanType.QUICK_FAST_14_10,
                    FastingPlanType.MEDIUM_ONLY_LUNCH_23_1,
                    FastingPlanType.MEDIUM_ONLY_DINNER_23_1,
                    FastingPlanType.MEDIUM_ONLY_BREAKFAST_23_1,
                    FastingPlanType.BEGINNER_SKIP_BREAKFAST_14_10,
                    FastingPlanType.BEGINNER_SKIP_DINNER_14_10,
                    FastingPlanType.ADVANCED_ONE_DAY_10IN2,
                        -> 0xfff9f0ea.toInt()

                    FastingPlanType.ADVANCED_ONE_DAY_5_2,
                    FastingPlanType.BEGINNER_SKIP_BREAKFAST_15_9,
                    FastingPlanType.BEGINNER_SKIP_DINNER_15_9,
                        -> 0xfff9efea.toInt()

                    FastingPlanType.AUTOPHAGY_48,
                        -> 0xfff4f0fa.toInt()

                    else -> 0xfff8ece5.toInt()
                }

                proMask.setBackgroundColor(color)
                // The mask is drawn at 80% opacity, so the card shows through it.
                proMask.alpha = 0.8f

                val unlockDrawable =
                    DrawableUtils.createSolidDrawable(textColor, 0xffffffff.toInt(), -1)
                // The badge is filled with the plan's text colour so it matches the other tinted
                // parts.
                proUnlock.background = unlockDrawable

                proUnlock.visibility = View.VISIBLE
                proMask.visibility = View.VISIBLE
                unlockedProPlan = false
            }
        } else {
            // Non-pro plans hide all three pro views.
            proTag.visibility = View.GONE
            proUnlock.visibility = View.GONE
            proMask.visibility = View.GONE
            unlockedProPlan = false
        }

        // The start button's action gets the lock result and this holder; the tap on the card is
        // wired separately.
        val selectAction = PlanSelectAction(unlockedProPlan, this, planType)
        setClickHandler(start, selectAction)
        card.setOnClickListener(PlanClickListener(context, this, planType))
    }

    companion object {
        const val defaultPosition = 0
    }
}
