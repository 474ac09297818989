/*
 * Runs the next callback, then puts the start-fasting guide held by a FastingStatusHolder on the
 * right step. Without saved state it starts fresh: at the third step on a first launch, otherwise
 * at the first step after loading the plan lengths from FastingManager. With saved state it reads
 * the holder's fields back from the Bundle and reopens the saved step, falling back to the intro
 * for any other step number. The holder is changed in place, and its fields are set before the
 * show methods are called.
 */
package guide;

import android.os.Bundle;

import app.repository.FastingManager;

import app.text.Strings;

import priritix.zero.fastingtracker.weightloss.page.start.XGuideStartFastingActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class RestoreStateAction implements Function0 {
    public final boolean isFirstLaunch;
    public final Function0 next;
    public final FastingStatusHolder helper;
    public final Bundle savedState;

    public RestoreStateAction(final Function0 function0, final Bundle bundle, final boolean z, final FastingStatusHolder fastingStatusHolder) {
        next = function0;
        savedState = bundle;
        isFirstLaunch = z;
        helper = fastingStatusHolder;
    }

    @Override
    public final Object invoke() {
        // next runs before any restore work, so whatever it prepares is in place when a step is
        // shown.
        next.invoke();
        final Bundle savedState = this.savedState;
        final FastingStatusHolder helper = this.helper;
        restore: {
            if (savedState == null) {
                if (isFirstLaunch) {
                    helper.showThirdStep(true);
                }
                else {
                    final FastingManager.Companion instances = FastingManager.instances;
                    final XGuideStartFastingActivity activity = helper.activity;
                    helper.fastingLength = instances.getInstance(activity).getPlannedMillis();
                    // progressLength is two fifths of the planned length, divided first in integer
                    // arithmetic. A planned 57,600,000 ms gives 11,520,000 × 2 = 23,040,000 ms.
                    helper.progressLength = helper.fastingLength / 5 * 2;
                    helper.startOffset = instances.getInstance(activity).getElapsedMillis();
                    helper.showFirstStep();
                }
            }
            else {
                // Each entry defaults to false or zero when absent. A Bundle without these entries
                // therefore restores step 0 and lands on the intro.
                helper.firstLaunch = savedState.getBoolean(Strings.decode("", ""), false);
                helper.step = savedState.getInt(Strings.decode("", ""), 0);
                helper.selectedStart = savedState.getLong(Strings.decode("", ""), 0L);
                helper.selectedEnd = savedState.getLong(Strings.decode("", ""), 0L);
                helper.fastingLength = savedState.getLong(Strings.decode("", ""), 0L);
                helper.progressLength = savedState.getLong(Strings.decode("", ""), 0L);
                helper.startOffset = savedState.getLong(Strings.decode("", ""), 0L);
                switch (helper.step) {
                    default: {
                        // Any step outside 1 to 7, including the default 0, shows the intro with
                        // no first argument.
                        helper.showIntro(null, new NoOpAction());
                        break restore;
                    }
                    case 7: {
                        helper.showSeventhStep(helper.selectedStart, helper.selectedEnd);
                        break;
                    }
                    case 6: {
                        // Step 6 is shown by the activity's showResult with the saved start and
                        // end, with the holder's step kept at 6.
                        helper.step = 6;
                        final long start = helper.selectedStart;
                        final long end = helper.selectedEnd;
                        helper.activity.showResult(start, end);
                        break;
                    }
                    case 5: {
                        helper.showFifthStep(helper.selectedStart, helper.selectedEnd);
                        break;
                    }
                    case 4: {
                        helper.showFourthStep(helper.selectedStart, helper.selectedEnd);
                        break;
                    }
                    case 3: {
                        helper.showThirdStep(helper.firstLaunch);
                        break;
                    }
                    case 2: {
                        helper.showSecondStep();
                        break;
                    }
                    case 1: {
                        helper.showFirstStep();
                        break;
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
