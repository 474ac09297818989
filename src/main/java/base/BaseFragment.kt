package base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.model.ThemeType
import common.ThemePreferences

/**
 * Base of the app's pages: inflates the layout that [getLayoutId] names, runs the set-up hooks that
 * the pages override, and tells them when the page comes to the front or leaves it.
 * Several hooks carry more than one name; each page overrides the ones it uses.
 */
abstract class BaseFragment : Fragment() {

    /** Whether the page is shown to the user now (resumed and not hidden). */
    var isPageVisible: Boolean = false
        private set

    val isPageSelected: Boolean
        get() = isPageVisible

    val isUserVisible: Boolean
        get() = isPageVisible

    val isVisibleToUser: Boolean
        get() = isPageVisible

    val isPageShowing: Boolean
        get() = isPageVisible

    val isActive: Boolean
        get() = isPageVisible

    open fun getLayoutId(): Int = getLayoutResId()

    open fun getLayoutResId(): Int = layoutId()

    open fun layoutId(): Int = 0

    /** A view of the page's layout, looked up when first read. */
    fun <T : View> viewNotNull(id: Int): Lazy<T> = lazy { requireView().findViewById<T>(id) }

    /** The view with this id in the page's layout. */
    @Suppress("UNCHECKED_CAST")
    fun <T : View?> findView(id: Int): T = view?.findViewById<View>(id) as T

    /** The theme the pages draw with (the user's pick, else the system's night mode). */
    val themeType: ThemeType
        get() = ThemePreferences.getInstance(requireContext()).getThemeType()

    val appTheme: ThemeType
        get() = themeType

    /** Gives the view [viewId] of the page the height of the status bar (the page draws under it). */
    fun setupStatusBar(viewId: Int) {
        val bar = view?.findViewById<View>(viewId) ?: return
        val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val height = if (resId > 0) resources.getDimensionPixelSize(resId) else 0
        bar.layoutParams = bar.layoutParams.also { it.height = height }
    }

    /** The view with this id in the page's layout. */
    fun findViewById(id: Int): View = requireView().findViewById(id)

    /** Same lookup, kept once found. */
    fun findCachedViewById(id: Int): View? {
        viewCache[id]?.let { return it }
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    private val viewCache = HashMap<Int, View>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutId = getLayoutId()
        return if (layoutId != 0) inflater.inflate(layoutId, container, false) else null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated()
        onInit()
        initData()
        initViews()
        initView()
        setupViews()
        setupListeners()
        registerEventBus()
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) pageShown()
    }

    override fun onPause() {
        super.onPause()
        pageHidden()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) pageHidden() else if (isResumed) pageShown()
    }

    override fun onDestroyView() {
        viewCache.clear()
        onDetachListeners()
        super.onDestroyView()
    }

    private fun pageShown() {
        if (isPageVisible) return
        isPageVisible = true
        onPageResume()
        refreshContent()
        onPageShown()
        onVisible()
        onFragmentVisible()
        onShow()
        O()
    }

    private fun pageHidden() {
        if (!isPageVisible) return
        isPageVisible = false
        onPageHidden()
        onInvisible()
        onFragmentInvisible()
        onLeave()
        onPauseTracking()
        clearPendingFast()
        flushPendingTimestamp()
    }

    open fun onAttach() {}
    open fun onCreate() {}
    open fun onViewCreated() {}
    open fun onInit() {}
    open fun initData() {}
    open fun initViews() {}
    open fun initView() {}
    open fun setupViews() {}
    open fun setupListeners() {}
    open fun registerEventBus() {}

    open fun onPageResume() {}
    open fun onPageShown() {}
    open fun onVisible() {}
    open fun onShow() {}

    /** The page came to the front (the article header binds its article again). */
    open fun O() {}
    open fun onPageHidden() {}
    open fun onFragmentVisible() {}
    open fun onFragmentInvisible() {}

    /** Shows [resId] as the icon beside the page's title (a page without one shows none). */
    fun setTitleIcon(resId: Int) {
        (view?.findViewById<View>(priritix.zero.fastingtracker.weightloss.R.id.iv_title_icon) as? android.widget.ImageView)
            ?.setImageResource(resId)
    }

    /** The page is attached to its activity. */
    fun x(): Boolean = isAdded

    /** The view of [id] in the page's view. */
    fun <T : View> getView(id: Int): T = findView(id)
    open fun onInvisible() {}
    open fun onLeave() {}
    open fun onDetachListeners() {}

    /** The page is destroyed: release what it holds. */
    open fun I() {}

    override fun onDestroy() {
        I()
        super.onDestroy()
    }

    /** The page left the front: stop what only runs while it is seen, post what is pending. */
    open fun onPauseTracking() {}
    open fun clearPendingFast() {}
    open fun flushPendingTimestamp() {}

    /** The page came to the front: show its content again. */
    open fun refreshContent() {}

    /** Shows the page's data again. */
    open fun refreshPage() {}
}
