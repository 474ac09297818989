/*
 * Handles the search key on the soft keyboard for the search screen. It compares the typed keyword
 * with the controller's status, results and network state to choose between a fresh search,
 * showing the cached results again, or doing nothing. The search key is always consumed, and other
 * actions return false so default handling proceeds.
 */
package app.jalribex

import android.net.ConnectivityManager
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.codec.StringDecoder
import app.util.LogUtils
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexSearchActivity

class SearchEditorActionListener(@JvmField val activity: JalriBexSearchActivity) : TextView.OnEditorActionListener{
    override fun onEditorAction(view:TextView?, actionId:Int, event:KeyEvent?):Boolean {
        LogUtils.log(StringDecoder.decode("", "") + actionId)
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Null text is treated as an empty keyword.
            val keyword = activity.searchEditText().getText()?.toString() ?: ""
            val jalriBexData = activity.searchController.results

            // 1: run a new search, 2: show the cached results, 0: nothing to do
            val flag = if (keyword.trim() != activity.searchController.searchWord) {
                 1
            } else {
                val status = activity.searchController.status
                // Statuses 1 and 2 always give 0 for an unchanged keyword.
                if (status != 1 && status != 2) {
                    if (status == 3) {
                        // Status 3 repeats the search only when no results are held.
                        if (jalriBexData.isEmpty()) {
                            1
                        } else {
                            0
                        }
                    } else if (status == 4) {
                        // Status 4 depends on connectivity. Offline it does nothing. Online it
                        // searches again when results are empty and otherwise shows them. For
                        // example, the same keyword with status 4, a connection and three results
                        // gives flag 2.
                        val connectivityManager = activity.getSystemService(StringDecoder.decode("", "")) as ConnectivityManager
                        val activeNetworkInfo = connectivityManager.activeNetworkInfo
                        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                            if (jalriBexData.isEmpty()) {
                                 1
                            } else {
                                 2
                            }
                        } else {
                            0
                        }
                    } else {
                        0
                    }
                } else {
                    0
                }
            }
            LogUtils.log(StringDecoder.decode("", "") + flag)

            if (flag == 1) {
                activity.startSearch(true)
            } else if (flag == 2) {
                activity.searchController.showResults(true)
                // The suggestions are rebuilt as name and kind pairs from the cached results.
                activity.suggestionAdapter().setItems(jalriBexData.map { jalriBex -> Pair(jalriBex.name, jalriBex.kind) })
            }
            return true
        }
        return false
    }
}
