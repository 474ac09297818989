/*
 * Plays a one-shot, suspending intro animation on YGuideHappingActivity that reveals three
 * timeline cards one after another, mirrored horizontally when reversed is true. start() runs as a
 * single coroutine. Each step launches view animations, or a ValueAnimator whose per-frame work
 * lives in a listener class, then calls delay() for that animator's duration, so the next step
 * begins only after it ends. Layout sizes measured in one step are stored in Ref holders and
 * handed to later listeners, and several holders are rewritten between steps, so the order of
 * steps matters. In the FINAL stage the sequence stops after the second card and shows a
 * notification and the next button; otherwise it goes on to the third card and shows the bottom
 * card.
 */
package guide

import android.animation.ValueAnimator
import android.graphics.Color
import android.text.format.DateUtils
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.state.TimelineState
import app.ui2.DateFormats
import app.ui2.StatusBarUtils
import app.ui2.animateBounce
import app.ui2.animateBounceIn
import app.ui2.animateEaseOut
import app.ui2.animateScale
import app.ui2.animateScaleFast
import app.ui2.animateScaleSlow
import app.ui2.animateScaleWithListener
import app.ui2.applyColoredSpan
import app.ui2.hide
import app.ui2.makeInvisible
import app.ui2.replaceAllWithPattern
import app.ui2.show
import app.ui2.translateX
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.base.BaseApplication
import priritix.zero.fastingtracker.weightloss.page.start.YGuideHappingActivity
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * Holds only the activity whose views it drives and the mirror flag. start() must run in a
 * coroutine on the main thread, because every step reads or changes views. Nothing here resets
 * scales, translations or layout params, so a second run starts from the state the first one left.
 */
internal class TimelineAnimationCoroutine(
    private val activity: YGuideHappingActivity,
    private val reversed: Boolean
) {

  suspend fun start() {
    // The pause comes before any view top is read, because tops stay zero until the views have
    // been through a layout pass.
    delay(100)

    makeInvisible(activity.cvStartFastingCard)
    makeInvisible(activity.cvBloodSugarCard)
    makeInvisible(activity.cvFatBurnCard)

    val dividerY = activity.dividerView.value.top
    val titleY = activity.titleView.value.top
    val subtitleY = activity.subtitleView.value.top

    // The Refs are holders, so a listener built with one keeps seeing later writes to it. yToTitle
    // starts as the gap from the divider to the title and is replaced once the first card has been
    // measured.
    val yToTitle = Ref.IntRef()
    yToTitle.element = titleY - dividerY
    val titleToSubTitle = Ref.IntRef()
    titleToSubTitle.element = subtitleY - titleY

    activity.underlineView.value.layoutParams =
      (activity.underlineView.value.layoutParams as ConstraintLayout.LayoutParams).apply {
        height = activity.dividerView.value.top
      }

    activity.illustrationView.value.show()
    activity.illustrationView.value.animateScaleWithListener(
      floatArrayOf(3f, 1f),
      floatArrayOf(3f, 1f),
      1000L,
      null
    )
    activity.illustrationView.value.animateEaseOut(
      0f, 1f, 1000L
    )

    ValueAnimator.ofFloat(0f, 1f).apply {
      duration = 560L
      interpolator = activity.stateHolder.value
      // The delay(560) below equals this animator's duration, so the first node label waits for
      // the height animation to finish.
      addUpdateListener(HeightAnimationListener(dividerY, activity))
      start()
    }
    delay(560)

    // The offset is the dp_120 dimension in pixels, negated when reversed so the label enters from
    // the other side. For example, 120 dp at density 2 gives 240f or -240f.
    val bannerOffset =
      if (reversed) -activity.tvTimeNode1Content.resources.getDimension(R.dimen.dp_120)
      else activity.tvTimeNode1Content.resources.getDimension(R.dimen.dp_120)
    val formattedTime = DateFormats.DateFormatter.formatRelativeDateTime(
      activity.tvTimeNode1Content.context, activity.startTime.value
    )
    activity.tvTimeNode1Content.text = formattedTime
    activity.tvTimeNode1Content.translateX(
      translationIn = bannerOffset
    )
    activity.tvTimeNode1Content.animateBounceIn(0f, 1f, 920L)

    delay(120)

    // The pivot is on the right edge when reversed and on the left edge otherwise, always at the
    // top. The card therefore scales out from its top corner on the mirrored side.
    activity.cvStartFastingCard.pivotX = if (reversed) {
      activity.cvStartFastingCard.width.toFloat()
    } else 0f
    activity.cvStartFastingCard.pivotY = 0f
    activity.cvStartFastingCard.show()
    ValueAnimator.ofFloat(0f, 1f).apply {
      duration = 920L
      interpolator = activity.stateHolder.value
      addUpdateListener(ScaleFadeAnimationListener(activity))
      start()
    }
    delay(920)

    // This adds a one-second hold after the first card has finished appearing.
    delay(1000)

    activity.hintView.value.layoutParams =
      (activity.hintView.value.layoutParams as ConstraintLayout.LayoutParams).apply {
        // The hint view spans from the divider top to the bottom of the first card. For example, a
        // card top of 400, card height of 200 and divider top of 300 give 300 px.
        height = activity.cvStartFastingCard.height + activity.cvStartFastingCard.top - activity.dividerView.value.top
      }

    val titleTop = activity.titleView.value.top
    val fyToTitle = activity.cvStartFastingCard.height + activity.cvStartFastingCard.top - activity.dividerView.value.top
    // yToTitle becomes the divider height plus that span; a 4 px divider with the 300 above gives
    // 304. The progress listener started below receives this value.
    yToTitle.element = activity.dividerView.value.height + fyToTitle
    activity.cvBloodSugarCard.clipToOutline = true
    // Only the FINAL stage swaps in the red card background; other stages keep the one from the
    // layout.
    if (activity.stage == TimelineState.FINAL) {
      activity.cvBloodSugarCard.setBackgroundResource(R.drawable.timeline_panel_card_background_red);
    }

    (activity.bannerView.value as TextView).text = activity.titleValue
    activity.tvBloodSugarRiseContent.text = activity.detailValue
    val elapsedMillis = activity.elapsedMillis
    // The milestone text is rebuilt, and the ring is set up, only when the elapsed time exceeds
    // 36,000,000 ms (ten hours). Otherwise the detailValue set just above stays. For example, an
    // elapsed time of 45,000,000 gives an anchor of 9,000,000.
    if (elapsedMillis - 36000000L > 0) {
      val anchorMillis = elapsedMillis - 36000000L
      val hm = YGuideHappingActivity.hourAndMinuteOf(anchorMillis)
      // Whole days in the anchor become 24 hours each and are added to hm[0]. For example,
      // 90,000,000 ms holds one 86,400,000 ms day, so the result is 24 + hm[0].
      val currentHours = (anchorMillis / DateUtils.DAY_IN_MILLIS).toInt() * 24 + hm[0]
      val currentMinutes = hm[1]

      // Under an hour, the text uses the minutes placeholder and shows 0 minutes as "1". Whole
      // hours use Times, and hours with minutes use TimesAndMin. Any other combination keeps
      // detailValue.
      if (currentHours == 0) {
        activity.tvBloodSugarRiseContent.text = applyColoredSpan(
          Color.parseColor(Strings.decode("", "")), 2,
          replaceAllWithPattern(
            itemNeedToModify = activity.getString(R.string.FastingTimerviewHeadNextMilestone),
            VITEM = activity.getString(
              R.string.HoursPlaceholder,
              if (currentMinutes == 0) "1" else currentMinutes.toString()
            )
          )
        )
      } else if (currentHours > 0 && currentMinutes == 0) {
        activity.tvBloodSugarRiseContent.text = applyColoredSpan(
          Color.parseColor(Strings.decode("", "")), 2,
          replaceAllWithPattern(
            itemNeedToModify = activity.getString(R.string.FastingTimerviewHeadNextMilestone),
            VITEM = activity.getString(R.string.Times, currentHours.toString())
          )
        )
      } else if (currentHours > 0 && currentMinutes > 0) {
        activity.tvBloodSugarRiseContent.text = applyColoredSpan(
          Color.parseColor(Strings.decode("", "")), 2,
          replaceAllWithPattern(
            itemNeedToModify = activity.getString(R.string.FastingTimerviewHeadNextMilestone),
            VITEM = activity.getString(
              R.string.TimesAndMin, currentHours.toString(), currentMinutes.toString()
            )
          )
        )
      }

      activity.progressLottieView.value.apply {
        setRepeatCount(-1)
        setProgressColor(Color.parseColor(Strings.decode("", "")))
      }
    }

    // noButton starts true and is passed to the listener as a holder rather than as a copy.
    val noButton = Ref.BooleanRef()
    noButton.element = true
    // No delay follows this start. The text measuring and the suspension below run while the
    // animation plays, and the later delay(560) waits for it.
    ValueAnimator.ofFloat(0f, 1f).apply {
      duration = 560L
      interpolator = activity.stateHolder.value
      addUpdateListener(
        HappingProgressAnimationListener(
          offset = dividerY,
          distance = yToTitle,
          pending = noButton,
          activity = activity
        )
      )
      start()
    }

    val headLastY = Ref.FloatRef()
    val headHeight = activity.tvBloodSugarRiseContent.height.toFloat()
    // The default end position is dp_120 in pixels plus the text height. For example, 240 plus 60
    // gives 300.
    headLastY.element = activity.tvBloodSugarRiseContent.resources.getDimension(R.dimen.dp_120) + headHeight
    if (activity.stage == TimelineState.FINAL && activity.isButtonClear(0f)) {
      // Resume once the text view has processed the posted runnable
      suspendCoroutine<Boolean> { continuation ->
        activity.tvBloodSugarRiseContent.post { continuation.resume(true) }
      }
      // lineCount is read only after the posted runnable has run, so it reflects the text set
      // above. Above two lines, the text is clamped and its height is estimated with integer
      // maths. For example, a height of 90 gives 60, so headLastY becomes dp_150 plus 60.
      if (activity.tvBloodSugarRiseContent.lineCount > 2) {
        activity.tvBloodSugarRiseContent.maxLines = 2
        val shortHeight = (activity.tvBloodSugarRiseContent.height * 2 / 3).toFloat()
        headLastY.element =
          activity.tvBloodSugarRiseContent.context.resources.getDimension(R.dimen.dp_150) + shortHeight
      }

      activity.cvNotificationTop.value.findViewById<AppCompatTextView>(R.id.nfNotificationDescription).maxLines =
        2
    }
    // The text is hidden until after the chart panel grows, but its height has already been
    // captured above.
    activity.tvBloodSugarRiseContent.hide()

    delay(560)

    activity.progressLottieView.value.apply {
      setBackgroundRingColor(Color.parseColor(Strings.decode("", "")))
      startAnimation()
    }
    // The second and third node labels use a fixed 100 px offset that is not scaled by density,
    // with the sign flipped when reversed.
    val nodeOffset = if (reversed) -100f else 100f
    activity.tvTimeNode2Content.show()
    activity.tvTimeNode2Content.translateX(
      nodeOffset
    )
    activity.tvTimeNode2Content.animateBounceIn(
      0f, 1f, 920L
    )

    delay(120)

    activity.cvBloodSugarCard.pivotX = if (reversed) {
      activity.cvBloodSugarCard.width.toFloat()
    } else 0f
    activity.cvBloodSugarCard.pivotY = 0f
    activity.cvBloodSugarCard.show()
    ValueAnimator.ofFloat(0f, 1f).apply {
      duration = 920L
      interpolator = activity.stateHolder.value
      addUpdateListener(ScaleAlphaListener(activity))
      start()
    }

    delay(920)

    // The second card's height is the holder shared by the grow listener here and the shrink
    // listener later.
    val dividerToDotStart = Ref.IntRef()
    dividerToDotStart.element = activity.cvBloodSugarCard.height
    val contentRightPanel = activity.cvBloodSugarCard.width
    // The shadow view spans from the title top to the bottom of the second card. titleToSubTitle
    // becomes the title height plus that span; for example, 40 plus 500 gives 540.
    activity.shadowView.value.layoutParams =
      (activity.shadowView.value.layoutParams as ConstraintLayout.LayoutParams).apply {
        height = activity.cvBloodSugarCard.height +
                activity.cvBloodSugarCard.top -
                activity.titleView.value.top
      }
    val dotToTitle =
      activity.cvBloodSugarCard.height + activity.cvBloodSugarCard.top - activity.titleView.value.top
    titleToSubTitle.element = activity.titleView.value.height + dotToTitle

    activity.cvBloodSugarCard.pivotX = if (reversed) {
      activity.cvBloodSugarCard.width.toFloat()
    } else 0f
    activity.cvBloodSugarCard.pivotY = 0f

    val fPivotY = activity.cvBloodSugarCard.width
    StatusBarUtils.getStatusBarHeight(activity.cvBloodSugarCard.context)

    val dotFx = activity.cvBloodSugarCard.left
    val dotFy = activity.cvBloodSugarCard.resources.getDimension(R.dimen.dp_120)
    val scXY = 1.13f
    // The card grows to 1.13 while the chart panel bounces in. On the non-final path, it scales
    // back from 1.13 to 1 later.
    activity.cvBloodSugarCard.animateScaleSlow(
      scaleXValues = floatArrayOf(1f, scXY),
      scaleYValues = floatArrayOf(1f, scXY)
    )

    activity.chartPanel.value.show()
    activity.chartPanel.value.animateBounceIn(
      0f, 1f, 680L
    )
    ValueAnimator.ofFloat(0f, 1f).apply {
      duration = 680L
      interpolator = activity.stateHolder.value
      addUpdateListener(
        HeightGrowListener(
          dividerToDotStart = dividerToDotStart,
          dotToHead = headLastY,
          activity = activity
        )
      )
      start()
    }

    delay(680)

    activity.tvBloodSugarRiseContent.show()
    // The slide-in offset is half the text width, negated when reversed. A width of 400 gives 200
    // or -200.
    val bannerCenterNewX =
      if (reversed) -(activity.tvBloodSugarRiseContent.width.toFloat() / 2) else activity.tvBloodSugarRiseContent.width.toFloat() / 2
    activity.tvBloodSugarRiseContent.translateX(
      translationIn = bannerCenterNewX
    )
    activity.tvBloodSugarRiseContent.animateBounceIn(
      0f, 1f, 920L
    )

    delay(920)

    delay(1000)

    // Both distances start at the divider top in layout pixels and pass through scaleToScreen.
    // fShadow1 also adds the titleToSubTitle span. They drive the container moves and the fat-burn
    // text check.
    val fStartTL = YGuideHappingActivity.scaleToScreen(
      yToTitle.element + dividerY, activity
    )
    val fShadow1 = YGuideHappingActivity.scaleToScreen(
      dividerY + yToTitle.element + titleToSubTitle.element, activity
    )

    // The FINAL stage ends here, so the third card, the footnote and the bottom card are never
    // shown.
    if (activity.stage == TimelineState.FINAL) {
      activity.timelineContainer1.animateBounce(0f, -fStartTL, 760L)

      activity.cvNotificationTop.value.apply {
        val offset = this.resources.getDimension(2131100214)
        // The horizontal shift equals half the extra width a 1.13 scale adds. For example, a width
        // of 1000 gives 65 px.
        translationX = (this.width * 0.13 / 2).toFloat()
        translationY = offset

        show()
        // The notification pops from 0 to 1.5. After delay(360), it settles from 1.4 to 1.13, the
        // same scale the second card was grown to.
        animateScale(
          scaleXValues = floatArrayOf(0f, 1.5f),
          scaleYValues = floatArrayOf(0f, 1.5f),
          duration = 360L,
        )
      }

      activity.mNextBtn.value.apply {
        show()
        // The button's bounce and fade run together for 1000 ms. The early return does not wait
        // for them, and neither does the final scale.
        animateBounce(100f, 0f, 1000L)

        animateBounceIn(
          0f, 1f, 1000L
        )
      }

      delay(360)
      activity.cvNotificationTop.value.animateScaleFast(
        scaleXValues = floatArrayOf(1.4f, 1.13f),
        scaleYValues = floatArrayOf(1.4f, 1.13f)
      )

      return
    }

    // The holder is reset to the card's layout height before shrinking. Over the same 680 ms, the
    // card scales back from 1.13 to 1.
    dividerToDotStart.element = activity.cvBloodSugarCard.height
    activity.cvBloodSugarCard.animateScale(
      scaleXValues = floatArrayOf(1.13f, 1f),
      scaleYValues = floatArrayOf(1.13f, 1f),
      duration = 680L,
    )

    // Fresh params pin the text at its current pixel size and keep only these two constraints. Any
    // other constraints from the layout file are dropped.
    val lpHeadText =
      ConstraintLayout.LayoutParams(0, 0).also { layoutParams ->
        layoutParams.width = activity.tvBloodSugarRiseContent.width
        layoutParams.height = activity.tvBloodSugarRiseContent.height
        layoutParams.startToStart = R.id.tvTimelineCard2
        layoutParams.topToBottom = R.id.contentRightPanel
      }
    activity.tvBloodSugarRiseContent.layoutParams = lpHeadText
    // The banner's width and height are fixed to their current pixel values, replacing whatever
    // sizing the layout gave it.
    activity.bannerView.value.layoutParams =
      (activity.bannerView.value.layoutParams as ConstraintLayout.LayoutParams).apply {
        width = activity.bannerView.value.width
        height = activity.bannerView.value.height
      }

    // The chart panel and the text animate from 1 to 0 together with the shrink animator.
    activity.chartPanel.value.animateBounceIn(
      1f, 0f, 680L
    )
    activity.tvBloodSugarRiseContent.animateBounceIn(
      1f, 0f, 680L
    )

    ValueAnimator.ofFloat(0f, 1f).apply {
      duration = 680L
      interpolator = activity.stateHolder.value
      addUpdateListener(
        HeightShrinkListener(
          dividerToDotStart = dividerToDotStart,
          dotToHead = headLastY,
          activity = activity
        )
      )
      start()
    }

    // This is the time left until the 36,000,000 ms mark. For example, an elapsed time of
    // 30,600,000 leaves 5,400,000, which hourAndMinuteOf splits. The footnote uses the same three
    // cases as the milestone text above, and combinations outside them leave it unchanged.
    val reminderTime =
      YGuideHappingActivity.hourAndMinuteOf(36000000L - activity.elapsedMillis)
    val h = reminderTime[0]
    val m = reminderTime[1]
    if (h == 0) {
      (activity.footnoteView.value as TextView).text = applyColoredSpan(
        Color.parseColor(Strings.decode("", "")), 2,
        replaceAllWithPattern(
          itemNeedToModify = activity.getString(R.string.FastingTimerviewFootnoteHead),
          VITEM = activity.getString(
            R.string.HoursPlaceholder,
            if (m == 0) "1" else m.toString()
          )
        )
      )
    } else if (h > 0 && m == 0) {
      (activity.footnoteView.value as TextView).text = applyColoredSpan(
        Color.parseColor(Strings.decode("", "")), 2,
        replaceAllWithPattern(
          itemNeedToModify = activity.getString(R.string.FastingTimerviewFootnoteHead),
          VITEM = activity.getString(R.string.Times, h.toString())
        )
      )
    } else if (h > 0 && m > 0) {
      (activity.footnoteView.value as TextView).text = applyColoredSpan(
        Color.parseColor(Strings.decode("", "")), 2,
        replaceAllWithPattern(
          itemNeedToModify = activity.getString(R.string.FastingTimerviewFootnoteHead),
          VITEM = activity.getString(
            R.string.TimesAndMin, h.toString(), m.toString()
          )
        )
      )
    }

    // ProgressAnimationListener receives both span holders as rewritten above, the
    // divider-to-first-card span and the title-to-second-card span.
    val defaultState = Ref.BooleanRef()
    defaultState.element = true
    ValueAnimator.ofFloat(0f, 1f).apply {
      duration = 560L
      interpolator = activity.stateHolder.value
      addUpdateListener(
        ProgressAnimationListener(
          offset = dividerY,
          activity = activity,
          dividerToDotStr = yToTitle,
          dotToHeadStr = titleToSubTitle,
          defaultState = defaultState,
        )
      )
      start()
    }
    delay(560)

    // The container moves by the first distance as the third node label appears.
    activity.timelineContainer1.animateBounce(0f, -fStartTL, 760L)

    activity.tvTimeNode3Content.show()
    activity.tvTimeNode3Content.translateX(
      translationIn = nodeOffset
    )
    activity.tvTimeNode3Content.animateBounceIn(
      0f, 1f, 920L
    )
    delay(120)

    activity.cvFatBurnCard.pivotX = if (reversed) {
      activity.cvFatBurnCard.width.toFloat()
    } else 0f
    activity.cvFatBurnCard.pivotY = 0f
    activity.cvFatBurnCard.show()
    ValueAnimator.ofFloat(0f, 1f).apply {
      duration = 920L
      interpolator = activity.stateHolder.value
      addUpdateListener(SwitchUpdateListener(activity, 0))
      start()
    }

    // The default is dp_120 plus the fat-burn text height. When isButtonClear is true for the
    // space left under fShadow1, the text is clamped to two lines and the estimate becomes dp_150
    // plus two thirds of its height. The bottom card's text is also cut to one line.
    val headDotStart = Ref.FloatRef()
    val fatBurnHeight = activity.tvFatBurnContent.height.toFloat()
    headDotStart.element = activity.tvBloodSugarRiseContent.resources.getDimension(R.dimen.dp_120) + fatBurnHeight
    if (activity.isButtonClear(fShadow1 - headDotStart.element)) {
      activity.tvFatBurnContent.maxLines = 2
      headDotStart.element =
        activity.tvFatBurnContent.context.resources.getDimension(R.dimen.dp_150) + (activity.tvFatBurnContent.height * 2 / 3).toFloat()
      activity.bottomCard.findViewById<AppCompatTextView>(2131232950).maxLines =
        1
      // An exception from the locale lookup is printed and swallowed, so the animation continues.
      // The footnote is clamped only when the first locale's string starts with the prefix
      // returned by Strings.decode.
      try {
        val locale = activity.resources.configuration.locales[0]
        if (locale.toString().startsWith(Strings.decode("", ""), false)) {
          (activity.footnoteView.value as TextView).maxLines = 1
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }

    // The text stays hidden until the ring animator has run; its height was captured above.
    activity.tvFatBurnContent.hide()

    activity.fatBurnProgressView.value.apply {
      setRepeatCount(-1)
      setBackgroundRingColor(Color.parseColor(Strings.decode("", "")))
      startAnimation()
    }
    delay(920)

    // The third card's height is the holder handed to ProgressRingListener.
    val startRight = Ref.IntRef()
    startRight.element = activity.cvFatBurnCard.height
    val endRight = activity.cvFatBurnCard.width
    activity.cvFatBurnCard.pivotX = if (reversed) {
      activity.cvFatBurnCard.width.toFloat()
    } else 0f
    activity.cvFatBurnCard.pivotY = 0f
    val px = activity.cvFatBurnCard.width

    StatusBarUtils.getStatusBarHeight(activity.cvFatBurnCard.context)

    val fBarsX = activity.cvFatBurnCard.left
    val fBarsY = activity.cvFatBurnCard.resources.getDimension(R.dimen.dp_120)
    val calXY = 1.13f
    activity.cvFatBurnCard.animateScaleSlow(
      scaleXValues = floatArrayOf(1f, calXY),
      scaleYValues = floatArrayOf(1f, calXY)
    )

    activity.detailText.value.show()
    activity.detailText.value.animateBounceIn(
      0f, 1f, 680L
    )

    ValueAnimator.ofFloat(0f, 1f).apply {
      duration = 680L
      interpolator = activity.stateHolder.value
      addUpdateListener(
        ProgressRingListener(
          startRight = startRight,
          dotToHead = headDotStart,
          activity = activity
        )
      )
      start()
    }

    delay(680)

    activity.tvFatBurnContent.show()
    val fullTextConstX =
      if (reversed) -(activity.tvFatBurnContent.width.toFloat() / 2) else activity.tvFatBurnContent.width.toFloat() / 2
    activity.tvFatBurnContent.translateX(
      translationIn = fullTextConstX
    )
    activity.tvFatBurnContent.animateBounceIn(
      0f,
      1f,
      920L,
    )

    delay(920)

    delay(1000)

    // The container moves from the first distance to the second over 640 ms. delay(480) starts the
    // bottom card before that move ends.
    activity.timelineContainer1.animateBounce(-fStartTL, -fShadow1, 640L)

    delay(480)

    activity.bottomCard.apply {
      val offset = this.resources.getDimension(2131100214)
      // Unlike the notification, the bottom card's shift of half the extra width at 1.13 flips
      // sign when reversed. For example, a width of 1000 gives 65 or -65.
      translationX = if (reversed) {
        -(this.width * 0.13 / 2).toFloat()
      } else {
        (this.width * 0.13 / 2).toFloat()
      }
      translationY = offset

      show()
      animateScale(
        scaleXValues = floatArrayOf(0f, 1.5f),
        scaleYValues = floatArrayOf(0f, 1.5f),
        duration = 360L,
      )
    }
    activity.mNextBtn.value.apply {
      show()
      animateBounce(100f, 0f, 1000L)
      animateBounceIn(
        0f, 1f, 1000L
      )
    }

    // This waits for the 360 ms pop, then the card settles from 1.4 to 1.13. start() returns
    // without waiting for that last scale or for the button.
    delay(360)

    activity.bottomCard.apply {
      animateScaleFast(
        scaleXValues = floatArrayOf(1.4f, 1.13f),
        scaleYValues = floatArrayOf(1.4f, 1.13f)
      )
    }
  }
}
