/*
 * Stores a not-liked vote for this pager position in the adapter's selectedOptions and restyles
 * both feedback buttons and the feedback text. The entry is keyed by position, so a later tap on
 * either thumb replaces it for the same article.
 */
package interaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import app.model.InsightItem;

import com.google.android.insight.ui.detail.ArticleAdapter;
import com.google.android.insight.ui.detail.ArticleDetailActivity;

import priritix.zero.fastingtracker.weightloss.R;

/** The finish page's thumb down: the article is voted not liked (0) and the buttons show the vote. */
public final class ThumbDownListener implements View.OnClickListener {
    public final int position;
    public final ImageView likeButton;
    public final ImageView dislikeButton;
    public final TextView feedbackTextView;
    public final LottieAnimationView animationView;
    public final ArticleAdapter adapter;
    public final ArticleDetailActivity activity;
    public final InsightItem item;

    public ThumbDownListener(int position, ImageView likeButton, ImageView dislikeButton, TextView feedbackTextView,
            LottieAnimationView animationView, ArticleAdapter adapter, ArticleDetailActivity activity,
            InsightItem item) {
        this.position = position;
        this.likeButton = likeButton;
        this.dislikeButton = dislikeButton;
        this.feedbackTextView = feedbackTextView;
        this.animationView = animationView;
        this.adapter = adapter;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // With vote 0, the ternaries below give the dislike button the highlighted background and
        // the like button the empty one.
        int vote = 0;
        adapter.selectedOptions.put(position, vote);
        likeButton.setBackgroundResource(vote == 1 ? R.drawable.feedback_like_bg : R.drawable.feedback_empty_icon_bg);
        dislikeButton.setBackgroundResource(vote == 0 ? R.drawable.feedback_like_bg : R.drawable.feedback_empty_icon_bg);
        // Both votes set the same finish-share text. Only the button backgrounds tell the two
        // votes apart.
        feedbackTextView.setText(activity.getString(R.string.feedback_finish_share));

    }
}
