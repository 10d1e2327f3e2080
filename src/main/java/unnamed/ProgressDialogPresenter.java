/*
 * Shows a confirmation-style dialog whose title and icon resources come from the caller, passing
 * null for the builder's action.
 */
package unnamed;

import android.app.Activity;

import javax.inject.Inject;

public final class ProgressDialogPresenter extends WeakActivityHolder {

    @Inject
    ProgressDialogPresenter(Activity activity) {
        super(activity);
    }

    public void showProgressDialog(int title, int icon) {
        ConfirmDialogBuilder builder = new ConfirmDialogBuilder(title, icon, null, getActivity());
        builder.show();
    }
}
