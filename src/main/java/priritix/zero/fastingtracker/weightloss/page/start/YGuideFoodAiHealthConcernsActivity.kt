/*
 * Shows a checkable list of eight health concerns during onboarding, restores earlier picks, and
 * on leaving either keeps them in memory or saves them before moving on. The sourceType extra
 * picks the flow. With 1 it adds guide logging and leads to the eating-habit page. With 4 it reads
 * and writes the food AI profile and leads to the activity-level page. Checks pass through the
 * companion selectedItems set, which outlives each instance: onSaveInstanceState and the top-bar
 * next action fill it, initData reads it before falling back to the repository, and saveSelection
 * and goBack reset it.
 */
package priritix.zero.fastingtracker.weightloss.page.start

import analytics.GuideEventLogger
import analytics.GuideStepLogger
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import priritix.zero.fastingtracker.weightloss.views.YGuideBottomButtonNew
import priritix.zero.fastingtracker.weightloss.views.YGuideTopView
import codec.StringCodec
import foodai.FoodAiStepRecorder
import guide.CheckableListAdapter as GuideOptionAdapter
import guide.GuideOptionItem
import priritix.zero.fastingtracker.weightloss.data.enumerate.HealthConcernType as HealthConcern
import priritix.zero.fastingtracker.weightloss.data.repository.UserDataRepository as UserPrefs
import steps.StepRecorder
import java.util.HashSet
import java.util.LinkedHashSet

class YGuideFoodAiHealthConcernsActivity : BaseActivity() {

    /**
     * Read once on first use; a missing extra counts as 1. Only 1 and 4 change logging, progress
     * and navigation below.
     */
    private val sourceType by lazy {
        intent.getIntExtra(EXTRA_KEY, 1)
    }
    private val showBackButton by lazy {
        intent.getBooleanExtra(StringCodec.decode("", ""), true)
    }

    private val topView by lazy { findViewById<YGuideTopView>(2131230800) }
    private val bottomButton by lazy { findViewById<YGuideBottomButtonNew>(2131230755) }
    private val adapter = GuideOptionAdapter()
    private val recyclerView by lazy { findViewById<RecyclerView>(2131230946) }

    override fun getLayoutId(): Int = 2131427461

    override fun initData() {
        setPageBackground(2131231797)

        if (sourceType == 1) {
            GuideEventLogger.logShow(this)
            GuideStepLogger.logShow(this)
        }
        topView.setTitle(getString(2131821701))

        recyclerView.adapter = adapter
        adapter.itemSpacing = resources.getDimension(2131100308).toInt()
        // The order added here is the display order and, through getSelectedItems, the order of
        // the saved set.
        val list = mutableListOf<GuideOptionItem>()

        list.add(GuideOptionItem(2131820729, 2131168103))

        list.add(GuideOptionItem(2131821705, 2131168107))
        list.add(GuideOptionItem(2131821796, 2131168108))
        list.add(GuideOptionItem(2131820794, 2131168104))
        list.add(GuideOptionItem(2131821806, 2131168109))
        list.add(GuideOptionItem(2131820731, 2131168106))
        list.add(GuideOptionItem(2131821123, 2131168105))
        list.add(GuideOptionItem(2131822294, 2131168076))

        // Replaces the adapter's items in place and redraws, so the restore below acts on this
        // fresh list.
        adapter.items.clear()
        adapter.items.addAll(list)
        adapter.notifyDataSetChanged()

        // Choices kept in memory win over the saved ones
        if (selectedItems.isNotEmpty()) {
            filterItems(selectedItems)
        } else {
            // Without in-memory picks, source 4 restores from the food AI profile and every other
            // source from the general saved concerns.
            filterItems(
                if (sourceType == 4) {
                    UserPrefs.getInstance(this).getFoodAiProfile().healthConcerns
                } else UserPrefs.getInstance(this).getHealthConcerns()
            )
        }
    }

    /**
     * Passes each adapter item whose value equals some concern's value to toggleItem once, in list
     * order; a concern with no matching row is ignored, and an empty set returns early, leaving
     * every item as it is.
     */
    private fun filterItems(list: HashSet<HealthConcern>) {
        if (list.isEmpty()) {
            return
        }
        val tempFilter =
            adapter.items.filter { adapterData ->
                list.any { it.value == adapterData.value }
            }

        tempFilter.forEach {
            adapter.toggleItem(it)
        }
    }

    override fun initView() {

        topView.listener = object : YGuideTopView.OnActionListener {
            override fun onNext() {
                saveSelection(true)
            }

            override fun onBack() {
                goBack()
            }
        }
        // Progress is set only for sources 1 and 4; any other source keeps the top view's default.
        when (sourceType) {
            1 -> {
                topView.setProgress(2, 5, showBackButton)
            }

            4 -> {
                topView.setProgress(5, 2, showBackButton)
            }
        }
        bottomButton.setClickListener {
            saveSelection(false)
        }
    }


    /**
     * Records step completion first, then reads the checks and resets the shared set. With isNext
     * true the picks are only refilled into memory for the next visit; with false they are saved
     * to the profile (source 4) or the repository, and a summary is logged. Either way the page
     * then opens the following step for source 1 or 4 and finishes; other sources just finish.
     */
    private fun saveSelection(isNext: Boolean = true) {
        StepRecorder.onStepCompleted(this)
        FoodAiStepRecorder.onStepCompleted(this)
        val ss = getSelectedItems()
        selectedItems.clear()
        if (isNext) {
            selectedItems.addAll(ss)
            if (sourceType == 1) {
                GuideEventLogger.logNext(this)
                GuideStepLogger.logNext(this)
            }
        } else {
            if (sourceType == 4) {
                UserPrefs.getInstance(this).getFoodAiProfile().healthConcerns = ss
            } else {
                if (sourceType == 1) {
                    GuideEventLogger.logContinue(this)
                    GuideStepLogger.logContinue(this)
                }
                UserPrefs.getInstance(this).saveHealthConcerns(this, ss)
            }
            // The summary gets one appended piece per chosen concern, in set order.
            val sb = StringBuilder()

            ss.forEach {
                when (it) {
                    HealthConcern.PCOS -> {
                        sb.append(StringCodec.decode("", ""))
                    }

                    HealthConcern.HIGH_BLOOD_PRESSURE -> {
                        sb.append(StringCodec.decode("", ""))
                    }

                    HealthConcern.HIGH_BLOOD_SUGAR -> {
                        sb.append(StringCodec.decode("", ""))
                    }

                    HealthConcern.THYROID -> {
                        sb.append(StringCodec.decode("", ""))
                    }

                    HealthConcern.FATTY_LIVER -> {
                        sb.append(StringCodec.decode("", ""))
                    }

                    HealthConcern.HIGH_NRIC_ACID -> {
                        sb.append(StringCodec.decode("", ""))
                    }

                    HealthConcern.MIGRAINES -> {
                        sb.append(StringCodec.decode("", ""))
                    }

                    HealthConcern.NOT_SURE -> {
                        sb.append(StringCodec.decode("", ""))
                    }
                }
            }
            var sbStr = sb.toString()
            // Drops at most one trailing comma, so "a,b," becomes "a,b"; an empty result skips the
            // value event.
            if (sbStr.isNotEmpty() && sbStr.last() == ',') {
                sbStr = sbStr.dropLast(1)
            }
            if (sbStr.isNotEmpty()) {
                GuideEventLogger.logValue(
                    this, StringCodec.decode("", ""), sbStr
                )
            }
        }
        if (sourceType == 1) {
            goNextEatingHabit()
        } else if (sourceType == 4) {
            YGuideActivityLevelBActivity.start(sourceType, this, false)
        }
        finish()
    }

    /**
     * Maps each checked item to the enum constant with the same value; unmatched items are
     * dropped, and the linked set keeps adapter order and collapses duplicates.
     */
    private fun getSelectedItems(): LinkedHashSet<HealthConcern> {
        val ss = linkedSetOf<HealthConcern>()
        adapter.getCheckedItems().forEach { item ->
            HealthConcern.values().find {
                it.value == item.value
            }?.let {
                ss.add(it)
            }
        }
        return ss
    }

    /** Goes on from the page ([skip]: the user skipped it, so no concern is kept). */
    fun nextPage(skip: Boolean) = saveSelection(skip)

    private fun goNextEatingHabit() {
        YGuideStartEatingHabitActivity.start(this, false)
    }

    override fun onBackPressed() {
        goBack()
    }

    /**
     * Clearing the shared set first makes the next visit restore from saved data, not from this
     * visit's unsaved checks.
     */
    private fun goBack() {
        selectedItems.clear()
        if (sourceType == 1) {
            GuideEventLogger.logBack(this)
            GuideStepLogger.logBack(this)
            YGuideHungryTimeActivity.start(this, true)
        } else if (sourceType == 4) {
            YGuideGoalActivity.start(sourceType, this, true)
        }
        finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Copies the current checks into the shared set, so the recreated page's initData restores
     * them ahead of saved values.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        selectedItems.clear()
        selectedItems.addAll(getSelectedItems())
    }

    companion object {
        val EXTRA_KEY = StringCodec.decode("", "")

        // Survives page recreation and going back and forth in the guide
        val selectedItems = HashSet<HealthConcern>()


        /**
         * Starts the page from the given activity without finishing it.
         */
        fun start(type: Int, from: BaseActivity, showBackButton: Boolean) {
            val intent = Intent(from, YGuideFoodAiHealthConcernsActivity::class.java)
            intent.putExtra(StringCodec.decode("", ""), type)
            intent.putExtra(StringCodec.decode("", ""), showBackButton)
            from.startActivity(intent)
        }
    }
}
