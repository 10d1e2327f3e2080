/*
 * Fragment for the premium screen with its own layout and title. Its toolbar shows a back icon on
 * the left and hides the right action. It carries an empty argument bundle and does nothing on
 * ready. A host implementing PremiumFragmentListener is kept on attach.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public class PremiumFragment extends StatusFragment<PremiumPresenter> implements PremiumView {
    private PremiumFragmentListener listener;

    public static PremiumFragment newInstance() {
        PremiumFragment fragment = new PremiumFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_main_premium;
    }

    @Override
    public final int getTitleResId() {
        return R.string.main_screen_bottom_bar_premium;
    }

    @Override
    public final void setupToolbar() {
        // Assumes getHolderView() returns an ExpandableHeaderHolder; the cast throws otherwise.
        ExpandableHeaderHolder toolbarHolder = (ExpandableHeaderHolder) getHolderView();
        toolbarHolder.setTitleRes(R.string.main_screen_premium_title);
        toolbarHolder.setLeftActionVisible(true);
        toolbarHolder.setRightActionVisible(false, true);
        toolbarHolder.setLeftIcon(R.drawable.ico_back);
    }

    @Override
    public final String getTitle() {
        // Returns a fixed string; the localized title comes from getTitleResId.
        return "MainPremiumFragment";
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener leaves the field null.
        if (context instanceof PremiumFragmentListener) {
            listener = (PremiumFragmentListener) context;
        }
    }

    @Override
    public final void onReady() {

    }

    public interface PremiumFragmentListener {

    }

}
