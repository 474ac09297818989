/*
 * Passes a ViewPager2's styled attributes to View.saveAttributeDataForStyleable, with 0 as both
 * the default style attribute and the default style resource.
 */
package app.viewutil;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerAttributes {
    public static void applyStyleable(ViewPager2 viewPager2, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray) {
        viewPager2.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, 0, 0);
    }
}
