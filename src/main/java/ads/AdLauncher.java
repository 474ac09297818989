package ads;

import android.app.Activity;

import org.greenrobot.eventbus.EventBus;

import a3.FastingRecordStore;
import app.model.ExploreType;
import closing.CloseSignal;
import app.model.FastingPlanModel;
import app.repository.FastingManager;
import events.PlanChangedEvent;
import model.PlanConfig;
import priritix.zero.fastingtracker.weightloss.page.MainActivity;

/** Starts the plan a plan detail page set up; keeps that plan's config while the start is under way, so that a re-created page can take it up again. */
public final class AdLauncher {
    public static final Companion Companion = new Companion();
    private static AdLauncher instance;

    /** The config of the plan being started, null when none is. */
    public PlanConfig config;
    /** Whether a start is under way. */
    public boolean pending;

    /** Starts plan at startTime from the detail page activity, tells the pages, and closes the page with result 200. */
    public void show(Activity activity, FastingPlanModel plan, boolean fromGuide, long startTime) {
        pending = true;
        FastingRecordStore.Companion.getInstance(activity).recordPlanStart(plan.getPlanType().name());
        FastingManager.Companion.getInstance(activity).startPlan(activity, plan, startTime, ExploreType.EXPLORE_PLAN);
        EventBus.getDefault().post(new PlanChangedEvent());
        MainActivity.planChanged = true;
        config = null;
        pending = false;
        // the fasts page that led here closes when it comes back
        CloseSignal.Companion.getInstance().active = true;
        activity.setResult(200);
        activity.finish();
    }

    public static final class Companion {
        public AdLauncher getInstance() {
            if (instance == null) {
                instance = new AdLauncher();
            }
            return instance;
        }
    }
}
