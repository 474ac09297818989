/*
 * Applies a loaded cloud item to the challenge list screen. It parses three colors from the item
 * and tints the progress bar background, the completed title and the info card texts with them. It
 * then starts loading challenge stats, whose callback draws the progress in the theme color, and
 * loads the item's images.
 */
package challenge.ui

import android.widget.ImageView
import android.widget.TextView
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeListActivity
import app.model.ChallengeConfig
import app.model.ChallengeModel
import app.model.CloudItemModel
import app.repository.ChallengeManager
import utils.ImageLoader

class UiUpdater(
    val activity: ChallengeListActivity,
    val medalModel: ChallengeModel
) : (CloudItemModel) -> Unit {
    override fun invoke(uiModel: CloudItemModel) {
        uiModel.also {
            val component = ChallengeConfig.parseColor(it.contentColor)
            val mainColor = ChallengeConfig.parseColor(it.titleColor)
            val mineColor = ChallengeConfig.parseColor(it.themeColor)
            // 15%不透明度的主题色作为进度条背景
            activity.medalProgressBar.setBgColor(
                (0.15f * 0xFF).toInt().coerceAtLeast(0)
                    .coerceAtMost(0xFF) shl 24 or (0x00FFFFFF and mineColor)
            )

            activity.completedTitleView.setTextColor(mainColor)
            activity.completedTitleView.setShapeColor(mineColor)
            // Each space-separated word of the string gets its first character title-cased in the
            // configuration locale, so "my medals" becomes "My Medals".
            activity.completedTitleView.text = activity.getString(
                2131821892,
            ).split(" ")
                .joinToString(" ") { word ->
                    word.replaceFirstChar { c -> c.titlecase(activity.resources.configuration.locale) }
                }

            // mineColor is passed on so the progress fill matches the theme color used for the
            // background above.
            ChallengeManager.getInstance(activity).loadChallengeResult(
                activity, medalModel,
                ProgressUpdater(activity, mineColor)
            )

            activity.infoCard
                .findViewById<TextView>(R.id.competition_source).also { view ->
                    view.setTextColor(component)
                    view.text = it.source
                }
            activity.infoCard
                .findViewById<TextView>(R.id.competition_url).also { view ->
                    view.setTextColor(component)
                    view.text = it.url
                }

            ImageLoader.load(
                context = activity,
                url = it.name,
                view = activity.challenge_iv,
                resize = false,
            )
            // The !! throws if the info card has no such view; bindImage receives that view.
            activity.infoCard
                .findViewById<ImageView>(R.id.competition_source_imgv)!!.also { view ->
                    it.bindImage(view)
                }
        }
    }
}
