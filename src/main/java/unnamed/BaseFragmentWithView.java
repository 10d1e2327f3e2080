package unnamed;

public abstract class BaseFragmentWithView<F extends FragmentView, T extends Presenter, TW extends ViewHolder>
        extends BaseActivityWithReceiver<F, T, TW>
        implements ViewHolderCallback<TW> {

    /**
     * The left action unloads the current presenter, and the right action loads it again.
     */
    @Override
    public final void onLeftActionClick() {

        getCurrentPresenter().onUnload();
    }

    @Override
    public final void onRightActionClick() {

        getCurrentPresenter().onLoad();
    }
}
