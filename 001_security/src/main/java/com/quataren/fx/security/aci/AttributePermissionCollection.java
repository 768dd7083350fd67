package com.quataren.fx.security.aci;

/**
 * The AttributePermissions of a Permissions object.
 */
final class AttributePermissionCollection extends AnyPermissionCollection
{
    public AttributePermissionCollection()
    {
        super(AttributePermission.class);
    }
}
