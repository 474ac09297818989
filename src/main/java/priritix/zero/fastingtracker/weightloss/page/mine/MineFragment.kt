package priritix.zero.fastingtracker.weightloss.page.mine

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fasting.ui.BodyDataChangeState
import app.mine.HistoryViewHolder
import app.model.ThemeType
import base.BaseFragment
import priritix.zero.fastingtracker.weightloss.R

/** The "Me" tab: a list of cards (the weight history, the fasting card, the premium card, the profile card), each a MineViewHolder. */
class MineFragment : BaseFragment() {

    private var recyclerView: RecyclerView? = null

    /** The weight history card's chosen tab and chart position, kept while the page lives. */
    val historyState = HistoryViewHolder.HistoryState()

    /** Whether the weight chart's data changed since it last scrolled (its chart controller keeps it here). */
    val chartState = BodyDataChangeState()

    /** The page's loading view, if it has one. */
    var loadingLayout: View? = null

    fun getRecyclerView(): RecyclerView = recyclerView!!

    /**
     * A file picked for the page (`app/fasting/widget/ActionInvoker` kind 2, another version's handler that no line
     * constructs). What the page does with it is not known from any caller, so it does nothing.
     */
    fun onUriSelected(uri: android.net.Uri) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = MineAdapter(this, themeType)
        recyclerView = list
        return list
    }

    override fun onResume() {
        super.onResume()
        val adapter = recyclerView?.adapter as MineAdapter? ?: return
        adapter.themeType = themeType
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        recyclerView = null
        super.onDestroyView()
    }

    /** A card of the page; it redraws itself in the page's theme. */
    open class MineViewHolder(view: View, val fragment: MineFragment) : RecyclerView.ViewHolder(view) {
        /** The loading view shown over the page while the row's action (account deletion) runs. */
        var loadingLayout: View? = null

        fun getActivityOrNull(): androidx.fragment.app.FragmentActivity? = fragment.activity

        fun hostActivity(): Activity? = fragment.activity

        /** The page's activity, under the names the premium card (app.mine.GoPremiumCard) and its tap read. */
        fun getParentActivity(): androidx.fragment.app.FragmentActivity? = fragment.activity

        fun getActivity(): androidx.fragment.app.FragmentActivity? = fragment.activity

        /** Pages a card opens. */
        enum class Page { DETAIL }

        companion object {
            /** Opens the page (DETAIL: the personal data page); source names the card that opened it. */
            @JvmStatic
            fun startPage(activity: Activity, page: Page, source: String) {
                when (page) {
                    Page.DETAIL -> activity.startActivity(
                        android.content.Intent(activity, priritix.zero.fastingtracker.weightloss.page.mine.setting.PersonalDataActivity::class.java)
                            .putExtra("source", source)
                    )
                }
            }
        }

        open fun showThemeState(themeType: ThemeType) {}

        /** The first commit's other cards (divider, spacer, ...) redraw themselves in the theme here. */
        open fun bind(themeType: ThemeType) {}
    }

    class MineAdapter(val fragment: MineFragment, var themeType: ThemeType) : RecyclerView.Adapter<MineViewHolder>() {

        /**
         * The weight history card, the fasting card (the total fasting time and the last fast), the premium card, then
         * the profile card (`app.mine.ProfileViewHolder`, which the first commit's Me-tab handlers name).
         */
        override fun getItemCount(): Int = 4

        override fun getItemViewType(position: Int): Int = position

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineViewHolder {
            if (viewType == 3) {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_mine_profile, parent, false)
                return app.adapter.ProfileViewHolder(view, fragment)
            }
            if (viewType == 2) {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_mine_go_premium, parent, false)
                return app.mine.GoPremiumCard(view, fragment)
            }
            if (viewType == 1) {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_mine_fasting_status, parent, false)
                return app.mine.FastingStatusHolder(view, fragment)
            }
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_mine_history, parent, false)
            return HistoryViewHolder(view, fragment)
        }

        override fun onBindViewHolder(holder: MineViewHolder, position: Int) {
            holder.bind(themeType)
            holder.showThemeState(themeType)
        }
    }
}
