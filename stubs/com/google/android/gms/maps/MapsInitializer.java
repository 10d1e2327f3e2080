// Stand-in for Google Maps' MapsInitializer (com.google.android.gms.maps): the stand-in map needs
// no setup, so this only reports success.
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static int initialize(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
