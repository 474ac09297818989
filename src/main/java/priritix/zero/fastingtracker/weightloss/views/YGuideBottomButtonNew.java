package priritix.zero.fastingtracker.weightloss.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.R;

/** The wide button at the foot of the questionnaire pages. */
public class YGuideBottomButtonNew extends FrameLayout {
    public final TextView textView;

    public YGuideBottomButtonNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_yguide_bottom_button, this, true);
        textView = view.findViewById(R.id.yguide_bottom_button_text);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setClickListener(View.OnClickListener listener) {
        textView.setOnClickListener(listener);
    }
}
