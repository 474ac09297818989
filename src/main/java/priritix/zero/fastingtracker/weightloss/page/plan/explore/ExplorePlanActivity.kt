/*
 * Lists the explore plans for one plan type passed in the launching intent and handles what the
 * rows report back. initView reads the plan type and the source from the extras, builds the rows
 * with ExplorePlanModel.rowsFor, and gives the same list to PlanListAdapter. The adapter makes a
 * footer or a summary holder from each row's view type. A reported row tap is matched against that
 * same row list, and this screen is started again for that row's plan with the same source.
 */
package priritix.zero.fastingtracker.weightloss.page.plan.explore

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.ExploreType
import base.BaseActivity
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

/**
 * The explore plans list: the plans of one family (opened for one plan), each row starting its
 * plan. Gap of the first commit, written from its rows and callers.
 */
class ExplorePlanActivity : BaseActivity(), ExploreItemListener {

    override var exploreType: ExploreType = ExploreType.EXPLORE_PLAN

    override fun getLayoutId(): Int = R.layout.activity_explore_plan

    override fun initView() {
        // If the extra is missing or has another type, as? gives null, so the list falls back to
        // the beginner breakfast-skip 16:8 plan.
        val planType = intent.getSerializableExtra(EXTRA_PLAN_TYPE) as? FastingPlanType
            ?: FastingPlanType.BEGINNER_SKIP_BREAKFAST_16_8
        // Stored in the overridden property so that onItemClick passes the same source on to the
        // next screen.
        exploreType = intent.getSerializableExtra(EXTRA_EXPLORE_TYPE) as? ExploreType ?: ExploreType.EXPLORE_PLAN
        val list = findViewById<RecyclerView>(R.id.rv_explore_plans)
        list.layoutManager = LinearLayoutManager(this)
        // The row list is kept in the field as well as given to the adapter, because onItemClick
        // maps adapter positions back to rows through this list.
        rows = ExplorePlanModel.rowsFor(planType)
        list.adapter = PlanListAdapter(rows, this)
    }

    private var rows: List<ExplorePlanModel.PlanInfo> = emptyList()

    /** Opens the explore list of the tapped row's plan, as the other rows' listeners do. */
    override fun onItemClick(holder: ExploreBaseHolder) {
        // bindingAdapterPosition is -1 when the holder is no longer bound; getOrNull then gives
        // null and the tap is ignored instead of throwing.
        val row = rows.getOrNull(holder.bindingAdapterPosition) ?: return
        start(this, row.planType, exploreType)
    }

    override fun onClose() {
        finish()
    }

    /** Opens a mail app to ask a question. */
    override fun onAskQuestion() {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:")
        // The intent is started only when some app handles mailto, so a device without a mail app
        // does nothing instead of throwing ActivityNotFoundException.
        if (intent.resolveActivity(packageManager) != null) startActivity(intent)
    }

    /** A row of the list. */
    abstract class ExploreBaseHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(position: Int, data: ExplorePlanModel.PlanInfo)
    }

    class PlanListAdapter(
        private val rows: List<ExplorePlanModel.PlanInfo>,
        private val listener: ExploreItemListener
    ) : RecyclerView.Adapter<ExploreBaseHolder>() {

        override fun getItemViewType(position: Int): Int = rows[position].viewType

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExploreBaseHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Only the footer view type gets the footer layout; every other view type gets a
            // summary holder.
            return if (viewType == ExplorePlanModel.FOOTER_VIEW_TYPE) {
                PlanFooterHolder(inflater.inflate(R.layout.item_explore_plan_footer, parent, false), listener)
            } else {
                PlanSummaryHolder(inflater.inflate(R.layout.item_explore_plan_summary, parent, false), listener)
            }
        }

        override fun getItemCount(): Int = rows.size

        override fun onBindViewHolder(holder: ExploreBaseHolder, position: Int) {
            holder.bind(position, rows[position])
        }
    }

    companion object {
        const val EXTRA_PLAN_TYPE = "explore_plan_type"
        const val EXTRA_EXPLORE_TYPE = "explore_from"

        fun start(context: Context, planType: FastingPlanType, from: ExploreType) {
            val intent = Intent(context, ExplorePlanActivity::class.java)
            intent.putExtra(EXTRA_PLAN_TYPE, planType)
            intent.putExtra(EXTRA_EXPLORE_TYPE, from)
            context.startActivity(intent)
        }
    }
}
