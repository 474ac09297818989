/*
 * Runnable that dispatches on kind. Kind 0 fills a fasting status activity's stage time, index,
 * title and detail texts from a FastingStage. Kind 1 passes a map and a Context to U3_2.a, and
 * every other kind passes target and context to se.a. A target or context of the wrong type throws
 * ClassCastException.
 */
package app.ui

import android.content.Context
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.status.FastingStatusActivity
import codec.StringCodec
import com.inmobi.media.U3_2
import com.inmobi.media.se
import labels.LabelText
import model.FastingStage
import stages.StageTexts
import strings.TextParts
import java.util.LinkedHashMap

class UiUpdateTask (@JvmField val kind:Int, @JvmField val target:Any, @JvmField val context:Any):Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when(kind) {
            0 -> {
                val stage = target as FastingStage
                val integers = StageTexts.hourRange(stage)
                val activity = context as FastingStatusActivity
                // Stage ordinal 10 shows only the first hour value. Every other stage formats both
                // values with the same string resource and joins them through LabelText.fill; for
                // example, a range of [12, 18] produces one formatted string for 12 and one for
                // 18.
                when(stage.ordinal) {
                    10 -> {
                        activity.stageTimeText.text = activity.stageTimeText.context.getString(
                            2131823313,
                            "" + integers[0]
                        )
                    }
                    else ->{
                        val first = activity.stageTimeText.context.getString(2131823313, "" + integers[0])
                        val second = activity.stageTimeText.context.getString(2131823313, "" + integers[1])
                        LabelText.fill(
                            "",
                            "",
                            TextParts.begin(first),
                            second,
                            activity.stageTimeText
                        )
                    }
                }
                // The shown index is one-based and follows the decoded prefix, so ordinal 0
                // appears as 1.
                activity.stageIndexText.text = StringCodec.decode("", "") + (stage.ordinal + 1)
                activity.stageTitleText.text = StageTexts.titleOf(activity, stage)
                activity.stageDetailText.text = StageTexts.detailOf(activity, stage)
            }
            1 -> {
                U3_2.a(target as LinkedHashMap<String, se>, context as Context)
            }
            else ->{ se.a(target as se, context) }
        }
    }
}
