package priritix.zero.fastingtracker.weightloss.page.challenge

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.challenge.ChallengeDataHelper
import app.listeners.ViewActionDispatcher
import app.model.CloudItemModel
import app.premium.ui.CloudRecipeTab
import app.repository.ChallengeManager
import base.BaseActivity
import priritix.zero.fastingtracker.weightloss.R

/**
 * A challenge's start page: its title and description, and the button that joins it (premium
 * challenges ask for premium first). Opened with the challenge id and where it was opened from.
 */
class ChallengeStartActivity : BaseActivity() {

    /** Where the page was opened from, as the start events report it. */
    enum class ChallengeOrigin {
        HOME,
        EXPLORE,
        DAILY_CARD,
        MEDAL_PRIMARY,
        MEDAL_SECONDARY,
        CHALLENGE_LIST,
        RESULT,
        DIALOG,
        NOTIFICATION,
        PROCESS,
        SPECIAL,
        SPECIAL_BANNER,
        GUIDE,
        WIDGET,
        SHARE,
        DEEPLINK,
        MEDAL_DIALOG
    }

    /** Which list of the explore page a challenge cell sat in. */
    enum class Source {
        DEFAULT,
        JOINED,
        NOT_JOINED,
        PROFILE,
        LEARN,
        FROM_JOIN_DIALOG
    }

    /** The flow the start page belongs to (kept in the preferences by its value). */
    enum class ChallengeStartFrom(val value: String) {
        NONE(""),
        GUIDE("guide"),
        EXPLORE("explore"),
        HOME("home")
    }

    /** The flow the start events report. */
    enum class ChallengeStartFromEvent {
        DEFAULT,
        CHOOSE_ONE
    }

    /** Which page opened the challenge's share page. */
    enum class ChallengeFromType {
        DEFAULT,
        EVENT_CELEBRATE
    }

    val fromType: Lazy<ChallengeStartFromEvent> = lazy {
        intent.getSerializableExtra(EXTRA_FROM_EVENT) as ChallengeStartFromEvent? ?: ChallengeStartFromEvent.DEFAULT
    }

    /** Whether the user joins this challenge again (it is the one they did last). */
    val isRejoin: Lazy<Boolean> = lazy {
        ChallengeManager.getInstance(this).getProcessChallenge().challengeId == getChallengeId()
    }

    private var uiModel: CloudItemModel? = null

    fun getChallengeId(): Int = intent.getIntExtra(EXTRA_ID, -1)

    fun getOrigin(): ChallengeOrigin =
        intent.getSerializableExtra(EXTRA_ORIGIN) as ChallengeOrigin? ?: ChallengeOrigin.HOME

    /** The premium page's source for a premium challenge; it carries the challenge id. */
    fun getPremiumSource(): CloudRecipeTab = CloudRecipeTab.CHALLENGE

    /** How many days the challenge lasts. */
    fun getChallengeDay(): Int = ChallengeDataHelper.getChallengeOrDefault(getChallengeId(), this).dayCount

    override fun getLayoutId(): Int = R.layout.activity_challenge_start

    override fun initView() {
        currentChallenge = getChallengeId()
        findViewById<ImageView>(R.id.back_button).setOnClickListener { finish() }
        findViewById<NestedScrollView>(R.id.scrollView)
        val startView = findViewById<TextView>(R.id.tv_start)
        ChallengeDataHelper.loadChallengeUiModelAsync(this, getChallengeId()) { model ->
            uiModel = model
            findViewById<TextView>(R.id.tv_title).text = model.title
            findViewById<TextView>(R.id.tv_desc).text = model.description
        }
        startView.setOnClickListener {
            val model = uiModel
            if (model != null) {
                ViewActionDispatcher(this, 6).invoke(model)
            }
        }
    }

    companion object {
        private const val EXTRA_ID = "challenge_id"
        private const val EXTRA_ORIGIN = "challenge_origin"
        private const val EXTRA_SOURCE = "challenge_source"
        private const val EXTRA_FROM_EVENT = "challenge_from_event"

        const val DEFAULT_VALUE = 0

        /** The challenge the start page showed last. */
        @JvmField
        var currentChallenge: Int = -1

        @JvmStatic
        fun start(context: Context, challengeId: Int, origin: ChallengeOrigin) {
            val intent = Intent(context, ChallengeStartActivity::class.java)
            intent.putExtra(EXTRA_ID, challengeId)
            intent.putExtra(EXTRA_ORIGIN, origin)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, challengeId: Int, source: Source) {
            val intent = Intent(context, ChallengeStartActivity::class.java)
            intent.putExtra(EXTRA_ID, challengeId)
            intent.putExtra(EXTRA_ORIGIN, ChallengeOrigin.EXPLORE)
            intent.putExtra(EXTRA_SOURCE, source)
            context.startActivity(intent)
        }
    }
}
