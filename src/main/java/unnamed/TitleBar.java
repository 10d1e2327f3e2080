/*
 * Title holder with optional left and right action views found by id in the inflated layout. Each
 * action that is found forwards its clicks to the activity when the activity implements
 * TitleBarCallback. The setters change icon, visibility and enabled state, and throw when the
 * action was not found.
 */
package unnamed;

import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;

public abstract class TitleBar extends TitleTextHolder {
    /**
     * Assigned during the LayoutHolder constructor through bindViews. These fields have no
     * initialisers, so those values survive; an initialiser here would reset them after the super
     * constructor returns.
     */
    private View   leftAction;
    private View   rightAction;
    public TitleBar(BaseTitleActivity context) {
        super(context);
    }


    @Override
    protected void bindViews(View v) {
        // Finds the title view first.
        super.bindViews(v);
        // Runs inside the LayoutHolder constructor, so getLeftActionId and getRightActionId must
        // not depend on subclass fields. View.NO_ID skips the lookup.
        final int leftId = getLeftActionId();
        if (leftId != View.NO_ID) {
            leftAction = v.findViewById(leftId);
        }
        if (leftAction != null) {
            leftAction.setOnClickListener(this::onLeftClick);
        }
        final int rightActionId = getRightActionId();
        if (rightActionId != View.NO_ID) {
            rightAction = v.findViewById(rightActionId);
        }
        if (rightAction != null) {
            rightAction.setOnClickListener(this::onRightClick);
        }
    }

    protected abstract int getLeftActionId();

    protected abstract int getRightActionId();


    public final void setLeftIcon(@DrawableRes int leftIcon) {
        if (leftAction == null) {
            throw new NullPointerException("vLeftAction == null");
        }
        // Icons need the action to be an ImageView.
        if (!(leftAction instanceof ImageView))
            throw new ClassCastException("vLeftAction not instanceof ImageView");
        ImageView imgLeft = (ImageView) leftAction;
        imgLeft.setImageResource(leftIcon);
    }

    public final void setRightIcon(@DrawableRes int rightIcon) {
        if (rightAction == null) {
            throw new NullPointerException("vRightAction == null");
        }
        if (!(rightAction instanceof ImageView))
            throw new ClassCastException("vRightAction not instanceof ImageView");
        ImageView imgRight = (ImageView) rightAction;
        imgRight.setImageResource(rightIcon);
    }

    public final void setRightActionVisible(boolean visible, boolean enabled) {
        if (rightAction == null) {
            throw new NullPointerException("vRightAction == null");
        }
        // GONE, so a hidden action takes no space.
        rightAction.setVisibility(visible ? View.VISIBLE : View.GONE);
        setRightActionEnabled(enabled);
    }

    public final void setRightActionEnabled(boolean enabled) {
        if (rightAction == null) {
            throw new NullPointerException("vRightAction == null");
        }
        rightAction.setEnabled(enabled);
        // A disabled action stays visible at 30% opacity.
        rightAction.setAlpha(enabled  ? 1f : .3f);
    }

    public final void setLeftActionVisible(boolean enabled) {
        if (leftAction == null) {
            throw new NullPointerException("vLeftAction == null");
        }
        leftAction.setVisibility(enabled ? View.VISIBLE : View.GONE);
        if (leftAction == null) {
            throw new NullPointerException("vLeftAction == null");
        }
        // The left action is always re-enabled at full opacity, whether shown or hidden.
        leftAction.setEnabled(true);
        leftAction.setAlpha(1f);

    }

    private void onRightClick(View v) {
        // Clicks are dropped when the activity does not implement TitleBarCallback.
        if (context instanceof TitleBarCallback) {
            ((TitleBarCallback) context).onRightActionClick();
        }

    }

    private void onLeftClick(View v) {
        if (context instanceof TitleBarCallback) {
            ((TitleBarCallback) context).onLeftActionClick();
        }

    }
}
