package priritix.zero.fastingtracker.weightloss.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.lookup.FastingTimeLayoutUpdater;
import priritix.zero.fastingtracker.weightloss.R;

/**
 * The Me tab's total fasting time bar: a scale from 0 to the next multiple of 14 days above the total, with its
 * three labels and dots, and a line with an indicator up to the total. {@link #setData} keeps the total and posts the
 * first commit's {@link FastingTimeLayoutUpdater} (kind 2), which lays the scale and the line out.
 */
public class TotalFastingTimeView extends ConstraintLayout {
    public final Context context;
    /** The total fasting time, in days. */
    public float totalTime;
    public final TextView startLabel;
    public final TextView middleLabel;
    public final TextView endLabel;
    public final View startDot;
    public final View middleDot;
    public final View endDot;
    public final View progressLine;
    public final View indicator;

    public TotalFastingTimeView(Context context) {
        this(context, null);
    }

    public TotalFastingTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_total_fasting_time, this, true);
        startLabel = findViewById(R.id.total_time_start_label);
        middleLabel = findViewById(R.id.total_time_middle_label);
        endLabel = findViewById(R.id.total_time_end_label);
        startDot = findViewById(R.id.total_time_start_dot);
        middleDot = findViewById(R.id.total_time_middle_dot);
        endDot = findViewById(R.id.total_time_end_dot);
        progressLine = findViewById(R.id.total_time_progress_line);
        indicator = findViewById(R.id.total_time_indicator);
    }

    /** Shows [days] of fasting in all on the scale. */
    public void setData(float days) {
        totalTime = days;
        post(new FastingTimeLayoutUpdater(this, 2));
    }
}
