/*
 * Shows a larger notification row with an icon, a styled title, a colored divider, an address line
 * and an embedded map. The constructor starts the MapView and asks for the map asynchronously.
 * bindHeader stores the message and fills the text views. The map is drawn by updateMapForType
 * from onMapReady when a message is already bound, or from bindHeader when the map is already
 * ready, so whichever arrives second does the drawing. Types 3 and 4 show the sender's marker icon
 * from MessageStatusStore, other types an accuracy circle, and map taps reach clickListener at
 * most once a second.
 */
package com.fennetec.tracker.adapters.holders.messenger.notification;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fennetec.tracker.R;
import com.fennetec.tracker.views.CustomTypefaceSpan;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import unnamed.DeviceUtils;
import unnamed.LocationInfo;
import unnamed.MessageStatusStore;
import unnamed.Message;
import android.support.v4.content.ContextCompat;
import unnamed.SpanBuilder;
import unnamed.TitledItemHolder;

public class MessengerNotificationViewHolder extends TitledItemHolder implements OnMapReadyCallback {

    /**
     * Stays null until onMapReady, and bindHeader skips map drawing while it is null.
     */
    public GoogleMap googleMap;
    /**
     * Set from outside this class; while it is null, map taps are ignored.
     */
    public MapClickListener clickListener;
    @BindView(R.id.messenger_notification_icon)
    ImageView ivIcon;
    @BindView(R.id.messenger_notification_title)
    TextView tvTitle;
    @BindView(R.id.messenger_notification_date)
    TextView tvDate;
    @BindView(R.id.messenger_notification_divider)
    View vDivider;
    @BindView(R.id.messenger_notification_map_view)
    MapView mapView;
    @BindView(R.id.messenger_notification_address)
    TextView tvAddress;
    private Message notification;
    /**
     * Supplies the sender's marker icons, either from its cache right away or later through a
     * callback.
     */
    private MessageStatusStore iconCache;

    /**
     * Declared volatile because unlockMapTap clears it on a background thread, while
     * handleMapClick reads and sets it on the thread that delivers map clicks.
     */
    private volatile boolean mapTapPending;

    public MessengerNotificationViewHolder(View itemView, MessageStatusStore iconCache) {
        super(itemView);
        this.iconCache = iconCache;
        if (mapView != null) {
            // onCreate gets no saved state; the map starts only when the map view field is already
            // set.
            mapView.onCreate(null);
            mapView.getMapAsync(this);
        }
    }

    @Override
    public final void bindText(String text) {
        tvDate.setText(text);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        MapsInitializer.initialize(context);

        this.googleMap = googleMap;
        this.googleMap.getUiSettings().setMapToolbarEnabled(false);
        this.googleMap.setOnMapClickListener(this::handleMapClick);

        // If the map becomes ready before any message is bound, there is nothing to draw yet, and
        // the first bindHeader draws instead.
        if (notification == null) {
            return;
        }
        updateMapForType(notification.getNotification().getType(), googleMap);
    }

    private void handleMapClick(LatLng latLng) {
        // The first tap sets the flag and forwards the position; later taps are dropped until the
        // started thread clears the flag.
        if (clickListener != null && !mapTapPending) {
            mapTapPending = true;

            clickListener.onMapClick(latLng);
            new Thread(this::unlockMapTap).start();
        }
    }

    @Override
    public final void bindHeader(Message notification) {
        // The message is stored before the type check. For an unknown type the views keep their
        // old content, while a later onMapReady still draws the new message's accuracy circle.
        this.notification = notification;
        final LocationInfo locationInfo = notification.getNotification();
        // These defaults stay for types 11 and 12; only type 4 changes the divider color, and only
        // types 3 and 4 change the icon.
        int icon = R.drawable.ic_notification_default;
        int titleBg = R.color.notification_title_arrived_background;
        String address;
        final SpanBuilder title;

        switch (locationInfo.getType()) {
            case 3:
                icon = R.drawable.ic_notification_leaving;
                address = locationInfo.getAddress();
                String left = context.getString(R.string.notification_left);
                String leaving = context.getString(R.string.notification_leaving);
                title = new SpanBuilder(notification.getSenderName())
                        .append(" ")
                        .append(left, new CustomTypefaceSpan(DeviceUtils.getBoldTypeface(context)))
                        .append(" ")
                        .append(leaving);
                break;
            case 4:
                icon = R.drawable.ic_notification_left_for;
                address = locationInfo.getAddress();
                titleBg = R.color.notification_title_left_background;
                String leftFor = context.getString(R.string.notification_left_for);
                String no_message = context.getString(R.string.notification_leaving);
                String leaving2 = context.getString(R.string.notification_is);
                title = new SpanBuilder(notification.getSenderName())
                        .append(" ")
                        .append(leaving2)
                        .append(" ")
                        .append(leftFor, new CustomTypefaceSpan(DeviceUtils.getBoldTypeface(context)))
                        .append(" ")
                        .append(no_message);
                break;
            case 11:
                address = locationInfo.getAddress();
                // The extra value fills the format argument of the string resource, and the whole
                // formatted phrase is bold.
                String aboutMinutes = context.getString(R.string.notification_about_minutes, locationInfo.getExtra());
                title = new SpanBuilder(notification.getSenderName())
                        .append(" ")
                        .append(aboutMinutes, new CustomTypefaceSpan(DeviceUtils.getBoldTypeface(context)));
                break;
            case 12:
                address = locationInfo.getAddress();
                String waitingFor = context.getString(R.string.notification_waiting_for, locationInfo.getExtra());
                title = new SpanBuilder(notification.getSenderName())
                        .append(" ")
                        .append(waitingFor, new CustomTypefaceSpan(DeviceUtils.getBoldTypeface(context)));
                break;
            default:
                return;
        }
        ivIcon.setImageResource(icon);
        vDivider.setBackgroundResource(titleBg);
        tvTitle.setText(title);
        // Both a null and an empty address show the locating placeholder instead.
        if (TextUtils.isEmpty(address)) {
            tvAddress.setText(R.string.address_locating);
        } else {
            tvAddress.setText(address);
        }

        // When the map is not ready yet, onMapReady draws later from the stored message.
        if (googleMap == null) {
            return;
        }

        updateMapForType(locationInfo.getType(), this.googleMap);
    }

    // Ignores further map taps for one second after a tap was handled.
    private void unlockMapTap() {
        // Sleeping on a separate thread keeps the UI thread free; an interruption only prints the
        // trace and unlocks early.
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        mapTapPending = false;
    }

    /**
     * Clears the map, draws a circle around the message position whose radius in meters is the
     * message radius, then adds the place marker without clearing again, so the circle stays
     * visible.
     */
    private void drawAccuracyCircle(GoogleMap googleMap) {
        final int placeIcon = R.drawable.ic_place_marker;
        final BitmapDescriptor placeIconBitmapDescriptor = BitmapDescriptorFactory.fromResource(placeIcon);
        final int accuracy = notification.getNotification().getRadius();

        googleMap.clear();
        Circle circle = googleMap.addCircle(
                new CircleOptions()
                        .center(new LatLng(notification.getNotification().getLatitude(), notification.getNotification().getLongitude()))
                        .radius(accuracy)
                        .strokeWidth(1f)
                        .strokeColor(ContextCompat.getColor(context, R.color.notification_place_stroke))
                        .fillColor(ContextCompat.getColor(context, R.color.notification_place_fill))
        );
        // Zoom so that the whole accuracy circle fits on the map.
        float zoom = 16f;
        // Without a returned circle the zoom stays at 16.
        if (circle != null) {
            final double radiusInMeters = circle.getRadius();
            final double scale = radiusInMeters / 500;
            // Each doubling of the radius lowers the zoom by one level. For example, a radius of
            // 500 gives scale 1 and log 0, so zoom 15 minus 1.2 is 13.8; a radius of 1000 gives 14
            // minus 1.2, which is 12.8.
            zoom = (float) (15 - Math.log(scale) / Math.log(2));
            zoom -= 1.2f;
        }

        placeMarker(placeIconBitmapDescriptor, zoom, false, googleMap);
    }

    private void loadMarkerIcon(GoogleMap googleMap) {
        // The id is captured before the async request so the callback can tell whether the holder
        // still shows the same message.
        final String messageId = notification.getId();
        final BitmapDescriptor cachedIcon = iconCache.getMarkerIcon(notification.getSenderId());

        if (cachedIcon == null) {
            // On a cache miss, the sender id, name and the location's secondary value go to the
            // store, and the marker is placed only when the icon arrives.
            iconCache.getMarkerAsync(notification.getSenderId(), notification.getSenderName(), notification.getNotification().secondary, (iconBitmap) -> applyLoadedIcon(messageId, googleMap, iconBitmap));
        } else {
            placeMarker(cachedIcon, 15f, true, googleMap);
        }
    }

    private void applyLoadedIcon(String messageId, GoogleMap googleMap, BitmapDescriptor iconBitmap) {
        // The holder may have been rebound to another message while the icon was loading.
        if (!messageId.equals(notification.getId())) {
            return;
        }

        placeMarker(iconBitmap, 15f, true, googleMap);
    }

    /**
     * Centers the camera on the message position at the given zoom and adds a marker anchored at
     * bottom center, so the tip of the pin sits on the point; clear removes earlier drawings
     * first.
     */
    private void placeMarker(BitmapDescriptor icon, float zoom, boolean clear, GoogleMap googleMap) {
        if (clear) {
            googleMap.clear();
        }
        final LatLng latLng = new LatLng(notification.getNotification().getLatitude(), notification.getNotification().getLongitude());
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                latLng,
                zoom
        ));
        googleMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(icon)
                .anchor(0.5f, 1f)
        );
    }

    /**
     * Cases 3 and 4 match the types bindHeader gives sender icons; every other type, including
     * ones bindHeader ignores, gets the accuracy circle, and the map type is reset to normal after
     * each draw.
     */
    private void updateMapForType(int constantType, GoogleMap googleMap) {
        switch (constantType) {
            case 3:
            case 4:
                loadMarkerIcon(googleMap);
                break;
            default:
                drawAccuracyCircle(googleMap);
                break;
        }

        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
    }

    /**
     * Gets the tapped map position, at most once per second per holder.
     */
    public interface MapClickListener {
        void onMapClick(LatLng latLng);
    }
}
