// Stand-in for MPermissions (com.zhy.m.permission), not served by any registry: only the members this app calls.
package com.zhy.m.permission;

/**
 * Implemented by the generated {@code <HostClass>$$PermissionProxy}: maps a request code to the
 * host's {@link PermissionGrant} / {@link PermissionDenied} methods.
 */
public interface PermissionProxy<T> {
    void grant(T source, int requestCode);

    void denied(T source, int requestCode);

    void rationale(T source, int requestCode);

    boolean needShowRationale(int requestCode);
}
