package unnamed;

import java.util.List;
import io.reactivex.disposables.Disposable;

/**
 * NoteView and CircleSettingsView extend this, so their presenters must also supply getTitle and
 * saveItems.
 */
public interface ActivityComponent extends BaseScreen {
    String getTitle();

    <Item extends ChatSource> Disposable saveItems(List<Item> items);
}
