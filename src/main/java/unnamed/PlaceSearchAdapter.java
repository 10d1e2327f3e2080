/*
 * Autocomplete adapter whose rows are place names from a geocoding search. Each filtering pass
 * disposes the previous search subscription, starts a new one for the typed text and returns a
 * fresh list that the subscription callbacks later fill or empty. publishResults makes that list
 * the shared results list, and getCount and getItem read from it, showing each pair's name.
 */
package unnamed;

import android.util.Pair;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.fennetec.tracker.App;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.disposables.Disposable;

public final class PlaceSearchAdapter extends ArrayAdapter {

    private Disposable searchDisposable;
    public ArrayList<Pair<String, LatLng>> results = new ArrayList<>();
    private boolean searchEnabled = true;
    private AddressGeocoder placesService;

    public PlaceSearchAdapter(App context) {
        super(context, android.R.layout.simple_list_item_1);
        this.placesService = AddressGeocoder.create(context);
    }

    public final Filter getFilter() {
        return new Filter() {
            protected final FilterResults performFiltering(CharSequence text) {
                FilterResults results = new FilterResults();
                // Disposing the previous subscription stops an older query's callbacks from
                // writing into its list after a newer query has started.
                if (PlaceSearchAdapter.this.searchDisposable != null) {
                    if (!PlaceSearchAdapter.this.searchDisposable.isDisposed()) {
                        PlaceSearchAdapter.this.searchDisposable.dispose();
                    }
                    PlaceSearchAdapter.this.searchDisposable = null;
                }
                // With null text no search starts and values stays null, so publishResults keeps
                // the current list but still redraws.
                if (PlaceSearchAdapter.this.searchEnabled && text != null) {
                    ArrayList<Pair<String, LatLng>> fresh = new ArrayList<>();
                    results.values = fresh;
                    PlaceSearchAdapter.this.searchDisposable = PlaceSearchAdapter.this.placesService
                            .searchLocations(text.toString()).subscribe( pairs -> this
                                    .onSearchResults(results, (List) pairs), error -> this
                                    .onSearchError(results, error));
                    // count is the list size when this line runs; the callbacks update it once
                    // places arrive.
                    results.count = fresh.size();
                }
                return results;
            }

            protected final void publishResults(CharSequence constraint, FilterResults results) {
                // The published list becomes the shared results list the view is redrawn
                // from.
                if (results.values != null) {
                    PlaceSearchAdapter.this.results = (ArrayList<Pair<String, LatLng>>) results.values;
                }
                PlaceSearchAdapter.this.notifyDataSetChanged();
            }

            // Fills the same list object held in results.values, so once published, the shown rows
            // change in place before notifyDataSetChanged redraws them.
            private void onSearchResults(FilterResults results, List<Pair<String, LatLng>> places) throws Exception {
                List<Pair<String, LatLng>> list = (List<Pair<String, LatLng>>) results.values;
                list.clear();
                list.addAll(places);
                results.count = list.size();
                PlaceSearchAdapter.this.notifyDataSetChanged();
            }

            // A failed search empties the list, leaving no suggestions.
            private void onSearchError(FilterResults results, Throwable error) throws Exception {
                List<Pair<String, LatLng>> list = (List<Pair<String, LatLng>>) results.values;
                list.clear();
                results.count = list.size();
                PlaceSearchAdapter.this.notifyDataSetChanged();
            }
        };
    }

    public final int getCount() {
        return this.results.size();
    }

    public final Object getItem(int position) {
        // A position past the end yields an empty string instead of throwing.
        if (position >= this.results.size())
            return "";
        return this.results.get(position).first;
    }
}
