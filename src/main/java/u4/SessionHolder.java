package u4;

import android.content.Context;

import a3.UserState;

/** The user's session as a guide page opens: {@link #loggedIn} is true once the onboarding was done. */
public final class SessionHolder {
    public static final Companion Companion = new Companion();

    public final boolean loggedIn;

    private SessionHolder(Context context) {
        this.loggedIn = UserState.Companion.getInstance(context).isOnboarded();
    }

    public static final class Companion {
        private Companion() {
        }

        public SessionHolder getInstance(Context context) {
            return new SessionHolder(context);
        }
    }
}
