/*
 * Runs one of three UI jobs through a single Function1, chosen by the kind fixed at construction,
 * and casts target and arg to the types that job needs. Kind 0 passes a RemoteViews to
 * WidgetUpdater together with a WidgetViewsCallback bound to the same context. Kind 1 fills the
 * result screen of YGuideIapActivity from a WeightModel. Any other kind formats a TextTemplate
 * with the string argument and returns the text with its HTML removed. In kind 1 a current weight
 * and a BMI-adjusted goal weight drive every later step: the predicted date, the chart marker
 * positions, the first-week hint and the summary text.
 */
package app.fasting.widget

import guide.AssetDelegate
import guide.AnimationUpdateListener
import guide.LoadLottieCoroutine
import guide.PostRunnable
import guide.ScaleAnimTask
import guide.ViewUpdateTask
import app.mine.DelayedRunnable
import ad.helper.AdHelper
import app.texture.KeyBuilder
import app.util2.DateUtils
import app.strings.StringDecoder
import app.math.roundToDecimals
import app.template.TextTemplate
import app.model.WeightModel
import app.repository.AppContainer
import app.repository.WeightRepository
import app.units.WeightUnit
import android.content.Context
import android.text.Html
import android.text.SpannableString
import android.text.format.DateFormat
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.RemoteViews
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import priritix.zero.fastingtracker.weightloss.page.start.YGuideIapActivity
import priritix.zero.fastingtracker.weightloss.widgets.WidgetUpdater
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

// One callback class for several call sites; [kind] selects which one runs.
class UiDispatchCallback(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Returns Unit for kinds 0 and 1 and a String for any other kind. The kind is read on each
     * call, so a given instance always runs the same branch, and an argument of the wrong type
     * fails with ClassCastException at the casts.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val views = arg as RemoteViews
                val context = target as Context
                // The same context is used both to update the views and to build the callback that
                // WidgetUpdater receives.
                WidgetUpdater().updateViews(context, views, WidgetViewsCallback(context, 0))
                return Unit
            }
            1 -> {
                // arg may be null; the null-safe access then passes null on to
                // getGoalWeightOrDefault.
                val weight = arg as WeightModel?
                val context = target as YGuideIapActivity
                context.resultLayout.visibility = View.VISIBLE
                // The result is used as the current weight everywhere below. It is treated as
                // kilograms, because the display code multiplies by 2.2046225 when the unit is not
                // KG.
                val currentWeight = WeightRepository.getInstance(context).getGoalWeightOrDefault(weight?.weightKG)
                val goalWeight: Float
                // For a pound user the BMI adjustment works in pounds, so the result is converted
                // back to kilograms; for example, 150 lb becomes 150 × 0.45359236 ≈ 68.04 kg.
                if (AppContainer.getInstance(context).getDefaultUnit(context) === WeightUnit.LB) {
                    val lbsWeight = WeightRepository.getInstance(context).adjustWeightForBmiLbs(currentWeight, 1)
                    goalWeight = lbsWeight * 0.45359236f
                } else {
                    goalWeight = WeightRepository.adjustWeightByBmi(WeightRepository.getInstance(context), currentWeight)
                }
                // weeks holds a formatted target date, not a count. It is null only when the two
                // weights are exactly equal, and that null selects the "no prediction" layout
                // below.
                val weeks = if (currentWeight == goalWeight) null else {
                    val calendar = Calendar.getInstance()
                    WeightRepository.getInstance(context)
                    // The value returned by weeksBetween is added to today as a number of days.
                    calendar.add(
                        Calendar.DAY_OF_YEAR,
                        WeightRepository.weeksBetween(currentWeight, 0.8f, goalWeight),
                    )
                    val assistTarget = calendar.time
                    // The year is shown only when the target date falls in a different calendar
                    // year from today. getBestDateTimePattern reorders the skeleton to suit the
                    // first configured locale.
                    if (!DateUtils.isSameYear(assistTarget, Date())) {
                        val locale = context.resources.configuration.locales.get(0)
                        SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "yyyy MMM d"), locale).format(calendar.time)
                    } else {
                        val locale = context.resources.configuration.locales.get(0)
                        SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "MMM d"), locale).format(calendar.time)
                    }
                }
                if (weeks != null) {
                    // The prediction sentence embeds the goal weight with its unit, and that
                    // substring is then colored.
                    val weightText = context.formatWeight(goalWeight)
                    val unit = context.unitText()
                    val t6 = StringDecoder.decode("", "")
                    val wStr = t6 + weightText + " " + unit
                    // Both branches set the top margin and the compound drawable, so the
                    // prediction view ends up in a defined state whichever branch ran on an
                    // earlier call.
                    val xParams = context.predictionLayoutLazy.value.layoutParams as ConstraintLayout.LayoutParams
                    xParams.topMargin = context.resources.getDimension(2131100276).toInt()
                    context.predictionLayoutLazy.value.setLayoutParams(xParams)
                    context.predictionTvLazy.value.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    val sentence = SpannableString(context.getString(2131822571, wStr, weeks))
                    val spanColor = ForegroundColorSpan(-53210)
                    // The span indices come from indexOf, so wStr has to occur literally in the
                    // formatted resource string for setSpan to receive valid bounds.
                    val start1 = sentence.indexOf(wStr)
                    val end1 = sentence.indexOf(wStr) + wStr.length
                    sentence.setSpan(spanColor, start1, end1, 17)
                    context.predictionTvLazy.value.setText(sentence)
                } else {
                    context.predictionTvLazy.value.setText(context.getString(2131821036))
                    context.predictionTvLazy.value.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 2131168083, 0, 0)
                    val xParams = context.predictionLayoutLazy.value.layoutParams as ConstraintLayout.LayoutParams
                    xParams.topMargin = context.resources.getDimension(2131100363).toInt()
                    context.predictionLayoutLazy.value.setLayoutParams(xParams)
                }
                context.currentWeightTv.text = context.formatWeight(currentWeight)
                context.currentUnitTv.text = context.unitText()
                context.goalWeightTv.text = context.formatWeight(goalWeight)
                context.goalUnitTv.text = context.unitText()

                // Posting queues the runnable on the UI thread, so it runs after the current pass
                // and sees resultLayout already made visible.
                context.resultLayout.post(DelayedRunnable(context, 2))

                // A scaleX of -1 mirrors the animation horizontally when isRtlLazy is true.
                context.lottieView.scaleX = if (context.isRtlLazy.value) -1f else 1f
                context.lottieView.setCacheComposition(false)
                context.lottieView.imageAssetsFolder = StringDecoder.decode("", "")
                context.lottieView.setImageAssetDelegate(AssetDelegate(context))

                // Despite their names, percent and percent2 hold the current and goal weights in
                // the display unit taken from weightUnitLazy, each passed through
                // roundToDecimals(1). The branch is chosen by comparing these rounded values.
                var percent: Float
                val percent2: Float
                if ((context.weightUnitLazy.value) == WeightUnit.KG) {
                    percent = currentWeight.roundToDecimals(1)
                } else {
                    percent = (currentWeight * 2.2046225f).roundToDecimals(1)
                }
                if ((context.weightUnitLazy.value) == WeightUnit.KG) {
                    percent2 = goalWeight.roundToDecimals(1)
                } else {
                    percent2 = (goalWeight * 2.2046225f).roundToDecimals(1)
                }
                // The three branches place the chart curve and its markers with different
                // constraint biases, one layout for a displayed loss, one for equal values and one
                // for a gain. Each branch reassigns layoutParams after editing them so that the
                // change takes effect.
                if (percent > percent2) {
                    context.lottieView.setAnimation(StringDecoder.decode("", ""))
                    context.lottieView.g()
                    context.dateTvLazy.value.setText(weeks)
                    context.updateChartLabels()
                    context.bottomSpaceView.visibility = TextView.GONE
                    val params = context.chartCurveView.layoutParams as ConstraintLayout.LayoutParams
                    params.verticalBias = 0.98f
                    context.chartCurveView.layoutParams = params
                    val params2 = context.currentMarkerLayout.layoutParams as ConstraintLayout.LayoutParams
                    params2.verticalBias = 0.252f
                    params2.horizontalBias = 0.072f
                    context.currentMarkerLayout.layoutParams = params2
                    val params3 = context.middleMarkerLayout.layoutParams as ConstraintLayout.LayoutParams
                    params3.verticalBias = 0.53f
                    params3.horizontalBias = 0.658f
                    context.middleMarkerLayout.layoutParams = params3
                    val params4 = context.goalMarkerLayout.layoutParams as ConstraintLayout.LayoutParams
                    params4.verticalBias = 0.8f
                    params4.horizontalBias = 0.94f
                    context.goalMarkerLayout.layoutParams = params4
                    val params5 = context.flagView.layoutParams as ConstraintLayout.LayoutParams
                    params5.verticalBias = 0.05f
                    // The flag is centered horizontally on a view id here. The equal branch sets
                    // these constraints back to 0 and uses a horizontal bias instead.
                    params5.startToStart = 2131232689
                    params5.endToEnd = 2131232689
                    context.flagView.layoutParams = params5
                    AdHelper.getLifecycleScope(context).launchTask(ScaleAnimTask(context, true, null))
                } else if (percent == percent2) {
                    context.lottieView.setAnimation(StringDecoder.decode("", ""))
                    context.lottieView.g()
                    context.dateTvLazy.value.text = context.getString(2131821574)
                    context.updateChartLabels()
                    // The equal branch shows the bottom spacer and gives it a height, while the
                    // loss branch hides it.
                    context.bottomSpaceView.visibility = TextView.VISIBLE
                    val params6 = context.bottomSpaceView.layoutParams as ConstraintLayout.LayoutParams
                    params6.height = context.resources.getDimension(2131100214).toInt()
                    context.bottomSpaceView.layoutParams = params6
                    val params7 = context.chartCurveView.layoutParams as ConstraintLayout.LayoutParams
                    params7.verticalBias = 0.95f
                    context.chartCurveView.layoutParams = params7
                    val params8 = context.currentMarkerLayout.layoutParams as ConstraintLayout.LayoutParams
                    params8.verticalBias = 0.48f
                    params8.horizontalBias = 0.073f
                    context.currentMarkerLayout.layoutParams = params8
                    val params9 = context.middleMarkerLayout.layoutParams as ConstraintLayout.LayoutParams
                    params9.verticalBias = 0.155f
                    params9.horizontalBias = 0.658f
                    context.middleMarkerLayout.layoutParams = params9
                    val params10 = context.goalMarkerLayout.layoutParams as ConstraintLayout.LayoutParams
                    params10.verticalBias = 0.61f
                    params10.horizontalBias = 0.9f
                    context.goalMarkerLayout.layoutParams = params10
                    val params11 = context.flagView.layoutParams as ConstraintLayout.LayoutParams
                    params11.verticalBias = 0.29f
                    params11.horizontalBias = 0.91f
                    params11.startToStart = 0
                    params11.endToEnd = 0
                    context.flagView.layoutParams = params11
                    AdHelper.getLifecycleScope(context).launchTask(ScaleAnimTask(context, true, null))
                } else {
                    context.lottieView.setAnimation(StringDecoder.decode("", ""))
                    context.lottieView.g()
                    // Only the gain branch attaches an update listener to the animation. It also
                    // starts LoadLottieCoroutine instead of ScaleAnimTask.
                    context.lottieView.h.b.addUpdateListener(AnimationUpdateListener(context, 1))
                    context.dateTvLazy.value.text = weeks
                    context.updateChartLabels()
                    val params12 = context.bottomSpaceView.layoutParams as ConstraintLayout.LayoutParams
                    params12.height = context.resources.getDimension(2131100152).toInt()
                    context.bottomSpaceView.layoutParams = params12
                    val params13 = context.chartCurveView.layoutParams as ConstraintLayout.LayoutParams
                    params13.verticalBias = 0.91f
                    context.chartCurveView.layoutParams = params13
                    val params14 = context.currentMarkerLayout.layoutParams as ConstraintLayout.LayoutParams
                    params14.verticalBias = 0.76f
                    params14.horizontalBias = 0.095f
                    context.currentMarkerLayout.layoutParams = params14
                    val params15 = context.middleMarkerLayout.layoutParams as ConstraintLayout.LayoutParams
                    params15.verticalBias = 0.12f
                    params15.horizontalBias = 0.65f
                    context.middleMarkerLayout.layoutParams = params15
                    val params16 = context.goalMarkerLayout.layoutParams as ConstraintLayout.LayoutParams
                    params16.verticalBias = 0.4f
                    params16.horizontalBias = 0.88f
                    context.goalMarkerLayout.layoutParams = params16
                    AdHelper.getLifecycleScope(context).launchTask(LoadLottieCoroutine(context, null))
                }
                // This compares the raw kilogram values, not the rounded ones, so its outcome can
                // differ from the chart branch above.
                if (currentWeight > goalWeight) {
                    // INVISIBLE keeps these views' space in the layout while their text is filled
                    // in; the else branch uses GONE and gives that space up.
                    context.firstWeekLayout.visibility = TextView.INVISIBLE
                    context.firstWeekTitleTvLazy.value.visibility = TextView.INVISIBLE
                    context.firstWeekUnitTvLazy.value.visibility = TextView.INVISIBLE
                    context.after_first_week_one_tv.visibility = TextView.INVISIBLE
                    context.after_first_week_two_tv.visibility = TextView.INVISIBLE
                    context.firstWeekTitleTvLazy.value.text = Html.fromHtml(context.getString(2131823153))
                    // The unit text gravity switches on isRtlLazy, with one value for
                    // right-to-left and another for left-to-right.
                    context.firstWeekUnitTvLazy.value.gravity = if (context.isRtlLazy.value) 21 else 19
                    // The suffix builder receives a different encoded key depending on whether the
                    // default unit is KG.
                    val suffixDisplay = when (AppContainer.getInstance(context).getDefaultUnit(context)) {
                        WeightUnit.KG -> KeyBuilder.build("WDFkNSA=", "", context.getString(2131821919), StringBuilder())
                        else -> KeyBuilder.build("SjMg", "", context.getString(2131821941), StringBuilder())
                    }
                    context.firstWeekUnitTvLazy.value.text = suffixDisplay
                    val explainHints = context.getString(2131820651)
                    // The highlighted word is cut from between two markers in the hint, starting
                    // three characters past the index of the first marker.
                    val highlightWord = explainHints.substring(
                        explainHints.indexOf(StringDecoder.decode("", "")) + 3,
                        explainHints.indexOf(StringDecoder.decode("", "")),
                    )
                    // The word is padded with spaces because both markers are replaced by a space
                    // below. That lets the padded word be found again in the cleaned text.
                    val hintWithWord = " " + highlightWord + " "
                    val displayText = explainHints.replace(StringDecoder.decode("", ""), " ")
                        .replace(StringDecoder.decode("", ""), " ")
                    val wordStart = displayText.indexOf(hintWithWord)
                    val wordEnd = displayText.indexOf(hintWithWord) + hintWithWord.length
                    // The hint is split across two TextViews based on where the word sits. If more
                    // text comes before the word than after it, the first view gets the prefix and
                    // the second view gets the word. Otherwise the first view gets the word and
                    // the second view gets the text that follows it. The view that holds the word
                    // is highlighted and passed to ViewUpdateTask.
                    val highlightedTv = if (wordStart > displayText.length - wordEnd) {
                        context.after_first_week_one_tv.text = displayText.substring(0, wordStart)
                        context.after_first_week_two_tv.text = displayText.substring(wordStart, wordEnd)
                        context.applyHighlight(context.after_first_week_two_tv)
                        context.after_first_week_two_tv
                    } else {
                        context.after_first_week_two_tv.text = displayText.substring(wordEnd, displayText.length)
                        context.after_first_week_one_tv.text = displayText.substring(wordStart, wordEnd)
                        context.applyHighlight(context.after_first_week_one_tv)
                        context.after_first_week_one_tv
                    }
                    context.after_first_week_two_tv.post(PostRunnable(context, 2))
                    AdHelper.getLifecycleScope(context).launchTask(ViewUpdateTask(context, highlightedTv, null))
                } else {
                    context.firstWeekLayout.visibility = TextView.GONE
                }
                // The difference is in kilograms. When no loss is expected, a fixed 20.0 is used;
                // for example, a current weight of 65 and a goal of 60 give 5, and the pound
                // branch passes 5 × 2.2046225 ≈ 11.02.
                val lbsLeft = if (goalWeight >= currentWeight) 20.0f else currentWeight - goalWeight
                val weightStr = when (AppContainer.getInstance(context).getDefaultUnit(context)) {
                    WeightUnit.KG -> {
                        // The boolean passed to formatWeightDiff is true for KG and false
                        // otherwise, matching the unit the value was converted to.
                        val lbsDisplay = context.getString(2131823330, YGuideIapActivity.formatWeightDiff(lbsLeft, true))
                        KeyBuilder.build("toCO", "", lbsDisplay, StringBuilder())
                    }
                    else -> {
                        val lbsDisplay = context.getString(2131823331, YGuideIapActivity.formatWeightDiff(lbsLeft * 2.2046225f, false))
                        KeyBuilder.build("", "ZMP6EPOk", lbsDisplay, StringBuilder())
                    }
                }
                val ww2dSupport = context.getString(2131821390)
                // The summary uses three templates, one for equal, one for loss and one for gain.
                // Each template makes bigText 1.8 times larger and adds a style span and a color
                // span to it. The loss and gain templates also style weightStr.
                if (currentWeight == goalWeight) {
                    val bigText = StringDecoder.decode("", "")
                    val template111 = context.getString(2131823131, bigText, ww2dSupport)
                    val ss111 = SpannableString(template111)
                    val size181 = RelativeSizeSpan(1.8f)
                    // indexOf returns the first occurrence each time it is called, so these
                    // repeated lookups all mark the same range of the template.
                    val startBig = ss111.indexOf(bigText)
                    val endBig = ss111.indexOf(bigText) + bigText.length
                    ss111.setSpan(size181, startBig, endBig, 17)
                    val bigBoldItem = StyleSpan(1)
                    val startPin = ss111.indexOf(bigText)
                    val endPin = ss111.indexOf(bigText) + bigText.length
                    ss111.setSpan(bigBoldItem, startPin, endPin, 17)
                    val spanColor = ForegroundColorSpan(-52953)
                    val startColored = ss111.indexOf(bigText)
                    val endColored = ss111.indexOf(bigText) + bigText.length
                    ss111.setSpan(spanColor, startColored, endColored, 17)
                    context.summaryTvLazy.value.text = ss111
                } else if (currentWeight > goalWeight) {
                    val bigText = StringDecoder.decode("", "")
                    val template112 = context.getString(2131823132, bigText, weightStr, ww2dSupport)
                    val ss112 = SpannableString(template112)
                    val size182 = RelativeSizeSpan(1.8f)
                    val startBig2 = ss112.indexOf(bigText)
                    val endBig2 = ss112.indexOf(bigText) + bigText.length
                    ss112.setSpan(size182, startBig2, endBig2, 17)
                    val bigBoldItem2 = StyleSpan(1)
                    val boldStartPin = ss112.indexOf(bigText)
                    val boldEndPin = ss112.indexOf(bigText) + bigText.length
                    ss112.setSpan(bigBoldItem2, boldStartPin, boldEndPin, 17)
                    val spanColor2 = ForegroundColorSpan(-52953)
                    val spanStart = ss112.indexOf(bigText)
                    val spanEnd = ss112.indexOf(bigText) + bigText.length
                    ss112.setSpan(spanColor2, spanStart, spanEnd, 17)
                    val bigBoldItem3 = StyleSpan(1)
                    // weightStr has to appear in the formatted template, or indexOf returns -1 and
                    // setSpan receives invalid bounds.
                    val boldStartPin2 = ss112.indexOf(weightStr)
                    val boldEndPin2 = ss112.indexOf(weightStr) + weightStr.length
                    ss112.setSpan(bigBoldItem3, boldStartPin2, boldEndPin2, 17)
                    context.summaryTvLazy.value.text = ss112
                } else {
                    val bigText = StringDecoder.decode("", "")
                    val template113 = context.getString(2131823130, bigText, weightStr, ww2dSupport)
                    val ss113 = SpannableString(template113)
                    val size183 = RelativeSizeSpan(1.8f)
                    val smallBoldItem = ss113.indexOf(bigText)
                    val smallBoldEndPin = ss113.indexOf(bigText) + bigText.length
                    ss113.setSpan(size183, smallBoldItem, smallBoldEndPin, 17)
                    val boldItem = StyleSpan(1)
                    val boldStartPin3 = ss113.indexOf(bigText)
                    val boldEndPin3 = ss113.indexOf(bigText) + bigText.length
                    ss113.setSpan(boldItem, boldStartPin3, boldEndPin3, 17)
                    val spanColor3 = ForegroundColorSpan(-52953)
                    val spanStart2 = ss113.indexOf(bigText)
                    val spanEnd2 = ss113.indexOf(bigText) + bigText.length
                    ss113.setSpan(spanColor3, spanStart2, spanEnd2, 17)
                    val boldItem2 = StyleSpan(1)
                    val boldStartPin4 = ss113.indexOf(weightStr)
                    val boldEndPin4 = ss113.indexOf(weightStr) + weightStr.length
                    ss113.setSpan(boldItem2, boldStartPin4, boldEndPin4, 17)
                    context.summaryTvLazy.value.text = ss113
                }
                return Unit
            }
            else -> {
                // This branch handles any kind other than 0 and 1. The template output is parsed
                // as HTML and returned as plain text without markup.
                val text = arg as String
                return Html.fromHtml(
                    TextTemplate.format(target as TextTemplate, text),
                ).toString()
            }
        }
    }
}
