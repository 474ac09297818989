/*
 * Clears focus from the search field and hides the soft keyboard as soon as the user starts
 * dragging the results list.
 */
package app.jalribex

import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexSearchActivity

internal class SearchKeyboardScrollListener(private val searchActivity: JalriBexSearchActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // 1 is RecyclerView's dragging state; idle and settling are ignored.
        if (newState == 1) {
            this.searchActivity.etSearch.clearFocus()
            val etSearch = searchActivity.etSearch
            // An exception from the service lookup, the cast or the hide call is printed and
            // swallowed, so scrolling continues.
            try {
                (etSearch.context.getSystemService(Strings.decrypt("", "")) as InputMethodManager).hideSoftInputFromWindow(etSearch.windowToken, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
}
