package unnamed;

/**
 * Call setCategory before populateItems, because the presenter switches on that category.
 */
public interface NotificationSettingsContract extends ActivityComponent {

	/**
	 * Sets the category to show.
	 *
	 * @param position Index parsed into a {@link FaqType}.
	 */
	void setCategory(int position);

	/**
	 * Prepares and populates the view.
	 */
	void populateItems();
}
