/*
 * Builds a flat nutrition analysis list from NutritionAnalyzer.analyze for the user's loaded
 * profile. Rows come in order: a header, one row per target, a second header, then one row per
 * level entry. The fifth AnalysisItem argument is 0 for headers, 1 for target rows and 2 for level
 * rows. Headers pass 3 in the fourth position, while data rows pass the entry's level there. Once
 * analysis returns, the adapter's list is replaced in full and redrawn.
 */
package priritix.zero.fastingtracker.weightloss.page.galnevel

import adapter.AnalysisItem
import app.galnevel.NutritionAnalysisAdapter

import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import base.BaseActivity

import priritix.zero.fastingtracker.weightloss.R

import app.ui2.setClickHandler as setOnClick

import kotlinx.coroutines.launch

import nutrition.NutritionAnalyzer

import profile.UserProfile

class GalneVelNutritionalAnalysisActivity : BaseActivity() {

    /**
     * Loaded once on first access, then reused both for analyze and for each target row's
     * goalType.
     */
    private val userProfile by lazy {
        UserProfile.load(this)
    }

    private val ivClose by lazy {
        findViewById<View>(R.id.iv_close)
    }

    private val rvAnalysis by lazy {
        findViewById<RecyclerView>(R.id.rv_analysis)
    }

    private val adapter by lazy {
        // themeType comes from BaseActivity.
        NutritionAnalysisAdapter(themeType)
    }

    override fun getLayoutId() = 2131427399

    override fun initData() {

        rvAnalysis.adapter = adapter

        adapter.bs = object : NutritionItemListener {}


        lifecycleScope.launch {
            val result = NutritionAnalyzer.analyze(
                this@GalneVelNutritionalAnalysisActivity,
                userProfile
            )

            val allData = mutableListOf<AnalysisItem>()

            allData.add(
                AnalysisItem(
                    getString(2131822058),
                    "",
                    "",
                    3,
                    0,
                    0
                )
            )
            result.targets.forEach {
                // A level of -1 picks one state string; any other level picks the other.
                val state = if (it.level == -1) {
                    getString(2131821636)
                } else {
                    getString(2131821637)
                }

                val max: String
                val value: String

                // A RANGE goal at level 0 shows two fixed strings instead of the goal name and a
                // formatted value; every other target uses the goal's name and formatValue.
                if (it.goal == NutritionAnalyzer.NutrientGoal.RANGE && it.level == 0) {
                    max = getString(2131821814)
                    value = getString(2131821557)
                } else {
                    max = getString(it.goal.nameRes)
                    value = NutritionAnalyzer.formatValue(this@GalneVelNutritionalAnalysisActivity, it)
                }
                allData.add(
                    AnalysisItem(
                        max,
                        value,
                        state,
                        it.level,
                        1,
                        it.nutrient.id,
                        it.goal,
                        userProfile.goalType
                    )
                )
            }

            allData.add(
                AnalysisItem(
                    getString(2131822410),
                    "",
                    "",
                    3,
                    0,
                    0
                )
            )
            result.levels.forEach {
                // LEVELED entries choose their label by level: at 0 the normal name with a fixed
                // value string, at -1 the low name, and at any other level the high name. Both
                // non-zero levels use the formatted value. Other nutrients always show name,
                // formatted value and goal name.
                if (it.nutrient == NutritionAnalyzer.Nutrient.LEVELED) {
                    val max = if (it.level == 0) {
                        getString(it.nutrient.nameRes)
                    } else if (it.level == -1) {
                        getString(it.nutrient.lowNameRes)
                    } else {
                        getString(it.nutrient.highNameRes)
                    }
                    val min = if (it.level == 0) {
                        getString(2131821557)
                    } else if (it.level == -1) {
                        NutritionAnalyzer.formatValue(this@GalneVelNutritionalAnalysisActivity, it)
                    } else {
                        NutritionAnalyzer.formatValue(this@GalneVelNutritionalAnalysisActivity, it)
                    }

                    val state = getString(it.goal.nameRes)
                    allData.add(
                        AnalysisItem(
                            max,
                            min,
                            state,
                            it.level,
                            2,
                            it.nutrient.id
                        )
                    )
                } else {
                    allData.add(
                        AnalysisItem(
                            getString(it.nutrient.nameRes),
                            NutritionAnalyzer.formatValue(this@GalneVelNutritionalAnalysisActivity, it),
                            getString(it.goal.nameRes),
                            it.level,
                            2,
                            it.nutrient.id
                        )
                    )

                }
            }
            // The list is rebuilt from scratch each time, so it is cleared before adding and then
            // fully redrawn.
            adapter.list.apply {
                clear()
                addAll(allData)
            }
            adapter.notifyDataSetChanged()
        }


    }

    override fun initListeners() {

        // Uses statusBarColor from BaseActivity before the page background is set.
        setStatusBarColor(statusBarColor)
        setPageBackground(2131234105)

        ivClose.setOnClick {
            finish()
        }
    }

    /** What a tap on a goal row of the analysis list reports to. */
    interface NutritionItemListener {
        /**
         * The empty default body lets an object expression with no overrides satisfy the
         * interface, as in initData, where taps then do nothing.
         */
        fun onItemClick(position: Int, item: AnalysisItem) {}
    }

}
