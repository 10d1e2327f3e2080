package unnamed;

import java.util.List;

public interface NotificationListView extends ScreenView {
	/**
	 * Presents the FAQ items to the user.
	 *
	 * @param faqItemList    List of {@link FaqDetailItem} to present to the user.
	 */
	void showItems(List<FaqDetailItem> faqItemList);

	/**
	 * Invoked by the clickable span in the XIAOMI and MEIZU battery optimization answers.
	 */
	void openAccountLink();
}
