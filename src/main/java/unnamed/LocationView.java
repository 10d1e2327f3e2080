package unnamed;

/**
 * showSuccess receives true after the alert call succeeds and false after any error.
 */
public interface LocationView extends ScreenView {

	/**
	 * Shows whether the request succeeded.
	 */
	void showSuccess(boolean success);
}
