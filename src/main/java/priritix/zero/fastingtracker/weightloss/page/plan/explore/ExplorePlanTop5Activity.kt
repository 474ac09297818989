/*
 * Shows a screen of five highlighted fasting-plan cards. initViews fills the labels from format
 * strings and maps each card to a FastingPlanType. It routes each card's click to
 * PlanDetailActivity or PlanPreviewActivity, builds a spanned subtitle and attaches a scroll
 * listener. onStart lays the window out edge to edge under a transparent status bar. onResume and
 * onActivityResult decide when the screen closes itself, through the shared
 * FastingPlanListActivity.closedPages list and a result code of 200.
 */
package priritix.zero.fastingtracker.weightloss.page.plan.explore

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView


import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.widget.NestedScrollView

import U3.ScrollChangeHandler

import app.text.Strings

import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailWeeklyActivity as PlanDetailActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailQuickStartActivity as PlanPreviewActivity

import com.google.android.material.card.MaterialCardView

import app.ui2.setClickHandler

import base.BaseActivity as ActivityHost

class ExplorePlanTop5Activity : ActivityHost() {

    /**
     * Looked up lazily on first access and cached, so each id is searched once.
     */
    private val ivClose by lazy { findViewById<ImageView>(2131230904) }
    private val quickFast16_8Card by lazy { findViewById<MaterialCardView>(2131231069) }
    private val beginnerSkipBreakfastCard by lazy { findViewById<MaterialCardView>(2131231045) }
    private val quickFast18_6Card by lazy { findViewById<MaterialCardView>(2131231067) }
    private val quickFast20_4Card by lazy { findViewById<MaterialCardView>(2131231068) }
    private val advanced5_2Card by lazy { findViewById<CardView>(2131231037) }
    private val scrollContainer by lazy { findViewById<NestedScrollView>(2131231241) }
    private val planCardHolderA by lazy { findViewById<ConstraintLayout>(2131233389) }
    private val planCardHolderB by lazy { findViewById<ConstraintLayout>(2131233392) }
    private val headerView by lazy { findViewById<View>(2131231066) }
    private val subtitleText by lazy { findViewById<TextView>(2131231249) }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 200 also closes this screen; any other code, cancel included, leaves it
        // open.
        if (resultCode == 200) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // The safe call skips the block when closedPages is null, and == false holds only when the
        // list exists but lacks the key. For example, a first resume with an empty list adds the
        // key and finishes, while a resume that finds the key already present stays open.
        if (FastingPlanListActivity.closedPages?.contains(Strings.decode("", "")) == false) {
            FastingPlanListActivity.closedPages?.add(Strings.decode("", ""))
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // Window flags are adjusted first by raw value. The status bar is then made transparent,
        // and on API 29 and later its contrast scrim is turned off.
        window.clearFlags(67108864)
        window.addFlags(Int.MIN_VALUE)
        if (Build.VERSION.SDK_INT >= 29) {
            window.isStatusBarContrastEnforced = false
        }
        window.statusBarColor = 0
        // With decor fitting off, content is laid out behind the status bar. Light status bars
        // make the status bar icons dark.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.setAppearanceLightStatusBars(true)
        // Assigning systemUiVisibility writes the whole flag set in one step instead of adding
        // bits to the current flags.
        window.decorView.systemUiVisibility = 9472
    }

    override fun getLayoutId(): Int {
        return 2131427390
    }

    /**
     * Left empty; all setup for this screen happens in initViews.
     */
    override fun onViewsReady() {

    }

    override fun initViews() {
        setupToolbar(2131233865)
        ivClose.setClickHandler {
            finish()
        }
        val firstTitle = findViewById<TextView>(2131234457)
        val plan2 = findViewById<TextView>(2131234458)
        val plan3 = findViewById<TextView>(2131234459)
        val dot2 = findViewById<TextView>(2131234456)
        val hourly = findViewById<TextView>(2131234637)
        val planNote1 = findViewById<TextView>(2131234490)
        val planNote2 = findViewById<TextView>(2131234491)
        val planNote3 = findViewById<TextView>(2131234492)
        // The three titles and the three notes each use one shared format string and differ only
        // in their decoded arguments.
        firstTitle.text = resources.getString(2131823320, Strings.decode("", ""))
        plan2.text = resources.getString(2131823320, Strings.decode("", ""))
        plan3.text = resources.getString(2131823320, Strings.decode("", ""))
        // trimEnd drops every trailing ASCII, ideographic and fullwidth full stop, so "Eat." and
        // "Eat。。" both become "Eat".
        dot2.text = resources.getString(2131822785).trimEnd('.', '\u3002', '\uff0e')
        hourly.text = resources.getString(2131822514, Strings.decode("", "")).trimEnd('.', '\u3002', '\uff0e')
        planNote1.text = resources.getString(2131823319, Strings.decode("", ""))
        planNote2.text = resources.getString(2131823319, Strings.decode("", ""))
        planNote3.text = resources.getString(2131823319, Strings.decode("", ""))

        // Pairs each card with the plan type its click passes on.
        listOf(
            quickFast16_8Card to FastingPlanType.QUICK_FAST_16_8,
            beginnerSkipBreakfastCard to FastingPlanType.BEGINNER_SKIP_BREAKFAST_14_10,
            quickFast18_6Card to FastingPlanType.QUICK_FAST_18_6,
            quickFast20_4Card to FastingPlanType.QUICK_FAST_20_4,
            advanced5_2Card to FastingPlanType.ADVANCED_ONE_DAY_5_2
        ).forEach { (view, planType) ->
            if (view == advanced5_2Card || view == beginnerSkipBreakfastCard) {
                // The ADVANCED_ONE_DAY_5_2 and BEGINNER_SKIP_BREAKFAST_14_10 cards open
                // PlanDetailActivity. The safe call skips any card whose lookup returned null.
                view?.setClickHandler {
                    PlanDetailActivity.start(this, planType)
                }
            } else {
                // The three QUICK_FAST cards open PlanPreviewActivity with their own plan type.
                view?.setClickHandler {
                    PlanPreviewActivity.start(this, planType)
                }
            }
        }

        val text1 = Strings.decode("", "")
        val text2 = Strings.decode("", "")
        // A trailing space is appended to the formatted subtitle, and the spans below index into
        // this exact string s.
        val s = getString(2131823057, text2) + " "
        subtitleText.apply {
            // The decoded part is shrunk and raised; the transparent image span adds a fixed gap.
            val spannableString = SpannableString(s)
            // Each span covers the three characters that start at the first occurrence of text1 in
            // s. If text1 occurs more than once, only its first occurrence is styled.
            spannableString.setSpan(
                RelativeSizeSpan(0.8f),
                s.indexOf(text1), s.indexOf(text1) + 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The override does not call super, which drops SuperscriptSpan's own half-ascent
            // shift. The raise is therefore exactly the dimension subtracted from baselineShift.
            spannableString.setSpan(object : SuperscriptSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.baselineShift =
                        ds.baselineShift - this@ExplorePlanTop5Activity.resources.getDimension(2131100319).toInt()
                }
            }, s.indexOf(text1), s.indexOf(text1) + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val colorDrawable = ColorDrawable(Color.TRANSPARENT)
            // The drawable is as wide as the dimension and 1 px high. As an ImageSpan it replaces
            // the character at index 3 with a blank gap of that width.
            colorDrawable.setBounds(0, 0, this@ExplorePlanTop5Activity.resources.getDimension(2131100341).toInt(), 1)
            spannableString.setSpan(ImageSpan(colorDrawable), 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            text = spannableString
        }

        // Scroll changes of the container go to a ScrollChangeHandler built with this activity.
        scrollContainer.setOnScrollChangeListener(ScrollChangeHandler(this))
    }

    companion object {
        const val defaultIndex = 0
    }
}
