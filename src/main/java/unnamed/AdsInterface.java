/*
 * Declares paired getters and setters for the four linked objects of an Ads; AdsProxy implements
 * them against the link columns of a Realm row.
 */
package unnamed;

/**
 * <i>Ads</i> 필드의 접근자
 */
public interface AdsInterface {
    void setPlaceLocationHistory(PlaceLocationHistory value);

    void setPlaceLocationHistoryRefreshButton(PlaceLocationHistoryRefreshButton value);

    void setPlaceMap(PlaceMap value);

    void setPlaceRefreshButton(PlaceRefreshButton value);

    PlaceMap getPlaceMap();

    PlaceLocationHistory getPlaceLocationHistory();

    PlaceRefreshButton getPlaceRefreshButton();

    PlaceLocationHistoryRefreshButton getPlaceLocationHistoryRefreshButton();
}
