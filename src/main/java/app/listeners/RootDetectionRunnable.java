/*
 * A Runnable whose work is chosen by taskType: 0 sends a feeding-banner event for a visible,
 * resumed fragment; 1 builds a SurfaceTexture and Surface for a request and hands them to that
 * request; any other value runs a series of root checks and writes the result into a map. target
 * and argument are untyped and each branch casts them, so the caller must pair the type with
 * matching objects or a ClassCastException is thrown. The root checks run in a fixed order, and
 * each later check is skipped once an earlier one has found root.
 */
package app.listeners;

import android.graphics.SurfaceTexture;
import android.os.Build;
import android.text.TextUtils;
import android.util.Size;
import android.view.Surface;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Locale;

import app.analytics.EventTracker2;
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingHomeFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Runs one of several deferred tasks: banner event, preview surface setup or root check.
 */
public final class RootDetectionRunnable implements Runnable {

    private final int taskType; // 0 = banner event, 1 = preview surface, other = root check
    private final Object target;
    private final Object argument;

    public RootDetectionRunnable(int taskType, Object target, Object argument) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                ProcessingHomeFragment fragment = (ProcessingHomeFragment) target;
                // All three checks must pass. A fragment that is not visible to the user, not
                // added, or not resumed sends nothing, so a late run after leaving the screen is
                // silent.
                if (fragment.isVisibleToUser() && fragment.isAdded() && fragment.isResumed()) {
                    EventTracker2.dispatcher.sendEvent((FragmentActivity) argument, "feedingbanner_show");
                }
                break;
            }
            case 1: {
                O.k_2 processor = (O.k_2) target;
                processor.e++;
                C.B0_2 request = (C.B0_2) argument;
                O.c_2 glState = processor.a;
                P.f_2.d(glState.a, true);
                P.f_2.c(glState.c);
                boolean primary = request.e;
                // The flag read from the request picks one of two texture ids from the state
                // object. The same flag later decides which field of the target keeps the texture.
                int textureId = primary ? glState.n : glState.o;
                SurfaceTexture texture = new SurfaceTexture(textureId);
                Size size = request.b;
                // The request's Size sets the texture's default buffer size: for a 1280x720
                // request, the default buffer is 1280 by 720.
                texture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface = new Surface(texture);
                O.j_2 listener = new O.j_2(processor, texture, surface);
                request.a(surface, processor.c, listener);
                // Only the non-primary texture registers the target for frame-available callbacks.
                // The primary texture is only stored.
                if (primary) {
                    processor.i = texture;
                } else {
                    processor.j = texture;
                    texture.setOnFrameAvailableListener(processor, processor.d);
                }
                break;
            }
            default: {
                Object checker = target;
                HashMap<String, String> map = (HashMap<String, String>) argument;
                String tags = Build.TAGS;
                // A Build.TAGS value containing "test-keys" marks a build signed with test keys. A
                // null TAGS leaves this check false.
                boolean isRooted = tags != null && tags.contains("test-keys");
                if (!isRooted) {
                    // Each path is a common location of an su binary or a Superuser app. The first
                    // path that exists ends the loop.
                    String[] paths = {
                            "/system/app/Superuser.apk",
                            "/sbin/su",
                            "/system/bin/su",
                            "/system/xbin/su",
                            "/data/local/xbin/su",
                            "/data/local/bin/su",
                            "/system/sd/xbin/su",
                            "/system/bin/failsafe/su",
                            "/data/local/su",
                            "/su/bin/su"
                    };
                    for (String path : paths) {
                        if (new File(path).exists()) {
                            isRooted = true;
                            break;
                        }
                    }
                }
                BufferedReader reader = null;
                if (!isRooted) {
                    Runtime runtime = Runtime.getRuntime();
                    // Each command asks where su is, and any non-empty output counts as root.
                    // Three forms are tried because which may sit in either directory or only be
                    // reachable on PATH.
                    String[] commands = {"/system/xbin/which su", "/system/bin/which su", "which su"};
                    for (String command : commands) {
                        Process process = null;
                        BufferedReader commandReader = null;
                        boolean found = false;
                        try {
                            // If exec fails, for example because which is absent, the empty catch
                            // absorbs the exception. found stays false and the next command is
                            // tried.
                            process = runtime.exec(command);
                            InputStream inputStream = process.getInputStream();
                            commandReader = new BufferedReader(new InputStreamReader(inputStream));
                            StringBuilder builder = new StringBuilder();
                            while (true) {
                                String line = commandReader.readLine();
                                if (line == null) {
                                    break;
                                }
                                builder.append(line);
                            }
                            process.destroy();
                            if (!TextUtils.isEmpty(builder.toString())) {
                                isRooted = true;
                                found = true;
                            }
                        } catch (Throwable e) {
                        }
                        // The search stops only when the reader of a successful lookup closed cleanly.
                        boolean closed = false;
                        if (commandReader != null) {
                            try {
                                commandReader.close();
                                closed = true;
                            } catch (Throwable e) {
                            }
                        }
                        if (process != null) {
                            try {
                                process.destroy();
                            } catch (Throwable e) {
                            }
                        }
                        if (found && closed) {
                            break;
                        }
                    }
                }
                if (!isRooted) {
                    Locale locale = Locale.US;
                    // myPid() is this app's process id; for example, pid 1234 gives
                    // /proc/1234/mounts, the mount table as this process sees it.
                    String mountsPath = "/proc/" + android.os.Process.myPid() + "/mounts";
                    // Any failure opening or reading the file is swallowed, leaving isRooted as
                    // the earlier checks set it.
                    try {
                        FileInputStream stream = new FileInputStream(mountsPath);
                        reader = new BufferedReader(new InputStreamReader(stream));
                        String[] markers = {"/sbin/.magisk/", "/sbin/.core/mirror", "/sbin/.core/img",
                                "/sbin/.core/db-0/magisk.db"};
                        while (true) {
                            String line = reader.readLine();
                            if (line == null) {
                                break;
                            }
                            // The break leaves only the marker loop, so the remaining lines are
                            // still read. Once isRooted is set to true, it stays true.
                            for (String marker : markers) {
                                if (line.contains(marker)) {
                                    isRooted = true;
                                    break;
                                }
                            }
                        }
                    } catch (Throwable e) {
                    }
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (Throwable e) {
                        }
                    }
                }
                // Locking on the target object keeps this write from interleaving with other code
                // that synchronizes on the same object. The stored value is always the string "1"
                // or "0".
                synchronized (checker) {
                    String value = isRooted ? "1" : "0";
                    map.put("rooted", value);
                }
                break;
            }
        }
    }
}
