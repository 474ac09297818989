package ads;

import android.app.Activity;
import android.app.Dialog;

import kotlin.jvm.functions.Function0;

/** Stand-in for the app's ad layer over the ads SDK, which no registry serves: it loads nothing and shows nothing. The exit dialog with its native ad; only shown when an ad loaded, which never happens. */
public final class ExitAdDialog extends Dialog {
    public static final Companion Companion = new Companion();

    private ExitAdDialog(Activity activity) {
        super(activity);
    }

    public static final class Companion {
        private Companion() {
        }

        public ExitAdDialog create(Activity activity, ExitAdManager manager, Function0<?> onExit) {
            ExitAdDialog dialog = new ExitAdDialog(activity);
            dialog.setOnCancelListener(d -> onExit.invoke());
            return dialog;
        }
    }
}
