/*
 * Shows a full-screen discount dialog with a highlighted price, a two-digit sale percentage and an
 * hour, minute and second flip countdown, then reports how the user left it. initView builds the
 * screen from intent extras and PriceManager prices and starts a CountDownTimer from
 * DiscountManager's remaining time. It keeps the root layout invisible until updateContentLayout
 * sizes it, first with zero insets and again when onWindowInsets delivers real ones. The close
 * button, dimmed backdrop, back key, timer expiry, action button and EventBus purchase event can
 * each end in finishWithResult, which cancels the timer, logs analytics, sets an activity result
 * and finishes. The discount type extra and the premium flag, which a special offer forces to
 * true, select icons, prices, tracking calls, result code and back-key behavior.
 */
package priritix.zero.fastingtracker.weightloss.dialog

import analytics.AnalyticsManager
import analytics.ConversionTracker
import analytics.DialogTracker
import analytics.EventLogger
import analytics.OfferTracker
import analytics.PurchaseTracker
import analytics.RemoteTracker
import analytics.SignalTracker

import base.BaseActivity

import app.billing.PurchaseSyncer as BillingManager
import billing.Product

import codec.StringDecoder

import data.PriceDisplayConfig
import data.UserRepository

import discount.DiscountType

import events.PurchaseStateChangedEvent as PurchaseEvent

import model.PriceConfig
import model.StatusBarStyle

import ui.StatusBarUtils

import util.FeatureFlags
import util.ViewExtensions

import android.content.Intent
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.iap.DiscountManager
import priritix.zero.fastingtracker.weightloss.iap.PremiumedActivity
import priritix.zero.fastingtracker.weightloss.iap.PriceManager
import priritix.zero.fastingtracker.weightloss.views.DiscountTextView
import priritix.zero.fastingtracker.weightloss.views.FlipNumberModel
import priritix.zero.fastingtracker.weightloss.views.FlipNumberView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Each Lazy is read through .value, so every view lookup and intent read runs at first access and
 * is then cached for the activity's life. Views must therefore be read only after the content view
 * holding these ids exists.
 */
class ChristmasDiscountDialogActivity : BaseActivity() {

    private val rootLayout: Lazy<ConstraintLayout> = lazy { findViewById<ConstraintLayout>(R.id.christmas_root_layout) }

    private val contentContainer: Lazy<ConstraintLayout> = lazy { findViewById<ConstraintLayout>(R.id.christmas_content_container) }

    override fun getLayoutId(): Int = R.layout.activity_christmas_discount_dialog

    private val closeButton: Lazy<AppCompatImageView> = lazy { findViewById<AppCompatImageView>(R.id.christmas_close_iv) }
    private val tvNumber1: Lazy<DiscountTextView> = lazy { findViewById<DiscountTextView>(R.id.christmas_number1_tv) }
    private val tvNumber2: Lazy<DiscountTextView> = lazy { findViewById<DiscountTextView>(R.id.christmas_number2_tv) }
    private val hourFlipView: Lazy<FlipNumberView> = lazy { findViewById<FlipNumberView>(R.id.christmas_hour_flip) }
    private val minuteFlipView: Lazy<FlipNumberView> = lazy { findViewById<FlipNumberView>(R.id.christmas_minute_flip) }
    private val secondFlipView: Lazy<FlipNumberView> = lazy { findViewById<FlipNumberView>(R.id.christmas_second_flip) }
    private val tvPriceDiscounted: Lazy<AppCompatTextView> = lazy { findViewById<AppCompatTextView>(R.id.christmas_price_discounted_tv) }
    private val tvDefaultYear: Lazy<AppCompatTextView> = lazy { findViewById<AppCompatTextView>(R.id.christmas_default_year_tv) }
    private val tvTitle: Lazy<AppCompatTextView> = lazy { findViewById<AppCompatTextView>(R.id.christmas_title_tv) }
    private val tvActionButton: Lazy<AppCompatTextView> = lazy { findViewById<AppCompatTextView>(R.id.christmas_action_tv) }
    private val dimmedView: Lazy<View> = lazy { findViewById<View>(R.id.christmas_dimmed_view) }

    /**
     * When true, this also makes isPremium true. So finishWithResult takes its premium branch,
     * with result 1033, before it reaches the 1031 check that names this flag.
     */
    private val isSpecialOffer: Lazy<Boolean> = lazy {
        intent.getBooleanExtra("", false)
    }

    /**
     * Cached at first access. A special offer counts as premium without asking UserRepository;
     * otherwise the repository's purchase state at that moment is kept, so a purchase made while
     * the dialog is open does not change it.
     */
    private val isPremium: Lazy<Boolean> = lazy {
        if (isSpecialOffer.value) {
            true
        } else {
            UserRepository.getInstance(this).isPurchased()
        }
    }

    /**
     * A missing extra or one that is not a DiscountType falls back to SECONDARY, so every branch
     * on the type sees a non-null value.
     */
    private val discountType: Lazy<DiscountType> = lazy {
        intent.getSerializableExtra("", DiscountType::class.java) as? DiscountType
            ?: DiscountType.SECONDARY
    }

    fun getDiscountType(): DiscountType = discountType.value
    fun getNumber1View(): DiscountTextView = tvNumber1.value
    fun getNumber2View(): DiscountTextView = tvNumber2.value
    fun getRootLayout(): ConstraintLayout = rootLayout.value

    /**
     * Wires the three dismiss targets, renders prices in one of two layouts, fills the percentage
     * badge, starts the countdown and logs an impression. The root stays invisible until the
     * posted updateContentLayout runs.
     */
    override fun initView() {
        val hourFlipView1 = hourFlipView.value
        val minuteFlipView1 = minuteFlipView.value
        val secondFlipView1 = secondFlipView.value
        // Read straight from the repository rather than through isPremium, so the backdrop alpha
        // ignores the special-offer flag: only a recorded purchase gives the half-transparent
        // backdrop.
        val isPurchased = UserRepository.getInstance(this).isPurchased()

        with(dimmedView.value) {
            alpha = if (isPurchased) 0.5f else 1f
            // Tapping the backdrop counts as a dismissal with discountShown false, the same as the
            // close button.
            setOnClickListener { finishWithResult(discountShown = false) }
        }

        with(closeButton.value) {
            // The light close icon is used only for premium users on a MAIN dialog; otherwise the
            // drawable from the layout stays.
            if (isPremiumUser() && getDiscountType() == DiscountType.MAIN) {
                setImageResource(R.drawable.ic_christmas_discount_close_light)
            }
            setOnClickListener { finishWithResult(discountShown = false) }
        }

        with(tvActionButton.value) {
            // Of the taps, only the action button reports discountShown true.
            setOnClickListener { finishWithResult(discountShown = true) }
        }

        // Both branches pass the same factor, 0.020833334f, to getDividedPrice; only the offer
        // product differs. A null result falls back to a decoded string, and the value is then
        // formatted into christmas_discount_week_price.
        val currentPlanPrice = if (isPremiumUser()) {
            PriceManager.getInstance(this).getDividedPrice(
                0.020833334f,
                Product.PREMIUM_OFFER.id
            ) ?: StringDecoder.decode("", "")
        } else {
            PriceManager.getInstance(this).getDividedPrice(
                0.020833334f,
                Product.YEARLY_OFFER.id
            ) ?: StringDecoder.decode("", "")
        }
        val salePrice = getString(R.string.christmas_discount_week_price, currentPlanPrice).trim()

        // In the alternative layout, tvPriceDiscounted gets the full offer price with that price
        // styled, tvTitle gets the divided salePrice, and the struck-through original is hidden.
        // The default layout swaps the roles of the two text views.
        if (PriceDisplayConfig.isAlternativeLayout(this)) {
            val priceManager = PriceManager.getInstance(this)
            val productId = if (isPremiumUser()) Product.PREMIUM_OFFER.id else Product.YEARLY_OFFER.id
            val yearPrice = priceManager.getPrice(productId)
            val titleText = getString(R.string.christmas_discount_year_price, yearPrice).trim()
            val spannable = SpannableString(titleText)
            // This length guard matters because indexOf with an empty string returns 0. Without
            // it, the spans would be set on a zero-width range at the start instead of being
            // skipped.
            val priceIndex = if (yearPrice.length > 0) {
                titleText.indexOf(yearPrice)
            } else {
                -1
            }
            // End is start plus length. For example, a 6-character price found at index 5 gives
            // the range 5 until 11. When priceIndex is -1 the value is never used, because of the
            // check below.
            val priceIndexEnd = yearPrice.length + priceIndex
            if (priceIndex != -1) {
                // Both spans cover the same range with SPAN_INCLUSIVE_EXCLUSIVE: one applies a
                // fixed ARGB color and the other the christmas_discount_price_size pixel size.
                spannable.setSpan(
                    ForegroundColorSpan(0xFFFFF7B1.toInt()),
                    priceIndex,
                    priceIndexEnd,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                val dimens = resources.getDimensionPixelSize(R.dimen.christmas_discount_price_size)
                spannable.setSpan(
                    AbsoluteSizeSpan(dimens),
                    priceIndex,
                    priceIndexEnd,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            tvPriceDiscounted.value.text = spannable
            tvTitle.value.text = salePrice
            ViewExtensions.hide(tvDefaultYear.value)
        } else {
            val spannableSalePrice = SpannableString(salePrice)
            // If the formatted text does not contain the price, indexOf gives -1, both spans are
            // skipped and the text is shown unstyled.
            val discountPriceIndex = salePrice.indexOf(currentPlanPrice)
            val discountPriceIndexEnd = currentPlanPrice.length + discountPriceIndex
            if (discountPriceIndex != -1) {
                spannableSalePrice.setSpan(
                    ForegroundColorSpan(0xFFFFF7B1.toInt()),
                    discountPriceIndex,
                    discountPriceIndexEnd,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                spannableSalePrice.setSpan(
                    AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.christmas_discount_price_size)),
                    discountPriceIndex,
                    discountPriceIndexEnd,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            tvPriceDiscounted.value.text = spannableSalePrice

            // The title shows the undivided price of the same offer product used to build
            // salePrice.
            tvTitle.value.text =
                getString(
                    R.string.christmas_discount_year_price,
                    PriceManager.getInstance(this)
                        .getPrice((if (isPremiumUser()) Product.PREMIUM_OFFER else Product.YEARLY_OFFER).id)
                )

            val priceOriginal: TextView = tvDefaultYear.value

            // Create a SpannableString with strikethrough
            val originalPrice = PriceManager.getInstance(this)
                .getPrice(if (isPremiumUser()) priceInfo.value.originalProductId else Product.YEARLY.id)
            // The original price comes from PriceConfig's originalProductId for premium users and
            // from the regular YEARLY product for everyone else.
            val originalPriceText = "$originalPrice"
            val spannableOriginal = SpannableString(originalPriceText)
            // The strikethrough starts at index 1 and stops before the last character, leaving the
            // first and last characters unstruck. For a 7-character string it covers indices 1
            // until 6.
            spannableOriginal.setSpan(
                StrikethroughSpan(),
                1,
                spannableOriginal.length - 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            priceOriginal.text = spannableOriginal
        }

        // Calculate sale percentage
        val tmp = if (isPremiumUser()) {
            "${priceInfo.value.discountPercent}"
        } else {
            // Non-premium users get one of two decoded labels, chosen by the ratio of the offer
            // amount to the regular yearly amount. For example, 29.99 / 59.99 ≈ 0.50 is at most
            // 0.675 and takes the first branch, while 49.99 / 59.99 ≈ 0.83 takes the second. A
            // zero yearly amount gives Infinity or NaN, both of which also take the second branch.
            // Premium users use PriceConfig's discountPercent instead.
            if (PriceManager.getInstance(this).getPriceAmount(Product.YEARLY_OFFER.id).toDouble() /
                PriceManager.getInstance(this).getPriceAmount(Product.YEARLY.id) <= 0.675
            ) {
                StringDecoder.decode("", "")
            } else {
                StringDecoder.decode("", "")
            }
        }
        // After a decoded substring is removed, only the first two characters are used as the two
        // digits: "70" yields "7" and "0". Text shorter than two characters leaves both number
        // views as the layout defines them.
        val salePercentText = tmp.replace(StringDecoder.decode("", ""), "")
        if (salePercentText.length >= 2) {
            val firstDigit = salePercentText.substring(0, 1)
            val secondDigit = salePercentText.substring(1, 2)

            getNumber1View().setShadow(3.6f, 0f, 3.6f, StringDecoder.decode("", ""))
            getNumber2View().setShadow(3.6f, 0f, 3.6f, StringDecoder.decode("", ""))
            // Both views are hidden first, and exactly one is shown again below, chosen by
            // FeatureFlags.
            ViewExtensions.hide(getNumber1View())
            ViewExtensions.hide(getNumber2View())

            // The two variants differ in their texts, their last text size (32f against 50f) and
            // their shrinkRatio (0.3f against 0.25f). invalidate forces a redraw after the
            // properties change.
            if (FeatureFlags.isEnabled(this)) {
                ViewExtensions.show(getNumber1View())
                getNumber1View().setTexts(
                    firstDigit,
                    secondDigit,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                getNumber1View().setTextSizes(165f, 155f, 50f, 32f)
                getNumber1View().apply {
                    offsetRatio = 0.1f
                    scaleRatio = 1.2f
                    shrinkRatio = 0.3f
                    invalidate()
                }
            } else {
                ViewExtensions.show(getNumber2View())
                getNumber2View().setTexts("$firstDigit", secondDigit, "", StringDecoder.decode("", ""))
                getNumber2View().setTextSizes(165f, 155f, 50f, 50f)
                getNumber2View().apply {
                    offsetRatio = 0.1f
                    scaleRatio = 1.2f
                    shrinkRatio = 0.25f
                    invalidate()
                }
            }
        }

        // Countdown timer
        val expireTime: Long = DiscountManager.getInstance().getRemainingTime(this)
        // A non-positive remaining time closes the dialog as not shown and starts no timer.
        // initView does not return here, so the layout posting and impression tracking below still
        // run.
        if (expireTime <= 0) {
            finishWithResult(false)
        } else {
            // Splits milliseconds into clock parts, and hours are not wrapped at 24. For example,
            // 3,725,000 ms gives 1 h, 2 min and 5 s, and 90,000,000 ms gives 25 h. The under-10
            // branches produce the same text as toString.
            val hours = expireTime / (1000 * 60 * 60)
            val hoursStr = if (hours < 10) {
                "$hours"
            } else {
                hours.toString()
            }

            // Get minutes
            val minutes = (expireTime % (1000 * 60 * 60)) / (1000 * 60)
            val minutesStr = if (minutes < 10) {
                "$minutes"
            } else {
                minutes.toString()
            }

            // Get seconds
            val seconds = (expireTime % (1000 * 60)) / 1000
            val secondsStr = if (seconds < 10) {
                "$seconds"
            } else {
                seconds.toString()
            }

            // Each flip view gets a new FlipNumberModel with its value and the
            // christmas_discount_flip_text_size dimension. toIntOrNull maps any non-numeric text
            // to 0, and the catch resets all three views to 0.
            try {
                hourFlipView1.setupModel(
                    FlipNumberModel(
                        hoursStr.toIntOrNull() ?: 0,
                        resources.getDimension(R.dimen.christmas_discount_flip_text_size)
                    )
                )
                minuteFlipView1.setupModel(
                    FlipNumberModel(
                        minutesStr.toIntOrNull() ?: 0,
                        resources.getDimension(R.dimen.christmas_discount_flip_text_size)
                    )
                )
                secondFlipView1.setupModel(
                    FlipNumberModel(
                        secondsStr.toIntOrNull() ?: 0,
                        resources.getDimension(R.dimen.christmas_discount_flip_text_size)
                    )
                )
            } catch (_: NumberFormatException) {
                hourFlipView1.setupWithNumber(0)
                minuteFlipView1.setupWithNumber(0)
                secondFlipView1.setupWithNumber(0)
            }

            // The corner radius is set only once here; onTick replaces the models and leaves the
            // radius alone.
            hourFlipView1.cardCornerRadius = 8f
            minuteFlipView1.cardCornerRadius = 8f
            secondFlipView1.cardCornerRadius = 8f

            // Stored in the field so that finishWithResult and onDestroy can cancel it. It counts
            // down from expireTime, ticks about every 1000 ms and starts at once.
            countDownTimer = object : CountDownTimer(
                expireTime,
                1000
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    // Uses the same split as the initial display, applied to the time left at each
                    // tick.
                    val hours = millisUntilFinished / (1000 * 60 * 60)
                    val hoursStr = if (hours < 10) {
                        "$hours"
                    } else {
                        hours.toString()
                    }

                    // Get minutes
                    val minutes = (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60)
                    val minutesStr = if (minutes < 10) {
                        "$minutes"
                    } else {
                        minutes.toString()
                    }

                    // Get seconds
                    val seconds = (millisUntilFinished % (1000 * 60)) / 1000
                    val secondsStr = if (seconds < 10) {
                        "$seconds"
                    } else {
                        seconds.toString()
                    }

                    try {
                        hourFlipView1.setupModel(
                            FlipNumberModel(
                                hoursStr.toIntOrNull() ?: 0,
                                resources.getDimension(R.dimen.christmas_discount_flip_text_size)
                            )
                        )
                        minuteFlipView1.setupModel(
                            FlipNumberModel(
                                minutesStr.toIntOrNull() ?: 0,
                                resources.getDimension(R.dimen.christmas_discount_flip_text_size)
                            )
                        )
                        secondFlipView1.setupModel(
                            FlipNumberModel(
                                secondsStr.toIntOrNull() ?: 0,
                                resources.getDimension(R.dimen.christmas_discount_flip_text_size)
                            )
                        )
                    } catch (_: NumberFormatException) {
                        hourFlipView1.setupWithNumber(0)
                        minuteFlipView1.setupWithNumber(0)
                        secondFlipView1.setupWithNumber(0)
                    }
                }

                // Running out of time dismisses the dialog the same way as the close button, with
                // discountShown false.
                override fun onFinish() {
                    finishWithResult(discountShown = false)
                }
            }.start()
        }

        // The root stays hidden until updateContentLayout runs. post defers reading
        // contentContainer's height until the container has been laid out. This first call uses
        // zero insets, and onWindowInsets posts again with the real ones.
        getRootLayout().visibility = View.INVISIBLE
        contentContainer.value.post { updateContentLayout(0, 0) }

        // shouldShowDiscount decides which of two decoded impression labels is tracked.
        if (shouldShowDiscount()) {
            DialogTracker.track(this, StringDecoder.decode("", ""))
        } else {
            DialogTracker.track(this, StringDecoder.decode("", ""))
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Null until initView starts a timer, and it stays null when the remaining time was already
     * non-positive; hence the safe calls wherever it is cancelled.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * EventBus delivers this on the main thread, so the view work and finish calls below run on
     * the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PurchaseEvent) {
        UserRepository.getInstance(this)
        // Returns early unless a purchase is recorded, so a state change without a purchase leaves
        // the dialog open with nothing logged.
        if (!UserRepository.hasPurchased(this)) {
            return
        }

        EventLogger.logDialogEvent(
            this,
            StringDecoder.decode("", "")
        )

        // The else branch also tracks the type's name from DialogTracker.typeName.
        if (shouldShowDiscount()) {
            DialogTracker.track(
                this,
                StringDecoder.decode("", "")
            )
        } else {
            DialogTracker.track(
                this,
                StringDecoder.decode("", "")
            )
            DialogTracker.track(
                this,
                "${DialogTracker.typeName(getDiscountType())}"
            )
        }

        // The purchase source is logged only for types whose hasSource() is true and only when the
        // intent carries the string extra.
        if (getDiscountType().hasSource()) {
            val stringExtra = intent.getStringExtra(StringDecoder.decode("", ""))
            if (stringExtra != null) {
                EventLogger.logPurchaseFrom(this, stringExtra)
            }
        }

        if (shouldShowSuccess.value) {
            EventLogger.logSourceEvent(this, StringDecoder.decode("", ""))
        }

        // shouldTrackEvent already excludes premium users, special offers included.
        if (shouldTrackEvent.value) {
            RemoteTracker.getInstance(this).track(StringDecoder.decode("", ""))
        }

        if (shouldLogSuccess.value) {
            val context = AnalyticsManager.getInstance(this).applicationContext
            EventLogger.logResult(context, "success_discount")
        }

        // Types that have an offer report their offerKey to OfferTracker as purchased.
        if (getDiscountType().hasOffer()) {
            OfferTracker.getInstance(this).onOfferPurchased(getDiscountType().offerKey, false)
        }

        // MAIN reports to PurchaseTracker and ConversionTracker, and to SignalTracker unless
        // DialogState.isTrackingDisabled is set; every other type branches on its enum ordinal.
        if (getDiscountType() == DiscountType.MAIN) {
            PurchaseTracker.trackDialogEvent(this, StringDecoder.decode("", ""))
            if (!DialogState.isTrackingDisabled) {
                SignalTracker.sendEvent(this, StringDecoder.decode("", ""))
            }
            ConversionTracker.trackPurchase(this, StringDecoder.decode("", ""))
        } else {
            PurchaseTracker.trackPurchase(this, StringDecoder.decode("", ""))
            // Matches raw ordinals 46 to 55, so reordering DiscountType constants, or inserting
            // new ones, changes which branch a type takes. Any other ordinal logs nothing further
            // here.
            when (getDiscountType().ordinal) {
                46 -> {
                    PurchaseTracker.trackResult(this, StringDecoder.decode("", ""), true)
                    PurchaseTracker.trackEvent(this, StringDecoder.decode("", ""))
                }

                47, 50 -> {
                    PurchaseTracker.trackResult(this, StringDecoder.decode("", ""), true)
                    PurchaseTracker.trackEvent(this, StringDecoder.decode("", ""))
                    // Within the 47 and 50 branch, these two independent checks add parameter
                    // tracking only for VARIANT_A and VARIANT_B.
                    if (DiscountType.VARIANT_A == getDiscountType()) {
                        PurchaseTracker.trackParams(this, StringDecoder.decode("", ""), "", false)
                    }
                    if (DiscountType.VARIANT_B == getDiscountType()) {
                        PurchaseTracker.trackParams(this, StringDecoder.decode("", ""), "", false)
                    }
                }

                48, 49 -> {
                    PurchaseTracker.trackResult(this, StringDecoder.decode("", ""), true)
                    PurchaseTracker.trackEvent(this, StringDecoder.decode("", ""))
                }

                51, 52, 53, 54, 55 -> {
                    PurchaseTracker.trackResult(this, StringDecoder.decode("", ""), true)
                    PurchaseTracker.trackEvent(this, StringDecoder.decode("", ""))
                    PurchaseTracker.trackExtra(this, StringDecoder.decode("", ""), "", false)
                }

                else -> {}
            }
        }

        // Premium MAIN purchases log two purchase events; every other case logs one.
        if (isPremiumUser() && getDiscountType() == DiscountType.MAIN) {
            EventLogger.logPurchase(
                applicationContext,
                StringDecoder.decode("", "")
            )
            EventLogger.logPremiumPurchase(
                applicationContext,
                StringDecoder.decode("", "")
            )
        } else {
            EventLogger.logPurchase(
                applicationContext,
                StringDecoder.decode("", "")
            )
        }

        // && binds tighter than ||, so this holds for premium MAIN and for SECONDARY whatever the
        // premium state. finishWithResult uses the same condition for dismissals.
        if (isPremiumUser() && getDiscountType() == DiscountType.MAIN || getDiscountType() == DiscountType.SECONDARY) {
            EventLogger.logSignal(
                applicationContext,
                StringDecoder.decode("", "")
            )
        }

        if (getDiscountType() == DiscountType.MAIN) {
            EventLogger.logTypeEvent(
                this,
                StringDecoder.decode("", "")
            )
        }

        // A completed purchase always closes the dialog as shown. For non-premium users with the
        // flag enabled, this also opens PremiumedActivity.
        finishWithResult(discountShown = true)
    }

    /**
     * Cancelling stops ticks from updating views after destruction. This covers exits that do not
     * go through finishWithResult, which cancels on its own.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // For premium MAIN, the back key is consumed and nothing happens, so the dialog can only
        // be left through the buttons, backdrop, timer or a purchase. Other types treat back as a
        // dismissal, and all other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isPremiumUser() && getDiscountType() == DiscountType.MAIN) {
                return true
            }
            finishWithResult(discountShown = false)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * && binds tighter than ||, so SPECIAL qualifies whatever the premium state, while MAIN
     * qualifies only for premium users.
     */
    fun shouldShowDiscount(): Boolean {
        return isPremiumUser() && getDiscountType() == DiscountType.MAIN || getDiscountType() == DiscountType.SPECIAL
    }

    /**
     * Applies the system-bar insets as root margins and posts the height update again so the root
     * fits between them. For example, a 2400 px container with an 80 px top inset and a 48 px
     * bottom inset gives a root height of 2272 px.
     */
    override fun onWindowInsets(view: View, insetValues: androidx.core.graphics.Insets) {
        val layoutParams =
            getRootLayout().layoutParams as ConstraintLayout.LayoutParams
        val topMargin = insetValues.top
        layoutParams.topMargin = topMargin
        val bottomMargin = insetValues.bottom
        layoutParams.bottomMargin = bottomMargin

        contentContainer.value.post { updateContentLayout(topMargin, bottomMargin) }
    }

    // Fits the root layout into the container minus the insets and shows it
    private fun updateContentLayout(topInset: Int, bottomInset: Int) {
        val rootView = getRootLayout()
        val rootLayoutParams = rootView.layoutParams
        rootLayoutParams.height = contentContainer.value.height - (topInset + bottomInset)
        // Assigning layoutParams back is what requests a new layout; changing the height on the
        // existing object alone would not.
        rootView.layoutParams = rootLayoutParams
        rootView.visibility = View.VISIBLE
    }

    fun isPremiumUser(): Boolean = isPremium.value
    /**
     * The cast fails if the extra is absent, so the extra is required whenever isPremiumUser() is
     * true. The shown code reads it only in premium branches.
     */
    private val priceInfo: Lazy<PriceConfig> = lazy {
        intent.getSerializableExtra("") as PriceConfig
    }

    /**
     * Affects only the result code: 1032 is used when neither the premium branch nor the
     * special-offer and success branches apply.
     */
    private val shouldFinishOnBack: Lazy<Boolean> = lazy {
        intent.getBooleanExtra("", false)
    }

    /**
     * Never true for premium users, and therefore never true for special offers.
     */
    private val shouldTrackEvent: Lazy<Boolean> = lazy {
        !isPremium.value && intent.getBooleanExtra("", false)
    }

    private val shouldShowSuccess: Lazy<Boolean> = lazy {
        intent.getBooleanExtra("", false)
    }

    private val shouldLogSuccess: Lazy<Boolean> = lazy {
        intent.getBooleanExtra("", false)
    }

    /**
     * The single exit point for every dismissal and purchase. The timer is cancelled first so that
     * no later tick touches the views and onFinish cannot call back in a second time.
     */
    fun finishWithResult(discountShown: Boolean) {
        countDownTimer?.cancel()

        // For MAIN, a positive or negative outcome goes to PurchaseTracker, and to SignalTracker
        // and ConversionTracker unless DialogState.isTrackingDisabled is set.
        if (getDiscountType() == DiscountType.MAIN) {
            if (discountShown) {
                PurchaseTracker.trackPositive(this)
                if (!DialogState.isTrackingDisabled) {
                    SignalTracker.sendSignal(
                        this,
                        StringDecoder.decode("", "")
                    )
                    ConversionTracker.trackConversion(
                        this,
                        StringDecoder.decode("", "")
                    )
                }
            } else {
                PurchaseTracker.trackNegative(this)
                if (!DialogState.isTrackingDisabled) {
                    SignalTracker.sendSignal(this, StringDecoder.decode("", ""))
                    ConversionTracker.trackConversion(this, StringDecoder.decode("", ""))
                }
            }
        }

        // Logging for dismissals only. A shown discount skips all of it; the purchase path does
        // its own logging in onEventMessage before calling here.
        if (!discountShown) {
            if (shouldShowDiscount()) {
                DialogTracker.track(
                    this,
                    StringDecoder.decode("", "")
                )
            }

            EventLogger.logDialogEvent(
                this,
                StringDecoder.decode("", "")
            )

            if (shouldShowSuccess.value) {
                EventLogger.logSourceEvent(
                    this,
                    StringDecoder.decode("", "")
                )
            }

            if (shouldTrackEvent.value) {
                RemoteTracker.getInstance(this).track(
                    StringDecoder.decode("", "")
                )
            }

            if (getDiscountType().hasOffer()) {
                OfferTracker.getInstance(this).onOfferClosed(getDiscountType().offerKey)
            }

            if (getDiscountType() == DiscountType.MAIN) {
                EventLogger.logCloseEvent(
                    this,
                    StringDecoder.decode("", "")
                )

                EventLogger.logDismiss(
                    this,
                    StringDecoder.decode("", "")
                )

                PurchaseTracker.trackDialogEvent(
                    this,
                    StringDecoder.decode("", "")
                )

                if (!DialogState.isTrackingDisabled) {
                    SignalTracker.sendEvent(
                        this,
                        StringDecoder.decode("", "")
                    )
                }
            }

            if (isPremiumUser() && getDiscountType() == DiscountType.MAIN || getDiscountType() == DiscountType.SECONDARY) {
                EventLogger.logSignal(
                    applicationContext,
                    StringDecoder.decode("", "")
                )
            }
        }

        // Result precedence: premium users get 1033 with an intent carrying discountShown and the
        // type; otherwise 1031 for a special offer or the success flag, then 1032 for
        // shouldFinishOnBack. If none applies, no result is set and the caller gets the default
        // RESULT_CANCELED.
        if (isPremiumUser()) {
            val resultIntent = Intent().apply {
                putExtra(StringDecoder.decode("", ""), discountShown)
                putExtra(StringDecoder.decode("", ""), getDiscountType())
            }
            setResult(1033, resultIntent)
        } else if (isSpecialOffer.value || shouldShowSuccess.value) {
            setResult(1031)
        } else if (shouldFinishOnBack.value) {
            setResult(1032)
        }

        // The result is set above, before finish(), because it must be set before the activity
        // finishes to reach the caller. PremiumedActivity then opens only for non-premium users
        // who chose the offer while FeatureFlags is enabled, and the slide transition applies to
        // that launch.
        finish()
        if (!isPremiumUser() && discountShown) {
            if (FeatureFlags.isEnabled(this)) {
                val intent = Intent(this, PremiumedActivity::class.java)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }
    }

    /**
     * THEMED uses the base activity's light style, and every other type goes through
     * StatusBarUtils. The billing syncer is then asked to refresh.
     */
    override fun initData() {
        if (getDiscountType() == DiscountType.THEMED) {
            setStatusBarStyle(StatusBarStyle.LIGHT)
        } else {
            StatusBarUtils.setLightStatusBar(this, true)
        }
        BillingManager.getInstance(this).refresh()
    }
}
