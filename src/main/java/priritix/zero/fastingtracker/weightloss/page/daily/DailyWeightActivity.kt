/*
 * Drives the daily weight screen: it reads weights, goal and height from AppSettings, which stores
 * weights in kilograms, and shows them in the chosen unit, with lbs values multiplied by 2.2046.
 * refreshUi redraws the latest-weight card, the goal progress bar, the BMI card and the history
 * list. It then calls updateTabs, which also feeds the chart, and changing dateRange runs
 * updateTabs again. Weight, goal and BMI dialogs, the Fit import flow and EventBus WeightEvents
 * all end by calling refreshUi. The bound FastingBackupDataService binder is used for Fit syncing
 * once the connection arrives.
 */
package priritix.zero.fastingtracker.weightloss.page.daily

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Typeface
import android.os.Handler
import android.os.IBinder
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import priritix.zero.fastingtracker.weightloss.R
import base.BaseActivity
import priritix.zero.fastingtracker.weightloss.data.WeightEvent
import priritix.zero.fastingtracker.weightloss.data.settings.AppSettings
import priritix.zero.fastingtracker.weightloss.data.unit.PropertyAccess
import priritix.zero.fastingtracker.weightloss.data.unit.UnitSystem
import dialog.BmiDialog
import priritix.zero.fastingtracker.weightloss.dialog.EditWeightDialog
import priritix.zero.fastingtracker.weightloss.dialog.ImportDataDialog
import priritix.zero.fastingtracker.weightloss.dialog.SyncWeightDialog
import priritix.zero.fastingtracker.weightloss.dialog.WeightDialogFactory
import priritix.zero.fastingtracker.weightloss.dialog.WeightEditCallback
import priritix.zero.fastingtracker.weightloss.dialog.WeightSaveDialog
import priritix.zero.fastingtracker.weightloss.health.FitWeightSource
import priritix.zero.fastingtracker.weightloss.health.HealthSyncHelper
import priritix.zero.fastingtracker.weightloss.health.HealthWeightSource
import priritix.zero.fastingtracker.weightloss.page.mine.DateRange
import priritix.zero.fastingtracker.weightloss.page.mine.WeightChartHelper
import priritix.zero.fastingtracker.weightloss.service.FastingBackupDataService
import priritix.zero.fastingtracker.weightloss.sync.fit.FitClient
import priritix.zero.fastingtracker.weightloss.utils.LanguageUtils
import logging.FileLogger
import priritix.zero.fastingtracker.weightloss.views.DailyFastingStatesBottomBgView
import priritix.zero.fastingtracker.weightloss.views.DailyFastingStatesTopBgView
import priritix.zero.fastingtracker.weightloss.views.ProgressHorizontalView
import priritix.zero.fastingtracker.weightloss.views.bmi.BMIView

import com.github.mikephil.charting.charts.LineChart

import kotlin.math.abs
import kotlin.math.roundToInt

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DailyWeightActivity : BaseActivity() {

    /**
     * Lazy, so findViewById runs on first use in updateTabs, after the layout is inflated, and not
     * while the activity is being constructed.
     */
    private val weightChartHelper by lazy { WeightChartHelper(this, findViewById<LineChart>(R.id.line_chart_weight)) }

    /**
     * Wall-clock time of the last refresh that actually ran; refreshUi reads it to drop calls that
     * come too close together.
     */
    private var lastRefreshTime = 0L

    /**
     * Built without a Looper argument, so it uses the looper of the thread that creates the
     * activity; it only delays the initial weight dialog.
     */
    private val handler = Handler()

    /**
     * Incremented by the "see more" click just before the history is reloaded.
     */
    var clickCount = 0

    /**
     * Holds the Fit sync progress dialog so a second import can replace it and a WeightEvent can
     * dismiss it.
     */
    private var syncDialog: SyncWeightDialog? = null

    override fun onResume() {
        super.onResume()
        // Each health source is refreshed only when it has flagged itself as needing it, so
        // returning to the screen does not always trigger a reload.
        if (FitWeightSource.getInstance().needsRefresh) {
            FitWeightSource.getInstance().refresh(this)
        }
        if (HealthWeightSource.getInstance().needsRefresh) {
            HealthWeightSource.getInstance().refresh(this)
        }
    }

    override fun onStart() {
        super.onStart()
        // Redraws on every start, so changes made in the settings screen or elsewhere show when
        // the user comes back.
        refreshUi()
    }

    /**
     * Starts at DATE_DAY without going through the setter; each later assignment, from the three
     * tab clicks, restyles the tabs and redraws the chart through updateTabs.
     */
    private var dateRange: DateRange = DateRange.DATE_DAY
        set(value) {
            field = value
            updateTabs()
        }

    /**
     * A history row click opens EditWeightDialog for that record's timestamp, and the screen
     * refreshes when the dialog reports it finished.
     */
    val historyAdapter = WeightHistoryAdapter {
        EditWeightDialog(it.timestamp, object : WeightEditCallback {
            override fun onFinish() {
                refreshUi()
            }
        }).show(supportFragmentManager)
    }

    fun refreshUi() {
        val time = System.currentTimeMillis()
        // Debounce: a call within 100 ms of the last completed run returns at once. For example, a
        // run at t=1000 ms blocks a call at t=1050 ms, but one at t=1100 ms goes through.
        if (time - lastRefreshTime < 100) {
            return
        }
        lastRefreshTime = time

        val settings = AppSettings.settings(this)
        // Placeholder shown wherever a weight or goal is missing.
        val emptyWeight = "--"
        // latest current weight
        if (settings.currentWeight == null) {
            findViewById<AppCompatTextView>(R.id.latest_tv_current_weight).visibility = View.INVISIBLE


            findViewById<ConstraintLayout>(R.id.latest_ctl_weight_change_state).visibility = View.INVISIBLE
            findViewById<DailyFastingStatesTopBgView>(R.id.latest_top_view).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.fasting_des_tv).visibility = View.INVISIBLE
            findViewById<View>(R.id.fasting_des_bg).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.latest_null_tv).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.ctl_empty_cover).visibility = View.VISIBLE
            findViewById<TextView>(R.id.history_select_day_tv).visibility = View.GONE
            findViewById<TextView>(R.id.history_select_week_tv).visibility = View.GONE
            findViewById<TextView>(R.id.history_select_month_tv).visibility = View.GONE
            findViewById<TextView>(R.id.latest_update_tv).text = getString(R.string.track_now)


        } else {
            findViewById<AppCompatTextView>(R.id.latest_tv_current_weight).visibility = View.VISIBLE

            findViewById<ConstraintLayout>(R.id.latest_ctl_weight_change_state).visibility = View.VISIBLE
            findViewById<DailyFastingStatesTopBgView>(R.id.latest_top_view).visibility = View.VISIBLE
            findViewById<TextView>(R.id.fasting_des_tv).visibility = View.VISIBLE
            findViewById<View>(R.id.fasting_des_bg).visibility = View.VISIBLE
            findViewById<TextView>(R.id.latest_null_tv).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.ctl_empty_cover).visibility = View.GONE
            findViewById<TextView>(R.id.history_select_day_tv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.history_select_week_tv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.history_select_month_tv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.latest_update_tv).text = getString(R.string.update)

            // Kilograms are shown as stored; pounds are the kilogram value times 2.2046. For
            // example, 70 kg is formatted from 154.322.
            findViewById<AppCompatTextView>(R.id.latest_tv_current_weight).text =
            when (settings.unitSystem(this)) {
                UnitSystem.KG -> getString(
                    R.string.x_kg,
                  if (settings.currentWeight != null) PropertyAccess.format(settings.currentWeight!!) else emptyWeight
                )
                UnitSystem.LBS -> getString(
                    R.string.x_lbs,
                    if (settings.currentWeight != null) PropertyAccess.format(settings.currentWeight!! * 2.2046f) else emptyWeight
                )
            }







            // Default message; it is replaced below only when the last two records show a loss.
            findViewById<TextView>(R.id.fasting_des_tv).text =
                getString(R.string.you_are_heavier_than_last)

            // change since the previous record
            val weights = settings.weightRecords
            // Needs at least two records; the last record in weightRecords is treated as the
            // newest and the one before it as the previous.
            if (weights.size >= 2) {
                val unitSystem = settings.unitSystem(this)
                val curWeight = weights[weights.size - 1].weight
                val lastWeight = weights[weights.size - 2].weight
                val curWeightStr = when (unitSystem) {
                    UnitSystem.KG -> PropertyAccess.format(curWeight)
                    else -> PropertyAccess.format(curWeight * 2.2046f)
                }
                val lastWeightStr = when (unitSystem) {
                    UnitSystem.KG -> PropertyAccess.format(lastWeight)
                    else -> PropertyAccess.format(lastWeight * 2.2046f)
                }

                // Compares the formatted strings in the display unit, so two weights that format
                // the same count as no change and the badge is hidden.
                if (!TextUtils.equals(curWeightStr, lastWeightStr)) {
                    findViewById<ConstraintLayout>(R.id.latest_ctl_weight_change_state).visibility =
                        View.VISIBLE
                    // isDown drives the selected state of both the arrow and the text, which picks
                    // their down-style appearance.
                    val isDown = (curWeight - lastWeight) < 0
                    findViewById<AppCompatImageView>(R.id.iv_weight_change_state).isSelected =
                        isDown
                    findViewById<AppCompatTextView>(R.id.tv_weight_change).isSelected = isDown

                    val value = when (unitSystem) {
                        UnitSystem.KG -> {
                            // The sign is added by hand to the absolute difference so it can sit
                            // on the right in RTL layouts. For example, going from 80.5 to 79.0 kg
                            // gives "-1.5" in LTR and "1.5-" in RTL, before the unit string is
                            // applied.
                            var a = PropertyAccess.format(abs((curWeight - lastWeight)))
                            if (isDown) {
                                a = if (isRtl) {
                                    "$a-"
                                } else {
                                    "-$a"
                                }
                            }
                            getString(R.string.x_kg, a)
                        }
                        else -> {
                            var a = PropertyAccess.format(abs(curWeight - lastWeight) * 2.2046f)
                            if (isDown) {
                                a = if (isRtl) {
                                    "$a-"
                                } else {
                                    "-$a"
                                }
                            }
                            getString(R.string.x_lbs, a)
                        }
                    }

                    findViewById<AppCompatTextView>(R.id.tv_weight_change).text = value
                    // Reads the selected state set just above, so this runs only for a loss.
                    if (findViewById<AppCompatTextView>(R.id.tv_weight_change).isSelected) {

                        // Passes the change text with its first character (LTR) or last character
                        // (RTL) cut off, which removes the minus added above, so the lighter
                        // message gets an unsigned amount.
                        findViewById<TextView>(R.id.fasting_des_tv).text =
                            getString(R.string.you_are_lighter_than_last, if (isRtl) {
                                value.substring(0, value.length - 1)
                            } else {
                                value.substring(1)
                            })
                    }
                }
                else {
                    findViewById<ConstraintLayout>(R.id.latest_ctl_weight_change_state).visibility =
                        View.GONE
                }
            } else {
                findViewById<ConstraintLayout>(R.id.latest_ctl_weight_change_state).visibility =
                        View.GONE
            }

        }

        // goal weight
        val weights = settings.weightRecords
        var startWeight: Float? = null
        if (weights.size > 0) {
            // The first record is taken as the starting weight for the goal section; with no
            // records only the unit labels are filled in.
            startWeight = weights[0].weight
            when (settings.unitSystem(this)) {
                UnitSystem.KG -> {
                    findViewById<AppCompatTextView>(R.id.tv_goal_weight_started).text = PropertyAccess.format(startWeight)
                    findViewById<AppCompatTextView>(R.id.tv_goal_weight_started_unit).text = getString(R.string.kg)

                }
                UnitSystem.LBS -> {
                    findViewById<AppCompatTextView>(R.id.tv_goal_weight_started).text = PropertyAccess.format(startWeight * 2.2046f)
                    findViewById<AppCompatTextView>(R.id.tv_goal_weight_started_unit).text = getString(R.string.lbs)

                }
            }

        } else {
            findViewById<AppCompatTextView>(R.id.tv_goal_weight_started).text = emptyWeight
            when (settings.unitSystem(this)) {
                UnitSystem.KG -> {
                    findViewById<AppCompatTextView>(R.id.tv_goal_weight_started_unit).text = getString(R.string.kg)

                }
                UnitSystem.LBS -> {
                    findViewById<AppCompatTextView>(R.id.tv_goal_weight_started_unit).text = getString(R.string.lbs)

                }
            }
        }
        // Goal weight comes from settings.goalWeight() and is converted like any other weight; a
        // null goal shows the placeholder.
        val goalWeight = settings.goalWeight()
        when (settings.unitSystem(this)) {
            UnitSystem.KG -> {
                findViewById<AppCompatTextView>(R.id.tv_goal_weight_end).text = if (goalWeight != null) PropertyAccess.format(
                    goalWeight) else emptyWeight
                findViewById<AppCompatTextView>(R.id.tv_goal_weight_end_unit).text = getString(R.string.kg)
            }
            UnitSystem.LBS -> {
                findViewById<AppCompatTextView>(R.id.tv_goal_weight_end).text = if (goalWeight != null) PropertyAccess.format(
                    goalWeight * 2.2046f) else emptyWeight
                findViewById<AppCompatTextView>(R.id.tv_goal_weight_end_unit).text = getString(R.string.lbs)
            }
        }
        // progress
        findViewById<ProgressHorizontalView>(R.id.goal_progress).scaleX = if (LanguageUtils.isRtl(this)) -1f else 1f
        // Progress is the fraction of the distance from the start weight to the goal already
        // covered. It is 0 if any of the three weights is missing.
        if (startWeight != null && goalWeight != null && settings.currentWeight != null) {
            // Losing-weight goal: being above the start gives 0. Otherwise, with start 80, goal 70
            // and current 75, the ratio is (75-80)/(70-80) = 0.5. A current weight below the goal
            // gives a ratio above 1, which is passed to the bar as is.
            if (goalWeight < startWeight) {
                if (settings.currentWeight!! > startWeight) {
                    findViewById<ProgressHorizontalView>(R.id.goal_progress).setProgress(0f)
                } else {
                    findViewById<ProgressHorizontalView>(R.id.goal_progress)
                            .setProgress((settings.currentWeight!! - startWeight) / (goalWeight - startWeight))
                }
            } else {
                // Gaining or equal goal: below the start gives 0 and at or past the goal gives 1.
                // When goal equals start, every current weight falls into one of these two cases,
                // so the division below never has a zero divisor.
                if (settings.currentWeight!! < startWeight) {
                    findViewById<ProgressHorizontalView>(R.id.goal_progress).setProgress(0f)
                } else if (settings.currentWeight!! >= goalWeight) {
                    findViewById<ProgressHorizontalView>(R.id.goal_progress).setProgress(1f)
                } else {
                    findViewById<ProgressHorizontalView>(R.id.goal_progress)
                            .setProgress((settings.currentWeight!! - startWeight) / (goalWeight - startWeight))
                }
            }
        } else {
            findViewById<ProgressHorizontalView>(R.id.goal_progress).setProgress(0f)
        }
        // Reads the value back from the bar and rounds its percentage. For example, 0.5 becomes
        // "50".
        findViewById<TextView>(R.id.goal_progress_num_tv).text = getString(
                R.string.x_percent,
                StringBuilder("")
                        .append((findViewById<ProgressHorizontalView>(R.id.goal_progress).progress * 100).roundToInt())
                        .toString())
        // The current-weight marker, percentage label and dividers are shown only when both a
        // current weight and a goal exist.
        if (settings.currentWeight == null || goalWeight == null) {
            findViewById<TextView>(R.id.goal_now_weight_tv).visibility = View.GONE
            findViewById<DailyFastingStatesBottomBgView>(R.id.goal_now_weight_view).visibility = View.GONE
            findViewById<TextView>(R.id.goal_progress_num_tv).visibility = View.GONE
            findViewById<View>(R.id.goal_left_line_view).visibility = View.GONE
            findViewById<View>(R.id.goal_right_line_view).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.goal_progress_num_tv).visibility = View.VISIBLE
            findViewById<View>(R.id.goal_left_line_view).visibility = View.VISIBLE
            findViewById<View>(R.id.goal_right_line_view).visibility = View.VISIBLE
            findViewById<TextView>(R.id.goal_now_weight_tv).visibility = View.VISIBLE
            findViewById<DailyFastingStatesBottomBgView>(R.id.goal_now_weight_view).visibility = View.VISIBLE
            // Copies the already formatted and unit-suffixed current weight from the latest card,
            // so the two always match.
            findViewById<TextView>(R.id.goal_now_weight_tv).text = findViewById<AppCompatTextView>(R.id.latest_tv_current_weight).text
            val layoutParams = findViewById<DailyFastingStatesBottomBgView>(R.id.goal_now_weight_view).layoutParams
            val l = (layoutParams as ConstraintLayout.LayoutParams)
            var progress = findViewById<ProgressHorizontalView>(R.id.goal_progress).progress
            // Clamped to 0..1 because the value is used as a ConstraintLayout horizontalBias,
            // whose meaningful range is 0 to 1.
            if (progress < 0) {
                progress = 0f
            } else if (progress > 1) {
                progress = 1f
            }
            // Values above 0.01 are nudged left by 0.006. For example, 0.5 becomes a bias of
            // 0.494, while 0.005 stays unchanged.
            if (progress > 0.01) {
                progress -= 0.006f
            }
            l.horizontalBias = progress
            // Layout params are reassigned so the new bias is applied to the marker.
            findViewById<DailyFastingStatesBottomBgView>(R.id.goal_now_weight_view)
                    .layoutParams = l
        }

        // body mass index
        val currentWeight = settings.currentWeight
        val height = settings.height
        // BMI needs both weight and height; otherwise the empty BMI cover stays on top.
        if (currentWeight != null && height != null) {
            findViewById<ConstraintLayout>(R.id.ctl_empty_bmi_cover).visibility = View.GONE
            // Weight in kg divided by height squared over 10000, which treats height as
            // centimetres. For example, 70 kg at 175 cm gives 70 / 3.0625 ≈ 22.86.
            val bmi = currentWeight / ((height * height) / 10000)
            findViewById<AppCompatTextView>(R.id.tv_bmi_value).text = PropertyAccess.format(bmi)
            // Posted to the BMIView's message queue, so the BMIView is updated after the current
            // UI work finishes.
            findViewById<BMIView>(R.id.bim_view).post(BmiUpdater(this, bmi))
        } else {
            findViewById<ConstraintLayout>(R.id.ctl_empty_bmi_cover).visibility = View.VISIBLE
        }

        // history
        GlobalScope.launch { loadHistory(this@DailyWeightActivity) }
        // Redraws the tab styling and the chart with the current dateRange, since the settings may
        // have changed.
        updateTabs()
    }

    /**
     * Stores the service binder when connected and clears it on disconnect; while it is null, the
     * Fit connect calls in showSyncDialog and onSave are skipped through safe calls.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder?) {
            if (iBinder != null) {
                // Cast without a check, so the bound service must return a FastingBackupBinder.
                binder = iBinder as FastingBackupDataService.FastingBackupBinder
            }
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            binder = null
        }
    }

    private var binder: FastingBackupDataService.FastingBackupBinder? = null

    /**
     * Created lazily on the first import attempt while Fit is disconnected, and reused for later
     * sign-ins and for forwarding activity results.
     */
    private var fitClient: FitClient? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_daily_weight
    }

    override fun onPreCreate() {

    }

    /**
     * Lazy so LanguageUtils is queried once the activity has a context, and then reused for sign
     * placement and image mirroring.
     */
    private val isRtl by lazy { LanguageUtils.isRtl(this) }


    override fun initViews() {

        // toolbar
        initToolbar(R.id.ll_toolbar)
        // goal
        findViewById<View>(R.id.goal_left_line_view).setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        findViewById<View>(R.id.goal_right_line_view).setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.latest_update_tv).setOnClickListener {
            showWeightInputDialog(false)
        }

        // Opens a weight dialog seeded with the stored goal value, titled with the chart weight
        // title; ChartEditCallback handles the result.
        findViewById<ImageView>(R.id.goal_edit_iv).setOnClickListener {
            val settings = AppSettings.settings(this)
            WeightDialogFactory.create(
                    settings.unitSystem(this),
                    settings.goalWeightValue(),
                    ChartEditCallback(this),
                    R.string.chart_weight_title
            ).show(supportFragmentManager)
        }

        findViewById<AppCompatImageView>(R.id.iv_setting).setOnClickListener {
            startActivity(Intent(this, DailyWeightSettingActivity::class.java))
        }

        // edit bmi
        findViewById<AppCompatImageView>(R.id.iv_bmi_edit).setOnClickListener {
            showBmiDialog(this)
        }
        // go to input bmi
        findViewById<AppCompatTextView>(R.id.tv_bt_input_bmi).setOnClickListener {
            showBmiDialog(this)
        }

        // Increments clickCount and reloads the history off the main thread, as refreshUi does, on
        // GlobalScope's default dispatcher.
        findViewById<TextView>(R.id.see_more_tv).setOnClickListener {
            clickCount += 1
            GlobalScope.launch { loadHistory(this@DailyWeightActivity) }
        }

        findViewById<AppCompatTextView>(R.id.tv_bt_input_weight).setOnClickListener {
            showWeightInputDialog(false)
        }

        findViewById<TextView>(R.id.history_select_day_tv).setOnClickListener {
            dateRange = DateRange.DATE_DAY
        }
        findViewById<TextView>(R.id.history_select_week_tv).setOnClickListener {
            dateRange = DateRange.DATE_WEEK
        }
        findViewById<TextView>(R.id.history_select_month_tv).setOnClickListener {
            dateRange = DateRange.DATE_MONTH
        }

        findViewById<AppCompatImageView>(R.id.iv_weight_edit).setOnClickListener {
            showWeightInputDialog(true)
        }

        // Import flow: if Fit is already connected, it logs and starts the sync dialog; otherwise
        // it logs, creates the FitClient once, and starts sign-in, whose result comes back through
        // onActivityResult.
        findViewById<View>(R.id.import_weight_data_tv).setOnClickListener {
            ImportDataDialog(object : ImportDataDialog.Listener {
                override fun onCancel() {
                }

                override fun onConfirm() {
                    if (FitClient.isConnected(this@DailyWeightActivity)) {
                        FileLogger.logToFile(this@DailyWeightActivity, "activity.log", "dailyweight-import-data")
                        showSyncDialog()
                    } else {
                        FileLogger.logToFile(this@DailyWeightActivity, "activity.log", "mine-import-data-connect-fit")
                        if (fitClient == null) {
                            fitClient = FitClient(this@DailyWeightActivity, FitCallback(this@DailyWeightActivity))
                        }
                        fitClient?.signIn()
                    }
                }

            }).show(supportFragmentManager)
        }

        // The bind is wrapped so that a failure only prints the stack trace and the screen still
        // opens, with binder left null.
        try {
            bindService(Intent(this, FastingBackupDataService::class.java), serviceConnection, 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Mirrors the latest-card background image in RTL layouts.
        findViewById<ImageView>(R.id.latest_bg_iv).scaleX = if (isRtl) -1f else 1f

        // Set by start(context, true); the dialog opens after a 500 ms delay on the handler.
        if (intent.getBooleanExtra("isShowWeightDialog", false)) {
            handler.postDelayed({
                showWeightInputDialog(false)
            }, 500L)
        }
        findViewById<RecyclerView>(R.id.history_rv).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.history_rv).adapter = historyAdapter
    }

    private fun showSyncDialog() {
        // Asks the service's Fit connector to connect, if the binder is present, before showing
        // the progress dialog.
        binder?.service?.fitConnector?.connect(true, false)
        try {
            // Any earlier sync dialog is dismissed first so only one is tracked. Failures while
            // showing are printed and swallowed.
            syncDialog?.dismissAllowingStateLoss()
            syncDialog = SyncWeightDialog().also {
                it.show(supportFragmentManager)
            }

        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    /**
     * Selected tabs are opaque, bold, on the highlight background and raised by dp_2; unselected
     * ones are dimmed to 55% and flat, with no background.
     */
    private fun setTabSelected(tab: TextView, selected: Boolean) {
        if (selected) {
            tab.alpha = 1f
            tab.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tab.setBackgroundResource(R.drawable.shape_bg_hisotry_select_date_item)
            tab.elevation = resources.getDimension(R.dimen.dp_2)
        } else {
            tab.alpha = 0.55f
            tab.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tab.background = null
            tab.elevation = 0f
        }

    }

    /**
     * Styles the three range tabs and sets the visibility of the two divider lines from dateRange.
     * It then redraws the chart with the unit, the goal (0 when unset), the range and all weight
     * records.
     */
    private fun updateTabs() {
        when (dateRange) {
            DateRange.DATE_DAY -> {
                setTabSelected(findViewById(R.id.history_select_day_tv), true)
                setTabSelected(findViewById(R.id.history_select_week_tv), false)
                setTabSelected(findViewById(R.id.history_select_month_tv), false)
                // Day shows only the right divider, week hides both and month shows only the left.
                findViewById<View>(R.id.history_date_select_left_line).visibility = View.GONE
                findViewById<View>(R.id.history_date_select_right_line).visibility = View.VISIBLE
            }
            DateRange.DATE_WEEK -> {
                setTabSelected(findViewById(R.id.history_select_day_tv), false)
                setTabSelected(findViewById(R.id.history_select_week_tv), true)
                setTabSelected(findViewById(R.id.history_select_month_tv), false)
                findViewById<View>(R.id.history_date_select_left_line).visibility = View.GONE
                findViewById<View>(R.id.history_date_select_right_line).visibility = View.GONE
            }
            else -> {
                setTabSelected(findViewById(R.id.history_select_day_tv), false)
                setTabSelected(findViewById(R.id.history_select_week_tv), false)
                setTabSelected(findViewById(R.id.history_select_month_tv), true)
                findViewById<View>(R.id.history_date_select_left_line).visibility = View.VISIBLE
                findViewById<View>(R.id.history_date_select_right_line).visibility = View.GONE
            }
        }
        weightChartHelper.update(
                AppSettings.settings(this).unitSystem(this),
                AppSettings.settings(this).goalWeight() ?: 0f,
                dateRange,
                AppSettings.settings(this).weightRecords)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes results to FitClient so it can finish the sign-in it started; this does nothing
        // until a FitClient exists.
        fitClient?.onActivityResult(requestCode, resultCode)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding is guarded because unbindService throws if the connection was never
        // registered, for example when bindService failed in initViews.
        try {
            unbindService(serviceConnection)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * EventBus delivers these on the main thread. Only type 1 triggers a refresh, but every
     * WeightEvent dismisses and forgets the sync dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(weightEvent: WeightEvent) {
        if (weightEvent.type == 1) {
            refreshUi()
        }
        syncDialog?.dismissAllowingStateLoss()
        syncDialog = null
    }

    /**
     * When value is true, the dialog opens for the record id returned by weightChartHelper.id();
     * when false, it gets -1L.
     */
    private fun showWeightInputDialog(value: Boolean = false) {
        val dataId = if (value) weightChartHelper.id() else -1L
        WeightSaveDialog.newInstance(dataId, object : WeightSaveDialog.Listener {
            override fun onSave(unitSystem: UnitSystem, timestamp: Long, weight: Float) {
                // After saving, it asks the Fit connector to connect if Fit is linked, then calls
                // HealthSyncHelper, then refreshes. A cancel refreshes too.
                AppSettings.settings(this@DailyWeightActivity).saveWeight(this@DailyWeightActivity, timestamp, weight, unitSystem)
                if (FitClient.isConnected(this@DailyWeightActivity)) {
                    FileLogger.logToFile(this@DailyWeightActivity, "activity.log", "dailyweight-fit-syncUserWeightToGoogleFit")
                    binder?.service?.fitConnector?.connect(false, false)

                }
                HealthSyncHelper.syncWeight(this@DailyWeightActivity, "weightpage_weight")
                refreshUi()
            }

            override fun onCancel() {
                refreshUi()
            }
        }).show(supportFragmentManager)
    }

    companion object {
        /**
         * Adds the extra only when requested, so initViews opens the weight dialog only in that
         * case.
         */
        fun start(context: Context, updateWeight: Boolean) {
            Intent(context, DailyWeightActivity::class.java).run {
                if (updateWeight) {
                    putExtra("isShowWeightDialog", true)
                }
                context.startActivity(this)
            }
        }

        // weights are stored in kg; 2.2046 converts to lbs
        fun formatWeight(activity: DailyWeightActivity, unitSystem: UnitSystem, weight: Float): String {
            // Converts a stored kilogram value into the display unit and formats it. For example,
            // LBS with 10 kg formats 22.046.
            return PropertyAccess.format(
                        when (unitSystem) {
                    UnitSystem.KG -> weight
                    UnitSystem.LBS -> weight * 2.2046f
                }
            )
        }


        /**
         * Builds the BMI dialog from the unit system, startTime() and endTime() in settings, with
         * BmiDialogCallback(activity) as its callback.
         */
        fun showBmiDialog(activity: DailyWeightActivity) {
            BmiDialog.newInstance(
                AppSettings.settings(activity).unitSystem(activity),
                AppSettings.settings(activity).startTime(),
                AppSettings.settings(activity).endTime(),
                BmiDialogCallback(activity)
            ).show(activity.supportFragmentManager)
        }
    }
}
