package com.quataren.fx.security.policy;

import com.quataren.fx.security.entity.Resource;
import com.quataren.fx.security.entity.ResourceRealm;
import com.quataren.fx.security.entity.Resources;
import com.quataren.fx.security.entity.Role;
import com.quataren.fx.security.entity.Roles;
import com.quataren.fx.security.entity.User;
import com.quataren.fx.security.rules.RuleObject;
import com.quataren.fx.security.util.FxException;

import java.security.PermissionCollection;

/**
 * The data access of the server's policy: roles, permissions, authorization
 * checks and master resources.
 *
 * @see com.quataren.fx.security.db.DBPolicyDAO
 */
public interface PolicyDAO {

    /** Gets the roles of a user. */
    Roles getRoles(User user) throws FxException;

    /**
     * Checks if a user may use a resource; returns when authorized.
     * @param resourceType resource type name matched for attribute and service resources
     * @exception FxException not in the master resource list, or not authorized
     */
    void isAuthorized(User user, Resource resource, String resourceType) throws FxException;

    /** Gets the permissions of a role. */
    PermissionCollection getPermissions(Role role) throws FxException;

    /** Gets the permissions of a user. */
    PermissionCollection getPermissions(User user) throws FxException;

    /** Gets the permissions of a user in one resource realm. */
    PermissionCollection getPermissions(User user, ResourceRealm resourceRealm) throws FxException;

    /** Adds a parameter given to the rules of the permissions read next. */
    void addRuleAccessParameter(RuleObject ruleObject);

    /** Clears the rule access parameters. */
    void clearRuleAccessParameters();

    /** @return the rule access parameters, null if none */
    RuleObject[] getRuleAccessParameters();

    /** @return true if the resource is in the master resource list */
    boolean inMasterResourceList(Resource resource) throws FxException;

    /**
     * Gets the master resources of a resource realm and type.
     * @param resourceRealm null for every realm
     * @param resType null for every type
     */
    Resources getMasterResources(String resourceRealm, String resType) throws FxException;
}
