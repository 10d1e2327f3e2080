// Stand-in for Google Maps' CameraUpdate (com.google.android.gms.maps): a camera move that the
// stand-in GoogleMap works out against its current camera and view size.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    interface Move {
        CameraPosition apply(CameraPosition current, int width, int height);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
