package unnamed;

import android.content.Context;
import android.os.AsyncTask;

/** Stand-in for the app-store version check task (not served): it reports that no update is available. */
public final class UpdateTasks {

  private UpdateTasks() {
  }

  public static final class VersionCheckTask extends AsyncTask<Void, Void, Boolean> {

    private final UpdateChecker$1 callback;

    public VersionCheckTask(Context context, Boolean fromUtils, String source, String sourceOptions,
        String sourceUrl, UpdateChecker$1 callback) {
      this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
      return Boolean.FALSE;
    }

    @Override
    protected void onPostExecute(Boolean isUpdateAvailable) {
      callback.onResult(isUpdateAvailable);
    }
  }
}
