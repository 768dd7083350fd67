package com.quataren.fx.security.aci;

/**
 * The RuleBasedPermissions of a Permissions object.
 */
final class RuleBasedPermissionCollection extends AnyPermissionCollection
{
    public RuleBasedPermissionCollection()
    {
        super(RuleBasedPermission.class);
    }
}
