/*
 * Shows the featured article as a banner. bindArticle looks up the featured article id from
 * InsightConfig, picks that article's cover page or else its first page, and paints the
 * background, gradient, title and cover image from that page. It runs from initView and again
 * after the base class's O() returns, so the banner is redrawn each time that hook fires. The root
 * click handler is cleared at the start of every bind and set again only once a page is found, so
 * a missing article or page leaves the banner with no click action.
 */
package app.ui.article

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseFragment
import app.ui2.InsightConfig
import app.ids.IdText
import app.storage.InsightFiles
import codec.StringDecoder
import app.text.TextJoiner
import app.ui2.DrawableUtils
import app.ui2.isRtl
import app.ui2.setClickHandler
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.utils.debug.FastingFlagCache
import priritix.zero.fastingtracker.weightloss.views.ShapeTextView

class ArticleHeaderFragment : BaseFragment() {

    /**
     * Each view is looked up on first access and then cached for the life of this fragment
     * instance.
     */
    private val titleView: TextView by lazy { findView(R.id.title) }
    private val coverImage: ImageView by lazy { findView(R.id.cover_image) }
    private val gradientView: View by lazy { findView(R.id.gv_color) }
    private val categoryTextView: ShapeTextView by lazy { findView(R.id.category_tv) }
    private val rootLayout: ConstraintLayout by lazy { findView(R.id.root_cl) }

    override fun getLayoutId(): Int {
        return R.layout.layout_article_header
    }


    override fun initData() {

    }

    override fun initView() {
        bindArticle()
    }


    override fun onSaveInstanceState(outState: Bundle) {

    }

    override fun O() {
        super.O()
        bindArticle()
    }

    fun bindArticle() {
        // Cleared first so that a bind which finds no article or page does not keep an earlier
        // click action.
        rootLayout.setOnClickListener(null)
        // Nothing is bound while the fragment has no activity.
        activity?.let { context ->
            // 根据语言环境修改分类标签的布局
            val isRtl = context.isRtl()
            // Only one corner of the category label gets the dp_24 radius. The argument slot that
            // carries it flips with layout direction, so the rounded corner is mirrored in RTL.
            if (isRtl) {
                categoryTextView.setCornerRadii(
                    0f, 0f,
                    0f, resources.getDimension(R.dimen.dp_24).toFloat()
                )
            } else {

                    categoryTextView.setCornerRadii(
                        0f, 0f,
                        resources.getDimension(R.dimen.dp_24).toFloat(), 0f
                    )

            }

            // 获取精选文章
            AdapterItem.EditorData(context, InsightConfig.getInstance().featured.get().articleId)?.let { article ->
                // 获取文章页面，优先使用 coverPage，否则取第一页
                val articlePage = article.coverPage ?: article.pages.firstOrNull()
                // If there is neither a cover page nor any page, every view keeps what it showed
                // before.
                articlePage?.let { page ->
                    val bgColor = Color.parseColor(page.bgColor)
                    // bgColor comes from Color.parseColor, which throws IllegalArgumentException
                    // unless page.bgColor is a colour string such as #RRGGBB or #AARRGGBB.
                    rootLayout.setBackgroundColor(bgColor)

                    // The gradient strip runs from the page colour at its left edge to 0xFFFFFF at
                    // its right edge.
                    val gradientDrawable =
                        DrawableUtils.createGradient(bgColor, 0xFFFFFF, 0f, GradientDrawable.Orientation.LEFT_RIGHT)
                    gradientView.background = gradientDrawable

                    page.title?.let { mark ->
                        titleView.setTextColor(Color.parseColor(mark.textColor()))
                        // 显示标题，调试模式下附带页面 id
                        titleView.text = if (FastingFlagCache.getInstance(titleView.context).showArticleId) {
                            // With the showArticleId flag on, TextJoiner joins the title text and
                            // the formatted page id, together with two fixed string arguments.
                            TextJoiner.join("Og==", "RYTGAwUI", mark.text, IdText.format(page.id))
                        } else {
                            mark.text
                        }
                    } ?: run {
                        // A page without a title clears the text, so an earlier title is not left
                        // showing.
                        titleView.text = ""
                    }

                    // 加载文章封面图片
                    coverImage.setBackgroundColor(0xFFFFFF)
                    // The cover path is the page's directory from InsightFiles, then a decoded
                    // string, then page.image.
                    app.ui2.ImageLoader.load(
                        coverImage.context,
                        "${InsightFiles.pageDir(page.id, coverImage.context).absolutePath}${StringDecoder.decode("", "")}${page.image}"
                    )
                        .into(coverImage)

                    // 设置点击事件
                    rootLayout.setClickHandler {
                        // Each click logs through AnalyticsForegroundLogger with an Intent that
                        // carries the whole article under EXTRA_ARTICLE.
                        AnalyticsForegroundLogger.log(
                            context,
                            "文章Banner", Intent().apply {
                                putExtra(AppConsts.EXTRA_ARTICLE, article)
                            }
                        )

                    }
                }
            }
        }
    }

}
