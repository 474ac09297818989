/*
 * Produces one of three objects on invoke, keyed by kind, with target cast to match. Kind 0 gives
 * a new FoodActionHandler for a VelmeVioFragment, kind 1 the calendar container inside a
 * ChallengeCalendarView's rootView, and any other kind the continue-as-guest text on
 * ChallengeStartActivity. Kind 0 builds a new handler on every invoke rather than finding an
 * existing object.
 */
package app.galnevel;

import android.widget.LinearLayout;
import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment;
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeStartActivity;

import app.velmevio.ui.FoodActionHandler;

import challenge.ui.ChallengeCalendarView;

public final class VelmeVioViewFinder implements ed.a_2 {
    public final int kind;
    public final Object target;

    /**
     * Target's type must agree with kind; a mismatch shows only as a ClassCastException inside
     * invoke.
     */
    public VelmeVioViewFinder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                VelmeVioFragment.VelmeVioCompanion companion = VelmeVioFragment.Companion;
                return new FoodActionHandler((VelmeVioFragment) target);
            }
            case 1: {
                return (LinearLayout) ((ChallengeCalendarView) target).rootView.findViewById(R.id.container_challenge_calendar);
            }
            default: {
                int index = ChallengeStartActivity.startIndex;
                return (TextView) ((ChallengeStartActivity) target).findViewById(R.id.tv_continue_as_guest);
            }
        }
    }
}
