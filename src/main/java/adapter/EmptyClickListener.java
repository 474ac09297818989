package adapter;

import android.view.View;

/** Takes a click and does nothing with it, so that it doesn't reach the view below (a dialog's card over its background). */
public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    private EmptyClickListener() {
    }

    @Override
    public void onClick(View view) {
    }
}
