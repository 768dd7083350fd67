package com.quataren.fx.security.rules.impl;

import com.quataren.fx.security.configuration.SystemConfig;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;

import org.h2.tools.RunScript;

/**
 * The tests' database in target/ (shared with a server process): the shipped DDL and
 * sample rule rows, once per run; the policy and rule pools of the system settings point at it.
 */
final class RulesDatabase {

    /**
     * The path is absolute so the server JVM opens the same files. AUTO_SERVER=TRUE lets that
     * second process open the database while this one has it open. MODE=Oracle is H2's Oracle
     * compatibility mode.
     */
    static final String URL =
            "jdbc:h2:" + new File("target/testdb/rules").getAbsolutePath() + ";MODE=Oracle;AUTO_SERVER=TRUE";

    /**
     * Both test classes call create(). The flag makes the scripts run once per JVM, and
     * synchronized guards it.
     */
    private static boolean created = false;

    private RulesDatabase() {
    }

    static synchronized void create() throws Exception {
        if (created) {
            return;
        }
        SystemConfig config = SystemConfig.getConfiguration();
        // The pools are pointed at the database before any rule or policy code reads them. User
        // and password come from the existing settings.
        config.setConfig("DBPool.Policy.URL", URL);
        config.setConfig("DBPool.RulesDB.URL", URL);
        Connection conn = DriverManager.getConnection(URL,
                config.getAsString("DBPool.Policy.User"), config.getAsString("DBPool.Policy.Password"));
        run(conn, "/db/security-schema.sql");
        run(conn, "/db/rules-data.sql");
        conn.close();
        // Set only after both scripts succeed, so a failed run is retried on the next call.
        created = true;
    }

    private static void run(Connection conn, String script) throws Exception {
        // A missing script gives a null stream, and InputStreamReader then throws
        // NullPointerException. UTF-8 is explicit so the platform charset plays no part.
        Reader in = new InputStreamReader(RulesDatabase.class.getResourceAsStream(script), StandardCharsets.UTF_8);
        RunScript.execute(conn, in);
        in.close();
    }
}
