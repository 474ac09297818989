/*
 * Routes result-page clicks by kind. Only kind 23 acts: it asks through an ExitDialog before
 * deleting the page's record. Any other kind does nothing.
 */
package dialog;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity;

/** Result page clicks; {@code kind} selects which. */
public final class DeleteClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DeleteClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 23:
                // the delete button: ask, then delete the record
                final ResultActivity activity = (ResultActivity) target;
                // Confirming passes this page to the static ResultActivity.deleteRecord, and
                // cancelling leaves the record as it is. The cast above throws if target is not a
                // ResultActivity.
                new ExitDialog(new ExitDialog.Listener() {
                    @Override
                    public void onConfirm() {
                        ResultActivity.deleteRecord(activity);
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show(activity.getSupportFragmentManager());
                return;
            default:
        }
    }
}
