package app.listeners

import android.view.View

/**
 * The Me tab's fasting card's action view (`app/mine/FastingStatusHolder`, kind 1). Its kind 1 is not the
 * result page's kind 1 of `listeners.OptionClickListener`, so it is another class. No line tells what the action
 * does, so it does nothing.
 */
class OptionClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {}
}
