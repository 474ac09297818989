package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import priritix.zero.fastingtracker.weightloss.R

/**
 * The food search page's information dialog: what the search looks through. Gap of the first commit,
 * written from its callers (`app/jalribex/MiscActionHandler` kind 0 shows it for the search page;
 * `NavigationActionHandler` kind 5 closes it).
 */
class SearchInfoDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_search_info)
        findViewById<View>(R.id.tv_ok).setOnClickListener { app.jalribex.NavigationActionHandler(this, 5).invoke(it) }
    }
}
