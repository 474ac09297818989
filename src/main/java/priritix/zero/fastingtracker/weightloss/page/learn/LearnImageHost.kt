/*
 * Fills the featured-challenge card in the explore header with one of two layouts.
 * refreshChallenge runs when the view is set up and again on every onStart. It first asks
 * ChallengeDataHelper for a filtered list of challenge ids. If that list has an entry, it shows
 * the text-info layout for the first id. Otherwise it falls back to the challenge type from
 * ExploreConfigProvider and shows the free layout. Both paths write the chosen value to
 * UserProfileStore.featuredChallengeId, so other code reading that field sees the challenge this
 * card shows.
 */
package priritix.zero.fastingtracker.weightloss.page.learn

import base.BaseFragment
import app.challenge.ChallengeDataHelper
import app.repository.UserProfileStore as AppContainer
import app.ui2.ActivityUtils2 as ActivityUtils
import app.ui2.setClickHandler
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.views.ShapeTextView
import kotlinx.coroutines.launch

class LearnImageHost :
    BaseFragment() {

    /**
     * Each view lookup runs on first access, and the result is kept for the life of this fragment
     * instance. requireView() throws if one is first touched while the fragment has no view.
     */
    private val challengeTitleTv by lazy {
        requireView().findViewById<ShapeTextView>(R.id.tv_challenge_image_title)
    }

    private val textInfoLayout by lazy {
        requireView().findViewById<ConstraintLayout>(R.id.cl_text_info)
    }

    private val contentRv by lazy {
        requireView().findViewById<RecyclerView>(R.id.rv_content)
    }

    private val challengeHolder by lazy {
        requireView().findViewById<View>(R.id.cl_challenge_holder)
    }
    private val titleTv by lazy {
        requireView().findViewById<TextView>(R.id.tv_title)
    }

    private val descTv by lazy {
        requireView().findViewById<TextView>(R.id.tv_desc)
    }

    private val arrowIv by lazy {
        requireView().findViewById<View>(R.id.iv_arrow_right)
    }

    private val featuredTv by lazy {
        requireView().findViewById<View>(R.id.tv_featured)
    }

    private val freeTextInfoLayout by lazy {
        requireView().findViewById<ConstraintLayout>(R.id.cl_text_info_for_free)
    }

    private val csvTv by lazy {
        requireView().findViewById<TextView>(R.id.tv_csv)
    }

    private val challengeContentTv by lazy {
        requireView().findViewById<TextView>(R.id.tv_challenge_image_content)
    }

    private val challengeImageIv by lazy {
        requireView().findViewById<View>(R.id.iv_challenge_image)
    }
    private val infoTitleTv by lazy {
        requireView().findViewById<TextView>(R.id.tv_info_title)
    }
    private val infoContentTv by lazy {
        requireView().findViewById<TextView>(R.id.tv_info_content)
    }
    private val readMoreTv by lazy {
        requireView().findViewById<TextView>(R.id.tv_info_read_more)
    }

    override fun getLayoutId() = R.layout.fragment_learn_image

    override fun initData() {
    }

    override fun onStart() {
        super.onStart()
        refreshChallenge()
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun initView() {
        // Only one corner of the title badge is rounded. A different corner is passed in
        // right-to-left layouts, so the rounding mirrors with the layout direction.
        val context = challengeTitleTv.context
        if (ActivityUtils.isRtl(context)) {
            challengeTitleTv.setCornerRadius(0.0f, 0.0f, 0.0f, resources.getDimension(R.dimen.corual_16))
        } else {
            challengeTitleTv.setCornerRadius(0.0f, 0.0f, resources.getDimension(R.dimen.corual_16), 0.0f)
        }
        refreshChallenge()
    }

    fun refreshChallenge() {
        // Returns without changes while the fragment is not attached to an activity.
        val context = activity ?: return
        val challenges = ChallengeDataHelper.getFilteredChallengeIds(context, false, true, false)
        // An empty list gives -1, which selects the fallback branch. For ids [7, 3] the card shows
        // challenge 7, and an id of 0 still counts as present.
        val featuredId = if (challenges.isNotEmpty()) (challenges.first() as Number).toInt() else -1
        if (featuredId >= 0) {
            AppContainer.getInstance(context).featuredChallengeId = featuredId
            textInfoLayout.visibility = View.VISIBLE
            freeTextInfoLayout.visibility = View.GONE
            // The name arrives through the callback rather than as a return value, so the title
            // text is set whenever the helper invokes it.
            ChallengeDataHelper.loadChallengeName(context, featuredId) {
                challengeTitleTv.text = it
            }
            // The handler captures this refresh's featuredId, and each refresh replaces it, so a
            // tap always opens the dialog for the id currently shown.
            textInfoLayout.setClickHandler {
                context.showChallengeSelectDialogIn(featuredId)
            }
        } else {
            val featuredChallenge = ExploreConfigProvider.getFeaturedChallenge(context)
            val challengeType = featuredChallenge.challengeType
            // The fallback stores the challenge type in the same featured-id field, so either
            // branch leaves the store holding the challenge this card shows.
            AppContainer.getInstance(context).featuredChallengeId = challengeType
            lifecycleScope.launch {
                freeTextInfoLayout.visibility = View.VISIBLE
                titleTv.text = ChallengeUiText(context, challengeType)
                descTv.text = ChallengeUiTextSubTitle(context, challengeType)
            }
        }
    }
}
