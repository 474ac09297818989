/*
 * Onboarding screen where the user marks health conditions from a fixed list of nine options,
 * which is then stored as JSON in GoalStore before the fasting-familiarity screen opens.
 * setupListeners builds the list, restores earlier choices, hands the same mutable list to
 * GuideActivityAdapter and wires the close, skip and next actions. onListChanged keeps the next
 * button's look and its tag flag in line with the selection count. handleNextOrSkip reads that tag
 * and either saves and moves on, or first shows a consult-your-doctor bottom dialog when
 * conditions other than the "none" option are chosen. Analytics event names switch on whether the
 * lose-weight goal was picked earlier.
 */
package priritix.zero.fastingtracker.weightloss.page.start

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import priritix.zero.fastingtracker.weightloss.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import fasting.tracker.app.core.page.guide.ItemClickListener
import priritix.zero.fastingtracker.weightloss.common.activity.ActivityTracker
import fasting.tracker.app.core.page.guide.ConsultDoctorCallback
import fasting.tracker.app.core.dialog.ConsultDoctorSheetCallback
import fasting.tracker.app.core.dialog.ConsultDoctorDialog
import fasting.tracker.app.core.dialog.DismissListener
import priritix.zero.fastingtracker.weightloss.data.store.GoalStore
import priritix.zero.fastingtracker.weightloss.data.enumerate.GoalType
import app.model.ThemeType
import priritix.zero.fastingtracker.weightloss.data.model.MedicalConditionType as UserType
import priritix.zero.fastingtracker.weightloss.utils.analytics.Analytics
import priritix.zero.fastingtracker.weightloss.utils.analytics.AnalyticsTracker
import priritix.zero.fastingtracker.weightloss.utils.analytics.EventSource
import base.BaseActivity
import org.json.JSONObject
import unnamed.DialogClickListener

class NewGuideActivityActivity : BaseActivity() {

    /**
     * Assigned in setupListeners; touching it or nextBTTV before then throws an
     * uninitialized-property exception.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var nextBTTV: TextView
    /**
     * Resolved on first access; its height is passed to the doctor dialog, so it is only read
     * after layout, from a click.
     */
    private val parentCl by lazy {
        findViewById<ConstraintLayout>(R.id.parent_cl)!!
    }

    /**
     * isSelect is mutable and the same instances are shared by this activity and the adapter, so
     * the selection state is read back from adapter.items rather than from the views.
     */
    data class GuideActivityVo(
        var userType: UserType,
        var title: String,
        var isSelect: Boolean
    )

    companion object {
        fun start(context: Context){
            context.startActivity(Intent(context,NewGuideActivityActivity::class.java))
        }
    }

    /**
     * Shared by the system back key and the close icon, so both log the same event and close the
     * page through ActivityTracker.
     */
    private fun handleBack() {
        if (isLoseWeightSelected()) {
            Analytics.get(this).track(this, "guide_newuser_11", "back_health_concerns")
        } else {
            AnalyticsTracker.trackBack(this, EventSource.HEALTH_CONCERNS)
        }
        ActivityTracker.getInstance().finishActivity(this@NewGuideActivityActivity)
    }

    /**
     * Read from GoalStore once; later changes to the stored goals during this page's life are not
     * seen.
     */
    private val isSelectGoalLoseWeight by lazy {
        GoalStore.get(this).goalTypes.contains(GoalType.LOSE_WEIGHT)
    }

    private fun isLoseWeightSelected() = isSelectGoalLoseWeight

    private fun saveAndOpenFamiliarity() {
        val adapter = recyclerView.adapter as GuideActivityAdapter
        // Only the enum of each selected row is kept, in list order.
        val selects = adapter.items.asSequence().filter { it.isSelect }.map {
            it.userType
        }.toList()
        // Each key and value is the enum name, for example {"DIABETES":"DIABETES"}; restoring only
        // checks keys.
        val json = JSONObject()
        selects.forEach {
            json.put(it.name, it.name)
        }
        GoalStore.get(this).saveMedicalHistory(this, json.toString())
        startActivity(Intent(this@NewGuideActivityActivity,
                NewGuideFastingFamiliarityActivity::class.java))
    }
    /**
     * Back never calls super here; it logs and closes the page through ActivityTracker.
     */
    override fun onBackPressed() {
        handleBack()
    }

    override fun getLayoutId() = R.layout.activity_guide_activity_new

    /**
     * Runs the whole page setup, not just listeners: finds views, builds and restores the list,
     * installs the adapter and item spacing, then attaches click handlers.
     */
    override fun setupListeners() {
        recyclerView = findViewById(R.id.recycler_view)!!
        nextBTTV = findViewById(R.id.tv_bt_next)!!
        // Counts selected rows and stores size > 0 in nextBTTV.tag, which handleNextOrSkip uses as
        // the "enabled" flag; white text on the primary background when at least one row is
        // selected, grey on the unselected background otherwise.
        val onListChanged: (list: List<GuideActivityVo>) -> Unit = {
            val size = it.asSequence().filter {
                it.isSelect
            }.count()
            nextBTTV.tag = size > 0;
            if (size > 0) {
                nextBTTV.setTextColor(Color.parseColor("#FFFFFF"))
                nextBTTV.setBackgroundResource(R.drawable.shape_bg_primary_bt)
            } else {
                nextBTTV.setTextColor(Color.parseColor("#D2DAE2"))
                nextBTTV.setBackgroundResource(R.drawable.shape_bg_primary_bt_unselected)
            }
        }
        // Default state preselects only the "none" option, so a first visit starts with the next
        // button enabled.
        val list = listOf(
                GuideActivityVo(UserType.DONT_HAVE_ANY_THESR, getString(R.string.have_none), true),
                GuideActivityVo(UserType.UNDER_18_YEARS_OLD, getString(R.string.age_x_and_below,"18") ,false),
                GuideActivityVo(UserType.PREGNANT_OR_BREASTFEEDING, getString(R.string.pregnant_or_breastfeeding),false),
                GuideActivityVo(UserType.DIABETES, getString(R.string.diabetes),false),
                GuideActivityVo(UserType.CARDIOVASCULAR_DISEASES, getString(R.string.cardiovascular_diseases),false),
                GuideActivityVo(UserType.UNDERWEIGHT, getString(R.string.bmi_underweight),false),
                GuideActivityVo(UserType.HAVE_EATING_DISORDERS,
                        getString(R.string.have_eating_disorders),false),
                GuideActivityVo(UserType.STRESS_ANXIETY_DEPRESSIOM,
                        getString(R.string.stress_anxiety),false),
                GuideActivityVo(UserType.DEPRESSIOM,
                        getString(R.string.depressiom),false)
        )
        //比如恢复的数据
        val selectString = GoalStore.get(this).getMedicalHistory(this)
        // A non-empty saved string replaces every default: after a skip with nothing chosen the
        // saved value is "{}", so all nine rows, including "none", come back unselected and next
        // starts disabled.
        if (!TextUtils.isEmpty(selectString)) {
            try {
                val json = JSONObject(selectString)
                list.forEach {
                    // Parsing happens before any row is overwritten, so a malformed string throws
                    // first and leaves the defaults untouched.
                    it.isSelect = json.has(it.userType.name)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // The adapter gets the same list instance and keeps onListChanged as a public property
        // next to it.
        recyclerView.adapter =
                GuideActivityAdapter(list,themeType,0,onListChanged)
        // Spacing per row: the last row gets only a 140dp bottom gap, the first gets 24dp top and
        // 12dp bottom, the rest 12dp bottom. With nine rows, position 8 takes the last-row branch;
        // a single-row list would get no top gap because the last-row check runs first.
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            private val bottomSpace = resources.getDimension(R.dimen.dp_12).toInt()
            private val topSpace = resources.getDimension(R.dimen.dp_24).toInt()
            private val lastBottomSpace = resources.getDimension(R.dimen.dp_140).toInt()
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildLayoutPosition(view)
                if (parent.adapter != null && position >= parent.adapter!!.itemCount - 1) {
                    outRect.bottom = lastBottomSpace
                } else if (position == 0) {
                    outRect.top = topSpace
                    outRect.bottom = bottomSpace
                } else {
                    outRect.bottom = bottomSpace
                }
            }
        })
        // Called once by hand so the button style and tag match the initial or restored selection
        // before any click.
        onListChanged.invoke(list)
        findViewById<View>(R.id.iv_close)!!.setOnClickListener {
            handleBack()
        }
        // Skip differs from next only in the flag passed on; when rows are selected it takes the
        // same save-or-dialog path as next.
        findViewById<View>(R.id.tv_skip)!!.setOnClickListener {
            if (isLoseWeightSelected()) {
                Analytics.get(this).track(this, "guide_newuser_11", "skip_health_concerns")
            } else {
                Analytics.get(this).track(this, "guide_newuser_11", "skip_health_concerns_health")
            }
            handleNextOrSkip(true)
        }
        findViewById<View>(R.id.tv_bt_next)!!.setOnClickListener {
            if (isLoseWeightSelected()) {
                Analytics.get(this).track(this, "guide_newuser_11", "next_health_concerns")
            } else {
                Analytics.get(this).track(this, "guide_newuser_11", "next_health_concerns_health")
            }
            handleNextOrSkip(false)
        }
    }
    /**
     * Cases: tag true with "none" selected saves and continues; tag true without it shows the
     * dialog; tag false continues with an empty selection only when fromSkip, so next with nothing
     * selected does nothing.
     */
    private fun handleNextOrSkip(fromSkip: Boolean) {
        // Compares against true rather than casting, so a tag still null before onListChanged ran
        // counts as disabled.
        if (nextBTTV.tag == true) {
            val adapter = recyclerView.adapter as GuideActivityAdapter
            // Only the "none" row decides the path; if it is selected together with other
            // conditions, the dialog is still skipped.
            val hasNoSelectedNone = adapter.items.filter {
                it.userType == UserType.DONT_HAVE_ANY_THESR && it.isSelect
            }.isNotEmpty()
            if (hasNoSelectedNone) {
                saveAndOpenFamiliarity()
                return
            } else {
                // useDefaultContent and contentHeight used below belong to the dialog;
                // useDefaultContent picks which show event name is logged.
                val dialog = ConsultDoctorDialog(this@NewGuideActivityActivity, parentCl.height,
                        isLoseWeightSelected(),
                        ConsultDoctorCallback(this@NewGuideActivityActivity))
                dialog.run {
                    setCancelable(true)
                    setContentView(R.layout.layout_bottom_dialog_consult_your_doctor)
                    context?.let {
                        if (useDefaultContent) {
                            Analytics.get(it).track(it, "guide_newuser_11", "show_doctor")
                        } else {
                            Analytics.get(it).track(it, "guide_newuser_11", "show_doctor_health")
                        }
                    }
                    // A missing view or a layout-params type other than ConstraintLayout's is
                    // caught and printed, and the dialog still opens with its default layout.
                    try {
                        findViewById<Space>(R.id.space_top).run {
                            (this!!.layoutParams as ConstraintLayout.LayoutParams).verticalBias =
                                    1 - dialog.dpFraction(dialog.context, 0.6f)
                        }
                        findViewById<ConstraintLayout>(R.id.parent_ll).run {
                            this!!.layoutParams?.height = contentHeight
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // design_bottom_sheet is the Material bottom-sheet container; the callback is
                    // attached only when the dialog's delegate actually holds one.
                    delegate.findViewById<View>(R.id.design_bottom_sheet)?.run {
                        val behavior = BottomSheetBehavior.from(this)
                        behavior.addBottomSheetCallback(ConsultDoctorSheetCallback(dialog))
                    }
                    findViewById<View>(R.id.top_click_view)?.setOnClickListener(DialogClickListener(0, dialog))
                    findViewById<View>(R.id.start_tv)?.setOnClickListener(DialogClickListener(1, dialog))
                    setOnDismissListener(DismissListener(dialog))
                    show()
                }
            }
        } else if (fromSkip) {
            saveAndOpenFamiliarity()
        }
    }

    /**
     * Same lose-weight split as back, skip and next, then ActivityTracker is told the page is
     * visible.
     */
    override fun onPageShown() {
        if (isLoseWeightSelected()) {
            Analytics.get(this).track(this, "guide_newuser_11", "show_health_concerns")
        } else {
            AnalyticsTracker.trackShow(this, EventSource.HEALTH_CONCERNS)
        }
        ActivityTracker.getInstance().pageShown(this)
    }

    /**
     * Unregisters from ActivityTracker before the framework teardown in super.
     */
    override fun onDestroy() {
        ActivityTracker.getInstance().unregister(this)
        super.onDestroy()
    }

    /**
     * extra is stored but not read by the code below.
     */
    class GuideActivityAdapter(
            val items: List<GuideActivityVo>,
            var themeType: ThemeType,
            val extra: Int,
            val onListChanged: (list: List<GuideActivityVo>) -> Unit) :
            RecyclerView.Adapter<GuideActivityAdapter.GuideViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                GuideViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_guideactivity, parent, false))


        override fun getItemCount() = items.size

        /**
         * Selected and unselected rows use different backgrounds and end icons; only the text
         * colour depends on themeType.
         */
        override fun onBindViewHolder(holder: GuideViewHolder, position: Int) {
            holder.itemTv.text = items[position].title
            if (items[position].isSelect) {
                holder.itemTv.setBackgroundResource(R.drawable.shape_bg_guide_activity_selected_light)
                holder.itemTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                        R.drawable.vector_ic_guideactivity_select, 0)
                // The hex literals exceed Int range and are Long in Kotlin; toInt keeps the low 32
                // bits, giving the signed ARGB value setTextColor expects. Unselected colours keep
                // the same RGB with a lower alpha byte.
                holder.itemTv.setTextColor((when (themeType) {
                    ThemeType.LIGHT -> 0xFF163F59
                    ThemeType.DARK -> 0xFFFFFFFF
                }).toInt())
            } else {
                holder.itemTv.setBackgroundResource(R.drawable.shape_bg_guide_goal_unselected_light)
                holder.itemTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                        R.drawable.vector_ic_guideactivity_noselect, 0)
                holder.itemTv.setTextColor((when (themeType) {
                    ThemeType.LIGHT -> 0xB3163F59
                    ThemeType.DARK -> 0xB3FFFFFF
                }).toInt())
            }
            // A new listener is created on every bind and captures the position bound at that
            // moment.
            holder.itemTv.setOnClickListener(ItemClickListener(this, position))
        }


        class GuideViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            /**
             * The TextView lookup runs once per holder, on its first bind, and is reused after
             * that.
             */
            val itemTv by lazy { v.findViewById<View>(R.id.item_tv) as TextView }
        }
    }

}
