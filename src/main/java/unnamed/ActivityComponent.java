/*
 * Screen contract that adds a title and a generic saveItems call returning its Disposable.
 */
package unnamed;

import java.util.List;
import io.reactivex.disposables.Disposable;

public interface ActivityComponent extends ErrorHandlingView {
    String getTitle();

    <Item extends HasAddressModel> Disposable saveItems(List<Item> items);
}
