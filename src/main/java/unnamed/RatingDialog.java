/*
 * A five-star rating dialog built in the constructor. Tapping star n fills stars 1 to n, records n
 * and enables the submit button. The submit and later buttons each dismiss the dialog and then
 * notify the listener. The public constructor takes an Activity that is itself the RatingListener,
 * so the host receives onRated or onLater.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class RatingDialog {
    private final ImageView star1;
    private final ImageView star2;
    private final ImageView star3;
    private final ImageView star4;
    private final ImageView star5;
    private final TextView submitButton;
    /**
     * Drawables for empty and filled stars, set once in the constructor.
     */
    private int emptyStarRes;
    private int filledStarRes;
    /**
     * Stays 0, the int default, until a star is tapped, then holds 1 to 5.
     */
    private int selectedRating;
    public final Dialog dialog;
    private RatingListener listener;

    /**
     * The intersection type checks at compile time that the Activity also implements
     * RatingListener, so the cast cannot fail.
     */
    public <T extends Activity & RatingListener> RatingDialog(T activity) {
        this(activity, (RatingListener) activity);
    }

    @SuppressLint("InflateParams")
    private RatingDialog(Activity activity, RatingListener listener) {
        this.listener = listener;
        this.emptyStarRes = R.drawable.ic_star_empty;
        this.filledStarRes = R.drawable.ic_star_filled;
        RatingDialog rating = this;
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_rating, null);
        TextView titleView = view.findViewById(R.id.rating_title_view);
        this.star1 = view.findViewById(R.id.rating_star1);
        this.star2 = view.findViewById(R.id.rating_star2);
        this.star3 = view.findViewById(R.id.rating_star3);
        this.star4 = view.findViewById(R.id.rating_star4);
        this.star5 = view.findViewById(R.id.rating_star5);
        this.submitButton = view.findViewById(R.id.rating_submit_button);
        view.findViewById(R.id.rating_later_button).setOnClickListener(v -> rating.onLaterClicked(v));
        view.findViewById(R.id.rating_submit_button).setOnClickListener(v -> rating.onSubmitClicked(v));
        // One shared listener serves all five stars; onStarClicked tells them apart by view id.
        View.OnClickListener starClickListener = v -> rating.onStarClicked(v);
        this.star1.setOnClickListener(starClickListener);
        this.star2.setOnClickListener(starClickListener);
        this.star3.setOnClickListener(starClickListener);
        this.star4.setOnClickListener(starClickListener);
        this.star5.setOnClickListener(starClickListener);
        titleView.setText(activity.getString(R.string.rating_title, activity.getString(R.string.product_name)));
        this.dialog = new Dialog(activity);
        this.dialog.requestWindowFeature(1);
        Window window = this.dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // Not cancelable, so back presses and outside taps are ignored and the dialog closes only
        // through its two buttons.
        this.dialog.setCancelable(false);
        int width = DeviceUtils.getScreenSize(activity).x - (activity.getResources().getDimensionPixelSize(R.dimen.dialog_wide_side_margin) << 1);
        this.dialog.setContentView(view, new FrameLayout.LayoutParams(width, -2));
    }

    private void onStarClicked(View view) {
        // All stars are reset to empty first, then filled up to the tapped one; for example,
        // tapping star 3 fills stars 1 to 3 and leaves 4 and 5 empty.
        this.star1.setImageResource(this.emptyStarRes);
        this.star2.setImageResource(this.emptyStarRes);
        this.star3.setImageResource(this.emptyStarRes);
        this.star4.setImageResource(this.emptyStarRes);
        this.star5.setImageResource(this.emptyStarRes);
        switch (view.getId()) {
            case R.id.rating_star5:
                this.selectedRating = 5;
                this.star1.setImageResource(this.filledStarRes);
                this.star2.setImageResource(this.filledStarRes);
                this.star3.setImageResource(this.filledStarRes);
                this.star4.setImageResource(this.filledStarRes);
                this.star5.setImageResource(this.filledStarRes);
                break;
            case R.id.rating_star1:
                this.selectedRating = 1;
                this.star1.setImageResource(this.filledStarRes);
                break;
            case R.id.rating_star4:
                this.selectedRating = 4;
                this.star1.setImageResource(this.filledStarRes);
                this.star2.setImageResource(this.filledStarRes);
                this.star3.setImageResource(this.filledStarRes);
                this.star4.setImageResource(this.filledStarRes);
                break;
            case R.id.rating_star2:
                this.selectedRating = 2;
                this.star1.setImageResource(this.filledStarRes);
                this.star2.setImageResource(this.filledStarRes);
                break;
            case R.id.rating_star3:
                this.selectedRating = 3;
                this.star1.setImageResource(this.filledStarRes);
                this.star2.setImageResource(this.filledStarRes);
                this.star3.setImageResource(this.filledStarRes);
                break;
            default:
                break;
        }
        // Enables submit on the first star tap if it is disabled; later taps skip the call.
        if (!this.submitButton.isEnabled()) {
            this.submitButton.setEnabled(true);
        }
    }

    private void onSubmitClicked(View view) {
        // Dismisses before notifying the listener; a submit before any star tap reports 0.
        this.dialog.dismiss();
        this.listener.onRated(this.selectedRating);
    }

    private void onLaterClicked(View view) {
        this.dialog.dismiss();
        this.listener.onLater();
    }

    public interface RatingListener {
        void onLater();

        void onRated(int rating);
    }
}
