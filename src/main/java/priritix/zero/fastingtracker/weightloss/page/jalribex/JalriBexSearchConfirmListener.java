/*
 * Runs when the user confirms the dialog for a food log. It starts deleting that entry as a
 * coroutine and does not wait for it to finish.
 */
package priritix.zero.fastingtracker.weightloss.page.jalribex;

import app.jalribex.DeleteRecentFoodCoroutine;

import androidx.lifecycle.LifecycleOwnerKt;

import app.model.DiaryEntry;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.dialog.ConfirmDialog;

public final class JalriBexSearchConfirmListener implements ConfirmDialog.ActionListener {
    public final JalriBexSearchActivity activity;
    public final DiaryEntry foodLog;

    public JalriBexSearchConfirmListener(JalriBexSearchActivity jalriBexSearchActivity, DiaryEntry diaryEntry) {
        this.activity = jalriBexSearchActivity;
        this.foodLog = diaryEntry;
    }

    @Override // app.dialog.ConfirmDialog.ActionListener
    public final void onConfirm() {
        JalriBexSearchActivity.Companion companion = JalriBexSearchActivity.Companion;
        JalriBexSearchActivity activity = this.activity;
        // Launching in the activity's lifecycle scope ties the coroutine to the activity, so it is
        // cancelled when the activity is destroyed. DEFAULT start schedules it at once.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteRecentFoodCoroutine(null, activity, foodLog));
    }
}
