package com.quataren.fx.security.entity;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Holds groups unique by name, ignoring case, in the order they were added.
 */
public class Groups {

    private Vector groups = new Vector();

    public Groups() {
    }


    /**
     * Add a new group to the groups collection
     *
     * @param group - the group to add
     * @return - the group that was added
     */
    public Group add(Group group) {
        if (group == null) {
            throw new IllegalArgumentException("Can not add null group into groups");
        }

        // check for existance within the vector
        for (int i = 0; i < groups.size(); i++) {
            Group tempGroup = (Group)groups.get(i);
            if (tempGroup.getName().equalsIgnoreCase(group.getName())) {
                return null;
            }
        }

        // If we get here we were successful
        groups.add(group);
        return group;
    }

    /**
     * Remove a group from the groups collection
     *
     * @param group - the group to remove
     * @return - the group that was removed
     */

    public Group removeGroup(Group group) {
        if (group == null) {
            throw new IllegalArgumentException("Can not remove null group from groups");
        }

        // check for existance within the vector
        for (int i = 0; i < groups.size(); i++) {
            Group tempGroup = (Group)groups.get(i);
            if (tempGroup.getName().equalsIgnoreCase(group.getName())) {
                groups.removeElementAt(i);
                return group;
            }
        }

        // If we get here we were not successful
        return null;
    }

    /**
     *
     * @return - retrieve the groups in a Group[]
     */
    public Group[] toArray() {
        // An empty collection yields null, not an empty array, so callers must check for null.
        if (groups.size() == 0) return null;
        Group[] tempGroups = new Group[groups.size()];

        for (int i = 0; i < groups.size(); i++) {
            tempGroups[i] = (Group)groups.elementAt(i);
        }

        return tempGroups;
    }

    /**
     *
     * @return stream of the current groups
     */
    public Enumeration elements() {
        return groups.elements();
    }
}
