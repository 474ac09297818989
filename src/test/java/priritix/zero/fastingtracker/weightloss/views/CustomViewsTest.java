package priritix.zero.fastingtracker.weightloss.views;

import static org.junit.Assert.assertArrayEquals;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import priritix.zero.fastingtracker.weightloss.R;

/** The custom views: the guide's choose-vs view draws its circle. */
@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {
    @Test
    public void chooseVsViewDrawsItsCircle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GuideChooseVsView view = new GuideChooseVsView(activity, null);
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 80);
        float[] circle = new float[3];
        view.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                circle[0] = cx;
                circle[1] = cy;
                circle[2] = radius;
            }
        });
        float inset = activity.getResources().getDimension(R.dimen.dp_2);
        assertArrayEquals(new float[] {50f, 40f, 50f - inset}, circle, 0.001f);
    }
}
