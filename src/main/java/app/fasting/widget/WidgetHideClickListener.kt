/*
 * Hides a widget card: it stores the pb_iwcc flag as true, then sets the card to View.GONE (8), in
 * that order.
 */
package app.fasting.widget

import android.content.Context
import android.view.View
import priritix.zero.fastingtracker.weightloss.widgets.WidgetCard
import app.ui2.PreferenceStore

class WidgetHideClickListener(
  val context: Context,
  val widget: WidgetCard
) : View.OnClickListener {

  override fun onClick(v: View?) {
    PreferenceStore.getInstance(context).putBoolean("pb_iwcc", true)
    widget.visibility = 8
  }
}
