// Stand-in for the map host inside Google Play services, which this machine lacks. The Maps SDK (play-services-maps)
// loads this class by name from the map module (see ModuleDescriptor) and asks it for the map view, camera-update and
// icon factories; the map itself is StandInMap. Only what the SDK calls for this app is served.
package com.google.android.gms.maps.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.model.CameraPosition;


public class CreatorImpl extends Binder implements zze {

    public CreatorImpl() {
        attachInterface(this, "com.google.android.gms.maps.internal.ICreator");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** Called once with the module's resources and the SDK's version. */
    @Override
    public void zza(IObjectWrapper resources, int version) {
    }

    /** A new map view for the context the MapView lives in. */
    @Override
    public IMapViewDelegate zza(IObjectWrapper context, GoogleMapOptions options) {
        return new StandInMap((Context) ObjectWrapper.unwrap(context)).viewDelegate();
    }

    /** Camera updates are the camera position to move to (CameraUpdateFactory.newCameraPosition). */
    @Override
    public ICameraUpdateFactoryDelegate zze() {
        return StandInMap.proxy(ICameraUpdateFactoryDelegate.class, (self, method, args) ->
                method.equals("newCameraPosition") ? ObjectWrapper.wrap((CameraPosition) args[0]) : null);
    }

    /** Icons are the drawable id (fromResource) or the bitmap (fromBitmap). */
    @Override
    public com.google.android.gms.internal.maps.zze zzf() {
        return StandInMap.proxy(com.google.android.gms.internal.maps.zze.class, (self, method, args) ->
                args != null && args.length == 1 && (args[0] instanceof Integer || args[0] instanceof Bitmap)
                        ? ObjectWrapper.wrap(args[0]) : null);
    }

    @Override
    public IMapFragmentDelegate zzc(IObjectWrapper activity) {
        return null;
    }

    @Override
    public IStreetViewPanoramaViewDelegate zza(IObjectWrapper context, StreetViewPanoramaOptions options) {
        return null;
    }

    @Override
    public IStreetViewPanoramaFragmentDelegate zzd(IObjectWrapper activity) {
        return null;
    }
}
