/*
 * Keeps the picture filling the padded area while pinned to the bottom-right corner, so any
 * overflow is cropped from the top or left. Each constructor sets the MATRIX scale type so the
 * view draws with the matrix computed here. Both layout hooks recompute that matrix whenever the
 * view's size may change.
 */
package com.cytevex.widget.bottomcropimageview

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class BottomCropImageView : AppCompatImageView {
  constructor(context: Context) : super(context) {
    scaleType = ScaleType.MATRIX
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    scaleType = ScaleType.MATRIX
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    scaleType = ScaleType.MATRIX
  }

  // Scales the drawable to cover the view, anchored to its bottom and right edges
  fun applyBottomCrop() {
    val minDesMag: Float
    val xTranslation: Float
    val yTranslation: Float

    val d: Drawable = drawable ?: return
    val mMatrix: Matrix = imageMatrix

    val width: Int = width - paddingLeft - paddingRight
    val height: Int = height - paddingTop - paddingBottom
    val iw: Int = d.intrinsicWidth
    val ih: Int = d.intrinsicHeight

    // Cross-multiplied aspect check: true when the image is relatively wider than the area, so
    // height sets the scale and the extra width shifts left. For example, an image 200x100 in a
    // 100x100 area gives scale 1 and xTranslation -100.
    if (iw * height > width * ih) {
      minDesMag = height.toFloat() / ih
      xTranslation = width - iw * minDesMag
      yTranslation = 0f
    } else {
      // Otherwise width sets the scale: an image 100x200 in a 100x100 area gives scale 1 and
      // yTranslation -100, cropping the top.
      minDesMag = width.toFloat() / iw
      xTranslation = 0f
      yTranslation = height - ih * minDesMag
    }
    mMatrix.setScale(minDesMag, minDesMag)
    mMatrix.postTranslate(xTranslation, yTranslation)
    imageMatrix = mMatrix
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    applyBottomCrop()
  }

  override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
    applyBottomCrop()
    return super.setFrame(l, t, r, b)
  }
}
