/*
 * Holder whose layout contains a title TextView located by getTitleId, with setters for plain text
 * and string resources.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public abstract class TitleTextHolder extends LayoutHolder {
    protected TextView titleView;

    public TitleTextHolder(BaseTitleActivity context) {
        super(context);
    }

    @Override
    protected void bindViews(View v) {
        // Subclasses must call super.bindViews so the title is found. titleView is null if the id
        // is absent, and both setters then throw NullPointerException.
        titleView = v.findViewById(getTitleId());
    }

    protected abstract int getTitleId();

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleRes(int title) {
        titleView.setText(title);
    }
}
