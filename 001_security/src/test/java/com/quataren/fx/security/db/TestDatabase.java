package com.quataren.fx.security.db;

import com.quataren.fx.security.configuration.SystemConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.h2.tools.RunScript;

/**
 * The tests' policy database in target/: created once per test run from the shipped DDL;
 * the pools of the system settings and the loader settings point at it.
 */
public final class TestDatabase {

    /**
     * Absolute path, so every connection opens the same H2 file whatever the caller's working
     * directory. Oracle mode lets the scripts and tests use SQL such as sysdate and seq.nextval.
     */
    public static final String URL =
            "jdbc:h2:" + new File("target/testdb/security").getAbsolutePath() + ";MODE=Oracle";

    /**
     * One schema per JVM, shared by every test class that calls create().
     */
    private static boolean created = false;

    private TestDatabase() {
    }

    public static synchronized void create() throws Exception {
        if (created) {
            return;
        }
        SystemConfig config = SystemConfig.getConfiguration();
        // Both pools point at the one test database, so the policy and the login data live side by
        // side.
        config.setConfig("DBPool.Policy.URL", URL);
        config.setConfig("DBPool.TCAuthenticationDB.URL", URL);
        RunScript.execute(URL, config.getAsString("DBPool.Policy.User"), config.getAsString("DBPool.Policy.Password"),
                "src/main/resources/db/security-schema.sql", StandardCharsets.UTF_8, false);
        // Set only after the script has run, so a failed script is tried again on the next call.
        created = true;
    }

    /**
     * Writes loader settings (the shipped ones on the test database, reading policyFile)
     * and names them in the system settings, for the next loader created.
     */
    public static void useLoaderSettings(String policyFile) throws Exception {
        SystemConfig config = SystemConfig.getConfiguration();
        Properties loader = new Properties();
        // Starts from the shipped loader settings and overrides only the database URL and the
        // policy file.
        InputStream in = TestDatabase.class.getResourceAsStream("/loader.properties");
        loader.load(in);
        in.close();
        loader.setProperty("DB.URL", URL);
        loader.setProperty("Policy.Admin.Data", policyFile);
        File file = new File("target/testdb/loader.properties");
        OutputStream out = new FileOutputStream(file);
        loader.store(out, "loader settings of the tests");
        out.close();
        // Only loaders created after this call read the new file.
        config.setConfig("PolicyLoader.Configuration.File", file.getPath());
    }
}
