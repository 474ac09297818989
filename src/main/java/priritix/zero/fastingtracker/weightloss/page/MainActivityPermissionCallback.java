package priritix.zero.fastingtracker.weightloss.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The main screen's answer to the notification permission request: nothing more to do. */
public final class MainActivityPermissionCallback implements Function1<Boolean, Unit> {
    public static final MainActivityPermissionCallback INSTANCE = new MainActivityPermissionCallback();

    private MainActivityPermissionCallback() {
    }

    @Override
    public Unit invoke(Boolean granted) {
        return Unit.INSTANCE;
    }
}
