package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for an app-store version check (not served): it holds what the check is made with, and
 * its task always reports that no update is available.
 */
public final class UpdateChecker {

  public interface UpdateListener {
    void onUpdateChecked(Boolean isUpdateAvailable);

    void onUpdateFailed(UpdateError error);
  }

  public final Context context;
  public final String source = "store";
  public final String sourceOptions = null;
  public final String sourceUrl = null;
  public UpdateListener listener;
  public UpdateTasks.VersionCheckTask task;

  public UpdateChecker(Activity activity) {
    this.context = activity;
  }
}
