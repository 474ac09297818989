package listeners;

import dialog.SaveChangesDialog;
import priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity;

/** Result page, leaving with unsaved changes: confirm saves them, cancel leaves without. */
public final class SaveChangeCallback implements SaveChangesDialog.Listener {
    public final ResultActivity activity;

    public SaveChangeCallback(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSave() {
        activity.saveEditedRecord();
    }

    @Override
    public void onDiscard() {
        activity.exitScreen(true);
    }
}
