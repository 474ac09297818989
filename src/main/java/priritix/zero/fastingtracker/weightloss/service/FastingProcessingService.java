/*
 * Keeps the fasting notification and the daily record current on a repeating timer while the
 * service runs. onStartCommand and PlanUpdatedEvent start TimerManager with this service as
 * listener; each onTimer launches a GlobalScope coroutine that refreshes FastingManager, builds a
 * notification in the progress or classic style when notifications are enabled, and posts it under
 * id 3210, first through startForeground and afterwards through NotificationPoster. Every tick
 * then posts TimerTickEvent and refreshes DailyRecordManager when the date has changed since its
 * last update. EventBus events on the main thread drop the foreground notification or stop the
 * service, and isForeground records whether startForeground has been called since notifications
 * were last switched off. onDestroy unregisters the screen-on receiver and EventBus and cancels
 * the timer.
 */
package priritix.zero.fastingtracker.weightloss.service;

import android.app.Notification;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;

import base.BaseService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import data.AppSettings;
import data.DailyRecordManager;
import app.repository.FastingManager;
import data.FastingNotificationBuilder;
import app.repository.AppStartupManager;
import data.NotificationStyleChecker;
import data.RefreshCallback;
import data.UserSettings;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import events.NotificationToggleEvent;
import events.PlanUpdatedEvent;
import events.StopServiceEvent;
import events.TimerTickEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import util.ActivityHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Calendar;
import java.util.Timer;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Lazy;
import kotlin.Unit;

import ob.LayoutDirectionHelper;

import model.FastingMode;
import model.FastingStage;
import model.TrackingState;

import notification.NotificationPoster;

import org.greenrobot.eventbus.ThreadMode;

import plan.FastingPlanUtils;
import plan.StageUtils;

import receiver.ScreenOnReceiver;


import timing.TimerManager;

import widget.WidgetManager;

import app.fasting.widget.WidgetState;

public final class FastingProcessingService extends BaseService implements TimerManager.Listener {

    /**
     * Holds a Boolean for right-to-left layout, computed on the first getValue and reused for
     * every later notification build.
     */
    public final Lazy notificationLazy;

    public final ProcessingBinder binder = new ProcessingBinder();

    /**
     * False until the first notification of a tick is posted and reset when notifications are
     * turned off, so the next posted notification goes through startForeground again.
     */
    public boolean isForeground;

    public ScreenOnReceiver screenReceiver;

    /**
     * Created with the service; onDestroy cancels, purges and drops its timer.
     */
    public final TimerManager timerManager = new TimerManager();

    public FastingProcessingService() {
        // The layout direction is read lazily, on the first notification build, not in the
        // constructor.
        this.notificationLazy = kotlin.LazyKt.lazy(new ServiceLazyProvider());
    }

    private final class ServiceLazyProvider extends Lambda implements Function0 {
        public ServiceLazyProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return LayoutDirectionHelper.isRtl(FastingProcessingService.this);
        }
    }

    @Override
    public final void onTimer() {
        // Each tick launches a new coroutine in GlobalScope with default start; nothing in
        // onDestroy cancels these coroutines.
        TimerCoroutine coroutine = new TimerCoroutine(null);
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
    }

    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Registered here and unregistered in onDestroy; the @Subscribe methods below run on the
        // main thread.
        EventBus.getDefault().register(this);
        IntentFilter intentFilter = new IntentFilter();
        // The receiver is kept in a field so onDestroy can unregister the same instance.
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        ScreenOnReceiver receiver = new ScreenOnReceiver();
        registerReceiver(receiver, intentFilter);
        this.screenReceiver = receiver;
    }

    @Override
    public final void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the catch keeps that from stopping the EventBus unregister and
        // super.onDestroy below.
        try {
            ScreenOnReceiver receiver = this.screenReceiver;
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Runs after super.onDestroy: cancel stops the scheduled tasks, purge clears them from the
        // timer's queue, and nulling the field drops the timer.
        TimerManager manager = this.timerManager;
        Timer timer = manager.timer;
        if (timer != null) {
            timer.cancel();
        }
        Timer timer2 = manager.timer;
        if (timer2 != null) {
            timer2.purge();
        }
        manager.timer = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(PlanUpdatedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // A plan change restarts the timer with the same listener that onStartCommand uses, so the
        // notification follows the new plan.
        this.timerManager.start(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(NotificationToggleEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Only disabling acts here; enabling changes nothing until the next tick, which then uses
        // startForeground because isForeground is false.
        if (!UserSettings.Companion.getInstance(this).isNotificationEnabled()) {
            try {
                stopForeground(true);
                this.isForeground = false;
                FastingNotificationBuilder.Companion.getInstance(this);
                // 3210 is the id that ticks pass to startForeground and notify, so this removes
                // the fasting notification.
                new NotificationPoster(this).cancel(3210);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(StopServiceEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        stopForeground(true);
        // Drops the foreground notification before stopping, so it does not remain after the
        // service ends.
        stopSelf();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command restarts the timer; the return value 1 is START_STICKY.
        this.timerManager.start(this);
        return 1;
    }

    /**
     * The binder has no methods, so binding gives clients no handle on the service.
     */
    public final class ProcessingBinder extends Binder {
        public ProcessingBinder() {
        }
    }

    @DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.service.FastingProcessingService$onTimer$1", f = "FastingProcessingService.kt", l = {}, m = "invokeSuspend")
    private final class TimerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

        public TimerCoroutine(Continuation<? super TimerCoroutine> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // Each invocation builds a fresh coroutine instance and runs its body at once.
            return ((TimerCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new TimerCoroutine((Continuation) continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ActivityHelper.throwOnFailure(obj);
            int flags = FastingProcessingService.DEFAULT_FLAGS;
            FastingProcessingService service = FastingProcessingService.this;
            service.getClass();
            FastingManager.Companion manager = FastingManager.Companion;
            // Refreshed first so that status, stage and times read below describe the current
            // moment.
            manager.getInstance(service).refresh(service);
            boolean enabled = UserSettings.Companion.getInstance(service).isNotificationEnabled();
            int zero = 0;
            // With notifications disabled all notification work is skipped, but the tick event and
            // the date check below still run.
            if (enabled) {
                NotificationStyleChecker.Companion.getClass();
                // The progress style builds through buildProgressNotification, the classic style
                // through buildNotification.
                boolean progressStyle = NotificationStyleChecker.Companion.useProgressStyle(service);
                WidgetManager.Companion widgets = WidgetManager.Companion;
                Notification notification;
                build:
                {
                    if (progressStyle) {
                        AppSettings.Companion settings = AppSettings.Companion;
                        settings.getInstance(service).load();
                        int paused = manager.getInstance(service).getStatus() == TrackingState.PAUSED ? 1 : 0;
                        FastingStage stage = manager.getInstance(service).getStage();
                        boolean fasting = StageUtils.isFastingStage(stage);
                        boolean elapsedMode = settings.getInstance(service).isElapsedMode();
                        FastingMode mode = FastingPlanUtils.getPlanMode(service);
                        FastingStage extended = FastingStage.EXTENDED;
                        // An extended fast or a manual plan always shows elapsed time, whatever
                        // the saved setting is.
                        if (stage == extended || mode == FastingMode.MANUAL) {
                            elapsedMode = true;
                        }
                        Lazy lazy = service.notificationLazy;
                        boolean rtl;
                        int defaultsMask;
                        long targetTime;
                        boolean active;
                        boolean eatingStage;
                        long startTime;
                        // Paused: 1536 is 0x600, both default bits set, so the shared build call
                        // below receives -1 for both of its last two times.
                        if (paused != 0) {
                            FastingNotificationBuilder.Companion.getInstance(service);
                            rtl = (Boolean) lazy.getValue();
                            defaultsMask = 1536;
                            targetTime = 0L;
                            active = false;
                            eatingStage = false;
                            startTime = 0L;
                        } else {
                            if (fasting) {
                                long fastStart = manager.getInstance(service).getStartTime();
                                long duration = manager.getInstance(service).getEndTime() - fastStart;
                                // For a scheduled plan showing remaining time this counts down to
                                // getNextTime; otherwise it is the whole planned length, e.g.
                                // start 1000 and end 5000 give 4000.
                                long remaining = mode == FastingMode.SCHEDULED && !elapsedMode
                                        ? manager.getInstance(service).getNextTime() - System.currentTimeMillis() : duration;
                                widgets.getInstance(service).getWidgetHelper().getClass();
                                // Widget mode 1 marks a fast in progress; the other branches set
                                // 0.
                                WidgetState.mode = 1;
                                FastingNotificationBuilder.Companion.getInstance(service);
                                boolean fastingRtl = (Boolean) lazy.getValue();
                                boolean isExtended = stage == extended;
                                // The last argument is start minus end, the planned length
                                // negated; start 1000 and end 5000 give -4000.
                                notification = FastingNotificationBuilder.buildProgressNotification(service, fastingRtl, true, true,
                                        isExtended, elapsedMode, fastStart, remaining, 0L,
                                        fastStart - manager.getInstance(service).getEndTime());
                                // Skips the shared build call below, because the fasting
                                // notification is already built.
                                break build;
                            }
                            widgets.getInstance(service).getWidgetHelper().getClass();
                            WidgetState.mode = 0;
                            // Updated before the last end and next time are read, so both reflect
                            // this tick.
                            manager.getInstance(service).update(service);
                            startTime = manager.getInstance(service).getLastEndTime();
                            // Without a plan mode there is no next time, and the target becomes
                            // -1.
                            targetTime = mode == FastingMode.NONE ? -1L : manager.getInstance(service).getNextTime();
                            FastingNotificationBuilder.Companion.getInstance(service);
                            rtl = (Boolean) lazy.getValue();
                            eatingStage = stage == FastingStage.EATING;
                            // 1024 is 0x400: only the last time is forced to -1, so targetTime
                            // reaches the builder unchanged.
                            defaultsMask = 1024;
                            active = true;
                        }
                        // Bits 0x200 and 0x400 of the mask replace the last two times with their defaults
                        notification = FastingNotificationBuilder.buildProgressNotification(service, rtl, active, false,
                                eatingStage, elapsedMode, startTime, 0L,
                                (defaultsMask & 0x200) != 0 ? -1L : targetTime, (0x400 & defaultsMask) != 0 ? -1L : 0L);
                    } else {
                        boolean hasPlan = manager.getInstance(service).hasActivePlan();
                        // With no active plan, no history and no user start time there is nothing
                        // to show: notification stays null, nothing is posted and isForeground is
                        // left as it was.
                        if (!hasPlan && AppStartupManager.getInstance(service).getHistories().isEmpty()
                                && manager.getInstance(service).getUserStartTime() == 0L) {
                            notification = null;
                        } else {
                            boolean paused;
                            if (manager.getInstance(service).getStatus() == TrackingState.PAUSED) {
                                paused = true;
                            } else {
                                paused = false;
                            }
                            FastingStage stage = manager.getInstance(service).getStage();
                            boolean fasting = StageUtils.isFastingStage(stage);
                            FastingNotificationBuilder builder;
                            boolean running;
                            long remaining;
                            boolean stageMatches;
                            boolean active;
                            long startTime;
                            boolean elapsedMode;
                            // Only a running fast under a plan shows a countdown; every other case
                            // shows time since a start.
                            if (hasPlan && fasting) {
                                elapsedMode = AppSettings.Companion.getInstance(service).isElapsedMode();
                                FastingMode mode = FastingPlanUtils.getPlanMode(service);
                                startTime = manager.getInstance(service).getStartTime();
                                long duration = manager.getInstance(service).getEndTime() - startTime;
                                FastingStage extended = FastingStage.EXTENDED;
                                if (stage == extended || mode == FastingMode.MANUAL) {
                                    elapsedMode = true;
                                }
                                remaining = mode == FastingMode.SCHEDULED && !elapsedMode
                                        ? manager.getInstance(service).getNextTime() - System.currentTimeMillis() : duration;
                                widgets.getInstance(service).getWidgetHelper().getClass();
                                WidgetState.mode = 1;
                                builder = FastingNotificationBuilder.Companion.getInstance(service);
                                running = !paused;
                                stageMatches = stage == extended;
                                active = true;
                                // -1 as the last time means no target is shown.
                                notification = builder.buildNotification(service, running, active, stageMatches, elapsedMode,
                                        startTime, remaining, -1L);
                            } else {
                                widgets.getInstance(service).getWidgetHelper().getClass();
                                WidgetState.mode = 0;
                                manager.getInstance(service).update(service);
                                // Under a plan outside a fast, the notification runs from the last
                                // fast's end toward the next planned start.
                                if (hasPlan) {
                                    long lastEnd = manager.getInstance(service).getLastEndTime();
                                    long next = manager.getInstance(service).getNextTime();
                                    notification = FastingNotificationBuilder.Companion.getInstance(service)
                                            .buildNotification(service, !paused, false, stage == FastingStage.EATING, true,
                                                    lastEnd, 0L, next);
                                } else {
                                    // With no plan the count starts from the tracker's creation
                                    // time, in elapsed mode, with no target.
                                    startTime = manager.getInstance(service).getCreatedTime();
                                    builder = FastingNotificationBuilder.Companion.getInstance(service);
                                    running = !paused;
                                    stageMatches = stage == FastingStage.EATING;
                                    remaining = 0L;
                                    active = false;
                                    elapsedMode = true;
                                    notification = builder.buildNotification(service, running, active, stageMatches,
                                            elapsedMode, startTime, remaining, -1L);
                                }
                            }
                        }
                    }
                }
                if (notification != null) {
                    try {
                        // The first notification after start or after notifications were disabled
                        // moves the service to the foreground; later ones replace it under the
                        // same id, and any exception is printed so the tick goes on.
                        if (!service.isForeground) {
                            service.isForeground = true;
                            service.startForeground(3210, notification);
                        } else {
                            new NotificationPoster(service).notify(3210, notification);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Posted on every tick, whether or not a notification was built.
            EventBus.getDefault().post(new TimerTickEvent());
            DailyRecordManager recordManager = DailyRecordManager.Companion.getInstance(service);
            ActivityHelper.decodeString("", "");
            long lastUpdate = recordManager.lastUpdateTime;
            long currentTimeMillis = System.currentTimeMillis();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(lastUpdate);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTimeInMillis(currentTimeMillis);
            // Refreshes once the stored time is no longer on today's date
            if ((calendar.get(6) == calendar2.get(6) && calendar.get(2) == calendar2.get(2)
                    && calendar.get(1) == calendar2.get(1) ? 1 : zero) == 0) {
                recordManager.refresh(service, true, RefreshCallback.INSTANCE);
            }
            return Unit.INSTANCE;
        }
    }
}
