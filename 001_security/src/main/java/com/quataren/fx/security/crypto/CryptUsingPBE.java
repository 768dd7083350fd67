package com.quataren.fx.security.crypto;

import com.quataren.fx.security.configuration.SystemConfig;
import com.quataren.fx.security.util.Base64;
import com.quataren.fx.security.util.FxError;
import com.quataren.fx.security.util.FxException;
import com.quataren.fx.security.util.FxGlobal;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.MissingResourceException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Password based encryption (javax.crypto PBE). The pass phrase is the first
 * line of a key file: the one given to setKeyFile, else the one named by the
 * setting Password.Encryption.KeyFile (looked up on the file system, then on
 * the class path). The salt comes from FxGlobal.CSG_CRYPT_SALT, so the same input
 * always encrypts to the same text, the Base64 form of the cipher text.
 */
public class CryptUsingPBE implements ICrypt {

    private static Log logger = LogFactory.getLog(CryptUsingPBE.class);

    private static final String ALGORITHM = "PBEWithHmacSHA256AndAES_128";
    private static final int ITERATIONS = 1000;
    private static final byte[] IV = new byte[16];

    private static String keyFile = null;

    public CryptUsingPBE() {
    }

    /**
     * Names the key file that holds the pass phrase; null goes back to the
     * one of the system settings.
     */
    public static void setKeyFile(String file) {
        keyFile = file;
    }

    public byte[] encrypt(String input) throws FxException {
        byte[] cipherText = crypt(Cipher.ENCRYPT_MODE, input.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeBase64(cipherText);
    }

    /**
     * Gives back the input of encrypt. Takes the text encrypt returned, or
     * that text Base64-encoded twice more as EncryptUtil prints it.
     */
    public static String decrypt(String input) throws FxException {
        try {
            byte[] text = input.trim().getBytes(StandardCharsets.US_ASCII);
            byte[] once = Base64.decodeBase64(text);
            if (Base64.isArrayByteBase64(once)) {
                text = Base64.decodeBase64(once);
            }
            byte[] plain = crypt(Cipher.DECRYPT_MODE, Base64.decodeBase64(text));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new FxException(FxError.ERROR_9999, "Not an encrypted text: " + e.getMessage());
        }
    }

    private static byte[] crypt(int mode, byte[] input) throws FxException {
        char[] passPhrase = readPassPhrase();
        try {
            // PBES2 wants 8 bytes of salt or more: the digest of the salt constant
            byte[] salt = MessageDigest.getInstance("SHA-256").digest(FxGlobal.CSG_CRYPT_SALT.getBytes(StandardCharsets.US_ASCII));
            SecretKey key = SecretKeyFactory.getInstance(ALGORITHM).generateSecret(new PBEKeySpec(passPhrase));
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(mode, key, new PBEParameterSpec(salt, ITERATIONS, new IvParameterSpec(IV)));
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            logger.error("<<< " + ALGORITHM + " failed: " + e);
            throw new FxException(FxError.ERROR_9999, ALGORITHM + ": " + e.getMessage(), null, e);
        }
    }

    private static char[] readPassPhrase() throws FxException {
        String file = keyFile;
        if (file == null) {
            try {
                file = SystemConfig.getConfiguration().getAsString("Password.Encryption.KeyFile");
            } catch (MissingResourceException e) {
                throw new FxException(FxError.ERROR_9999, "No key file: set Password.Encryption.KeyFile");
            }
        }
        InputStream in = null;
        try {
            if (new File(file).isFile()) {
                in = new FileInputStream(file);
            } else {
                in = CryptUsingPBE.class.getResourceAsStream(file.startsWith("/") ? file : "/" + file);
            }
            if (in == null) {
                throw new FxException(FxError.ERROR_9999, "Key file not found: " + file);
            }
            String line = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)).readLine();
            if (line == null || line.trim().length() == 0) {
                throw new FxException(FxError.ERROR_9999, "Empty key file: " + file);
            }
            return line.trim().toCharArray();
        } catch (IOException e) {
            throw new FxException(FxError.ERROR_9999, "Can not read key file " + file + ": " + e.getMessage());
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    logger.warn("<<< Can not close " + file);
                }
            }
        }
    }
}
