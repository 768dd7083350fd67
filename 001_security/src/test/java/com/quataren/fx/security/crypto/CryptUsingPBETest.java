/*
 * Checks CryptUsingPBE two ways. Encrypting the same text twice gives identical output, which
 * static decrypt turns back into the text, non-ASCII characters included. After setKeyFile
 * switches the static key file, decrypt of that output throws FxException with a fixed error code.
 * The key file setting is static, so the finally block restores it with setKeyFile(null) for later
 * tests.
 */
package com.quataren.fx.security.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.quataren.fx.security.util.FxException;

import org.junit.Test;

public class CryptUsingPBETest {

    @Test
    public void decryptGivesBackWhatEncryptWasGiven() throws Exception {
        String encrypted = new String(new CryptUsingPBE().encrypt("p\u00e4ss w\u00f6rd"));
        // passwords are compared encrypted: the same input encrypts the same way
        assertEquals(encrypted, new String(new CryptUsingPBE().encrypt("p\u00e4ss w\u00f6rd")));
        assertEquals("p\u00e4ss w\u00f6rd", CryptUsingPBE.decrypt(encrypted));
    }

    @Test
    public void anotherKeyFileDoesNotDecrypt() throws Exception {
        String encrypted = new String(new CryptUsingPBE().encrypt("secadmin"));
        CryptUsingPBE.setKeyFile("other.key");
        try {
            CryptUsingPBE.decrypt(encrypted);
            fail("decrypted with another key");
        } catch (FxException e) {
            assertEquals("E-GL9999", e.getErrorCode());
        } finally {
            CryptUsingPBE.setKeyFile(null);
        }
    }
}
