/*
 * Logs each administrative operation as one info line through a single shared instance; the record
 * text is the operation's own toString, after the audit marker.
 */
package com.quataren.fx.security.audit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Writes audit records of administrative operations to the log.
 */
public class AuditHelper {

    private static AuditHelper auditHelper = new AuditHelper();

    private static Log logger = LogFactory.getLog(AuditHelper.class);

    private AuditHelper() {
    }

    public static AuditHelper getInstance() {
        return auditHelper;
    }

    public void audit(SecurityAdminOperation operation) {
        logger.info("<<< AUDIT " + operation);
    }
}
