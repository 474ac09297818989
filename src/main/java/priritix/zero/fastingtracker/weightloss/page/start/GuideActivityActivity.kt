/*
 * Shows the health-concerns step of the new-user guide, where the user ticks medical conditions in
 * a list, and then saves the ticks and opens the next guide screen. initViews builds the condition
 * items, restores earlier ticks from GoalStore and passes them to GuideActivityActivityAdapter
 * together with a callback. That callback keeps the next button's colours and tag in step with the
 * selection. The tag is the shared state that navigateAfterSelection reads, where true means at
 * least one item is ticked. The activity registers with ActivityStackManager, unregisters in
 * onDestroy, and routes back presses through it.
 */
package priritix.zero.fastingtracker.weightloss.page.start

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import priritix.zero.fastingtracker.weightloss.R
import base.BaseActivity
import priritix.zero.fastingtracker.weightloss.data.model.MedicalConditionType
import priritix.zero.fastingtracker.weightloss.data.store.GoalStore
import app.analytics.AnalyticsLogger
import fasting.tracker.app.shared.ui.guide.ActivityLifecycleHelper
import org.json.JSONObject

class GuideActivityActivity : BaseActivity() {

    companion object {

        /**
         * When the tag is true, saves every ticked item and then opens GuideSafeForYouActivity if
         * "have none" is among them, or GuideAskDoctorActivity otherwise. With no tick, a forced
         * call opens GuideSafeForYouActivity without saving anything, and a normal call does
         * nothing.
         */
        private fun navigateAfterSelection(activity: GuideActivityActivity, forceProceed: Boolean) {
            val nextButton = activity.nextBTTV
            // A null or non-Boolean tag counts as nothing ticked.
            val targetIntent = if (nextButton.tag as? Boolean == true) {
                var hasNoneSelection = false
                val adapter = activity.recyclerView.adapter as GuideActivityActivityAdapter
                var savedData = JSONObject()
                adapter.items.forEach { item ->
                    if (item.userType == MedicalConditionType.DONT_HAVE_ANY_THESR && item.selected) {
                        hasNoneSelection = true
                    }
                    if (item.selected) {
                        // Key and value are both the enum name, for example
                        // {"DIABETES":"DIABETES"}. The loading code in initViews only checks the
                        // keys.
                        savedData = savedData.put(item.userType.name, item.userType.name)
                    }
                }
                GoalStore.getInstance(activity)
                    .saveMedicalHistory(activity, savedData.toString())
                // "Have none" wins over other ticks: with DIABETES and DONT_HAVE_ANY_THESR both
                // ticked, the flag is true and the safe screen opens.
                if (hasNoneSelection) {
                    Intent(activity, GuideSafeForYouActivity::class.java)
                } else {
                    Intent(activity, GuideAskDoctorActivity::class.java)
                }
            } else if (forceProceed) {
                Intent(activity, GuideSafeForYouActivity::class.java)
            } else {
                // Leaves without starting any activity, so Next with nothing ticked is ignored.
                return
            }
            activity.startActivity(targetIntent)
        }

        // Logs a step of the new user guide flow both locally and to analytics
        private fun logFlowEvent(context: Context, content: String) {
            // Also writes each step to logcat at error level under the event_test tag.
            Log.e("event_test", "guide_new_user_flow_android + $content")
            AnalyticsLogger.getInstance(context)
                .logEvent(context, "guide_new_user_flow_android", content)
        }
    }

    /**
     * Both views are assigned in initViews, and navigateAfterSelection reads them, so it must not
     * run before initViews.
     */
    lateinit var nextBTTV: TextView
    lateinit var recyclerView: RecyclerView

    /**
     * Back is handed to the stack manager instead of calling the superclass.
     */
    override fun onBackPressed() {
        ActivityLifecycleHelper.ActivityStackManager.getInstance().onBackPressed(this)
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.ActivityStackManager.getInstance().unregister(this)
        super.onDestroy()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_guide_activity
    }

    override fun registerEvents() {
        ActivityLifecycleHelper.ActivityStackManager.getInstance().register(this)
    }

    override fun initViews() {
        recyclerView = findViewById<RecyclerView>(R.id.recycler_view)!!
        nextBTTV = findViewById<TextView>(R.id.tv_bt_next)!!
        logFlowEvent(this, "show_health_concerns")
        // Writes the selection result into the button's tag, which is the value
        // navigateAfterSelection later checks, and swaps the colours to match.
        val updateNextButtonState = { items: List<MedicalHistoryItem> ->
            val hasSelectedOne = items.count { it.selected } > 0
            nextBTTV.tag = hasSelectedOne
            if (hasSelectedOne) {
                nextBTTV.setTextColor(Color.parseColor("#FFFFFF"))
                nextBTTV.setBackgroundResource(R.drawable.shape_bg_primary_bt)
            } else {
                nextBTTV.setTextColor(Color.parseColor("#D2DAE2"))
                nextBTTV.setBackgroundResource(R.drawable.shape_bg_primary_bt_unselected)
            }
        }
        // "Have none" starts ticked, so a first-time user can press Next at once.
        val initialMedicalConditions = listOf(
            MedicalHistoryItem(
                userType = MedicalConditionType.DONT_HAVE_ANY_THESR,
                titleId = getString(R.string.have_none),
                selected = true
            ),
            MedicalHistoryItem(
                userType = MedicalConditionType.UNDER_18_YEARS_OLD,
                titleId = getString(R.string.age_x_and_below, "18"),
                selected = false
            ),
            MedicalHistoryItem(
                userType = MedicalConditionType.PREGNANT_OR_BREASTFEEDING,
                titleId = getString(R.string.pregnant_or_breastfeeding),
                selected = false
            ),
            MedicalHistoryItem(
                userType = MedicalConditionType.DIABETES,
                titleId = getString(R.string.diabetes),
                selected = false
            ),
            MedicalHistoryItem(
                userType = MedicalConditionType.CARDIOVASCULAR_DISEASES,
                titleId = getString(R.string.cardiovascular_diseases),
                selected = false
            ),
            MedicalHistoryItem(
                userType = MedicalConditionType.UNDERWEIGHT,
                titleId = getString(R.string.bmi_underweight),
                selected = false
            ),
            MedicalHistoryItem(
                userType = MedicalConditionType.HAVE_EATING_DISORDERS,
                titleId = getString(R.string.have_eating_disorders),
                selected = false
            ),
            MedicalHistoryItem(
                userType = MedicalConditionType.STRESS_ANXIETY_DEPRESSIOM,
                titleId = getString(R.string.stress_anxiety_depression),
                selected = false
            )
        )
        // If stored JSON parses, each item's tick is replaced by whether its enum name is a key.
        // This also clears the default "have none" tick unless it was saved. A parse error leaves
        // the defaults untouched.
        val savedInfo = GoalStore.getInstance(this).loadMedicalHistory(this)
        if (!TextUtils.isEmpty(savedInfo)) {
            try {
                val jsonObject = JSONObject(savedInfo)
                initialMedicalConditions.forEach { condition ->
                    condition.selected = jsonObject.has(condition.userType.name)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        recyclerView.apply {
            layoutManager = LinearLayoutManager(baseContext, LinearLayoutManager.VERTICAL, false)
            adapter = GuideActivityActivityAdapter(
                initialMedicalConditions,
                themeType,
                0,
                updateNextButtonState
            )
            // The last item gets a dp_140 bottom gap, the first gets a dp_24 top gap, and the
            // others get a dp_12 bottom gap. A single-item list takes the last-item branch and so
            // gets no top gap.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val viewLayoutPosition = parent.getChildLayoutPosition(view)
                    val parentAdapter = parent.adapter
                    if (parentAdapter != null && viewLayoutPosition >= parentAdapter.itemCount - 1) {
                        outRect.bottom = (resources.getDimension(
                            R.dimen.dp_140
                        )).toInt()
                    } else {
                        if (viewLayoutPosition == 0) {
                            outRect.top = (resources.getDimension(
                                R.dimen.dp_24
                            )).toInt()
                        }
                        outRect.bottom = (resources.getDimension(
                            R.dimen.dp_12
                        )).toInt()
                    }
                }
            })
        }
        // Sets the button from the restored ticks, since the callback has not run yet at this
        // point.
        updateNextButtonState(initialMedicalConditions)
        findViewById<View>(R.id.iv_close)!!.setOnClickListener {
            logFlowEvent(this, "back_health_concerns")
            // Removes itself from the manager's list before finishing, and onDestroy then
            // unregisters it again.
            ActivityLifecycleHelper.ActivityStackManager.getInstance().activities.remove(this)
            finish()
        }
        findViewById<View>(R.id.tv_skip)!!.setOnClickListener {
            logFlowEvent(this, "skip_health_concerns")
            // Skip forces the move on even when nothing is ticked.
            navigateAfterSelection(this, true)
        }
        // This is the same view as nextBTTV, so its tag decides whether the click goes anywhere.
        findViewById<View>(R.id.tv_bt_next)!!.setOnClickListener {
            logFlowEvent(this, "next_health_concerns")
            navigateAfterSelection(this, false)
        }
    }
}
