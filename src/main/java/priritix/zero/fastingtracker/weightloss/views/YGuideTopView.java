package priritix.zero.fastingtracker.weightloss.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.R;

/**
 * Top bar of the questionnaire pages: back arrow, title, step progress, a skip/next text and a
 * close cross. Its buttons report to the page's listener.
 */
public class YGuideTopView extends FrameLayout {
    private static final int PROGRESS_MAX = 1000;
    private static final long PROGRESS_DURATION = 400L;

    public final View backView;
    public final ImageView closeView;
    public final TextView nextButton;
    public final TextView titleView;
    public final ProgressBar progressView;
    private Listener listener;

    public YGuideTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_yguide_top_view, this, true);
        backView = view.findViewById(R.id.yguide_top_back);
        closeView = view.findViewById(R.id.yguide_top_close);
        nextButton = view.findViewById(R.id.yguide_top_next);
        titleView = view.findViewById(R.id.yguide_top_title);
        progressView = view.findViewById(R.id.yguide_top_progress);
        progressView.setMax(PROGRESS_MAX);
        backView.setOnClickListener(v -> {
            if (listener != null) listener.onBack();
        });
        nextButton.setOnClickListener(v -> {
            if (listener != null) listener.onNext();
        });
        closeView.setOnClickListener(v -> {
            if (listener != null) listener.onClose();
        });
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Shows the whole bar: back arrow and close cross. */
    public void setup() {
        backView.setVisibility(View.VISIBLE);
        closeView.setVisibility(View.VISIBLE);
    }

    public void initView() {
        setup();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    public void setText(CharSequence text) {
        setTitle(text);
    }

    public void hideProgress() {
        progressView.setVisibility(View.GONE);
    }

    /** Step {@code step} of {@code total}; {@code instant} shows it at once (page restored), else it grows from the step before. */
    public void setProgress(int step, int total, boolean instant) {
        float to = total > 0 ? (float) step / total : 0f;
        float from = total > 0 ? (float) Math.max(step - 1, 0) / total : 0f;
        setProgress(instant ? to : from, to, 0);
    }

    public void setStepProgress(int step, int total, boolean instant) {
        setProgress(step, total, instant);
    }

    public void show(int step, int total, boolean instant) {
        setProgress(step, total, instant);
    }

    /** Moves the progress from one fraction to another, after {@code delay} ms. */
    public void setProgress(float from, float to, int delay) {
        progressView.setVisibility(View.VISIBLE);
        progressView.setProgress((int) (from * PROGRESS_MAX));
        if (from == to) return;
        ObjectAnimator animator = ObjectAnimator.ofInt(progressView, "progress",
                (int) (from * PROGRESS_MAX), (int) (to * PROGRESS_MAX));
        animator.setDuration(PROGRESS_DURATION);
        animator.setStartDelay(delay);
        animator.start();
    }

    public void updateProgress(float from, float to, int delay) {
        setProgress(from, to, delay);
    }

    /**
     * The page's answers to the bar's buttons. Pages name them differently; each name falls back
     * to the next one, so a page overrides whichever it uses: next (skip) falls back to skip,
     * skip click, next clicked, top click and close; back to back click and back clicked.
     */
    public interface Listener {
        default void onBack() {
            onBackClick();
        }

        default void onBackClick() {
            onBackClicked();
        }

        default void onBackClicked() {
        }

        default void onNext() {
            onSkip();
        }

        default void onSkip() {
            onSkipClick();
        }

        default void onSkipClick() {
            onNextClicked();
        }

        default void onNextClicked() {
            onTopClick();
        }

        default void onTopClick() {
            onClose();
        }

        default void onClose() {
        }
    }

    /** A listener whose back arrow may open the chart page. */
    public interface TopViewListener extends Listener {
        default void onOpenChart() {
            onBackClick();
        }

        @Override
        default void onBack() {
            onOpenChart();
        }
    }

    public interface OnActionListener extends Listener {
    }

    public abstract static class OnTopViewListener implements Listener {
    }
}
