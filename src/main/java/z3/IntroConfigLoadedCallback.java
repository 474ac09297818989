package z3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import priritix.zero.fastingtracker.weightloss.page.start.GuideIntroActivity;

/** Once the guide's remote configuration is loaded: the intro shows its sign-in text anew. */
public final class IntroConfigLoadedCallback implements Function0<Unit> {
    public final GuideIntroActivity activity;

    public IntroConfigLoadedCallback(GuideIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        if (!activity.isFinishing()) {
            activity.updateLoginButton();
        }
        return Unit.INSTANCE;
    }
}
