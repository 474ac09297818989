package app.listeners

import android.view.View

/** Click on the fasting page: the edit icon edits the fasting period from now. [kind] is the click's slot in the page. */
class EditClickListener(val fragment: FastingPageFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.onEditPeriodClick(System.currentTimeMillis())
    }
}
