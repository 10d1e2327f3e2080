/*
 * A single promo page for one premium feature. newInstance stores a PremiumFeatureType in the
 * fragment arguments, and onCreateView turns it into a message string and an icon after filling
 * the title with the product name. Without arguments or a type, the message and icon stay as the
 * layout defines them.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public final class PremiumFeatureFragment extends Fragment {
    private TextView titleView;
    private ImageView iconView;
    private TextView messageView;

    public static PremiumFeatureFragment newInstance(PremiumFeatureFragment.PremiumFeatureType type) {
        PremiumFeatureFragment fragment = new PremiumFeatureFragment();
        Bundle args = new Bundle();
        // Enums are Serializable, so the type fits in the Bundle; it is read back with args.get
        // and a cast.
        args.putSerializable("key_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_premium_feature, container, false);
        this.titleView = view.findViewById(R.id.premium_feature_title_view);
        this.iconView = view.findViewById(R.id.premium_feature_icon_view);
        this.messageView = view.findViewById(R.id.premium_feature_message_view);
        this.titleView.setText(this.getString(R.string.premium_feature_title, this.getString(R.string.product_name)));
        Bundle args = this.getArguments();
        if (args != null) {
            PremiumFeatureFragment.PremiumFeatureType type = (PremiumFeatureFragment.PremiumFeatureType) args.get("key_type");
            if (type != null) {
                int msgRes;
                int iconRes;
                // Each of the three constants picks its own string and drawable; the default
                // branch returns the view without setting either.
                switch (type) {
                    case REMOVE_ADS:
                        msgRes = R.string.premium_feature_remove_ads;
                        iconRes = R.drawable.ic_premium_remove_ads;
                        break;
                    case LOCATION:
                        msgRes = R.string.premium_feature_location;
                        iconRes = R.drawable.ic_premium_location;
                        break;
                    case VIDEO_CALL:
                        msgRes = R.string.premium_feature_video_call;
                        iconRes = R.drawable.ic_premium_video_call;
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
