package unnamed;

import java.util.List;

/**
 * NoteView and CircleSettingsView extend this, so their presenters must also supply getTitle and
 * saveItems.
 */
public interface ActivityComponent extends ErrorHandlingView {
    String getTitle();

    <Item extends HasAddressModel> diq saveItems(List<Item> items);
}
