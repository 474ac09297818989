package a5;

import uj.ProcessInfo;

/** The state of this app process: whether it runs from a warm start, and its info. */
public final class ProcessState {
    /** True until the splash screen starts the app anew. */
    public static boolean active = true;
    public static final ProcessInfo info = new ProcessInfo();

    private ProcessState() {
    }
}
