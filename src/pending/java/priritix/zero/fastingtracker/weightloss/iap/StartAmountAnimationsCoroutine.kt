/*
 * Plays a fixed sequence of timed view animations on a premium offer screen, after first filling
 * text views with the current plan's price and a comparison plan's price. Each phase starts its
 * animations and then suspends with delay for their duration plus a pause, so the phases run
 * strictly one after another inside the calling coroutine. The later phases move the gift toward
 * the list row of the current plan and reveal the terms text. The last phase runs the helper's
 * callback and hides the root view. Because it touches views, the coroutine has to run on the main
 * thread.
 */
package priritix.zero.fastingtracker.weightloss.iap

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.billing.PurchaseConfig
import app.fasting.widget.WidgetCallbackAction
import app.format.TextFormatter
import app.listeners.ViewActionRunnable
import app.listeners.ViewFadeRunnable
import app.messages.ErrorMessages
import app.plan.PlanState
import app.text.Strings
import app.ui2.RotationUpdateListener
import app.ui2.animateEaseOut
import app.ui2.animateLinear
import app.ui2.animateScaleWithListener
import app.ui2.animateWithListener
import priritix.zero.fastingtracker.weightloss.R
import kotlinx.coroutines.delay
import java.util.Locale
import reminder.TextSlideRunnable

/**
 * Holds the screen root and the helper, which supplies the activity, a second root containing the
 * plan list, and an optional completion callback.
 */
class StartAmountAnimationsCoroutine(
    private val rootView: View,
    private val animHelper: PremiumYAnimHelper,
) {

    suspend fun run() {
        val activity = animHelper.activity
        val gift = rootView.findViewById<View>(R.id.start_coroutine_guideline)
        gift.visibility = View.VISIBLE
        gift.scaleX = 1.2f
        gift.scaleY = 1.2f
        val amountText = rootView.findViewById<TextView>(R.id.annual_button)
        val starOne = rootView.findViewById<TextView>(R.id.fire_highlight_container)
        val starTwo = rootView.findViewById<TextView>(R.id.shadow)
        val starThree = rootView.findViewById<TextView>(R.id.connectors)
        val year = rootView.findViewById<TextView>(R.id.icon)
        val joinText = rootView.findViewById<TextView>(2131234999)
        amountText.text =
                activity.getString(R.string.s_with_every_step, Strings.decode("", ""))
        val plan = activity.currentPlan()
        // Uses the price PreferenceStore formats for the plan's product, falling back to
        // plan.priceText when formatPrice returns null.
        val yearPrice = plan.productId
            .let { PreferenceStore.getInstance(activity.getApplicationContext())
                .formatPrice(0.020833334f, it)
                ?: plan.priceText }
        // Formats the comparison plan's price the same way, with its own fallback when formatPrice
        // returns null.
        val discount = PreferenceStore.getInstance(activity.getApplicationContext())
            .formatPrice(0.020833334f, PurchaseConfig.comparisonPlan.sku)
            ?: Strings.decode("", "")
        // starOne and starThree show the current plan's price, while starTwo and year show the
        // comparison price.
        starOne.text = yearPrice
        starThree.text = yearPrice
        starTwo.text = discount
        year.text = discount
        joinText.text = activity.getString(R.string.join, "")
        // Phase 1
        var anim = ObjectAnimator.ofFloat(
            gift, Strings.decode("", ""), -90f, 0f
        ).apply {
            duration = 300
            interpolator = LinearInterpolator()
            addUpdateListener(RotationUpdateListener())
        }
        anim.start()
        gift.animateEaseOut(0f, 1f, 300)
        // Waits 600 ms: 300 ms for the rotation and fade to finish, plus a 300 ms pause.
        delay(300 + 300)
        // Phase 2
        val height = starOne.height
        starOne.animateWithListener(0f, height.toFloat(), 300, ViewActionRunnable(starOne,
            3
        ))
        starTwo.animateWithListener(-1f * height, height.toFloat(),
            600, TextSlideRunnable(starTwo,
                3
            ))
        starThree.animateWithListener(-2f * height, height.toFloat(), 900, WidgetCallbackAction(starThree,
            5
        ))
        year.animateWithListener(-3f * height, 0f, 900, null)
        // Waits 1500 ms: the longest 900 ms animation plus a 600 ms hold.
        delay(900 + 600)
        // Phase 3
        gift.animateScaleWithListener(
            floatArrayOf(1.2f, 1.0f, 1.2f),
            floatArrayOf(1.2f, 1.0f, 1.2f),
            1000,
            null
        )
        val sparkles = rootView.findViewById<View>(R.id.start_coroutine_sparkles)
        sparkles.visibility = View.VISIBLE
        sparkles.animateScaleWithListener(
            floatArrayOf(1.0f, 12.0f),
            floatArrayOf(1.0f, 12.0f),
            1000,
            ViewFadeRunnable(
                sparkles,
                4
            )
        )
        sparkles.animateEaseOut(1f, 0f, 1000)
        delay(1000)
        // Ends the pulse at normal size before the gift is moved.
        gift.scaleX = 1.0f
        gift.scaleY = 1.0f
        // Phase 4: move the gift toward the list item of the current plan
        val planState = animHelper.activity.currentPlan()
        val recyclerView = animHelper.rootView.findViewById<RecyclerView>(R.id.membership_options)
        recyclerView?.let { recycler ->
            val targetIndex = if (planState == PlanState.FIRST_OPTION) 0 else 1
            val targetHolder = recycler.I(targetIndex)
            targetHolder?.let { holder ->
                val targetView = holder.itemView
                targetView?.let { view ->
                    val targetLocation = IntArray(2)
                    view.getLocationOnScreen(targetLocation)
                    val location = IntArray(2)
                    gift.getLocationOnScreen(location)
                    // The offset is the target's screen position minus the gift's. For example, a
                    // target y of 900 and a gift y of 400 gives 500. The x offset is computed the
                    // same way.
                    gift.animateWithListener(0f,
                        targetLocation[1].toFloat() - location[1].toFloat(), 500,
                        null
                    )
                    gift.animateLinear(0f,
                        targetLocation[0].toFloat() - location[0].toFloat(), 500
                    )
                    // free gets the same offsets as the gift, measured from the gift's position,
                    // so both travel together.
                    val free = rootView.findViewById<View>(R.id.elevation_two_three_dp)
                    free.animateWithListener(0f,
                        targetLocation[1].toFloat() - location[1].toFloat(), 500,
                        null
                    )
                    free.animateLinear(0f,
                        targetLocation[0].toFloat() - location[0].toFloat(), 500
                    )
                }
            }
        }
        delay(500)
        // Phase 5
        val base = rootView.findViewById<View>(R.id.elevation_two_three_dp)
        base.visibility = View.VISIBLE
        base.animateEaseOut(0f, 1f, 600)
        val term = rootView.findViewById<View>(R.id.elevation_two_dp)
        var term2 = rootView.findViewById<TextView>(R.id.header_text)
        // Puts the plan period's description into the terms string, then uppercases it with
        // Locale.ROOT so the result doesn't depend on the device locale.
        val string = activity.getString(R.string.term_and_condition_with_any_bp_plan,
            TextFormatter.format(
                "",
                "",
                ErrorMessages.describe(plan.period)
            ))
        term2.text = string.uppercase(Locale.ROOT)
        term.visibility = View.VISIBLE
        term2.visibility = View.VISIBLE
        // Both views start offset by term's height and animate to 0 over 600 ms.
        term.animateWithListener(term.height.toFloat(), 0f, 600, null)
        term2.animateWithListener(term.height.toFloat(), 0f, 600, null)
        // Waits 1500 ms: 600 ms of animation plus a 900 ms hold.
        delay(600 + 900)
        // Phase 6
        val helperState = animHelper.helperState
        // Runs the callback only when helperState is non-null, and before the root starts fading.
        helperState?.invoke()
        rootView.animateEaseOut(1f, 0f, 300)
        rootView.visibility = View.GONE
    }
}
