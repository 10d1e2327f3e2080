/*
 * Lists, fetches and refreshes a circle's places and toggles a place's enabled flag.
 */
package unnamed;

public interface PlaceListPresenter extends ActivityComponent {
  boolean hasPlaces();
  void loadPlaces();
  void refreshPlaces();
  void setPlaceEnabled(String id, boolean enable);
}
