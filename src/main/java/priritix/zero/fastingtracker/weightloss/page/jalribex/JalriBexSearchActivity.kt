/*
 * Runs a food search screen with two source tabs (recent and favorites), a search panel that loads
 * results page by page, and a bottom bar that counts the foods added during this visit. Each add
 * goes through addFood or addRecentFood. These write the log in a coroutine, then prepareAddIntent
 * records the log's timestamp in addedLogIds and flies an image to the counter. onNoFoodFound sets
 * the search panel's layout from the query text and focus, and restoreFocusState reopens it from
 * searchFocusState or savedTab. On exit, onBackExit hands the newest added id to VelmeVioFragment,
 * reports each add and finishes. The screen state is saved in onSaveInstanceState and read back in
 * onCreate before the base class's onCreate runs.
 */
package priritix.zero.fastingtracker.weightloss.page.jalribex

import android.annotation.SuppressLint
import android.content.IntentFilter
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.db.PresetFoodDatabase
import app.model.Item as JalriBexModel
import app.model.DiaryEntry as FoodLogModel
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelRecentActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment
import priritix.zero.fastingtracker.weightloss.utils.NetChangeService
import priritix.zero.fastingtracker.weightloss.utils.`NetChangeService$register$1`
import priritix.zero.fastingtracker.weightloss.views.FoodSearchEditText
import priritix.zero.fastingtracker.weightloss.views.ShapeTextView
import priritix.zero.fastingtracker.weightloss.views.SlideRecyclerView
import codec.StringCodec
import dialog.SelectedFoodDialog
import event.FoodLogEvent
import app.util2.FontManager
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import manager.FeatureManager
import manager.FoodLogManager
import manager.FoodRecordRepository
import manager.PresetFoodManager
import manager.SearchStatsManager
import manager.SettingsManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import search.FavoriteFoodAdapter
import search.FoodSearchHelper
import search.RecentFoodAdapter
import search.SearchEngine
import search.SearchFoodAdapter
import app.model.ThemeType
import ui.BannerHelper
import ui.onSingleClick
import ui.postToUi
import app.analytics.EventLogger
import util.FoodAddReporter
import app.analytics.Logger
import util.PrefsManager
import java.util.Calendar

class JalriBexSearchActivity : BaseActivity() {

    /**
     * Each view is looked up by id on first access and then cached, so the lookup resolves against
     * the content view set at that moment.
     */
    val etSearch: FoodSearchEditText by lazy { findViewById<FoodSearchEditText>(R.id.et_search) }
    private val searchBorder: ShapeTextView by lazy { findViewById<ShapeTextView>(R.id.search_bg) }
    private val emptyTitle: AppCompatTextView by lazy { findViewById<AppCompatTextView>(R.id.tv_empty_title) }
    val ivSearchEnd: AppCompatImageView by lazy { findViewById<AppCompatImageView>(R.id.iv_search_end) }
    private val ivClose: View by lazy { findViewById<View>(R.id.iv_close) }
    private val emptyLayout: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.cl_empty) }
    val searchContainer: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.search_cl) }
    private val emptyDivider: View by lazy { findViewById<View>(R.id.view_empty_divider) }
    private val emptyHint: AppCompatTextView by lazy { findViewById<AppCompatTextView>(R.id.tv_no_data_title) }
    private val emptySubtitle: AppCompatTextView by lazy { findViewById<AppCompatTextView>(R.id.tv_no_data_desc) }
    val recentTab: ShapeTextView by lazy { findViewById<ShapeTextView>(R.id.recent_tv) }
    val favoritesTab: ShapeTextView by lazy { findViewById<ShapeTextView>(R.id.favorites_tv) }
    val searchResultList: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv_search) }
    val slideList: SlideRecyclerView by lazy { findViewById<SlideRecyclerView>(R.id.rv_favorites) }
    val recentList: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv_recent) }
    private val ivSearch: ImageView by lazy { findViewById<ImageView>(R.id.iv_search) }
    val flyContainer: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.cl_count) }
    val countTextShadow: TextView by lazy { findViewById<TextView>(R.id.tv_count_shadow) }
    val countText: TextView by lazy { findViewById<TextView>(R.id.tv_count) }
    val flyImage: ImageView by lazy { findViewById<ImageView>(R.id.iv_fly) }
    private val bottomBar: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.cl_bottom) }
    private val addBg: View by lazy { findViewById<View>(R.id.add_bg) }
    private val doneView: View by lazy { findViewById<View>(R.id.done_tv) }
    private val anchorView: View by lazy { findViewById<View>(R.id.cl_tab) }
    /**
     * Holds the query, page number and end flag of the running search, and hands each page to the
     * resultListener set in initData.
     */
    val viewModel: FoodSearchHelper by lazy { FoodSearchHelper() }

    /** The found foods' list, under the name that `app/jalribex/RunnableTask` kind 0 reads. */
    val adapter: SearchFoodAdapter get() = searchAdapter

    /** The search state that loads the next page of found foods (`app/jalribex/RunnableTask` kind 0). */
    fun selectionPanel(): FoodSearchHelper = viewModel

    // Source tab: true=recent, false=favorite
    var isRecentTab = true
    var isLoading = false
    /** Whether the result list is being dragged (app/jalribex/FoodSearchLoadMoreListener keeps it). */
    var isScrolling = false
    /**
     * Timestamps of the logs added during this visit, in order of adding. Its size drives the
     * counter and whether the bottom bar shows, and its last element goes to
     * VelmeVioFragment.lastAddedLogId on exit. A deletion result removes an entry by value.
     */
    val addedLogIds = ArrayList<Long>()
    /**
     * Starts at -1 so the first tap is always far more than 1.5 s from it and passes the
     * repeat-tap check in addFood and addRecentFood.
     */
    var lastClickMillis = -1L
    /** A found food's details were opened by a row's tap (JalriBexItemClickCoroutine), and the food tapped. */
    @JvmField
    var detailsOpened = false
    @JvmField
    var lastClickedItem: JalriBexModel? = null

    /**
     * Read once from the launching intent; initView compares it to decide whether the search field
     * takes focus on open.
     */
    private val sourceType: String? by lazy { intent.getStringExtra(StringCodec.decode("", "")) }
    /**
     * Null when the extra is absent, which keeps an unset meal apart from 0. addFood applies it
     * only to adds from the search list, addRecentFood uses it to override a log's status code,
     * and onBackExit reports it.
     */
    val mealType: Int? by lazy {
        if (intent.hasExtra(StringCodec.decode("", ""))) intent.getIntExtra(StringCodec.decode("", ""), 0) else null
    }
    /**
     * Null when the extra is absent; only passed on to FoodAddReporter in onBackExit.
     */
    val goalValue: Int? by lazy {
        if (intent.hasExtra(StringCodec.decode("", ""))) intent.getIntExtra(StringCodec.decode("", ""), 0) else null
    }

    /**
     * The food whose details were opened. When a request 1024 result comes back with code 1025 and
     * the first add-type key, this food is added. It is cleared after every 1024 result and kept
     * across recreation.
     */
    var pendingFood: JalriBexModel? = null
    /**
     * While set, a deletion result updates this dialog's logIds instead of addedLogIds. onResume
     * refreshes it and onDestroy dismisses it.
     */
    var foodDialog: SelectedFoodDialog? = null
    /**
     * Set once a non-empty query has been shown. From then on, onBackExit writes its preferences
     * and logs its event even when nothing was added.
     */
    var searchActive = false
    var savedTab = -1 // 0 = recent tab, 1 = favorites tab
    var searchFocusState = -1 // -1: search panel not open
    var clearFocusOnPause = false // clears the search field's focus on the next pause
    var skipLogSync = false // when set, the next exit leaves VelmeVioFragment.lastAddedLogId unchanged once

    val recentAdapter = RecentFoodAdapter().apply {
        itemClickListener = object : RecentFoodAdapter.OnItemClickListener {}
        addClickListener = object : RecentFoodAdapter.OnAddClickListener {}
    }
    val favoritesAdapter = FavoriteFoodAdapter().apply {
        itemClickListener = object : FavoriteFoodAdapter.OnItemClickListener {}
        addClickListener = object : FavoriteFoodAdapter.OnAddClickListener {}
        deleteClickListener = object : FavoriteFoodAdapter.OnDeleteClickListener {}
    }
    val searchAdapter = SearchFoodAdapter().apply {
        // The row tap runs JalriBexItemClickCoroutine in lifecycleScope, so the work is cancelled
        // when the activity is destroyed.
        itemClickListener = object : SearchFoodAdapter.OnItemClickListener { override fun onItemClick(item: JalriBexModel) { lifecycleScope.launch(block = JalriBexItemClickCoroutine(this@JalriBexSearchActivity, item, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) } }
        addClickListener = object : SearchFoodAdapter.OnAddClickListener {}
    }
    private val bannerHelper: BannerHelper by lazy { BannerHelper(this) }
    /**
     * Only the first onStart passes useAnim=true to setTabStyle. Later starts restyle the tabs,
     * but on the recent tab they no longer switch which list is visible.
     */
    var isFirstStart = true

    companion object {
        @JvmField
        val KEY_ADD_TYPE = StringCodec.decode("", "")
        @JvmField
        val KEY_FOOD = StringCodec.decode("", "")
        @JvmField
        val KEY_FOOD_LOG = StringCodec.decode("", "")

        /**
         * Records logId, updates the bottom bar, then either animates a flight from view to the
         * counter or, with no view, sets the count text directly. The count is animated only when
         * the flight ends.
         */
        private fun prepareAddIntent(activity: JalriBexSearchActivity, view: View?, logId: Long) {
            val list = activity.addedLogIds
            list.add(logId)
            activity.updateEmptyState()
            if (view != null) {
                try {
                    val loation = IntArray(2)
                    view.getLocationInWindow(loation)

                    val barLoaction = IntArray(2)
                    activity.flyContainer.getLocationInWindow(barLoaction)

                    val decorLoaction = IntArray(2)
                    val parent = activity.flyImage.parent
                    if (parent is View) {
                        parent.getLocationInWindow(decorLoaction)
                    }

                    // translationX/Y on flyImage are measured from its parent, so both the source
                    // and the counter positions are made relative to that parent's window
                    // position.
                    val start_x = loation[0] - decorLoaction[0]
                    val start_y = loation[1] - decorLoaction[1]
                    val end_x = barLoaction[0] - decorLoaction[0]
                    val end_y = barLoaction[1] - decorLoaction[1]
                    // Centres flyImage on the tapped view. Example: the view at x=100 with width
                    // 80, flyImage width 40 and the parent at 0 gives fromX = 100 + (80-40)/2 =
                    // 120.
                    val fromX = (start_x + (view.width - activity.flyImage.width) / 2).toFloat()
                    val fromY = (start_y + (view.height - activity.flyImage.height) / 2).toFloat()
                    val toX = (end_x + (activity.flyContainer.width - activity.flyImage.width) / 2).toFloat()
                    val toY = (end_y + (activity.flyContainer.height - activity.flyImage.height) / 2).toFloat()

                    activity.flyImage.apply {
                        translationX = fromX
                        translationY = fromY
                        alpha = 0f
                        // The image starts almost invisible and tiny at the source. It pops in
                        // with an overshoot over 400 ms, then moves to the counter over another
                        // 400 ms.
                        scaleX = 0.01f
                        scaleY = 0.01f
                        visibility = View.VISIBLE
                        // Cancels an earlier flight that is still running. A cancelled animation
                        // does not run its end action, so only the newest flight updates the
                        // counter.
                        animate().cancel()
                        animate()
                            .alpha(1f)
                            .scaleX(1f)
                            .scaleY(1f)
                            .setDuration(400L)
                            .setInterpolator(OvershootInterpolator())
                            .withEndAction {
                                animate()
                                    .translationX(toX)
                                    .translationY(toY)
                                    .setDuration(400L)
                                    .withEndAction {
                                        visibility = View.GONE
                                        // The size is read when the flight lands, so several quick
                                        // adds end on the latest total rather than the total at
                                        // take-off.
                                        activity.animateCount(activity.addedLogIds.size)
                                    }
                                    .start()
                            }
                            .start()
                    }
                } catch (e: Exception) {
                    // The log id is already recorded at this point; a failure only skips the
                    // flight and leaves the count text as it was.
                    e.printStackTrace()
                }
            } else {
                // Used by adds coming from activity results, which pass no view; the counter jumps
                // to the new size without animating.
                activity.updateCountText(list.size)
            }
        }

        /** The day that a food is logged on, under the name that JalriBexLogModelCoroutine reads it. */
        @JvmStatic
        fun getSelectedTime(activity: JalriBexSearchActivity): Long = computeDateMillis(activity)

        // VelmeVioFragment.selectedDate is encoded as yyyyMMdd
        private fun computeDateMillis(activity: JalriBexSearchActivity): Long {
            val c2 = VelmeVioFragment.selectedDate
            val cal = Calendar.getInstance()
            // Splits the yyyyMMdd number. Dividing by 10000 gives the year, (value/100)%100 gives
            // the month, lowered by one because Calendar months start at 0, and value%100 gives
            // the day. The hour, minute and second stay at the current time because only the date
            // fields are set.
            cal.set(
                (c2 / 10000L % 10000L).toInt(),
                (c2 / 100L % 100L).toInt() - 1,
                (c2 % 100L).toInt()
            )
            return cal.timeInMillis
        }

        /**
         * Each extra is put only when given, so the mealType and goalValue lazies read null when
         * their arguments are omitted, and an empty fromType leaves sourceType null.
         */
        fun start(context: FragmentActivity, fromType: String = "", intType: Int? = null, intType2: Int? = null) {
            val intent = Intent(context, JalriBexSearchActivity::class.java)
            if (fromType.isNotEmpty()) {
                intent.putExtra(StringCodec.decode("", ""), fromType)
            }
            if (intType != null) {
                intent.putExtra(StringCodec.decode("", ""), intType)
            }
            if (intType2 != null) {
                intent.putExtra(StringCodec.decode("", ""), intType2)
            }
            context.startActivity(intent)
        }
    }

    /**
     * A count of zero or less shows the divider and the two hint texts, with the wording picked by
     * the current tab; any positive count hides all three.
     */
    private fun updateNoDataView(count: Int) {
        if (count <= 0) {
            emptySubtitle.visibility = View.VISIBLE
            emptyHint.visibility = View.VISIBLE
            emptyDivider.visibility = View.VISIBLE
            if (isRecentTab) {
                emptyHint.text = getString(2131822702)
                emptySubtitle.text = getString(2131822703)
            } else {
                emptyHint.text = getString(2131822289)
                emptySubtitle.text = getString(2131821459)
            }
        } else {
            emptySubtitle.visibility = View.GONE
            emptyHint.visibility = View.GONE
            emptyDivider.visibility = View.GONE
        }
    }

    /**
     * Ignores the call within 1.5 s of the last accepted tap. The meal type is applied only when
     * fromSearch is true, and the current query text goes with the add. The write runs on the IO
     * dispatcher, and the returned log's timestamp is then recorded as the added id.
     */
    fun addFood(targetView: View?, foodItem: JalriBexModel, nutrition: FoodLogModel, tracked: Boolean, fromSearch: Boolean) {
        // ignore repeated taps within 1.5 s
        if (abs(lastClickMillis - System.currentTimeMillis()) < 1500L) return
        lastClickMillis = System.currentTimeMillis()
        val mt = if (fromSearch) mealType else null
        val currentText = etSearch.text?.toString() ?: ""
        lifecycleScope.launch {
            val log = withContext(Dispatchers.IO) {
                viewModel.addFood(
                    this@JalriBexSearchActivity,
                    foodItem,
                    nutrition,
                    computeDateMillis(this@JalriBexSearchActivity),
                    tracked,
                    mt,
                    currentText
                )
            }
            prepareAddIntent(this@JalriBexSearchActivity, targetView, log.timestamp)
            setTabStyle()
        }
    }

    /**
     * Same repeat-tap guard as addFood. The recent log is re-added on the selected day, optionally
     * gets the screen's meal type, and is saved through FoodLogManager before its id is recorded.
     * keepTabs=true skips restyling the tabs.
     */
    fun addRecentFood(targetView: View?, food: FoodLogModel, tracked: Boolean, runAnim: Boolean, keepTabs: Boolean, useMealType: Boolean) {
        // ignore repeated taps within 1.5 s
        if (abs(lastClickMillis - System.currentTimeMillis()) < 1500L) return
        lastClickMillis = System.currentTimeMillis()
        lifecycleScope.launch {
            val log = GalneVelRecentActivity.addRecentLog(
                this@JalriBexSearchActivity,
                food,
                computeDateMillis(this@JalriBexSearchActivity),
                tracked,
                runAnim
            )
            // Overrides the status code only when useMealType is true, a meal type came with the
            // intent and the two differ.
            mealType?.let { mt -> if (log.statusCode != mt && useMealType) log.statusCode = mt }
            FoodLogManager.getInstance(this@JalriBexSearchActivity).saveFoodLog(this@JalriBexSearchActivity, log)
            prepareAddIntent(this@JalriBexSearchActivity, targetView, log.timestamp)
            if (!keepTabs) {
                setTabStyle()
            }
        }
    }

    /**
     * With fromBackKey=true, no adds and the search panel open, the back key only closes the
     * panel. In every other case, preferences and an event are written when something was added or
     * searched, the adds are handed over, and the activity finishes.
     */
    fun onBackExit(fromBackKey: Boolean) {
        val list = addedLogIds
        // Once anything has been added, back finishes the screen straight away, even while the
        // search panel is open.
        if (fromBackKey && list.isEmpty()) {
            if (searchContainer.visibility == View.VISIBLE) {
                etSearch.text?.clear()
                etSearch.clearFocus()
                val searchView: View = etSearch
                try {
                    val inputManager =
                        searchView.context.getSystemService(StringCodec.decode("", "")) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(searchView.windowToken, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                searchContainer.visibility = View.GONE
                // With the text cleared, the focus gone and the panel hidden, onNoFoodFound takes
                // its last branch and shows the empty layout. Its empty query also clears the
                // result list.
                onNoFoodFound(false)
                // Resetting to -1 makes restoreFocusState reapply the saved tab instead of
                // refocusing the search field.
                searchFocusState = -1
                restoreFocusState()
                return
            }
        }
        if (list.isNotEmpty() || searchActive) {
            PrefsManager.getInstance(this).putBoolean(StringCodec.decode("", ""), false)
            SettingsManager.getInstance(this)
            if (!SettingsManager.isFeatureOn(this)) {
                PrefsManager.getInstance(this).putBoolean(StringCodec.decode("", ""), false)
            }
            EventLogger.logEvent(this, StringCodec.decode("", ""))
            // Preference writes are committed before the activity finishes.
            PrefsManager.getInstance(this).commit()
        }
        if (list.isNotEmpty()) {
            PrefsManager.getInstance(this).commit()
            // skipLogSync works once: it blocks the hand-over for this exit and is then reset.
            if (!skipLogSync) {
                // The last element is the most recent add.
                VelmeVioFragment.lastAddedLogId = (list.last() as Number).toLong()
            } else {
                skipLogSync = false
            }
            // Reports once per added log, with the same source page, meal type and goal for each.
            for (logId in list) {
                FoodAddReporter.report(this, VelmeVioFragment.sourcePage, 6, mealType, goalValue)
            }
        }
        finish()
    }

    /**
     * Above 999 the counter shows a fixed text. The container pulses to 1.2x and back over 150 ms
     * each. The new text slides in from one container height below while the shadow, still holding
     * the old text, slides up by that height and fades. Example: height 40 puts countText at +40
     * moving to 0 and the shadow moving to -40. At the end the shadow takes the new text back at
     * rest and countText is hidden, so between animations the shadow is the visible one.
     */
    fun animateCount(count: Int) {
        val text = if (count > 999) StringCodec.decode("", "") else count.toString()
        flyContainer.animate().cancel()
        flyContainer.animate().scaleX(1.2f).scaleY(1.2f).setDuration(150L).withEndAction {
            flyContainer.animate().scaleX(1f).scaleY(1f).setDuration(150L).start()
        }.start()
        countText.text = text
        countText.visibility = View.VISIBLE
        val height = flyContainer.height.toFloat()
        countText.translationY = height
        countText.alpha = 0f
        countTextShadow.animate().cancel()
        countText.animate().cancel()
        countTextShadow.animate().translationY(-height).alpha(0f).setDuration(300L).start()
        countText.animate().translationY(0f).alpha(1f).setDuration(300L).withEndAction {
            countTextShadow.text = text
            countTextShadow.translationY = 0f
            countTextShadow.alpha = 1f
            countText.visibility = View.INVISIBLE
        }.start()
    }

    /**
     * With no adds the search panel runs to the bottom edge. Otherwise it keeps a bottom margin so
     * the bottom bar does not cover it.
     */
    private fun setBottomMargin(isEmpty: Boolean) {
        val params = searchContainer.layoutParams as ConstraintLayout.LayoutParams
        if (isEmpty) {
            params.bottomMargin = 0
        } else {
            params.bottomMargin = resources.getDimension(2131100390).toInt()
        }
        searchContainer.layoutParams = params
    }

    /**
     * Only ACTION_DOWN is examined, and the event always goes on to super, so these checks never
     * consume a touch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val x = ev.rawX.toInt()
            val y = ev.rawY.toInt()
            val rect = Rect()
            // Touches on the search field, its end icon or the result list keep the keyboard; a
            // touch anywhere else clears the focused EditText and hides the keyboard.
            val targets = listOf<View>(etSearch, ivSearchEnd, searchResultList)
            var inTarget = false
            for (v in targets) {
                if (v.visibility == View.VISIBLE && v.isAttachedToWindow) {
                    v.getGlobalVisibleRect(rect)
                    if (rect.contains(x, y)) { inTarget = true; break }
                }
            }
            // hide the keyboard when touching outside the search views
            if (!inTarget) {
                val focusView = this.currentFocus
                if (focusView is EditText) {
                    focusView.clearFocus()
                    try {
                        val inputManager =
                            focusView.context.getSystemService(StringCodec.decode("", "")) as InputMethodManager
                        inputManager.hideSoftInputFromWindow(focusView.windowToken, 0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            val btnLoc = IntArray(2)
            val listLoc = IntArray(2)
            anchorView.getLocationOnScreen(btnLoc)
            slideList.getLocationOnScreen(listLoc)
            // Screen rectangles of the tab row and the favorites list; a press outside both closes
            // any slid-open favorite row.
            val btnRect = Rect(btnLoc[0], btnLoc[1], btnLoc[0] + anchorView.width, btnLoc[1] + anchorView.height)
            val listRect = Rect(listLoc[0], listLoc[1], listLoc[0] + slideList.width, listLoc[1] + slideList.height)
            // close an opened slide item when touching elsewhere
            if (!btnRect.contains(ev.rawX.toInt(), ev.rawY.toInt()) && !listRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                slideList.closeMenu()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Sets both the visible text and its shadow at once, without animating, using the same 999 cap
     * as animateCount.
     */
    private fun updateCountText(x: Int) {
        val text = if (x > 999) StringCodec.decode("", "") else x.toString()
        countText.text = text
        countTextShadow.text = text
    }

    /**
     * The selected tab gets the bold typeface and a stroke. The other tab gets the regular
     * typeface, with a bordered white-style look in the light theme and no stroke in the dark
     * theme. Then the matching list is shown and the empty hints are updated from that list's item
     * count.
     */
    fun setTabStyle(isSearching: Boolean = false, useAnim: Boolean = true) {
        if (isRecentTab) {
            recentTab.setTypeface(FontManager.getInstance().boldTypeface, 0)
            recentTab.setStrokeWidth(resources.getDimension(2131100151))
            recentTab.setStrokeColor(-13641583)
            recentTab.setSolidColor(338679953)
            favoritesTab.setTypeface(FontManager.getInstance().regularTypeface, 0)
            if (themeType == ThemeType.LIGHT) {
                favoritesTab.setStrokeWidth(resources.getDimension(2131100150))
                favoritesTab.setStrokeColor(-1775120)
                favoritesTab.setSolidColor(-1)
            } else {
                favoritesTab.setStrokeWidth(0f)
                favoritesTab.setSolidColor(-14273465)
            }
            // On the recent tab the lists are only switched when useAnim is true, while the
            // favorites branch always switches. isSearching also scrolls the shown list back to
            // the top.
            if (useAnim) {
                lifecycleScope.launch {
                    recentList.visibility = View.VISIBLE
                    slideList.visibility = View.GONE
                    updateNoDataView(recentAdapter.itemCount)
                    if (isSearching) recentList.scrollToPosition(0)
                }
            }
        } else {
            favoritesTab.setTypeface(FontManager.getInstance().boldTypeface, 0)
            favoritesTab.setStrokeWidth(resources.getDimension(2131100151))
            favoritesTab.setStrokeColor(-13641583)
            favoritesTab.setSolidColor(338679953)
            recentTab.setTypeface(FontManager.getInstance().regularTypeface, 0)
            if (themeType == ThemeType.LIGHT) {
                recentTab.setStrokeWidth(resources.getDimension(2131100150))
                recentTab.setStrokeColor(-1775120)
                recentTab.setSolidColor(-1)
            } else {
                recentTab.setStrokeWidth(0f)
                recentTab.setSolidColor(-14273465)
            }
            lifecycleScope.launch {
                slideList.visibility = View.VISIBLE
                recentList.visibility = View.GONE
                updateNoDataView(favoritesAdapter.itemCount)
                if (isSearching) slideList.scrollToPosition(0)
            }
        }
    }

    /**
     * Replaces the search result with the same id as the returned food and redraws only that row,
     * then passes any returned log to the favorites adapter. A failed cast or lookup is caught,
     * and the result is then ignored.
     */
    private fun refreshFromIntent(data: Intent) {
        try {
            val updatedFood = data.getSerializableExtra(StringCodec.decode("", "")) as JalriBexModel?
            if (updatedFood != null) {
                val items = searchAdapter.items
                val index = items.indexOfFirst { it.id == updatedFood.id }
                if (index != -1) {
                    items[index] = updatedFood
                    searchAdapter.notifyItemChanged(index)
                }
            }
            val newLog = data.getSerializableExtra(StringCodec.decode("", "")) as FoodLogModel?
            if (newLog != null) favoritesAdapter.updateLog(newLog)
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * Sets the search panel for one of four states. Text present shows the results, with
     * searchFocusState 0 when focused and 1 when not. Empty and focused shows the open panel with
     * a hint and state 0. Empty, unfocused and panel open keeps the panel with state 1. Otherwise
     * the panel is hidden and searchFocusState is left unchanged.
     */
    fun onNoFoodFound(hasQuery: Boolean) {
        val query = etSearch.text?.toString() ?: ""

        if (query.isNotEmpty()) {
            searchFocusState = if (etSearch.isFocused) 0 else 1
            searchActive = true

            searchBorder.setStrokeWidth(if (etSearch.isFocused) resources.getDimension(2131100213) else 0f)
            ivSearchEnd.setImageResource(if (themeType == ThemeType.LIGHT) 2131167233 else 2131167234)
            // A true tag marks the end icon as a clear button; initView's click handler reads it
            // to clear the text instead of focusing the field.
            ivSearchEnd.tag = true
            emptyTitle.visibility = View.GONE
            emptyLayout.visibility = View.GONE
            searchContainer.visibility = View.VISIBLE
            searchResultList.visibility = View.VISIBLE
        } else {
            if (etSearch.isFocused) {
                searchFocusState = 0
                ivSearchEnd.setImageResource(if (themeType == ThemeType.LIGHT) 2131167231 else 2131167232)
                ivSearchEnd.tag = false

                searchBorder.setStrokeWidth(resources.getDimension(2131100213))
                emptyTitle.visibility = View.VISIBLE
                emptyLayout.visibility = View.GONE
                searchContainer.visibility = View.VISIBLE
                searchResultList.visibility = View.GONE
            } else {
                if (searchContainer.visibility == View.VISIBLE) {
                    searchFocusState = 1
                    ivSearchEnd.setImageResource(if (themeType == ThemeType.LIGHT) 2131167231 else 2131167232)
                    ivSearchEnd.tag = false

                    searchBorder.setStrokeWidth(0f)
                    emptyTitle.visibility = View.VISIBLE
                    emptyLayout.visibility = View.GONE
                    searchContainer.visibility = View.VISIBLE
                    searchResultList.visibility = View.GONE
                } else {
                    ivSearchEnd.setImageResource(if (themeType == ThemeType.LIGHT) 2131167231 else 2131167232)
                    ivSearchEnd.tag = false

                    searchBorder.setStrokeWidth(0f)
                    emptyTitle.visibility = View.VISIBLE
                    emptyLayout.visibility = View.VISIBLE
                    searchContainer.visibility = View.GONE
                    searchResultList.visibility = View.GONE
                }
            }
        }

        // A whitespace-only query counts as text above, so the panel shows, but here it still
        // clears the results and starts no search. Example: "  " shows an empty result panel.
        val isQueryEmpty = query.trim().isEmpty()
        if (isQueryEmpty) {
            searchAdapter.hasMore = false
            searchAdapter.isLoading = false
            searchAdapter.searchWord = query
            searchAdapter.items.clear()
            searchAdapter.notifyDataSetChanged()
        } else if (hasQuery) {
            searchAdapter.setSearching(true)
            searchAdapter.isLoading = true
            // Redraws the row just past the last item, at position items.size, after the loading
            // flag changes.
            searchAdapter.notifyItemChanged(searchAdapter.items.size)
            searchAdapter.searchWord = query
            val helper = viewModel
            helper.page = 0
            helper.query = query
            helper.isEnd = false
            helper.search(helper.query, emptyList(), true)
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the bottom bar's space in the layout while there are no
     * adds, and the panel's margin is updated to match.
     */
    fun updateEmptyState() {
        if (addedLogIds.isEmpty()) {
            countText.text = StringCodec.decode("", "")
            countTextShadow.text = StringCodec.decode("", "")
            bottomBar.visibility = View.INVISIBLE
            setBottomMargin(true)
        } else {
            bottomBar.visibility = View.VISIBLE
            setBottomMargin(false)
        }
    }

    /**
     * -1 reapplies the saved tab, and a savedTab of -1 does nothing. 0 refocuses the search field.
     * 1 also refocuses it and shows the keyboard after 50 ms.
     */
    fun restoreFocusState() {
        when (searchFocusState) {
            -1 -> when (savedTab) {
                0 -> {
                    isRecentTab = true
                    setTabStyle(true)
                }
                1 -> {
                    isRecentTab = false
                    setTabStyle(true)
                }
            }
            0 -> etSearch.requestFocus()
            1 -> {
                etSearch.requestFocus()
                etSearch.postDelayed({
                    getSystemService(InputMethodManager::class.java)?.showSoftInput(etSearch, 0)
                }, 50L)
            }
        }
    }

    /**
     * Request 1024 handles results that add (1025), refresh (1027) or delete (1028) a log. Request
     * 21001 with any non-zero result ends the screen as if done.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1024) {
            if (resultCode == 1025 && data != null) {
                try {
                    val x = data.getSerializableExtra(StringCodec.decode("", "")) as FoodLogModel
                    val key = data.getStringExtra(KEY_ADD_TYPE)
                    val boolExtra = data.getBooleanExtra(StringCodec.decode("", ""), false)
                    if (key != null) {
                        when (key) {
                            // The first add-type adds pendingFood with the returned nutrition log
                            // and refreshes the lists; the other two re-add the returned log as a
                            // recent food, with runAnim true or false.
                            StringCodec.decode("", "") -> {
                                // Passes a null view, so the counter updates without a flight, and
                                // fromSearch=false, so no meal type is applied.
                                pendingFood?.let { addFood(null, it, x, boolExtra, false) }
                                refreshFromIntent(data)
                            }
                            StringCodec.decode("", "") -> addRecentFood(null, x, boolExtra, true, false, false)
                            StringCodec.decode("", "") -> addRecentFood(null, x, boolExtra, false, false, false)
                        }
                    }
                } catch (e: Exception) { e.printStackTrace() }
            } else if (resultCode == 1027 && data != null) {
                refreshFromIntent(data)
            } else if (resultCode == 1028 && data != null) {
                val deletedLog = data.getSerializableExtra(StringCodec.decode("", "")) as FoodLogModel?
                if (deletedLog != null) {
                    // While the selection dialog is open, the deleted id is removed from the
                    // dialog's ids only; the dialog closes when its last id goes, and otherwise
                    // refreshes.
                    val dialog = foodDialog
                    if (dialog != null) {
                        val logId = deletedLog.timestamp
                        val logs = dialog.logIds
                        logs.remove(logId)
                        if (logs.isEmpty()) {
                            dialog.dismiss()
                        } else {
                            dialog.refresh()
                        }
                    } else {
                        val list = addedLogIds
                        try {
                            // Removes the first matching timestamp, then updates the bottom bar
                            // and the count text.
                            list.remove(deletedLog.timestamp)
                            updateEmptyState()
                            updateCountText(list.size)
                        } catch (e: Exception) { e.printStackTrace() }
                    }
                }
            }
            // Cleared after every request 1024 result, whatever the result code.
            pendingFood = null
        } else if (requestCode == 21001 && resultCode != 0) {
            if (FeatureManager.isEnabled(this)) {
                // With the feature on, this exit leaves VelmeVioFragment.lastAddedLogId as it is.
                skipLogSync = true
            }
            onBackExit(false)
        }
    }

    /**
     * A pending reload drops the cached PresetFoodDatabase instance before anything opens it, and
     * the flag is then reset. Saved state is read before super.onCreate so the fields are already
     * set when the base class runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (PresetFoodManager.needReload) {
            PresetFoodDatabase.instance = null
        }
        PresetFoodManager.needReload = false
        if (savedInstanceState != null) {
            try {
                val serializable = savedInstanceState.getSerializable(StringCodec.decode("", ""))
                @Suppress("UNCHECKED_CAST")
                val list = serializable as? ArrayList<Long>
                if (list != null) {
                    addedLogIds.addAll(list)
                }
            } catch (e: Exception) {
                e.toString()
            }
            try {
                val serializable = savedInstanceState.getSerializable(StringCodec.decode("", ""))
                pendingFood = serializable as? JalriBexModel
            } catch (e: Exception) {
                e.printStackTrace()
            }
            searchActive = savedInstanceState.getBoolean(StringCodec.decode("", ""), false)
            savedTab = savedInstanceState.getInt(StringCodec.decode("", ""), -1)
            searchFocusState = savedInstanceState.getInt(StringCodec.decode("", ""), -1)
            skipLogSync = savedInstanceState.getBoolean(StringCodec.decode("", ""), false)
            Logger.d("" + savedTab + "" + StringCodec.decode("", "") + searchFocusState)
        }
        super.onCreate(savedInstanceState)
        Logger.d("" + savedTab + "" + StringCodec.decode("", "") + searchFocusState)
    }

    override fun onDestroy() {
        super.onDestroy()
        foodDialog?.dismiss()
        foodDialog = null
        // Dismissing the dialog and dropping the reference prevents it from outliving the
        // activity.
        bannerHelper.release()
    }

    /**
     * Delivered on the main thread; any food log event restyles the tabs and refreshes the shown
     * list's empty hints.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: FoodLogEvent) {
        try {
            setTabStyle()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Back is always consumed here, so onBackExit alone decides between closing the panel and
     * finishing.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackExit(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Turns off the dialog's window animation for the pause and return.
        foodDialog?.window?.setWindowAnimations(0)
        val size = addedLogIds.size
        // Stores the current add count together with the time of the pause.
        SearchStatsManager.saveAddCount(this, System.currentTimeMillis(), size)
        // One-shot flag: it clears the search focus on this pause and is then reset.
        if (clearFocusOnPause) {
            etSearch.clearFocus()
            clearFocusOnPause = false
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onRestart() {
        super.onRestart()
        // Rebinds the whole result list on restart unless the adapter's state equals 4.
        if (searchAdapter.state != 4) {
            searchAdapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // A slid-open favorite row is closed and an open dialog is refreshed without animation
        // when the screen returns.
        slideList.closeMenu()
        val dialog = foodDialog
        if (dialog != null) {
            dialog.window?.setWindowAnimations(0)
            dialog.refresh()
        }
        bannerHelper.resume()
    }

    /**
     * Uses the same keys that onCreate reads. Bundle keeps all values in one map, so the boxed
     * Boolean and Int values stored here come back through getBoolean and getInt.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(StringCodec.decode("", ""), addedLogIds)
        outState.putSerializable(StringCodec.decode("", ""), pendingFood)
        outState.putSerializable(StringCodec.decode("", ""), searchActive)
        outState.putSerializable(StringCodec.decode("", ""), savedTab)
        outState.putSerializable(StringCodec.decode("", ""), searchFocusState)
        outState.putSerializable(StringCodec.decode("", ""), skipLogSync)
    }

    override fun onStart() {
        super.onStart()
        // Uses isFirstStart before clearing it, so only the first start shows the recent list
        // through setTabStyle's useAnim branch.
        setTabStyle(false, isFirstStart)
        isFirstStart = false
    }

    override fun getLayoutId(): Int {
        return 2131427383
    }

    override fun initData() {
        setPageBackground(2131232622)
        // Prepares the search engine with the application context before any search runs.
        SearchEngine.init(applicationContext)

        // refresh the empty search page when the network state changes
        val netListener = object : NetChangeService.OnNetChangeListener {
            override fun onNetChange() {
                // Only an empty result list is redrawn, so network changes never disturb results
                // already on screen.
                if (searchAdapter.items.isEmpty()) {
                    onNoFoodFound(false)
                }
            }
        }
        val appContext = applicationContext
        // The receiver is registered once per process on the application context, guarded by the
        // shared isRegistered flag. Each activity then adds its own listener keyed by itself.
        if (!NetChangeService.isRegistered) {
            val filter = IntentFilter()
            filter.addAction(StringCodec.decode("", ""))
            appContext.registerReceiver(NetChangeService.receiver, filter)
            NetChangeService.isRegistered = true
        }
        NetChangeService.listeners[this] = netListener
        lifecycle.addObserver(`NetChangeService$register$1`(this))

        // Each page is appended to the shown items and clears the loading flag. The first page
        // arrives on an emptied list because onNoFoodFound clears it.
        viewModel.resultListener = { result ->
            searchAdapter.isLoading = false
            searchAdapter.items.addAll(result)
            searchAdapter.notifyDataSetChanged()
        }

        // Reads recent records on the IO dispatcher and maps each food id to its log in the recent
        // adapter; records whose toFoodLog returns null are skipped.
        lifecycleScope.launch {
            val list = withContext(Dispatchers.IO) {
                FoodRecordRepository.queryRecentRecords(this@JalriBexSearchActivity)
            }
            val adapter = recentAdapter
            for (record in list) {
                val log = record.toFoodLog()
                if (log != null) {
                    adapter.logMap[record.foodId] = log
                }
            }
        }
    }

    override fun initView() {
        onNoFoodFound(false)
        searchResultList.adapter = searchAdapter
        searchResultList.itemAnimator = null
        searchResultList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Loads the next page when the list cannot scroll further down, more pages exist
                // and no load is running, passing the items already shown.
                if (!recyclerView.canScrollVertically(1) && searchAdapter.hasMore && !searchAdapter.isLoading) {
                    viewModel.search(viewModel.query, searchAdapter.items, false)
                }
            }
        })
        // extra bottom space after the last item
        val decoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                if (parent.adapter != null) {
                    val position = parent.getChildAdapterPosition(view)
                    val adapter = parent.adapter!!
                    // Adds bottom space under the last item of each list that uses this
                    // decoration.
                    if (position >= adapter.itemCount - 1) {
                        outRect.bottom = view.resources.getDimension(2131100153).toInt()
                    }
                }
            }
        }
        recentList.adapter = recentAdapter
        recentList.addItemDecoration(decoration)
        slideList.adapter = favoritesAdapter
        slideList.addItemDecoration(decoration)
        ivClose.onSingleClick { onBackExit(true) }
        // An empty listener makes the bar clickable, so taps on its empty area do not reach views
        // behind it.
        bottomBar.setOnClickListener { }
        doneView.onSingleClick { onBackExit(false) }
        ivSearchEnd.onSingleClick {
            if (ivSearchEnd.tag == true) {
                etSearch.text?.clear()
            } else {
                etSearch.requestFocus()
            }
        }
        // Any focus change redraws the panel without searching again.
        etSearch.setOnFocusChangeListener { _, _ -> onNoFoodFound(false) }
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                onNoFoodFound(true)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // The editor action clears the focus and returns false, so the default handling of the
        // action still runs.
        etSearch.setOnEditorActionListener { v, _, _ ->
            v.clearFocus()
            false
        }
        recentTab.onSingleClick {
            if (!isRecentTab) {
                isRecentTab = true
                savedTab = 0
                setTabStyle(true)
            }
        }
        favoritesTab.onSingleClick {
            if (isRecentTab) {
                isRecentTab = false
                savedTab = 1
                setTabStyle(true)
            }
        }
        ivSearch.onSingleClick { etSearch.requestFocus() }
        addBg.onSingleClick { onBackExit(false) }
        bannerHelper.setListener { updateEmptyState() }
        // Skipped on recreation; otherwise sets the bottom bar and counter from addedLogIds.
        if (!isRecreated) {
            updateEmptyState()
            updateCountText(addedLogIds.size)
        }
        // When opened from the matching source, the search field takes focus after the current UI
        // work finishes.
        if (sourceType == StringCodec.decode("", "")) {
            postToUi { etSearch.requestFocus() }
        }
        Logger.d("" + savedTab + "" + StringCodec.decode("", "") + searchFocusState)
        // Restores the panel or tab from the values that onCreate read out of saved state.
        restoreFocusState()
        searchResultList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Starting to drag the results clears the search focus.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    etSearch.clearFocus()
                }
            }
        })
        // Clips the counter's sliding texts to the container's outline so they vanish at its
        // edges.
        flyContainer.clipToOutline = true
    }

    /** A tap on a food of the search list ([id]: the food's id). */
    fun interface OnItemClick {
        fun invoke(adapter: app.jalribex.FoodSearchAdapter, id: Long)
    }

    /** A tap on a food's add button in the search list. */
    fun interface OnAddClick {
        fun invoke(adapter: app.jalribex.FoodSearchAdapter, id: Long, holder: app.jalribex.FoodSearchAdapter.ViewHolder)
    }

    /** What a tap on a recent food's add button reports to: this screen. */
    interface ClickListener {
        val activity: JalriBexSearchActivity
    }

    /** A tap on a recent food ([log], its latest log). */
    fun interface AddListener {
        fun onItemClick(log: FoodLogModel)
    }

    /** What the search list's delete button reports to: this screen. */
    interface DeleteListener {
        val activity: JalriBexSearchActivity
    }
}
