/*
 * Display callbacks for the place list: items, addresses keyed by place-id hash, empty and error
 * states, and enable and save outcomes.
 */
package unnamed;

import android.util.SparseArray;

import java.util.List;

public interface PlaceListView extends ScreenView {
  void showAddresses(SparseArray<String> items);

  void showEnableSuccess();

  void showEmpty();

  void showError();

  void showPlaceError(String id);

  void showPlaces(List<PlaceItem> items);

  void showSaved();
}
