/*
 * Dispatches a click on the integer type fixed at construction, casting the target to the class
 * that type expects, so a mismatched pair fails with a ClassCastException. The numbered cases
 * forward to an activity, reset and re-enable settings, switch a weight fragment to kilograms, or
 * dismiss a dialog. Any other type submits feedback. It gathers the selected tags, a per-option
 * selection array, the typed text and the attached images. It then builds a multi-line query,
 * shows a GIF and sends everything through FeedbackUtil, which finishes the activity from its
 * callback.
 */
package app.fasting.plans

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialog.FastingPlanFragment
import app.dialog.LottieResultDialogFragment
import app.dialog.MessageDialogFragment2
import app.feedback3.FeedbackUtil
import app.ui2.ViewUtils
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelFeedBackActivity
import priritix.zero.fastingtracker.weightloss.page.plan.WeekEditDetailsDialogActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideLoseWeightResultActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.ITriggerProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import data.DataSource
import app.ads2.TextBuilder as TextFormat
import kotlinx.coroutines.launch
import org.json.JSONArray
import app.text.Strings
import app.model.WeightUnit

class DispatchingClickListener(val target: Any?, val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> (target as WeekEditDetailsDialogActivity).onOptionViewClick(view!!)
            1 -> (target as YGuideLoseWeightResultActivity).goNext(false)
            2 -> (target as ITriggerProvider).activity?.let {
                // setEnabled(true) comes after reset(), so enabling is the last write to the
                // settings for this click.
                DataSource.getInstance(it).settings().reset()
                DataSource.getInstance(it).settings().setEnabled(true)
            }
            3 -> (target as MessageDialogFragment2).dismiss()
            4 -> with(target as FastingPlanFragment) {
                syncWeightFromInput()
                // This mirrors the pounds switch in ActionClickListener: the input is synced
                // before the unit changes, so it is read under the previous unit.
                userUnit = WeightUnit.KG
                refreshUnitViews()
                refreshWeightInput()
                if (activity != null) {
                    ViewUtils.showKeyboard(editText)
                }
            }
            5 -> (target as LottieResultDialogFragment).dismiss()
            else -> with(target as GalneVelFeedBackActivity) {
                // The flag maps true to 1 and false to 0, selecting the title that is later passed
                // into TextFormat.build.
                val titRes = when (if (isNewFeedback) 1 else 0) {
                    0 -> Strings.decode("", "")
                    1 -> Strings.decode("", "")
                    2 -> Strings.decode("", "")
                    3 -> Strings.decode("", "")
                    else -> throw NoWhenBranchMatchedException()
                }
                val selectedTagsSafe = selectedTags
                val tagsForRequest2 = ArrayList(selectedTagsSafe)

                // One flag per option key: 1 when the user selected it, 0 otherwise
                val selectionsArray = JSONArray()
                // With optionLabels [a, b, c] and only b selected, the array serializes to
                // [0,1,0], following the order of optionLabels.
                for (key in optionLabels) {
                    selectionsArray.put(if (selectedTags.contains(key)) 1 else 0)
                }
                val selectionsString = selectionsArray.toString()

                // Only submit when the user entered text, picked a tag or selected an option
                val feedbackText = inputField.text
                if (feedbackText.isNotEmpty() || selectedTagsSafe.isNotEmpty() || imageUris.isNotEmpty()) {
                    // With no tags, the options line gets a fixed text instead of an empty join.
                    val optionsText = if (selectedTags.isEmpty()) {
                        Strings.decode("", "")
                    } else {
                        selectedTags.joinToString(Strings.decode("", ""))
                    }
                    // A null text becomes an empty string, and surrounding whitespace is dropped
                    // before the text joins the query.
                    val inputText = inputField.text?.toString()?.trim().orEmpty()

                    val contentHeaderValue = when (if (isNewFeedback) 1 else 0) {
                        0 -> Strings.decode("", "")
                        1 -> Strings.decode("", "")
                        2 -> Strings.decode("", "")
                        3 -> Strings.decode("", "")
                        else -> throw NoWhenBranchMatchedException()
                    }

                    // The query has three lines: a header with the content header value, a label
                    // with the joined options, then a label with the trimmed input.
                    val queryBuilder = StringBuilder()
                    queryBuilder.append(Strings.decode("", ""))
                    queryBuilder.append(contentHeaderValue)
                    queryBuilder.append('\n')
                    queryBuilder.append(Strings.decode("", ""))
                    queryBuilder.append(optionsText)
                    queryBuilder.append('\n')
                    // this version's feedback page has no extra notes per category

                    val queryString = queryBuilder.append(Strings.decode("", "")).append(inputText).toString()

                    // The submit control is switched off and the tip hidden before the send
                    // starts.
                    submitEnabled = false
                    tipView.visibility = View.GONE

                    Glide.with(this)
                        .asGif()
                        .load(Strings.decode("", ""))
                        .override(200, 200)
                        .downsample(DownsampleStrategy.CENTER_OUTSIDE)
                        .into(findViewById<android.widget.ImageView>(priritix.zero.fastingtracker.weightloss.R.id.ivSubmitted))

                    // The activity is only finished through the last argument, so it stays open
                    // until sendFeedback calls that callback.
                    FeedbackUtil.sendFeedback(
                        this,
                        queryString,
                        selectionsString,
                        TextFormat.build("", "", titRes, StringBuilder()),
                        imageUris,
                        { finish() }
                    )
                }
            }
        }
    }
}
