package com.quataren.fx.security.audit;

import com.quataren.fx.security.entity.Resource;
import com.quataren.fx.security.entity.User;

/**
 * An administrative operation on the security policy, kept as an audit record:
 * the operation type, the user who did it, the resource it touched (may be
 * null) and additional audit text.
 */
public class SecurityAdminOperation {

    private int operationType;
    private User user;
    private Resource resource;
    private String additionalAuditInfo;

    public SecurityAdminOperation(int operationType, User user, Resource resource, String additionalAuditInfo) {
        this.operationType = operationType;
        this.user = user;
        this.resource = resource;
        this.additionalAuditInfo = additionalAuditInfo;
    }

    public String toString() {
        return "Operation:" + operationType + " User:" + user + " Resource:" + resource
                + " Info:" + additionalAuditInfo;
    }
}
