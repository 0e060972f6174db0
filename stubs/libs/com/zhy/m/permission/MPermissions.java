// Stand-in for MPermissions (com.zhy.m.permission), not served by any registry: only the members this app calls.
package com.zhy.m.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Asks for permissions through the framework and reports the outcome to the host's generated
 * {@code <HostClass>$$PermissionProxy}, found by reflection.
 */
public final class MPermissions {
    private static final String SUFFIX = "$$PermissionProxy";
    private static final Map<Class<?>, PermissionProxy<Object>> PROXIES = new HashMap<>();

    private MPermissions() {
    }

    /**
     * Permissions already held are granted at once; otherwise the proxy's rationale runs if it
     * asks for one and the system advises it, else the missing permissions are requested and the
     * answer comes back through {@link #onRequestPermissionsResult}.
     */
    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        PermissionProxy<Object> proxy = findProxy(activity);
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            proxy.grant(activity, requestCode);
            return;
        }
        if (proxy.needShowRationale(requestCode)) {
            for (String permission : missing) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    proxy.rationale(activity, requestCode);
                    return;
                }
            }
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), requestCode);
    }

    /** Grant when every result is granted; denied otherwise (an empty result is a cancelled request). */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        PermissionProxy<Object> proxy = findProxy(activity);
        if (granted) {
            proxy.grant(activity, requestCode);
        } else {
            proxy.denied(activity, requestCode);
        }
    }

    @SuppressWarnings("unchecked")
    private static synchronized PermissionProxy<Object> findProxy(Object host) {
        Class<?> hostClass = host.getClass();
        PermissionProxy<Object> proxy = PROXIES.get(hostClass);
        if (proxy == null) {
            try {
                proxy = (PermissionProxy<Object>) Class.forName(hostClass.getName() + SUFFIX, true,
                        hostClass.getClassLoader()).newInstance();
            } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
                throw new RuntimeException("No " + hostClass.getName() + SUFFIX + " for MPermissions", e);
            }
            PROXIES.put(hostClass, proxy);
        }
        return proxy;
    }
}
