package priritix.zero.fastingtracker.weightloss.page.fasts;

import achievement.AchievementItem;

import analytics.EventTracker;
import analytics.NewUserTracker;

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
import base.BaseDialog;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType;
import priritix.zero.fastingtracker.weightloss.service.FastingBackupDataService;
import priritix.zero.fastingtracker.weightloss.views.HorizontalProgressView;
import priritix.zero.fastingtracker.weightloss.views.TimeSelectView;

import checks.CheckHelper;

import common.Coroutines;

import config.ConfigLoader;

import debug.DebugLog;

import dialog.ActivityCallback;
import dialog.CloseClickListener;
import dialog.ConfirmDialog;
import dialog.DeleteClickListener;
import dialog.EditTimeClickListener;
import dialog.ExitDialog;
import dialog.SaveChangesDialog;
import dialog.WeightClickListener;
import dialog.WeightPickerDialog;

import events.DataChangedEvent;
import events.PlanUpdatedEvent;
import events.RecordChangedEvent;
import events.ResetEvent;

import feedback.RatingPrompt;
import feedback.ReviewManager;

import finish.FinishChecker;

import finishguard.FinishGuard;

import formatting.FormatUtils;

import googlefit.GoogleFitHelper;
import googlefit.GoogleFitListener;

import helper.ActivityHelper;
import helper.UiHelper;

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
import kotlinx.coroutines.LazyStandaloneCoroutine;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.StandaloneCoroutine;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import listeners.ActionClickListener;
import listeners.BottomClickListener;
import listeners.EndTimeChangeListener;
import listeners.FeelingClickListener;
import listeners.OptionClickListener;
import listeners.PlanCardClickListener;
import listeners.RootClickListener;
import listeners.SaveChangeCallback;
import listeners.ScrollChangeListener;
import listeners.SectionClickListener;
import listeners.StartTimeChangeListener;

import logging.Logger;

import manager.AchievementManager;
import manager.AppSettings;
import manager.CalendarUtils;
import manager.DeleteRecordCoroutine;
import manager.FastingPlanState;
import manager.FastingRecordStore;
import manager.PlanListLoader;
import manager.RefreshRecordsCoroutine;
import manager.ReminderManager;
import manager.WeightRepository;

import model.DisplayMode;
import model.FastingStatus;
import model.HungerType;
import model.RecordStatus;
import model.SyncState;
import model.ThemeType;
import model.WeightUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import planutils.FastingPlanUtils;

import preload.AdPreloader;

import rating.RatingHelper;

import records.FastingRecord;
import records.PlanConfig;
import records.PlanStage;
import records.WeightRecord;

import signature.SignatureCheck;

import state.StateChecker;

import stateguard.StateGuard;

import tasks.ActivityRunnable;

import theme.GenericFeature;

import verify.SignatureVerifier;

public final class ResultActivity extends BaseActivity implements GoogleFitListener {
    public static final String EXTRA_MODE = ActivityHelper.decode("", "");
    public static final String EXTRA_RECORD_ID = ActivityHelper.decode("", "");
    public static final String EXTRA_SECTION = ActivityHelper.decode("", "");
    public static final ResultActivity.Companion Companion = new ResultActivity.Companion();
    public AppCompatImageView feelingEasyIcon;
    public AppCompatEditText notesEditText;
    public SwitchCompat googleFitSwitch;
    public TextView planFastingText;
    public Float weightInput;
    public Float currentWeight;
    public long lastWeightTime;
    public boolean restoredState;
    public AppCompatImageView closeIcon;
    public FastingRecord currentRecordValue;
    public AppCompatImageView shareIcon;
    public FastingRecord originalRecord;
    public AppCompatTextView totalFastingTimeText;
    public boolean finished;
    public AppCompatImageView planIcon;
    public GoogleFitHelper googleFitHelper;
    public AppCompatTextView planNameText;
    public FastingBackupDataService.LocalBinder backupService;
    public AppCompatTextView planSkipTypeText;
    public AppCompatTextView startFastingTimeText;
    public AppCompatTextView endFastingTimeText;
    public boolean dataChanged;
    public TimeSelectView startTimeSelectView;
    public TimeSelectView endTimeSelectView;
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
    public DisplayMode mode;
    public final ServiceConnection serviceConnectionStub;
    public int mode2;
    public final ArrayList<AchievementItem> achievementsList;

    public ResultActivity() {
        super();
        new LinkedHashMap<>();
        startTimeAlarmText$delegate = UiHelper.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return (TextView) ResultActivity.this.findViewById(R.id.tv_start_time_alarm);
            }
        });
        startTimeAlarmLayout$delegate = UiHelper.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return (ConstraintLayout) ResultActivity.this.findViewById(R.id.cl_start_time_alarm);
            }
        });
        startTimeInfoLayout$delegate = UiHelper.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return (LinearLayout) ResultActivity.this.findViewById(R.id.ll_start_time_info);
            }
        });
        endTimeAlarmText$delegate = UiHelper.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return (TextView) ResultActivity.this.findViewById(R.id.tv_end_time_alarm);
            }
        });
        endTimeAlarmLayout$delegate = UiHelper.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return (ConstraintLayout) ResultActivity.this.findViewById(R.id.cl_end_time_alarm);
            }
        });
        endTimeInfoLayout$delegate = UiHelper.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return (LinearLayout) ResultActivity.this.findViewById(R.id.ll_end_time_info);
            }
        });
        startEditIcon$delegate = UiHelper.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return (ImageView) ResultActivity.this.findViewById(R.id.iv_edit_start_fasting_time);
            }
        });
        endEditIcon$delegate = UiHelper.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return (ImageView) ResultActivity.this.findViewById(R.id.iv_edit_end_fasting_time);
            }
        });
        bottomLayout$delegate = UiHelper.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return (ConstraintLayout) ResultActivity.this.findViewById(R.id.cl_bottom_bt);
            }
        });
        saveText$delegate = UiHelper.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return ResultActivity.this.findViewById(R.id.tv_bt_save);
            }
        });
        hungerLayout$delegate = UiHelper.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return (ConstraintLayout) ResultActivity.this.findViewById(R.id.cl_hunger);
            }
        });
        hungerIcon$delegate = UiHelper.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return (ImageView) ResultActivity.this.findViewById(R.id.hunger_icon_iv);
            }
        });
        hungerTypeText$delegate = UiHelper.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return (AppCompatTextView) ResultActivity.this.findViewById(R.id.hunger_type_tv);
            }
        });
        hungerTimeText$delegate = UiHelper.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return (AppCompatTextView) ResultActivity.this.findViewById(R.id.hunger_time_tv);
            }
        });
        UiHelper.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return (LinearLayout) ResultActivity.this.findViewById(R.id.ll_banner_ad);
            }
        });
        mode = DisplayMode.NORMAL;
        serviceConnectionStub = new ServiceConnection() {
            @Override
            public final void onServiceConnected(ComponentName name, IBinder binder) {
                if (binder != null) {
                    ResultActivity.this.backupService = (FastingBackupDataService.LocalBinder) binder;
                }
            }

            @Override
            public final void onServiceDisconnected(ComponentName name) {
                ResultActivity.this.backupService = null;
            }
        };
        mode2 = 1;
        achievementsList = new ArrayList<>();
    }

    public static long getStartTime(FastingRecord record) {
        return FastingPlanUtils.isWeekPlan(record.planConfig.type) ? record.startTime : record.planConfig.startTime;
    }

    public static final void deleteRecord(ResultActivity activity) {
        FastingRecord record = activity.currentRecordValue;
        if (record != null) {
            FastingRecordStore store = FastingRecordStore.Companion.getInstance(activity);
            long recordId = record.id;
            synchronized (store) {
                ActivityHelper.decode("", "");
                int size = store.records.size();
                int index = 0;
                while (true) {
                    FastingRecord removed;
                    if (index < size) {
                        if (store.records.get(index).id != recordId) {
                            index++;
                            continue;
                        }
                        removed = store.records.remove(index);
                        removed.deleteTime = System.currentTimeMillis();
                        removed.deleted = true;
                    } else {
                        removed = null;
                    }
                    if (removed != null) {
                        store.markDeleted(removed);
                        GlobalScope scope = GlobalScope.INSTANCE;
                        Coroutines.launch(scope, null, new DeleteRecordCoroutine(store, removed, null), 3);
                        ArrayList<FastingRecord> list = store.getRecords();
                        Coroutines.launch(scope, null, new RefreshRecordsCoroutine(activity, list, null), 3);
                    }
                    break;
                }
            }
            FastingRecordStore.Companion.getInstance(activity).notifyChanged(activity);
        }
        activity.exitScreen(true);
    }

    public static final void saveRecord(ResultActivity activity) {
        try {
            FastingRecord record = activity.currentRecordValue;
            int index = 0;
            if (record != null) {
                String note;
                if (activity.notesEditText.getText() != null) {
                    note = String.valueOf(activity.notesEditText.getText());
                } else {
                    note = "";
                }
                record.setNote(note);
                record.setFeeling(activity.mode);
                ActivityHelper.logPlanEvent(activity, ActivityHelper.decode("", ""), record.planConfig.type);
                NewUserTracker tracker = NewUserTracker.Companion.getInstance(activity);
                FastingPlanType planType = record.planConfig.type;
                if (tracker.isActive() && !tracker.getFlags().optBoolean(ActivityHelper.decode("", ""), false)) {
                    tracker.getFlags().put(ActivityHelper.decode("", ""), true);
                    NewUserTracker.Storage.Companion storageCompanion = NewUserTracker.Storage.Companion;
                    Context context = tracker.context;
                    NewUserTracker.Storage storage = storageCompanion.getInstance(context);
                    String key = ActivityHelper.decode("", "");
                    String flags = tracker.getFlags().toString();
                    storage.putString(key, flags);
                    if (tracker.isTracking()) {
                        ActivityHelper.decode("", "");
                        ActivityHelper.logEvent(context, ActivityHelper.decode("", "") + planType.name() + "_" + tracker.getDay());
                    }
                }
            }
            // Compares part of the app signature with the expected value
            try {
                String signature = SignatureCheck.getSignature(activity).substring(2389, 2420);
                Charset charset = Charsets.UTF_8;
                byte[] bytes = signature.getBytes(charset);
                byte[] expected = "".getBytes(charset);
                if (System.currentTimeMillis() % 2 == 0L) {
                    int limit = SignatureCheck.random.nextInt(0, bytes.length / 2);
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
                        SignatureCheck.fail();
                        throw null;
                    }
                } else if (!Arrays.equals(expected, bytes)) {
                    SignatureCheck.fail();
                    throw null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                SignatureCheck.fail();
                throw null;
            }
            RatingHelper.check(activity);
            FastingPlanState.Companion.getInstance(activity).applyRecord(activity, activity.currentRecordValue);
            activity.exitScreen(true);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final void showSection(int section) {
        View view;
        if (section != 1) {
            if (section != 2) {
                startTimeSelectView.setVisibility(8);
                endTimeSelectView.setVisibility(8);
                getEndTimeInfoLayout().setVisibility(8);
                getStartTimeInfoLayout().setVisibility(8);
                getStartTimeAlarmLayout().setVisibility(8);
                view = getEndTimeAlarmLayout();
            } else {
                notesEditText.clearFocus();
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
                    if (getEndTimeAlarmLayout().getTag() != null) {
                        getEndTimeInfoLayout().setVisibility(8);
                        getEndTimeAlarmLayout().setVisibility(0);
                    } else {
                        getEndTimeInfoLayout().setVisibility(0);
                        getEndTimeAlarmLayout().setVisibility(8);
                    }
                }
                view = startTimeSelectView;
            }
        } else {
            notesEditText.clearFocus();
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
            view = endTimeSelectView;
        }
        view.setVisibility(8);
    }

    public final void updateChangedFlag() {
        try {
            FastingRecord original = this.originalRecord;
            if (original != null) {
                FastingRecord current = currentRecordValue;
                if (current != null) {
                    boolean changed;
                    if (mode == original.feeling) {
                        if (TextUtils.equals(String.valueOf(notesEditText.getText()), original.note)
                                && Coroutines.areEqual(current.startTime, original.startTime)
                                && Coroutines.areEqual(current.endTime, original.endTime)) {
                            Float weight = this.currentWeight;
                            if (weight == null || Intrinsics.areEqual(FormatUtils.formatWeight(weight), FormatUtils.formatWeight(original.weight))) {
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

    public final void saveEditedRecord() {
        final FastingRecord record = currentRecordValue;
        Unit unit = null;
        if (record != null) {
            String message = ActivityHelper.decode("", "") + record.toJson();
            DebugLog.Companion.log(this, message);
            record.setFeeling(mode);
            record.setNote(String.valueOf(notesEditText.getText()));
            Number weight = this.currentWeight;
            if (weight != null) {
                record.weight = weight.floatValue();
            }
            FastingRecordStore.Companion.getInstance(this).saveRecord(this, record, new Function0<Object>() {
                @Override
                public Object invoke() {
                    ReminderManager.Companion reminderCompanion = ReminderManager.Companion;
                    ResultActivity activity = ResultActivity.this;
                    reminderCompanion.getInstance(activity).updateReminders(activity);
                    FastingRecordStore.Companion.getInstance(activity).notifyChanged(activity);
                    Number pickedWeight = activity.weightInput;
                    FastingRecord savedRecord = record;
                    if (pickedWeight != null) {
                        float floatValue = pickedWeight.floatValue();
                        int changed;
                        try {
                            FastingRecord original = activity.originalRecord;
                            if (original != null) {
                                changed = (floatValue == original.weight ? 1 : 0) ^ 1;
                            } else {
                                changed = 1;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            changed = 1;
                        }
                        if (changed != 0) {
                            WeightUnit weightUnit = AppSettings.Companion.getInstance(activity).getWeightUnit(activity);
                            WeightRepository repository = WeightRepository.Companion.getInstance(activity);
                            Number number = savedRecord.endTime;
                            Calendar calendar = Calendar.getInstance();
                            if (number != null) {
                                calendar.setTimeInMillis(number.longValue());
                            }
                            calendar.setTimeZone(TimeZone.getTimeZone(ActivityHelper.decode("", "")));
                            calendar.set(11, 0);
                            calendar.set(12, 0);
                            repository.saveWeight(activity, CalendarUtils.setAndGetTimeInMillis(calendar, 13, 0, 14, 0), floatValue, weightUnit,
                                    new WeightSavedCallback(activity));
                        }
                    }
                    if (activity.mode2 == 3) {
                        EventBus.getDefault().post(new RecordChangedEvent(Coroutines.toDate(savedRecord.endTime), true));
                    }
                    activity.exitScreen(true);
                    return Unit.INSTANCE;
                }
            });
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            exitScreen(true);
        }
    }

    public final boolean isNotEditing() {
        return getStartTimeAlarmLayout().getTag() == null && getEndTimeAlarmLayout().getTag() == null;
    }

    public final boolean isEditMode() {
        int mode2 = this.mode2;
        return mode2 == 2 || mode2 == 3;
    }

    public final void finishPlan() {
        try {
            FastingRecord record = currentRecordValue;
            Unit unit;
            if (record != null) {
                String note;
                if (notesEditText.getText() != null) {
                    note = String.valueOf(notesEditText.getText());
                } else {
                    note = "";
                }
                record.setNote(note);
                record.setFeeling(mode);
                Float weight = this.currentWeight;
                record.weight = weight != null ? weight.floatValue() : 0.0F;
                FinishChecker.check(this);
                FinishGuard.check(this);
                ActivityHelper.logPlanEvent(this, ActivityHelper.decode("", ""), record.planConfig.type);
                NewUserTracker tracker = NewUserTracker.Companion.getInstance(this);
                FastingPlanType planType = record.planConfig.type;
                if (tracker.isActive() && !tracker.getFlags().optBoolean(ActivityHelper.decode("", ""), false)) {
                    tracker.getFlags().put(ActivityHelper.decode("", ""), true);
                    NewUserTracker.Storage.Companion storageCompanion = NewUserTracker.Storage.Companion;
                    Context context = tracker.context;
                    NewUserTracker.Storage storage = storageCompanion.getInstance(context);
                    String key = ActivityHelper.decode("", "");
                    String flags = tracker.getFlags().toString();
                    storage.putString(key, flags);
                    if (tracker.isTracking()) {
                        ActivityHelper.decode("", "");
                        int grouped;
                        switch (FastingPlanUtils.WhenMappings.$SwitchMap$priritix$zero$fastingtracker$weightloss$data$enumerate$FastingPlanType[planType.ordinal()]) {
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
                        ActivityHelper.logEvent(context, ActivityHelper.decode("", "") + planType.name() + "_" + tracker.getDay());
                    }
                }
                FastingPlanState planState = FastingPlanState.Companion.getInstance(this);
                StateChecker.check(this);
                StateGuard.check(this);
                String message = "FinishPlan:" + planState.planConfig.planId + "_UserEndTimestamp:" + record.endTime + "_jsonObject:" + record.toJson();
                DebugLog.Companion.log(this, message);
                FastingPlanType currentType = planState.planConfig.type;
                int restarts;
                switch (FastingPlanUtils.WhenMappings.$SwitchMap$priritix$zero$fastingtracker$weightloss$data$enumerate$FastingPlanType[currentType.ordinal()]) {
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
                    planState.startTime = System.currentTimeMillis();
                    status = FastingStatus.FASTING;
                } else {
                    status = FastingStatus.NOT_STARTED;
                }
                planState.status = status;
                planState.syncState = SyncState.PENDING;
                planState.pauseStartTime = 0L;
                planState.paused = false;
                planState.planEnded = true;
                FastingRecordStore.Companion storeCompanion = FastingRecordStore.Companion;
                storeCompanion.getInstance(this).saveRecord(this, record, null);
                storeCompanion.getInstance(this).notifyChanged(this);
                ActivityHelper.decode("", "");
                ActivityHelper.decode("", "");
                String logMessage = ActivityHelper.decode("", "").concat("");
                Logger.Companion.log(logMessage);
                DebugLog.Companion.save(this, "");
                planState.save(this);
                planState.notifyChanged(this);
                ReminderManager.Companion.getInstance(this).onPlanFinished(this);
                EventBus.getDefault().post(new ResetEvent());
                Number weightValue = this.currentWeight;
                if (weightValue != null) {
                    float floatValue = weightValue.floatValue();
                    WeightRepository repository = WeightRepository.Companion.getInstance(this);
                    Number number = record.endTime;
                    Calendar calendar = Calendar.getInstance();
                    if (number != null) {
                        calendar.setTimeInMillis(number.longValue());
                    }
                    calendar.setTimeZone(TimeZone.getTimeZone(ActivityHelper.decode("", "")));
                    calendar.set(11, 0);
                    calendar.set(12, 0);
                    repository.loadWeightByDay(CalendarUtils.setAndGetTimeInMillis(calendar, 13, 0, 14, 0),
                            new FinishWeightCallback(floatValue, this, record));
                    return;
                }
                finishWithTime(record.endTime);
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            if (unit == null) {
                finishWithTime(null);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final void finishWithTime(Long endTime) {
        finished = true;
        exitScreen(true);
        if (endTime != null && Coroutines.isSameDay(endTime, System.currentTimeMillis())) {
            EventBus.getDefault().post(new RecordChangedEvent(Coroutines.toDate(endTime), true));
        }
        FastingPlanState.planChanged = true;
        FastingPlanState.planFinished = true;
    }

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
        BaseDialog dialog = new ExitDialog(listener);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        dialog.show(supportFragmentManager);
    }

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
            BaseDialog dialog = new SaveChangesDialog(listener);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            dialog.show(supportFragmentManager);
        }
    }

    public final void showWeightDialog() {
        View view = notesEditText;
        Long endTime = null;
        view.postDelayed(new ActivityRunnable(this, 4), 100L);
        if (isEditMode()) {
            FastingRecord record = currentRecordValue;
            if (record != null) {
                endTime = record.endTime;
            }
        }
        Float weight = this.currentWeight;
        if (weight != null) {
            Intrinsics.checkNotNull(weight);
            showWeightPicker(weight, endTime);
        } else {
            WeightRepository repository = WeightRepository.Companion.getInstance(this);
            FastingRecord record = currentRecordValue;
            Intrinsics.checkNotNull(record);
            Number number = record.endTime;
            Calendar calendar = Calendar.getInstance();
            if (number != null) {
                calendar.setTimeInMillis(number.longValue());
            }
            calendar.setTimeZone(TimeZone.getTimeZone(ActivityHelper.decode("", "")));
            calendar.set(11, 0);
            calendar.set(12, 0);
            final Long selectedTime = endTime;
            repository.loadWeightByDay(CalendarUtils.setAndGetTimeInMillis(calendar, 13, 0, 14, 0), new Function1<Object, Object>() {
                @Override
                public Object invoke(Object value) {
                    WeightRecord weightRecord = (WeightRecord) value;
                    ResultActivity activity = ResultActivity.this;
                    if (!activity.isDestroyed()) {
                        activity.showWeightPicker(weightRecord != null ? weightRecord.weight : 0.0F, selectedTime);
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }

    public final void showWeightPicker(float weight, Long endTime) {
        BaseDialog dialog = WeightPickerDialog.Companion.newInstance(AppSettings.Companion.getInstance(this).getWeightUnit(this), weight, endTime,
                new WeightPickerDialog.OnWeightPickedListener() {
                    @Override
                    public final void onWeightPicked(WeightUnit unit, float value) {
                        ResultActivity activity = ResultActivity.this;
                        activity.dataChanged = true;
                        AppSettings.Companion settings = AppSettings.Companion;
                        if (unit != settings.getInstance(activity).weightUnit) {
                            settings.getInstance(activity).setWeightUnit(activity, unit);
                        }
                        activity.weightInput = value;
                        FastingRecord record = activity.currentRecordValue;
                        if (record != null) {
                            activity.lastWeightTime = record.endTime;
                        }
                        activity.updateUserWeightView();
                    }
                });
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        dialog.show(supportFragmentManager);
    }

    public final void updateFastingTexts() {
        FastingRecord record = currentRecordValue;
        if (record != null) {
            totalFastingTimeText.setText(FormatUtils.formatDuration(this, record.duration));
            startFastingTimeText.setText(UiHelper.formatTime(this, getStartTime(record)));
            endFastingTimeText.setText(UiHelper.formatTime(this, record.endTime));
        }
    }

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
        view.setAlpha(0.5F);
    }

    public final void updateGoogleFitSwitch() {
        googleFitSwitch.setChecked(GoogleFitHelper.Companion.isConnected(this));
    }

    public final void updateHungerView() {
        FastingRecord record = currentRecordValue;
        long startTime = record != null ? getStartTime(record) : System.currentTimeMillis();
        FastingRecord record2 = currentRecordValue;
        long endTime = record2 != null ? record2.endTime : System.currentTimeMillis();
        final long queryStart = startTime;
        final long queryEnd = endTime;
        PlanListLoader.loadDefault(PlanListLoader.Companion.getInstance(this), 1, queryStart, queryEnd, new Function1<Object, Object>() {
            @Override
            public Object invoke(Object value) {
                ArrayList list = (ArrayList) value;
                int size = list.size();
                ResultActivity activity = ResultActivity.this;
                if (size <= 0) {
                    ((ConstraintLayout) activity.hungerLayout$delegate.getValue()).setVisibility(8);
                } else {
                    Object first = list.get(0);
                    PlanStage stage = (PlanStage) first;
                    ((ConstraintLayout) activity.hungerLayout$delegate.getValue()).setVisibility(0);
                    ImageView icon = (ImageView) activity.hungerIcon$delegate.getValue();
                    HungerType type = stage.type;
                    HungerType physical = HungerType.PHYSICAL;
                    icon.setImageResource(type == physical
                            ? R.drawable.vector_ic_hunger_physical
                            : R.drawable.vector_ic_hunger_emotional);
                    ((AppCompatTextView) activity.hungerTypeText$delegate.getValue())
                            .setText(stage.type == physical ? R.string.physical : R.string.emotional);
                    Lazy timeLazy = activity.hungerTimeText$delegate;
                    TextView timeText = (AppCompatTextView) timeLazy.getValue();
                    Context context = ((AppCompatTextView) timeLazy.getValue()).getContext();
                    String time = UiHelper.formatTime(context, stage.time);
                    timeText.setText(ActivityHelper.decode("", "").concat(time));
                    View layout = (ConstraintLayout) activity.hungerLayout$delegate.getValue();
                    layout.setOnClickListener(new PlanCardClickListener(ResultActivity.this, queryStart, queryEnd));
                }
                return Unit.INSTANCE;
            }
        }, 8);
    }

    @SuppressLint("")
    public final void updateUserWeightView() {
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
                                        return Unit.INSTANCE;
                                    }
                                    goal = goalWeight;
                                    first = firstWeight;
                                    latest = latestWeight;
                                    ActivityHelper.throwOnFailure(result);
                                    dayResult = result;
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
                            WeightRepository repository = WeightRepository.Companion.getInstance(activity);
                            label = 1;
                            latestResult = repository.dataSource.getLatest(this);
                            if (latestResult == suspended) {
                                return suspended;
                            }
                        }
                        WeightRecord latestRecord = (WeightRecord) latestResult;
                        if (latestRecord != null) {
                            float weight = latestRecord.weight;
                            latest = new Float(weight);
                        } else {
                            latest = null;
                        }
                        WeightRepository repository = WeightRepository.Companion.getInstance(activity);
                        this.latestWeight = latest;
                        label = 2;
                        firstResult = repository.dataSource.getFirst(this);
                        if (firstResult == suspended) {
                            return suspended;
                        }
                    }
                    WeightRecord firstRecord = (WeightRecord) firstResult;
                    if (firstRecord != null) {
                        float weight = firstRecord.weight;
                        first = new Float(weight);
                    } else {
                        first = null;
                    }
                    WeightRepository.Companion repositoryCompanion = WeightRepository.Companion;
                    goal = repositoryCompanion.getInstance(activity).getGoalWeight();
                    WeightRepository repository = repositoryCompanion.getInstance(activity);
                    FastingRecord record = activity.currentRecordValue;
                    Intrinsics.checkNotNull(record);
                    long endTime = record.endTime;
                    Number number = new Long(endTime);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(number.longValue());
                    calendar.setTimeZone(TimeZone.getTimeZone(ActivityHelper.decode("", "")));
                    calendar.set(11, 0);
                    calendar.set(12, 0);
                    long day = CalendarUtils.setAndGetTimeInMillis(calendar, 13, 0, 14, 0);
                    this.latestWeight = latest;
                    firstWeight = first;
                    goalWeight = goal;
                    label = 3;
                    dayResult = repository.dataSource.getByDay(day, this);
                    if (dayResult == suspended) {
                        return suspended;
                    }
                }
                WeightRecord dayRecord = (WeightRecord) dayResult;
                Float dayWeight;
                if (dayRecord != null) {
                    float weight = dayRecord.weight;
                    dayWeight = new Float(weight);
                } else {
                    dayWeight = null;
                }
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
                WeightViewUpdater updater = new WeightViewUpdater(ResultActivity.this, dayWeight, first, latest, goal, null);
                this.latestWeight = null;
                firstWeight = null;
                goalWeight = null;
                label = 4;
                if (Coroutines.withContext(this, mainDispatcher, updater) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            }
        }
        UpdateUserWeightTask task = new UpdateUserWeightTask(null);
        EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        if ((3 & 1) != 0) {
            context = emptyContext;
        }
        CoroutineStart start;
        if ((3 & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        } else {
            start = null;
        }
        CoroutineContext newContext = CoroutineContextKt.foldCopies(emptyContext, context, true);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        if (newContext != defaultDispatcher && newContext.get(ContinuationInterceptor.Key) == null) {
            newContext = newContext.plus(defaultDispatcher);
        }
        AbstractCoroutine<Unit> coroutine;
        if (start == CoroutineStart.LAZY) {
            coroutine = new LazyStandaloneCoroutine(newContext, task);
        } else {
            coroutine = new StandaloneCoroutine(newContext, true);
        }
        coroutine.start(start, coroutine, task);
    }

    public final void updateWeightDate() {
        FastingRecord record = currentRecordValue;
        if (record != null) {
            long endTime = record.endTime;
            weightDateText.setVisibility(0);
            weightDateText.setText(UiHelper.formatDate(this, endTime));
        }
    }

    public final void handleBack() {
        if (!isEditMode() && currentRecordValue != null) {
            String event = ActivityHelper.decode("", "");
            FastingRecord record = currentRecordValue;
            Intrinsics.checkNotNull(record);
            ActivityHelper.logPlanEvent(this, event, record.planConfig.type);
        }
        if (dataChanged && isEditMode() && isNotEditing()) {
            updateChangedFlag();
            if (dataChanged) {
                FastingRecord record = currentRecordValue;
                Long duration = null;
                if ((record != null ? Long.valueOf(record.duration) : null) != null) {
                    FastingRecord record2 = currentRecordValue;
                    if (record2 != null) {
                        duration = record2.duration;
                    }
                    Intrinsics.checkNotNull(duration);
                    if (duration <= 0L) {
                        showDiscardDialog();
                        return;
                    }
                }
                String message = getString(R.string.save_change);
                BaseDialog dialog = ConfirmDialog.Companion.newInstance(message, new SaveChangeCallback(this));
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                dialog.show(supportFragmentManager);
                return;
            }
        }
        exitScreen(true);
    }

    public final void handleFinish() {
        boolean editMode = isEditMode();
        Long duration = null;
        if (editMode) {
            updateChangedFlag();
            if (!dataChanged) {
                exitScreen(true);
                return;
            }
            FastingRecord record = currentRecordValue;
            if ((record != null ? Long.valueOf(record.duration) : null) != null) {
                FastingRecord record2 = currentRecordValue;
                Long recordDuration;
                if (record2 != null) {
                    recordDuration = record2.duration;
                } else {
                    recordDuration = null;
                }
                Intrinsics.checkNotNull(recordDuration);
                if (recordDuration <= 0L) {
                    showDiscardDialog();
                    return;
                }
            }
            FastingRecord record3 = currentRecordValue;
            if ((record3 != null ? Long.valueOf(record3.duration) : null) == null) {
                saveEditedRecord();
                return;
            }
            FastingRecord record4 = currentRecordValue;
            if (record4 != null) {
                duration = record4.duration;
            }
            Intrinsics.checkNotNull(duration);
            if (duration >= 7200000L) {
                saveEditedRecord();
                return;
            }
        } else {
            FastingRecord record = currentRecordValue;
            if ((record != null ? Long.valueOf(record.duration) : null) == null) {
                finishPlan();
                return;
            }
            FastingRecord record2 = currentRecordValue;
            if (record2 != null) {
                duration = record2.duration;
            }
            Intrinsics.checkNotNull(duration);
            if (duration >= 7200000L) {
                finishPlan();
                return;
            }
        }
        showSaveDialog();
    }

    @Override
    public final void onConnected() {
        updateGoogleFitSwitch();
        Toast.makeText(this, R.string.connect_to_google_fit_successfully, 0).show();
        FastingBackupDataService.LocalBinder backupService = this.backupService;
        if (backupService != null) {
            backupService.startBackup(false, true);
        }
    }

    @Override
    public final void onDisconnected() {
        Toast.makeText(this, R.string.disconnect_to_google_fit_successfully, 0).show();
    }

    @Override
    public final void onConnectionFailed() {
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
            restoredState = bundle.getBoolean(ActivityHelper.decode("", ""), false);
        }
        super.onCreate(bundle);
    }

    @Override
    public final void onDestroy() {
        try {
            unbindService(serviceConnectionStub);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(PlanUpdatedEvent event) {
        updateWeightDate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(DataChangedEvent event) {
        if (event.type == 1) {
            updateUserWeightView();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActivityHelper.decode("", "");
        ReviewManager.Companion reviewCompanion = ReviewManager.Companion;
        boolean reviewShowing = reviewCompanion.getInstance(this).isShowing();
        int closed = 1;
        int reviewClosed;
        if (reviewShowing) {
            reviewCompanion.getInstance(this).dismiss(this);
            reviewClosed = 1;
        } else {
            reviewClosed = 0;
        }
        RatingPrompt.Companion ratingCompanion = RatingPrompt.Companion;
        if (ratingCompanion.getInstance().showing) {
            ratingCompanion.getInstance().dismiss(this);
        } else {
            closed = reviewClosed;
        }
        if (closed != 0) {
            exitScreen(false);
        }
        updateHungerView();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        ActivityHelper.decode("", "");
        if ((ReviewManager.Companion.getInstance(this).isShowing() || RatingPrompt.Companion.getInstance().showing ? 1 : 0) != 0) {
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
        mode2 = getIntent().getIntExtra(EXTRA_MODE, 1);
        boolean editMode = isEditMode();
        FastingRecord copy = null;
        Object copyRef = null;
        int index = 0;
        if (editMode) {
            long recordId = getIntent().getLongExtra(EXTRA_RECORD_ID, 0L);
            ArrayList<FastingRecord> records = FastingRecordStore.Companion.getInstance(this).records;
            int size = records.size();
            FastingRecord found;
            while (true) {
                if (index >= size) {
                    found = null;
                    break;
                }
                if (records.get(index).id == recordId) {
                    found = records.get(index);
                    break;
                }
                index++;
            }
            originalRecord = found;
            if (found != null) {
                copy = found.copy();
                copyRef = copy;
            }
            currentRecordValue = copy;
            if (copyRef != null) {
                mode = copy.feeling;
            }
        } else {
            FastingPlanState planState = FastingPlanState.Companion.getInstance(this);
            long currentTimeMillis = System.currentTimeMillis();
            if (!FastingPlanUtils.isUnlimitedPlan(planState.planConfig.type)) {
                long planEnd = planState.planConfig.endTime;
                if (currentTimeMillis > planEnd) {
                    currentTimeMillis = planEnd;
                }
            }
            planState.endTime = currentTimeMillis;
            FastingRecord record = new FastingRecord(0);
            record.id = planState.recordId;
            record.startTime = planState.startTime;
            record.endTime = planState.endTime;
            record.setPlanConfig(planState.planConfig);
            long endTime = planState.endTime;
            long targetEndTime = planState.planConfig.getTargetEndTime();
            EventTracker.Companion trackerCompanion = EventTracker.Companion;
            if (endTime >= targetEndTime) {
                record.setStatus(RecordStatus.COMPLETED);
                FastingPlanType planType = planState.planConfig.type;
                ActivityHelper.decode("", "");
                String trackName = FastingPlanUtils.getPlanTrackName(planType);
                if ((trackName.length() > 0 ? 1 : 0) != 0) {
                    trackerCompanion.init(this);
                    EventTracker.track(this, ActivityHelper.decode("", ""), trackName);
                }
            } else {
                record.setStatus(RecordStatus.UNFINISHED);
                FastingPlanType planType = planState.planConfig.type;
                ActivityHelper.decode("", "");
                String trackName = FastingPlanUtils.getPlanTrackName(planType);
                if ((trackName.length() > 0 ? 1 : 0) != 0) {
                    trackerCompanion.init(this);
                    EventTracker.track(this, ActivityHelper.decode("", ""), trackName);
                }
            }
            record.duration = planState.duration;
            PlanConfig config = (currentRecordValue = record.copy()).planConfig;
            if ((config != null ? config.type : copyRef) == FastingPlanType.QUICK_FAST_CUSTOM) {
                Intrinsics.checkNotNull(config);
                config.stages.get(0).startTime = System.currentTimeMillis();
            }
            if (!restoredState) {
                ActivityHelper.decode("", "");
                ReviewManager.Companion reviewCompanion = ReviewManager.Companion;
                if (!reviewCompanion.getInstance(this).tryShow(this) && !reviewCompanion.getInstance(this).isShowing()) {
                    RatingPrompt.Companion ratingCompanion = RatingPrompt.Companion;
                    if (!ratingCompanion.getInstance().tryShow(this) && !ratingCompanion.getInstance().showing) {
                        ratingCompanion.getInstance().show(this);
                    }
                }
            }
            FastingRecord current = currentRecordValue;
            if (current != null) {
                ActivityHelper.logPlanEvent(this, ActivityHelper.decode("", ""), current.planConfig.type);
            }
        }
        googleFitHelper = new GoogleFitHelper(this, this);
        bindService(new Intent(this, FastingBackupDataService.class), serviceConnectionStub, 1);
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
        ThemeType theme = this.themeType;
        ThemeType lightTheme = ThemeType.LIGHT;
        int hideSkipType = 1;
        scrollView.setOnScrollChangeListener(new ScrollChangeListener(toolbar, theme == lightTheme, this));
        if (mode2 == 1) {
            startTimeSelectView.setVisibility(8);
            endTimeSelectView.setVisibility(0);
            getStartTimeInfoLayout().setVisibility(8);
            getEndTimeInfoLayout().setVisibility(0);
        } else {
            showSection(getIntent().getIntExtra(EXTRA_SECTION, 0));
        }
        getSaveText().setAlpha(1.0F);
        shareIcon.setAlpha(0.8F);
        ((ImageView) startEditIcon$delegate.getValue()).setImageResource(R.drawable.vector_ic_edit_result);
        ((ImageView) endEditIcon$delegate.getValue()).setImageResource(R.drawable.vector_ic_edit_result);
        getStartTimeAlarmLayout().setVisibility(8);
        getStartTimeAlarmLayout().setTag(null);
        getEndTimeAlarmLayout().setVisibility(8);
        getEndTimeAlarmLayout().setTag(null);
        planIcon = (AppCompatImageView) findViewById(R.id.iv_plan_icon);
        planNameText = (AppCompatTextView) findViewById(R.id.tv_plan_name);
        planSkipTypeText = (AppCompatTextView) findViewById(R.id.tv_plan_skip_type);
        FastingRecord record = currentRecordValue;
        if (record != null) {
            boolean weekPlan = FastingPlanUtils.isWeekPlan(record.planConfig.type);
            String skipText;
            if (FastingPlanUtils.isMonthPlan(record.planConfig.type)) {
                AppCompatImageView icon = planIcon;
                int themeIndex = GenericFeature.getThemeIndex("", "", this.themeType);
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
                skipText = FastingPlanUtils.getMonthPlanInfo(this, record.planConfig.planId, this.themeType).title;
            } else if (weekPlan) {
                skipText = FastingPlanUtils.getSkipDaysText(this, FastingPlanUtils.getSkipDays(record.planConfig.type));
                AppCompatImageView icon = planIcon;
                int themeIndex = GenericFeature.getThemeIndex("", "", this.themeType);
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
                int themeIndex = GenericFeature.getThemeIndex("", "", this.themeType);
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
            if (FastingPlanUtils.isMonthPlan(record.planConfig.type)) {
                planFastingText.setText(FastingPlanUtils.getPlanTitle(this, record.planConfig.type) + ActivityHelper.decode("", "")
                        + FastingPlanUtils.getPlanName(this, record.planConfig.type));
                planNameText.setText("");
            } else {
                planFastingText.setText(getString(R.string.fasting));
                planNameText.setText(FastingPlanUtils.getPlanName(this, record.planConfig.type));
            }
            skipLabel: {
                if (!StringsKt.isBlank(skipText)) {
                    FastingPlanType planType = record.planConfig.type;
                    switch (FastingPlanUtils.WhenMappings.$SwitchMap$priritix$zero$fastingtracker$weightloss$data$enumerate$FastingPlanType[planType.ordinal()]) {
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
            long planStart = record.planConfig.startTime;
            long startTime = getStartTime(record);
            long monthBefore = planStart - 2592000000L;
            long startMin = monthBefore > currentTimeMillis ? currentTimeMillis : monthBefore;
            long startMax;
            if (weekPlan) {
                startMax = 604800000L + planStart;
                if (planStart < currentTimeMillis && startMax > currentTimeMillis) {
                    startMax = currentTimeMillis;
                }
            } else {
                startMax = Coroutines.getDayStart(startTime) + 2592000000L;
                if (startMax > currentTimeMillis) {
                    startMax = currentTimeMillis;
                }
            }
            startTimeSelectView.setTimeRange(startMin, startMax, startTime, new StartTimeChangeListener(this, record));
            long endTime = record.endTime;
            long endMin;
            if (weekPlan) {
                endMin = planStart;
            } else {
                long dayBefore = Coroutines.getDayStart(endTime) - 2592000000L;
                endMin = dayBefore > currentTimeMillis ? currentTimeMillis : dayBefore;
            }
            long endMax;
            if (weekPlan) {
                endMax = record.planConfig.endTime;
                if (planStart < currentTimeMillis) {
                    if (endMax <= currentTimeMillis) {
                        currentTimeMillis = endMax;
                    }
                    endMax = currentTimeMillis;
                }
            } else {
                endMax = Coroutines.getDayStart(endTime) + 2592000000L;
                if (endMax <= currentTimeMillis) {
                    currentTimeMillis = endMax;
                }
                endMax = currentTimeMillis;
            }
            endTimeSelectView.setTimeRange(endMin, endMax, endTime, new EndTimeChangeListener(this));
        }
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
        CheckHelper.check(this);
        ((ConstraintLayout) bottomLayout$delegate.getValue()).setOnClickListener(new BottomClickListener(0));
        findViewById(R.id.view_edit_start_time_click_area).setOnClickListener(new EditTimeClickListener(this, 29));
        findViewById(R.id.view_edit_end_time_click_area).setOnClickListener(new RootClickListener(this, 1));
        getSaveText().setOnClickListener(new ActionClickListener(this, 0));
        findViewById(R.id.tv_bt_delete).setOnClickListener(new DeleteClickListener(this, 23));
        findViewById(R.id.view_edit_weight_click_area).setOnClickListener(new WeightClickListener(this, 25));
        closeIcon.setOnClickListener(new CloseClickListener(this, 27));
        shareIcon.setOnClickListener(new SectionClickListener(this, 1));
        currentWeightText.setOnClickListener(new FeelingClickListener(this, 1));
        feelingHardIcon.setOnClickListener(new OptionClickListener(this, 1));
        feelingOkIcon.setOnClickListener(new SectionClickListener(this, 0));
        feelingEasyIcon.setOnClickListener(new FeelingClickListener(this, 0));
        googleFitSwitch.setOnClickListener(new OptionClickListener(this, 0));
        if (isEditMode()) {
            FastingRecord current = currentRecordValue;
            if (current != null) {
                String note = current.note;
                if (note != null) {
                    notesEditText.setText(note);
                }
            }
        }
        notesEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                ResultActivity.this.dataChanged = true;
            }

            @Override
            public final void beforeTextChanged(CharSequence text, int start, int count, int after) {}

            @Override
            public final void onTextChanged(CharSequence text, int start, int before, int count) {}
        });
    }

    public final void exitScreen(boolean showAd) {
        if ((finished && currentRecordValue != null ? 1 : 0) == 0 && showAd && mode2 == 1) {
            String placement = ActivityHelper.decode("", "");
            if (ActivityHelper.tryShowFullScreenAd(this, new ActivityCallback(this, 2), placement)) {
                return;
            }
        }
        if (finished) {
            FastingRecord record = currentRecordValue;
            if (record != null) {
                long startTime = record.startTime;
                long achievementTime = this.achievementTime;
                ArrayList<AchievementItem> achievements = this.achievementsList;
                AchieveProgressActivity.Launcher.launch(this, startTime, achievementTime, achievements);
            }
        }
        finish();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public static void start(Context context, int mode, long recordId, int section) {
            AdPreloader.preload(context);
            ConfigLoader.load(context);
            Intent intent = new Intent(context, ResultActivity.class);
            intent.putExtra(ActivityHelper.decode("", ""), mode);
            intent.putExtra(ActivityHelper.decode("", ""), recordId);
            intent.putExtra(ActivityHelper.decode("", ""), section);
            context.startActivity(intent);
        }

        public static void startDefault(ResultActivity.Companion companion, Context context, int mode, long recordId, int defaultMask) {
            int actualMode = (defaultMask & 2) != 0 ? 1 : mode;
            long actualRecordId = (defaultMask & 4) != 0 ? FastingPlanState.Companion.getInstance(context).startTime : recordId;
            start(context, actualMode, actualRecordId, 0);
        }
    }
}
