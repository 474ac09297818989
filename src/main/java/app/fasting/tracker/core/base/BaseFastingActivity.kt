package app.fasting.tracker.core.base

import base.BaseActivity

/**
 * Gap of the first commit, written from its caller (page/fasts/edit/WeeklyPlanEditActivity): the app's page base
 * with the two hooks that the page overrides. [loadModels] reads the page's data before its views are set up
 * ([initViews]); [shouldShowToolbar] is whether the page shows an action bar.
 */
abstract class BaseFastingActivity : BaseActivity() {
    abstract fun loadModels()

    open fun shouldShowToolbar(): Boolean = false

    override fun initData() {
        loadModels()
    }

    override fun hasActionBar(): Boolean = shouldShowToolbar()
}
