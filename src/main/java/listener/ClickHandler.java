package listener;

import android.view.View;

import app.ui2.ShareImageKt;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.medal.MedalRecordShareActivity;

/** Click listener shared by the medal screens; {@code kind} selects which action runs on {@code target}. */
public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 6:
                // Medal detail page: close
                ((priritix.zero.fastingtracker.weightloss.page.medal.MedalDetailListActivity) this.target).finish();
                return;
            case 7: {
                // Share the record card as an image
                MedalRecordShareActivity activity = (MedalRecordShareActivity) this.target;
                View card = activity.findViewById(R.id.parent_mcv);
                ShareImageKt.saveShareImage(activity, "medal_record_" + System.currentTimeMillis(),
                        ShareImageKt.viewBitmap(card), activity.getString(R.string.share_image_title),
                        activity.getString(R.string.share_image_message, ""));
                return;
            }
            default:
        }
    }
}
