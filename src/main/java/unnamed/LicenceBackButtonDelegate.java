/*
 * Header for the licence screen. It inflates the scroll content layout, uses that layout's content
 * view as the title and turns licence_back into a back button.
 */
package unnamed;

import android.view.View;

import com.fennetec.tracker.R;
import com.fennetec.tracker.ui.license.LicenceActivity;

import javax.inject.Inject;

public final class LicenceBackButtonDelegate extends TitleTextHolder {
  public LicenceType licenceType;

  @Inject LicenceBackButtonDelegate(LicenceActivity activity) {
    super(activity);
  }

  @Override public void bindViews(View view) {
    super.bindViews(view);
    final LicenceBackButtonDelegate delegate = this;
    // The layout must contain licence_back, or setting the listener throws a NullPointerException.
    @SuppressWarnings("ConstantConditions") final View back = view.findViewById(R.id.licence_back);
    back.setOnClickListener(v -> delegate.onBackClicked(v));
  }

  private void onBackClicked(View v) {
    context.onBackPressed();
  }

  @Override public int getTitleId() {
    return R.id.content;
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_scroll_content;
  }
}
