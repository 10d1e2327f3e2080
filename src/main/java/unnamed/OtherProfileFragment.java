/*
 * Fragment that shows another member's profile, built on MainBaseProfileFragment with an
 * OtherProfilePresenter. newInstance packs the member's id, name and avatar into the arguments.
 * The toolbar gets a back icon on the left and a hidden right action. When the host context
 * implements OtherProfileFragmentListener, it is kept on attach.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.fennetec.tracker.ui.main.profile.common.view.MainBaseProfileFragment;

public class OtherProfileFragment extends MainBaseProfileFragment<OtherProfilePresenter> implements OtherProfileView {
    private OtherProfileFragmentListener listener;

    public static OtherProfileFragment newInstance(int id, String name, String avatar) {
        OtherProfileFragment fragment = new OtherProfileFragment();
        Bundle args = new Bundle();
        args.putInt("key_member_id", id);
        args.putString("key_member_name", name);
        args.putString("key_member_avatar", avatar);
        // All three counts are put into the arguments as -1.
        args.putInt("key_member_circles_count", -1);
        args.putInt("key_member_friends_count", -1);
        args.putInt("key_member_mutual_friends_count", -1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onReady() {
        super.onReady();
        // The header is marked online only after the superclass finishes onReady.
        setHeaderOnline(true);
    }

    @Override
    public final String getTitle() {
        // Returns a fixed string; the localized screen title comes from getTitleResId.
        return "MainProfileOtherFragment";
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener leaves the field null.
        if (context instanceof OtherProfileFragmentListener) {
            listener = (OtherProfileFragmentListener) context;
        }
    }

    public interface OtherProfileFragmentListener extends MainBaseProfileFragment.ProfileNavigator {

    }

    @Override
    public final void onProfileParamsReady(ExpandableHeaderHolder toolbarHolder) {
        toolbarHolder.setLeftActionVisible(true);
        toolbarHolder.setRightActionVisible(false, true);
        toolbarHolder.setLeftIcon(R.drawable.ico_back);

    }

    @Override
    public final int getTitleResId() {
        return R.string.main_profile_other_title;
    }
}
