/*
 * Binds each FastingPlanDraft in plans to an item_fasting_plan row: title, four level dots, play
 * and arrow icons, duration text, a badge, and click handlers. The click handlers depend on
 * whether the plan is premium and whether UserProfileStore reports support on the device.
 * onCreateViewHolder inflates the row, and PlanViewHolder looks up its views once.
 * onBindViewHolder then rewrites each changeable property on every bind, because rows are recycled
 * between plans.
 */
package app.fasting.dispatch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.actions.ItemClickAction
import app.model.FastingPlanDraft
import app.challenge.FastingPlanHelper
import app.challenge.PlanResources
import app.repository.UserProfileStore
import app.ui2.ActivityUtils2
import app.ui2.DrawableUtils
import app.ui2.setClickHandler
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity

/**
 * RecyclerView adapter that binds fasting plan entries (FastingPlanDraft) to item layouts,
 * handling play, lock, badge, premium/unlock gating, and click routing.
 */
class FastingPlanAdapter(
    val activity: FastingPlanListActivity,
    val useAltIcon: Boolean,
    val plans: ArrayList<FastingPlanDraft>,
    val listener: PlanSelectListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created once from the activity and reused for every row inflation.
     */
    val inflater: LayoutInflater = LayoutInflater.from(activity)

    /**
     * Read once at construction, so a later theme change needs a new adapter before the other
     * badge image is used.
     */
    val isDarkTheme: Boolean =
        ActivityUtils2.isDarkMode(activity)

    override fun getItemCount(): Int {
        return plans.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Looked up before the holder type check, so a position outside plans throws even when the
        // holder is of another type.
        val plan = plans[position]

        val planType = plan.fastingPlanType

        if (holder !is PlanViewHolder) return
        val viewHolder = holder

        viewHolder.titleText.text = plan.fastPlanName

        // Level is shown as four dots, the reached ones fully opaque
        val planLevel = plan.fastingPlanLevel
        val dot4 = viewHolder.dot4
        val dot3 = viewHolder.dot3
        val dot2 = viewHolder.dot2
        val dot1 = viewHolder.dot1
        // Example: a level with ordinal 1 lights dots 1 and 2 and leaves dots 3 and 4 at 0.2
        // alpha. Every dot is set in each branch, so a recycled row never keeps the previous
        // plan's level.
        when (planLevel.ordinal) {
            0 -> {
                dot1.alpha = 1.0f
                dot2.alpha = 0.2f
                dot3.alpha = 0.2f
                dot4.alpha = 0.2f
            }
            1 -> {
                dot1.alpha = 1.0f
                dot2.alpha = 1.0f
                dot3.alpha = 0.2f
                dot4.alpha = 0.2f
            }
            2 -> {
                dot1.alpha = 1.0f
                dot2.alpha = 1.0f
                dot3.alpha = 1.0f
                dot4.alpha = 0.2f
            }
            3 -> {
                dot1.alpha = 1.0f
                dot2.alpha = 1.0f
                dot3.alpha = 1.0f
                dot4.alpha = 1.0f
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }

        viewHolder.highlightBackground?.let {
            it.background = DrawableUtils.createBackground(
                -3048855, -1, -1
            )
        }

        // The bitmap is requested at size 12 for this plan type. When none comes back, the play
        // icon keeps whatever image the recycled row already had.
        val playIconBitmap = PlanResources.getPlanBitmapSized(activity, planType, 12)

        val playIcon: ImageView? = viewHolder.playIcon
        if (playIconBitmap != null && playIcon != null) {
            playIcon.setImageBitmap(playIconBitmap)
        }
        playIcon?.setOnClickListener(ImageClickListener(this, 0))

        // Re-enabled on every bind because the premium branch below may have disabled it on this
        // recycled row.
        playIcon?.isClickable = true

        playIcon?.isEnabled = true

        val lockIcon: ImageView? = viewHolder.lockIcon
        if (lockIcon != null) {
            val resId = R.drawable.profile_arrow_icon_alt

            // useAltIcon selects the second arrow drawable; otherwise the first one is used.
            lockIcon.setImageResource(
                if (useAltIcon) {
                    R.drawable.profile_arrow_icon_alt2
                } else {
                    resId
                }
            )
        }

        val durationText = viewHolder.durationText
        if (durationText != null) {
            val context = durationText.getContext()
            val string = context?.getString(R.string.hour_unit)
            // The text is the hour_unit string, a space, then the plan's hour count, so a plan of
            // 16 hours ends in " 16".
            val sb = StringBuilder()
            sb.append(string)
            sb.append(' ')
            sb.append(FastingPlanHelper.getPlanDurationHours(plan.fastingPlanType))
            durationText.text = sb.toString()
        }

        if (durationText != null) {
            // The tinted clock icon goes in the end slot, which follows the text in the layout
            // direction.
            durationText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                DrawableUtils.getTintedDrawable(durationText.getContext(), R.drawable.icon_plan_time, -1994882),
                null
            )
        }

        val badgeIcon = viewHolder.badgeIcon
        if (badgeIcon != null) {
            val resId2 = if (isDarkTheme) {
                R.drawable.img_32h_popular_dark
            } else {
                R.drawable.img_32h_popular_light
            }
            badgeIcon.setBackgroundResource(resId2)
        }

        // Decides the gating for the row. Every branch below sets the visibility of contentGroup
        // and badgeIcon, and the premium check sets checkIcon, so no state leaks between plans.
        val isPremiumPlan = FastingPlanHelper.isPremiumPlan(planType)

        val checkIcon = viewHolder.checkIcon
        val itemContainer = viewHolder.itemContainer
        val contentGroup = viewHolder.contentGroup

        if (isPremiumPlan) {
            checkIcon?.visibility = View.VISIBLE

            UserProfileStore.getInstance(contentGroup.context)

            // Premium plans show the lock overlay unless they are available to the user
            if (UserProfileStore.isSupportedOnDevice(contentGroup.context)) {
                // In the supported case, the row shows the badge instead of contentGroup and
                // routes container clicks to UnlockClickListener.
                contentGroup.visibility = View.GONE
                badgeIcon?.visibility = View.VISIBLE
                itemContainer.setOnClickListener(UnlockClickListener(this, planType))
            } else {
                // In the unsupported case, container clicks go to PremiumClickListener, and the
                // play icon is made unclickable and disabled until the next bind re-enables it.
                setClickHandler(itemContainer, PremiumClickListener(this, planType))
                contentGroup.visibility = View.VISIBLE
                badgeIcon?.visibility = View.GONE
                playIcon?.isClickable = false
                playIcon?.isEnabled = false
            }
        } else {
            // Non-premium plans route container clicks to LockClickListener and hide all three
            // gating views.
            setClickHandler(itemContainer, LockClickListener(0, this, planType))
            contentGroup.visibility = View.GONE
            badgeIcon?.visibility = View.GONE
            checkIcon?.visibility = View.GONE
        }

        // Set on every row regardless of gating, so the root view's handler is replaced on each
        // bind.
        setClickHandler(viewHolder.itemView, ItemClickAction(1, this, planType))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent supplies layout params, but attaching the view is left to RecyclerView, which
        // needs attachToRoot to be false.
        val view: View =
            inflater.inflate(
                R.layout.item_fasting_plan,
                parent,
                false
            )

        // Every row uses the same layout and holder, so viewType is not consulted.
        return PlanViewHolder(view)
    }

    /**
     * Nullable fields may be absent from the layout and are checked at bind time. The non-null
     * ones must exist in the layout, or creating the holder throws.
     */
    class PlanViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val durationText: AppCompatTextView? = view.findViewById(R.id.plan_duration)
        val titleText: AppCompatTextView = view.findViewById(R.id.plan_title)
        val dot1: AppCompatImageView = view.findViewById(R.id.iv_level_dot1)
        val dot2: AppCompatImageView = view.findViewById(R.id.iv_level_dot2)
        val dot3: AppCompatImageView = view.findViewById(R.id.iv_level_dot3)
        val dot4: AppCompatImageView = view.findViewById(R.id.iv_level_dot4)
        val itemContainer: View = view.findViewById(R.id.plan_item_container)
        val contentGroup: Group = view.findViewById(R.id.plan_group)
        val lockIcon: ImageView? = view.findViewById(R.id.plan_lock_icon)
        val playIcon: ImageView? = view.findViewById(R.id.plan_play_icon)
        val badgeIcon: ImageView? = view.findViewById(R.id.plan_badge_icon)
        val checkIcon: ImageView? = view.findViewById(R.id.plan_check_icon)
        val highlightBackground: ImageView? = view.findViewById(R.id.plan_highlight_bg)
    }
}
