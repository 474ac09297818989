package priritix.zero.fastingtracker.weightloss.page.jalribex;

import E3.DeleteRecentFoodCoroutine;

import Fc.AdHelper;

import app.model.DiaryEntry;

import od.BuildersKt;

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
        BuildersKt.launch(AdHelper.getLifecycleScope(activity), null, new DeleteRecentFoodCoroutine(null, activity, foodLog), 3);
    }
}
