/*
 * Click handler for one calendar cell. It writes that cell's time into the adapter it shares with
 * the other cells, redraws the list, then informs the adapter's listener.
 */
package app.ui.callbacks;

import android.view.View;

public final class CalendarDayClickListener implements View.OnClickListener {
    public final CalendarAdapter adapter;
    public final long dayMillis;

    public CalendarDayClickListener(CalendarAdapter calendarAdapter, long millis) {
        this.adapter = calendarAdapter;
        this.dayMillis = millis;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.selectedMillis = this.dayMillis;
        // This runs after the field write, so every rebound cell reads the new selection.
        this.adapter.notifyDataSetChanged();
        ResultHandler resultHandler = this.adapter.listener;
        // The listener is optional; with none set, only the redraw happens.
        if (resultHandler != null) {
            resultHandler.handleResult(false);
        }
    }
}
