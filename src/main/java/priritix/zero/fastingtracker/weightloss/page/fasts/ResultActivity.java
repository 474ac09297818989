/*
 * Shows the result of one fast and lets the user edit it before it is stored. mode2 picks the
 * flow: 1 builds a new record from the running plan's start and end, while 2 and 3 load a copy of
 * a stored record by id and keep the stored one in originalRecord for comparison. initData fills
 * mode2, currentRecordValue and originalRecord, and bindViews reads them to set up the time
 * pickers, plan texts, feeling icons, notes and click listeners, so bindViews depends on initData
 * having run first. Edits land on the working copy and raise dataChanged; handleFinish and
 * handleBack then choose between finishPlan, saveEditedRecord, a save dialog or a discard dialog
 * from the mode, the changes and the fast's length. Weight and hunger data load asynchronously,
 * and their callbacks update the views once they return.
 */
package priritix.zero.fastingtracker.weightloss.page.fasts;

import app.repository.MedalManager.MedalItem;

import analytics.EventTracker;
import app.analytics.ShownTipsStore;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;

import base.BaseActivity;
import app.base.BaseDialog;
import app.base.BaseDialogFragment;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType;
import priritix.zero.fastingtracker.weightloss.service.FastingBackupDataService;
import priritix.zero.fastingtracker.weightloss.views.HorizontalProgressView;
import priritix.zero.fastingtracker.weightloss.views.TimeSelectView;


import common.CommonUtils;
import app.ui2.DateHelpers;
import startup.StartupCheck;
import launch.LaunchCheck;


import logging.DebugLog;

import dialog.ActivityCallback;
import app.ui.lookup.ClickDispatcher2;
import app.dialog.ConfirmDialog;
import dialog.DeleteClickListener;
import dialog.EditTimeClickListener;
import dialog.ExitDialog;
import dialog.SaveChangesDialog;
import dialog.WeightClickListener;
import dialog.WeightPickerDialog;

import app.event.DataChangedEvent;
import events.PlanUpdatedEvent;
import events.RecordChangedEvent;
import events.ResetEvent;

import ads.SecondaryAdManager;
import ads.PrimaryAdManager;


import formatting.FormatUtils;

import googlefit.GoogleFitHelper;
import googlefit.GoogleFitListener;

import util.ActivityHelper;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.TimeZone;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import listeners.ActionClickListener;
import listeners.BottomClickListener;
import listeners.EndTimeChangeListener;
import listeners.FeelingClickListener;
import listeners.OptionClickListener;
import listeners.PlanCardClickListener;
import app.ui.callbacks.MainActionListener;
import listeners.SaveChangeCallback;
import app.ui.listeners.ResultScrollListener;
import listeners.SectionClickListener;
import listeners.StartTimeChangeListener;

import wf.Logger;

import manager.AchievementManager;
import manager.AppSettings;
import manager.CalendarUtils;
import manager.DeleteRecordCoroutine;
import app.repository.FastingManager;
import a3.FastingRecordStore;
import app.repository.AppStartupManager;
import manager.RefreshRecordsCoroutine;
import z6.ReminderManager;
import app.repository.WeightRepository;
import app.click.handlers.WeightSavedCallback;
import app.ui.listeners.ResultValueCallback;

import app.enums.FastingFeelingType;
import types.FastingStatus;
import app.hunger.HungerType;
import types.FastingStatus;
import data.FastingDataManager;
import app.model.ThemeType;
import app.model.WeightUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.challenge.FastingPlanHelper;



import app.model.FastingHistory;
import app.model.FastingPlanModel;
import app.model.HungerLog;
import entity.WeightRecord;

import app.security.SignatureVerifier;


import app.ui.lookup.ActivityRunnable;

import theme.ThemeUtils;

import app.security.SignatureVerifier;
import app.model.FastingHistory;
import app.model.FastingPlanModel;
import app.repository.AppStartupManager;
import app.repository.FastingManager;

/**
 * Result page activity; as a GoogleFitListener it receives connect, disconnect and failure
 * callbacks from the GoogleFitHelper made in initData, and refreshes its switch and backup from
 * them.
 */
public final class ResultActivity extends BaseActivity implements GoogleFitListener {
    /**
     * Intent extra key for the page mode; initData reads it with a default of 1, so an intent
     * without it opens the new-result flow.
     */
    public static final String EXTRA_MODE = ActivityHelper.decode("", "");
    /**
     * Intent extra key for the stored record's identity; only read in edit modes, with a default
     * of 0.
     */
    public static final String EXTRA_RECORD_ID = ActivityHelper.decode("", "");
    /**
     * Intent extra key for the section that bindViews opens in edit modes; the default 0 makes
     * showSection hide every picker.
     */
    public static final String EXTRA_SECTION = ActivityHelper.decode("", "");
    public static final ResultActivity.Companion Companion = new ResultActivity.Companion();
    /** The title bar, whose tag keeps whether the status bar shows dark icons (ResultScrollListener sets it). */
    public View statusTagView;
    /** Whether the status bar shows white icons; the title bar's scroll listener clears it once the bar is opaque. */
    public boolean whiteStatusBarIcons;
    public AppCompatImageView feelingEasyIcon;
    public AppCompatEditText notesEditText;
    public SwitchCompat googleFitSwitch;
    public TextView planFastingText;
    /**
     * Weight chosen in the picker during this visit; it stays null until a pick, and
     * saveEditedRecord only writes a weight entry when it is non-null and differs from the stored
     * record's weight.
     */
    public Float weightInput;
    /**
     * Weight shown on the page and written into the record when it is saved; a picker choice sets
     * it, and WeightViewUpdater fills it from the day's or latest weight only while it is still
     * null.
     */
    public Float currentWeight;
    /**
     * Set to the record's end timestamp whenever a weight is picked.
     */
    public long lastWeightTime;
    /**
     * Read from the saved state in onCreate; it is true when an ad was on screen at the time the
     * state was saved, and initData then skips showing ads again.
     */
    public boolean restoredState;
    public AppCompatImageView closeIcon;
    /**
     * Working copy that every control edits; null when an edit-mode id matches no stored record,
     * which makes most update and save methods do nothing.
     */
    public FastingHistory currentRecordValue;
    public AppCompatImageView shareIcon;
    /**
     * Stored record found in edit mode, kept unchanged so updateChangedFlag and the weight check
     * in saveEditedRecord can compare against it; it stays null in the new-result flow.
     */
    public FastingHistory originalRecord;
    public AppCompatTextView totalFastingTimeText;
    /**
     * Set only by finishWithTime; with a record present, it makes exitScreen skip the exit
     * interception and open the achievement page instead.
     */
    public boolean finished;
    public AppCompatImageView planIcon;
    public GoogleFitHelper googleFitHelper;
    public AppCompatTextView planNameText;
    /**
     * Binder of the backup service; the connection callbacks set and clear it, and onConnected
     * only asks for a backup while it is set.
     */
    public FastingBackupDataService.FastingBackupBinder backupService;
    public AppCompatTextView planSkipTypeText;
    public AppCompatTextView startFastingTimeText;
    public AppCompatTextView endFastingTimeText;
    /**
     * Whether the user touched anything; the notes watcher and weight picks set it to true, and
     * updateChangedFlag recomputes it by comparing against originalRecord.
     */
    public boolean dataChanged;
    public TimeSelectView startTimeSelectView;
    public TimeSelectView endTimeSelectView;
    /**
     * Time reported by the achievement check in initData; it is passed to the achievement page
     * along with achievementsList when a finished fast exits.
     */
    public long achievementTime;
    public AppCompatTextView weightLabelText;
    public AppCompatTextView weightDateText;
    public AppCompatTextView currentWeightText;
    public AppCompatTextView startedWeightText;
    public AppCompatTextView goalWeightText;
    public HorizontalProgressView weightProgressView;
    public AppCompatTextView feelingHardText;
    public AppCompatImageView feelingHardIcon;
    public AppCompatTextView feelingOkText;
    public AppCompatImageView feelingOkIcon;
    public AppCompatTextView feelingEasyText;
    /**
     * Each of these holders wraps a findViewById call for one view and is read through getValue or
     * a getter below.
     */
    public final Lazy startTimeAlarmText$delegate;
    public final Lazy startTimeAlarmLayout$delegate;
    public final Lazy startTimeInfoLayout$delegate;
    public final Lazy endTimeAlarmText$delegate;
    public final Lazy endTimeAlarmLayout$delegate;
    public final Lazy endTimeInfoLayout$delegate;
    public final Lazy startEditIcon$delegate;
    public final Lazy endEditIcon$delegate;
    public final Lazy bottomLayout$delegate;
    public final Lazy saveText$delegate;
    public final Lazy hungerLayout$delegate;
    public final Lazy hungerIcon$delegate;
    public final Lazy hungerTypeText$delegate;
    public final Lazy hungerTimeText$delegate;
    /**
     * Feeling chosen for the fast, DEFAULT until initData copies it from a stored record or
     * selectFeeling changes it; updateFeelingViews highlights by its ordinal 0, 1 or 2.
     */
    public FastingFeelingType mode;
    /**
     * Bound to the backup service in initData and unbound in onDestroy; a null binder in
     * onServiceConnected leaves backupService as it was.
     */
    public final ServiceConnection serviceConnectionStub;
    /**
     * Page mode from the intent: 1 for a new result, 2 or 3 for editing a stored record, where 3
     * also posts a RecordChangedEvent after saving.
     */
    public int mode2;
    /**
     * New achievements reported by AchievementManager; the callback clears and refills the list
     * each time, and exitScreen hands it to the achievement page.
     */
    public final ArrayList<MedalItem> achievementsList;

    /** Whether the medal share page's share event was logged in this process (app.fasting.handlers.ClickHandler2 kind 1). */
    public static boolean isEventLogged;

    public ResultActivity() {
        super();
        new LinkedHashMap<>();
        startTimeAlarmText$delegate = CommonUtils.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return (TextView) ResultActivity.this.findViewById(R.id.tv_start_time_alarm);
            }
        });
        startTimeAlarmLayout$delegate = CommonUtils.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return (ConstraintLayout) ResultActivity.this.findViewById(R.id.cl_start_time_alarm);
            }
        });
        startTimeInfoLayout$delegate = CommonUtils.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return (LinearLayout) ResultActivity.this.findViewById(R.id.ll_start_time_info);
            }
        });
        endTimeAlarmText$delegate = CommonUtils.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return (TextView) ResultActivity.this.findViewById(R.id.tv_end_time_alarm);
            }
        });
        endTimeAlarmLayout$delegate = CommonUtils.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return (ConstraintLayout) ResultActivity.this.findViewById(R.id.cl_end_time_alarm);
            }
        });
        endTimeInfoLayout$delegate = CommonUtils.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return (LinearLayout) ResultActivity.this.findViewById(R.id.ll_end_time_info);
            }
        });
        startEditIcon$delegate = CommonUtils.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return (ImageView) ResultActivity.this.findViewById(R.id.iv_edit_start_fasting_time);
            }
        });
        endEditIcon$delegate = CommonUtils.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return (ImageView) ResultActivity.this.findViewById(R.id.iv_edit_end_fasting_time);
            }
        });
        bottomLayout$delegate = CommonUtils.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return (ConstraintLayout) ResultActivity.this.findViewById(R.id.cl_bottom_bt);
            }
        });
        saveText$delegate = CommonUtils.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return ResultActivity.this.findViewById(R.id.tv_bt_save);
            }
        });
        hungerLayout$delegate = CommonUtils.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return (ConstraintLayout) ResultActivity.this.findViewById(R.id.cl_hunger);
            }
        });
        hungerIcon$delegate = CommonUtils.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return (ImageView) ResultActivity.this.findViewById(R.id.hunger_icon_iv);
            }
        });
        hungerTypeText$delegate = CommonUtils.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return (AppCompatTextView) ResultActivity.this.findViewById(R.id.hunger_type_tv);
            }
        });
        hungerTimeText$delegate = CommonUtils.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return (AppCompatTextView) ResultActivity.this.findViewById(R.id.hunger_time_tv);
            }
        });
        CommonUtils.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return (LinearLayout) ResultActivity.this.findViewById(R.id.ll_banner_ad);
            }
        });
        // Starts from DEFAULT so updateFeelingViews has a value before initData runs.
        mode = FastingFeelingType.DEFAULT;
        serviceConnectionStub = new ServiceConnection() {
            @Override
            public final void onServiceConnected(ComponentName name, IBinder binder) {
                if (binder != null) {
                    // Keeps the binder so onConnected can trigger a backup through it.
                    ResultActivity.this.backupService = (FastingBackupDataService.FastingBackupBinder) binder;
                }
            }

            @Override
            public final void onServiceDisconnected(ComponentName name) {
                ResultActivity.this.backupService = null;
            }
        };
        // Defaults to the new-result mode until initData reads the intent.
        mode2 = 1;
        achievementsList = new ArrayList<>();
    }

    /**
     * Week plans take the user's own start time and every other plan takes the plan's start time;
     * for a week plan with plan start 08:00 and user start 09:15, the page shows 09:15.
     */
    public static long getStartTime(FastingHistory record) {
        return FastingPlanHelper.INSTANCE.isWeekPlan(record.getFastingPlanModel().getPlanType()) ? record.getUserStartTimestamp() : record.getFastingPlanModel().getPlanStartTimestamp();
    }

    /**
     * Removes the page's record from the store, marks it deleted, and closes the page; when there
     * is no record, it only closes.
     */
    public static final void deleteRecord(ResultActivity activity) {
        FastingHistory record = activity.currentRecordValue;
        if (record != null) {
            FastingRecordStore store = FastingRecordStore.Companion.getInstance(activity);
            long recordId = record.getIdentity();
            // Holds the store's monitor while scanning and removing, so the index found in the
            // scan is still valid when remove runs.
            synchronized (store) {
                ActivityHelper.decode("", "");
                int size = store.records.size();
                int index = 0;
                while (true) {
                    FastingHistory removed;
                    if (index < size) {
                        // Only the first record whose identity matches is removed; any later
                        // duplicates stay in the list.
                        if (store.records.get(index).getIdentity() != recordId) {
                            index++;
                            continue;
                        }
                        removed = store.records.remove(index);
                        // The deleted record keeps its data but gets the current edit time and the
                        // deleted flag before it is handed to markDeleted and to the delete
                        // coroutine.
                        removed.setLastEditTimestamp(System.currentTimeMillis());
                        removed.setDeleted(true);
                    } else {
                        removed = null;
                    }
                    // When no identity matches, nothing is marked or launched, but notifyChanged
                    // and exitScreen below still run.
                    if (removed != null) {
                        store.markDeleted(removed);
                        GlobalScope scope = GlobalScope.INSTANCE;
                        // Launched on GlobalScope, so the delete and the refresh keep running
                        // after this activity finishes.
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteRecordCoroutine(store, removed, null));
                        // The refresh gets the store's record list as it is right after the
                        // removal.
                        ArrayList<FastingHistory> list = store.getRecords();
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshRecordsCoroutine(activity, list, null));
                    }
                    break;
                }
            }
            // Listeners are notified after the monitor is released, not from inside the scan.
            FastingRecordStore.Companion.getInstance(activity).notifyChanged(activity);
        }
        // Called with true, so in the new-result flow the exit may still be intercepted first.
        activity.exitScreen(true);
    }

    /**
     * Used when the user discards in the new-result flow: it copies notes and feeling onto the
     * working record, logs a plan event and a one-time analytics event, refreshes FastingManager,
     * and closes the page; unlike finishPlan, it writes nothing to FastingRecordStore and leaves
     * the weight untouched.
     */
    public static final void saveRecord(ResultActivity activity) {
        try {
            FastingHistory record = activity.currentRecordValue;
            int index = 0;
            if (record != null) {
                String note;
                // A null editor text becomes an empty note instead of the string "null".
                if (activity.notesEditText.getText() != null) {
                    note = String.valueOf(activity.notesEditText.getText());
                } else {
                    note = "";
                }
                record.setUserNotes(note);
                record.setFeelingType(activity.mode);
                ActivityHelper.logPlanEvent(activity, ActivityHelper.decode("", ""), record.getFastingPlanModel().getPlanType());
                ShownTipsStore tracker = ShownTipsStore.Companion.getInstance(activity);
                FastingPlanType planType = record.getFastingPlanModel().getPlanType();
                // The flag is read with a default of false, set to true and persisted as the whole
                // JSON string before logging, so the event fires at most once for as long as the
                // stored flag survives.
                if (tracker.isEnabled() && !tracker.getAnalyticsJson().optBoolean(ActivityHelper.decode("", ""), false)) {
                    tracker.getAnalyticsJson().put(ActivityHelper.decode("", ""), true);
                    ShownTipsStore.PrefsWriter.Companion storageCompanion = ShownTipsStore.PrefsWriter.Companion;
                    Context context = tracker.getApplicationContext();
                    ShownTipsStore.PrefsWriter storage = storageCompanion.getInstance(context);
                    String key = ActivityHelper.decode("", "");
                    String flags = tracker.getAnalyticsJson().toString();
                    storage.putString(key, flags);
                    if (tracker.shouldLog()) {
                        ActivityHelper.decode("", "");
                        // The logged event name joins a decoded prefix, the plan type's enum name
                        // and the tracker's group name with underscores.
                        ActivityHelper.logEvent(context, ActivityHelper.decode("", "") + planType.name() + "_" + ShownTipsStore.groupName(tracker.getGroup()));
                    }
                }
            }
            // Compares part of the app signature with the expected value
            try {
                String signature = SignatureVerifier.getSignature(activity).substring(2389, 2420);
                Charset charset = Charsets.UTF_8;
                byte[] bytes = signature.getBytes(charset);
                byte[] expected = "".getBytes(charset);
                if (System.currentTimeMillis() % 2 == 0L) {
                    int limit = SignatureVerifier.random.nextInt(0, bytes.length / 2);
                    int result;
                    while (true) {
                        if (index > limit) {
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
                        SignatureVerifier.fail();
                        throw null;
                    }
                } else if (!Arrays.equals(expected, bytes)) {
                    SignatureVerifier.fail();
                    throw null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                SignatureVerifier.fail();
                throw null;
            }
            // Runs the startup check, then has FastingManager refresh its state before the page
            // closes.
            StartupCheck.run(activity);
            FastingManager.Companion.getInstance(activity).refresh(activity);
            activity.exitScreen(true);
        } catch (Throwable throwable) {
            // Rethrows whatever was caught as it is, including checked exceptions, without
            // wrapping.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Section 1 toggles the start-time picker, section 2 toggles the end-time picker, and any
     * other value hides both pickers and all four info and alarm rows.
     */
    public final void showSection(int section) {
        View view;
        // Default branch: hides everything except the end alarm row, which the shared last line of
        // the method hides.
        if (section != 1) {
            if (section != 2) {
                startTimeSelectView.setVisibility(8);
                endTimeSelectView.setVisibility(8);
                getEndTimeInfoLayout().setVisibility(8);
                getStartTimeInfoLayout().setVisibility(8);
                getStartTimeAlarmLayout().setVisibility(8);
                view = getEndTimeAlarmLayout();
            } else {
                // Notes lose focus before a picker opens or closes.
                notesEditText.clearFocus();
                // Tapping the end section while its picker is open closes it along with all the
                // info rows.
                if (endTimeSelectView.getVisibility() == 0) {
                    endTimeSelectView.setVisibility(8);
                    getEndTimeInfoLayout().setVisibility(8);
                    getStartTimeInfoLayout().setVisibility(8);
                    getStartTimeAlarmLayout().setVisibility(8);
                    getEndTimeAlarmLayout().setVisibility(8);
                } else {
                    endTimeSelectView.setVisibility(0);
                    getStartTimeInfoLayout().setVisibility(8);
                    getStartTimeAlarmLayout().setVisibility(8);
                    // A non-null tag on the alarm row shows that row in place of the info row
                    // under the picker.
                    if (getEndTimeAlarmLayout().getTag() != null) {
                        getEndTimeInfoLayout().setVisibility(8);
                        getEndTimeAlarmLayout().setVisibility(0);
                    } else {
                        getEndTimeInfoLayout().setVisibility(0);
                        getEndTimeAlarmLayout().setVisibility(8);
                    }
                }
                // The last line of the method hides the start picker, so only the end picker can
                // be open in this branch.
                view = startTimeSelectView;
            }
        } else {
            notesEditText.clearFocus();
            // Same toggle for the start picker: when open, it closes; when closed, it opens with
            // either its alarm row or its info row, chosen by the tag.
            if (startTimeSelectView.getVisibility() == 0) {
                startTimeSelectView.setVisibility(8);
                getStartTimeInfoLayout().setVisibility(8);
                getEndTimeInfoLayout().setVisibility(8);
                getStartTimeAlarmLayout().setVisibility(8);
            } else {
                startTimeSelectView.setVisibility(0);
                getEndTimeInfoLayout().setVisibility(8);
                if (getStartTimeAlarmLayout().getTag() != null) {
                    getStartTimeInfoLayout().setVisibility(8);
                    getStartTimeAlarmLayout().setVisibility(0);
                } else {
                    getStartTimeInfoLayout().setVisibility(0);
                    getStartTimeAlarmLayout().setVisibility(8);
                }
            }
            getEndTimeAlarmLayout().setVisibility(8);
            // The end picker is hidden here; for example, section 1 with both pickers hidden opens
            // the start picker and closes the end one.
            view = endTimeSelectView;
        }
        view.setVisibility(8);
    }

    /**
     * Recomputes dataChanged by comparing the working copy and page state with originalRecord;
     * when either record is null, the flag is left as it was.
     */
    public final void updateChangedFlag() {
        try {
            FastingHistory original = this.originalRecord;
            if (original != null) {
                FastingHistory current = currentRecordValue;
                if (current != null) {
                    boolean changed;
                    // The first difference found, in order feeling, then notes, then start and end
                    // timestamps, then weight, marks the record as changed.
                    if (FastingFeelingType.values()[mode.ordinal()] == original.getFeelingType()) {
                        if (TextUtils.equals(String.valueOf(notesEditText.getText()), original.getUserNotes())
                                && Intrinsics.areEqual(current.getUserStartTimestamp(), original.getUserStartTimestamp())
                                && Intrinsics.areEqual(current.getUserEndTimestamp(), original.getUserEndTimestamp())) {
                            Float weight = this.currentWeight;
                            // Weights are compared as formatted strings, so differences below the
                            // formatter's precision count as no change, and a null current weight
                            // never counts as a change.
                            if (weight == null || Intrinsics.areEqual(FormatUtils.formatWeight(weight), FormatUtils.formatWeight(original.getUserWeightKG()))) {
                                changed = false;
                            } else {
                                changed = true;
                            }
                        } else {
                            changed = true;
                        }
                    } else {
                        changed = true;
                    }
                    dataChanged = changed;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These getters return the views held by the lazy holders, cast to their layout types.
     */
    public final ConstraintLayout getEndTimeAlarmLayout() {
        return (ConstraintLayout) endTimeAlarmLayout$delegate.getValue();
    }

    public final ConstraintLayout getStartTimeAlarmLayout() {
        return (ConstraintLayout) startTimeAlarmLayout$delegate.getValue();
    }

    public final LinearLayout getEndTimeInfoLayout() {
        return (LinearLayout) endTimeInfoLayout$delegate.getValue();
    }

    public final View getSaveText() {
        return (View) saveText$delegate.getValue();
    }

    public final LinearLayout getStartTimeInfoLayout() {
        return (LinearLayout) startTimeInfoLayout$delegate.getValue();
    }

    /**
     * Writes feeling, notes and weight onto the working copy, then saves it through
     * FastingRecordStore; the callback does the follow-up work and closes the page, and with no
     * record the page closes at once.
     */
    public final void saveEditedRecord() {
        final FastingHistory record = currentRecordValue;
        Unit unit = null;
        if (record != null) {
            // Logs the record's JSON as it was before the page's feeling, notes and weight are
            // written onto it.
            String message = ActivityHelper.decode("", "") + record.toJson();
            DebugLog.Companion.log(this, message);
            record.setFeelingType(FastingFeelingType.values()[mode.ordinal()]);
            record.setUserNotes(String.valueOf(notesEditText.getText()));
            Number weight = this.currentWeight;
            if (weight != null) {
                // A null currentWeight leaves the record's stored weight unchanged.
                record.setUserWeightKG(weight.floatValue());
            }
            // Everything in the callback runs only after the store finishes the save, including
            // the exit.
            FastingRecordStore.Companion.getInstance(this).saveRecord(this, record, new Function0<Object>() {
                @Override
                public Object invoke() {
                    data.AppSettings.Companion reminderCompanion = data.AppSettings.Companion;
                    ResultActivity activity = ResultActivity.this;
                    // Reminders are recalculated from the saved records before listeners are
                    // notified.
                    reminderCompanion.getInstance(activity).updateReminders(activity);
                    FastingRecordStore.Companion.getInstance(activity).notifyChanged(activity);
                    Number pickedWeight = activity.weightInput;
                    FastingHistory savedRecord = record;
                    if (pickedWeight != null) {
                        float floatValue = pickedWeight.floatValue();
                        int changed;
                        try {
                            FastingHistory original = activity.originalRecord;
                            if (original != null) {
                                // The XOR turns "equal" into 0; for a picked 70.0 kg against a
                                // stored 70.0 kg, changed is 1 ^ 1 = 0 and no weight entry is
                                // written, while 71.0 gives 0 ^ 1 = 1.
                                changed = (floatValue == original.getUserWeightKG() ? 1 : 0) ^ 1;
                            } else {
                                changed = 1;
                            }
                        } catch (Exception e) {
                            // If the comparison throws, the weight is written anyway.
                            e.printStackTrace();
                            changed = 1;
                        }
                        if (changed != 0) {
                            WeightUnit weightUnit = AppSettings.Companion.getInstance(activity).getWeightUnit(activity);
                            WeightRepository repository = WeightRepository.Companion.getInstance(activity);
                            Number number = savedRecord.getUserEndTimestamp();
                            // Without an end timestamp, the calendar keeps the current time, so
                            // the weight goes to today's day key.
                            Calendar calendar = Calendar.getInstance();
                            if (number != null) {
                                calendar.setTimeInMillis(number.longValue());
                            }
                            // The zone is set after the instant, so the fields below are those of
                            // the end time as seen in that zone; an end at 21:30 there becomes
                            // 00:00:00.000 of that same day.
                            calendar.setTimeZone(TimeZone.getTimeZone(ActivityHelper.decode("", "")));
                            // Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and
                            // MILLISECOND, so all four are zeroed to form the day's key.
                            calendar.set(11, 0);
                            calendar.set(12, 0);
                            repository.saveWeight(activity, CalendarUtils.setAndGetTimeInMillis(calendar, 13, 0, 14, 0), floatValue, weightUnit,
                                    new WeightSavedCallback(0));
                        }
                    }
                    // Only mode 3 posts the change for the end timestamp's day.
                    if (activity.mode2 == 3) {
                        EventBus.getDefault().post(new RecordChangedEvent(DateHelpers.DateHelper.toDateCode(savedRecord.getUserEndTimestamp()), true));
                    }
                    activity.exitScreen(true);
                    return Unit.INSTANCE;
                }
            });
            unit = Unit.INSTANCE;
        }
        // No record means nothing was saved, and the page simply closes.
        if (unit == null) {
            exitScreen(true);
        }
    }

    /**
     * True when neither alarm row carries a tag; handleBack only offers to save changes in that
     * state.
     */
    public final boolean isNotEditing() {
        return getStartTimeAlarmLayout().getTag() == null && getEndTimeAlarmLayout().getTag() == null;
    }

    /**
     * Modes 2 and 3 edit a stored record; any other value, including the default 1, is the
     * new-result flow.
     */
    public final boolean isEditMode() {
        int mode2 = this.mode2;
        return mode2 == 2 || mode2 == 3;
    }

    /**
     * Completes the running fast: it fills in the record, logs analytics once, moves the plan to
     * its next state, saves the record and plan state, resets reminders and the main screen, and
     * then closes through finishWithTime or through the weight callback.
     */
    public final void finishPlan() {
        try {
            FastingHistory record = currentRecordValue;
            Unit unit;
            if (record != null) {
                String note;
                if (notesEditText.getText() != null) {
                    note = String.valueOf(notesEditText.getText());
                } else {
                    note = "";
                }
                record.setUserNotes(note);
                record.setFeelingType(FastingFeelingType.values()[mode.ordinal()]);
                Float weight = this.currentWeight;
                // Without a known weight, the record stores 0.0.
                record.setUserWeightKG(weight != null ? weight.floatValue() : 0.0F);
                StartupCheck.run(this);
                LaunchCheck.run(this);
                ActivityHelper.logPlanEvent(this, ActivityHelper.decode("", ""), record.getFastingPlanModel().getPlanType());
                ShownTipsStore tracker = ShownTipsStore.Companion.getInstance(this);
                FastingPlanType planType = record.getFastingPlanModel().getPlanType();
                // Same once-only flag as in saveRecord: reading with a default of false and
                // persisting before logging keeps the events from repeating.
                if (tracker.isEnabled() && !tracker.getAnalyticsJson().optBoolean(ActivityHelper.decode("", ""), false)) {
                    tracker.getAnalyticsJson().put(ActivityHelper.decode("", ""), true);
                    ShownTipsStore.PrefsWriter.Companion storageCompanion = ShownTipsStore.PrefsWriter.Companion;
                    Context context = tracker.getApplicationContext();
                    ShownTipsStore.PrefsWriter storage = storageCompanion.getInstance(context);
                    String key = ActivityHelper.decode("", "");
                    String flags = tracker.getAnalyticsJson().toString();
                    storage.putString(key, flags);
                    if (tracker.shouldLog()) {
                        ActivityHelper.decode("", "");
                        int grouped;
                        // Plan types that map to cases 2 to 6 pick one decoded label, and all
                        // others pick the other.
                        switch (plan.PlanTypeHelper.SwitchMaps.$SwitchMap$priritix$zero$fastingtracker$weightloss$data$enumerate$FastingPlanType[planType.ordinal()]) {
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                grouped = 1;
                                break;
                            default:
                                grouped = 0;
                                break;
                        }
                        String first;
                        String second;
                        if (grouped != 0) {
                            first = "";
                            second = "";
                        } else {
                            first = "";
                            second = "";
                        }
                        String planLabel = ActivityHelper.decode(first, second);
                        String event;
                        // The event carries the whole hours since the tracker's start time, using
                        // integer division by 3,600,000 ms; 5,400,000 ms gives 1.
                        if (tracker.getStartTime() > 0L) {
                            ActivityHelper.decode("", "");
                            event = ActivityHelper.decode("", "")
                                    + (System.currentTimeMillis() - tracker.getStartTime()) / 3600000L + "_" + planLabel;
                        } else {
                            ActivityHelper.decode("", "");
                            event = ActivityHelper.decode("", "").concat(planLabel);
                        }
                        ActivityHelper.logEvent(context, event);
                        ActivityHelper.decode("", "");
                        ActivityHelper.logEvent(context, ActivityHelper.decode("", "") + planType.name() + "_" + ShownTipsStore.groupName(tracker.getGroup()));
                    }
                }
                FastingManager planState = FastingManager.Companion.getInstance(this);
                StartupCheck.run(this);
                LaunchCheck.run(this);
                // The debug line records the plan type, the user end timestamp and the record's
                // JSON before the plan state changes.
                String message = "FinishPlan:" + planState.getPlan().getPlanType() + "_UserEndTimestamp:" + record.getUserEndTimestamp() + "_jsonObject:" + record.toJson();
                DebugLog.Companion.log(this, message);
                FastingPlanType currentType = planState.getPlan().getPlanType();
                int restarts;
                // Plan types mapped to cases 1 to 6 start the next fast right away; every other
                // type returns the app to no fast.
                switch (plan.PlanTypeHelper.SwitchMaps.$SwitchMap$priritix$zero$fastingtracker$weightloss$data$enumerate$FastingPlanType[currentType.ordinal()]) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        restarts = 1;
                        break;
                    default:
                        restarts = 0;
                        break;
                }
                FastingStatus status;
                if (restarts != 0) {
                    // The new start time is now, so the next fast's clock starts at the moment of
                    // saving.
                    planState.setStartTime(System.currentTimeMillis());
                    status = FastingStatus.FASTING;
                } else {
                    status = FastingStatus.NONE;
                }
                FastingDataManager.getInstance(this).status = status;
                // Clears any deferral and the reminder-sent flag, so reminders for the new state
                // are not suppressed.
                planState.setDeferredUntil(0L);
                planState.setReminderSent(false);
                FastingDataManager.getInstance(this).resultShown = true;
                FastingRecordStore.Companion storeCompanion = FastingRecordStore.Companion;
                // The record is saved without a callback, so nothing waits for the store before
                // the steps below.
                storeCompanion.getInstance(this).saveRecord(this, record, null);
                storeCompanion.getInstance(this).notifyChanged(this);
                ActivityHelper.decode("", "");
                ActivityHelper.decode("", "");
                String logMessage = ActivityHelper.decode("", "").concat("");
                Logger.Companion.log(logMessage);
                DebugLog.Companion.save(this, "");
                // Plan state and fasting data are persisted before the plan status update and
                // reminder recalculation that read them.
                planState.savePlanState(this);
                FastingDataManager.getInstance(this).save(this);
                planState.updatePlanStatus(this);
                data.AppSettings.Companion.getInstance(this).updateReminders(this);
                // ResetEvent lets other screens reset to the new plan state.
                EventBus.getDefault().post(new ResetEvent());
                Number weightValue = this.currentWeight;
                if (weightValue != null) {
                    float floatValue = weightValue.floatValue();
                    WeightRepository repository = WeightRepository.Companion.getInstance(this);
                    Number number = record.getUserEndTimestamp();
                    Calendar calendar = Calendar.getInstance();
                    if (number != null) {
                        calendar.setTimeInMillis(number.longValue());
                    }
                    calendar.setTimeZone(TimeZone.getTimeZone(ActivityHelper.decode("", "")));
                    calendar.set(11, 0);
                    calendar.set(12, 0);
                    // The weight path looks up the existing weight at midnight of the end day and
                    // leaves the rest of the exit to ResultValueCallback, which gets the weight,
                    // this activity and the record.
                    repository.getUserWeightByTimestamp(CalendarUtils.setAndGetTimeInMillis(calendar, 13, 0, 14, 0),
                            new ResultValueCallback(floatValue, this, record));
                    // Returns here so finishWithTime below does not also run for this record.
                    return;
                }
                finishWithTime(record.getUserEndTimestamp());
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            if (unit == null) {
                // With no record, the page still closes, but no day event is posted.
                finishWithTime(null);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Marks the page finished before exitScreen so the exit opens the achievement page instead of
     * being intercepted; then it posts a day change only when the fast ended today.
     */
    public final void finishWithTime(Long endTime) {
        finished = true;
        exitScreen(true);
        // For example, a fast ending yesterday evening posts nothing, while one ending this
        // morning posts its day code.
        if (endTime != null && DateHelpers.DateHelper.isSameDay(endTime, System.currentTimeMillis())) {
            EventBus.getDefault().post(new RecordChangedEvent(DateHelpers.DateHelper.toDateCode(endTime), true));
        }
        // The static flags are set after finish(), which does not stop this method, so they are
        // still written.
        FastingDataManager.needRefreshTab = true;
        FastingDataManager.openDailyTab = true;
    }

    /**
     * Confirm deletes the record and closes the page; cancel closes it without deleting.
     */
    public final void showDiscardDialog() {
        ExitDialog.Listener listener = new ExitDialog.Listener() {
            @Override
            public final void onConfirm() {
                ResultActivity.deleteRecord(ResultActivity.this);
            }

            @Override
            public final void onCancel() {
                ResultActivity.this.exitScreen(true);
            }
        };
        ActivityHelper.decode("", "");
        BaseDialogFragment dialog = new ExitDialog(listener);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        dialog.show(supportFragmentManager);
    }

    /**
     * Save finishes or saves the record, depending on the mode; discard closes an edit without
     * saving, or, in the new-result flow, runs saveRecord, which still completes the page's
     * bookkeeping; with no record, no dialog is shown.
     */
    public final void showSaveDialog() {
        if (currentRecordValue != null) {
            SaveChangesDialog.Listener listener = new SaveChangesDialog.Listener() {
                @Override
                public final void onSave() {
                    ResultActivity activity = ResultActivity.this;
                    if (activity.isEditMode()) {
                        activity.saveEditedRecord();
                    } else {
                        activity.finishPlan();
                    }
                }

                @Override
                public final void onDiscard() {
                    ResultActivity activity = ResultActivity.this;
                    if (activity.isEditMode()) {
                        activity.exitScreen(true);
                    } else {
                        ResultActivity.saveRecord(activity);
                    }
                }
            };
            ActivityHelper.decode("", "");
            BaseDialogFragment dialog = new SaveChangesDialog(listener);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            dialog.show(supportFragmentManager);
        }
    }

    /**
     * Opens the weight picker at the current weight, or at the weight stored for the record's end
     * day when none is known yet.
     */
    public final void showWeightDialog() {
        View view = notesEditText;
        Long endTime = null;
        // The runnable is posted 100 ms after the notes view, so it runs after this method
        // returns.
        view.postDelayed(new ActivityRunnable(this, 4), 100L);
        // The end time is only passed to the picker in edit modes; in the new-result flow it stays
        // null.
        if (isEditMode()) {
            FastingHistory record = currentRecordValue;
            if (record != null) {
                endTime = record.getUserEndTimestamp();
            }
        }
        Float weight = this.currentWeight;
        if (weight != null) {
            Intrinsics.checkNotNull(weight);
            showWeightPicker(weight, endTime);
        } else {
            WeightRepository repository = WeightRepository.Companion.getInstance(this);
            FastingHistory record = currentRecordValue;
            // Throws NullPointerException when there is no record, because the day lookup needs an
            // end time.
            Intrinsics.checkNotNull(record);
            Number number = record.getUserEndTimestamp();
            Calendar calendar = Calendar.getInstance();
            if (number != null) {
                calendar.setTimeInMillis(number.longValue());
            }
            calendar.setTimeZone(TimeZone.getTimeZone(ActivityHelper.decode("", "")));
            calendar.set(11, 0);
            calendar.set(12, 0);
            final Long selectedTime = endTime;
            repository.getUserWeightByTimestamp(CalendarUtils.setAndGetTimeInMillis(calendar, 13, 0, 14, 0), new Function1<Object, Object>() {
                @Override
                public Object invoke(Object value) {
                    app.model.WeightModel weightRecord = (app.model.WeightModel) value;
                    ResultActivity activity = ResultActivity.this;
                    // The lookup may return after the page is gone, so the picker is only shown on
                    // a live activity; a day without a weight opens the picker at 0.0.
                    if (!activity.isDestroyed()) {
                        activity.showWeightPicker(weightRecord != null ? weightRecord.getWeightKG() : 0.0F, selectedTime);
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Shows the picker and, on a pick, stores the weight on the page without saving it yet; saving
     * happens later through finishPlan or saveEditedRecord.
     */
    public final void showWeightPicker(float weight, Long endTime) {
        BaseDialogFragment dialog = WeightPickerDialog.Companion.newInstance(AppSettings.Companion.getInstance(this).getWeightUnit(this), weight, endTime,
                new WeightPickerDialog.OnWeightPickedListener() {
                    @Override
                    public final void onWeightPicked(WeightUnit unit, float value) {
                        ResultActivity activity = ResultActivity.this;
                        activity.dataChanged = true;
                        AppSettings.Companion settings = AppSettings.Companion;
                        // Picking in a different unit changes the app-wide weight unit setting.
                        if (unit != settings.getInstance(activity).getWeightUnit(activity)) {
                            settings.getInstance(activity).setWeightUnit(activity, unit);
                        }
                        // Both fields take the pick: weightInput marks that the user chose it, and
                        // currentWeight is what is shown and saved.
                        activity.weightInput = value;
                        activity.currentWeight = value;
                        FastingHistory record = activity.currentRecordValue;
                        if (record != null) {
                            activity.lastWeightTime = record.getUserEndTimestamp();
                        }
                        // Redraws the weight row; currentWeight is no longer null, so the updater
                        // keeps the picked value.
                        activity.updateUserWeightView();
                    }
                });
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        dialog.show(supportFragmentManager);
    }

    /**
     * Shows total duration, start and end; the start uses getStartTime, so week plans show the
     * user's start time.
     */
    public final void updateFastingTexts() {
        FastingHistory record = currentRecordValue;
        if (record != null) {
            totalFastingTimeText.setText(FormatUtils.formatDuration(this, record.getTotalFastingTimestamp()));
            startFastingTimeText.setText(CommonUtils.formatTime(this, getStartTime(record)));
            endFastingTimeText.setText(CommonUtils.formatTime(this, record.getUserEndTimestamp()));
        }
    }

    /** The page is to close once the result is shown again (FastingClickListener kind 1). */
    public boolean pendingFinish;
    /** The feeling picked for the fast. */
    public app.enums.FastingFeelingType feelingType;

    /** Shows the fast's texts and feeling again. */
    public final void refreshResult() {
        updateFastingTexts();
        updateFeelingViews();
    }

    /**
     * The chosen feeling is drawn at full opacity and the other two at half; ordinal 0 highlights
     * hard, 1 ok and 2 easy, and any other ordinal leaves the alphas as they were.
     */
    public final void updateFeelingViews() {
        int ordinal = mode.ordinal();
        View view;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    return;
                }
                feelingHardText.setAlpha(0.5F);
                feelingHardIcon.setAlpha(0.5F);
                feelingOkText.setAlpha(0.5F);
                feelingOkIcon.setAlpha(0.5F);
                feelingEasyText.setAlpha(1.0F);
                feelingEasyIcon.setAlpha(1.0F);
                return;
            }
            feelingHardText.setAlpha(0.5F);
            feelingHardIcon.setAlpha(0.5F);
            feelingOkText.setAlpha(1.0F);
            feelingOkIcon.setAlpha(1.0F);
            feelingEasyText.setAlpha(0.5F);
            view = feelingEasyIcon;
        } else {
            feelingHardText.setAlpha(1.0F);
            feelingHardIcon.setAlpha(1.0F);
            feelingOkText.setAlpha(0.5F);
            feelingOkIcon.setAlpha(0.5F);
            feelingEasyText.setAlpha(0.5F);
            view = feelingEasyIcon;
        }
        // Shared last step of the hard and ok branches, dimming the easy icon.
        view.setAlpha(0.5F);
    }

    public final void updateGoogleFitSwitch() {
        // The switch follows the helper's connection state, not the user's last tap.
        googleFitSwitch.setChecked(GoogleFitHelper.Companion.isConnected(this));
    }

    /**
     * Loads hunger logs between the fast's start and end and shows the first one returned, or
     * hides the card when there are none.
     */
    public final void updateHungerView() {
        FastingHistory record = currentRecordValue;
        // Without a record, both bounds fall back to the current time.
        long startTime = record != null ? getStartTime(record) : System.currentTimeMillis();
        FastingHistory record2 = currentRecordValue;
        long endTime = record2 != null ? record2.getUserEndTimestamp() : System.currentTimeMillis();
        // The bounds are copied into finals so the callback and the click listener use the same
        // window.
        final long queryStart = startTime;
        final long queryEnd = endTime;
        app.repository.HungerRepository.Companion.getInstance(this).collectHungersAsync(1, queryStart, queryEnd, (Function1) new Function1<Object, Object>() {
            @Override
            public Object invoke(Object value) {
                ArrayList list = (ArrayList) value;
                int size = list.size();
                ResultActivity activity = ResultActivity.this;
                // An empty result hides the card entirely.
                if (size <= 0) {
                    ((ConstraintLayout) activity.hungerLayout$delegate.getValue()).setVisibility(8);
                } else {
                    Object first = list.get(0);
                    app.model.HungerLog stage = (app.model.HungerLog) first;
                    ((ConstraintLayout) activity.hungerLayout$delegate.getValue()).setVisibility(0);
                    ImageView icon = (ImageView) activity.hungerIcon$delegate.getValue();
                    app.hunger.HungerType type = stage.getHungerType();
                    app.hunger.HungerType physical = app.hunger.HungerType.Companion.getPHYSICAL();
                    // The physical type gets the physical icon and label, and every other type
                    // gets the emotional ones.
                    icon.setImageResource(type == physical
                            ? R.drawable.vector_ic_hunger_physical
                            : R.drawable.vector_ic_hunger_emotional);
                    ((AppCompatTextView) activity.hungerTypeText$delegate.getValue())
                            .setText(stage.getHungerType() == physical ? R.string.physical : R.string.emotional);
                    Lazy timeLazy = activity.hungerTimeText$delegate;
                    TextView timeText = (AppCompatTextView) timeLazy.getValue();
                    Context context = ((AppCompatTextView) timeLazy.getValue()).getContext();
                    String time = CommonUtils.formatTime(context, stage.getDate());
                    // The time text is a decoded prefix followed by the entry's formatted time.
                    timeText.setText(ActivityHelper.decode("", "").concat(time));
                    View layout = (ConstraintLayout) activity.hungerLayout$delegate.getValue();
                    // Tapping the card passes the same start and end window on to the click
                    // listener.
                    layout.setOnClickListener(new PlanCardClickListener(ResultActivity.this, queryStart, queryEnd));
                }
                return Unit.INSTANCE;
            }
        });
    }

    @SuppressLint("")
    public final void updateUserWeightView() {
        // Without a record, there is no end day to look up, so nothing loads.
        if (currentRecordValue == null) {
            return;
        }
        CoroutineContext context = null;
        // Loads latest, first, goal and day weight, then updates the views on the main thread
        @DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity$updateUserWeightView$1", f = "ResultActivity.kt", l = {747,
                748, 750, 751}, m = "invokeSuspend")
        final class UpdateUserWeightTask extends SuspendLambda implements Function2<Object, Object, Object> {
            public Float latestWeight;
            public Float firstWeight;
            public Float goalWeight;
            // 0 before the first step, 1 to 3 while waiting on getLatest, getFirst and getAtTime,
            // and 4 while waiting on the main-thread update.
            public int label;

            public UpdateUserWeightTask(Continuation<? super UpdateUserWeightTask> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new UpdateUserWeightTask((Continuation) completion);
            }

            @Override
            public final Object invoke(Object scope, Object completion) {
                return ((UpdateUserWeightTask) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A resumed call jumps past finished steps using label; any label outside 0 to 4
                // throws IllegalStateException.
                int state = label;
                ResultActivity activity = ResultActivity.this;
                Float goal;
                Float first;
                Float latest;
                Object dayResult;
                dayLoaded: {
                    Object firstResult;
                    firstLoaded: {
                        Object latestResult;
                        if (state != 0) {
                            if (state != 1) {
                                if (state != 2) {
                                    if (state != 3) {
                                        if (state != 4) {
                                            throw new IllegalStateException(ActivityHelper.decode("", ""));
                                        }
                                        ActivityHelper.throwOnFailure(result);
                                        // State 4 means the main-thread update has finished, so
                                        // the task ends.
                                        return Unit.INSTANCE;
                                    }
                                    goal = goalWeight;
                                    first = firstWeight;
                                    latest = latestWeight;
                                    ActivityHelper.throwOnFailure(result);
                                    dayResult = result;
                                    // Resuming at state 3 restores the three saved weights and
                                    // takes the day lookup's result.
                                    break dayLoaded;
                                }
                                latest = latestWeight;
                                ActivityHelper.throwOnFailure(result);
                                firstResult = result;
                                break firstLoaded;
                            }
                            ActivityHelper.throwOnFailure(result);
                            latestResult = result;
                        } else {
                            ActivityHelper.throwOnFailure(result);
                            app.repository.WeightRepository repository = app.repository.WeightRepository.Companion.getInstance(activity);
                            // label is set before the call, so a suspended getLatest resumes in
                            // state 1.
                            label = 1;
                            latestResult = repository.getWeightDao().getLatest();
                            if (latestResult == suspended) {
                                return suspended;
                            }
                        }
                        // The latest weight used on the page is read from the repository once
                        // getLatest has completed.
                        latest = app.repository.WeightRepository.Companion.getInstance(activity).getLatestWeight();
                        app.repository.WeightRepository repository = app.repository.WeightRepository.Companion.getInstance(activity);
                        // Saved into a field because the next call may suspend and the local would
                        // be lost.
                        this.latestWeight = latest;
                        label = 2;
                        firstResult = repository.getWeightDao().getFirst();
                        if (firstResult == suspended) {
                            return suspended;
                        }
                    }
                    app.model.WeightModel firstRecord = (app.model.WeightModel) firstResult;
                    if (firstRecord != null) {
                        float weight = firstRecord.getWeightKG();
                        first = new Float(weight);
                    } else {
                        // No first weight record leaves the start weight null, which shows "--"
                        // and zero progress.
                        first = null;
                    }
                    app.repository.WeightRepository.Companion repositoryCompanion = app.repository.WeightRepository.Companion;
                    goal = repositoryCompanion.getInstance(activity).getGoalWeight();
                    app.repository.WeightRepository repository = repositoryCompanion.getInstance(activity);
                    FastingHistory record = activity.currentRecordValue;
                    // Throws NullPointerException if the record was cleared while the earlier
                    // lookups ran.
                    Intrinsics.checkNotNull(record);
                    long endTime = record.getUserEndTimestamp();
                    Number number = new Long(endTime);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(number.longValue());
                    calendar.setTimeZone(TimeZone.getTimeZone(ActivityHelper.decode("", "")));
                    calendar.set(11, 0);
                    calendar.set(12, 0);
                    // Same day key as the weight saves: midnight of the end day in the decoded
                    // zone, so the lookup matches entries written by saveEditedRecord and
                    // finishPlan.
                    long day = CalendarUtils.setAndGetTimeInMillis(calendar, 13, 0, 14, 0);
                    this.latestWeight = latest;
                    firstWeight = first;
                    goalWeight = goal;
                    label = 3;
                    dayResult = repository.getWeightDao().getAtTime(day);
                    if (dayResult == suspended) {
                        return suspended;
                    }
                }
                app.model.WeightModel dayRecord = (app.model.WeightModel) dayResult;
                Float dayWeight;
                if (dayRecord != null) {
                    float weight = dayRecord.getWeightKG();
                    dayWeight = new Float(weight);
                } else {
                    dayWeight = null;
                }
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
                WeightViewUpdater updater = new WeightViewUpdater(ResultActivity.this, dayWeight, first, latest, goal, null);
                // Fields are cleared before the last suspension, since the weights now travel
                // inside the updater.
                this.latestWeight = null;
                firstWeight = null;
                goalWeight = null;
                label = 4;
                // The view update runs on the main dispatcher, because the task itself runs off
                // the main thread.
                if (BuildersKt.withContext(mainDispatcher, updater, this) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            }
        }
        UpdateUserWeightTask task = new UpdateUserWeightTask(null);
        // launch with an empty context and GlobalScope uses Dispatchers.Default, so the DAO calls
        // run on a background thread, and the task is not cancelled when the page closes.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
    }

    public final void updateWeightDate() {
        FastingHistory record = currentRecordValue;
        if (record != null) {
            long endTime = record.getUserEndTimestamp();
            // The date row becomes visible and shows the record's end day, or stays as it was
            // without a record.
            weightDateText.setVisibility(0);
            weightDateText.setText(CommonUtils.formatDate(this, endTime));
        }
    }

    /**
     * Back press: in edit mode with unsaved changes it asks what to do, and otherwise it closes.
     */
    public final void handleBack() {
        // The new-result flow logs a plan event on every back press, even when a dialog is not
        // shown.
        if (!isEditMode() && currentRecordValue != null) {
            String event = ActivityHelper.decode("", "");
            FastingHistory record = currentRecordValue;
            Intrinsics.checkNotNull(record);
            ActivityHelper.logPlanEvent(this, event, record.getFastingPlanModel().getPlanType());
        }
        // A change while an alarm row is tagged closes the page without asking.
        if (dataChanged && isEditMode() && isNotEditing()) {
            // dataChanged can be stale, such as notes typed back to their old text, so it is
            // recomputed before deciding.
            updateChangedFlag();
            if (dataChanged) {
                FastingHistory record = currentRecordValue;
                Long duration = null;
                // The boxed value is null only when the record is null, so a missing record skips
                // the duration test and goes to the save dialog.
                if ((record != null ? Long.valueOf(record.getTotalFastingTimestamp()) : null) != null) {
                    FastingHistory record2 = currentRecordValue;
                    if (record2 != null) {
                        duration = record2.getTotalFastingTimestamp();
                    }
                    Intrinsics.checkNotNull(duration);
                    // A fast of zero or negative length cannot be saved and is offered for
                    // deletion instead.
                    if (duration <= 0L) {
                        showDiscardDialog();
                        return;
                    }
                }
                String message = getString(R.string.save_change);
                // The save dialog here uses SaveChangeCallback and not the listener built in
                // showSaveDialog.
                BaseDialogFragment dialog = new SaveChangesDialog(new SaveChangeCallback(this));
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                dialog.show(supportFragmentManager);
                return;
            }
        }
        exitScreen(true);
    }

    /**
     * Save button: long enough fasts are saved directly, short ones go to the save dialog, and
     * edits that are empty or not positive go to the discard dialog.
     */
    public final void handleFinish() {
        boolean editMode = isEditMode();
        Long duration = null;
        if (editMode) {
            updateChangedFlag();
            // An edit with no changes just closes.
            if (!dataChanged) {
                exitScreen(true);
                return;
            }
            FastingHistory record = currentRecordValue;
            if ((record != null ? Long.valueOf(record.getTotalFastingTimestamp()) : null) != null) {
                FastingHistory record2 = currentRecordValue;
                Long recordDuration;
                if (record2 != null) {
                    recordDuration = record2.getTotalFastingTimestamp();
                } else {
                    recordDuration = null;
                }
                Intrinsics.checkNotNull(recordDuration);
                // Zero or negative duration offers deletion; for example, an end picked before the
                // start.
                if (recordDuration <= 0L) {
                    showDiscardDialog();
                    return;
                }
            }
            FastingHistory record3 = currentRecordValue;
            // A missing record skips the checks and goes to saveEditedRecord, which just closes.
            if ((record3 != null ? Long.valueOf(record3.getTotalFastingTimestamp()) : null) == null) {
                saveEditedRecord();
                return;
            }
            FastingHistory record4 = currentRecordValue;
            if (record4 != null) {
                duration = record4.getTotalFastingTimestamp();
            }
            Intrinsics.checkNotNull(duration);
            // 7,200,000 ms is two hours: a 2 h 10 min edit saves directly, while 90 minutes
            // (5,400,000 ms) falls through to the save dialog.
            if (duration >= 7200000L) {
                saveEditedRecord();
                return;
            }
        } else {
            FastingHistory record = currentRecordValue;
            if ((record != null ? Long.valueOf(record.getTotalFastingTimestamp()) : null) == null) {
                finishPlan();
                return;
            }
            FastingHistory record2 = currentRecordValue;
            if (record2 != null) {
                duration = record2.getTotalFastingTimestamp();
            }
            Intrinsics.checkNotNull(duration);
            // Same two-hour threshold for a new result: shorter fasts get the save dialog so the
            // user can choose to finish or discard.
            if (duration >= 7200000L) {
                finishPlan();
                return;
            }
        }
        // Reached by short fasts in either mode.
        showSaveDialog();
    }

    @Override
    public final void onConnected() {
        updateGoogleFitSwitch();
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this, R.string.connect_to_google_fit_successfully, 0).show();
        FastingBackupDataService.FastingBackupBinder backupService = this.backupService;
        if (backupService != null) {
            // After a connection succeeds, the bound backup service is asked to back up; with no
            // binder yet, the backup is skipped.
            backupService.backup(false, true);
        }
    }

    @Override
    public final void onDisconnected() {
        Toast.makeText(this, R.string.disconnect_to_google_fit_successfully, 0).show();
    }

    @Override
    public final void onConnectionFailed() {
        // A failed connection refreshes the switch so it stops showing as on.
        ActivityHelper.decode("", "");
        updateGoogleFitSwitch();
        Toast.makeText(this, R.string.connect_to_google_fit_failed, 0).show();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_result;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The helper sees the result before the base class does.
        GoogleFitHelper helper = googleFitHelper;
        if (helper != null) {
            helper.handleActivityResult(requestCode, resultCode);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        handleBack();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        if (bundle != null) {
            // The flag is read before super.onCreate so it is already set whatever the base class
            // runs from there.
            restoredState = bundle.getBoolean(ActivityHelper.decode("", ""), false);
        }
        super.onCreate(bundle);
    }

    @Override
    public final void onDestroy() {
        try {
            // unbindService throws IllegalArgumentException when the service is not bound, so the
            // failure is logged and destroy continues.
            unbindService(serviceConnectionStub);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(PlanUpdatedEvent event) {
        // A plan update can change the end day shown above the weight row.
        updateWeightDate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(DataChangedEvent event) {
        // Only data change events whose types include 20 reload the weight row.
        if (kotlin.collections.ArraysKt.contains(event.getTypes(), 20)) {
            updateUserWeightView();
        }
    }

    /**
     * If either ad is still on screen when the page resumes, it is dismissed and the page closes
     * without another intercepted exit; otherwise, the hunger card reloads.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ActivityHelper.decode("", "");
        PrimaryAdManager.Companion reviewCompanion = PrimaryAdManager.Companion;
        boolean reviewShowing = reviewCompanion.getInstance(this).isShowing();
        // closed starts at 1 and stays 1 if the secondary ad was showing; otherwise, it takes
        // whether the primary ad was dismissed.
        int closed = 1;
        int reviewClosed;
        if (reviewShowing) {
            reviewCompanion.getInstance(this).dismiss(this);
            reviewClosed = 1;
        } else {
            reviewClosed = 0;
        }
        SecondaryAdManager.Companion ratingCompanion = SecondaryAdManager.Companion;
        if (ratingCompanion.getInstance().isShowing()) {
            ratingCompanion.getInstance().dismiss(this);
        } else {
            closed = reviewClosed;
        }
        if (closed != 0) {
            // Passing false skips the exit interception, so an ad is not shown again on the way
            // out.
            exitScreen(false);
        }
        // Runs on every resume, so hunger entries added elsewhere appear when the user returns.
        updateHungerView();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        ActivityHelper.decode("", "");
        // Stores true only when an ad is on screen, which makes the recreated page skip showing
        // ads in initData.
        if ((PrimaryAdManager.Companion.getInstance(this).isShowing() || SecondaryAdManager.Companion.getInstance().isShowing() ? 1 : 0) != 0) {
            bundle.putBoolean(ActivityHelper.decode("", ""), true);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        setupToolbar(R.id.ll_toolbar);
    }

    @Override
    public final void initData() {
        // Any value other than 2 or 3, including the default 1, takes the new-result branch.
        mode2 = getIntent().getIntExtra(EXTRA_MODE, 1);
        boolean editMode = isEditMode();
        FastingHistory copy = null;
        Object copyRef = null;
        int index = 0;
        if (editMode) {
            // Linear search by identity through the startup manager's records; the first match
            // wins, and no match leaves both records null.
            long recordId = getIntent().getLongExtra(EXTRA_RECORD_ID, 0L);
            ArrayList<FastingHistory> records = AppStartupManager.Companion.getInstance(this).getRecords();
            int size = records.size();
            FastingHistory found;
            while (true) {
                if (index >= size) {
                    found = null;
                    break;
                }
                if (records.get(index).getIdentity() == recordId) {
                    found = records.get(index);
                    break;
                }
                index++;
            }
            originalRecord = found;
            if (found != null) {
                // Edits go to a copy, so the stored record stays unchanged until a save and can be
                // compared against.
                copy = found.copy();
                copyRef = copy;
            }
            currentRecordValue = copy;
            if (copyRef != null) {
                // The feeling is taken by ordinal from the copy's feeling type.
                mode = mode.getDeclaringClass().getEnumConstants()[copy.getFeelingType().ordinal()];
            }
        } else {
            FastingManager planState = FastingManager.Companion.getInstance(this);
            long currentTimeMillis = System.currentTimeMillis();
            // The end is capped at the plan's end for every plan except quick fasts without a
            // timer; a plan ending at 10:00 closed at 10:30 records 10:00.
            if (!(app.challenge.FastingPlanHelper.INSTANCE.isQuickFastPlan(planState.getPlan().getPlanType()) && !app.challenge.FastingPlanHelper.INSTANCE.isQuickFastTimedPlan(planState.getPlan().getPlanType()))) {
                long planEnd = planState.getPlan().getPlanEndTimestamp();
                if (currentTimeMillis > planEnd) {
                    currentTimeMillis = planEnd;
                }
            }
            // The capped end is written back to the plan state before the record reads it.
            planState.setEndTime(currentTimeMillis);
            FastingHistory record = new FastingHistory();
            // The record's identity is the plan's start time, which is also what
            // Companion.startDefault passes as the record id.
            record.setIdentity(planState.getStartTime());
            record.setUserStartTimestamp(planState.getStartTime());
            record.setUserEndTimestamp(planState.getEndTime());
            record.setFastingPlanModel(planState.getPlan());
            long endTime = planState.getEndTime();
            long targetEndTime = planState.getPlan().getPlanEndTimestamp();
            EventTracker.Companion trackerCompanion = EventTracker.Companion;
            // Reaching the plan's end marks the fast COMPLETED and otherwise STANDARD; each branch
            // tracks its own event with the plan's localized name, and only when that name is not
            // empty.
            if (endTime >= targetEndTime) {
                record.setCompleteType(app.enums.FastingMode2.COMPLETED);
                FastingPlanType planType = planState.getPlan().getPlanType();
                ActivityHelper.decode("", "");
                String trackName = app.challenge.FastingPlanHelper.INSTANCE.getPlanLocalizedName(planType);
                if ((trackName.length() > 0 ? 1 : 0) != 0) {
                    trackerCompanion.init(this);
                    EventTracker.track(this, ActivityHelper.decode("", ""), trackName);
                }
            } else {
                record.setCompleteType(app.enums.FastingMode2.STANDARD);
                FastingPlanType planType = planState.getPlan().getPlanType();
                ActivityHelper.decode("", "");
                String trackName = app.challenge.FastingPlanHelper.INSTANCE.getPlanLocalizedName(planType);
                if ((trackName.length() > 0 ? 1 : 0) != 0) {
                    trackerCompanion.init(this);
                    EventTracker.track(this, ActivityHelper.decode("", ""), trackName);
                }
            }
            // Total duration is end minus start, both taken from the plan state.
            record.setTotalFastingTimestamp(planState.getEndTime() - planState.getStartTime());
            // The page works on a copy of the new record.
            FastingPlanModel config = (currentRecordValue = record.copy()).getFastingPlanModel();
            // Only QUICK_FAST_CUSTOM records get their first period's start moved to now on the
            // copy; this needs at least one period in the list.
            if ((config != null ? config.getPlanType() : copyRef) == FastingPlanType.QUICK_FAST_CUSTOM) {
                Intrinsics.checkNotNull(config);
                config.getPeriodModelList().get(0).setStartTimestamp(System.currentTimeMillis());
            }
            // A page recreated while an ad was up does not try again.
            if (!restoredState) {
                ActivityHelper.decode("", "");
                PrimaryAdManager.Companion reviewCompanion = PrimaryAdManager.Companion;
                // The primary ad is tried first; only when it neither shows nor is already showing
                // is the secondary tried, and when that also fails, it is loaded for later.
                if (!reviewCompanion.getInstance(this).show(this) && !reviewCompanion.getInstance(this).isShowing()) {
                    SecondaryAdManager.Companion ratingCompanion = SecondaryAdManager.Companion;
                    if (!ratingCompanion.getInstance().show(this) && !ratingCompanion.getInstance().isShowing()) {
                        ratingCompanion.getInstance().load(this);
                    }
                }
            }
            FastingHistory current = currentRecordValue;
            if (current != null) {
                ActivityHelper.logPlanEvent(this, ActivityHelper.decode("", ""), current.getFastingPlanModel().getPlanType());
            }
        }
        googleFitHelper = new GoogleFitHelper(this, this);
        // Flag 1 is Context.BIND_AUTO_CREATE, so binding starts the backup service if needed;
        // onDestroy undoes it.
        bindService(new Intent(this, FastingBackupDataService.class), serviceConnectionStub, 1);
        // The callback can arrive at any time before exit; exitScreen passes on whatever list and
        // time it holds then.
        AchievementManager.Companion.getInstance(this).checkNewAchievements(new Function2<Object, Object, Object>() {
            @Override
            public Object invoke(Object time, Object items) {
                long longValue = ((Number) time).longValue();
                ArrayList list = (ArrayList) items;
                ResultActivity activity = ResultActivity.this;
                activity.achievementsList.clear();
                activity.achievementsList.addAll(list);
                activity.achievementTime = longValue;
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Finds the views, sets the pickers' visibility and ranges from mode2 and the record, fills
     * the plan and weight rows, and attaches all listeners.
     */
    @Override
    public final void bindViews() {
        setStatusBarTransparent(false);
        closeIcon = (AppCompatImageView) findViewById(R.id.iv_close);
        shareIcon = (AppCompatImageView) findViewById(R.id.iv_share);
        totalFastingTimeText = (AppCompatTextView) findViewById(R.id.tv_total_fasting_time);
        planIcon = (AppCompatImageView) findViewById(R.id.iv_plan_icon);
        planNameText = (AppCompatTextView) findViewById(R.id.tv_plan_name);
        planSkipTypeText = (AppCompatTextView) findViewById(R.id.tv_plan_skip_type);
        startFastingTimeText = (AppCompatTextView) findViewById(R.id.tv_start_fasting_time);
        endFastingTimeText = (AppCompatTextView) findViewById(R.id.tv_end_fasting_time);
        startTimeSelectView = (TimeSelectView) findViewById(R.id.tsv_start_time);
        endTimeSelectView = (TimeSelectView) findViewById(R.id.tsv_end_time);
        currentWeightText = (AppCompatTextView) findViewById(R.id.tv_current_weight);
        weightLabelText = (AppCompatTextView) findViewById(R.id.tv_weight_text);
        weightDateText = (AppCompatTextView) findViewById(R.id.tv_weight_date);
        startedWeightText = (AppCompatTextView) findViewById(R.id.tv_started_weight);
        goalWeightText = (AppCompatTextView) findViewById(R.id.tv_goal_weight);
        weightProgressView = (HorizontalProgressView) findViewById(R.id.hpv_weight);
        feelingHardText = (AppCompatTextView) findViewById(R.id.tv_feeling_hard);
        feelingHardIcon = (AppCompatImageView) findViewById(R.id.iv_feeling_hard);
        feelingOkText = (AppCompatTextView) findViewById(R.id.tv_feeling_ok);
        feelingOkIcon = (AppCompatImageView) findViewById(R.id.iv_feeling_ok);
        feelingEasyText = (AppCompatTextView) findViewById(R.id.tv_feeling_easy);
        feelingEasyIcon = (AppCompatImageView) findViewById(R.id.iv_feeling_easy);
        notesEditText = (AppCompatEditText) findViewById(R.id.et_notes);
        googleFitSwitch = (SwitchCompat) findViewById(R.id.sc_google_fit);
        planFastingText = (TextView) findViewById(R.id.tv_plan_fasting_text);
        NestedScrollView scrollView = (NestedScrollView) findViewById(R.id.nsv_root);
        View toolbar = findViewById(R.id.ll_toolbar);
        statusTagView = toolbar;
        ThemeType theme = this.themeType;
        ThemeType lightTheme = ThemeType.LIGHT;
        int hideSkipType = 1;
        // The scroll listener gets the title bar, whether the theme is light, and this activity,
        // which owns the status bar fields it updates.
        scrollView.setOnScrollChangeListener(new ResultScrollListener(toolbar, theme == lightTheme, this));
        // A new result opens with the end picker and its info row shown.
        if (mode2 == 1) {
            startTimeSelectView.setVisibility(8);
            endTimeSelectView.setVisibility(0);
            getStartTimeInfoLayout().setVisibility(8);
            getEndTimeInfoLayout().setVisibility(0);
        } else {
            // Edit modes open the section from the intent; the default 0 keeps every picker
            // closed.
            showSection(getIntent().getIntExtra(EXTRA_SECTION, 0));
        }
        getSaveText().setAlpha(1.0F);
        shareIcon.setAlpha(0.8F);
        ((ImageView) startEditIcon$delegate.getValue()).setImageResource(R.drawable.vector_ic_edit_result);
        ((ImageView) endEditIcon$delegate.getValue()).setImageResource(R.drawable.vector_ic_edit_result);
        getStartTimeAlarmLayout().setVisibility(8);
        // Tags are cleared, so the page starts with no alarm shown and isNotEditing true.
        getStartTimeAlarmLayout().setTag(null);
        getEndTimeAlarmLayout().setVisibility(8);
        getEndTimeAlarmLayout().setTag(null);
        planIcon = (AppCompatImageView) findViewById(R.id.iv_plan_icon);
        planNameText = (AppCompatTextView) findViewById(R.id.tv_plan_name);
        planSkipTypeText = (AppCompatTextView) findViewById(R.id.tv_plan_skip_type);
        FastingHistory record = currentRecordValue;
        if (record != null) {
            boolean weekPlan = app.challenge.FastingPlanHelper.INSTANCE.isWeekPlan(record.getFastingPlanModel().getPlanType());
            String skipText;
            if (app.challenge.FastingPlanHelper.INSTANCE.isMonthlyPlan(record.getFastingPlanModel().getPlanType())) {
                AppCompatImageView icon = planIcon;
                // Theme index 0 picks the light icon and 1 the dark icon, and any other index
                // throws NoWhenBranchMatchedException.
                int themeIndex = ThemeUtils.indexOf("", "", this.themeType);
                int iconRes;
                if (themeIndex != 0) {
                    if (themeIndex != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    iconRes = R.drawable.pic_result_page_single_month_plan_icon_dark;
                } else {
                    iconRes = R.drawable.pic_result_page_single_month_plan_icon_light;
                }
                icon.setImageResource(iconRes);
                // Monthly plans show the plan title as the skip text, week plans a skip type
                // label, and day plans nothing.
                skipText = app.challenge.FastingPlanHelper.INSTANCE.getPlanTitle(this, record.getFastingPlanModel().getPlanType());
            } else if (weekPlan) {
                skipText = app.challenge.FastingPlanHelper.INSTANCE.getSkipTypeLabel(this, app.challenge.FastingPlanHelper.INSTANCE.getSkipTypeForPlan(record.getFastingPlanModel().getPlanType()));
                AppCompatImageView icon = planIcon;
                int themeIndex = ThemeUtils.indexOf("", "", this.themeType);
                int iconRes;
                if (themeIndex != 0) {
                    if (themeIndex != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    iconRes = R.drawable.vector_ic_result_page_single_week_plan_icon_dark;
                } else {
                    iconRes = R.drawable.vector_ic_result_page_single_week_plan_icon_light;
                }
                icon.setImageResource(iconRes);
            } else {
                AppCompatImageView icon = planIcon;
                int themeIndex = ThemeUtils.indexOf("", "", this.themeType);
                int iconRes;
                if (themeIndex != 0) {
                    if (themeIndex != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    iconRes = R.drawable.vector_ic_result_page_single_day_plan_icon_dark;
                } else {
                    iconRes = R.drawable.vector_ic_result_page_single_day_plan_icon_light;
                }
                icon.setImageResource(iconRes);
                skipText = "";
            }
            if (app.challenge.FastingPlanHelper.INSTANCE.isMonthlyPlan(record.getFastingPlanModel().getPlanType())) {
                // Monthly plans put title, a decoded separator and name into one line and leave
                // the name row empty; other plans show a generic fasting label with the name.
                planFastingText.setText(app.challenge.FastingPlanHelper.INSTANCE.getPlanTitle(this, record.getFastingPlanModel().getPlanType()) + ActivityHelper.decode("", "")
                        + app.challenge.FastingPlanHelper.INSTANCE.getPlanLocalizedName(record.getFastingPlanModel().getPlanType()));
                planNameText.setText("");
            } else {
                planFastingText.setText(getString(R.string.fasting));
                planNameText.setText(app.challenge.FastingPlanHelper.INSTANCE.getPlanLocalizedName(record.getFastingPlanModel().getPlanType()));
            }
            skipLabel: {
                // Skip text is shown in parentheses unless it is blank or the plan type maps to
                // cases 30 to 32, in which case the row is cleared.
                if (!StringsKt.isBlank(skipText)) {
                    FastingPlanType planType = record.getFastingPlanModel().getPlanType();
                    switch (plan.PlanTypeHelper.SwitchMaps.$SwitchMap$priritix$zero$fastingtracker$weightloss$data$enumerate$FastingPlanType[planType.ordinal()]) {
                        case 30:
                        case 31:
                        case 32:
                            break;
                        default:
                            hideSkipType = 0;
                            break;
                    }
                    if (hideSkipType == 0) {
                        planSkipTypeText.setText("(" + skipText + ")");
                        break skipLabel;
                    }
                }
                planSkipTypeText.setText("");
            }
            long currentTimeMillis = System.currentTimeMillis();
            long planStart = record.getFastingPlanModel().getPlanStartTimestamp();
            long startTime = getStartTime(record);
            // 2,592,000,000 ms is 30 days; the earliest start is 30 days before the plan's start,
            // or now if that is earlier.
            long monthBefore = planStart - 2592000000L;
            long startMin = monthBefore > currentTimeMillis ? currentTimeMillis : monthBefore;
            long startMax;
            if (weekPlan) {
                // A week plan's latest start is a week (604,800,000 ms) after its start, capped at
                // now only while the plan has started and that week has not yet passed.
                startMax = 604800000L + planStart;
                if (planStart < currentTimeMillis && startMax > currentTimeMillis) {
                    startMax = currentTimeMillis;
                }
            } else {
                // Other plans allow a start up to 30 days after the start's own day, but never
                // later than now.
                startMax = CommonUtils.getDayStart(startTime) + 2592000000L;
                if (startMax > currentTimeMillis) {
                    startMax = currentTimeMillis;
                }
            }
            // The start listener gets the record it edits along with this activity.
            startTimeSelectView.configure(startMin, startMax, startTime, new StartTimeChangeListener(this, record));
            long endTime = record.getUserEndTimestamp();
            long endMin;
            if (weekPlan) {
                // For week plans, the end cannot be before the plan starts; for others, the lower
                // bound is 30 days before the end's day, or now if that is earlier.
                endMin = planStart;
            } else {
                long dayBefore = CommonUtils.getDayStart(endTime) - 2592000000L;
                endMin = dayBefore > currentTimeMillis ? currentTimeMillis : dayBefore;
            }
            long endMax;
            if (weekPlan) {
                endMax = record.getFastingPlanModel().getPlanEndTimestamp();
                // A started week plan ends its range at the earlier of the plan's end and now; one
                // that has not started keeps the plan's end.
                if (planStart < currentTimeMillis) {
                    if (endMax <= currentTimeMillis) {
                        currentTimeMillis = endMax;
                    }
                    endMax = currentTimeMillis;
                }
            } else {
                // Other plans cap the end at the earlier of 30 days after the end's day and now;
                // an end today therefore allows up to now.
                endMax = CommonUtils.getDayStart(endTime) + 2592000000L;
                if (endMax <= currentTimeMillis) {
                    currentTimeMillis = endMax;
                }
                endMax = currentTimeMillis;
            }
            endTimeSelectView.configure(endMin, endMax, endTime, new EndTimeChangeListener(this));
        }
        // Views are filled from the record once the pickers are set; the weight and hunger rows
        // finish later on their own.
        updateFastingTexts();
        updateUserWeightView();
        updateHungerView();
        updateFeelingViews();
        updateGoogleFitSwitch();
        // Compares part of the app signature with the expected value
        try {
            String signature = SignatureVerifier.getSignature(this).substring(888, 919);
            Charset charset = Charsets.UTF_8;
            byte[] bytes = signature.getBytes(charset);
            byte[] expected = "".getBytes(charset);
            if (System.currentTimeMillis() % 2 == 0L) {
                int limit = SignatureVerifier.random.nextInt(0, bytes.length / 2);
                int index = 0;
                int result;
                while (true) {
                    if (index > limit) {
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
                    SignatureVerifier.fail();
                    throw null;
                }
            } else if (!Arrays.equals(expected, bytes)) {
                SignatureVerifier.fail();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            SignatureVerifier.fail();
            throw null;
        }
        StartupCheck.run(this);
        ((ConstraintLayout) bottomLayout$delegate.getValue()).setOnClickListener(new BottomClickListener(0));
        findViewById(R.id.view_edit_start_time_click_area).setOnClickListener(new EditTimeClickListener(this, 29));
        findViewById(R.id.view_edit_end_time_click_area).setOnClickListener(new MainActionListener(this, 1));
        getSaveText().setOnClickListener(new ActionClickListener(this, 0));
        findViewById(R.id.tv_bt_delete).setOnClickListener(new DeleteClickListener(this, 23));
        findViewById(R.id.view_edit_weight_click_area).setOnClickListener(new WeightClickListener(this, 25));
        closeIcon.setOnClickListener(new ClickDispatcher2(this, 1));
        shareIcon.setOnClickListener(new SectionClickListener(this, 1));
        currentWeightText.setOnClickListener(new FeelingClickListener(this, 1));
        feelingHardIcon.setOnClickListener(new OptionClickListener(this, 1));
        feelingOkIcon.setOnClickListener(new SectionClickListener(this, 0));
        feelingEasyIcon.setOnClickListener(new FeelingClickListener(this, 0));
        googleFitSwitch.setOnClickListener(new OptionClickListener(this, 0));
        // The stored note is filled in before the watcher is attached, so the prefill itself does
        // not raise dataChanged.
        if (isEditMode()) {
            FastingHistory current = currentRecordValue;
            if (current != null) {
                String note = current.getUserNotes();
                if (note != null) {
                    notesEditText.setText(note);
                }
            }
        }
        notesEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                // Any edit, even one typed back to the old text, sets the flag; updateChangedFlag
                // later corrects it.
                ResultActivity.this.dataChanged = true;
            }

            @Override
            public final void beforeTextChanged(CharSequence text, int start, int count, int after) {}

            @Override
            public final void onTextChanged(CharSequence text, int start, int before, int count) {}
        });
    }

    /** The weight row once its weights are loaded: the fast's day weight (else the latest), the start and goal weights, the progress. */
    static final class WeightViewUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
        public final ResultActivity activity;
        public final Float dayWeight;
        public final Float firstWeight;
        public final Float latestWeight;
        public final Float goalWeight;

        WeightViewUpdater(ResultActivity activity, Float dayWeight, Float firstWeight, Float latestWeight, Float goalWeight,
                Continuation<? super WeightViewUpdater> completion) {
            super(2, (Continuation) completion);
            this.activity = activity;
            this.dayWeight = dayWeight;
            this.firstWeight = firstWeight;
            this.latestWeight = latestWeight;
            this.goalWeight = goalWeight;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new WeightViewUpdater(activity, dayWeight, firstWeight, latestWeight, goalWeight, (Continuation) completion);
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            return ((WeightViewUpdater) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ActivityHelper.throwOnFailure(result);
            // The fast's day weight wins, and without it the latest weight is used.
            Float current = dayWeight != null ? dayWeight : latestWeight;
            // A weight picked before the load finished is kept and not overwritten.
            if (activity.currentWeight == null) {
                activity.currentWeight = current;
            }
            Float shown = activity.currentWeight;
            // String.format uses the default locale, so the decimal separator follows the device.
            activity.currentWeightText.setText(shown != null ? String.format("%.1f", shown) : "--");
            activity.startedWeightText.setText(firstWeight != null ? String.format("%.1f", firstWeight) : "--");
            activity.goalWeightText.setText(goalWeight != null ? String.format("%.1f", goalWeight) : "--");
            // Progress is the share of the way from start to goal: start 80, goal 70, shown 75
            // gives (80 − 75) / (80 − 70) = 0.5, while a shown 82 gives −0.2 and is passed on
            // unchanged; equal start and goal would divide by zero, so they give 0.
            if (shown != null && firstWeight != null && goalWeight != null && firstWeight.floatValue() != goalWeight.floatValue()) {
                activity.weightProgressView.setProgress((firstWeight - shown) / (firstWeight - goalWeight));
            } else {
                activity.weightProgressView.setProgress(0.0f);
            }
            // The date row is refreshed along with the weights.
            activity.updateWeightDate();
            return Unit.INSTANCE;
        }
    }

    /** A feeling icon was tapped: the record takes that feeling (0 hard, 1 ok, 2 easy). */
    public final void selectFeeling(int ordinal) {
        // An ordinal past the last feeling leaves the feeling unchanged, but the flag and the
        // views are still refreshed.
        if (ordinal < mode.getDeclaringClass().getEnumConstants().length) {
            mode = mode.getDeclaringClass().getEnumConstants()[ordinal];
        }
        // The change flag is recomputed, so picking back the stored feeling clears it.
        updateChangedFlag();
        updateFeelingViews();
    }

    /**
     * Closes the page, first offering the exit to ActivityHelper.interceptExit in the new-result
     * flow, and opens the achievement page after a finished fast.
     */
    public final void exitScreen(boolean showAd) {
        // Interception needs showAd, mode 1, and not the case of a finished page with a record;
        // when interceptExit returns true, the page stays open here and the exit is left to the
        // callback.
        if ((finished && currentRecordValue != null ? 1 : 0) == 0 && showAd && mode2 == 1) {
            String placement = ActivityHelper.decode("", "");
            if (ActivityHelper.interceptExit(this, new ActivityCallback(this, 2), placement)) {
                return;
            }
        }
        if (finished) {
            FastingHistory record = currentRecordValue;
            if (record != null) {
                long startTime = record.getUserStartTimestamp();
                long achievementTime = this.achievementTime;
                ArrayList achievements = this.achievementsList;
                // The achievement page gets the fast's user start time plus whatever the
                // achievement check reported.
                AchieveProgressActivity.Launcher.launch(this, startTime, achievementTime, achievements);
            }
        }
        // finish runs in every path that is not intercepted, after the achievement page is
        // started.
        finish();
    }

    /**
     * Type erasure lets a checked throwable pass without being declared; the return type only lets
     * callers write "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Opens a fast's result page at its first section (the Me tab's fasting card, {@code app/mine/ResultItemClickListener}). */
    public static void launch(Context context, int mode, long recordId) {
        // Section 0 keeps every picker closed when the page opens in an edit mode.
        Companion.start(context, mode, recordId, 0);
    }

    public static final class Companion {
        /**
         * Runs both startup checks, then starts the page with mode, record id and section as
         * extras under their decoded keys.
         */
        public static void start(Context context, int mode, long recordId, int section) {
            StartupCheck.run(context);
            LaunchCheck.run(context);
            Intent intent = new Intent(context, ResultActivity.class);
            intent.putExtra(ActivityHelper.decode("", ""), mode);
            intent.putExtra(ActivityHelper.decode("", ""), recordId);
            intent.putExtra(ActivityHelper.decode("", ""), section);
            context.startActivity(intent);
        }

        public static void startDefault(ResultActivity.Companion companion, Context context, int mode, long recordId, int defaultMask) {
            // Bit 2 of the mask forces mode 1 and bit 4 replaces the id with the current plan's
            // start time; mask 6 opens a new result for the running plan, mask 0 keeps both
            // arguments.
            int actualMode = (defaultMask & 2) != 0 ? 1 : mode;
            long actualRecordId = (defaultMask & 4) != 0 ? FastingManager.Companion.getInstance(context).getStartTime() : recordId;
            start(context, actualMode, actualRecordId, 0);
        }
    }
}
