/*
 * A BaseDialogFragment that builds its own vertical layout: one text with the medal's id and one
 * with the date it was earned. Args is set as a field by Companion.newInstance, not through
 * fragment arguments, so a recreated dialog finds it null and closes itself. The date text is
 * dimmed unless state is 1.
 */
package dialogs;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;

import app.base.BaseDialogFragment;
import medaldata.Medal;
import model.MedalRecord;

/** A medal of the medal list: its name and whether (and when) it was earned. */
public final class MedalInfoDialog extends BaseDialogFragment {
    /**
     * A static Companion instance mirrors a Kotlin companion object, so callers write
     * MedalInfoDialog.Companion.newInstance(args).
     */
    public static final Companion Companion = new Companion();
    public Args args;

    /** The medal, its state (1 earned), its record and a spare value. */
    public static final class Args implements Serializable {
        public final Medal medal;
        public final int state;
        public final MedalRecord record;
        public final Object extra;

        public Args(Medal medal, int state, MedalRecord record, Object extra) {
            this.medal = medal;
            this.state = state;
            this.record = record;
            this.extra = extra;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public MedalInfoDialog newInstance(Args args) {
            MedalInfoDialog dialog = new MedalInfoDialog();
            dialog.args = args;
            return dialog;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // 24 dp to pixels, e.g. 72 px at density 3.
        int padding = (int) (24 * inflater.getContext().getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        // Null when the fragment was created without newInstance, as after recreation; the dialog
        // then closes, showing only the empty padded layout.
        if (args == null) {
            dismissAllowingStateLoss();
            return root;
        }
        TextView name = new TextView(inflater.getContext());
        // The name line shows the medal's numeric id as text.
        name.setText(String.valueOf(args.medal.getId()));
        root.addView(name);
        TextView state = new TextView(inflater.getContext());
        // Without a record, the date text stays empty; earnedTime is read as epoch milliseconds.
        if (args.record != null) {
            state.setText(android.text.format.DateFormat.getDateFormat(inflater.getContext()).format(new java.util.Date(args.record.earnedTime)));
        }
        // State 1 is fully opaque; any other value shows at 40%.
        state.setAlpha(args.state == 1 ? 1.0f : 0.4f);
        root.addView(state);
        return root;
    }
}
