package adapter;

/** Runs after the ad shown as the weekly plan editor opens from home (kind 0): the page stays as it is. */
public final class BackDialogListener implements Runnable {
    private final int kind;

    public BackDialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
