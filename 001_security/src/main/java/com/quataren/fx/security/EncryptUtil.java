/*
 * Reads one command-line value, optionally runs it through a crypt class named in the system
 * configuration, then Base64-encodes the result twice and prints it. Whether encryption runs, and
 * which ICrypt implementation is loaded, both come from the Password.Encryption settings. If
 * either lookup throws MissingResourceException, the input passes through unencrypted and is only
 * encoded.
 */
package com.quataren.fx.security;

import com.quataren.fx.security.configuration.SystemConfig;
import com.quataren.fx.security.crypto.ICrypt;
import com.quataren.fx.security.util.Base64;
import com.quataren.fx.security.util.FxException;

import java.util.MissingResourceException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Command line util to help to encrypt string (such as password) by using crypt. This utility is to help
 * administrator to generate encrypted string for storing purpose.  
 * <br><div style="color:red">
 * NOTE: Protect the output of this utility.
 *        </div>  
 *
 */

public class EncryptUtil {
	private static Log logger = LogFactory.getLog(EncryptUtil.class);

	public static void main(String[] args) throws FxException {
		if (args == null) {
			System.out.println("<< ERROR >>");
			System.out.println("Must pass input to be encrypted.");
			System.exit(-1);
		}
		if (args.length != 1) {
			System.out.println("<< ERROR >>");
			System.out.println("<< Usage >>: java EncryptUtil input");
			System.exit(-1);
		}

		// Surrounding whitespace is dropped before anything else, so " secret " and "secret"
		// produce the same output.
		String input = args[0].trim();
		String encryptedInput = null;
		boolean encryptionSupport = false;
		String cryptRoutine = null;
		// Encrypt based on the system configuration settings
		SystemConfig systemConfig = SystemConfig.getConfiguration();
		try {
			// Both settings are read in one try, so a missing routine name also turns encryption
			// off, even when support is set to true.
			encryptionSupport = systemConfig.getAsBoolean("Password.Encryption.Support");
			cryptRoutine = systemConfig.getAsString("Password.Encryption.Routine");
		} catch (MissingResourceException e) {
			encryptionSupport = false;
		}

		if (encryptionSupport) {
			logger.debug("Password Encryption support Enabled. Routine:" + cryptRoutine);
			ICrypt crypt = null;
			try {
				// The routine is loaded by class name and built through its no-argument
				// constructor. A missing class maps to E-GL0033; any other failure, including a
				// class that does not implement ICrypt, maps to E-GL0034.
				Class cryptClass = Class.forName(cryptRoutine);
				crypt = (ICrypt) cryptClass.newInstance();
			} catch (ClassNotFoundException ex) {
				throw new FxException("E-GL0033", ex.getLocalizedMessage());
			} catch (Exception ex) {
				throw new FxException("E-GL0034", ex.getLocalizedMessage());
			}

			if (crypt == null) {
				throw new FxException("E-AN0004");
			}
			// The encrypted bytes become a String through the platform default charset before
			// encoding.
			encryptedInput = new String(crypt.encrypt(input));
		} else {
			encryptedInput = input;
		}

		System.out.println("Encryption Support is On");
		System.out.println("Entered Input:" + input);
		
		String encodedOutput = null;
		// An empty input skips encoding and prints null as the output.
		if (encryptedInput != null && encryptedInput.length() > 0) {
			// Base64-encode the encrypted input twice
			encodedOutput = new String(Base64.encodeBase64(encryptedInput.getBytes()));
			encodedOutput = new String(Base64.encodeBase64(encodedOutput.getBytes()));
			logger.debug("Encrypted Input:" + encryptedInput);
			logger.debug("Decoded String:" + encodedOutput);
		} else {
			logger.debug("Null encryted input");
			encodedOutput = null;
		}

		System.out.println("Encrypted output:" + encodedOutput);
	}
}
