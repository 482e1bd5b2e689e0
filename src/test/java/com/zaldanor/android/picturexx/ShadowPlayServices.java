package com.zaldanor.android.picturexx;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Reports Google Play services as present, so that the Maps SDK loads its map host, which on this machine is the
 * stand-in in stubs/maps-host. (The SDK's own check also wants the installed Play services package signed by
 * Google, which no stand-in can be.)
 */
@Implements(GooglePlayServicesUtil.class)
public class ShadowPlayServices {

    @Implementation
    protected static int isGooglePlayServicesAvailable(Context context, int minVersion) {
        return ConnectionResult.SUCCESS;
    }
}
