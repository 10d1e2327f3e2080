/*
 * Screen callbacks for a day's location history, its addresses, navigation and load results.
 */
package unnamed;

import android.util.SparseArray;

import java.util.List;

public interface LocationHistoryView extends ScreenView {
    void showLoadedHistory();
    void showLoadError();
    void showEmptyHistory();
    void showSelectedTime(long timestamp);
    /**
     * Keys are the hashCode of each LocationHistory id, as built by the presenter.
     */
    void setAddresses(SparseArray<String> addresses);
    void showLocations(List<LocationHistory> locations);
    void setLoading(boolean visible);
    void setSelectedDate(long timeInMillis);
    void showPartialLocations(List<LocationHistory> locationHistoryList);
    void setNextEnabled(boolean enabled);
    void setPreviousEnabled(boolean enabled);
    void setSwipeEnabled(boolean enabled);
    void hideLoading();
    void showError();
}
