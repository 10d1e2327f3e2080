// Stand-in for a thin white spinner of MaterialProgressBar that the served 1.4.2 lacks: the
// library's IndeterminateCircularProgressDrawable tinted white, with half its stroke width.
package me.zhanghai.android.materialprogressbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

public class WhiteThinIndeterminateCircularProgressDrawable extends IndeterminateCircularProgressDrawable {
    public WhiteThinIndeterminateCircularProgressDrawable(Context context) {
        super(context);
        setTint(Color.WHITE);
    }

    @Override
    protected void onPreparePaint(Paint paint) {
        super.onPreparePaint(paint);
        paint.setStrokeWidth(paint.getStrokeWidth() / 2);
    }
}
