// Stand-in for one map of the map host inside Google Play services, which this machine lacks (see CreatorImpl): the
// map view, map and projection objects that the Maps SDK's MapView, GoogleMap, Marker and Projection call into.
package com.google.android.gms.maps.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A map without tiles: a blank view that keeps the camera, the map type, the settings, the listeners and the
 * markers, and passes a tap on a marker's icon to the marker-click listener.
 * A camera update takes effect at once and is then reported as the map reports a finished move (move started,
 * move, change, idle). The projection is Web Mercator around the camera target, 256 dp wide at zoom 0; bearing
 * and tilt are kept but the projection ignores them. The SDK's delegate interfaces are served by proxies that answer only the calls
 * this app makes (others do nothing and give null, 0 or false).
 */
public class StandInMap extends View {

    interface Call {
        Object on(Object self, String method, Object[] args) throws Exception;
    }

    static <T> T proxy(Class<T> type, Call call) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, m, args) -> {
            if (m.getDeclaringClass() == Object.class) {
                return m.getName().equals("equals") ? self == args[0]
                        : m.getName().equals("hashCode") ? System.identityHashCode(self) : type.getSimpleName();
            }
            Object result = call.on(self, m.getName(), args);
            Class<?> returns = m.getReturnType();
            return result == null && returns.isPrimitive() && returns != void.class
                    ? Array.get(Array.newInstance(returns, 1), 0) : result;
        }));
    }

    /** The proxies stand in for binder interfaces, whose methods declare RemoteException. */
    interface Listener {
        void call() throws Exception;
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Object> listeners = new HashMap<>();
    private final Map<String, Object> settings = new HashMap<>();
    /** The markers in the order they were added, with their fields. */
    private final Map<com.google.android.gms.internal.maps.zzt, Map<String, Object>> markers = new LinkedHashMap<>();
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2);
    private int mapType = GoogleMap.MAP_TYPE_NORMAL;
    private int nextMarkerId;
    private final IGoogleMapDelegate map = proxy(IGoogleMapDelegate.class, this::onMapCall);

    public StandInMap(Context context) {
        super(context);
    }

    IMapViewDelegate viewDelegate() {
        return proxy(IMapViewDelegate.class, (self, method, args) -> method.equals("getView") ? ObjectWrapper.wrap(this)
                : method.equals("getMap") ? map : method.equals("getMapAsync") ? onMapCall(map, method, args) : null);
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        List<Marker> list = new ArrayList<>();
        for (com.google.android.gms.internal.maps.zzt marker : markers.keySet()) list.add(new Marker(marker));
        return list;
    }

    /** The marker's icon: the drawable id or the bitmap it was given. */
    public Object getIcon(Marker marker) {
        for (Map.Entry<com.google.android.gms.internal.maps.zzt, Map<String, Object>> m : markers.entrySet()) {
            if (new Marker(m.getKey()).equals(marker)) return m.getValue().get("Icon");
        }
        return null;
    }

    private Object onMapCall(Object self, String method, Object[] args) throws Exception {
        switch (method) {
            case "getMapAsync":
                main.post(() -> notify(() -> ((zzap) args[0]).zza(map)));
                return null;
            case "getCameraPosition":
                return camera;
            case "moveCamera":
            case "animateCamera":
            case "animateCameraWithCallback":
            case "animateCameraWithDurationAndCallback":
                camera = (CameraPosition) ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                zzc callback = args.length > 1 ? (zzc) args[args.length - 1] : null;
                main.post(this::cameraMoved);
                if (callback != null) main.post(() -> notify(callback::onFinish));
                return null;
            case "getMapType":
                return mapType;
            case "setMapType":
                mapType = (Integer) args[0];
                return null;
            case "getUiSettings":
                return proxy(IUiSettingsDelegate.class, (s, m, a) -> m.startsWith("set") ? settings.put(m.substring(3), a[0])
                        : settings.get(m.substring(2)));
            case "getProjection":
                return projection();
            case "addMarker":
                return addMarker((MarkerOptions) args[0]);
            case "clear":
                markers.clear();
                return null;
            default:
                if (method.startsWith("setOn") || method.equals("setInfoWindowAdapter")) listeners.put(method, args[0]);
                return null;
        }
    }

    private void cameraMoved() {
        Object started = listeners.get("setOnCameraMoveStartedListener");
        Object moved = listeners.get("setOnCameraMoveListener");
        Object changed = listeners.get("setOnCameraChangeListener");
        Object idle = listeners.get("setOnCameraIdleListener");
        if (started != null) notify(() -> ((zzt) started).onCameraMoveStarted(GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION));
        if (moved != null) notify(((zzr) moved)::onCameraMove);
        if (changed != null) notify(() -> ((zzl) changed).onCameraChange(camera));
        if (idle != null) notify(((zzn) idle)::onCameraIdle);
    }

    private static void notify(Listener listener) {
        try {
            listener.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private com.google.android.gms.internal.maps.zzt addMarker(MarkerOptions options) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("Id", "m" + nextMarkerId++);
        fields.put("Position", options.getPosition());
        fields.put("Title", options.getTitle());
        fields.put("Snippet", options.getSnippet());
        fields.put("Visible", options.isVisible());
        fields.put("Icon", options.getIcon() == null ? null : ObjectWrapper.unwrap(options.getIcon().zzb()));
        com.google.android.gms.internal.maps.zzt marker = proxy(com.google.android.gms.internal.maps.zzt.class, (self, m, a) -> {
            switch (m) {
                case "remove":
                    markers.remove(self);
                    break;
                case "zzg": // setIcon
                    fields.put("Icon", ObjectWrapper.unwrap((IObjectWrapper) a[0]));
                    break;
                case "zzj": // equalsRemote(other) and hashCodeRemote()
                    return a == null ? System.identityHashCode(self) : self == a[0];
                default:
                    if (m.startsWith("set")) fields.put(m.substring(3), a[0]);
                    else return fields.get(m.substring(m.startsWith("is") ? 2 : 3));
                    break;
            }
            return null;
        });
        fields.put("AnchorU", options.getAnchorU());
        fields.put("AnchorV", options.getAnchorV());
        markers.put(marker, fields);
        return marker;
    }

    // ---- projection ----

    private int width() {
        return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    private int height() {
        return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
    }

    private double worldSize() {
        return 256 * getResources().getDisplayMetrics().density * Math.pow(2, camera.zoom);
    }

    private static double[] toWorld(LatLng p, double world) {
        double sin = Math.sin(Math.toRadians(p.latitude));
        return new double[]{(p.longitude + 180) / 360 * world, (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world};
    }

    private static LatLng fromWorld(double x, double y, double world) {
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI - 2 * Math.PI * y / world))), x / world * 360 - 180);
    }

    /** The camera and size of one moment: the map's projection is such a snapshot. */
    private final class Snapshot {
        final double world = worldSize();
        final double[] center = toWorld(camera.target, world);
        final double left = center[0] - width() / 2.0, top = center[1] - height() / 2.0;

        Point toScreen(LatLng p) {
            double[] q = toWorld(p, world);
            // the shorter way round the world
            double dx = ((q[0] - center[0]) % world + 1.5 * world) % world - world / 2;
            return new Point((int) Math.round(dx + width() / 2.0), (int) Math.round(q[1] - top));
        }

        LatLng fromScreen(double x, double y) {
            return fromWorld(left + x, top + y, world);
        }
    }

    private IProjectionDelegate projection() {
        Snapshot s = new Snapshot();
        LatLng nearLeft = s.fromScreen(0, height()), farRight = s.fromScreen(width(), 0);
        VisibleRegion region = new VisibleRegion(nearLeft, s.fromScreen(width(), height()), s.fromScreen(0, 0), farRight,
                new LatLngBounds(nearLeft, farRight));
        return proxy(IProjectionDelegate.class, (self, method, args) -> {
            switch (method) {
                case "getVisibleRegion":
                    return region;
                case "toScreenLocation":
                    return ObjectWrapper.wrap(s.toScreen((LatLng) args[0]));
                case "fromScreenLocation":
                    Point p = (Point) ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                    return s.fromScreen(p.x, p.y);
                default:
                    return null;
            }
        });
    }

    // ---- taps ----

    /** Where the marker's icon lies on the map, or null when it has none or is hidden. */
    private Rect iconBounds(Snapshot snapshot, Map<String, Object> fields) {
        Object source = fields.get("Icon");
        if (!Boolean.TRUE.equals(fields.get("Visible")) || source == null) return null;
        Drawable icon = source instanceof Bitmap ? new BitmapDrawable(getResources(), (Bitmap) source)
                : getContext().getDrawable((Integer) source);
        Point p = snapshot.toScreen((LatLng) fields.get("Position"));
        int w = icon.getIntrinsicWidth(), h = icon.getIntrinsicHeight();
        int x = p.x - Math.round((Float) fields.get("AnchorU") * w), y = p.y - Math.round((Float) fields.get("AnchorV") * h);
        return new Rect(x, y, x + w, y + h);
    }

    /** A tap goes to the top-most marker under it (the last added), if the map has a marker-click listener. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        Object listener = listeners.get("setOnMarkerClickListener");
        Snapshot snapshot = new Snapshot();
        List<com.google.android.gms.internal.maps.zzt> order = new ArrayList<>(markers.keySet());
        for (int i = order.size() - 1; i >= 0 && listener != null; i--) {
            com.google.android.gms.internal.maps.zzt marker = order.get(i);
            Rect bounds = iconBounds(snapshot, markers.get(marker));
            if (bounds != null && bounds.contains((int) event.getX(), (int) event.getY())) {
                notify(() -> ((zzar) listener).zza(marker));
                break;
            }
        }
        return true;
    }
}
