package priritix.zero.fastingtracker.weightloss.page.learn

import androidx.recyclerview.widget.RecyclerView
import app.fasting.dispatch.UiActionFunction
import app.fasting.dispatch.UiCallbackFunction
import app.ui.callbacks.LearnActionListener
import app.ui.callbacks.MultiActionClickListener
import app.ui.lookup.ViewOrValueSupplier
import app.ui2.setClickHandler
import base.BaseFragment
import priritix.zero.fastingtracker.weightloss.R

/**
 * The learn page: the list of articles, and the controls whose taps the first commit's bags of this page tell
 * (`UiActionFunction` kind 4, `MultiActionClickListener` kind 1, `UiCallbackFunction` kind 2, `LearnActionListener` kind 3).
 */
class LearnHost : BaseFragment() {

    private val recyclerView = lazy(ViewOrValueSupplier(this, 8))

    override fun getLayoutId(): Int = R.layout.fragment_learn_host

    override fun setupListeners() {
        findViewById(R.id.learn_insights).setClickHandler(UiActionFunction(this, 4))
        findViewById(R.id.learn_likes).setOnClickListener(MultiActionClickListener(this, 1))
        findViewById(R.id.learn_new_challenge).setClickHandler(UiCallbackFunction(this, 2))
        findViewById(R.id.learn_open_page).setOnClickListener(LearnActionListener(this, 3))
    }

    /** The learn tab was tapped again: back to the top of the list. */
    fun onReselected() {
        if (view != null) (recyclerView.value as RecyclerView).scrollToPosition(0)
    }
}
