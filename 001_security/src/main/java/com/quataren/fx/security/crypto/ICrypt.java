package com.quataren.fx.security.crypto;

import com.quataren.fx.security.util.FxException;

/**
 * A password encryption routine. The routine in use is the public class with
 * a no-arg constructor named by the setting Password.Encryption.Routine.
 * Passwords are compared in their encrypted form, so the same input always
 * gives the same output.
 */
public interface ICrypt {

    /**
     * @param input the text to encrypt
     * @return the encrypted text (printable characters)
     */
    byte[] encrypt(String input) throws FxException;
}
