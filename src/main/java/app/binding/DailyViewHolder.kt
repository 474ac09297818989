/*
 * Binds one daily water card in a list. Each view lookup is lazy, so a findViewById runs once per
 * holder, the first time bind needs that view. bind first mirrors the arrow for right-to-left
 * layouts. It then uses the isShowedWaterGuidePage preference to pick one of two states: a guide
 * state with the action text, hint and guide spacer, or a progress state with the count, capacity,
 * wave progress and add button, plus a check mark once the goal is met. Click listeners are
 * attached on every bind in both states, and each one gets this holder and the bound
 * DailyDateState.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.encoding.Base64Helper
import app.fasting.widget.WidgetActionClickListener
import app.format.TextFormatter
import app.texture.KeyBuilder
import app.repository.AppPreferences2
import app.repository.WaterHistoryRepository
import app.model.ThemeType
import app.ui.callbacks.BaseDailyViewHolder
import app.ui.callbacks.DailyDateState
import app.ui.callbacks.DailyFragment
import app.ui2.ActivityUtils2
import utils.DimenUtils
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.views.WaveHorizontalLoadingView
import java.math.BigDecimal
import java.math.RoundingMode

class DailyViewHolder(view: View) : BaseDailyViewHolder(view) {
    /**
     * Each field is a Lazy, so callers read .value. The lookup runs on the first read, and the
     * result is cached for every later bind of this holder.
     */
    val countText = lazy {
        itemView.findViewById<TextView>(R.id.tv_water_multiplier)
    }

    val capacityText = lazy {
        view.findViewById<TextView>(R.id.tv_curr_water_count)
    }

    val addButton = lazy {
        itemView.findViewById<ImageView>(R.id.iv_add)
    }

    val arrowImage = lazy {
        view.findViewById<ImageView>(R.id.iv_water_drink)
    }

    val container = lazy {
        itemView.findViewById<ConstraintLayout>(R.id.cl_container)
    }

    val hintText = lazy {
        itemView.findViewById<TextView>(R.id.tv_cup_volume_ml)
    }

    val waveProgress = lazy {
        view.findViewById<WaveHorizontalLoadingView>(R.id.loading_view_horizontal)
    }

    val actionText: Lazy<TextView> = lazy {
        itemView.findViewById(R.id.tv_clear)
    }

    val guideSpace: Lazy<Space> = lazy {
        itemView.findViewById(R.id.space2)
    }

    val progressSpace = lazy {
        itemView.findViewById<Space>(R.id.space1)
    }

    val checkImage = lazy {
        itemView.findViewById<AppCompatImageView>(R.id.iv_check_circle)
    }

    override fun bind(
        index: Int,
        themeType: ThemeType,
        dailyFragment: DailyFragment,
        dailyListVo: DailyDateState
    ) {
        val context = itemView.context
        val isRtl = ActivityUtils2.isRtl(context)
        // A scaleX of -1 flips the arrow horizontally. Setting 1f in the other case also resets a
        // recycled holder that was last bound in a right-to-left layout.
        arrowImage.value.scaleX = if (isRtl) -1f else 1f
        // The preference is read on every bind. When it is false, the card shows the guide prompt
        // instead of progress.
        if (!AppPreferences2.getInstance(
                countText.value.context
            ).isShowedWaterGuidePage
        ) {
            actionText.value.visibility = View.VISIBLE
            hintText.value.visibility = View.VISIBLE
            guideSpace.value.visibility = View.VISIBLE
            progressSpace.value.visibility = View.GONE
            addButton.value.visibility = View.GONE
            // INVISIBLE, unlike GONE, keeps the progress view's space in the layout while it is
            // hidden.
            progressView.visibility = View.INVISIBLE
            capacityText.value.visibility = View.GONE
            countText.value.visibility = View.GONE
            // The check mark is hidden in the guide state, and the goal test below sets it in the
            // progress state, so every bind sets it explicitly.
            checkImage.value.visibility = View.GONE
        } else {
            actionText.value.visibility = View.GONE
            hintText.value.visibility = View.GONE
            guideSpace.value.visibility = View.GONE
            progressSpace.value.visibility = View.VISIBLE
            addButton.value.visibility = View.VISIBLE
            progressView.visibility = View.VISIBLE
            capacityText.value.visibility = View.VISIBLE
            countText.value.visibility = View.VISIBLE
            // Mirrors the wave view horizontally in right-to-left layouts and restores it
            // otherwise.
            progressView.scaleX = if (ActivityUtils2.isRtl(progressView.context)) -1f else 1f
            // Uses an identity comparison. The light theme gets no padding on the add button, and
            // every other theme gets the same dimension-resource padding on all four sides.
            if (themeType === ThemeType.LIGHT) {
                addButton.value.setPadding(0, 0, 0, 0)
            } else {
                val pad = DimenUtils.getDimension(itemView, 2131100341).toInt()
                addButton.value.setPadding(pad, pad, pad, pad)
            }
            // index is shown as plain digits, and unit is the goal used in the comparison below.
            countText.value.text = dailyListVo.bodyData.index.toString()
            // Both branches pass the unit through WaterHistoryRepository.formatCapacity; only the
            // wrapping around that string depends on layout direction.
            capacityText.value.text = if (isRtl) {
                TextFormatter.format(
                    "",
                    "ns3CtAD9",
                    Base64Helper.encode(
                        WaterHistoryRepository
                            .formatCapacity(
                                itemView.context,
                                dailyListVo.bodyData.unit.toString()
                            )
                    )
                )
            } else {
                KeyBuilder.build(
                    "",
                    "",
                    WaterHistoryRepository
                        .formatCapacity(
                            itemView.context,
                            dailyListVo.bodyData.unit.toString()
                        ),
                    StringBuilder()
                )
            }
            progressView.setRoundRectangleXY(DimenUtils.getDimension(itemView, 2131100226).toInt())
            // Reaching or passing the goal sets the progress to 110 and shows the check mark. For
            // example, index 8 with unit 8 or index 9 with unit 8 both take this branch.
            if (dailyListVo.bodyData.index >= dailyListVo.bodyData.unit) {
                progressView.setProgress(110, false)
                checkImage.value.visibility = View.VISIBLE
            } else {
                // Example: index 3 with unit 8 gives 3*100/8 = 37.5, which stays 37.5 at two
                // decimals and is truncated by toInt to 37. An index of 0 skips the division. A
                // NaN or infinite ratio makes the BigDecimal constructor throw, and the catch
                // turns that into 0.
                val percentage = if (dailyListVo.bodyData.index != 0) {
                    val ratio = (dailyListVo.bodyData.index.toFloat() * 100 / dailyListVo.bodyData.unit).toDouble()
                    try {
                        BigDecimal(ratio).setScale(2, RoundingMode.HALF_UP).toDouble().toFloat()
                    } catch (e: Exception) {
                        0f
                    }
                } else {
                    0f
                }
                progressView.setProgress(
                    percentage.toInt(),
                    false
                )
                checkImage.value.visibility = View.GONE
            }
        }
        // These run after both branches, so all three views get fresh listeners capturing the
        // current dailyListVo, even while hidden.
        actionText.value.setOnClickListener(HolderClickListener(0, this, dailyListVo))
        container.value.setOnClickListener(ContainerClickListener(this, dailyListVo))
        addButton.value.setOnClickListener(WidgetActionClickListener(1, this, dailyListVo))
    }

    /**
     * Shortcut to waveProgress.value; the first read performs the lookup.
     */
    val progressView: WaveHorizontalLoadingView
        get() = waveProgress.value

    companion object {
        const val DEFAULT_TYPE: Int = 0
    }
}
