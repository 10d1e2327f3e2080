/*
 * Persists the ad configuration as a Realm object with four optional placement entries: a
 * PlaceMap, a PlaceLocationHistory, a PlaceRefreshButton and a PlaceLocationHistoryRefreshButton.
 * The response constructor copies an AdsResponse into this object by wrapping each non-null part
 * in its matching Realm type. The no-argument constructor leaves all four entries null. Accessors
 * read and write the fields directly, and toString prints all four.
 */
package unnamed;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Ads extends RealmObject implements Identifiable, AdsInterface {
    private PlaceMap placeMap;
    private PlaceLocationHistory placeLocationHistory;
    private PlaceRefreshButton placeRefreshButton;
    private PlaceLocationHistoryRefreshButton placeLocationHistoryRefreshButton;

    /**
     * Requires a non-null response, because its fields are read without a check. A null part of
     * the response leaves the matching field null instead of creating an empty wrapper.
     */
    public Ads(AdsResponse adsResponse) {
        AdsResponse ads = adsResponse;
        // Injects the Realm object context first, so that when this instance is a Realm proxy it
        // is set up before the setters below write the fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        PlaceMapResponse map = ads.placeMap;
        PlaceLocationHistoryResponse history = ads.placeLocationHistory;
        PlaceRefreshButtonResponse refreshButton = ads.placeRefreshButton;
        PlaceLocationHistoryRefreshButtonResponse historyRefreshButton = ads.placeLocationHistoryRefreshButton;
        setPlaceMap(map == null ? null : new PlaceMap(map));
        setPlaceLocationHistory(history == null ? null : new PlaceLocationHistory(history));
        setPlaceRefreshButton(refreshButton == null ? null : new PlaceRefreshButton(refreshButton));
        setPlaceLocationHistoryRefreshButton(historyRefreshButton == null ? null : new PlaceLocationHistoryRefreshButton(historyRefreshButton));
    }

    public Ads() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String toString() {
        return "Ads{placeMap=" + getPlaceMap() + ", placeLocationHistory=" + getPlaceLocationHistory() + ", placeRefreshButton=" + getPlaceRefreshButton() + ", placeLocationHistoryRefreshButton=" + getPlaceLocationHistoryRefreshButton() + '}';
    }

    /**
     * No field here serves as a key, so the identifier is null for every instance.
     */
    @Override
    public final Object getIdentifier() {
        return null;
    }

    @Override
    public void setPlaceLocationHistory(PlaceLocationHistory placeLocationHistory) {
        this.placeLocationHistory = placeLocationHistory;
    }

    @Override
    public void setPlaceLocationHistoryRefreshButton(PlaceLocationHistoryRefreshButton placeLocationHistoryRefreshButton) {
        this.placeLocationHistoryRefreshButton = placeLocationHistoryRefreshButton;
    }

    @Override
    public void setPlaceMap(PlaceMap placeMap) {
        this.placeMap = placeMap;
    }

    @Override
    public void setPlaceRefreshButton(PlaceRefreshButton placeRefreshButton) {
        this.placeRefreshButton = placeRefreshButton;
    }

    @Override
    public PlaceMap getPlaceMap() {
        return this.placeMap;
    }

    @Override
    public PlaceLocationHistory getPlaceLocationHistory() {
        return this.placeLocationHistory;
    }

    @Override
    public PlaceRefreshButton getPlaceRefreshButton() {
        return this.placeRefreshButton;
    }

    @Override
    public PlaceLocationHistoryRefreshButton getPlaceLocationHistoryRefreshButton() {
        return this.placeLocationHistoryRefreshButton;
    }
}
