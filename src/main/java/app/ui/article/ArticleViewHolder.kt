/*
 * Binds one article card in a RecyclerView. The constructor sizes the CardView once, and bind
 * repaints the overlay, title, badge and cover for each article. Colours come from the article's
 * cover page, or from its first page when there is no cover page. The title backdrop is fixed for
 * articles in category id 13 and is otherwise chosen from the brightness of the page colour.
 */
package app.ui.article

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.ui2.InsightConfig
import app.ids.IdText
import app.model.InsightItem
import app.storage.InsightFiles
import codec.StringDecoder
import app.text.TextJoiner
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.utils.debug.FastingFlagCache

class ArticleViewHolder(
    view: View,
    width: Int,
    height: Int,
    pad: Int = view.resources.getDimension(R.dimen.dp_32).toInt(),
    textSize: Float = view.resources.getDimension(R.dimen.dp_16),
    cornerRadius: Float = view.resources.getDimension(R.dimen.dp_8),
    gap: Int = view.resources.getDimension(R.dimen.dp_32).toInt(),
    offset: Int = view.resources.getDimension(R.dimen.dp_64).toInt(),
    showBorder: Boolean = false
) : RecyclerView.ViewHolder(view) {

    val coverImage: ImageView by lazy { itemView.findViewById(R.id.cover_image) }

    val titleView: TextView by lazy { itemView.findViewById(R.id.title_mark) }
    private val vipImage: ImageView by lazy { itemView.findViewById(R.id.vip_image) }
    private val overlayView: View by lazy { itemView.findViewById(R.id.color_view) }
    val dividerView: View by lazy { itemView.findViewById(R.id.divider_view) }

    /**
     * Width, height and corner radius are applied once per holder, so every article later bound to
     * this holder shares the same card size.
     */
    init {
        view.findViewById<CardView>(R.id.cv).apply {
            layoutParams.also {
                it.width = width
                it.height = height
            }
            radius = cornerRadius
        }
    }

    fun bind(article: InsightItem) {
        // An article with no cover page and no pages returns here without changing any view.
        val firstPage = article.coverPage ?: article.pages.firstOrNull() ?: return
        val categories = article.categories

        // 设置背景和混合底色
        if (categories.isNotEmpty() && categories.any { it.id == 13 }) {
            overlayView.setBackgroundColor(0xFFFFFF)
            titleView.setTextColor(Color.WHITE)
            titleView.setBackgroundColor(0x99000000.toInt())
        } else {
            overlayView.setBackgroundColor(Color.parseColor(firstPage.bgColor))
            // When the page has no title, the text colour set by an earlier bind stays.
            firstPage.title?.let { page ->
                titleView.setTextColor(Color.parseColor(page.textColor()))
            }
            // 按背景亮度选择标题底色
            val bgColor = Color.parseColor(firstPage.bgColor)
            // Luminance weights red, green and blue by 0.299, 0.587 and 0.114 and scales the
            // result to 0..1. For #FF8800, (255*0.299+136*0.587)/255 ≈ 0.61, so 1-0.61 < 0.5 and
            // the 0x66FFFFFF backdrop is used. For #202020 the luminance is about 0.13, which
            // gives 0x1A000000.
            val luminance =
                (Color.red(bgColor) * 0.299 + Color.green(bgColor) * 0.587 + Color.blue(bgColor) * 0.114) / 255
            titleView.setBackgroundColor(if (1 - luminance >= 0.5) 0x1A000000 else 0x66FFFFFF)
        }

        // As with the colour, a missing title leaves the earlier text in place. With showArticleId
        // set, the page id is appended through TextJoiner.
        firstPage.title?.let { page ->
            titleView.text = if (FastingFlagCache.getInstance(titleView.context).showArticleId) {
                TextJoiner.join("", "", page.text, IdText.format(firstPage.id))
            } else {
                page.text
            }
        }

        // 设置徽章图片
        vipImage.visibility = if (article.vip == 1) {
            // Only vip == 1 shows the badge. Every other value hides it with GONE, so it takes no
            // space.
            vipImage.setImageResource(R.mipmap.icon_articile_vip)
            View.VISIBLE
        } else {
            View.GONE
        }

        // 设置封面背景
        if (InsightConfig.getInstance().hasColoredCover(article)) {
            // The cover backdrop uses the page colour only when InsightConfig.hasColoredCover
            // accepts the article.
            coverImage.setBackgroundColor(Color.parseColor(firstPage.bgColor))
        } else
            coverImage.setBackgroundColor(0xFFFFFF)

        // 加载封面图
        app.ui2.ImageLoader.load(
            coverImage.context,
            "${InsightFiles.pageDir(firstPage.id, coverImage.context).absolutePath}${StringDecoder.decode("", "")}${firstPage.image}"
        )
            .into(coverImage)

    }
}
