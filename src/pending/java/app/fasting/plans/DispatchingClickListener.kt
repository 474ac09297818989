package app.fasting.plans

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialog.FastingPlanFragment
import app.dialog.LottieResultDialogFragment
import app.dialog.MessageDialogFragment2
import app.feedback3.FeedbackUtil
import app.ui2.ViewUtils
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelFeedBackActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.FeedbackSaveBlock
import priritix.zero.fastingtracker.weightloss.page.plan.WeekEditDetailsDialogActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideLoseWeightResultActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.ITriggerProvider
import callback.ResultCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import data.DataSource
import format.TextFormat
import kotlinx.coroutines.launch
import org.json.JSONArray
import text.Strings
import units.WeightUnit

class DispatchingClickListener(val target: Any?, val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> (target as WeekEditDetailsDialogActivity).onOptionViewClick(view!!)
            1 -> (target as YGuideLoseWeightResultActivity).goNext(false)
            2 -> (target as ITriggerProvider).activity?.let {
                DataSource.getInstance(it).settings().reset()
                DataSource.getInstance(it).settings().setEnabled(true)
            }
            3 -> (target as MessageDialogFragment2).dismiss()
            4 -> with(target as FastingPlanFragment) {
                syncWeightFromInput()
                userUnit = WeightUnit.KG
                refreshUnitViews()
                refreshWeightInput()
                if (activity != null) {
                    ViewUtils.showKeyboard(editText)
                }
            }
            5 -> (target as LottieResultDialogFragment).dismiss()
            else -> with(target as GalneVelFeedBackActivity) {
                entry?.let {
                    lifecycleScope.launch(block = FeedbackSaveBlock(it, this, null))
                }
                val titRes = when (category.ordinal) {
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
                for (key in optionKeys) {
                    selectionsArray.put(if (selectedOptions.contains(key)) 1 else 0)
                }
                val selectionsString = selectionsArray.toString()

                // Only submit when the user entered text, picked a tag or selected an option
                val feedbackText = feedbackInput().text
                if (feedbackText.isNotEmpty() || selectedTagsSafe.isNotEmpty() || selectedOptions.isNotEmpty()) {
                    val optionsText = if (selectedOptions.isEmpty()) {
                        Strings.decode("", "")
                    } else {
                        selectedOptions.joinToString(Strings.decode("", ""))
                    }
                    val inputText = feedbackInput().text?.toString()?.trim().orEmpty()

                    val contentHeaderValue = when (category.ordinal) {
                        0 -> Strings.decode("", "")
                        1 -> Strings.decode("", "")
                        2 -> Strings.decode("", "")
                        3 -> Strings.decode("", "")
                        else -> throw NoWhenBranchMatchedException()
                    }

                    val queryBuilder = StringBuilder()
                    queryBuilder.append(Strings.decode("", ""))
                    queryBuilder.append(contentHeaderValue)
                    queryBuilder.append('\n')
                    queryBuilder.append(Strings.decode("", ""))
                    queryBuilder.append(optionsText)
                    queryBuilder.append('\n')
                    when (category.ordinal) {
                        2 -> if (!secondCategoryNote.isNullOrEmpty()) {
                            queryBuilder.append(Strings.decode("", ""))
                            queryBuilder.append(secondCategoryNote)
                            queryBuilder.append('\n')
                        }
                        3 -> if (!thirdCategoryNote.isNullOrEmpty()) {
                            queryBuilder.append(Strings.decode("", ""))
                            queryBuilder.append(thirdCategoryNote)
                            queryBuilder.append('\n')
                        }
                    }

                    val queryString = queryBuilder.append(Strings.decode("", "")).append(inputText).toString()

                    hasSubmitted = true
                    hintView.value.visibility = View.GONE

                    Glide.with(this)
                        .asGif()
                        .load(Strings.decode("", ""))
                        .override(200, 200)
                        .downsample(DownsampleStrategy.b)
                        .into(imageView.value)

                    FeedbackUtil.sendFeedback(
                        this,
                        queryString,
                        selectionsString,
                        TextFormat.build("", "", titRes, StringBuilder()),
                        tagsForRequest2,
                        ResultCallback(this, 29)
                    )
                }
            }
        }
    }
}
