// Stand-in for Google Maps' Marker (com.google.android.gms.maps.model): a marker the stand-in map
// keeps until it is removed or the map is cleared.
package com.google.android.gms.maps.model;

public final class Marker {

    private final String id;
    private final Runnable onRemove;
    private LatLng position;
    private BitmapDescriptor icon;
    private float rotation;
    private float zIndex;
    private boolean flat;
    private boolean infoWindowShown;
    private Object tag;

    /**
     * Copies only the position and icon from the options; title, snippet and anchor are dropped,
     * and there is no getTitle or getSnippet, unlike the real marker.
     */
    public Marker(String id, MarkerOptions options, Runnable onRemove) {
        this.id = id;
        this.onRemove = onRemove;
        this.position = options.position;
        this.icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public void setFlat(boolean flat) {
        this.flat = flat;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public void remove() {
        onRemove.run();
    }

    @Override
    public String toString() {
        return "Marker{" + id + " at " + position + '}';
    }
}
