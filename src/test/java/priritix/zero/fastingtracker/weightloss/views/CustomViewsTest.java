package priritix.zero.fastingtracker.weightloss.views;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.model.DiaryEntry;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import priritix.zero.fastingtracker.weightloss.R;

/** The custom views: the guide's choose-vs view draws its circle; a share card hands its picture on when tapped. */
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

    /** A share card tapped before its picture has a uri does nothing; once it has one, the tap hands it on. */
    @Test
    public void shareCardTapHandsOnItsPictureOnceItHasOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareCardAdapter adapter = new ShareCardAdapter();
        adapter.getItems().add(new DiaryEntry());
        List<Uri> shared = new ArrayList<>();
        adapter.setCallback(new ShareCardCallback() {
            @Override
            public void onClickShareItem(Uri uri) {
                shared.add(uri);
            }

            @Override
            public void onShowFastingProgram() {
            }
        });
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        View card = holder.itemView.findViewById(R.id.card_view);

        tap(card);
        Uri picture = Uri.parse("file:///card.png");
        adapter.setShareUri(picture);
        tap(card);

        assertEquals(List.of(picture), shared);
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 5f, 5f, 0));
    }
}
