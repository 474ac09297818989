package shared.insight.core.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the insight pages: each names its log tag, and a page shown as a dialog lays its window
 * out to the full screen and picks its window look through {@link #windowStyle}.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** Tag of the page in the logs and events. */
    public String logTag = "";

    /** Look of the window: 0 the theme's own, 1 a dialog page over the dimmed screen behind it. */
    public int windowStyle;

    public void initLogTag() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLogTag();
    }

    /** Lets the page fill the window. */
    public void initWindow() {
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void applyWindowStyle() {
        if (windowStyle == 1) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#99000000")));
        }
    }
}
