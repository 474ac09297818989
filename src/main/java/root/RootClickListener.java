package root;

import android.app.Activity;
import android.view.View;

/** Click handler of the water screens; the index says which button of which screen it serves. */
public final class RootClickListener implements View.OnClickListener {
    public final Object host;
    public final int index;

    public RootClickListener(Object host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 29:
                // water guide: close
                ((Activity) host).finish();
                break;
            default:
                break;
        }
    }
}
