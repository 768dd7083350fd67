/*
 * Runs the password encryption entry point with encryption support switched on, captures what it
 * prints to standard output, and checks that the text after the "Encrypted output:" label decrypts
 * back to the input through CryptUsingPBE.
 */
package com.quataren.fx.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quataren.fx.security.configuration.SystemConfig;
import com.quataren.fx.security.crypto.CryptUsingPBE;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class EncryptUtilTest {

    @Test
    public void printsThePasswordEncryptedByTheConfiguredRoutine() throws Exception {
        SystemConfig config = SystemConfig.getConfiguration();
        String support = config.getAsString("Password.Encryption.Support");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The old support value and stream are kept so that the finally block restores both, even
        // when main throws, and later tests see the real settings.
        PrintStream stdout = System.out;
        config.setConfig("Password.Encryption.Support", "true");
        System.setOut(new PrintStream(out, true));
        try {
            EncryptUtil.main(new String[] {"s3cret"});
        } finally {
            System.setOut(stdout);
            config.setConfig("Password.Encryption.Support", support);
        }
        String printed = out.toString();
        int at = printed.indexOf("Encrypted output:");
        assertTrue(printed, at >= 0);
        // Everything after the label, trimmed of surrounding white space, is taken as the cipher
        // text.
        String encrypted = printed.substring(at + "Encrypted output:".length()).trim();
        assertEquals("s3cret", CryptUsingPBE.decrypt(encrypted));
    }
}
