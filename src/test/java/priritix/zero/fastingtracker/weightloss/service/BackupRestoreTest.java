package priritix.zero.fastingtracker.weightloss.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import app.backup.BackupConstants;
import app.state.BackupState;
import app.ui2.FileUtils;
import backup.BackupController;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;
import events.RestoreStatusEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import priritix.zero.fastingtracker.weightloss.SignatureHalt;
import priritix.zero.fastingtracker.weightloss.page.start.GuideIntroActivity;
import tasks.SyncTask;

/**
 * Backup and restore through the backup service: its controller packs the data folder and uploads
 * it to the signed-in account's place in storage; its restore controller downloads and unpacks it.
 * The service's startBackup runs the app's signature check first (which halts any build but the
 * signed original), so the test starts the backup run that startBackup starts past that check.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {
    private final List<Integer> restoreStatus = new ArrayList<>();

    @Subscribe
    public void onRestoreStatus(RestoreStatusEvent event) {
        restoreStatus.add(event.status);
    }

    @Test
    public void dataBackedUpClearedAndRestored() throws Exception {
        FastingBackupDataService service = Robolectric.buildService(FastingBackupDataService.class).create().get();
        String account = FirebaseAuth.getInstance().getCurrentUser().getUid();
        BackupController controller = service.backupController;
        File records = new File(controller.dataFolder(), "weight_records");
        Files.write(records.toPath(), "[{\"weight\":71.5}]".getBytes(StandardCharsets.UTF_8));

        controller.syncTask = new SyncTask(account, controller);
        controller.syncTask.run();
        assertEquals(BackupState.SUCCESS, controller.state);

        FileUtils.INSTANCE.deleteUserData(service);
        assertFalse(records.exists());

        EventBus.getDefault().register(this);
        try {
            service.restoreController.restore(account);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("[{\"weight\":71.5}]", new String(Files.readAllBytes(records.toPath()), StandardCharsets.UTF_8));
        assertEquals(List.of(1), restoreStatus);
    }

    @Test
    public void archivedFileInASubfolderIsRestoredIntoIt() throws Exception {
        FastingBackupDataService service = Robolectric.buildService(FastingBackupDataService.class).create().get();
        String account = FirebaseAuth.getInstance().getCurrentUser().getUid();
        File archive = new File(service.getCacheDir(), "backup.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive))) {
            zip.putNextEntry(new ZipEntry("sub/notes"));
            zip.write("fast".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        // the account's archive in storage, where the backup upload puts it
        assertTrue(FirebaseStorage.getInstance().getReference().child(BackupConstants.folder).child(account)
                .putFile(Uri.fromFile(archive)).isSuccessful());

        EventBus.getDefault().register(this);
        try {
            service.restoreController.restore(account);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        File restored = new File(service.backupController.dataFolder(), "sub/notes");
        assertEquals(List.of(1), restoreStatus);
        assertEquals("fast", new String(Files.readAllBytes(restored.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void backupWhoseUploadFailsIsMarkedFailed() throws Exception {
        FastingBackupDataService service = Robolectric.buildService(FastingBackupDataService.class).create().get();
        String account = FirebaseAuth.getInstance().getCurrentUser().getUid();
        BackupController controller = service.backupController;
        Files.write(new File(controller.dataFolder(), "weight_records").toPath(), "[]".getBytes(StandardCharsets.UTF_8));
        // a folder where the account's archive would be stored: the upload can't write it
        assertTrue(new File(service.getFilesDir(), "firebase_storage/user_data/" + account + "/taken").mkdirs());

        controller.syncTask = new SyncTask(account, controller);
        controller.syncTask.run();

        assertEquals(BackupState.FAILED, controller.state);
        assertFalse(BackupController.started);
    }

    /**
     * From the app's start: the guide intro (as the splash starts it) binds the backup service; its sign-in text, with
     * the local account signed in, asks the service's startBackup for that account, whose signature check halts.
     */
    @Test
    public void introSignInTextStartsTheBackupForTheSignedInAccountBehindTheSignatureCheck() {
        Application app = RuntimeEnvironment.getApplication();
        FastingBackupDataService service = Robolectric.buildService(FastingBackupDataService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FastingBackupDataService.class), service.binder);
        GuideIntroActivity intro = Robolectric.buildActivity(GuideIntroActivity.class, new Intent(app, GuideIntroActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(intro.syncBinder == service.binder);

        assertTrue(SignatureHalt.haltsDuring(() -> intro.getLoginTextView().performClick()));
        assertEquals(null, shadowOf(intro).getNextStartedActivity()); // halted before the sync loading page
    }
}
