/*
 * Serves the photo menu dialog for DailyBodyDataActivity. hasPhoto reports whether the activity
 * currently holds a photo. onPreview opens that photo in the preview screen as a one-item list
 * starting at index 0, tagged with the DAILY source. It then sets an analytics flag through the
 * Analytics provider.
 */
package priritix.zero.fastingtracker.weightloss.page.daily;

import bodydata.PhotoMenuDialog;

import data.PhotoManager;

import helper.ActivityHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import photo.PhotoItem;

import preview.PreviewSource;

import shared.PlanConstants;

import util.Analytics;
import util.PhotoPreviewLauncher;

public final class ImageShareListener implements PhotoMenuDialog.Listener {

    public final DailyBodyDataActivity activity;

    public ImageShareListener(DailyBodyDataActivity dailyBodyDataActivity) {
        this.activity = dailyBodyDataActivity;
    }

    @Override
    public final boolean hasPhoto() {
        return this.activity.photo != null;
    }

    @Override
    public final void onPreview() {
        DailyBodyDataActivity activity = this.activity;
        PhotoItem photo = activity.photo;
        // Without a photo the preview does nothing, consistent with hasPhoto returning false.
        if (photo != null) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(photo);
            Unit unit = Unit.INSTANCE;
            PhotoPreviewLauncher.Companion.start(activity, arrayList, 0, PreviewSource.DAILY);
            PhotoManager.Companion.getInstance(activity);
            ActivityHelper.decode("", "");
            Analytics analytics = Analytics.AnalyticsProvider.getInstance(activity);
            List<String> keys = PlanConstants.KEYS;
            analytics.setBoolean("", true);
        }
    }

}
