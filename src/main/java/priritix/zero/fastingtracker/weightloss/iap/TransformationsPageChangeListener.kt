package priritix.zero.fastingtracker.weightloss.iap

import androidx.viewpager.widget.ViewPager

/** Page changes of the testimonials pager (its dots follow through the indicator). */
class TransformationsPageChangeListener : ViewPager.SimpleOnPageChangeListener()
