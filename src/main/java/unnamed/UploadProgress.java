/*
 * Holds a named upload's total and transferred counts together with a derived percent.
 */
package unnamed;

public class UploadProgress {
  private final long total;
  private final int percent;
  public final String name;
  private final long transferred;

  UploadProgress(final String name, final long total, final long transferred) {
    super();
    this.total = total;
    // Example: total 2000 and transferred 500 give 500 / 20.0 = 25.
    this.percent = (int) (transferred / (total / 100f));

    this.name = name;
    this.transferred = transferred;
  }
}
