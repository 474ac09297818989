package priritix.zero.fastingtracker.weightloss;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Runs the app as a new user does: the launcher activity that the manifest names, then each screen it starts. */
final class AppRun {
    private AppRun() {}

    /** Starts the launcher, follows up to {@code max} started screens, and saves a PNG of each into {@code dir} (if not null). */
    static List<Activity> fromLauncher(int max, File dir) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) throw new IllegalStateException("the manifest names no MAIN/LAUNCHER activity");
        List<Activity> screens = new ArrayList<>();
        while (intent != null && screens.size() < max) {
            Activity activity = start(intent);
            screens.add(activity);
            if (dir != null) save(activity, new File(dir, screens.size() + "-" + activity.getClass().getSimpleName() + ".png"));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dir != null && dialog != null && dialog.isShowing())
                save(dialog.getWindow().getDecorView(), new File(dir, screens.size() + "-" + activity.getClass().getSimpleName() + "-dialog.png"));
            intent = shadowOf(app).getNextStartedActivity();
            while (intent != null && intent.getComponent() == null) intent = shadowOf(app).getNextStartedActivity();
        }
        return screens;
    }

    /** Creates, starts and resumes the activity that the intent names, and lets its first ten seconds pass. */
    static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        activity.onWindowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        return activity;
    }

    /**
     * Creates, starts and shows the activity without resuming it. MainActivity's onResume opens the Room
     * database, whose table SQL the app hides behind its string decoder; with the stand-in decoder no
     * table can be created, so a screen that reads it on resume is shown as it stands before that.
     */
    static Activity show(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).create().start().postCreate(null).visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void save(Activity activity, File file) throws IOException {
        save(activity.getWindow().getDecorView(), file);
    }

    static void save(View view, File file) throws IOException {
        if (view.getWidth() == 0 || view.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
