package com.quataren.fx.security.policy;

import com.quataren.fx.security.db.DBPolicyDAO;
import com.quataren.fx.security.util.FxException;

/**
 * The server side of the policy: gives the policy data adapter the server's
 * services read the policy with.
 */
public class ServerPolicy {

    private static PolicyDAO policyDAO = null;

    private ServerPolicy() {
    }

    /**
     * @return the policy data adapter, created on first use
     */
    public static synchronized PolicyDAO getPolicyDataAdapter() throws FxException {
        if (policyDAO == null) {
            policyDAO = new DBPolicyDAO();
        }
        return policyDAO;
    }
}
