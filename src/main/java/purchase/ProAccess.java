package purchase;

import android.content.Context;

import app.repository.UserProfileStore;

/** Whether the user has premium, read once and again when a page asks for a refresh. */
public final class ProAccess {
    public static final Companion Companion = new Companion();
    private static final ProAccess INSTANCE = new ProAccess();

    /** Whether the premium state should be read again (until the first read, and after purchases changed). */
    public boolean needsRefresh = true;
    public boolean isPro;

    private ProAccess() {
    }

    public static final class Companion {
        private Companion() {
        }

        public ProAccess getInstance() {
            return INSTANCE;
        }
    }

    /** Reads the premium state again. */
    public void refresh(Context context) {
        isPro = UserProfileStore.isIapUser(context);
        needsRefresh = false;
    }
}
