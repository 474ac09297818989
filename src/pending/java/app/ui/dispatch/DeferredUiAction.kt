/*
 * A Runnable whose kind selects one of six unrelated UI jobs, each casting target and arg to the
 * types that job needs. Kind 0 resizes a hunger-test text view, and kind 1 trims a diet-type title
 * and may fill the subtitle with a one-line text. Kind 2 passes ad meta info to V8_2.x, and kind 3
 * removes an animation info from two collections on the fragment. Kind 4 calls
 * ShareCardView.onPosted, and every other kind passes a PreferenceStore to a ChartCallback.
 */
package app.ui.dispatch

import android.graphics.Rect
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.O_2
import app.chart.ChartCallback
import app.chart.PreferenceStore
import app.model.DietType
import priritix.zero.fastingtracker.weightloss.page.hunger.test.HungerTestEatActivity
import priritix.zero.fastingtracker.weightloss.views.ShareCardView
import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.V8_2
import guide.DietTypeAdapter
import guide.StepRecord
import kotlin.jvm.internal.Ref

class DeferredUiAction(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val arg: Any
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Keeps the view's current width, takes the height from the activity's itemHeight,
                // and clears all padding.
                val tvTestResult = target as AppCompatTextView
                val activity = arg as HungerTestEatActivity
                val w = tvTestResult.width
                val h = activity.itemHeight.value.toInt()
                tvTestResult.layoutParams = ViewGroup.LayoutParams(w, h)
                tvTestResult.setPaddingRelative(0, 0, 0, 0)
            }
            1 -> {
                val holder = target as DietTypeAdapter.ViewHolder
                var oneLineTitle = false
                // The layout is null until the text view has been measured, and in that case the
                // title height is left alone.
                val layout = holder.titleView.layout
                if (layout != null) {
                    val rect = Rect()
                    layout.getLineBounds(0, rect)
                    val height = holder.titleView.height
                    // The first line's height is used for every line. Example: line height 40 with
                    // 2 lines gives 80, so a title view 120 tall is shrunk to 80, while one 80
                    // tall or shorter is left unchanged.
                    if (height > rect.height() * layout.lineCount) {
                        val lp = holder.titleView.layoutParams
                        lp.height = rect.height() * layout.lineCount
                        holder.titleView.requestLayout()
                    }
                }
                val step = arg as StepRecord
                // Only the two short-subtitle step codes can switch to the one-line text.
                if (step.step == DietType.SHORT_SUBTITLE.code || step.step == DietType.SHORT_SUBTITLE_ALT.code) {
                    val subTop = holder.subtitleView.top
                    val subHeight = holder.subtitleView.height
                    val subBottom = subTop + subHeight
                    // Only reflow once the subtitle has been laid out and ends above the icon's upper part.
                    if (subBottom != 0 && subBottom < holder.iconView.top + holder.iconView.height * 0.15f) {
                        oneLineTitle = true
                    }
                }
                if (oneLineTitle) {
                    // A null startValue leaves the text empty. Otherwise the resource string has
                    // its line breaks removed so it fits on one line.
                    var text = ""
                    val titleRes = step.startValue
                    if (titleRes != null) {
                        text = holder.rootView.context.getString(titleRes)
                            .replace("\n", "")
                    }
                    holder.subtitleView.text = text
                    holder.subtitleView.requestLayout()
                }
            }
            2 -> {
                val scheduler = target as V8_2
                V8_2.x(scheduler, arg as AdMetaInfo)
            }
            3 -> {
                val fragment = target as O_2
                val animationInfo = arg as O_2.a_2
                // The same animation info is removed from both b and c.
                fragment.b.remove(animationInfo)
                fragment.c.remove(animationInfo)
            }
            4 -> {
                val maleType = arg as Ref.IntRef
                // Delegates to the static ShareCardView.onPosted with the card and the shared
                // Ref.IntRef.
                ShareCardView.onPosted(target as ShareCardView, maleType)
            }
            else -> {
                val scheduler = target as ChartCallback
                val session = arg as PreferenceStore
                scheduler.handle(session)
            }
        }
    }
}
