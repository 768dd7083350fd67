package com.quataren.fx.security.web;

import com.quataren.fx.security.marshal.service.SecurityService;
import com.quataren.fx.security.server.ServiceBroker;
import com.quataren.fx.security.util.FxError;
import com.quataren.fx.security.util.FxException;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This Servlet acts as a proxy and delegates requests to the Security Server.
 */
public class SecuritySericeServlet extends HttpServlet {

	private final static Log			logger		= LogFactory.getLog("com.quataren.fx.security.server.SecurityClientService");

	/*
	 * Name of the session object that holds the authentication status object
	 */
	private final static String	SESSION_ATTR	= "CSG.KenanFX.Security.validUser";

	public SecuritySericeServlet() {
		super();
	}

	public void init(ServletConfig config) throws ServletException {
		super.init(config);
	}

	public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		HttpSession session = request.getSession();

		boolean validUser = false;

		if (session.isNew()) {
			// authenticate
			validUser = authenticateUser(request);
		} else {
			// Anything other than Boolean.TRUE under this key, including a value of another type,
			// sends the request through authentication again.
			Object validUserInSession = session.getAttribute(SESSION_ATTR);
			if (validUserInSession == null) {
				validUser = authenticateUser(request);
			} else if (validUserInSession instanceof Boolean) {
				if (((Boolean) validUserInSession).booleanValue() == false) {
					validUser = authenticateUser(request);
				} else {
					validUser = true;
				}
			} else {
				validUser = authenticateUser(request);
			}
		}

		// On failure the error page is written and the session flag is left unset, so the next
		// request authenticates again.
		if (!validUser) {
			showError(response, "E-XXXXX", "Invalid User/Password");
			return;
		}

		// store in session so that we do not have to ask user for login
		// again and again for every request
		session.setAttribute(SESSION_ATTR, Boolean.TRUE);
		// 300 seconds means five idle minutes. After that the session expires and the next request
		// re-authenticates.
		session.setMaxInactiveInterval(300);

		try {
			processInput(request, response);
		} catch (FxException e) {
			// Only the message text carries over into the ServletException.
			throw new ServletException(e.getLocalizedMessage());
		}

	}

	private boolean authenticateUser(HttpServletRequest request) throws ServletException {
		// TODO implement authentication mechanism
		return true;
	}

	private void processInput(HttpServletRequest request, HttpServletResponse response) throws FxException {

		String input = (String) request.getAttribute("SecurityServiceRequest");

		logger.debug("\n<<< Request from Client >>>\n" + input + "\n");

		ServiceBroker sb = new ServiceBroker();
		SecurityService secResp = sb.processInput(input);
		if (secResp != null) {
			// With debug logging on, the response is marshalled twice: once to standard output,
			// then again to the client.
			if (logger.isDebugEnabled()) {
				System.out.println("\n<<< Request:\n" + input + "\n");
				System.out.println("\n<<< Response:\n");
				sb.marshallOutput(secResp, System.out);
				logger.debug("<<<Response:" + secResp.getBody().getResponseEnvelope().getResponseCode());
			}
			try {
				sb.marshallOutput(secResp, response.getWriter());
			} catch (IOException e) {
				throw new FxException("E-XXXXX", e.getLocalizedMessage());
			}
		} else {
			// A null result from the broker becomes E-GL1001 carrying the raw input, and doGet
			// rethrows it as a ServletException.
			throw new FxException("E-GL1001", "ClientInput:" + input);
		}
	}

	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// The body is read whole and handed to doGet as a request attribute. A plain GET sets no
		// such attribute, so its input reaches the broker as null.
		request.setAttribute("SecurityServiceRequest", new String(request.getInputStream().readAllBytes()));
		this.doGet(request, response);
	}

	public String getServletInfo() {
		return "SecurityService Processor";
	}

	/**
	 * Outputs a simple HTML error message to the user's browser.
	 * 
	 * @param response
	 *           , @param errorCode, @param htmlText
	 * @throws ServletException
	 *            if we encounter a read/write error
	 */
	private void showError(HttpServletResponse response, String errorCode, String htmlText) throws ServletException {
		String title = FxError.getErrorDesc("I-RF2009");
		try {
			String msgDesc = FxError.getErrorDesc(errorCode);
			response.setContentType("text/html");
			PrintWriter out = response.getWriter();
			out.println("<html>");
			out.println("<head><title>" + title + "</title></head>");
			out.println("<body bgcolor=CCCCCC>");
			out.println("<table height=\"100%\" width=\"75%\" align=\"center\">");
			out.println("<tr>");
			out.println("<td align=\"center\">");
			out.println("<h4>" + msgDesc + htmlText + "</hr>");
			out.println("</td>");
			out.println("</tr>");
			out.println("</table>");
			out.println("</body></html>");
			// Closing the writer ends the response, so nothing more can be written after the error
			// page.
			out.close();
		} catch (Exception e) {
			throw new ServletException(FxError.getErrorDesc(errorCode) + "; " + e.getMessage());
		}
	}

	/**
	 * Converts String into a Class object. Delegates to {@link Class#forName(String)} which throws a checked exception
	 * which forces the programmer to protect against a potential exception that will never occure. This static function
	 * is a wrapper, which converts the checked {@link ClassNotFoundException} into the {@link NoClassDefFoundError}
	 * error.
	 * 
	 * @param type
	 *           the loaded type
	 * @return the class object for the fully qualified class name.
	 */
	static Class classForName(final String type) {
		try {
			return Class.forName(type);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
