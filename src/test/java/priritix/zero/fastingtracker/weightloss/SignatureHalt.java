package priritix.zero.fastingtracker.weightloss;

import java.security.Permission;

/**
 * Turns the halt of the app's signature check (System.exit) into an exception for the length of one action,
 * so that a test can assert that a page halts there; the test goes on with nothing past the halt.
 */
public final class SignatureHalt {
    private static final class Halted extends SecurityException {}

    private SignatureHalt() {}

    /** Runs {@code action}; true when the signature check halted it. */
    @SuppressWarnings("removal")
    public static boolean haltsDuring(Runnable action) {
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkExit(int status) { throw new Halted(); }
            @Override public void checkPermission(Permission perm) {}
        });
        try {
            action.run();
            return false;
        } catch (Halted e) {
            return true;
        } finally {
            System.setSecurityManager(before);
        }
    }
}
