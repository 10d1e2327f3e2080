// Stand-in for Google Maps' Circle (com.google.android.gms.maps.model): a circle the stand-in map
// keeps until it is removed or the map is cleared.
package com.google.android.gms.maps.model;

public final class Circle {

    private final String id;
    private final Runnable onRemove;
    private LatLng center;
    private double radius;
    private int strokeColor;
    private int fillColor;

    /**
     * Keeps no stroke width from the options, unlike the real circle, which has getStrokeWidth and
     * setStrokeWidth.
     */
    public Circle(String id, CircleOptions options, Runnable onRemove) {
        this.id = id;
        this.onRemove = onRemove;
        this.center = options.center;
        this.radius = options.radius;
        this.strokeColor = options.strokeColor;
        this.fillColor = options.fillColor;
    }

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
    }

    public void remove() {
        onRemove.run();
    }

    @Override
    public String toString() {
        return "Circle{" + id + " at " + center + " r=" + radius + '}';
    }
}
