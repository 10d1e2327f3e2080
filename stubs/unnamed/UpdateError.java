package unnamed;

/** Stand-in for the error of the app-store version check (not served); the stand-in never raises it. */
public final class UpdateError {
}
