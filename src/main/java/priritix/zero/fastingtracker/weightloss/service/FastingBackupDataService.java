/*
 * Hosts the backup, restore and sync controllers and turns their callbacks into EventBus status
 * events for the screens. onCreate builds every controller with this service as context, and as
 * callback for all but localSyncController, which gets null. Bound screens then drive the
 * controllers through FastingBackupBinder, whose methods read the controller fields on the outer
 * service and do nothing when a field is still null. onDestroy detaches callbacks and cancels
 * running tasks. Backup events carry -1 for failure, 2 for started and 3 for finished, while
 * restore and sync events carry 1 for success and -1 for failure.
 */
package priritix.zero.fastingtracker.weightloss.service;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.widget.Toast;

import backup.BackupCallback;
import backup.BackupController;
import backup.BackupRestorer;
import backup.RestoreCallback;
import backup.RestoreController;

import base.BaseService;

import priritix.zero.fastingtracker.weightloss.R;

import org.greenrobot.eventbus.EventBus;

import events.BackupStatusEvent;
import events.RestoreStatusEvent;
import events.SyncStatusEvent;

import util.ActivityHelper;

import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.Charset;
import java.util.Arrays;

import locale.LocaleHelper;

import kotlin.random.Random;

import app.security.SignatureVerifier;

import setup.ServiceSetup;

import stats.EventStats;

import sync.SyncCallback;
import sync.SyncController;

import tasks.MonitorTask;
import tasks.SyncTask;

import kotlin.text.Charsets;

public final class FastingBackupDataService extends BaseService implements BackupCallback, SyncCallback, RestoreCallback {

    /**
     * A single binder instance is returned by every onBind, so all bound clients share it.
     */
    public final FastingBackupBinder binder = new FastingBackupBinder();

    /**
     * Built in onCreate; its tasks are cancelled and it is reset both in onDestroy and at the
     * start of each startBackup, so a backup never runs alongside a restore held here.
     */
    public BackupRestorer backupRestorer;

    public RestoreController restoreController;

    /**
     * Built with a null callback, so its results reach none of this service's onSync methods and
     * post no SyncStatusEvent; requestLocalSync drives it.
     */
    public SyncController localSyncController;

    /**
     * Reports to this service's onSyncSuccess and onSyncFailed, which post SyncStatusEvent 1 or
     * -1.
     */
    public SyncController syncController;

    /** Runs a sync for the main screen once it is bound (made by the binder's prepare). */
    public sync.SyncManager backupManager;

    /** The weight sync with Google Fit (a stand-in: Fit is not in this build), for the weight page. */
    public final priritix.zero.fastingtracker.weightloss.sync.fit.FitConnector getFitConnector() {
        // Each call builds a new connector; none is cached on the service.
        return new priritix.zero.fastingtracker.weightloss.sync.fit.FitConnector(this);
    }

    /**
     * Its callback is this service until onDestroy clears it; startBackup replaces its syncTask
     * and monitorTask on every accepted call.
     */
    public BackupController backupController;

    @Override
    public final void onBackupFailed(String str) {
        // checkNotNullParameter throws if the reason is null, so the failure event is posted only
        // for a non-null reason.
        Intrinsics.checkNotNullParameter(str, ActivityHelper.decodeString("", ""));
        ActivityHelper.logError(this, ActivityHelper.decodeString("", "").concat(str));
        // -1 is the backup failure status; the reason is logged but not carried in the event.
        EventBus.getDefault().post(new BackupStatusEvent(-1));
    }

    @Override
    public final void onBackupFinished() {
        ActivityHelper.logInfo(this, ActivityHelper.decodeString("", ""));
        // 3 marks a finished backup, after the 2 posted by onBackupStarted.
        EventBus.getDefault().post(new BackupStatusEvent(3));
    }

    @Override
    public final void onRestoreSuccess(boolean showToast) {
        EventBus.getDefault().post(new RestoreStatusEvent(1));
        if (showToast) {
            // Duration 0 is Toast.LENGTH_SHORT; the event is posted whether or not the toast is
            // shown.
            Toast.makeText(this, R.string.sync_success, 0).show();
        }
    }

    @Override
    public final void onSyncFailed(String str) {
        Intrinsics.checkNotNullParameter(str, ActivityHelper.decodeString("", ""));
        // Unlike a backup failure, the sync failure reason is neither logged nor put in the event.
        EventBus.getDefault().post(new SyncStatusEvent(-1));
    }

    @Override
    public final void onRestoreFailed() {
        ActivityHelper.decodeString("", "");
        // Posts the same -1 as onRestoreCancelled, so subscribers cannot tell a failure from a
        // cancellation.
        EventBus.getDefault().post(new RestoreStatusEvent(-1));
    }

    @Override
    public final void onBackupStarted() {
        ActivityHelper.logInfo(this, ActivityHelper.decodeString("", ""));
        EventBus.getDefault().post(new BackupStatusEvent(2));
    }

    @Override
    public final void onSyncSuccess() {
        EventBus.getDefault().post(new SyncStatusEvent(1));
    }

    /**
     * No restore-started event is posted, so screens see only the outcome of a restore.
     */
    @Override
    public final void onRestoreStarted() {
    }

    @Override
    public final void onRestoreCancelled() {
        ActivityHelper.decodeString("", "");
        EventBus.getDefault().post(new RestoreStatusEvent(-1));
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        LocaleHelper.apply(this);
        ServiceSetup.init(this);
        // The controllers exist only after this point; until onCreate runs their fields are null,
        // which is why every binder method checks them first.
        this.backupController = new BackupController(this, this);
        this.backupRestorer = new BackupRestorer(this);
        // The main and local sync controllers differ in their callback, this service against null,
        // and in the string they are given.
        this.syncController = new SyncController(this, this, ActivityHelper.decodeString("", ""));
        this.localSyncController = new SyncController(this, null, ActivityHelper.decodeString("", ""));
        this.restoreController = new RestoreController(this, this);
    }

    @Override
    public final void onDestroy() {
        BackupController controller = this.backupController;
        if (controller != null) {
            // The callback is cleared before the tasks are cancelled, so a task that ends during
            // cancellation finds no callback on this controller and reaches no method of this
            // service.
            controller.callback = null;
            SyncTask task = controller.syncTask;
            if (task != null) {
                task.cancel();
            }
            MonitorTask monitor = controller.monitorTask;
            if (monitor != null) {
                monitor.cancel();
            }
        }
        BackupRestorer restorer = this.backupRestorer;
        if (restorer != null) {
            SyncTask restoreTask = restorer.syncTask;
            if (restoreTask != null) {
                restoreTask.cancel();
            }
            MonitorTask restoreMonitor = restorer.monitorTask;
            if (restoreMonitor != null) {
                restoreMonitor.cancel();
            }
            // Same stop sequence as at the start of startBackup: cancel both tasks, clear running,
            // then reset.
            restorer.running = false;
            ActivityHelper.decodeString("", "");
            restorer.reset();
        }
        SyncController sync = this.syncController;
        if (sync != null) {
            // The sync controllers only lose their callback here; no sync task is cancelled.
            sync.callback = null;
        }
        SyncController localSync = this.localSyncController;
        if (localSync != null) {
            localSync.callback = null;
        }
        RestoreController restore = this.restoreController;
        if (restore != null) {
            // The restore controller keeps its callback; only its monitor task is cancelled.
            MonitorTask monitorTask = restore.monitorTask;
            if (monitorTask != null) {
                monitorTask.cancel();
            }
        }
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // 1 is Service.START_STICKY: if the system kills the service it recreates it later without
        // redelivering the intent.
        return 1;
    }

    public final class FastingBackupBinder extends Binder {
        /** The service, for the screens bound to it. */
        public final FastingBackupDataService this$0 = FastingBackupDataService.this;

        public FastingBackupBinder() {
        }

        /** The service, for the weight page (DailyWeightActivity). */
        public final FastingBackupDataService getService() {
            return this$0;
        }

        /** Readies the sync that the main screen runs through {@code this$0.backupManager}. */
        public final void prepare() {
            // Creates the SyncManager once; later calls keep the existing instance.
            if (this$0.backupManager == null) {
                this$0.backupManager = new sync.SyncManager(this);
            }
        }

        /** Backs the data up now: a sync that uploads. */
        public final void backup(boolean manual, boolean forceUpload) {
            // Goes to the sync controller, not to backupController; startBackup is the path that
            // uses the backup controller.
            requestSync(manual, forceUpload);
        }

        /** A manual sync that uploads only what changed. */
        public final void requestSync() {
            requestSync(true, false);
        }

        public final void requestSync(boolean manual, boolean forceUpload) {
            // Does nothing if onCreate has not built the controller yet.
            SyncController sync = FastingBackupDataService.this.syncController;
            if (sync != null) {
                sync.sync(manual, forceUpload);
            }
        }

        /**
         * Stops any restore, checks the app signature, then either reports failure for an empty
         * accountId or replaces and starts the backup controller's sync task for that account.
         */
        public final void startBackup(String accountId) {
            ActivityHelper.decodeString("", "");
            FastingBackupDataService service = FastingBackupDataService.this;
            BackupRestorer restorer = service.backupRestorer;
            if (restorer != null) {
                SyncTask task = restorer.syncTask;
                if (task != null) {
                    task.cancel();
                }
                MonitorTask monitor = restorer.monitorTask;
                if (monitor != null) {
                    monitor.cancel();
                }
                restorer.running = false;
                ActivityHelper.decodeString("", "");
                restorer.reset();
            }
            BackupController controller = service.backupController;
            if (controller != null) {
                ActivityHelper.decodeString("", "");
                Random verifierRandom = SignatureVerifier.random;
                Context context = controller.context;
                // Throws if the controller holds no context, before any signature work.
                Intrinsics.checkNotNullParameter(context, "context");
                // Compares a slice of the app signature with the expected bytes and aborts on a mismatch
                try {
                    // Takes 31 characters, indexes 1559 to 1589; a signature shorter than 1590
                    // characters makes substring throw, which the catch below turns into a
                    // verification failure.
                    String signature = SignatureVerifier.getSignature(context).substring(1559, 1590);
                    Intrinsics.checkNotNullExpressionValue(signature, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    Charset charset = Charsets.UTF_8;
                    byte[] bytes = signature.getBytes(charset);
                    Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                    byte[] expected = "".getBytes(charset);
                    Intrinsics.checkNotNullExpressionValue(expected, "this as java.lang.String).getBytes(charset)");
                    // The parity of the current millisecond picks the check: on even values only a
                    // random-length prefix of the bytes is compared, on odd values the whole
                    // arrays must be equal.
                    if (System.currentTimeMillis() % 2 == 0) {
                        // nextInt's upper bound is exclusive, so for 31 bytes, 31 / 2 = 15 and
                        // last is 0 to 14, comparing the first 1 to 15 bytes.
                        int last = SignatureVerifier.random.nextInt(0, bytes.length / 2);
                        if (last >= 0) {
                            int index = 0;
                            while (true) {
                                // Walks from index 0 and stops after comparing index last; the
                                // first differing byte calls onVerificationFailed.
                                if (bytes[index] == expected[index]) {
                                    if (index == last) {
                                        break;
                                    } else {
                                        index++;
                                    }
                                } else {
                                    SignatureVerifier.onVerificationFailed();
                                    throw null;
                                }
                            }
                        }
                    } else if (!Arrays.equals(expected, bytes)) {
                        SignatureVerifier.onVerificationFailed();
                        throw null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while reading or comparing the signature ends the same way as
                    // a mismatch.
                    SignatureVerifier.onVerificationFailed();
                    throw null;
                }
                // Stats are tracked only after the signature check passes.
                EventStats.track(context);
                ActivityHelper.logInfo(context, ActivityHelper.decodeString("", ""));
                // For an empty account id the failure goes through the controller's callback if
                // one is set; the started flag and the current tasks are left untouched.
                if (accountId.length() == 0) {
                    BackupCallback callback = controller.callback;
                    if (callback != null) {
                        callback.onBackupFailed(ActivityHelper.decodeString("", ""));
                        return;
                    }
                    return;
                }
                // started is a static field on BackupController, shared by every controller
                // instance.
                BackupController.started = true;
                // Cancelling the old pair first keeps at most one sync and one monitor task per
                // controller.
                SyncTask oldTask = controller.syncTask;
                if (oldTask != null) {
                    oldTask.cancel();
                }
                MonitorTask oldMonitor = controller.monitorTask;
                if (oldMonitor != null) {
                    oldMonitor.cancel();
                }
                // Both tasks get the account id and the controller, but only the sync task is
                // started here; the monitor task is created and not started by this method.
                controller.syncTask = new SyncTask(accountId, controller);
                controller.monitorTask = new MonitorTask(accountId, controller);
                SyncTask newTask = controller.syncTask;
                if (newTask != null) {
                    newTask.start();
                }
            }
        }

        /** The restore that {@link #startBackup(String)} began is over. */
        public final void onSyncFinished() {
            // Only clears running; no task is cancelled and no event is posted.
            BackupRestorer restorer = FastingBackupDataService.this.backupRestorer;
            if (restorer != null) {
                restorer.running = false;
            }
        }

        public final void requestLocalSync() {
            SyncController localSync = FastingBackupDataService.this.localSyncController;
            if (localSync != null) {
                // Passes false as manual and true as forceUpload, and because this controller has
                // no callback its outcome posts no event.
                localSync.sync(false, true);
            }
        }
    }
}
