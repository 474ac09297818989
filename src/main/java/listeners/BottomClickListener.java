package listeners;

import android.view.View;

/** Takes clicks on a bottom bar so that they do not reach the views under it; {@code kind} 0: the result page's bar. */
public final class BottomClickListener implements View.OnClickListener {
    public final int kind;

    public BottomClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
