/*
 * Handles row clicks on two debug pages. Kind 14 on the language debug page opens the guide's
 * intro page. Every other click opens DebugAdActivity's multi-choice dialog for the KEY_H setting,
 * using that page's hShowNames1, hChecked1 and hValues1 arrays.
 */
package actions;

import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity;

import android.view.View;

import adsettings.DebugPrefs;

import priritix.zero.fastingtracker.weightloss.utils.debug.DebugAdActivity;

// Click on a row of a screen; the kind picks which. 13: DebugAdActivity's first row opens its choices.
public final class ShowGuidePageClickListener implements View.OnClickListener {
    public final Object activity;
    public final int kind;

    public ShowGuidePageClickListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // The instanceof check means kind 14 on any page other than the language debug page falls
        // through to the ad page's dialog.
        if (this.kind == 14 && this.activity instanceof DebugLanguageActivity) {
            // the debug page: the guide's intro page
            DebugLanguageActivity debugPage = (DebugLanguageActivity) this.activity;
            debugPage.startActivity(new android.content.Intent(debugPage, priritix.zero.fastingtracker.weightloss.page.start.GuideIntroActivity.class));
            return;
        }
        // The switch has only a default branch, so any click that reaches it needs the target to
        // be a DebugAdActivity, or the cast throws ClassCastException.
        switch (this.kind) {
            default: {
                DebugAdActivity debugAdActivity = (DebugAdActivity) this.activity;
                debugAdActivity.showMultiChoiceDialog(DebugPrefs.KEY_H, DebugAdActivity.hShowNames1, DebugAdActivity.hChecked1, DebugAdActivity.hValues1);
            }
        }
    }
}
