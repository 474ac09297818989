/*
 * Shows a feedback dialog for one insight, with five reason rows that can be toggled, a free-text
 * box and a send button. onCreate reads the insight and its source from the launching intent and
 * fetches the feedback tracker from the service locator. It then colors every view for the current
 * light or dark mode and hands the activity to a separate listener object for each control. Those
 * listeners share state through the public fields, chiefly the five selected flags and the text
 * box. updateSendButton derives the send button's look from that state, and the send handler reads
 * the choices back through the getters.
 */
package app.lp.insight.ui.feedack;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.R;

import app.ui2.InsightFeedbackTracker;
import locator.ServiceLocator;
import app.model.InsightItem;
import shared.insight.core.ui.BaseActivity;
import shared.insight.core.ui.feedback.CloseClickListener;
import shared.insight.core.ui.feedback.DelayedRunnable;
import shared.insight.core.ui.feedback.FeedbackTextWatcher;
import shared.insight.core.ui.feedback.Option1ClickListener;
import shared.insight.core.ui.feedback.Option2ClickListener;
import shared.insight.core.ui.feedback.Option3ClickListener;
import shared.insight.core.ui.feedback.Option4ClickListener;
import shared.insight.core.ui.feedback.Option5ClickListener;
import shared.insight.core.ui.feedback.ScrollLayoutChangeListener;
import app.listeners.FeedbackClickListener;
import shared.insight.core.ui.feedback.TopAreaClickListener;
import shared.insight.core.util.ConfigManager;
import shared.insight.core.util.TypefaceManager;

public class InsightFeedbackDialogActivity extends BaseActivity {
    /**
     * Insight the feedback refers to, read from the "article" extra; it is null when the launching
     * intent carried no such extra.
     */
    public InsightItem article;
    /**
     * Source string from the "from" extra, handed on unchanged through getSource.
     */
    public String from;
    /**
     * Whatever ServiceLocator's getApplication returns, held under the feedback tracker type and
     * exposed through getFeedbackTracker.
     */
    public InsightFeedbackTracker config;
    public View sendButton;
    /**
     * Icon, label and selected flag with the same digit belong to the same reason row, matching
     * the ll_N container and the OptionNClickListener wired to it in onCreate.
     */
    public ImageView icon1, icon2, icon3, icon4, icon5;
    public TextView label1, label2, label3, label4, label5;
    public boolean selected1, selected2, selected3, selected4, selected5;
    public EditText feedbackInput;
    public ScrollView scrollView;

    public static final int DEFAULT_FLAG = 0;

    @Override
    public void initLogTag() {
        logTag = "InsightFeedbackDialogActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.insight_activity_dialog_feedback);
        initWindow();

        Intent intent = getIntent();
        this.article = (InsightItem) intent.getSerializableExtra("article");
        this.from = intent.getStringExtra("from");
        this.config = ServiceLocator.getInstance().getApplication();

        findViewById(R.id.ll_top).setOnClickListener(new TopAreaClickListener(this));
        View bgView = findViewById(R.id.rl_bg);
        // The background panel plays its entry animation once per creation and takes its dark or
        // light shape from the dark-mode setting at this moment.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.insight_dialog_bottom_in);
        bgView.startAnimation(anim);
        bgView.setBackgroundResource(ConfigManager.getInstance().isDarkMode(this) ?
                R.drawable.insight_shape_bg_dialog_dark : R.drawable.insight_shape_bg_dialog);
        findViewById(R.id.iv_close).setOnClickListener(new CloseClickListener(this));
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setTypeface(TypefaceManager.getInstance().getTitleTypeface());
        title.setTextColor(getResources().getColor(ConfigManager.getInstance().isDarkMode(this) ?
                R.color.insight_feedback_text_on_dark : R.color.insight_feedback_text_on));
        // All five rows start identical: the same circle icon and the "off" text color, which
        // matches the false defaults of the selected flags.
        icon1 = (ImageView) findViewById(R.id.iv_1);
        label1 = (TextView) findViewById(R.id.tv_1);
        icon1.setImageResource(R.drawable.insight_vector_circle_pink);
        label1.setTextColor(getResources().getColor(ConfigManager.getInstance().isDarkMode(this) ?
                R.color.insight_feedback_text_off_dark : R.color.insight_feedback_text_off));
        label1.setTypeface(TypefaceManager.getInstance().getTextTypeface());
        icon2 = (ImageView) findViewById(R.id.iv_2);
        label2 = (TextView) findViewById(R.id.tv_2);
        icon2.setImageResource(R.drawable.insight_vector_circle_pink);
        label2.setTextColor(getResources().getColor(ConfigManager.getInstance().isDarkMode(this) ?
                R.color.insight_feedback_text_off_dark : R.color.insight_feedback_text_off));
        label2.setTypeface(TypefaceManager.getInstance().getTextTypeface());
        icon3 = (ImageView) findViewById(R.id.iv_3);
        label3 = (TextView) findViewById(R.id.tv_3);
        icon3.setImageResource(R.drawable.insight_vector_circle_pink);
        label3.setTextColor(getResources().getColor(ConfigManager.getInstance().isDarkMode(this) ?
                R.color.insight_feedback_text_off_dark : R.color.insight_feedback_text_off));
        label3.setTypeface(TypefaceManager.getInstance().getTextTypeface());
        icon4 = (ImageView) findViewById(R.id.iv_4);
        label4 = (TextView) findViewById(R.id.tv_4);
        icon4.setImageResource(R.drawable.insight_vector_circle_pink);
        label4.setTextColor(getResources().getColor(ConfigManager.getInstance().isDarkMode(this) ?
                R.color.insight_feedback_text_off_dark : R.color.insight_feedback_text_off));
        label4.setTypeface(TypefaceManager.getInstance().getTextTypeface());
        icon5 = (ImageView) findViewById(R.id.iv_5);
        label5 = (TextView) findViewById(R.id.tv_5);
        icon5.setImageResource(R.drawable.insight_vector_circle_pink);
        label5.setTextColor(getResources().getColor(ConfigManager.getInstance().isDarkMode(this) ?
                R.color.insight_feedback_text_off_dark : R.color.insight_feedback_text_off));
        label5.setTypeface(TypefaceManager.getInstance().getTextTypeface());
        // Each row container gets its own listener bound to this activity, so a tap on row N is
        // handled by the listener class with the same digit.
        findViewById(R.id.ll_1).setOnClickListener(new Option1ClickListener(this));
        findViewById(R.id.ll_2).setOnClickListener(new Option2ClickListener(this));
        findViewById(R.id.ll_3).setOnClickListener(new Option3ClickListener(this));
        findViewById(R.id.ll_4).setOnClickListener(new Option4ClickListener(this));
        findViewById(R.id.ll_5).setOnClickListener(new Option5ClickListener(this));
        this.scrollView = (ScrollView) findViewById(R.id.scroll_view);
        // Layout changes of the scroll view and a one-off task posted 200 ms after creation are
        // handled by objects that receive this activity; the Handler created here is tied to the
        // thread running onCreate.
        this.scrollView.addOnLayoutChangeListener(new ScrollLayoutChangeListener(this));
        new Handler().postDelayed(new DelayedRunnable(this), 200);
        feedbackInput = (EditText) findViewById(R.id.et_feedback);
        feedbackInput.setTypeface(TypefaceManager.getInstance().getTextTypeface());
        feedbackInput.setTextColor(getResources().getColor(ConfigManager.getInstance().isDarkMode(this) ?
                R.color.insight_feedback_text_on_dark : R.color.insight_feedback_text_on));
        feedbackInput.setHintTextColor(getResources().getColor(ConfigManager.getInstance().isDarkMode(this) ?
                R.color.insight_feedback_text_hint_dark : R.color.insight_feedback_text_hint));
        // Every edit in the text box is routed to FeedbackTextWatcher, which holds the activity
        // and so has access to the fields that updateSendButton reads.
        feedbackInput.addTextChangedListener(new FeedbackTextWatcher(this));
        this.sendButton = findViewById(R.id.rl_send);
        TextView sendText = (TextView) findViewById(R.id.tv_send);
        sendText.setTypeface(TypefaceManager.getInstance().getTextTypeface());
        // The second argument, 4, is passed to FeedbackClickListener as is; the listener gets the
        // activity and reads the selection back through the getters below.
        sendButton.setOnClickListener(new FeedbackClickListener(this, 4));
        // The style is set after all views are wired and is applied by the base class through
        // applyWindowStyle.
        windowStyle = 1;
        applyWindowStyle();
    }

    // Send is enabled once an option is selected or some text is entered.
    public static void updateSendButton(InsightFeedbackDialogActivity activity) {
        // Only the background drawable changes here; the click listener stays attached either way.
        // The text is trimmed first, so with no row selected an input of "   " becomes "" and
        // picks the disabled shape, while "ok" or any selected row picks the enabled one.
        activity.sendButton.setBackgroundResource(activity.selected1 || activity.selected2 || activity.selected3 || activity.selected4 || activity.selected5
                || !activity.feedbackInput.getText().toString().trim().equals("") ?
                R.drawable.insight_shape_btn_feedback : R.drawable.insight_shape_btn_feedback_disable);
    }

    // The names the send button's handler (FeedbackClickListener kind 4) reads.
    public boolean getReason1Selected() { return selected1; }
    public boolean getReason2Selected() { return selected2; }
    public boolean getReason3Selected() { return selected3; }
    public boolean getReason4Selected() { return selected4; }
    public boolean getReason5Selected() { return selected5; }
    /**
     * Returns the instance read from the intent in onCreate, so it is null when the "article"
     * extra was absent.
     */
    public InsightItem getInsight() { return article; }
    public String getSource() { return from; }
    public InsightFeedbackTracker getFeedbackTracker() { return config; }
}
