package com.quataren.fx.security.entity;

import java.security.Principal;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;

/**
 * A Group implementation which contains a collection of Principals
 */
public class UserRealm implements java.security.Principal {
	private String name = null;
	private HashMap members = new HashMap();
	
	public UserRealm (String name) {
		this.name = name;
	}

	 /**
     * Adds the specified member to the group.
     *
     * @param member the principal to add to this group.
     *
     * @return true if the member was successfully added,
     * false if the principal was already a member.
     */
	public boolean addMember(Principal member) {
    	if (member == null) {
    		throw new RuntimeException ("Can not add null member from group. Name=" + name);
    	}
    	
    	// Keyed by name, so a different principal with an already present name is rejected and the
    	// first one is kept.
    	if (members.containsKey(member.getName())) {
    		return false;
    	}
    	
    	members.put(member.getName(), member);
    	return true;
	}

    /**
     * Removes the specified member from the group.
     *
     * @param member the principal to remove from this group.
     */
    public boolean removeMember(Principal member) {
    	if (member == null) {
    		throw new RuntimeException ("Can not remove null member from group. Name=" + name);
    	}
    	
    	// Removal is by name, so it removes whatever member holds that name, even a different
    	// object.
    	if (members.containsKey(member.getName())) {
    		members.remove(member.getName());
    		return true;
    	}
    	
    	return false;
	}

    /**
     * Returns true if the passed principal is a member of the group.
     *
     * @param member the principal whose membership is to be checked.
     *
     * @return true if the principal is a member of this group,
     * false otherwise.
     */
    public boolean isMember (Principal member) {
    	// Null yields false here, whereas add and remove throw on null.
    	return (member != null && members.containsKey(member.getName()));  
    }

    /**
     * Returns an enumeration of the members in the group.
     * The returned objects can be instances of either Principal
     * or Group (which is a subclass of Principal).
     *
     * @return an enumeration of the group members.
     */
    public java.util.Enumeration members () {
    	// Backed by the live map: adding or removing members while enumerating makes the HashMap
    	// iterator throw ConcurrentModificationException.
    	Iterator memIterator = members.values().iterator();
		
		Enumeration memEnum = new Enumeration() {
			public boolean hasMoreElements() {
				return memIterator.hasNext();
		    }

			public Object nextElement() {
				return memIterator.next();
			}
     	};

     	return memEnum;
    }

    /**
     * Returns the name of this Principal.
     * @return the name of this Principal.
     */
    public String getName() {
		return name;
	}

	public String toString() {
		return getClass().getName() + " : " + name;
	}
}
