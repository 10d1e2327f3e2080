/*
 * Screen contract for showing places and place details, and reading the item at a position.
 */
package unnamed;

import java.util.List;

public interface PlaceSelectionView extends ScreenView {
  MemberItem getPlaceAt(int position);
  void showPlaceDetails(List<MemberItem> items);
  void showPlaces(List<InviteContactItem> places);
}
