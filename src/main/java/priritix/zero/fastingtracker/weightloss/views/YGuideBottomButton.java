package priritix.zero.fastingtracker.weightloss.views;

import android.content.Context;
import android.util.AttributeSet;

/** The earlier name of the questionnaire pages' bottom button; it is the same button. */
public class YGuideBottomButton extends YGuideBottomButtonNew {
    public YGuideBottomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
