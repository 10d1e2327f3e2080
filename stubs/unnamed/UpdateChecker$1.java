package unnamed;

/** Stand-in part of the app-store version check: hands the task's result to the checker's listener. */
public final class UpdateChecker$1 {

  private final UpdateChecker checker;

  public UpdateChecker$1(UpdateChecker checker) {
    this.checker = checker;
  }

  void onResult(Boolean isUpdateAvailable) {
    if (checker.listener != null) {
      checker.listener.onUpdateChecked(isUpdateAvailable);
    }
  }
}
