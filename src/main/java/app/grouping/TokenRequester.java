/*
 * Asks for a grouping API token for a window and a persona, and returns the outcome as a Task.
 */
package app.grouping;

import android.os.IBinder;

import com.google.android.gms.tasks.Task;

public interface TokenRequester {
    Task requestToken(IBinder windowToken, String persona);
}
