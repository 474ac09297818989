package d3

import priritix.zero.fastingtracker.weightloss.page.MainActivity

/**
 * Base of the screens that name it (the discount-unlocked page): the app's [base.BaseActivity]
 * with a status-bar hook that runs when the base sets the status bar, the way home to the main
 * page, and a switch that turns the back key off.
 */
abstract class BaseActivity : base.BaseActivity() {

    /** Styles the status bar; runs after the base has made it see-through. */
    open fun setupStatusBar() {}

    override fun setStatusBar() {
        super.setStatusBar()
        setupStatusBar()
    }

    /** Opens the main page as the app opens it after the start. */
    fun goToMainAct() {
        MainActivity.Companion.start(this, false, false, false, true)
    }

    /** Whether the back key closes the screen. */
    open fun isBackPressEnabled(): Boolean = true

    /** Whether the screen may show ads. */
    open fun isAdEnabled(): Boolean = false

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (isBackPressEnabled()) super.onBackPressed()
    }
}
