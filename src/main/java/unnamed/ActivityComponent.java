package unnamed;

import java.util.List;

/**
 * NoteView and CircleSettingsView extend this, so their presenters must also supply getTitle and
 * saveItems.
 */
public interface ActivityComponent extends BaseScreen {
    String getTitle();

    <Item extends ChatSource> diq saveItems(List<Item> items);
}
