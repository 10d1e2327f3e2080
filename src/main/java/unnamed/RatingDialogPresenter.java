/*
 * Shows a text-input dialog over the held activity and routes the entered input to the caller's
 * InputClickListener.
 */
package unnamed;

import android.app.Activity;

import javax.inject.Inject;

public final class RatingDialogPresenter extends WeakActivityHolder {

    @Inject
    RatingDialogPresenter(Activity activity) {
        super(activity);
    }

    public void showRatingDialog(InputDialogBuilder.InputClickListener inputClickListener) {
        TextInputDialogBuilder builder = new TextInputDialogBuilder(inputClickListener, this.getActivity());
        builder.show();
    }
}
