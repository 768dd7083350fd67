package com.quataren.fx.security.entity;

import com.quataren.fx.security.marshal.service.ObjectFactory;
import com.quataren.fx.security.marshal.service.RoleType;
import com.quataren.fx.security.util.FxException;

import java.util.Enumeration;
import java.util.Vector;

import javax.xml.bind.JAXBException;

/**
 * Holds roles unique by name, ignoring case, in the order they were added.
 */
public final class Roles {
    private Vector roles = new Vector();

    public Roles() {
    }


    /**
     * Add a new role to the roles collection
     * @param role - the role to add
     * @return - the role that was added
     */
    public Role add(Role role) {
        if (role == null) {
            throw new IllegalArgumentException("Can not add null role into roles");
        }

        // check for existance within the vector
        for (int i = 0; i < roles.size(); i++) {
            Role tempRole = (Role)roles.get(i);
            // A name already present, ignoring case, makes add return null; the stored role is
            // kept.
            if (tempRole.getName().equalsIgnoreCase(role.getName())) {
                return null;
            }
        }

        // If we get here we were successful
        roles.add(role);
        return role;
    }

    /**
     * Remove a role from the roles collection
     * @param role - the role to remove
     * @return - the role that was removed
     */

    public Role removeRole(Role role) {
        if (role == null) {
            throw new IllegalArgumentException("Can not remove null role from roles");
        }

        // check for existance within the vector
        for (int i = 0; i < roles.size(); i++) {
            Role tempRole = (Role)roles.get(i);
            if (tempRole.getName().equalsIgnoreCase(role.getName())) {
                roles.removeElementAt(i);
                return role;
            }
        }

        // If we get here we were not successful
        return null;
    }

    /**
     * return an enumeration of elements within the vector
     * @return Enumeration<Role>
     */
    public Enumeration elements() {
        return roles.elements();
    }


    /**
     * Determine how many elements exist
     * @return - the number of roles things
     */
    public int size() {
        return roles.size();
    }


    /**
     * Attempt to find a role from the collection
     * @param roleName - the name of the role to find
     * @return - the role found, otherwise null
     */
    public Role findRole(String roleName) {
        // A null name throws instead of returning null. Matching ignores case, so "admin" finds a
        // role stored as "Admin".
        if (roleName == null) {
            throw new IllegalArgumentException("Can not find null role in roles");
        }

        // attempt to find the role
        for (int i = 0; i < roles.size(); i++) {
            if (((Role)roles.get(i)).getName().equalsIgnoreCase(roleName)) {
                return (Role)roles.get(i);
            }
        }

        return null;
    }

    /**
     * Produce the MarshallableObject
     * @return - the JAXB Marshallable Object
     */
    public com.quataren.fx.security.marshal.service.Roles toMarshallableObject() throws FxException {
        // Each role becomes a RoleType with dtype "string" and the role name as its value, in
        // collection order; permissions are not carried over. An empty collection yields an empty
        // Roles element, not null.
        com.quataren.fx.security.marshal.service.Roles mRoles = null;
        RoleType mRole = null;

        try {
            // Any JAXBException is rethrown as FxException with code "GL0001", and only its
            // localized message is passed on.
            mRoles = new ObjectFactory().createRoles();

            Role role;
            Enumeration enumeration = elements();

            while (enumeration.hasMoreElements()) {
                role = (Role)enumeration.nextElement();

                mRole = new ObjectFactory().createRoleType();
                mRole.setDtype("string");
                mRole.setValue(role.getName());

                mRoles.getRole().add(mRole);
            }
        } catch (JAXBException e) {
            throw new FxException(
                    "GL0001",
                    e.getLocalizedMessage());
        }

        return mRoles;
    }

    /**
     * Produce a string representation of the object
     * @return a string representation of the object
     */
    public String toString() {
        // Lists role names only, each prefixed by a tab with no line breaks, and yields an empty
        // string when the collection is empty.
        StringBuffer resp = new StringBuffer();
        Role role;
        Enumeration enumeration = elements();

        while (enumeration.hasMoreElements()) {
            role = (Role)enumeration.nextElement();
            resp.append("\tRole:" + role.getName());
        }

        return resp.toString();
    }
}
