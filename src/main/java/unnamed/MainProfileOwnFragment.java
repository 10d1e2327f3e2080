/*
 * Profile screen for the signed-in user, built on the shared base profile fragment. When the
 * screen is shown it fills the first header row with the presenter's avatar URL and name, then
 * redraws the header. The header bar gets a menu icon on the left and a settings icon on the
 * right. The settings action is forwarded to the host captured in onAttach.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.fennetec.tracker.ui.main.profile.common.view.MainBaseProfileFragment;

public class MainProfileOwnFragment extends MainBaseProfileFragment<NamedProfilePresenter> implements MainProfileOwnView {

    /**
     * The arguments are an empty Bundle and parseArguments reads nothing, so every instance starts
     * the same.
     */
    public static MainProfileOwnFragment newInstance(){
        MainProfileOwnFragment f = new MainProfileOwnFragment();
        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }

    /**
     * Set only in onAttach. onLoad (the settings action) needs the attaching context to implement
     * MainProfileOwnFragmentListener.
     */
    private MainProfileOwnFragmentListener host;

    public MainProfileOwnFragment() {
    }

    @Override
    public final void onReady() {
        super.onReady();
        // The header's online flag is cleared after the base setup in onReady has run.
        setHeaderOnline(false);
    }

    @Override
    public final void onShow() {
        super.onShow();
        ProfileHeaderItem item = headerItems.getAdapterItem(0);
        // Skipped when the header adapter has no row at index 0. The value from getScreenName is
        // stored as the avatar URL.
        if(item != null) {
            String avatarUrl = presenter.getScreenName();
            String name = presenter.getName();
            item.avatarUrl = avatarUrl;
            item.name = name;
            refreshHeader();
        }
    }

    @Override
    public final void onLoad(){
        host.onSettingsRequested();
    }

    @Override
    public final void onProfileParamsReady(ExpandableHeaderHolder headerHolder) {
        // The right action is made visible with a second true flag, and the icons are set after
        // visibility.
        headerHolder.setLeftActionVisible(true);
        headerHolder.setRightActionVisible(true, true);
        headerHolder.setLeftIcon(R.drawable.ic_hamburger_red_24);
        headerHolder.setRightIcon(R.drawable.ic_settings_24);
    }

    @Override
    public final void parseArguments(Bundle savedInstanceState) {

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof MainProfileOwnFragmentListener){
            host = (MainProfileOwnFragmentListener) context;
        }
    }

    @Override
    public final int getTitleResId() {
        return R.string.top_settings;
    }

    @Override
    public final String getTitle() {
        // Returns the class name as a constant string, separate from the string resource given by
        // getTitleResId.
        return "MainProfileOwnFragment";
    }

    public interface MainProfileOwnFragmentListener extends MainBaseProfileFragment.ProfileNavigator {
        void onSettingsRequested();

    }
}
