package clicks;

import android.view.View;

import java.util.List;

import app.fasting.handlers.ClickHandler2;

import kotlin.jvm.functions.Function0;
import priritix.zero.fastingtracker.weightloss.page.medal.MedalShareActivity;

/** Share buttons; {@code kind} 1: medal share page, shares the card of the page showing (one capture per page). */
public final class ShareClickListener implements View.OnClickListener {
    public final List<Function0> captures;
    public final Object target;
    public final int kind;

    public ShareClickListener(List<Function0> captures, Object target, int kind) {
        this.captures = captures;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (this.kind == 1) {
            // The first commit's handler of this tap
            new ClickHandler2((MedalShareActivity) this.target, new java.util.ArrayList<>(this.captures), 1).onClick(view);
        }
    }
}
