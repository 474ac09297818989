package uj;

import android.os.Process;
import android.os.SystemClock;

/** This app process: its id and when it started. */
public final class ProcessInfo {
    public final int pid = Process.myPid();
    public final long startElapsed = SystemClock.elapsedRealtime();
}
