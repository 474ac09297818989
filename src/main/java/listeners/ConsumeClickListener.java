package listeners;

import android.view.View;

/** A click that is taken and dropped, so the views under a cover get none; {@code kind} names the cover. */
public final class ConsumeClickListener implements View.OnClickListener {
    public final int kind;

    public ConsumeClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
    }
}
