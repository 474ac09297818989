/*
 * A premium subscription screen for food AI features shows a horizontal list of ten feature items,
 * a gradient-coloured header and an underlined restore-purchase link. It closes itself whenever
 * UserProfileStore reports the device as supported, which is checked during initViews and again on
 * each PurchaseStateChangedEvent. The companion start either opens the discount dialog or launches
 * this activity for a result, passing a CloudRecipeTab extra. initData reads that extra into
 * callback.currentState and sends notifications based on it. resumeDialogPending defers the lottie
 * result dialog until the next onResume, and onDestroy cancels the animator and clears
 * LazyListener's cache.
 */
package priritix.zero.fastingtracker.weightloss.iap

import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import priritix.zero.fastingtracker.weightloss.R
import app.analytics.NotifyHub
import app.billing.PurchaseConfig
import app.billing.PurchaseSyncer
import jalribex.RestorePurchaseClickListener
import priritix.zero.fastingtracker.weightloss.dialog.PremiumDialog
import app.dialog.LottieResultDialogFragment
import app.fasting.handlers.ContentClickAction
import app.fasting.widget.WidgetActionHandler
import listeners.ScrollPostAction
import app.premium.ui.CloudRecipeTab
import app.premium.ui.FoodAiAnimHelper
import app.premium.ui.FoodAiHelper
import app.premium.ui.FoodAiMessageHandler
import app.premium.ui.ItemSelectionListener
import premium.FeatureAdapter
import app.repository.UserProfileStore
import app.ui2.ActivityUtils2
import app.ui2.StatusBarUtils
import utils.LazyListener
import app.ui2.setClickHandler
import base.BaseActivity as ActivityHost
import events.PurchaseStateChangedEvent
import app.format.TextFormatter
import text.TextJoiner
import app.text.Strings
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PremiumYFoodAiActivity : ActivityHost() {

    /**
     * These views are looked up lazily on first access, so they must not be touched before the
     * layout from getLayoutId is in place.
     */
    val backButton: View by lazy { findViewById(R.id.iv_back) }
    val scrollView: NestedScrollView by lazy { findViewById(R.id.scrollView) }
    val headerView: View by lazy { findViewById(R.id.cl_header) }
    val bannerView: ImageView by lazy { findViewById(R.id.iv_banner) }
    val priceView: TextView by lazy { findViewById(R.id.tv_price) }
    /**
     * Its animator is cancelled in onDestroy.
     */
    val animatorHost: FoodAiAnimHelper by lazy { FoodAiAnimHelper(this) }
    /**
     * The ten items are given both to ItemSelectionListener and to the adapter, so a selected
     * position refers to the same entry in both.
     */
    val featureItems by lazy {
        arrayListOf(
            SubFeatureItem(R.drawable.ic_note_custom_recipe, R.string.subs_food_ai_recipe_0),
            SubFeatureItem(R.drawable.ic_note_high_quality_images, R.string.subs_food_ai_recipe_1),
            SubFeatureItem(R.drawable.ic_note_access_all, R.string.subs_food_ai_recipe_2),
            SubFeatureItem(R.drawable.ic_note_implement_steps, R.string.subs_food_ai_recipe_3),
            SubFeatureItem(R.drawable.ic_note_star_rate, R.string.subs_food_ai_recipe_4),
            SubFeatureItem(R.drawable.ic_note_export_data, R.string.subs_food_ai_recipe_5),
            SubFeatureItem(R.drawable.ic_note_view_board, R.string.subs_food_ai_recipe_6),
            SubFeatureItem(R.drawable.ic_note_save_favorite, R.string.subs_food_ai_recipe_7),
            SubFeatureItem(R.drawable.ic_note_no_ads, R.string.subs_food_ai_recipe_8),
            SubFeatureItem(R.drawable.ic_note_exclusive_sub, R.string.subs_food_ai_recipe_9)
        )
    }
    /**
     * The helper is created with this activity and holds the currentState and activity that
     * initData uses.
     */
    val callback = FoodAiHelper(this)
    var binding: PremiumDialog? = null
    /**
     * The extra is required: on first access the cast throws if the intent lacks it or holds a
     * different type.
     */
    val sourceType by lazy { intent.getSerializableExtra(TabType) as CloudRecipeTab }
    var selectedIndex = PurchaseConfig.DEFAULT.index
    /**
     * The Handler is created when the activity object is constructed on the main thread, so
     * FoodAiMessageHandler processes its messages on that thread's looper.
     */
    val uiHandler = Handler(FoodAiMessageHandler(this))
    // Flag to indicate we should show the lottie dialog when activity resumes
    var resumeDialogPending: Boolean = false

    companion object {
        /**
         * sourceType reads the extra under this key, so the key written in start must produce the
         * same value.
         */
        val TabType = Strings.decode("", "")
        fun start(context: android.app.Activity, fromType: CloudRecipeTab) {
            // If the discount offer applies, open it instead
            if (NewYearDiscountManager.getInstance().isPromoAvailable(context)) {
                // When the promotion is available, this activity is not launched at all; fromType
                // is forwarded to the discount dialog instead.
                NewYearDiscountManager.startDialog(context, false, false, fromType, "", "", "")
                return
            }
            val intent = android.content.Intent(context, PremiumYFoodAiActivity::class.java)
            intent.putExtra(Strings.decode("", ""), fromType)
            // The calling activity receives the outcome in onActivityResult with request code
            // 1030.
            context.startActivityForResult(intent, 1030)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_premium_y_pack_food_ai
    }

    override fun initViews() {
        backButton.setClickHandler(ContentClickAction(this, 1))
        val contentRaw = getString(R.string.txt_y_pack_content_new)
        val link = SpannableString(contentRaw).apply {
            setSpan(UnderlineSpan(), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        setupTopBar(R.id.tv_ok)
        // Offset the back button by the status bar height
        run {
            // The back button's top margin is set to the status bar height so the button sits
            // below the status bar.
            val topInset = StatusBarUtils.getStatusBarHeight(this)
            val lp = findViewById<ImageView>(R.id.iv_back).layoutParams as ConstraintLayout.LayoutParams
            lp.topMargin = topInset
        }
        PurchaseSyncer.getInstance(this).refresh()
        val featureRecycler = findViewById<RecyclerView>(R.id.rv_features)
        // Turning off touch-mode focus and nested scrolling leaves vertical scrolling to the
        // NestedScrollView, while this list scrolls only horizontally.
        featureRecycler.isFocusableInTouchMode = false
        featureRecycler.isNestedScrollingEnabled = false
        featureRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        val headerText = findViewById<TextView>(R.id.tv_header)
        headerText.setClickHandler(WidgetActionHandler(this, 4))
        // The selection listener and the adapter share the same featureItems list.
        val featureAdapter = FeatureAdapter(ItemSelectionListener(this, featureItems), true)
        featureRecycler.adapter = featureAdapter
        featureAdapter.setItems(featureItems)

        // restore purchase entry
        val restorePurchase = findViewById<AppCompatTextView>(R.id.tv_restore_purchase)
        val restoreContent = getString(R.string.txt_restore_purchase_new)
        val restoreSpannableString = SpannableString(restoreContent).apply {
            // The underline covers the whole restore text, from index 0 to its length.
            setSpan(UnderlineSpan(), 0, restoreContent.length, 0)
        }
        restorePurchase.text = restoreSpannableString
        restorePurchase.setClickHandler(RestorePurchaseClickListener(this, 3))
        // Apply horizontal gradient to tv_header
        val headerTextView = findViewById<TextView>(R.id.tv_header)
        val textPaint = headerTextView.paint
        // The gradient runs from x = 0 to the measured width of the header text, so the two
        // colours span exactly the text. CLAMP repeats the edge colours beyond that width.
        val shader = LinearGradient(
            0f,
            0f,
            textPaint.measureText(headerTextView.text.toString()),
            0f,
            0xFFFBF4C4.toInt(),
            0xFFF0DE94.toInt(),
            Shader.TileMode.CLAMP
        )
        textPaint.shader = shader
        // The view is redrawn so the new shader takes effect.
        headerTextView.invalidate()

        run {
            val userProfileStore = UserProfileStore.storeProvider.getInstance(this)
            if (userProfileStore.isSupportedOnDevice(this)) {
                // finish() does not return from initViews, so the remaining setup, including the
                // post below, still runs.
                finish()
            }
        }

        // The action is posted so it runs after the scroll view has been laid out.
        scrollView.post(ScrollPostAction(this, 3))
    }

    override fun initData() {
        ActivityUtils2.prepareWindow(this)
        // This first access reads the intent extra through the sourceType lazy property.
        callback.currentState = sourceType
        val message = NotifyHub.NotifyHelper.invoke(callback.currentState)
        // A notification is sent only when there is message text and the state is not NONE.
        if (message.isNotEmpty() && callback.currentState != CloudRecipeTab.NONE) {
            val builder = StringBuilder()
            // The message is appended into the builder, which TextFormatter then turns into the
            // text passed to notifyFreeUser.
            TextJoiner.join("", "", message, builder)
            NotifyHub.NotifyHelper.notifyFreeUser(callback.activity, TextFormatter.build("", "", builder), "", false)
        }
        // DETAIL and MAIN each send a tracked notification under their own key.
        if (callback.currentState == CloudRecipeTab.DETAIL) {
            NotifyHub.NotifyHelper.notifyFreeTracked(callback.activity, Strings.decode("", ""), "", false)
        }
        if (callback.currentState == CloudRecipeTab.MAIN) {
            NotifyHub.NotifyHelper.notifyFreeTracked(callback.activity, Strings.decode("", ""), "", false)
        }
    }

    /**
     * The event is delivered on the main thread, so finish() runs on the UI thread when a purchase
     * change makes the device supported.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PurchaseStateChangedEvent) {
        val userProfileStore = UserProfileStore.storeProvider.getInstance(this)
        if (userProfileStore.isSupportedOnDevice(this)) {
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key finishes the screen directly and consumes the event, so the superclass
        // never handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // When the activity becomes active, check pending flag and show lottie dialog
        if (resumeDialogPending) {
            val dialog = LottieResultDialogFragment.newInstance()
            dialog.safeShow(supportFragmentManager)
            resumeDialogPending = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The animator is nullable, and cancelling it stops any animation still running after the
        // activity is destroyed.
        animatorHost.animator?.cancel()
        // evictAll empties the shared LazyListener cache.
        LazyListener.cache.evictAll()
    }

}
