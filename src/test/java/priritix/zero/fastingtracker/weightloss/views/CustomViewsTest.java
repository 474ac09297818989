/*
 * Checks drawing and tapping in three custom views. Each one is measured and laid out at a fixed
 * size, and then either drawn onto a Canvas subclass that records the draw calls or tapped with
 * raw touch events. The plan-grid test works out its expected line positions from the view's own
 * labels, row visibility and colour constant, so it follows the layout without fixed pixel values.
 */
package priritix.zero.fastingtracker.weightloss.views;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.model.DiaryEntry;
import app.model.FastingPlanModel;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import m4.DisplayMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.data.enumerate.DayType;
import priritix.zero.fastingtracker.weightloss.data.enumerate.MealType;
import priritix.zero.fastingtracker.weightloss.data.store.GoalStore;
import priritix.zero.fastingtracker.weightloss.views.fasting.FastingPlanView;

/**
 * The custom views: the guide's choose-vs view draws its circle; the plan grid draws its meal lines; a share card hands
 * its picture on when tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {
    @Test
    public void chooseVsViewDrawsItsCircle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GuideChooseVsView view = new GuideChooseVsView(activity, null);
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 80);
        float[] circle = new float[3];
        // The anonymous Canvas stores the arguments of the last drawCircle call and draws nothing.
        view.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                circle[0] = cx;
                circle[1] = cy;
                circle[2] = radius;
            }
        });
        float inset = activity.getResources().getDimension(R.dimen.dp_2);
        // The centre is the middle of the 100 by 80 view, (50, 40), and the radius is half the
        // width less the dp_2 inset, so with a 2-pixel inset it is 48.
        assertArrayEquals(new float[] {50f, 40f, 50f - inset}, circle, 0.001f);
    }

    /** The plan grid draws each shown day's breakfast line at that day's time: a weekend's or a work day's, by the row's date. */
    @Test
    public void planGridDrawsEachDaysMealLineByItsOwnDate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Meal times are milliseconds from midnight: 8 * 3,600,000 = 28,800,000 is 08:00, and the
        // weekend value is 10:00.
        GoalStore.getInstance(activity).setMealTime(activity, DayType.WORKDAY, MealType.BREAKFAST, 8 * 3_600_000L);
        GoalStore.getInstance(activity).setMealTime(activity, DayType.WEEKEND, MealType.BREAKFAST, 10 * 3_600_000L);
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // The day is first set to midnight, so the plan's start and end fall on day boundaries.
        day.add(Calendar.DATE, 1); // the plan starts tomorrow
        FastingPlanModel plan = new FastingPlanModel();
        plan.setPlanStartTimestamp(day.getTimeInMillis());
        plan.setPlanEndTimestamp(day.getTimeInMillis() + 7 * 86_400_000L);
        FastingPlanView view = new FastingPlanView(activity, null);
        view.setPlanData(DisplayMode.NORMAL, plan);
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 1500);
        List<Float> lines = new ArrayList<>();
        view.dispatchDraw(new Canvas() {
            @Override
            public void drawRect(RectF rect, Paint paint) {
                // Only rectangles painted in the unselected breakfast colour count, and each is
                // recorded by its left edge.
                if (paint.getColor() == FastingPlanView.breakfastLineUnselectedColor) lines.add(rect.left);
            }
        });

        int x0 = view.hour0Label.getLeft(), width = view.hour24Label.getRight() - x0;
        List<Float> expected = new ArrayList<>();
        // A GONE row is skipped, but the loop step still advances the date, so each visible row
        // keeps its own calendar date.
        for (int i = 0; i < 10; i++, day.add(Calendar.DATE, 1)) {
            if (view.periodViews.get(i).getVisibility() == View.GONE) continue;
            int weekDay = day.get(Calendar.DAY_OF_WEEK);
            // A Saturday or Sunday uses the 10:00 breakfast (10/24 of the row) and any other day
            // uses 8/24. With x0 = 100 and width = 900, a work day gives 100 + 300 = 400.
            float time = (weekDay == Calendar.SATURDAY || weekDay == Calendar.SUNDAY) ? 10 / 24f : 8 / 24f;
            // The position is cut to an int before half of dp_2 is taken away, so with dp_2 = 4
            // the 400 above becomes 398.
            expected.add((float) ((int) (x0 + width * time) - FastingPlanView.dp_2 / 2));
        }
        // Only the first lines drawn are compared, one for each visible row.
        assertEquals(expected, lines.subList(0, expected.size()));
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

        // This tap comes before the adapter has a share uri, so the callback must not receive
        // anything.
        tap(card);
        Uri picture = Uri.parse("file:///card.png");
        adapter.setShareUri(picture);
        tap(card);

        // The list holds a single uri, so the first tap handed nothing on.
        assertEquals(List.of(picture), shared);
    }

    /**
     * The card gets a down and an up at (5, 5), 10 ms apart, so its touch handling runs as it
     * would for a real tap.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 5f, 5f, 0));
    }
}
