/*
 * Runs a body-data screen with a weight tab (latest weight, change since the previous record, goal
 * progress, BMI, a chart and a history list) and a measurement tab (one list row per measurement
 * type). Intent extras, read lazily, pick the layout: type 3 shows only the measurement list, type
 * 4 only the weight page, and any other type shows both behind tabs. An optional yyyyMMdd date
 * from the intent limits which weight records count and sets the day that dialogs open on. Data
 * comes from WeightRepository and MeasurementRepository through callbacks or GlobalScope
 * coroutines, and each callback writes straight into views looked up through the getView cache.
 * onStart, tab switches and EventBus plan or sync events trigger reloads, and Launcher checks the
 * app signature before it builds the intent.
 */
package priritix.zero.fastingtracker.weightloss.page.daily;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;
import app.base.BaseDialogFragment;

import bodydata.BmiUpdateTask;
import bodydata.CloseAndBmiClickListener;
import bodydata.HistoryAdapter;
import bodydata.HistoryLoadBlock;
import bodydata.MeasurementAdapter;
import bodydata.MeasurementInitBlock;
import bodydata.MeasurementTabAndWeekClickListener;
import bodydata.PostedTask;
import bodydata.ResultCallback;
import bodydata.SettingAndMonthClickListener;
import bodydata.SettingAndMoreClickListener;
import app.ui.callbacks.BodyDataLoadTask;
import bodydata.WeightTabAndDayClickListener;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.service.FastingBackupDataService;
import priritix.zero.fastingtracker.weightloss.views.DailyFastingStatesBottomBgView;
import priritix.zero.fastingtracker.weightloss.views.DailyFastingStatesTopBgView;
import priritix.zero.fastingtracker.weightloss.views.ProgressHorizontalView;
import priritix.zero.fastingtracker.weightloss.views.bmi.BMIView;
import priritix.zero.fastingtracker.weightloss.views.weight_chart.WeightLineChart;

import chart.ChartData;
import chart.ChartMode;
import app.fasting.ui.DataPoint;
import chart.ChartStateHolder;
import chart.WeightChartPresenter;

import data.AppSettings;
import data.LatestLoader;
import data.ListUtils;
import data.MeasurementLoader;
import data.MeasurementRepository;
import app.repository.WeightRepository;

import dialog.BmiDialog;
import dialog.BmiEditClickListener;
import dialog.GoalDialog;
import dialog.GoalEditClickListener;
import app.dialog.WeightInputFragment;
import dialog.ImportDataClickListener;
import dialog.MeasurementDialog;
import dialog.WeightRecordDialog;

import entity.WeightRecord;

import events.SyncStatusEvent;
import events.PlanUpdatedEvent;

import kotlin.NoWhenBranchMatchedException;

import app.util2.FontManager;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.TimeZone;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;
import kotlin.text.Charsets;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import ui.LayoutUtils;

import model.MeasurementType;
import priritix.zero.fastingtracker.weightloss.data.enumerate.BodyDataType;
import app.model.ThemeType;
import app.model.WeightUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


import purchase.ProAccess;
import purchase.SubscriptionHelper;

import result.ActivityResultHandler;

import mi.IntegrityChecker;

import state.LoadState;

import utils.DateUtils;

import util.ActivityHelper;
import kotlin.LazyKt;

import app.ui2.ViewUtils;

public final class DailyBodyDataActivity extends BaseActivity {
   /**
    * Time of the last accepted loadWeightSummary call. Any call that comes within 100 ms of it is
    * dropped, whatever its argument.
    */
   public long lastClickTime;
   /** A picture of the weight page once drawn (see DataLoadHandler), else null. */
   public android.graphics.Bitmap photo;
   /**
    * Set to zero by clearPending. No other code here reads or writes it.
    */
   public int pendingCount;
   /**
    * Stays null until switchTab first runs. switchTab compares the new tab with this value, so it
    * reloads data only on a real change of tab and never on its first call from initViews.
    */
   public Boolean isWeightTab;
   /**
    * switchTab starts MeasurementInitBlock each time the measurement tab is shown while this is
    * still null.
    */
   public LoadState loadState;
   /**
    * onActivityResult passes request and result codes to it when it is set.
    */
   public ActivityResultHandler activityResultHandler;
   /**
    * The dialog shown by startBackupSync. It is kept so a later sync can dismiss it first and a
    * SyncStatusEvent can close it.
    */
   public MeasurementDialog measurementDialog;
   /**
    * Set when the backup service connects and cleared when it disconnects. startBackupSync skips
    * the sync request while it is null.
    */
   public FastingBackupDataService.FastingBackupBinder backupBinder;
   /**
    * Read from the intent in parseIntent. When the full measurement load finishes, the list
    * scrolls to this type once and the field is then cleared.
    */
   public MeasurementType pendingMeasurementType;
   /**
    * Maps view ids to views so that getView calls findViewById only once per id. Ids that are not
    * found are not stored, so they are searched again on every call.
    */
   public final LinkedHashMap<Integer, View> viewCache;
   /**
    * Runs on the main looper and holds delayed tasks such as the weight-input PostedTask.
    * onDestroy removes all its callbacks.
    */
   public final DataLoadHandler handler;
   /**
    * DAY by default. updateHistoryTabs reads ordinal 0 as day, 1 as week and anything else as
    * month.
    */
   public ChartMode chartMode;
   /**
    * Each history row tap goes to WeightSaveLambda, which opens a WeightRecordDialog at that
    * record's time.
    */
   public final HistoryAdapter historyAdapter;
   /**
    * The intent date, or -1 when it is absent. Every date() >= 0 check below treats a negative
    * value as "no fixed day".
    */
   public final Lazy dateLazy;
   /**
    * The screen type from the intent, or 1 when it is absent.
    */
   public final Lazy typeLazy;
   public final MeasurementItemListener measurementListener;
   /**
    * Built on first use with the weight unit at that moment. The full reload in
    * loadMeasurementData sets the unit again later.
    */
   public final Lazy measurementAdapterLazy;
   /**
    * Layout manager of measurement_recyclerview, not of history_rv. Item clicks and the pending
    * type scroll through it.
    */
   public final LinearLayoutManager historyLayoutManager;
   public final ServiceConnection backupServiceConnection;
   /**
    * Worked out once on first use, so a layout-direction change during the activity's life is not
    * picked up.
    */
   public final Lazy isRtlLazy;
   /**
    * Shared with the chart presenter, which ChartLambda points at this same instance.
    */
   public final ChartData chartData;
   /**
    * Creates the presenter on the first chart() call. Because it looks up line_chart_weight, it
    * must not run before the layout is inflated.
    */
   public final Lazy chartLazy;
   public final Lazy titleLazy;
   /** Intent extra: the page was opened from a notification. */
   public static final String EXTRA_FROM_NOTIFICATION = "from_notification";
   /** Whether the page was opened from a notification (its intent says so). */
   public final Lazy<Boolean> fromNotification = LazyKt.lazy(() -> getIntent().getBooleanExtra(EXTRA_FROM_NOTIFICATION, false));

   /**
    * Only sets fields and lazy values here. Every view lookup sits inside a lazy or a callback
    * that runs after the layout exists.
    */
   public DailyBodyDataActivity() {
      this.viewCache = new LinkedHashMap<>();
      Looper mainLooper = Looper.getMainLooper();
      this.handler = new DataLoadHandler(this, mainLooper);
      this.chartMode = ChartMode.DAY;
      final class WeightSaveLambda extends Lambda implements Function1 {
         WeightSaveLambda() {
            super(1);
         }

         @Override
         public final Object invoke(Object o2) {
            // The tapped history row's record. Only its time is used, as the dialog's moment.
            WeightRecord record = (WeightRecord) o2;
            long time = record.time;
            DailyBodyDataActivity activity = DailyBodyDataActivity.this;
            RecordDialogCallback callback = new RecordDialogCallback(activity);
            BaseDialogFragment dialog = new WeightRecordDialog(time, callback);
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            dialog.show(supportFragmentManager);
            return Unit.INSTANCE;
         }
      }

      this.historyAdapter = new HistoryAdapter(new WeightSaveLambda());
      final class DateLambda extends Lambda implements Function0 {
         DateLambda() {
            super(0);
         }

         @Override
         public final Object invoke() {
            // Gives -1 when the extra is missing, which the date checks read as no fixed day.
            return DailyBodyDataActivity.this.getIntent().getLongExtra(ActivityHelper.str("", ""), -1L);
         }
      }

      this.dateLazy = LazyKt.lazy(new DateLambda());
      final class TypeLambda extends Lambda implements Function0 {
         TypeLambda() {
            super(0);
         }

         @Override
         public final Object invoke() {
            // The default 1 gives both tabs with weight selected, because initViews calls
            // switchTab(type() == 1).
            return DailyBodyDataActivity.this.getIntent().getIntExtra(ActivityHelper.str("", ""), 1);
         }
      }

      this.typeLazy = LazyKt.lazy(new TypeLambda());
      this.measurementListener = new MeasurementItemListener(this);
      final class ChartAdapterLambda extends Lambda implements Function0 {
         ChartAdapterLambda() {
            super(0);
         }

         @Override
         public final Object invoke() {
            AppSettings.Companion settings = AppSettings.Companion;
            DailyBodyDataActivity activity = DailyBodyDataActivity.this;
            WeightUnit unit = settings.getInstance(activity).getWeightUnit(activity);
            // Type 3 screens show only the measurement list, and for them the adapter is built
            // without its header row.
            boolean showHeader = activity.type() != 3;
            ThemeType theme = activity.themeType;
            MeasurementItemListener listener = activity.measurementListener;
            return new MeasurementAdapter(unit, showHeader, theme, listener);
         }
      }

      this.measurementAdapterLazy = LazyKt.lazy(new ChartAdapterLambda());
      this.historyLayoutManager = new LinearLayoutManager(this);
      this.backupServiceConnection = new ServiceConnection() {
         @Override
         public final void onServiceConnected(ComponentName name, IBinder binder) {
            // A null binder leaves any earlier binder in place. Otherwise the binder is cast to
            // the backup service's own binder type.
            if (binder != null) {
               DailyBodyDataActivity.this.backupBinder = (FastingBackupDataService.FastingBackupBinder) binder;
            }
         }

         @Override
         public final void onServiceDisconnected(ComponentName name) {
            // Clearing it makes startBackupSync skip the sync request until the service connects
            // again.
            DailyBodyDataActivity.this.backupBinder = null;
         }
      };
      final class IsRtlLambda extends Lambda implements Function0 {
         IsRtlLambda() {
            super(0);
         }

         @Override
         public final Object invoke() {
            // Decides whether the background image and minus signs are mirrored for right-to-left
            // layouts.
            return LayoutUtils.isRtl(DailyBodyDataActivity.this);
         }
      }

      this.isRtlLazy = LazyKt.lazy(new IsRtlLambda());
      this.chartData = new ChartData(0);
      final class ChartLambda extends Lambda implements Function0 {
         ChartLambda() {
            super(0);
         }

         @Override
         public final Object invoke() {
            // Each presenter gets a fresh state holder, but its chartData is the activity's shared
            // instance.
            ChartStateHolder holder = new ChartStateHolder();
            DailyBodyDataActivity activity = DailyBodyDataActivity.this;
            WeightLineChart lineChart = (WeightLineChart) activity.getView(R.id.line_chart_weight);
            WeightChartPresenter presenter = new WeightChartPresenter(activity, holder, lineChart);
            ChartData data = activity.chartData;
            presenter.chartData = data;
            return presenter;
         }
      }

      this.chartLazy = LazyKt.lazy(new ChartLambda());
      final class TitleLambda extends Lambda implements Function0 {
         TitleLambda() {
            super(0);
         }

         @Override
         public final Object invoke() {
            // Looked up with findViewById directly, outside the getView cache.
            return (AppCompatTextView) DailyBodyDataActivity.this.findViewById(R.id.title_tv);
         }
      }

      this.titleLazy = LazyKt.lazy(new TitleLambda());
   }

   /**
    * Opens GoalDialog for a day taken either from the chart or from time. Mask bits reset
    * arguments: bit 1 clears useChart, bit 2 clears useSelection and bit 4 sets time to -1. For
    * example, the latest-update click passes mask 3, so both flags go false and date() is used as
    * time; the weight-edit click passes mask 6, so the chart is used without selection and the 0
    * time becomes -1.
    */
   public static void loadWeight(DailyBodyDataActivity activity, boolean useChart, boolean useSelection, long time, int mask) {
      if ((mask & 1) != 0) {
         useChart = false;
      }

      if ((mask & 2) != 0) {
         useSelection = false;
      }

      // Stays -1 when neither the chart nor a non-negative time gives a day.
      long dayTime = -1L;
      if ((mask & 4) != 0) {
         time = -1L;
      }

      if (useChart) {
         // A negative selected time (nothing selected) falls back to the page date when there is
         // one. Otherwise the selected time is turned into a day key.
         long selected = activity.chart().getSelectedTime(useSelection);
         dayTime = selected < 0L && activity.date() >= 0L ? activity.date() : DateUtils.toDateKey(DateUtils.toCalendar(Long.valueOf(selected), true));
      } else if (time >= 0L) {
         dayTime = time;
      }

      // ResultCallback is told whether the day came from the chart.
      BaseDialogFragment dialog = GoalDialog.Companion.newInstance(dayTime, new ResultCallback(activity, useChart));
      FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
      dialog.show(supportFragmentManager);
   }

   /**
    * Bit 1 of the mask drops the type and bit 2 drops the listener. The mask 3 used by onStart and
    * the event handlers therefore reloads every measurement type with no listener.
    */
   public static void refresh(DailyBodyDataActivity activity, MeasurementType type, MeasurementAdapter.Listener listener, int mask) {
      activity.loadMeasurementData((mask & 1) != 0 ? null : type, (mask & 2) != 0 ? null : listener);
   }

   /**
    * Values are kept in kilograms. Unit ordinal 0 formats them as they are, and ordinal 1
    * multiplies by 2.2046 first, so 70 becomes 154.322 before formatNumber. Any other ordinal
    * throws.
    */
   public static final String formatWeight(DailyBodyDataActivity activity, WeightUnit unit, float value) {
      int ordinal = unit.ordinal();
      if (ordinal != 0) {
         if (ordinal != 1) {
            throw new NoWhenBranchMatchedException();
         }

         value *= 2.2046F;
      }

      return ViewUtils.formatNumber(value);
   }

   public final int type() {
      return ((Number) this.typeLazy.getValue()).intValue();
   }

   public final long date() {
      return ((Number) this.dateLazy.getValue()).longValue();
   }

   public final WeightChartPresenter chart() {
      return (WeightChartPresenter) this.chartLazy.getValue();
   }

   /**
    * Called from initViews for every type except 4. It sets the layout manager, spacing and
    * adapter of the measurement list, then wires row clicks and detail clicks.
    */
   public final void setupMeasurementList() {
      ((RecyclerView) this.getView(R.id.measurement_recyclerview)).setLayoutManager(this.historyLayoutManager);
      ((RecyclerView) this.getView(R.id.measurement_recyclerview)).addItemDecoration(new RecyclerView.ItemDecoration() {
         public final int firstTop;
         public final int itemTop;
         public final int lastBottom;

         {
            // Converted from dimension resources once, when the decoration is created.
            this.firstTop = (int) DailyBodyDataActivity.this.getResources().getDimension(R.dimen.dp_10);
            this.itemTop = (int) DailyBodyDataActivity.this.getResources().getDimension(R.dimen.dp_15);
            this.lastBottom = (int) DailyBodyDataActivity.this.getResources().getDimension(R.dimen.dp_120);
         }

         @Override
         public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // A view with no adapter position (-1) gets the normal item gap. The first row gets
            // the smaller gap, and only the last row gets the large bottom space: with 5 items
            // that is position 4.
            int position = parent.getChildAdapterPosition(view);
            outRect.top = position != 0 ? this.itemTop : this.firstTop;
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter != null && position + 1 == adapter.getItemCount()) {
               outRect.bottom = this.lastBottom;
            }
         }
      });
      ((RecyclerView) this.getView(R.id.measurement_recyclerview)).setAdapter(this.measurementAdapter());
      MeasurementAdapter adapter = this.measurementAdapter();
      final class ItemClickLambda extends Lambda implements Function2 {
         ItemClickLambda() {
            super(2);
         }

         @Override
         public final Object invoke(Object o2, Object o3) {
            MeasurementType type = (MeasurementType) o2;
            int position = ((Number) o3).intValue();
            DailyBodyDataActivity activity = DailyBodyDataActivity.this;
            // Brings the tapped row to the top of the list. BodyDataLoadTask runs 300 ms later
            // from the list's message queue.
            activity.historyLayoutManager.scrollToPositionWithOffset(position, 0);
            ((RecyclerView) activity.getView(R.id.measurement_recyclerview)).postDelayed(new BodyDataLoadTask(activity, position, type), 300L);
            return Unit.INSTANCE;
         }
      }

      adapter.onItemClick = new ItemClickLambda();
      MeasurementAdapter detailAdapter = this.measurementAdapter();
      final class LoadLambda extends Lambda<Unit> implements Function4<Long, MeasurementType, ArrayList<DataPoint>, WeightChartPresenter, Unit> {
         LoadLambda() {
            super(4);
         }

         @Override
         public final Unit invoke(Long time, MeasurementType type, ArrayList<DataPoint> points, WeightChartPresenter presenter) {
            long longValue = time.longValue();
            // The event name is a fixed prefix joined with the measurement type's name, sent
            // through trackEvent.
            String event = ActivityHelper.str("", "").concat(ActivityHelper.name(type));
            DailyBodyDataActivity activity = DailyBodyDataActivity.this;
            ActivityHelper.trackEvent(activity, event);
            long dayTime;
            // A negative time falls back to the page date when one is set, and otherwise gives -1.
            // A non-negative time is turned into its day key.
            if (longValue < 0L) {
               if (activity.date() >= 0L) {
                  dayTime = activity.date();
               } else {
                  dayTime = longValue >= 0L ? DateUtils.toDateKey(DateUtils.toCalendar(Long.valueOf(longValue), true)) : -1L;
               }
            } else {
               dayTime = longValue >= 0L ? DateUtils.toDateKey(DateUtils.toCalendar(Long.valueOf(longValue), true)) : -1L;
            }

            HistoryDialogCallback callback = new HistoryDialogCallback(type, activity, presenter);
            // BodyDataType is looked up by the MeasurementType constant's name. Both enums must
            // share constant names, or valueOf throws IllegalArgumentException.
            BaseDialogFragment dialog = new WeightInputFragment(dayTime, BodyDataType.valueOf(type.name()), points, callback);
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            dialog.show(supportFragmentManager);
            return Unit.INSTANCE;
         }
      }

      detailAdapter.onItemDetailClick = new LoadLambda();
   }

   /**
    * Called from initViews for every type except 3. It wires the weight page's buttons, binds the
    * backup service, may schedule a PostedTask, and attaches the history list.
    */
   public final void setupWeightViews() {
      // Layer type 1 is View.LAYER_TYPE_SOFTWARE, which makes these two goal line views draw
      // without hardware acceleration.
      this.getView(R.id.goal_left_line_view).setLayerType(1, null);
      this.getView(R.id.goal_right_line_view).setLayerType(1, null);
      TextView latestUpdate = (TextView) this.getView(R.id.latest_update_tv);
      final class LatestClickLambda extends Lambda implements Function1 {
         LatestClickLambda() {
            super(1);
         }

         @Override
         public final Object invoke(Object o2) {
            DailyBodyDataActivity activity = DailyBodyDataActivity.this;
            // Mask 3 clears both flags, so the dialog opens on date(), or on -1 when there is no
            // page date.
            DailyBodyDataActivity.loadWeight(activity, false, false, activity.date(), 3);
            return Unit.INSTANCE;
         }
      }

      ViewUtils.setThrottleClick(latestUpdate, new LatestClickLambda());
      ((ImageView) this.getView(R.id.goal_edit_iv)).setOnClickListener(new GoalEditClickListener(this, 25));
      ((AppCompatImageView) this.getView(R.id.iv_bmi_edit)).setOnClickListener(new BmiEditClickListener(this, 22));
      ((AppCompatTextView) this.getView(R.id.tv_bt_input_bmi)).setOnClickListener(new CloseAndBmiClickListener(this, 1));
      ((TextView) this.getView(R.id.see_more_tv)).setOnClickListener(new SettingAndMoreClickListener(this, 1));
      AppCompatTextView inputWeight = (AppCompatTextView) this.getView(R.id.tv_bt_input_weight);
      final class WeightClickLambda extends Lambda implements Function1 {
         WeightClickLambda() {
            super(1);
         }

         @Override
         public final Object invoke(Object o2) {
            DailyBodyDataActivity activity = DailyBodyDataActivity.this;
            // Mask 2 clears only the selection flag, so the day comes from the chart's unselected
            // time or from the page date.
            DailyBodyDataActivity.loadWeight(activity, true, false, activity.date(), 2);
            return Unit.INSTANCE;
         }
      }

      ViewUtils.setThrottleClick(inputWeight, new WeightClickLambda());
      ((TextView) this.getView(R.id.history_select_day_tv)).setOnClickListener(new WeightTabAndDayClickListener(this, 1));
      ((TextView) this.getView(R.id.history_select_week_tv)).setOnClickListener(new MeasurementTabAndWeekClickListener(this, 1));
      ((TextView) this.getView(R.id.history_select_month_tv)).setOnClickListener(new SettingAndMonthClickListener(this, 1));
      AppCompatImageView weightEdit = (AppCompatImageView) this.getView(R.id.iv_weight_edit);
      final class WeightEditLambda extends Lambda implements Function1 {
         WeightEditLambda() {
            super(1);
         }

         @Override
         public final Object invoke(Object o2) {
            // Mask 6 replaces the 0 time with -1 and clears selection, while the chart stays in
            // use.
            DailyBodyDataActivity.loadWeight(DailyBodyDataActivity.this, true, false, 0L, 6);
            return Unit.INSTANCE;
         }
      }

      ViewUtils.setThrottleClick(weightEdit, new WeightEditLambda());
      this.findViewById(R.id.import_weight_data_tv).setOnClickListener(new ImportDataClickListener(this, 21));

      try {
         // Flag 1 is Context.BIND_AUTO_CREATE. If binding throws, the error is only printed,
         // backupBinder stays null and startBackupSync then just shows its dialog.
         this.bindService(new Intent(this, FastingBackupDataService.class), this.backupServiceConnection, 1);
      } catch (Exception e) {
         e.printStackTrace();
      }

      ((ImageView) this.getView(R.id.latest_bg_iv)).setScaleX(this.isRtl() ? -1.0F : 1.0F);
      // Only types 1 and 4 react to this boolean intent extra, and only when it is true.
      if ((this.type() == 1 || this.type() == 4) && this.getIntent().getBooleanExtra(ActivityHelper.str("", ""), false)) {
         PostedTask task = new PostedTask(this, 1);
         // Runs 500 ms later through the handler. onDestroy removes it if the activity goes away
         // first.
         this.handler.postDelayed(task, 500L);
      }

      ((RecyclerView) this.getView(R.id.history_rv)).setLayoutManager(new LinearLayoutManager(this));
      ((RecyclerView) this.getView(R.id.history_rv)).setAdapter(this.historyAdapter);
   }

   /** Drops the refreshes and the measurement still waiting (ViewOrValueSupplier kind 1). */
   public final void clearPending(Object unused) {
      // Resets both values, so a later full measurement load does not scroll to a type.
      this.pendingCount = 0;
      this.pendingMeasurementType = null;
   }

   public final boolean isRtl() {
      return (Boolean) this.isRtlLazy.getValue();
   }

   /**
    * Styles the chosen tab (alpha 1, bold, selected background) and the other one (alpha 0.7,
    * regular, no background). Visibility 8 is GONE and 0 is VISIBLE. Data reloads only when the
    * tab changes from the value in isWeightTab.
    */
   public final void switchTab(boolean weightTab) {
      View weightTabView = (AppCompatTextView) this.getView(R.id.weight_tab_tv);
      if (weightTab) {
         weightTabView.setAlpha(1.0F);
         ((AppCompatTextView) this.getView(R.id.measurement_tab_tv)).setAlpha(0.7F);
         ((AppCompatTextView) this.getView(R.id.weight_tab_tv)).setTypeface(FontManager.getInstance().getTypeface(), 1);
         ((AppCompatTextView) this.getView(R.id.measurement_tab_tv)).setTypeface(FontManager.getInstance().getTypeface(), 0);
         ((AppCompatTextView) this.getView(R.id.weight_tab_tv)).setBackgroundResource(R.drawable.bg_body_data_top_selected);
         ((AppCompatTextView) this.getView(R.id.measurement_tab_tv)).setBackgroundDrawable(null);
         ((RecyclerView) this.getView(R.id.measurement_recyclerview)).setVisibility(8);
         ((NestedScrollView) this.getView(R.id.weight_scrollview)).setVisibility(0);
         Boolean current = this.isWeightTab;
         // Going from the measurement tab back to weight reloads the weight summary. On the first
         // call isWeightTab is null and nothing is reloaded, because onStart does the first loads.
         if (current != null && !current) {
            this.loadWeightSummary(null);
         }
      } else {
         weightTabView.setAlpha(0.7F);
         ((AppCompatTextView) this.getView(R.id.measurement_tab_tv)).setAlpha(1.0F);
         ((AppCompatTextView) this.getView(R.id.weight_tab_tv)).setTypeface(FontManager.getInstance().getTypeface(), 0);
         ((AppCompatTextView) this.getView(R.id.measurement_tab_tv)).setTypeface(FontManager.getInstance().getTypeface(), 1);
         ((AppCompatTextView) this.getView(R.id.weight_tab_tv)).setBackgroundDrawable(null);
         ((AppCompatTextView) this.getView(R.id.measurement_tab_tv)).setBackgroundResource(R.drawable.bg_body_data_top_selected);
         ((RecyclerView) this.getView(R.id.measurement_recyclerview)).setVisibility(0);
         ((NestedScrollView) this.getView(R.id.weight_scrollview)).setVisibility(8);
         Boolean current = this.isWeightTab;
         // Going from weight to measurement reloads every measurement type through refresh with
         // mask 3.
         if (current != null && current) {
            refresh(this, null, null, 3);
         }

         if (this.loadState == null) {
            MeasurementInitBlock block = new MeasurementInitBlock(this, true, null);
            EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
            BuildersKt.launch(GlobalScope.INSTANCE, emptyContext, CoroutineStart.DEFAULT, block);
         }
      }

      // Stored last, so both checks above compare against the tab shown before this call.
      this.isWeightTab = weightTab;
   }

   /**
    * Turns the page date into a moment, loads the weight record at that moment and opens BmiDialog
    * with the unit, height and resolved weight. With no page date it queries with -1.
    */
   public final void loadLatestWeight() {
      long timeInMillis;
      if (this.date() >= 0L) {
         // date() is a yyyyMMdd key
         long dateKey = this.date();
         long hundred = 100;
         // For a key made as year * 10000 + month * 100 + day, the last two digits give the day
         // and the middle two the month. One is subtracted because Calendar months start at zero.
         int day = (int) (dateKey % hundred);
         int month = (int) (dateKey / hundred % hundred) - 1;
         long tenThousand = 10000;
         int year = (int) (dateKey / tenThousand % tenThousand);
         Calendar calendar = Calendar.getInstance();
         // Only year, month and day are set, so the hour, minutes and seconds stay those of the
         // current time.
         calendar.set(year, month, day);
         timeInMillis = calendar.getTimeInMillis();
      } else {
         timeInMillis = -1L;
      }

      // A copy the BmiLambda callback can capture. It is handed to BmiDialogCallback as the
      // dialog's day.
      long dayTime = timeInMillis;
      final class BmiLambda extends Lambda implements Function1 {
         BmiLambda() {
            super(1);
         }

         @Override
         public final Object invoke(Object o2) {
            WeightRecord record = (WeightRecord) o2;
            DailyBodyDataActivity activity = DailyBodyDataActivity.this;
            // The query answers later. A destroyed activity must not show a dialog, so the
            // callback does nothing then.
            if (!activity.isDestroyed()) {
               AppSettings.Companion settings = AppSettings.Companion;
               WeightUnit unit = settings.getInstance(activity).getWeightUnit(activity);
               float height = settings.getInstance(activity).getHeight();
               // A missing record reaches resolveWeight as null instead of a weight.
               float weight = WeightRepository.Companion.getInstance(activity).resolveWeight(record != null ? Float.valueOf(record.weight) : null);
               BmiDialogCallback callback = new BmiDialogCallback(activity, dayTime);
               BaseDialogFragment dialog = new BmiDialog(unit, height, weight, callback);
               FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
               dialog.show(supportFragmentManager);
            }

            return Unit.INSTANCE;
         }
      }

      WeightRepository.Companion.getInstance(this).queryRecordAt(timeInMillis, new BmiLambda());
   }

   /** The add button: asks for a weight for now, as a weight row's edit does. */
   public final void onAddClick() {
      new WeightRecordDialog(System.currentTimeMillis(), new RecordDialogCallback(this)).show(getSupportFragmentManager());
   }

   public final void startBackupSync() {
      // Without a connected service the sync request is skipped, but the dialog below is still
      // shown.
      FastingBackupDataService.FastingBackupBinder binder = this.backupBinder;
      if (binder != null) {
         binder.requestSync(true, false);
      }

      try {
         // Any earlier dialog is dismissed first, so at most one is tracked. Dismissing with state
         // loss allowed avoids an exception after the state is saved.
         DialogFragment previous = this.measurementDialog;
         if (previous != null) {
            previous.dismissAllowingStateLoss();
         }

         MeasurementDialog dialog = new MeasurementDialog();
         FragmentManager supportFragmentManager = this.getSupportFragmentManager();
         dialog.show(supportFragmentManager);
         this.measurementDialog = dialog;
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Selected: alpha 1, bold, rounded background and dp_2 elevation. Not selected: alpha 0.55,
    * regular, no background and no elevation.
    */
   public final void setDateTab(TextView view, boolean selected) {
      float elevation;
      if (selected) {
         view.setAlpha(1.0F);
         view.setTypeface(Typeface.defaultFromStyle(1));
         view.setBackgroundResource(R.drawable.shape_bg_hisotry_select_date_item);
         elevation = this.getResources().getDimension(R.dimen.dp_2);
      } else {
         view.setAlpha(0.55F);
         view.setTypeface(Typeface.defaultFromStyle(0));
         view.setBackground(null);
         elevation = 0.0F;
      }

      view.setElevation(elevation);
   }

   /**
    * Highlights the day, week or month tab that matches chartMode, then sends all records as chart
    * points with the goal and the selected time to the presenter.
    */
   public final void updateHistoryTabs(ArrayList<WeightRecord> records, Long selectedTime) {
      // A null selectedTime with a fixed page date becomes that date in milliseconds, passed
      // through normalizeDay. A given value, including -1 from a sync event, is kept.
      Long time = selectedTime == null && this.date() >= 0L
            ? Long.valueOf(DateUtils.normalizeDay(Long.valueOf(DateUtils.dateKeyToCalendar(this.date(), false).getTimeInMillis())))
            : selectedTime;
      int ordinal = this.chartMode.ordinal();
      if (ordinal != 0) {
         if (ordinal != 1) {
            this.setDateTab((TextView) this.getView(R.id.history_select_day_tv), false);
            this.setDateTab((TextView) this.getView(R.id.history_select_week_tv), false);
            this.setDateTab((TextView) this.getView(R.id.history_select_month_tv), true);
            // Month shows only the left divider, week shows neither divider, and day shows only
            // the right one.
            this.getView(R.id.history_date_select_left_line).setVisibility(0);
         } else {
            this.setDateTab((TextView) this.getView(R.id.history_select_day_tv), false);
            this.setDateTab((TextView) this.getView(R.id.history_select_week_tv), true);
            this.setDateTab((TextView) this.getView(R.id.history_select_month_tv), false);
            this.getView(R.id.history_date_select_left_line).setVisibility(8);
         }

         this.getView(R.id.history_date_select_right_line).setVisibility(8);
      } else {
         this.setDateTab((TextView) this.getView(R.id.history_select_day_tv), true);
         this.setDateTab((TextView) this.getView(R.id.history_select_week_tv), false);
         this.setDateTab((TextView) this.getView(R.id.history_select_month_tv), false);
         this.getView(R.id.history_date_select_left_line).setVisibility(8);
         this.getView(R.id.history_date_select_right_line).setVisibility(0);
      }

      WeightChartPresenter presenter = this.chart();
      ThemeType theme = this.themeType;
      WeightUnit unit = AppSettings.Companion.getInstance(this).getWeightUnit(this);
      Float goal = WeightRepository.Companion.getInstance(this).getGoalWeight();
      // A missing goal is passed to the chart as 0.
      float goalValue = goal != null ? goal.floatValue() : 0.0F;
      ChartMode mode = this.chartMode;
      ArrayList<DataPoint> points = new ArrayList<>(records.size());
      for (WeightRecord record : records) {
         points.add(new DataPoint(record.time, record.weight));
      }

      // The presenter receives its own copy of the point list.
      presenter.update(theme, unit, goalValue, mode, new ArrayList<>(points), time);
   }

   /**
    * When a type is given, only that type is loaded through MeasurementLoader and only its bucket
    * and row are refreshed. When type is null, LatestLoader loads all four buckets, the whole list
    * is refreshed and any pending type is scrolled to. The listener is stored on the adapter in
    * both cases.
    */
   public final void loadMeasurementData(MeasurementType type, MeasurementAdapter.Listener listener) {
      MeasurementRepository.Companion repositoryCompanion = MeasurementRepository.Companion;
      ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
      EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
      Unit result;
      if (type != null) {
         MeasurementRepository repository = repositoryCompanion.getInstance(this);
         final class LoadCallbackLambda extends Lambda implements Function1 {
            LoadCallbackLambda() {
               super(1);
            }

            @Override
            public final Object invoke(Object o2) {
               ArrayList values = (ArrayList) o2;
               DailyBodyDataActivity activity = DailyBodyDataActivity.this;
               MeasurementAdapter adapter = activity.measurementAdapter();
               long date = activity.date();
               MeasurementType measurementType = type;
               adapter.date = date;
               // Ordinals 0 to 3 map to buckets one to four. A higher ordinal leaves every bucket
               // unchanged but still refreshes rows.
               int ordinal = measurementType.ordinal();
               MeasurementRepository.MeasurementBuckets buckets = adapter.buckets;
               ArrayList target;
               if (ordinal != 0) {
                  if (ordinal != 1) {
                     if (ordinal != 2) {
                        if (ordinal == 3) {
                           buckets.typeFourValues.clear();
                           target = buckets.typeFourValues;
                           target.addAll(values);
                        }
                     } else {
                        buckets.typeThreeValues.clear();
                        target = buckets.typeThreeValues;
                        target.addAll(values);
                     }
                  } else {
                     buckets.typeTwoValues.clear();
                     target = buckets.typeTwoValues;
                     target.addAll(values);
                  }
               } else {
                  buckets.typeOneValues.clear();
                  target = buckets.typeOneValues;
                  target.addAll(values);
               }

               adapter.listener = listener;
               boolean hasHeader = adapter.hasHeader;
               // A header row moves every type row down by one, so position 2 becomes item 3. The
               // header itself is refreshed as well.
               if (hasHeader) {
                  adapter.notifyItemChanged(0);
               }

               int position = measurementType.position;
               adapter.notifyItemChanged(hasHeader ? position + 1 : position);
               return Unit.INSTANCE;
            }
         }

         LoadCallbackLambda callback = new LoadCallbackLambda();
         MeasurementLoader loader = new MeasurementLoader(type, repository, null, callback);
         // default launch arguments
         EmptyCoroutineContext context = (3 & 1) != 0 ? emptyContext : null;
         int start;
         if ((3 & 2) != 0) {
            start = 1;
         } else {
            start = 0;
         }

         BuildersKt.launch(GlobalScope.INSTANCE, context, start == 2 ? CoroutineStart.LAZY : CoroutineStart.DEFAULT, loader);
         result = Unit.INSTANCE;
      } else {
         result = null;
      }

      // result is null only when type is null, so exactly one of the two loads runs on each call.
      if (result == null) {
         MeasurementRepository repository = repositoryCompanion.getInstance(this);
         final class LoadAllLambda extends Lambda implements Function1 {
            LoadAllLambda() {
               super(1);
            }

            @Override
            public final Object invoke(Object o2) {
               MeasurementRepository.MeasurementBuckets loaded = (MeasurementRepository.MeasurementBuckets) o2;
               DailyBodyDataActivity activity = DailyBodyDataActivity.this;
               MeasurementAdapter adapter = activity.measurementAdapter();
               long date = activity.date();
               // Only this full reload updates the adapter's unit, so unit changes appear after a
               // full refresh.
               adapter.weightUnit = AppSettings.Companion.getInstance(activity).getWeightUnit(activity);
               adapter.date = date;
               MeasurementRepository.MeasurementBuckets buckets = adapter.buckets;
               ArrayList<DataPoint> fourthValues = buckets.typeFourValues;
               fourthValues.clear();
               fourthValues.addAll(loaded.typeFourValues);
               ArrayList<DataPoint> secondValues = buckets.typeTwoValues;
               secondValues.clear();
               secondValues.addAll(loaded.typeTwoValues);
               ArrayList<DataPoint> thirdValues = buckets.typeThreeValues;
               thirdValues.clear();
               thirdValues.addAll(loaded.typeThreeValues);
               ArrayList<DataPoint> firstValues = buckets.typeOneValues;
               firstValues.clear();
               firstValues.addAll(loaded.typeOneValues);
               adapter.listener = listener;
               adapter.notifyDataSetChanged();
               MeasurementType pending = activity.pendingMeasurementType;
               // The scroll and the delayed BodyDataLoadTask happen once. The field is cleared
               // afterwards so later reloads do not scroll again.
               if (pending != null) {
                  LinearLayoutManager layoutManager = activity.historyLayoutManager;
                  int position = pending.position;
                  layoutManager.scrollToPositionWithOffset(position, 0);
                  ((RecyclerView) activity.getView(R.id.measurement_recyclerview)).postDelayed(new BodyDataLoadTask(activity, position, pending), 300L);
                  activity.pendingMeasurementType = null;
               }

               return Unit.INSTANCE;
            }
         }

         LoadAllLambda callback = new LoadAllLambda();
         LatestLoader loader = new LatestLoader(repository, callback, null);
         BuildersKt.launch(GlobalScope.INSTANCE, emptyContext, CoroutineStart.DEFAULT, loader);
      }
   }

   /**
    * Loads all weight records and fills the latest-weight card, change text, start and goal
    * labels, goal progress, BMI and the empty cover. It then starts the history load and updates
    * the chart. A null selectedTime lets updateHistoryTabs fall back to the page date.
    */
   public final void loadWeightSummary(Long selectedTime) {
      // ignore calls made less than 100 ms apart
      if (System.currentTimeMillis() - this.lastClickTime < 100L) {
         return;
      }

      this.lastClickTime = System.currentTimeMillis();
      final class SummaryLambda extends Lambda implements Function1 {
         SummaryLambda() {
            super(1);
         }

         @Override
         public final Object invoke(Object o2) {
            ArrayList list = (ArrayList) o2;
            DailyBodyDataActivity activity = DailyBodyDataActivity.this;
            // The records arrive later, so a destroyed activity skips every view update.
            if (!activity.isDestroyed()) {
               ArrayList records = new ArrayList<>();
               // With a page date, only records before the end of that day (in a time zone named
               // by a fixed string) count. Without a date, every record counts. The filter applies
               // only to the card, start, progress and BMI; the history block and the chart get
               // the full list.
               if (activity.date() >= 0L) {
                  Calendar calendar = DateUtils.dateKeyToCalendar(activity.date(), true);
                  calendar.setTimeZone(TimeZone.getTimeZone(ActivityHelper.str("", "")));
                  DateUtils.setEndOfDay(calendar);
                  long endTime = calendar.getTimeInMillis();
                  for (WeightRecord record : (ArrayList<WeightRecord>) list) {
                     if (record.time < endTime) {
                        records.add(record);
                     }
                  }
               } else {
                  records.addAll(list);
               }

               Float latest;
               if (records.size() > 0) {
                  // The latest weight is the record ListUtils.get returns for 1, and the previous
                  // weight below is the one it returns for 2.
                  latest = ((WeightRecord) ListUtils.get(records, 1)).weight;
               } else {
                  latest = null;
               }

               // 8 is GONE. The empty cover is shown (0) only when no records exist at all.
               int emptyVisibility = 8;
               // With no latest weight the card's views become INVISIBLE (4), which keeps their
               // layout space, and the button reads "track now".
               if (latest == null) {
                  ((AppCompatTextView) activity.getView(R.id.latest_tv_current_weight)).setVisibility(4);
                  ((ConstraintLayout) activity.getView(R.id.latest_ctl_weight_change_state)).setVisibility(4);
                  ((DailyFastingStatesTopBgView) activity.getView(R.id.latest_top_view)).setVisibility(4);
                  ((TextView) activity.getView(R.id.fasting_des_tv)).setVisibility(4);
                  activity.getView(R.id.fasting_des_bg).setVisibility(4);
                  ((TextView) activity.getView(R.id.latest_null_tv)).setVisibility(0);
                  ((TextView) activity.getView(R.id.latest_update_tv)).setText(activity.getString(R.string.track_now));
               } else {
                  ((AppCompatTextView) activity.getView(R.id.latest_tv_current_weight)).setVisibility(0);
                  ((ConstraintLayout) activity.getView(R.id.latest_ctl_weight_change_state)).setVisibility(0);
                  ((DailyFastingStatesTopBgView) activity.getView(R.id.latest_top_view)).setVisibility(0);
                  ((TextView) activity.getView(R.id.fasting_des_tv)).setVisibility(0);
                  activity.getView(R.id.fasting_des_bg).setVisibility(0);
                  ((TextView) activity.getView(R.id.latest_null_tv)).setVisibility(8);
                  ((TextView) activity.getView(R.id.latest_update_tv)).setText(activity.getString(R.string.update));
                  TextView currentWeightView = (AppCompatTextView) activity.getView(R.id.latest_tv_current_weight);
                  AppSettings.Companion settings = AppSettings.Companion;
                  int ordinal = settings.getInstance(activity).getWeightUnit(activity).ordinal();
                  String currentText;
                  if (ordinal != 0) {
                     if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                     }

                     // Pound display multiplies the stored kilogram value by 2.2046.
                     currentText = activity.getString(R.string.x_lbs, ViewUtils.formatNumber(latest.floatValue() * 2.2046F));
                  } else {
                     currentText = activity.getString(R.string.x_kg, ViewUtils.formatNumber(latest.floatValue()));
                  }

                  currentWeightView.setText(currentText);
                  ((TextView) activity.getView(R.id.fasting_des_tv)).setText(activity.getString(R.string.you_are_heavier_than_last));
                  // The change needs two records. With fewer, the change row is hidden.
                  if (records.size() >= 2) {
                     WeightUnit unit = settings.getInstance(activity).getWeightUnit(activity);
                     float lastWeight = ((WeightRecord) ListUtils.get(records, 1)).weight;
                     float previousWeight = ((WeightRecord) ListUtils.get(records, 2)).weight;
                     float change = WeightRepository.Companion.calcChange(unit, lastWeight, previousWeight);
                     if (change != 0.0F) {
                        ((ConstraintLayout) activity.getView(R.id.latest_ctl_weight_change_state)).setVisibility(0);
                        // A negative change marks both the icon and the text as selected, and
                        // later code reads that selected state back.
                        boolean lighter = change < 0.0F;
                        ((AppCompatImageView) activity.getView(R.id.iv_weight_change_state)).setSelected(lighter);
                        ((AppCompatTextView) activity.getView(R.id.tv_weight_change)).setSelected(lighter);
                        String changeText;
                        switch (unit) {
                           case KG: {
                              String value = ViewUtils.formatNumber(Math.abs(change));
                              // The minus sign goes after the number in right-to-left layouts and
                              // before it otherwise. For a change of -1.5 kg this gives "1.5-" or
                              // "-1.5" before the unit format is applied.
                              if (lighter) {
                                 if (activity.isRtl()) {
                                    value = value.concat("-");
                                 } else {
                                    value = "-".concat(value);
                                 }
                              }

                              changeText = activity.getString(R.string.x_kg, value);
                              break;
                           }
                           default: {
                              String value = ViewUtils.formatNumber(Math.abs(change) * 2.2046F);
                              if (lighter) {
                                 if (activity.isRtl()) {
                                    value = value.concat("-");
                                 } else {
                                    value = "-".concat(value);
                                 }
                              }

                              changeText = activity.getString(R.string.x_lbs, value);
                              break;
                           }
                        }

                        ((AppCompatTextView) activity.getView(R.id.tv_weight_change)).setText(changeText);
                        // Runs only for a loss, since only a negative change sets the selected
                        // state checked here.
                        if (((AppCompatTextView) activity.getView(R.id.tv_weight_change)).isSelected()) {
                           TextView descriptionView = (TextView) activity.getView(R.id.fasting_des_tv);
                           String amount;
                           // drop the minus sign added above
                           if (activity.isRtl()) {
                              // Takes the last character off in right-to-left layouts and the
                              // first one otherwise. That character is the minus sign only if the
                              // unit format puts the value at the end or the start of the string.
                              amount = changeText.substring(0, changeText.length() - 1);
                           } else {
                              amount = changeText.substring(1);
                           }

                           descriptionView.setText(activity.getString(R.string.you_are_lighter_than_last, amount));
                        }
                     } else {
                        ((ConstraintLayout) activity.getView(R.id.latest_ctl_weight_change_state)).setVisibility(8);
                     }
                  } else {
                     ((ConstraintLayout) activity.getView(R.id.latest_ctl_weight_change_state)).setVisibility(8);
                  }
               }

               Float start;
               if (records.size() > 0) {
                  // The start weight is the first record in the filtered list.
                  start = ((WeightRecord) records.get(0)).weight;
                  int ordinal = AppSettings.Companion.getInstance(activity).getWeightUnit(activity).ordinal();
                  if (ordinal != 0) {
                     // Unit ordinals other than 0 and 1 leave these labels as they were, while
                     // formatWeight throws for them.
                     if (ordinal == 1) {
                        ((AppCompatTextView) activity.getView(R.id.tv_goal_weight_started)).setText(ViewUtils.formatNumber(start.floatValue() * 2.2046F));
                        ((AppCompatTextView) activity.getView(R.id.tv_goal_weight_started_unit)).setText(activity.getString(R.string.lbs));
                     }
                  } else {
                     ((AppCompatTextView) activity.getView(R.id.tv_goal_weight_started)).setText(ViewUtils.formatNumber(start.floatValue()));
                     ((AppCompatTextView) activity.getView(R.id.tv_goal_weight_started_unit)).setText(activity.getString(R.string.kg));
                  }
               } else {
                  ((AppCompatTextView) activity.getView(R.id.tv_goal_weight_started)).setText(ActivityHelper.str("", ""));
                  int ordinal = AppSettings.Companion.getInstance(activity).getWeightUnit(activity).ordinal();
                  if (ordinal != 0) {
                     if (ordinal == 1) {
                        ((AppCompatTextView) activity.getView(R.id.tv_goal_weight_started_unit)).setText(activity.getString(R.string.lbs));
                     }
                  } else {
                     ((AppCompatTextView) activity.getView(R.id.tv_goal_weight_started_unit)).setText(activity.getString(R.string.kg));
                  }

                  start = null;
               }

               // The goal comes from the repository and may be null, which shows the fixed empty
               // text.
               Float goal = WeightRepository.Companion.getInstance(activity).getGoalWeight();
               AppSettings.Companion settings = AppSettings.Companion;
               int ordinal = settings.getInstance(activity).getWeightUnit(activity).ordinal();
               if (ordinal != 0) {
                  if (ordinal == 1) {
                     ((AppCompatTextView) activity.getView(R.id.tv_goal_weight_end)).setText(goal != null ? ViewUtils.formatNumber(goal.floatValue() * 2.2046F) : ActivityHelper.str("", ""));
                     ((AppCompatTextView) activity.getView(R.id.tv_goal_weight_end_unit)).setText(activity.getString(R.string.lbs));
                  }
               } else {
                  ((AppCompatTextView) activity.getView(R.id.tv_goal_weight_end)).setText(goal != null ? ViewUtils.formatNumber(goal.floatValue()) : ActivityHelper.str("", ""));
                  ((AppCompatTextView) activity.getView(R.id.tv_goal_weight_end_unit)).setText(activity.getString(R.string.kg));
               }

               View progressView = (ProgressHorizontalView) activity.getView(R.id.goal_progress);
               boolean rtl = LayoutUtils.isRtl(activity);
               float bias = 1.0F;
               // Mirrored in right-to-left layouts, so the bar fills from the other side.
               progressView.setScaleX(rtl ? -1.0F : 1.0F);
               ProgressHorizontalView progressBar;
               float progress;
               // Progress is 0 unless start, goal and latest all exist.
               if (start != null && goal != null && latest != null) {
                  // Losing weight (goal below start): start 80, goal 70, latest 75 gives (75 - 80)
                  // / (70 - 80) = 0.5. A latest above start gives 0. A latest below the goal, such
                  // as 65, gives 1.5 and is not capped here.
                  if (goal < start) {
                     if (!(latest > start)) {
                        progressBar = (ProgressHorizontalView) activity.getView(R.id.goal_progress);
                        progress = (latest - start) / (goal - start);
                     } else {
                        progressBar = (ProgressHorizontalView) activity.getView(R.id.goal_progress);
                        progress = 0.0F;
                     }

                     progressBar.setProgress(progress);
                  } else if (latest < start) {
                     ((ProgressHorizontalView) activity.getView(R.id.goal_progress)).setProgress(0.0F);
                  } else if (latest >= goal) {
                     ((ProgressHorizontalView) activity.getView(R.id.goal_progress)).setProgress(1.0F);
                  } else {
                     progressBar = (ProgressHorizontalView) activity.getView(R.id.goal_progress);
                     progress = (latest - start) / (goal - start);
                     progressBar.setProgress(progress);
                  }
               } else {
                  progressBar = (ProgressHorizontalView) activity.getView(R.id.goal_progress);
                  progress = 0.0F;
                  progressBar.setProgress(progress);
               }

               TextView percentView = (TextView) activity.getView(R.id.goal_progress_num_tv);
               Object[] args = new Object[1];
               StringBuilder builder = new StringBuilder("");
               // The bar's stored progress times 100, rounded: 0.5 shows "50" and an uncapped 1.5
               // shows "150". NaN throws before rounding.
               float percent = ((ProgressHorizontalView) activity.getView(R.id.goal_progress)).getProgress() * 100;
               if (Float.isNaN(percent)) {
                  throw new IllegalArgumentException("Cannot round NaN value.");
               }

               args[0] = builder.append(Math.round(percent)).toString();
               percentView.setText(activity.getString(R.string.x_percent, args));
               if (latest != null && goal != null) {
                  ((TextView) activity.getView(R.id.goal_progress_num_tv)).setVisibility(0);
                  activity.getView(R.id.goal_left_line_view).setVisibility(0);
                  activity.getView(R.id.goal_right_line_view).setVisibility(0);
                  // GONE becomes INVISIBLE, so the bubble takes part in layout while still hidden.
                  // Visible or invisible states are left as they are.
                  if (((TextView) activity.getView(R.id.goal_now_weight_tv)).getVisibility() == 8) {
                     ((TextView) activity.getView(R.id.goal_now_weight_tv)).setVisibility(4);
                  }

                  ((TextView) activity.getView(R.id.goal_now_weight_tv)).setText(((AppCompatTextView) activity.getView(R.id.latest_tv_current_weight)).getText());
                  ViewGroup.LayoutParams layoutParams = ((DailyFastingStatesBottomBgView) activity.getView(R.id.goal_now_weight_view)).getLayoutParams();
                  ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
                  float currentProgress = ((ProgressHorizontalView) activity.getView(R.id.goal_progress)).getProgress();
                  // clamp to [0, 1]
                  if (currentProgress < 0.0F) {
                     bias = 0.0F;
                  } else if (!(currentProgress > 1.0F)) {
                     bias = currentProgress;
                  }

                  params.horizontalBias = bias > 0.01 ? bias - 0.006F : bias;
                  ((DailyFastingStatesBottomBgView) activity.getView(R.id.goal_now_weight_view)).setLayoutParams(params);
                  ((TextView) activity.getView(R.id.goal_now_weight_tv)).post(new PostedTask(activity, 0));
               } else {
                  ((TextView) activity.getView(R.id.goal_now_weight_tv)).setVisibility(8);
                  ((DailyFastingStatesBottomBgView) activity.getView(R.id.goal_now_weight_view)).setVisibility(8);
                  ((TextView) activity.getView(R.id.goal_progress_num_tv)).setVisibility(8);
                  activity.getView(R.id.goal_left_line_view).setVisibility(8);
                  activity.getView(R.id.goal_right_line_view).setVisibility(8);
               }

               Float height = settings.getInstance(activity).height;
               // BMI needs both a latest weight and a saved height. Otherwise the empty BMI cover
               // is shown.
               if (latest != null && height != null) {
                  ((ConstraintLayout) activity.getView(R.id.ctl_empty_bmi_cover)).setVisibility(8);
                  float weightValue = latest;
                  float heightValue = height;
                  // Weight in kilograms over height squared divided by 10000, so height is taken
                  // as centimetres. For 70 kg and 175 cm: 70 / 3.0625 ≈ 22.86.
                  float bmi = weightValue / (heightValue * heightValue / 10000);
                  ((AppCompatTextView) activity.getView(R.id.tv_bmi_value)).setText(ViewUtils.formatNumber(bmi));
                  ((BMIView) activity.getView(R.id.bim_view)).post(new BmiUpdateTask(activity, bmi));
               } else {
                  ((ConstraintLayout) activity.getView(R.id.ctl_empty_bmi_cover)).setVisibility(0);
               }

               View emptyCover = (ConstraintLayout) activity.getView(R.id.ctl_empty_cover);
               // Uses the unfiltered list, so the date tabs show whenever any record exists, even
               // past the page date.
               if (list.size() > 0) {
                  ((TextView) activity.getView(R.id.history_select_day_tv)).setVisibility(0);
                  ((TextView) activity.getView(R.id.history_select_week_tv)).setVisibility(0);
                  ((TextView) activity.getView(R.id.history_select_month_tv)).setVisibility(0);
               } else {
                  ((TextView) activity.getView(R.id.history_select_day_tv)).setVisibility(8);
                  ((TextView) activity.getView(R.id.history_select_week_tv)).setVisibility(8);
                  ((TextView) activity.getView(R.id.history_select_month_tv)).setVisibility(8);
                  emptyVisibility = 0;
               }

               emptyCover.setVisibility(emptyVisibility);
               // The history block gets the full list as well.
               HistoryLoadBlock block = new HistoryLoadBlock(list, activity, null);
               EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
               BuildersKt.launch(GlobalScope.INSTANCE, emptyContext, CoroutineStart.DEFAULT, block);
               // selectedTime from the outer call is passed on, so a sync's -1 reaches the chart
               // unchanged.
               activity.updateHistoryTabs(list, selectedTime);
            }

            return Unit.INSTANCE;
         }
      }

      // Runs the summary off the repository's callback. The 100 ms guard above has already passed
      // by this point.
      WeightRepository.Companion.getInstance(this).queryAll(new SummaryLambda());
   }

   @Override
   public final int getLayoutId() {
      return R.layout.activity_daily_weight;
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      ActivityResultHandler resultHandler = this.activityResultHandler;
      // Result codes go to the handler only while one is set; otherwise only the base class sees
      // them.
      if (resultHandler != null) {
         resultHandler.handle(requestCode, resultCode);
      }
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();

      // Unbinding throws when the bind never succeeded, and the catch keeps that from stopping the
      // destroy.
      try {
         this.unbindService(this.backupServiceConnection);
      } catch (Exception e) {
         e.printStackTrace();
      }

      // Drops pending delayed tasks, such as the 500 ms weight-input PostedTask, so none runs
      // after destroy.
      this.handler.removeCallbacksAndMessages(null);
   }

   /**
    * Runs on the main thread. It reloads the weight summary and every measurement type.
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
   public final void onEventMessage(PlanUpdatedEvent event) {
      this.loadWeightSummary(null);
      refresh(this, null, null, 3);
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public final void onEventMessage(SyncStatusEvent event) {
      // Only status 1 reloads weights, and it passes -1 rather than null so updateHistoryTabs does
      // not fall back to the page date.
      if (event.status == 1) {
         this.loadWeightSummary(-1L);
      }

      // Any status closes and forgets the sync dialog.
      MeasurementDialog dialog = this.measurementDialog;
      if (dialog != null) {
         dialog.close();
      }

      this.measurementDialog = null;
   }

   @Override
   public final void onResume() {
      super.onResume();
      SubscriptionHelper.Companion subscription = SubscriptionHelper.Companion;
      // A pending subscription is checked again each time the screen resumes.
      if (subscription.getInstance(this).isPending()) {
         subscription.getInstance(this).check(this);
      }

      ProAccess.Companion proAccess = ProAccess.Companion;
      // Pro access is refreshed only when it reports that it needs it.
      if (proAccess.getInstance().needsRefresh) {
         proAccess.getInstance().refresh(this);
      }
   }

   @Override
   public final void onStart() {
      // The first loads of both tabs happen here, and they repeat each time the activity comes
      // back to the foreground.
      super.onStart();
      this.loadWeightSummary(null);
      refresh(this, null, null, 3);
   }

   @Override
   public final void parseIntent() {
      MeasurementType type = null;
      // A missing extra gives null. A value of another type throws ClassCastException, which is
      // caught, so type stays null in both cases.
      try {
         Serializable extra = this.getIntent().getSerializableExtra(ActivityHelper.str("", ""));
         type = (MeasurementType) extra;
      } catch (Exception e) {
         // no valid measurement type was passed
      }

      this.pendingMeasurementType = type;
   }

   @Override
   public final void initViews() {
      // Type 3 shows only the measurement list, type 4 only the weight page, and any other type
      // shows both with tabs. Each setup method is called only when its part is shown.
      this.setupToolbar(R.id.ll_toolbar);
      ((AppCompatImageView) this.getView(R.id.iv_close)).setOnClickListener(new CloseAndBmiClickListener(this, 0));
      int type = this.type();
      Lazy title = this.titleLazy;
      if (type != 3) {
         if (type == 4) {
            ((Group) this.getView(R.id.top_tab_group)).setVisibility(8);
            ((RecyclerView) this.getView(R.id.measurement_recyclerview)).setVisibility(8);
            ((NestedScrollView) this.getView(R.id.weight_scrollview)).setVisibility(0);
            ((AppCompatTextView) title.getValue()).setText(this.getString(R.string.chart_weight_title));
            ((AppCompatImageView) this.getView(R.id.iv_setting)).setOnClickListener(new SettingAndMoreClickListener(this, 0));
            this.setupWeightViews();
         } else {
            ((AppCompatTextView) title.getValue()).setText(this.getString(R.string.body_data));
            ((Group) this.getView(R.id.top_tab_group)).setVisibility(0);
            ((AppCompatImageView) this.getView(R.id.iv_setting)).setVisibility(0);
            // Type 1 starts on the weight tab and any other type here starts on the measurement
            // tab.
            this.switchTab(this.type() == 1);
            ((AppCompatTextView) this.getView(R.id.weight_tab_tv)).setOnClickListener(new WeightTabAndDayClickListener(this, 0));
            ((AppCompatTextView) this.getView(R.id.measurement_tab_tv)).setOnClickListener(new MeasurementTabAndWeekClickListener(this, 0));
            ((AppCompatImageView) this.getView(R.id.iv_setting)).setOnClickListener(new SettingAndMonthClickListener(this, 0));
            this.setupWeightViews();
            this.setupMeasurementList();
         }
      } else {
         ((Group) this.getView(R.id.top_tab_group)).setVisibility(8);
         ((AppCompatImageView) this.getView(R.id.iv_setting)).setVisibility(4);
         ((RecyclerView) this.getView(R.id.measurement_recyclerview)).setVisibility(0);
         ((NestedScrollView) this.getView(R.id.weight_scrollview)).setVisibility(8);
         ((AppCompatTextView) title.getValue()).setText(this.getString(R.string.body_data));
         this.setupMeasurementList();
      }

      final class ChartUpdateLambda extends Lambda implements Function1 {
         ChartUpdateLambda() {
            super(1);
         }

         @Override
         public final Object invoke(Object o2) {
            // Mask 4 sets time to -1, while both the chart and its selection stay in use, so the
            // chart's selected day decides the dialog's day.
            DailyBodyDataActivity.loadWeight(DailyBodyDataActivity.this, true, true, 0L, 4);
            return Unit.INSTANCE;
         }
      }

      this.chart().onEditClick = new ChartUpdateLambda();
   }

   /** The goal card's "now" weight bubble (its text and its pointer) and the card view that holds both. */
   public final View getRootFrameLayoutLeft() {
      // Looked up through getView, so the view is cached after the first call.
      return getView(R.id.goal_now_weight_tv);
   }

   public final View getRootFrameLayoutRightBottom() {
      return getView(R.id.goal_now_weight_view);
   }

   /**
    * The parent of goal_now_weight_tv, looked up on first use.
    */
   public final Lazy<android.view.ViewGroup> materialCardView =
         LazyKt.lazy(() -> (android.view.ViewGroup) getView(R.id.goal_now_weight_tv).getParent());

   /**
    * Returns the cached view, or finds and caches it. Null comes back when the id is not in the
    * current layout.
    */
   public final View getView(int id) {
      LinkedHashMap<Integer, View> map = this.viewCache;
      View view = map.get(id);
      if (view == null) {
         view = this.findViewById(id);
         if (view != null) {
            map.put(id, view);
         }
      }

      return view;
   }

   public final MeasurementAdapter measurementAdapter() {
      return (MeasurementAdapter) this.measurementAdapterLazy.getValue();
   }

   /** Told of a body-data value entered in the record dialog (time of the day, value in the user's unit). */
   public interface BodyDataCallback {
      /**
       * time is the day of the record and value is in the user's unit.
       */
      void onSave(long time, float value);
   }

   /** Opens the page as [Launcher.start] does; the first commit's Kotlin callers call it on the page. */
   public static void start(Context context, int type, boolean showWeightInput, MeasurementType measurementType, long date) {
      Launcher.start(context, type, showWeightInput, measurementType, date);
   }

   public static final class Launcher {
      /**
       * Runs a signature check before starting the screen. A mismatch or any exception calls
       * IntegrityChecker.fail and throws, so no intent is sent. The intent then carries type,
       * date, the measurement type when not null, and a true boolean only when showWeightInput is
       * set.
       */
      public static void start(Context context, int type, boolean showWeightInput, MeasurementType measurementType, long date) {
         pc.b_2.init(context);
         // verify the app signature before opening the screen
         try {
            // Only a fixed character range of the signature string is compared, as UTF-8 bytes.
            String signature = IntegrityChecker.getSignature(context).substring(2196, 2227);
            Charset charset = Charsets.UTF_8;
            byte[] bytes = signature.getBytes(charset);
            byte[] expected = "".getBytes(charset);
            // On even milliseconds only a prefix is compared, of random length up to half the byte
            // count. On odd milliseconds the whole byte arrays must be equal.
            if (System.currentTimeMillis() % 2 == 0L) {
               Random random = IntegrityChecker.random;
               int half = bytes.length / 2;
               int index = 0;
               int end = random.nextInt(0, half);
               int result;
               while (true) {
                  // The loop sets this value only after every compared byte matched, and only that
                  // value passes the XOR test below.
                  if (index > end) {
                     result = 134217728;
                     break;
                  }

                  if (bytes[index] != expected[index]) {
                     result = 16;
                     break;
                  }

                  index++;
               }

               if ((result ^ 0x8000000) != 0) {
                  IntegrityChecker.fail();
                  throw null;
               }
            } else if (!Arrays.equals(expected, bytes)) {
               IntegrityChecker.fail();
               throw null;
            }
         } catch (Exception e) {
            e.printStackTrace();
            IntegrityChecker.fail();
            throw null;
         }

         Intent intent = new Intent(context, DailyBodyDataActivity.class);
         // These keys are read back by typeLazy, dateLazy, parseIntent and the boolean check in
         // setupWeightViews.
         intent.putExtra(ActivityHelper.str("", ""), type);
         intent.putExtra(ActivityHelper.str("", ""), date);
         if (measurementType != null) {
            intent.putExtra(ActivityHelper.str("", ""), measurementType);
         }

         // False is never written, and a missing boolean extra reads as false on the receiving
         // side.
         if (showWeightInput) {
            intent.putExtra(ActivityHelper.str("", ""), true);
         }

         context.startActivity(intent);
      }

      /**
       * Mask bit 4 forces showWeightInput to false and bit 8 drops the measurement type. Bit 0x10
       * makes the date -1, and it is 0 otherwise.
       */
      public static void startWithDefaults(FragmentActivity activity, int type, boolean showWeightInput, MeasurementType measurementType, int mask) {
         start(activity, type, (mask & 4) != 0 ? false : showWeightInput, (mask & 8) != 0 ? null : measurementType, (mask & 0x10) != 0 ? -1L : 0L);
      }
   }
}
