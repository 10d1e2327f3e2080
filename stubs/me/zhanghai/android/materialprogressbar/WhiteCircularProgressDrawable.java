// Stand-in for a white determinate ring of MaterialProgressBar that the served 1.4.2 lacks: the
// library's CircularProgressDrawable tinted white.
package me.zhanghai.android.materialprogressbar;

import android.content.Context;
import android.graphics.Color;

public class WhiteCircularProgressDrawable extends CircularProgressDrawable {
    public WhiteCircularProgressDrawable(Context context) {
        super(MaterialProgressBar.DETERMINATE_CIRCULAR_PROGRESS_STYLE_NORMAL, context);
        setTint(Color.WHITE);
    }
}
