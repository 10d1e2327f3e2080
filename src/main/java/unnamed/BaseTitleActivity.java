/*
 * Activity that places an injected title holder's root view into R.id.titleContainer during view
 * setup and exposes that holder to its fragments.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

public abstract class BaseTitleActivity<T extends BaseMvpFragment, N extends FragmentAnimator, TW extends TitleTextHolder> extends BaseActivity<T, N> implements HolderProvider<TW> {
    @Inject
    protected TW holder;
    private ViewGroup container;


    @Override
    protected final void initViews() {
        // initViews runs after setContentView in BaseActivity.onCreate, so the container exists;
        // holder was injected even earlier.
        container = findViewById(R.id.titleContainer);

        View v = holder.rootView;
        container.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public final TW getHolder() {
        return holder;
    }
}
