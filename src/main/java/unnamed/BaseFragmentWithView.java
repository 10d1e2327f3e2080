/*
 * Titled activity base that handles title-bar clicks: the left action calls onUnload on the
 * current presenter, and the right action calls onLoad.
 */
package unnamed;

public abstract class BaseFragmentWithView<F extends StatefulPresenter, T extends FragmentAnimator, TW extends TitleBar>
        extends BaseActivityWithReceiver<F, T, TW>
        implements TitleBarCallback<TW> {

    @Override
    public final void onLeftActionClick() {

        getCurrentPresenter().onUnload();
    }

    @Override
    public final void onRightActionClick() {

        getCurrentPresenter().onLoad();
    }
}
