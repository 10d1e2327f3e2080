package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One promo page whose message and icon are chosen by the feature type given to newInstance.
 */
public final class PremiumFeatureFragment extends Fragment {
    private TextView titleView;
    private ImageView iconView;
    private TextView messageView;

    public static PremiumFeatureFragment newInstance(PremiumFeatureFragment.PremiumFeatureType type) {
        PremiumFeatureFragment fragment = new PremiumFeatureFragment();
        Bundle args = new Bundle();
        // Kept in the fragment arguments so the type survives re-creation of the fragment.
        args.putSerializable("key_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131492935, container, false);
        this.titleView = (TextView) view.findViewById(2131296417);
        this.iconView = (ImageView) view.findViewById(2131296415);
        this.messageView = (TextView) view.findViewById(2131296416);
        // The title is a format string filled with a second string resource.
        this.titleView.setText(this.getString(2131755370, this.getString(2131755180)));
        // Without arguments or a type, the message and icon keep whatever the layout defines.
        Bundle args = this.getArguments();
        if (args != null) {
            PremiumFeatureFragment.PremiumFeatureType type = (PremiumFeatureFragment.PremiumFeatureType) args.get("key_type");
            if (type != null) {
                int msgRes;
                int iconRes;
                switch (type) {
                    case REMOVE_ADS:
                        msgRes = 2131755364;
                        iconRes = 2131231000;
                        break;
                    case LOCATION:
                        msgRes = 2131755363;
                        iconRes = 2131231002;
                        break;
                    case VIDEO_CALL:
                        msgRes = 2131755365;
                        iconRes = 2131231003;
                        break;
                    default:
                        return view;
                }

                this.messageView.setText(msgRes);
                this.iconView.setImageResource(iconRes);
            }
        }

        return view;
    }

    public enum PremiumFeatureType {
        REMOVE_ADS,
        LOCATION,
        VIDEO_CALL
    }
}
