package com.quataren.fx.security.aci;

/**
 * The ServicePermissions of a Permissions object.
 */
final class ServicePermissionCollection extends AnyPermissionCollection
{
    public ServicePermissionCollection()
    {
        super(ServicePermission.class);
    }
}
