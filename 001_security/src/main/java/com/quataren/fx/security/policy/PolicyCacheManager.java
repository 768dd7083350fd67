package com.quataren.fx.security.policy;

import com.quataren.fx.security.aci.RuleBasedPermission;
import com.quataren.fx.security.entity.Role;
import com.quataren.fx.security.entity.RolePermissions;
import com.quataren.fx.security.entity.Roles;
import com.quataren.fx.security.util.FxException;

import java.security.PermissionCollection;
import java.util.Enumeration;
import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The server's cache of the permissions of each role, read from the policy
 * data adapter on first use and dropped by {@link #clear()} (refresh of the
 * server policy). The client-side twin is
 * {@link com.quataren.fx.security.cache.ClientCacheManager}.
 * <p>
 * Permissions with rules are read again on every request: their rules carry
 * the rule access parameters of the requesting user.
 */
public class PolicyCacheManager {

    private static HashMap cachedRolePermissions = new HashMap();

    private static Log logger = LogFactory.getLog(PolicyCacheManager.class);

    private PolicyCacheManager() {
    }

    /**
     * @return the permissions of each role, in the order of the roles
     */
    public static synchronized RolePermissions[] getPermissions(Roles roles) throws FxException {
        RolePermissions[] rolePerms = new RolePermissions[roles.size()];
        Enumeration rolesEnum = roles.elements();
        for (int i = 0; rolesEnum.hasMoreElements(); i++) {
            Role role = (Role) rolesEnum.nextElement();
            rolePerms[i] = new RolePermissions(role);
            rolePerms[i].addPermissions(getPermissions(role));
        }
        return rolePerms;
    }

    /**
     * Drops every cached permission.
     */
    public static synchronized void clear() {
        cachedRolePermissions.clear();
        logger.info("<<< Server policy cache cleared");
    }

    private static PermissionCollection getPermissions(Role role) throws FxException {
        String key = role.getName();
        PermissionCollection pc = (PermissionCollection) cachedRolePermissions.get(key);
        if (pc != null) {
            return pc;
        }
        pc = ServerPolicy.getPolicyDataAdapter().getPermissions(role);
        if (!hasRules(pc)) {
            cachedRolePermissions.put(key, pc);
        }
        return pc;
    }

    private static boolean hasRules(PermissionCollection pc) {
        for (Enumeration pcEnum = pc.elements(); pcEnum.hasMoreElements();) {
            if (pcEnum.nextElement() instanceof RuleBasedPermission) {
                return true;
            }
        }
        return false;
    }
}
