/*
 * Shows one onboarding screen that previews how food containing the user's allergens is flagged.
 * Its content is built from the allergens saved in the user profile. Which allergen set is read
 * depends on the flow type taken from the launching intent. initData picks the middle card's icon,
 * title, button text and colour from the allergen that sorts first, and resizes the allergy row
 * depending on whether OTHER is present. initView wires navigation: skip and next continue to the
 * health metrics page, while back and the system back button return to the allergies page with the
 * same flow type.
 */
package priritix.zero.fastingtracker.weightloss.page.start

import priritix.zero.fastingtracker.weightloss.data.enumerate.AllergenType
import analytics.GuideEventLogger as TrackingAPI
import base.BaseActivity as ActivityHost
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.data.repository.UserDataRepository as UserProfileStore
import analytics.GuideStepLogger as PageViewTracker
import app.ui2.hide
import app.ui2.setClickHandler
import app.ui2.setRoundedOutline
import app.ui2.show

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.views.ShapeTextView
import priritix.zero.fastingtracker.weightloss.views.YGuideTopView

import com.airbnb.lottie.LottieAnimationView

class YGuideFoodAiAvoidAllergyActivity : ActivityHost() {

    companion object {
        val KEY_AUTO_ADVANCE = Strings.decode("", "")

        /**
         * Starts this screen with an Int extra and a Boolean extra, whose keys both come from
         * Strings.decode.
         */
        fun start(from: Int, context: Context, isNormal: Boolean) {
            val intent = Intent(context, YGuideFoodAiAvoidAllergyActivity::class.java)
            intent.putExtra(Strings.decode("", ""), from)
            intent.putExtra(Strings.decode("", ""), isNormal)
            context.startActivity(intent)
        }
    }

    /**
     * Read once on first access; defaults to 1 when the extra is missing. Flow 4 reads allergens
     * from the second food AI goal setting, and any other flow reads the plain allergy set.
     */
    private val flowType: Int by lazy {
        intent.getIntExtra(
            Strings.decode("", ""),
            1
        )
    }

    /**
     * Read once on first access; false when absent. It controls whether the top view and the
     * continue button skip their entrance animation.
     */
    private val autoAdvance: Boolean by lazy {
        intent.getBooleanExtra(
            Strings.decode("", ""),
            false
        )
    }

    /**
     * Each view lookup runs on first access, so none of these may be touched before the content
     * view has been set.
     */
    private val topView: YGuideTopView by lazy { findViewById(R.id.top_view) }
    private val nextButton: View by lazy { findViewById(R.id.next) }
    private val bottomAllergyShape: View by lazy { findViewById(R.id.bottom_allergy_shape) }
    private val allergyLayout: View by lazy { findViewById(R.id.allergy_layout) }
    private val headerText by lazy { findViewById<TextView>(R.id.header_text) }
    private val descriptionText: TextView by lazy { findViewById(R.id.tv_description) }
    private val footerText by lazy { findViewById<TextView>(R.id.footer_text) }
    private val titleText: TextView by lazy { findViewById(R.id.tv_title) }
    private val actionButton: ShapeTextView by lazy { findViewById(R.id.btn_action) }
    private val topFoodIcon: ImageView by lazy { findViewById(R.id.iv_icon_top) }
    private val middleFoodIcon: ImageView by lazy { findViewById(R.id.iv_icon_middle) }
    private val bottomFoodIcon: ImageView by lazy { findViewById(R.id.iv_icon_bottom) }
    private val loadingView by lazy { findViewById<View>(R.id.allergy_loading) }
    private val middleCard: View by lazy { findViewById(R.id.middle_card) }
    private val bottomCard: View by lazy { findViewById(R.id.bottom_card) }
    private val continueButton: ShapeTextView by lazy { findViewById(R.id.continue_btn) }
    private val hintText: TextView by lazy { findViewById(R.id.hint_text) }
    private val lottieView: LottieAnimationView by lazy { findViewById(R.id.lottie_view) }
    private val container: View by lazy { findViewById(R.id.cl_container) }

    override fun getLayoutId(): Int {
        return 2131427468
    }

    override fun initData() {
        setStatusBarView(2131231797)
        val allergySet = if (flowType == 4) UserProfileStore.getInstance(this).getFoodAiGoalSetting2().allergens
        else UserProfileStore.getInstance(this).getAllergySet()

        // With OTHER chosen, the extra shape is shown and the allergy row ends at a sibling view
        // with a capped width. Otherwise its end is tied to another view's end instead. -1 clears
        // the opposite constraint so the two never apply together.
        if (allergySet.contains(AllergenType.OTHER)) {
            bottomAllergyShape.show()
            val layoutParams = allergyLayout.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.endToStart = 2131233495
            layoutParams.endToEnd = -1
            layoutParams.matchConstraintMaxWidth = resources.getDimension(2131100354).toInt()
            // Assigning the params back is what makes the changed constraints take effect.
            allergyLayout.layoutParams = layoutParams
        } else {
            val layoutParams = allergyLayout.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.endToStart = -1
            layoutParams.endToEnd = 2131233496
            allergyLayout.layoutParams = layoutParams
        }

        headerText.text = getString(2131823326, Strings.decode("", ""))
        footerText.text = getString(2131823326, Strings.decode("", ""))

        topFoodIcon.setRoundedOutline(resources.getDimension(2131100164).toInt())
        middleFoodIcon.setRoundedOutline(resources.getDimension(2131100176).toInt())
        bottomFoodIcon.setRoundedOutline(resources.getDimension(2131100152).toInt())

        // Defaults used when the allergen set is empty, and kept for any field a branch below
        // leaves unchanged.
        var subTitle = Strings.decode("", "")
        var avoidBtnText = 2131822033
        var avoidTitle = 2131822140
        var avoidIcon = 2131168057
        // Picks the action button colour: 3 is set for ordinals 0 to 2, 2 for ordinal 5, and
        // everything else keeps 1.
        var type = 1

        // The allergen with the lowest sort order decides the middle card
        allergySet.toList().sortedBy { it.sortOrder }
            .firstOrNull()?.let { allergenType ->
                when (allergenType.ordinal) {
                    0 -> {
                        subTitle = Strings.decode("", "")
                        avoidIcon = 2131168059
                        avoidTitle = 2131822648
                        avoidBtnText = 2131821735
                        type = 3
                    }

                    1 -> {
                        subTitle = Strings.decode("", "")
                        avoidIcon = 2131168064
                        avoidTitle = 2131820984
                        avoidBtnText = 2131821741
                        type = 3
                    }

                    2 -> {
                        subTitle = Strings.decode("", "")
                        avoidIcon = 2131168056
                        avoidTitle = 2131822471
                        avoidBtnText = 2131821725
                        type = 3
                    }

                    3 -> {
                        subTitle = Strings.decode("", "")
                        avoidIcon = 2131168062
                        avoidTitle = 2131821233
                        avoidBtnText = 2131821733
                    }

                    4 -> {
                        subTitle = Strings.decode("", "")
                        avoidIcon = 2131168063
                        avoidTitle = 2131822862
                        avoidBtnText = 2131822025
                    }

                    5 -> {
                        subTitle = Strings.decode("", "")
                        avoidIcon = 2131168066
                        avoidTitle = 2131820683
                        avoidBtnText = 2131822806
                        type = 2
                    }

                    6 -> {
                        subTitle = Strings.decode("", "")
                        avoidIcon = 2131168058
                        avoidTitle = 2131821656
                        avoidBtnText = 2131820696
                    }

                    7 -> {
                        subTitle = Strings.decode("", "")
                        avoidIcon = 2131168061
                        avoidTitle = 2131822687
                        avoidBtnText = 2131822027
                    }

                    // Ordinal 8 changes only the subtitle, so the default icon, title, button text
                    // and type 1 colour stay.
                    8 -> {
                        subTitle = Strings.decode("", "")
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

        // A zero resource id would never be passed to setImageResource or getString; each field
        // keeps its layout value in that case.
        if (avoidIcon != 0) {
            middleFoodIcon.setImageResource(avoidIcon)
        }
        if (avoidTitle != 0) {
            titleText.text = getString(avoidTitle)
        }
        if (avoidBtnText != 0) {
            // For example, if the first sorted allergen has ordinal 5, type is 2 and the first
            // colour is used. Ordinal 0 gives type 3 and the second colour.
            actionButton.setSolidColor(
                getColor(
                    when (type) {
                        2 -> 2131034252
                        3 -> 2131034206
                        else -> 2131034254
                    }
                )
            )
            actionButton.text = getString(avoidBtnText)
        }
        // An empty subtitle leaves the description as laid out rather than formatting an empty
        // value.
        if (subTitle.isNotEmpty()) {
            descriptionText.text = getString(2131823326, subTitle)
        }

        // Queues a relayout after the current frame so the button remeasures with its new text and
        // fill. A failure here is only printed.
        try {
            actionButton.post { actionButton.requestLayout() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView() {
        topView.setListener(object : YGuideTopView.TopViewListener {
            // Skip takes the same path as the next button: both events are logged and the page is
            // left.
            override fun onSkip() {
                navigateToHealthMetrics()
            }

            override fun onBack() {
                // Passes the current flow type so the allergies page reads the same allergen
                // source. The zero transition removes the switch animation.
                YGuideFoodAiAllergiesActivity.start(flowType, this@YGuideFoodAiAvoidAllergyActivity, true)
                finish()
                overridePendingTransition(0, 0)
            }
        })

        // Only flows 1 and 4 set progress; any other flow leaves the top view's progress as it
        // was.
        if (flowType == 1) {
            topView.setProgress(3, 7, autoAdvance)
        } else if (flowType == 4) {
            topView.setProgress(5, 6, autoAdvance)
        }

        nextButton.setClickHandler {
            navigateToHealthMetrics()
        }

        // Takes the first element in the set's own iteration order, not the sort by sortOrder used
        // in initData. An empty set or NONE swaps the animation for a static background and hint.
        val primaryAllergy = (if (flowType == 4) UserProfileStore.getInstance(this).getFoodAiGoalSetting2().allergens
        else UserProfileStore.getInstance(this).getAllergySet())
            .firstOrNull()

        if (primaryAllergy == null || primaryAllergy == AllergenType.NONE) {
            lottieView.hide()
            container.setBackgroundResource(2131166801)
            hintText.text = getString(2131822280)
        }

        // With autoAdvance set, the button appears at once. Otherwise the fade is posted to the
        // decor view so it starts after the first layout pass.
        if (autoAdvance) {
            continueButton.setAlpha(1f)
        } else {
            window.decorView.post {
                continueButton.animate().alpha(1f)
            }
        }
    }

    override fun onDestroy() {
        // Anything thrown while cancelling is swallowed so that super.onDestroy always runs.
        try {
            lottieView.cancelAnimation()
        } catch (_: Throwable) {
        }
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the auto-advance flag under the companion key alongside the framework's own
        // state.
        outState.putBoolean(KEY_AUTO_ADVANCE, autoAdvance)
    }

    private fun navigateToHealthMetrics() {
        // Both events are logged before the next page starts. finish removes this page from the
        // back stack, so back from the next page does not return here.
        TrackingAPI.log(this)
        PageViewTracker.log(this)
        val intent = Intent(this, YGuideFoodAiHealthMetricsActivity::class.java)
        intent.putExtra(Strings.decode("", ""), false)
        startActivity(intent)
        finish()
    }

    override fun onBackPressed() {
        // Mirrors the top view's back action so both back paths behave the same.
        YGuideFoodAiAllergiesActivity.start(flowType, this, true)
        finish()
        overridePendingTransition(0, 0)
    }
}
