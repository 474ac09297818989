/*
 * Settings page for water intake: cup sizes, daily goal and units, and drink reminders (on or off,
 * start and end time, interval). initViews binds the views and attaches the row listeners, then
 * shows or hides sections by the mode extra. It also reads the reminder times and interval from
 * LanreDorPrefs and starts the first load through loadThen. loadThen uses the id extra to choose
 * between loading one record and loading all records. Edits go through the amount dialog in
 * showRecordEditor and are saved with SaveRecordCallback. A saved edit sets hasChanged, so leaving
 * the page posts a WaterChangedEvent; the page itself reloads on that event and hides its ad
 * layout after a purchase makes the app ad-free.
 */
package priritix.zero.fastingtracker.weightloss.page.water;

import actions.ActionClickListener;

import adapter.CupAdapter;
import app.water.listeners.WaterReminderSwitchListener;
import adapter.RefreshCallback;
import adapter.SaveRecordCallback;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;
import app.base.BaseDialogFragment;

import priritix.zero.fastingtracker.weightloss.R;

import lanredor.dao.LanreDorPrefs;
import data.WaterRecord;

import dialog.AmountType;
import dialog.WaterAmountDialog;

import events.PurchaseStateChangedEvent;
import events.WaterChangedEvent;

import format.DurationFormatter;

import clicks.EntryClickListener;
import clicks.ItemClickListener;
import listeners.OptionClickListener;
import clicks.RowClickListener;
import handlers.SettingClickListener;

import manager.AppSettings;
import manager.ReminderScheduler;
import manager.WaterRecordRepository;

import model.WaterUnit;

import notification.NotificationUtils;

import org.greenrobot.eventbus.ThreadMode;

import period.EditPeriodClickListener;

import tasks.ActivityTask;

import time.TimeUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ob.LayoutDirectionHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import org.greenrobot.eventbus.EventBus;

import util.ActivityHelper;
import util.CommonUtils;

import o3.ViewClickListener;

import org.greenrobot.eventbus.Subscribe;

public final class WaterSettingActivity extends BaseActivity implements CupAdapter.Listener, app.water.listeners.IndexChangeListener {
    /**
     * Key of the mode extra that initViews reads, with 1 as the default; mode 2 and mode 3 each
     * hide part of the page, and any other value shows all of it.
     */
    public static final String EXTRA_MODE = ActivityHelper.decode("", "");
    public static final Launcher LAUNCHER;
    /**
     * updateTimeTexts refreshes this and the other three reminder hour and minute fields from
     * LanreDorPrefs each time it runs.
     */
    public int endHour;
    public int endMinute;
    public TextView endTimeText;
    public TextView goalText;
    /**
     * SaveAction sets this after an edited record is saved; finishAndNotify posts a
     * WaterChangedEvent only when it is true, so simply closing the page stays silent.
     */
    public boolean hasChanged;
    /**
     * Position of the current reminder interval, in minutes, within cupSizes; initViews resets it
     * to 0 when the interval is not found.
     */
    public int selectedIndex;
    public int startHour;
    public int startMinute;
    public TextView startTimeText;
    public TextView unitsText;
    public final Integer[] cupSizes = {};
    /**
     * Holds 1 until initViews reads the mode extra.
     */
    public int pageMode = 1;
    /**
     * The id extra, read from the intent once on first use; a negative value (-1 when the extra is
     * missing) means that no record id was given.
     */
    public final Lazy extraIdLazy = CommonUtils.lazy(new ExtraIdProvider());
    public TextView intervalText;
    public RecyclerView cupRecycler;
    public SwitchCompat notificationSwitch;
    public View notificationLayout;
    public LinearLayout adLayout;
    public CupAdapter cupAdapter;
    public View topView;
    public View topView2;
    public TextView titleText;

    /** The unit row's text (FoodActionHandler kind 3 fills it). */
    public TextView getUnitTextView() {
        return unitsText;
    }

    /** The goal row's text (FoodActionHandler kind 3 fills it). */
    public TextView getValueTextView() {
        return goalText;
    }

    // The page's content, on which app/jalribex/ActivityActionHandler2 kind 1 posts its task; gap member.
    public final View getContentLayout() {
        return findViewById(android.R.id.content);
    }

    // Loads today's water state and hands it to the callback (ActivityActionHandler2 kind 1 hands it
    // FoodActionHandler kind 3, which fills the goal and unit rows); gap member.
    public final void applySettings(Function1<? super app.repository.WaterHistoryRepository.WaterState, ?> callback) {
        app.repository.WaterHistoryRepository.Companion.getInstance(this).loadWaterState(this, false, state -> {
            // The callback's own return value is dropped; the repository always gets Unit back.
            callback.invoke(state);
            return Unit.INSTANCE;
        });
    }

    // Spacing between cups laid out in three columns.
    public final class CupSpacingDecoration extends RecyclerView.ItemDecoration {
        public final int cupSpacing;

        public CupSpacingDecoration() {
            ActivityHelper.decode("", "");
            // Nine density-independent pixels, rounded to the nearest pixel: at density 2.75 this
            // is 24.75 + 0.5 = 25.25, which truncates to 25 px.
            this.cupSpacing = (int) ((WaterSettingActivity.this.getResources().getDisplayMetrics().density * 9.0F) + 0.5);
        }

        @Override
        public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int offset;
            Intrinsics.checkNotNullParameter(outRect, ActivityHelper.decode("", ""));
            Intrinsics.checkNotNullParameter(view, ActivityHelper.decode("", ""));
            Intrinsics.checkNotNullParameter(parent, ActivityHelper.decode("", ""));
            Intrinsics.checkNotNullParameter(state, ActivityHelper.decode("", ""));
            int childAdapterPosition = parent.getChildAdapterPosition(view);
            // Every cup gets the gap above it, so the rows are spaced as well as the columns.
            outRect.top = this.cupSpacing;
            boolean isRtl = LayoutDirectionHelper.isRtl(WaterSettingActivity.this);
            // With three columns, positions 2, 5, 8 and so on are the last in their row.
            // RecyclerView.NO_POSITION (-1) gives -1 % 3 == -1 in Java, so such a view gets the
            // full gap.
            int column = childAdapterPosition % 3;
            // Only one side is set per item: left in right-to-left layouts and right otherwise.
            // Column 2 gets 0 there, so gaps fall only between columns, and the return keeps the
            // right-hand offset from also being set.
            if (isRtl) {
                if (column == 2) {
                    offset = 0;
                } else {
                    offset = this.cupSpacing;
                }
                outRect.left = offset;
                return;
            }
            if (column == 2) {
                offset = 0;
            } else {
                offset = this.cupSpacing;
            }
            outRect.right = offset;
        }
    }

    public static final class Launcher {
        public static void launch(int mode, long idInt, BaseActivity context) {
            ActivityHelper.decode("", "");
            // Only modes 1 and 3 set the reminder scheduler's pending flag to false before the
            // page opens; mode 2 leaves it as it is.
            if (mode == 1 || mode == 3) {
                ReminderScheduler.Companion.getInstance(context).setPending(context, false);
            }
            Intent intent = new Intent(context, WaterSettingActivity.class);
            intent.putExtra(ActivityHelper.decode("", ""), mode);
            // The id goes in as a long, and ExtraIdProvider reads it back with getLongExtra.
            // Passing -1 makes loadThen load all records.
            intent.putExtra(ActivityHelper.decode("", ""), idInt);
            context.startActivity(intent);
        }
    }

    // Id extra from the launch intent, -1 when it is missing.
    final class ExtraIdProvider extends Lambda implements Function0 {
        ExtraIdProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // getLongExtra returns the -1 default when the extra is absent.
            return getIntent().getLongExtra(ActivityHelper.decode("", ""), -1L);
        }
    }

    /**
     * Runs once, after the first load started by initViews. The loaded data is only null-checked.
     * The callback then queues ActivityTask kind 8 on the cup list and starts a second load that
     * refreshes the page through RefreshCallback.
     */
    final class InitialLoadCallback extends Lambda implements Function1 {
        InitialLoadCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object result) {
            Intrinsics.checkNotNullParameter((WaterRecordRepository.WaterData) result, ActivityHelper.decode("", ""));
            WaterSettingActivity activity = WaterSettingActivity.this;
            View recycler = activity.cupRecycler;
            if (recycler == null) {
                // The call itself throws, so the throw null after it is never reached; the same
                // pattern guards every view field below. initViews binds cupRecycler before it
                // starts this load.
                Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
                throw null;
            }
            // post queues the task on the UI thread to run after the current work, once the list
            // can be laid out, instead of running it now.
            recycler.post(new ActivityTask(activity, 8));
            activity.loadThen(new RefreshCallback(activity));
            return Unit.INSTANCE;
        }
    }

    static {
        ActivityHelper.decode("", "");
        LAUNCHER = new Launcher();
    }

    /**
     * Called from onBackPressed. Pages subscribed to WaterChangedEvent hear of a change only if a
     * save ran SaveAction before the page was left.
     */
    public final void finishAndNotify() {
        if (this.hasChanged) {
            EventBus.getDefault().post(new WaterChangedEvent());
        }
        finish();
    }

    // Runs an action of the page's controls (fasting/widget/ViewClickHandler kind 3); gap member.
    public final Object performAction(Function0<?> action) {
        return action.invoke();
    }

    // The day that the page edits as a date number (yyyyMMdd; -1: today), as the goal's unit listener reads it; gap member.
    public final Lazy<Long> getSelectedDate() {
        // The id extra is reused here as the day. A value of 0 or more is turned into a date
        // number, and a negative value gives -1. lazyOf holds a value computed during this call,
        // and each call builds a new Lazy.
        long day = ((Number) extraIdLazy.getValue()).longValue();
        return kotlin.LazyKt.lazyOf(day >= 0 ? utils.DateUtils.toDateNumber(day) : -1L);
    }

    // Loads a single record when an id was passed, otherwise all records.
    public final void loadThen(Function1<? super WaterRecordRepository.WaterData, Unit> callback) {
        Lazy idLazy = this.extraIdLazy;
        // An id of 0 counts as a record id; only negative values fall back to loading everything.
        boolean hasRecordId = ((Number) idLazy.getValue()).longValue() >= 0;
        WaterRecordRepository.Companion repository = WaterRecordRepository.Companion;
        if (hasRecordId) {
            // loadById gets the callback wrapped in CallbackWrapper, which casts and null-checks
            // each result, while loadAll takes it unwrapped.
            repository.getInstance(this).loadById(this, ((Number) idLazy.getValue()).longValue(), new CallbackWrapper(callback));
        } else {
            repository.getInstance(this).loadAll(this, false, callback);
        }
    }

    public final void showRecordEditor(WaterRecord day) {
        int amount;
        WaterUnit unit = AppSettings.Companion.getInstance(this).getWaterUnit(this);
        int recordAmount = day.amount;
        // The amount is shown in the app's current unit, with record unit 0 meaning ml and 1
        // meaning oz (the mapping used below). For example, an 8 oz record viewed in ML is passed
        // through toMl. A record already in the chosen unit, or a unit that is neither ML nor OZ,
        // keeps its stored amount.
        if (unit != WaterUnit.ML || day.unit == 0) {
            amount = (unit != WaterUnit.OZ || day.unit == 1) ? recordAmount : ActivityHelper.toOz(recordAmount);
        } else {
            amount = ActivityHelper.toMl(recordAmount);
        }
        int style = WaterAmountDialog.DEFAULT_STYLE;
        BaseDialogFragment amountDialog = WaterAmountDialog.Builder.create(unit, amount, AmountType.WATER, new WaterAmountDialog.OnConfirmListener() {
            @Override
            public final void onConfirm(WaterUnit selectedUnit, int value) {
                Intrinsics.checkNotNullParameter(selectedUnit, ActivityHelper.decode("", ""));
                AppSettings.Companion settings = AppSettings.Companion;
                WaterSettingActivity activity = WaterSettingActivity.this;
                // A unit picked in the dialog that differs from the current one is stored in both
                // LanreDorPrefs (0 for ML, 1 for OZ) and AppSettings. Any other unit leaves
                // LanreDorPrefs unchanged but still goes to AppSettings.
                if (settings.getInstance(activity).getWaterUnit(activity) != selectedUnit) {
                    if (selectedUnit != WaterUnit.ML) {
                        if (selectedUnit == WaterUnit.OZ) {
                            LanreDorPrefs.INSTANCE.setCapacityUnit(1);
                        }
                    } else {
                        LanreDorPrefs.INSTANCE.setCapacityUnit(0);
                    }
                    settings.getInstance(activity).setWaterUnit(activity, selectedUnit);
                }
                // This is the same object the caller passed in, so that record is changed in
                // place.
                WaterRecord edited = day;
                edited.amount = value;
                // The dialog's value is saved as entered, without converting it back. Its unit is
                // read from LanreDorPrefs after the possible update above.
                edited.unit = LanreDorPrefs.INSTANCE.getCapacityUnit2();
                // A negative id marks a record that has not been stored yet. Only such a record is
                // stamped with the current time, so editing a stored record keeps its time.
                if (edited.id < 0) {
                    edited.time = System.currentTimeMillis();
                }
                // The save runs after a fresh loadAll through SaveRecordCallback, with SaveAction
                // as the follow-up that reloads the page and sets hasChanged.
                WaterRecordRepository.Companion.getInstance(activity).loadAll(activity, false, new SaveRecordCallback(activity, edited, new SaveAction(activity)));
            }
        });
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, ActivityHelper.decode("", ""));
        amountDialog.show(supportFragmentManager);
    }

    /** The reminder's options (its hours and interval), shown while the reminders are on. */
    public final View getReminderOptionsView() {
        return this.notificationLayout;
    }

    public final void syncNotificationSwitch() {
        // Any needed reschedule runs first, so the switch then shows the state that results from
        // it.
        if (NotificationUtils.needsReschedule(this)) {
            ReminderScheduler.Companion.getInstance(this).reschedule(this, 0);
        }
        SwitchCompat switchCompat = this.notificationSwitch;
        if (switchCompat != null) {
            // setChecked fires the switch's change listener when the state differs. That listener
            // is attached only at the end of initViews, so calls before then stay silent.
            switchCompat.setChecked(NotificationUtils.isReminderEnabled(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
    }

    public final void updateIntervalText() {
        // The interval is stored in milliseconds; integer division gives whole minutes, so
        // 5,400,000 becomes 90 and 90,500 becomes 1.
        int intervalMinutes = LanreDorPrefs.INSTANCE.getReminderInterval2() / 60000;
        String intervalLabel = DurationFormatter.format(this, intervalMinutes);
        TextView textView = this.intervalText;
        if (textView != null) {
            textView.setText(intervalLabel);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
    }

    public final void updateTimeTexts() {
        LanreDorPrefs preferences = LanreDorPrefs.INSTANCE;
        preferences.getClass();
        // Each delegated preference is read with its entry in the properties array; indexes 2 to 5
        // must stay paired with start hour, start minute, end hour and end minute.
        KProperty<Object>[] properties = LanreDorPrefs.properties;
        this.startHour = ((Number) LanreDorPrefs.reminderStartHour.getValue(preferences, properties[2])).intValue();
        this.startMinute = ((Number) LanreDorPrefs.reminderStartMinute.getValue(preferences, properties[3])).intValue();
        TextView textView = this.startTimeText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
        // The hour and minute are turned into milliseconds and formatted for display, while the
        // fields above keep the raw values.
        textView.setText(CommonUtils.formatTime(this, TimeUtils.toMillis(0, this.startHour, this.startMinute, 1), true));
        this.endHour = ((Number) LanreDorPrefs.reminderEndHour.getValue(preferences, properties[4])).intValue();
        this.endMinute = ((Number) LanreDorPrefs.reminderEndMinute.getValue(preferences, properties[5])).intValue();
        TextView textView2 = this.endTimeText;
        if (textView2 != null) {
            textView2.setText(CommonUtils.formatTime(this, TimeUtils.toMillis(0, this.endHour, this.endMinute, 1), true));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_water_setting;
    }

    @Override
    public final void initData() {}

    @Override
    public final void initViews() {
        // A missing mode extra gives mode 1, which hides nothing below.
        this.pageMode = getIntent().getIntExtra(EXTRA_MODE, 1);
        View titleView = findViewById(R.id.tv_title);
        // checkNotNullExpressionValue throws at once if the layout lacks the id, instead of
        // failing later at first use.
        Intrinsics.checkNotNullExpressionValue(titleView, ActivityHelper.decode("", ""));
        this.titleText = (TextView) titleView;
        View topLayout = findViewById(R.id.ll_water_setting_top);
        Intrinsics.checkNotNullExpressionValue(topLayout, ActivityHelper.decode("", ""));
        this.topView = topLayout;
        View topLayout2 = findViewById(R.id.ll_water_setting_top_2);
        Intrinsics.checkNotNullExpressionValue(topLayout2, ActivityHelper.decode("", ""));
        this.topView2 = topLayout2;
        View switchView = findViewById(R.id.sc_notification);
        Intrinsics.checkNotNullExpressionValue(switchView, ActivityHelper.decode("", ""));
        this.notificationSwitch = (SwitchCompat) switchView;
        View notificationView = findViewById(R.id.ll_notification);
        Intrinsics.checkNotNullExpressionValue(notificationView, ActivityHelper.decode("", ""));
        this.notificationLayout = notificationView;
        View goalView = findViewById(R.id.tv_goal);
        Intrinsics.checkNotNullExpressionValue(goalView, ActivityHelper.decode("", ""));
        this.goalText = (TextView) goalView;
        View unitsView = findViewById(R.id.tv_units);
        Intrinsics.checkNotNullExpressionValue(unitsView, ActivityHelper.decode("", ""));
        this.unitsText = (TextView) unitsView;
        View startTimeView = findViewById(R.id.tv_start_time);
        Intrinsics.checkNotNullExpressionValue(startTimeView, ActivityHelper.decode("", ""));
        this.startTimeText = (TextView) startTimeView;
        View endTimeView = findViewById(R.id.tv_end_time);
        Intrinsics.checkNotNullExpressionValue(endTimeView, ActivityHelper.decode("", ""));
        this.endTimeText = (TextView) endTimeView;
        View intervalView = findViewById(R.id.tv_interval);
        Intrinsics.checkNotNullExpressionValue(intervalView, ActivityHelper.decode("", ""));
        this.intervalText = (TextView) intervalView;
        View recyclerView = findViewById(R.id.rcv_cup);
        Intrinsics.checkNotNullExpressionValue(recyclerView, ActivityHelper.decode("", ""));
        this.cupRecycler = (RecyclerView) recyclerView;
        View adView = findViewById(R.id.ll_ad_layout);
        Intrinsics.checkNotNullExpressionValue(adView, ActivityHelper.decode("", ""));
        this.adLayout = (LinearLayout) adView;
        ((LinearLayout) findViewById(R.id.guide_ll)).setOnClickListener(new ActionClickListener(this, 27));
        findViewById(R.id.iv_close).setOnClickListener(new ViewClickListener(this, 19));
        findViewById(R.id.rl_drinking_widget).setOnClickListener(new SettingClickListener(this, 23));
        findViewById(R.id.rl_notification_start).setOnClickListener(new OptionClickListener(this, 23));
        findViewById(R.id.rl_notification_end).setOnClickListener(new ItemClickListener(this, 20));
        findViewById(R.id.rl_notification_interval).setOnClickListener(new RowClickListener(this, 25));
        findViewById(R.id.rl_goal).setOnClickListener(new EntryClickListener(this, 25));
        findViewById(R.id.rl_units).setOnClickListener(new EditPeriodClickListener(this, 26));
        // The options section follows the reminder state: 0 (VISIBLE) when reminders are on and 8
        // (GONE) when they are off.
        if (NotificationUtils.isReminderEnabled(this)) {
            SwitchCompat switchCompat = this.notificationSwitch;
            if (switchCompat == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
                throw null;
            }
            switchCompat.setChecked(true);
            View view = this.notificationLayout;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
                throw null;
            }
            view.setVisibility(0);
        } else {
            SwitchCompat switchCompat2 = this.notificationSwitch;
            if (switchCompat2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
                throw null;
            }
            switchCompat2.setChecked(false);
            View view2 = this.notificationLayout;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
                throw null;
            }
            view2.setVisibility(8);
        }
        int mode = this.pageMode;
        // Mode 2 hides the first top section and titles the page with the cup size string. Mode 3
        // hides the second top section and the cup list and uses the drink reminder title. Other
        // modes keep the title from the layout.
        if (mode == 2) {
            View view3 = this.topView;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
                throw null;
            }
            view3.setVisibility(8);
            TextView textView = this.titleText;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
                throw null;
            }
            textView.setText(getString(R.string.cup_size));
        } else if (mode == 3) {
            View view4 = this.topView2;
            if (view4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
                throw null;
            }
            view4.setVisibility(8);
            View view5 = this.cupRecycler;
            if (view5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
                throw null;
            }
            view5.setVisibility(8);
            TextView textView2 = this.titleText;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
                throw null;
            }
            textView2.setText(getString(R.string.drink_reminder));
        }
        updateTimeTexts();
        // This runs before the listener is attached on the next lines, so syncing the switch at
        // startup cannot trigger WaterReminderSwitchListener.
        syncNotificationSwitch();
        CompoundButton switchButton = this.notificationSwitch;
        if (switchButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
        switchButton.setOnCheckedChangeListener(new WaterReminderSwitchListener(this));
        // Milliseconds to whole minutes, the unit searched for in cupSizes.
        Integer intervalMinutes = LanreDorPrefs.INSTANCE.getReminderInterval2() / 60 / 1000;
        // indexOf returns -1 when the value is absent, and the index then falls back to 0.
        if ((this.selectedIndex = kotlin.collections.ArraysKt.indexOf(this.cupSizes, intervalMinutes)) < 0) {
            this.selectedIndex = 0;
        }
        updateIntervalText();
        // The first load, whose callback queues the cup list task and then refreshes the page.
        loadThen(new InitialLoadCallback());
    }

    @Override
    public final void onAddRecord() {
        // A new record goes through the same editor as existing ones. It carries the current
        // capacity unit and time, and showRecordEditor tells new records apart only by a negative
        // id.
        showRecordEditor(new WaterRecord(5L, LanreDorPrefs.INSTANCE.getCapacityUnit2(), 2, 1, System.currentTimeMillis(), 64));
    }

    @Override
    public final void onBackPressed() {
        // Goes through finishAndNotify so that a saved change is announced before the page closes.
        finishAndNotify();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(WaterChangedEvent event) {
        Intrinsics.checkNotNullParameter(event, ActivityHelper.decode("", ""));
        // EventBus delivers this on the main thread, so the reload and the view updates it leads
        // to run on the UI thread.
        loadThen(new RefreshCallback(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(PurchaseStateChangedEvent event) {
        Intrinsics.checkNotNullParameter(event, ActivityHelper.decode("", ""));
        AppSettings.Companion.getInstance(this);
        // This only hides the ad layout; a state that is not ad-free leaves it as it is.
        if (AppSettings.isAdFree(this)) {
            View linearLayout = this.adLayout;
            if (linearLayout != null) {
                linearLayout.setVisibility(8);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
                throw null;
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The reminder state is read again each time the page comes back to the front. The
        // listener is attached by now, so a changed state runs WaterReminderSwitchListener.
        syncNotificationSwitch();
    }

    // Does not call super, so no instance state is kept.
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, ActivityHelper.decode("", ""));
    }

    // Re-syncs the switch for one manufacturer on API 30 to 32.
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Only focus gained matters here; losing focus does nothing.
            int sdkInt = Build.VERSION.SDK_INT;
            boolean isAffectedDevice = sdkInt >= 30 && sdkInt <= 32 && ActivityHelper.decode("", "").equalsIgnoreCase(Build.MANUFACTURER);
            if (isAffectedDevice) {
                syncNotificationSwitch();
            }
        }
    }

    @Override
    public final void onRecordEdit(WaterRecord record) {
        ActivityHelper.decode("", "");
        // Existing records use the same editor as new ones; its save path sets hasChanged.
        showRecordEditor(record);
    }

    @Override
    public final void onRecordSave(WaterRecord record) {
        ActivityHelper.decode("", "");
        // NoOpAction as the follow-up means this save neither reloads the page nor sets
        // hasChanged.
        WaterRecordRepository.Companion.getInstance(this).loadAll(this, false, new SaveRecordCallback(this, record, NoOpAction.INSTANCE));
    }
}
