/*
 * Toggles a row's tips view: on click it calls the adapter's setCheckBox for that view, passing
 * true when the view is GONE and false otherwise.
 */
package app.medal

import android.view.View

class MedalTipsClickListener(
    private val adapter: MedalListAdapter2,
    private val textView: MedalListAdapter2.MedalViewHolder
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        val textView1 = textView.markTipsView()
        val textView2: Boolean
        if (textView.markTipsView().getVisibility() == View.GONE) {
            textView2 = true
        } else {
            textView2 = false
        }
        adapter.setCheckBox(textView1, textView2)
    }
}
