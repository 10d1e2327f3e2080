// Stand-in for the support library's FragmentStatePagerAdapter, as PromoPagerAdapter extends it:
// pages are fragments added and removed as the pager moves, each keeping its saved state, but kept
// by position in SparseArrays. The served class pads two lists up to the page's position, which a
// pager opened at page 1073741823 (PremiumDialogFragment) can't hold.
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * instantiateItem and destroyItem only queue adds and removes on one lazily begun transaction,
 * which finishUpdate commits at once; setPrimaryItem gives the menu and user-visible hint to the
 * current page alone, and restoreState rebuilds both maps from the "states" and "f"+position keys
 * that saveState writes.
 */
public abstract class FragmentStatePagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;
    private final SparseArray<Fragment> fragments = new SparseArray<>();
    private final SparseArray<Fragment.SavedState> savedStates = new SparseArray<>();
    private FragmentTransaction transaction;
    private Fragment primaryItem;

    public FragmentStatePagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment getItem(int position);

    private FragmentTransaction transaction() {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        return transaction;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = getItem(position);
            fragment.setInitialSavedState(savedStates.get(position));
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
            fragments.put(position, fragment);
            transaction().add(container.getId(), fragment);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        savedStates.put(position, fragment.isAdded() ? fragmentManager.saveFragmentInstanceState(fragment) : null);
        fragments.remove(position);
        transaction().remove(fragment);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != primaryItem) {
            if (primaryItem != null) {
                primaryItem.setMenuVisibility(false);
                primaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            primaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    /**
     * Unlike the support library, which returns null when there is no saved state and no added
     * fragment, this stub always returns a bundle, which may be empty.
     */
    @Override
    public Parcelable saveState() {
        Bundle state = new Bundle();
        state.putSparseParcelableArray("states", savedStates);
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.valueAt(i).isAdded()) {
                fragmentManager.putFragment(state, "f" + fragments.keyAt(i), fragments.valueAt(i));
            }
        }
        return state;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (state == null) {
            return;
        }
        Bundle bundle = (Bundle) state;
        bundle.setClassLoader(loader);
        SparseArray<Fragment.SavedState> states = bundle.getSparseParcelableArray("states");
        savedStates.clear();
        fragments.clear();
        for (int i = 0; states != null && i < states.size(); i++) {
            savedStates.put(states.keyAt(i), states.valueAt(i));
        }
        for (String key : bundle.keySet()) {
            Fragment fragment = key.startsWith("f") ? fragmentManager.getFragment(bundle, key) : null;
            if (fragment != null) {
                fragment.setMenuVisibility(false);
                fragments.put(Integer.parseInt(key.substring(1)), fragment);
            }
        }
    }
}
