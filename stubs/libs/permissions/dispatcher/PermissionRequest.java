// Stand-in for PermissionsDispatcher 2.x (permissions.dispatcher), not served by any registry: only the members this app calls.
package permissions.dispatcher;

/** A permission request held back while the rationale is shown: go on with it, or give it up. */
public interface PermissionRequest {
    void proceed();

    void cancel();
}
