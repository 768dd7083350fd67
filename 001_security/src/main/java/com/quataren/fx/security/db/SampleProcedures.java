package com.quataren.fx.security.db;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * The stored procedures of the sample database, H2 aliases of these methods
 * (created by db/remote-sql-data.sql).
 */
public class SampleProcedures {

    private SampleProcedures() {
    }

    /**
     * sec_fx_tst_prc111(a1, a2): adds the row (a1, a2) to sec_fx_tst.
     */
    public static void secFxTstPrc111(Connection conn, String a1, BigDecimal a2) throws SQLException {
        PreparedStatement ps = conn.prepareStatement("insert into sec_fx_tst (a1, a2) values (?, ?)");
        ps.setString(1, a1);
        ps.setBigDecimal(2, a2);
        ps.executeUpdate();
        ps.close();
    }
}
