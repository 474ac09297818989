/*
 * A debug page that launches previews of other parts of the app. initViews attaches a separate
 * click listener object to each row, and each listener is built with this activity and a number.
 * One row instead goes through ViewUtils.setThrottleClick and shows an ad through AdController.
 * parentLayout is looked up lazily, the first time getContainer is called. The nested classes are
 * dialog callbacks that either do nothing or recreate the activity. shareFile is a static helper
 * that sends a file through a FileProvider URI and a chooser. loadSettings is empty, so the page
 * loads no stored state.
 */
package priritix.zero.fastingtracker.weightloss.utils.debug;

import android.view.View;
import android.widget.LinearLayout;

import priritix.zero.fastingtracker.weightloss.R;

import ads.AdController;

import base.BaseActivity2;

import kotlin.Lazy;
import kotlin.Unit;

import handlers.ShowEndingFastingClickListener;

import kotlin.LazyKt;

import listeners.ShowNotification6ClickListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.ui2.ViewUtils;

import actions.NoStartFromFastingClickListener;
import actions.ShowNotification2ClickListener;
import actions.FastingTooShortDialogClickListener;
import actions.ShowTrophiesNotificationClickListener;
import actions.NoStartFromHistoryClickListener;
import actions.ShowNotification1ClickListener;
import actions.AlreadyHaveDialogClickListener;
import actions.ShowNotification5ClickListener;
import actions.CrashCatchClickListener;
import actions.ShowNotification4ClickListener;
import listener.EditSaveDialogClickListener;
import actions.ShowGuidePageClickListener;
import actions.ShowNotification7ClickListener;
import actions.ShowNotification8ClickListener;
import actions.ShowNotification9ClickListener;
import actions.RateGuideClickListener;
import actions.IapErrorClickListener;
import actions.ShowDarkModeDialogClickListener;
import actions.ShowSyncToastClickListener;
import actions.ShowSinceFastingClickListener;
import actions.ShowExitAdDialogClickListener;
import actions.NoIapListClickListener;
import actions.ShowStillFastingClickListener;
import actions.ShowGuideClickListener;
import actions.TrophiesProgressClickListener;
import actions.ShowFastingWaterNotificationClickListener;
import actions.ShowNotification3ClickListener;

public final class DebugLanguageActivity extends BaseActivity2 {
    /**
     * Kotlin's lazy runs the lookup once and keeps the result. If getContainer were called before
     * the content view is set, the null result would be cached for good.
     */
    public final Lazy parentLayout = LazyKt.lazy(new ParentLayoutProvider());

    /** The page's list of languages ({@link #parentLayout}), as app.fasting.handlers.ClickHandler2 kind 2 posts to it. */
    public final LinearLayout getContainer() {
        // The cast throws ClassCastException if parent_ll is not a LinearLayout.
        return (LinearLayout) parentLayout.getValue();
    }


    public static final int fallbackIndex = 0;
    /** Request code of the notification permission asked from this page. */
    public int requestCode = 1001;

    // looks up the parent layout on first use
    private final class ParentLayoutProvider extends Lambda implements Function0 {
        ParentLayoutProvider() {
            // super(0) declares arity zero to the Kotlin Lambda base, matching Function0.
            super(0);
        }

        @Override
        public Object invoke() {
            // Resolves against the outer activity's content view, so it depends on the layout from
            // getLayoutId.
            return (LinearLayout) DebugLanguageActivity.this.findViewById(R.id.parent_ll);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_debug_language;
    }

    @Override
    public void loadSettings() {
    }

    @Override
    public void initViews() {
        // None of these lookups is null-checked. Every id must exist in activity_debug_language,
        // or setOnClickListener throws NullPointerException.
        findViewById(R.id.tv_iap_error).setOnClickListener(new IapErrorClickListener(this, 21));
        findViewById(R.id.tv_crash_catch).setOnClickListener(new CrashCatchClickListener(this, 18));
        findViewById(R.id.tv_show_guide).setOnClickListener(new ShowGuideClickListener(this, 13));
        findViewById(R.id.tv_show_trophies_progress_page).setOnClickListener(new TrophiesProgressClickListener(this, 14));
        findViewById(R.id.tv_show_result_page_dialog_fasting_too_short).setOnClickListener(new FastingTooShortDialogClickListener(this, 16));
        findViewById(R.id.tv_show_result_page_dialog_fasting_no_start_from_fasting).setOnClickListener(new NoStartFromFastingClickListener(this, 14));
        findViewById(R.id.tv_show_result_page_dialog_fasting_no_start_from_history).setOnClickListener(new NoStartFromHistoryClickListener(this, 13));
        findViewById(R.id.tv_show_result_page_dialog_already_have).setOnClickListener(new AlreadyHaveDialogClickListener(this, 13));
        findViewById(R.id.tv_show_result_page_dialog_edit_save).setOnClickListener(new EditSaveDialogClickListener(this, 11));

        findViewById(R.id.tv_show_guide_page).setOnClickListener(new ShowGuidePageClickListener(this, 14));
        findViewById(R.id.tv_rate_guide).setOnClickListener(new RateGuideClickListener(this, 17));

        findViewById(R.id.tv_show_since_fasting).setOnClickListener(new ShowSinceFastingClickListener(this, 19));
        findViewById(R.id.tv_show_still_fasting).setOnClickListener(new ShowStillFastingClickListener(this, 17));
        findViewById(R.id.tv_show_ending_fasting).setOnClickListener(new ShowEndingFastingClickListener(this, 15));
        findViewById(R.id.tv_show_notification_fasting_water).setOnClickListener(new ShowFastingWaterNotificationClickListener(this, 13));
        findViewById(R.id.tv_show_notification_trophies).setOnClickListener(new ShowTrophiesNotificationClickListener(this, 15));
        findViewById(R.id.tv_show_notification_1).setOnClickListener(new ShowNotification1ClickListener(this, 12));
        findViewById(R.id.tv_show_notification_2).setOnClickListener(new ShowNotification2ClickListener(this, 16));
        findViewById(R.id.tv_show_notification_3).setOnClickListener(new ShowNotification3ClickListener(this, 16));
        findViewById(R.id.tv_show_notification_4).setOnClickListener(new ShowNotification4ClickListener(this, 15));
        findViewById(R.id.tv_show_notification_5).setOnClickListener(new ShowNotification5ClickListener(this, 19));
        findViewById(R.id.tv_show_notification_6).setOnClickListener(new ShowNotification6ClickListener(this, 14));
        findViewById(R.id.tv_show_notification_7).setOnClickListener(new ShowNotification7ClickListener(this, 13));
        findViewById(R.id.tv_show_notification_8).setOnClickListener(new ShowNotification8ClickListener(this, 14));
        findViewById(R.id.tv_show_notification_9).setOnClickListener(new ShowNotification9ClickListener(this, 17));
        findViewById(R.id.tv_show_try_dark_mode_dialog).setOnClickListener(new ShowDarkModeDialogClickListener(this, 14));
        findViewById(R.id.tv_show_exit_ad_dialog).setOnClickListener(new ShowExitAdDialogClickListener(this, 17));

        findViewById(R.id.tv_show_sync_toast).setOnClickListener(new ShowSyncToastClickListener(this, 16));
        findViewById(R.id.tv_no_iap_list).setOnClickListener(new NoIapListClickListener(this, 12));

        View newYearView = findViewById(R.id.tv_show_new_year_activity);
        final class NewYearActivityAction extends Lambda implements Function1 {
            /**
             * Arity one matches Function1. invoke ignores its argument.
             */
            NewYearActivityAction() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                // Uses the shared AdController instance, called with this activity and the two
                // flags as given.
                AdController.Companion.getInstance().show(DebugLanguageActivity.this, true, false);
                // Kotlin functions that return nothing must still return Unit.INSTANCE.
                return Unit.INSTANCE;
            }
        }
        // This row is wired through ViewUtils.setThrottleClick instead of a plain
        // View.OnClickListener.
        ViewUtils.setThrottleClick(newYearView, new NewYearActivityAction());
    }

    /** Answer of the sync tip shown from this page: the sync already runs, so confirming only closes the tip. */
    public static final class ConfirmCallback implements app.dialog.TipDialog.Callback {
        @Override
        public void onConfirm() {
        }
    }

    /** The language switch was confirmed on this debug page: the page is recreated in the new language. */
    public static final class LanguageConfirmListener implements app.dialog.ConfirmFragment.Callback {
        /**
         * Holds the activity strongly, so this callback must not be kept past that activity's
         * life.
         */
        private final DebugLanguageActivity activity;

        public LanguageConfirmListener(DebugLanguageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onConfirm() {
            // recreate() destroys and rebuilds the activity, so the page is laid out again and
            // reloads its resources.
            activity.recreate();
        }
    }

    /** The language dialog's answer on this page: the choice needs no follow-up here. */
    public static final class LanguageOption {
    }

    /** The text dialog's answers on this debug page: it only shows a text, so both just close it. */
    public static final class TextActionListener implements app.dialog.TextActionDialogFragment.ActionListener {
        @Override
        public void onClose() {
        }

        @Override
        public void onOpenSettings() {
        }
    }

    /** The info dialog's answers on this debug page: it only shows a text, so nothing follows. */
    public static final class ConfirmListener implements priritix.zero.fastingtracker.weightloss.dialog.BottomInfoDialog.Listener {
        /**
         * Every callback of the info dialog is left empty on this page.
         */
        @Override
        public void onConfirm() {
        }

        @Override
        public void onStartFastingChanged(boolean startFasting) {
        }

        @Override
        public void onDismiss() {
        }
    }

    /** Offers a written file to other apps (ACTION_SEND of the file with its MIME type, under a chooser title). */
    public static void shareFile(android.app.Activity activity, java.io.File file, String mimeType, String title) {
        // A single-item ACTION_SEND. The receiver picks by mimeType, so that type should match the
        // file's content.
        android.content.Intent send = new android.content.Intent(android.content.Intent.ACTION_SEND);
        send.setType(mimeType);
        // The authority is the package name plus ".fb.fileprovider". For package "p" that gives
        // "p.fb.fileprovider". A provider with exactly that authority must be declared, and the
        // file must lie within its configured paths, or getUriForFile throws
        // IllegalArgumentException.
        send.putExtra(android.content.Intent.EXTRA_STREAM, androidx.core.content.FileProvider.getUriForFile(activity, activity.getPackageName() + ".fb.fileprovider", file));
        // Without this flag, the receiving app could not open the content URI.
        send.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // createChooser makes the system show an app picker under title, rather than launching a
        // default handler.
        activity.startActivity(android.content.Intent.createChooser(send, title));
    }
}
