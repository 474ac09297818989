package period;

import android.app.Activity;
import android.view.View;

/** Click handler of the water screens; the index says which button of which screen it serves. */
public final class EditPeriodClickListener implements View.OnClickListener {
    public final Object host;
    public final int index;

    public EditPeriodClickListener(Object host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 25:
                // water guide: start, back to the water page that opened the guide
                ((Activity) host).finish();
                break;
            default:
                break;
        }
    }
}
