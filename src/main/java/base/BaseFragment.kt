package base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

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

    open fun getLayoutId(): Int = getLayoutResId()

    open fun getLayoutResId(): Int = 0

    /** The view with this id in the page's layout. */
    fun findView(id: Int): View? = view?.findViewById(id)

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
        onShow()
    }

    private fun pageHidden() {
        if (!isPageVisible) return
        isPageVisible = false
        onPageHidden()
        onInvisible()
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
    open fun registerEventBus() {}

    open fun onPageResume() {}
    open fun onPageShown() {}
    open fun onVisible() {}
    open fun onShow() {}
    open fun onPageHidden() {}
    open fun onInvisible() {}
    open fun onLeave() {}
    open fun onDetachListeners() {}

    /** The page left the front: stop what only runs while it is seen, post what is pending. */
    open fun onPauseTracking() {}
    open fun clearPendingFast() {}
    open fun flushPendingTimestamp() {}

    /** The page came to the front: show its content again. */
    open fun refreshContent() {}

    /** Shows the page's data again. */
    open fun refreshPage() {}
}
