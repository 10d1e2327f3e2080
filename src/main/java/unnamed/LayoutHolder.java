/*
 * Inflates a layout through the activity's inflater when constructed and hands its root view to
 * bindViews.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class LayoutHolder {
    protected final BaseTitleActivity context;
    public View rootView;

    public LayoutHolder(BaseTitleActivity context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            throw new NullPointerException("inflater == null");
        }
        // Called from the constructor, so subclass getLayoutId and bindViews run before the
        // subclass's own field initialisers. The null parent means the layout root's params are
        // not applied.
        rootView = inflater.inflate(getLayoutId(), null);
        bindViews(rootView);
    }

    protected void bindViews(View v) {
    }

    protected abstract int getLayoutId();

}
