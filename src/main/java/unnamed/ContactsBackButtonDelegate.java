/*
 * Title bar for the contacts screen whose left action works as a back button. It gives TitleBar
 * the back layout and that layout's view ids.
 */
package unnamed;

import android.view.View;

import com.fennetec.tracker.R;
import com.fennetec.tracker.ui.contacts.ContactsActivity;

import javax.inject.Inject;

public final class ContactsBackButtonDelegate extends TitleBar {

  @Inject ContactsBackButtonDelegate(ContactsActivity activity) {
    super(activity);
  }

  @Override public void bindViews(View view) {
    super.bindViews(view);
    final ContactsBackButtonDelegate delegate = this;
    // The layout must contain action_bar_left, or the setOnClickListener call below throws a
    // NullPointerException.
    @SuppressWarnings("ConstantConditions") final View actionLeft = view.findViewById(R.id.action_bar_left);
    actionLeft.setOnClickListener(v -> delegate.onRightClick(v));
  }

  /**
   * Handles clicks on the left action and forwards each one to the activity's back press.
   */
  private void onRightClick(View v) {
    context.onBackPressed();
  }

  @Override public int getLeftActionId() {
    return R.id.action_bar_left;
  }

  @Override public int getRightActionId() {
    return R.id.action_bar_right;
  }

  @Override public int getTitleId() {
    return R.id.action_bar_title;
  }

  @Override public int getLayoutId() {
    return R.layout.layout_actionbar_back;
  }
}
