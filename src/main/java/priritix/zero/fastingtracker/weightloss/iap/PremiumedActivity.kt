package priritix.zero.fastingtracker.weightloss.iap

import android.animation.ValueAnimator
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import app.premium.ui.ProgressAnimatorListener
import base.BaseActivity
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.base.ViewListPagerAdapter
import priritix.zero.fastingtracker.weightloss.views.ProgressHorizontalView

/**
 * Shown once a subscription was bought: what the user has now, the premium page's four advantage pages,
 * each with a bar that fills while it shows; [ProgressAnimatorListener] turns to the next page once a bar
 * is full and the page has shown for 7 s.
 */
class PremiumedActivity : BaseActivity() {
    /** The page shown now, and when it was shown. */
    var currentPage = 0
    var pageShownTime = 0L

    val pages: Lazy<ArrayList<View>> = lazy {
        arrayListOf(
            layoutInflater.inflate(R.layout.layout_iap_introduce_one, null),
            layoutInflater.inflate(R.layout.layout_iap_introduce_two, null),
            layoutInflater.inflate(R.layout.layout_iap_introduce_three, null),
            layoutInflater.inflate(R.layout.layout_iap_introduce_four, null)
        )
    }
    val viewPager: Lazy<ViewPager> = lazy { findViewById(R.id.vp_premiumed) }
    private val progressBars: Lazy<LinearLayout> = lazy { findViewById(R.id.ll_premiumed_progress) }
    private var progressAnimator: ValueAnimator? = null

    override fun getLayoutId(): Int = R.layout.activity_premiumed

    override fun initViews() {
        findViewById<android.view.View>(R.id.iv_close).setOnClickListener { finish() }
        val barHeight = resources.getDimensionPixelSize(R.dimen.premiumed_progress_height)
        for (page in pages.value) {
            val params = LinearLayout.LayoutParams(0, barHeight, 1f)
            params.setMargins(barHeight / 2, 0, barHeight / 2, 0)
            progressBars.value.addView(ProgressHorizontalView(this, null), params)
        }
        viewPager.value.adapter = ViewListPagerAdapter(pages.value)
        viewPager.value.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showPage(position)
        })
        showPage(0)
    }

    /** Fills the bar of page [position] (those before it full, those after it empty) over [PAGE_MILLIS]. */
    fun showPage(position: Int) {
        currentPage = position
        pageShownTime = System.currentTimeMillis()
        for (i in 0 until progressBars.value.childCount) {
            (progressBars.value.getChildAt(i) as ProgressHorizontalView).setProgress(if (i < position) 1f else 0f)
        }
        progressAnimator?.cancel()
        progressAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = PAGE_MILLIS
            addUpdateListener(ProgressAnimatorListener(progressBars.value.getChildAt(position) as ProgressHorizontalView, this@PremiumedActivity, position))
            start()
        }
    }

    override fun onDestroy() {
        progressAnimator?.cancel()
        super.onDestroy()
    }

    companion object {
        /** A bar fills a little longer than the 7 s that a page shows at least. */
        const val PAGE_MILLIS = 7500L

        /** Opens the premium welcome page (the Me tab's premium card, for a subscriber). */
        @JvmStatic
        fun launch(context: android.content.Context) {
            context.startActivity(android.content.Intent(context, PremiumedActivity::class.java))
        }
    }
}
