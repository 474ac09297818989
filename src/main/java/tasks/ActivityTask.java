package tasks;

import priritix.zero.fastingtracker.weightloss.page.MainActivity;

/** Jobs posted to a screen's view queue; {@code kind} selects the job. */
public final class ActivityTask implements Runnable {
    private final Object target;
    private final int kind;

    public ActivityTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                // the premium card was shown or hidden: the tab container takes the space left
                ((MainActivity) target).getContainerView().requestLayout();
                break;
            case 8: {
                // water settings: the cups lie in three columns, spaced
                priritix.zero.fastingtracker.weightloss.page.water.WaterSettingActivity activity = (priritix.zero.fastingtracker.weightloss.page.water.WaterSettingActivity) target;
                activity.cupRecycler.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(activity, 3));
                activity.cupRecycler.addItemDecoration(activity.new CupSpacingDecoration());
                break;
            }
            case 3: {
                // achievement page: once the entrance ends, the first medal's percent fades in
                priritix.zero.fastingtracker.weightloss.page.fasts.AchieveProgressActivity activity =
                        (priritix.zero.fastingtracker.weightloss.page.fasts.AchieveProgressActivity) target;
                if (activity.firstTvView != null) {
                    priritix.zero.fastingtracker.weightloss.page.fasts.AchieveProgressActivity.fadeInView(activity, activity.firstTvView, 0L, 0L);
                }
                break;
            }
            case 5: {
                // article page: the page shown is saved as a picture and handed to the page's share handler
                // (message 1 with its path; message 2 when it failed)
                com.google.android.insight.ui.detail.ArticleDetailActivity activity =
                        (com.google.android.insight.ui.detail.ArticleDetailActivity) target;
                try {
                    android.view.View page = activity.viewPager;
                    android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(page.getWidth(), page.getHeight(),
                            android.graphics.Bitmap.Config.ARGB_8888);
                    page.draw(new android.graphics.Canvas(bitmap));
                    java.io.File file = new java.io.File(activity.getCacheDir(), "insight_share_" + activity.article.id + ".png");
                    try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
                    }
                    activity.handler.obtainMessage(1, file.getPath()).sendToTarget();
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.handler.sendEmptyMessage(2);
                }
                break;
            }
            default:
                break;
        }
    }
}
