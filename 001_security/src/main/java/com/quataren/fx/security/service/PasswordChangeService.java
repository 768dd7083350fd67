/*
 * Changes a user's password by first proving the old one: both passwords are decoded, and
 * encrypted when the configuration stores passwords encrypted. The user is then authenticated
 * through LoginManager with a MemoryCallbackHandler that carries both passwords. After a
 * successful login, the JDBCLoginModule found among the subject's public credentials is asked to
 * store the new password. Success is reported as a ResponseType whose ChangePasswordResponse has
 * passwordChanged set to true.
 */
package com.quataren.fx.security.service;

import com.quataren.fx.security.configuration.IConfiguration;
import com.quataren.fx.security.configuration.SystemConfig;
import com.quataren.fx.security.crypto.ICrypt;
import com.quataren.fx.security.login.JDBCLoginModule;
import com.quataren.fx.security.login.LoginManager;
import com.quataren.fx.security.login.MemoryCallbackHandler;
import com.quataren.fx.security.marshal.service.ChangePasswordRequestType;
import com.quataren.fx.security.marshal.service.ChangePasswordResponse;
import com.quataren.fx.security.marshal.service.ObjectFactory;
import com.quataren.fx.security.marshal.service.ResponseType;
import com.quataren.fx.security.marshal.service.UserType;
import com.quataren.fx.security.util.Base64;
import com.quataren.fx.security.util.FxException;

import java.util.Iterator;
import java.util.MissingResourceException;
import java.util.Properties;

import javax.xml.bind.JAXBException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Serves the 'changePassword' request: logs the user in with the old and the
 * new password, then has the JDBC login module that authenticated him store
 * the new one.
 */
public class PasswordChangeService implements ISecurityService {

	private IConfiguration config = null;
	private Properties prop = null;

	private static Log logger = LogFactory.getLog(PasswordChangeService.class);

	public PasswordChangeService() {
	}

	public String getName() {
		return "changePassword";
	}

	public void setName(String serviceName) {

	}

	public void setConfiguration(IConfiguration config) {
		this.config = config;
	}

	public IConfiguration getConfiguration() {
		return(config);
	}

	public Properties getProperties() {
		return null;
	}

	public void setProperties(Properties prop) {
		this.prop = prop;
	}

	public IServiceResponse perform(IServiceRequest request) throws FxException {
		// The main data must be a ChangePasswordRequestType, which ServiceBroker passes for the
		// "changePassword" type.
		ChangePasswordRequestType changeRequest = (ChangePasswordRequestType) request.getRequestData();
		UserType user = changeRequest.getUser();
		String loginAppContextName = changeRequest.getLoginApplicationContext();

		//..the client sends both passwords Base64 encoded plain text: they are encrypted
		//here when the server (or the login application context) stores encrypted passwords
		//-------------------------------------------------------------------------------------
		SystemConfig systemConfig = SystemConfig.getConfiguration();
		// The crypt routine is looked up before decoding, because decode encrypts with it; null
		// means the passwords stay plain.
		ICrypt crypt = getCrypt(systemConfig, loginAppContextName);
		String password = decode(changeRequest.getPassword(), crypt);
		String newPassword = decode(changeRequest.getNewPassword(), crypt);

		LoginManager loginManager = new LoginManager(systemConfig);
		// Without a login application context, LoginManager keeps the login application it was
		// configured with.
		if (loginAppContextName != null) {
			loginManager.setLoginApplicationName(loginAppContextName);
		}
		// A request without user realm or identity fails here with a NullPointerException, which
		// ServiceBroker reports as an error envelope.
		MemoryCallbackHandler callBack = new MemoryCallbackHandler(user.getUserRealm().getValue(), user.getUserIdentity().getValue(),
				password.toCharArray(), newPassword.toCharArray());
		// changePassword below is reached only after this call returns, so the new password is
		// never stored unless the user has first been authenticated.
		loginManager.authenticate(callBack);

		// Only the first JDBCLoginModule credential is used; if the user was authenticated without
		// one, E-AN0010 is thrown and nothing is changed.
		Iterator modules = loginManager.getSubject().getPublicCredentials(JDBCLoginModule.class).iterator();
		if (!modules.hasNext()) {
			throw new FxException("E-AN0010", "User:" + callBack);
		}
		((JDBCLoginModule) modules.next()).changePassword();
		logger.debug("<<< Password changed for " + callBack);

		ResponseType response = null;
		try {
			response = new ObjectFactory().createResponseType();
			response.setType("changePassword");
			ChangePasswordResponse changeResponse = new ObjectFactory().createChangePasswordResponse();
			changeResponse.setPasswordChanged(true);
			response.setChangePasswordResponse(changeResponse);
		} catch (JAXBException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return(new BaseServiceResponse("changePassword", response));
	}

	/**
	 * The crypt routine when passwords are stored encrypted, null otherwise.
	 */
	private ICrypt getCrypt(SystemConfig systemConfig, String loginAppContextName) throws FxException {
		// The global settings are read first and then overridden per context; for context "web", a
		// present "Password.Encryption.Support.web" with a missing
		// "Password.Encryption.Routine.web" keeps the web support flag but the global routine,
		// since the exception stops the second read.
		boolean encryptionSupport = systemConfig.getAsBoolean("Password.Encryption.Support");
		String cryptRoutine = systemConfig.getAsString("Password.Encryption.Routine");
		if (loginAppContextName != null) {
			try {
				encryptionSupport = systemConfig.getAsBoolean("Password.Encryption.Support." + loginAppContextName);
				cryptRoutine = systemConfig.getAsString("Password.Encryption.Routine." + loginAppContextName);
			} catch (MissingResourceException mre) {
			}
		}
		if (!encryptionSupport) {
			return null;
		}
		try {
			// The routine is any class with a no-argument constructor named by the trimmed
			// setting; a class that cannot be found gives E-GL0033, and any other failure, such as
			// a class that is not an ICrypt, gives E-GL0034.
			return (ICrypt) Class.forName(cryptRoutine.trim()).newInstance();
		} catch (ClassNotFoundException ex) {
			throw new FxException("E-GL0033", "Crypt Routine:" + cryptRoutine.trim() + " Error:" + ex.getLocalizedMessage());
		} catch (Exception ex) {
			throw new FxException("E-GL0034", "Crypt Routine:" + cryptRoutine.trim() + " Error:" + ex.getLocalizedMessage());
		}
	}

	private String decode(byte[] password, ICrypt crypt) throws FxException {
		if (password == null || password.length == 0) {
			return "";
		}
		// Bytes that are all Base64 characters are decoded, and anything else is taken as raw
		// text; for example, a value containing '!' is used as it stands, with the platform
		// charset.
		String text = Base64.isArrayByteBase64(password) ? new String(Base64.decodeBase64(password)) : new String(password);
		// Trimming applies only before encryption; without a crypt routine, the decoded text keeps
		// any surrounding white space.
		return (crypt == null) ? text : new String(crypt.encrypt(text.trim()));
	}
}
