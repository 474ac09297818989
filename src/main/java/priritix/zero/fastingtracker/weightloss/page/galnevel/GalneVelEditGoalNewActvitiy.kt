/*
 * Shows the user's nutrition goal summary and sends taps on the calorie, carbs, protein and fat
 * areas to GalneVelAdjustGoalActvitiy, with non-premium users routed to the premium screen
 * instead. initData reads the start time from the intent, then loads goals off the main thread and
 * fills a wrapping flexbox list with up to four matched nutrients. onResume runs on every return
 * and re-applies the dietary-restriction and premium visibility. It also reloads goals and reopens
 * the adjust screen for a tap that was deferred to the premium screen. selectedIndex carries that
 * deferred tap between openAdjustGoal, onResume and saved instance state.
 */
package priritix.zero.fastingtracker.weightloss.page.galnevel

import adapter.NutritionGoalAdapter

import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import base.BaseActivity

import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.iap.PremiumYFoodAiActivity

import codec.StringCodec

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

import app.ui2.hide
import app.ui2.setClickHandler as setOnClick
import app.ui2.show

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import model.GoalNutrientItem

import nutrition.NutritionAnalyzer

import priritix.zero.fastingtracker.weightloss.data.repository.UserDataRepository as UserPrefs

import app.premium.ui.CloudRecipeTab as PremiumSource

class GalneVelEditGoalNewActvitiy : BaseActivity() {
    /**
     * Defaults to the creation time, is replaced in initData by the intent extra when one is
     * present, and is forwarded unchanged to the adjust screen.
     */
    var startTime = System.currentTimeMillis()
    private val ivClose by lazy { findViewById<View>(R.id.iv_close) }
    private val tvCalorieTitle by lazy { findViewById<TextView>(R.id.tv_calorie_title) }
    private val shapeCalorieValue by lazy { findViewById<TextView>(R.id.shape_calorie_value) }
    private val tvCarbsTitle by lazy { findViewById<TextView>(R.id.tv_carbs_title) }
    private val tvCarbsValue by lazy { findViewById<TextView>(R.id.tv_carbs_value) }
    private val tvProteinValue by lazy { findViewById<TextView>(R.id.tv_protein_value) }
    private val rvNutrition by lazy { findViewById<RecyclerView>(R.id.rv_nutrition) }
    private val tvGoalValue by lazy { findViewById<TextView>(R.id.tv_goal_value) }
    private val tvEdit by lazy { findViewById<TextView>(R.id.tv_edit) }
    private val groupCarProteinFat by lazy { findViewById<Group>(R.id.group_car_protein_fat) }
    private val grouPay by lazy { findViewById<Group>(R.id.grou_pay) }
    private val tvNutritionTitle by lazy { findViewById<View>(R.id.tv_nutrition_title) }
    private val tvNutritionContent by lazy { findViewById<TextView>(R.id.tv_nutrition_content) }
    private val viewClickCarbs by lazy { findViewById<View>(R.id.view_click_carbs) }
    private val viewClickProtein by lazy { findViewById<View>(R.id.view_click_protein) }
    private val viewClickFat by lazy { findViewById<View>(R.id.view_click_fat) }

    //防止解锁上一页失效刷新， -1表示没有任何操作
    var selectedIndex: Int = -1

    override fun getLayoutId(): Int {
        return 2131427358
    }

    override fun initData() {
        startTime =
            intent.getLongExtra(EXTRA_START_TIME_KEY, System.currentTimeMillis())

        (rvNutrition.layoutManager as? FlexboxLayoutManager)?.apply {
            // The safe cast skips this block when the list's layout manager is not a
            // FlexboxLayoutManager; ROW with WRAP lets items flow onto further lines instead of
            // scrolling sideways.
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            alignItems = AlignItems.FLEX_START
        }

        lifecycleScope.launch {
            val data = withContext(Dispatchers.IO) {

                val data = mutableListOf<GoalNutrientItem>()

                // Only the first element of the returned pair is used. Each goal is kept only if
                // its nutrient equals one of the Nutrient entries, so goals with no matching entry
                // are dropped silently.
                NutritionAnalyzer.loadGoals(
                    this@GalneVelEditGoalNewActvitiy,
                    false
                )
                    .first.forEach { item ->
                        NutritionAnalyzer.Nutrient.entries.find { element ->
                            item.nutrient == element
                        }?.let { element ->
                            data.add(GoalNutrientItem(item.nameRes, element.nameRes, element.id))
                        }
                    }

                // Caps the list at four, so six matched goals show only the first four in load
                // order.
                data.take(4)
            }

            // A new adapter is filled before being attached, so the list never shows a partly
            // filled adapter.
            NutritionGoalAdapter().apply {
                items.clear()
                items.addAll(data)
                notifyDataSetChanged()
            }.also {
                rvNutrition.adapter = it
            }
        }
    }

    override fun initListeners() {
        setPageBackground(2131232500)
        ivClose.setOnClick {
            finish()
        }
        tvEdit.setOnClick {
            // Index 0 is passed for the calorie views, 1 for carbs, 2 for protein and 3 for fat;
            // the index reaches the adjust screen as an intent extra.
            openAdjustGoal(0, premiumAsk = true)
        }
        tvGoalValue.setOnClick {
            openAdjustGoal(0, premiumAsk = true)
        }
        shapeCalorieValue.setOnClick {
            openAdjustGoal(0, premiumAsk = true)
        }
        viewClickCarbs.setOnClick {
            openAdjustGoal(1, premiumAsk = true)
        }
        viewClickProtein.setOnClick {
            openAdjustGoal(2, premiumAsk = true)
        }
        viewClickFat.setOnClick {
            openAdjustGoal(3, premiumAsk = true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores a deferred tap after the activity is recreated; -1 is used when the key is
        // absent.
        if (savedInstanceState != null) {
            selectedIndex = savedInstanceState.getInt(StringCodec.decode("", ""), -1)
        }
    }

    override fun onResume() {
        super.onResume()
        // The list and its title appear only when the user has a dietary restriction; the content
        // text switches between two strings to match.
        if (!UserPrefs.getInstance(this).hasNoDietaryRestriction()) {
            rvNutrition.show()
            tvNutritionTitle.show()
            tvNutritionContent.text = getString(2131821236)
        } else {
            rvNutrition.hide()
            tvNutritionTitle.hide()
            tvNutritionContent.text = getString(2131821085)
        }


        if (UserPrefs.getInstance(this).isPremium(this)) {
            groupCarProteinFat.show()
            grouPay.hide()
        } else {
            groupCarProteinFat.hide()
            grouPay.show()
        }
        // Reloads goals with the true flag on the IO dispatcher and discards the result. This
        // launch runs on its own, so the code below does not wait for it.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                NutritionAnalyzer.loadGoals(
                    this@GalneVelEditGoalNewActvitiy,
                    true
                )
            }
        }
        // Example: a non-premium user taps carbs, so selectedIndex becomes 1 and the premium
        // screen opens. Back here after buying, the user opens adjust for index 1, and
        // openAdjustGoal resets the index to -1. If the user is still not premium, the index stays
        // and nothing opens.
        if (selectedIndex != -1) {
            if (UserPrefs.getInstance(this).isPremium(this)) {
                openAdjustGoal(selectedIndex, premiumAsk = true)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putInt(StringCodec.decode("", ""), selectedIndex)
    }

    fun openAdjustGoal(index: Int, premiumAsk: Boolean) {
        // The premium gate applies only when premiumAsk is true; every caller in this class passes
        // true.
        if (!UserPrefs.getInstance(this).isPremium(this) && premiumAsk) {
            selectedIndex = index
            PremiumYFoodAiActivity.start(
                this,
                PremiumSource.AI_FOOD_GOAL
            )
            return
        } else {
            // Cleared before starting the adjust screen so the next onResume does not open it a
            // second time.
            selectedIndex = -1
            startActivity(
                Intent(
                    this,
                    GalneVelAdjustGoalActvitiy::class.java
                ).apply {
                    putExtra(StringCodec.decode("", ""), startTime)
                    putExtra(StringCodec.decode("", ""), index)
                }
            )
        }
    }

    companion object {
        /**
         * initData reads the start time from the intent under this key.
         */
        val EXTRA_START_TIME_KEY = StringCodec.decode("", "")
    }

}
