/*
 * Singleton that builds the list of sharing targets, pairing each label string, package name and
 * icon with a SocialApp type.
 */
package unnamed;

import com.fennetec.tracker.App;
import com.fennetec.tracker.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;
import android.support.v4.content.ContextCompat;

@Singleton
public final class SocialAppsProvider {

	private App app;
	private DeviceInfo settings;

	@Inject
	SocialAppsProvider(final App app, final DeviceInfo settings) {
		this.app = app;
		this.settings = settings;
	}

	public final List<SocialApp> getSocialApps() {
		final List<SocialApp> socialApps = new ArrayList<>();
		// Each call returns a new list in the fixed order SMS, messenger, email. The SMS and email
		// package names are read from DeviceInfo at call time, while the messenger entry uses a
		// fixed package string.
		socialApps.add(new SocialApp(this.app.getString(R.string.app_name_sms), this.settings.getDefaultSmsPackage(), ContextCompat.getDrawable(this.app, R.drawable.ic_comment), SocialApp.Type.SMS));
		socialApps.add(new SocialApp(this.app.getString(R.string.app_name_messenger), "com.facebook.orca", ContextCompat.getDrawable(this.app, R.drawable.ic_messenger), SocialApp.Type.MESSENGER));
		socialApps.add(new SocialApp(this.app.getString(R.string.app_name_email), this.settings.getEmailPackage(), ContextCompat.getDrawable(this.app, R.drawable.ic_email), SocialApp.Type.EMAIL));
		return socialApps;
	}

}
