/*
 * Search screen contract: callers read the query, selected name and result state, and push loading
 * state, messages, result lists and a chosen place's address and coordinates.
 */
package unnamed;

import java.util.List;

public interface PlaceSearchView extends IndexedScreen {
  void clearSearch();
  String getQuery();
  String getSelectedName();
  boolean hasResults();
  boolean isSearchEnabled();
  void requestFocus();

  void setLoading(boolean loading);

  void showMessage(String message);

  void showPlaceDetails(String address, double lat, double lng, int source, boolean canAcceptTerms);

  void showPlaces(List<PlaceMemberSettingsItem> items);

  void showSearchProgress();

  void showSearchResults(List<PlaceMemberSettingsItem> items);
}
