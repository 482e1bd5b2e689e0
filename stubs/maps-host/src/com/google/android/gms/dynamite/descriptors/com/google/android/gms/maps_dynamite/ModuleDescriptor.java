// Stand-in for the map module of Google Play services, which this machine lacks: it declares the map host of this
// stand-in (com.google.android.gms.maps.internal.CreatorImpl) as a module bundled with the app, the kind that the
// SDK's module loader (DynamiteModule) takes when no newer module is installed.
package com.google.android.gms.dynamite.descriptors.com.google.android.gms.maps_dynamite;

public class ModuleDescriptor {
    public static final String MODULE_ID = "com.google.android.gms.maps_dynamite";
    public static final int MODULE_VERSION = 1;
}
