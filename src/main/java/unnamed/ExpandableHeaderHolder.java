/*
 * Title-bar header whose title can carry an arrow that rotates to show an expanded or collapsed
 * state. Taps on the title and on the arrow both go to the owning activity's updateLiveView. Plain
 * titles set through setTitle or setTitleRes hide the arrow. setExpanded shows the arrow and
 * animates it, so the arrow stays visible only from a setExpanded call until the next plain title.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.support.v4.view.ViewCompat;

public abstract class ExpandableHeaderHolder extends TitleBar {

    private ImageView arrowView;

    ExpandableHeaderHolder(MainBaseActivity activity){
        super(activity);
        // With a null activity no click listeners are attached, so the header ignores taps.
        if(activity != null) {
            titleView.setOnClickListener(view->onHeaderClicked(activity, view));
            arrowView.setOnClickListener(view->onArrowClicked(activity, view));
        }
    }

    private static void onHeaderClicked(MainBaseActivity activity, View view){
        activity.updateLiveView();
    }

    private static void onArrowClicked(MainBaseActivity activity, View view){
        activity.updateLiveView();
    }

    @Override
    public final void bindViews(View view) {
        super.bindViews(view);
        arrowView = view.findViewById(R.id.expandable_header_arrow_view);
    }

    @Override
    public final void setTitleRes(int titleRes) {
        super.setTitleRes(titleRes);
        this.setArrowVisible(false);
    }

    @Override
    public final void setTitle(String title) {
        super.setTitle(title);
        this.setArrowVisible(false);
    }

    public final void setExpanded(String title, boolean expanded){
        super.setTitle(title);
        arrowView.setImageResource(R.drawable.ic_arrow_15);
        this.setArrowVisible(true);
        // Expanded turns the arrow to 0 degrees and collapsed to 180. The animation runs toward
        // that absolute angle, so repeating the same state leaves the arrow where it is.
        float rotation = expanded ? 0 : 180;
        // rotate the arrow over 500 ms
        ViewCompat.animate(arrowView).setDuration(500L).rotation(rotation).start();
    }

    private void setArrowVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden arrow takes no layout space.
        arrowView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final int getLeftActionId() {
        return R.id.action_left;
    }

    @Override
    public final int getRightActionId() {
        return R.id.action_right;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.view_header_container;
    }

    @Override
    public final int getTitleId() {
        return R.id.header_title;
    }
}
