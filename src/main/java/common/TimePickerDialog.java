package common;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import base.PickerDialog;

/** Asks for a time of day (milliseconds after midnight) under a title; the listener gets the pick. */
public final class TimePickerDialog extends PickerDialog {

    public interface TimePickListener {
        void onPicked(PickerDialog dialog, long time);
    }

    public final String title;
    public final long time;
    public final TimePickListener listener;

    private TimePickerDialog(Context context, String title, long time, TimePickListener listener) {
        super(context);
        this.title = title;
        this.time = time;
        this.listener = listener;
    }

    public static TimePickerDialog create(Context context, String title, long time, TimePickListener listener) {
        return new TimePickerDialog(context, title, time, listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(title);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        TimePicker picker = new TimePicker(getContext());
        picker.setIs24HourView(DateFormat.is24HourFormat(getContext()));
        picker.setHour((int) (time / 3600000L) % 24);
        picker.setMinute((int) (time % 3600000L / 60000L));
        content.addView(picker);
        Button ok = new Button(getContext());
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> listener.onPicked(this, picker.getHour() * 3600000L + picker.getMinute() * 60000L));
        content.addView(ok);
        setContentView(content);
    }
}
