/*
 * Image view with rounded corners that is always laid out as a square whose side equals its
 * measured width.
 */
package com.fennetec.tracker.views;

import com.makeramen.roundedimageview.RoundedImageView;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;


public class SquareRoundedImageView extends RoundedImageView {
    public SquareRoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquareRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRoundedImageView(Context context) {
        super(context);
    }

    /**
     * For example, a first pass of 120 by 80 is measured again as 120 by 120, so the height
     * follows the width whatever the parent offered.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure as normal
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Both dimensions are forced to the measured width
        int heightSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.EXACTLY);

        // Keep it square
        super.onMeasure(heightSpec, heightSpec);
    }
}
