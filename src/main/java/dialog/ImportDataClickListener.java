package dialog;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class ImportDataClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ImportDataClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 21:
                // body-data page: bring the weights in from the backup
                ((DailyBodyDataActivity) target).startBackupSync();
                return;
            default:
        }
    }
}
