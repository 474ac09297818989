package y3;

import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Notes when the user last touched the intro pager, so its auto-scroll waits (the pager still scrolls). */
public final class d_2 implements View.OnTouchListener {
    public final ViewPager viewPager;

    public d_2(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        viewPager.setTag(SystemClock.uptimeMillis());
        return false;
    }
}
