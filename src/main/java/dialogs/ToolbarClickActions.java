/*
 * Acts on a toolbar click according to kind. Only kind 4 acts: it casts target to
 * MedalListActivity and opens a system chooser to send the share string as plain text. Any other
 * kind does nothing.
 */
package dialogs;

import android.content.Intent;
import android.view.View;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.medal.MedalListActivity;

/** Toolbar clicks of pages; {@code kind} selects the action on {@code target}. 4: medal list, share. */
public final class ToolbarClickActions implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ToolbarClickActions(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 4: {
                // The cast throws ClassCastException if kind 4 is paired with any other target.
                MedalListActivity activity = (MedalListActivity) this.target;
                Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share));
                // The chooser lets the user pick the receiving app on each click; its title is the
                // same share string.
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
                return;
            }
            default:
        }
    }
}
