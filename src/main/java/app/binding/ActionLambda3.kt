/*
 * Runs one of seven callback behaviours picked by kind, casting the stored target (and arg where
 * used) to the type that kind needs. Kind 0 paints a cloud challenge model into a DailyViewHolder2
 * card, kind 1 opens a details screen for a diary entry, and kind 2 is a predicate that tests
 * whether a Long is absent from a set. Kinds 3 to 5 handle a check toggle, an add click and a
 * reminder-then-page step. Every other kind retries or refuses a finished challenge. Every branch
 * returns Unit except kind 2, which returns a Boolean, so callers get Any back.
 */
package app.binding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.galnevel.ImageGridAdapter
import app.analytics.CoreEventAnalyticsHelper
import app.analytics.ReminderHelper
import app.types.ChallengeType
import app.text.WordCapitalizer as ActionHandler
import app.dialog.MessageDialogFragment2
import app.model.ChallengeConfig
import app.model.CloudItemModel
import app.model.DiaryEntry
import app.repository.ChallengeAccess
import app.repository.ChallengeManager
import app.text.Strings
import app.ui2.DrawableUtils
import app.ui2.ImageLoader
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeResultActivity
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexSearchActivity
import priritix.zero.fastingtracker.weightloss.views.ShapeTextView

class ActionLambda3(
    val target: Any,
    val kind: Int
) : Function1<Any?, Any> {
    /**
     * Any kind outside 0 to 5, negatives included, falls to the challenge-result branch, and a
     * target or arg of the wrong type fails at its cast with ClassCastException.
     */
    override fun invoke(arg: Any?): Any = when (kind) {
        0 -> {
            val uiModel = arg as CloudItemModel
            // Model colours go through ChallengeConfig.toColorInt once, and are reused for the
            // icon tint, the title and subtitle, and the tag.
            var mainColor: Int = ChallengeConfig.toColorInt(uiModel.mainColor)
            var badgeTextColor: Int = ChallengeConfig.toColorInt(uiModel.badgeTextColor)
            var badgeBackgroundColor: Int = ChallengeConfig.toColorInt(uiModel.badgeBackgroundColor)
            // The target is the card whose views are filled, and each view is fetched lazily
            // through its holder field.
            val challengeCloudViewHolder = target as DailyViewHolder2
            (challengeCloudViewHolder.actionIcon.value as ImageView).setImageDrawable(
                DrawableUtils.tintedDrawable(
                    challengeCloudViewHolder.itemView.context,
                    R.drawable.ic_diary_point2,
                    mainColor
                )
            )
            (challengeCloudViewHolder.titleText.value as TextView).setTextColor(mainColor)
            (challengeCloudViewHolder.titleText.value as TextView).text = uiModel.source
            (challengeCloudViewHolder.subtitleText.value as TextView).setTextColor(mainColor)
            (challengeCloudViewHolder.subtitleText.value as TextView).text = uiModel.url
            (challengeCloudViewHolder.tagText.value as ShapeTextView).setTextColor(badgeTextColor)
            (challengeCloudViewHolder.tagText.value as ShapeTextView).setSolidColor(badgeBackgroundColor)
            // The notification text is split on single spaces, and each word goes through the
            // ActionHandler transform built with mode 2 before being rejoined with single spaces,
            // so "a b" becomes transform("a") + " " + transform("b").
            val string: String = challengeCloudViewHolder.itemView.context.getString(R.string.notification)
            (challengeCloudViewHolder.contentLayout.value as ConstraintLayout).post(
                TextPostRunnable(
                    challengeCloudViewHolder,
                    string.split(" ").joinToString(
                        " ",
                        transform = ActionHandler(challengeCloudViewHolder.itemView.context, 2)
                    ),
                    0
                )
            )
            // The model binds its own status image, while the challenge icon is loaded by name
            // through ImageLoader.
            uiModel.bindImage(challengeCloudViewHolder.statusIcon.value as ImageView)
            ImageLoader.load(
                challengeCloudViewHolder.itemView.context,
                uiModel.name,
                challengeCloudViewHolder.challengeIcon.value as ImageView,
                false
            )
            Unit
        }
        1 -> {
            // Only the entry's timestamp reaches the details screen, and the second time argument
            // is fixed at 0L.
            val entry = arg as DiaryEntry
            JalriBexDetailsActivity.Companion.start(
                target as JalriBexSearchActivity,
                entry.timestamp,
                0L,
                from = Strings.resolve("", "")
            )
            Unit
        }
        // This returns true when the Long is not in the set: for the set {1, 2}, arg 3 gives true
        // and arg 2 gives false. A null arg fails the cast.
        2 -> !(target as Set<*>).contains(arg as Long)
        3 -> {
            val barcodeFoodDetailsActivity = target as BarcodeFoodDetailsActivity
            // When the click limiter refuses the click, nothing is logged and neither check state
            // changes.
            if (barcodeFoodDetailsActivity.clickLimiter.tryClick()) {
                CoreEventAnalyticsHelper.companion.getInstance(barcodeFoodDetailsActivity).logGalneVelPeople()
                // The icon's tag holds the current state, so a null tag or any value other than
                // true counts as unchecked, and the first tap yields checked = true.
                val checked: Boolean = (barcodeFoodDetailsActivity.firstCheckIcon.value as ImageView).tag != true
                // The two options are kept exclusive: selecting or toggling the first always
                // clears the second, in the views and in the stored flags below.
                barcodeFoodDetailsActivity.setFirstChecked(checked, true)
                barcodeFoodDetailsActivity.setSecondChecked(false)
                barcodeFoodDetailsActivity.firstChecked = checked
                barcodeFoodDetailsActivity.secondChecked = false
            }
            Unit
        }
        4 -> {
            (target as ImageGridAdapter).onAddClick.invoke()
            Unit
        }
        5 -> {
            val velmeVioFragment = target as VelmeVioFragment
            val activity = velmeVioFragment.activity
            // A fragment with no activity, such as one that is detached, skips both reminders but
            // still switches to page 1.
            if (activity != null) {
                ReminderHelper.sendTitledReminder(activity, 2, velmeVioFragment.DisplayType)
                ReminderHelper.sendTypeReminder(activity, velmeVioFragment.DisplayType)
            }
            velmeVioFragment.showPage(1, false, true)
            Unit
        }
        else -> {
            val challengeResultActivity = target as ChallengeResultActivity
            // The retry is refused only when the result belongs to the LIMITED challenge type and
            // ChallengeAccess reports that no further try is allowed.
            if (challengeResultActivity.getResultData().challengeId == ChallengeType.LIMITED.id &&
                !ChallengeAccess.canTryAgain(challengeResultActivity)
            ) {
                val string2: String = challengeResultActivity.resources.getString(R.string.challenge_max)
                val string3: String = challengeResultActivity.resources.getString(R.string.challenge_max_desc)
                val supportFragmentManager = challengeResultActivity.supportFragmentManager
                // The limit dialog appears only when a fragment manager is available, and in this
                // branch the activity stays open.
                supportFragmentManager?.let {
                    MessageDialogFragment2.Companion.newInstance(
                        string2,
                        string3
                    ).showDialog(it)
                    Unit
                }
            } else {
                ChallengeManager.holder.getInstance(challengeResultActivity).openTryAgain(
                    challengeResultActivity,
                    challengeResultActivity.getResultData(),
                    true
                )
                // The result screen closes only after openTryAgain has been called with the same
                // result data.
                challengeResultActivity.finish()
            }
            Unit
        }
    }
}
