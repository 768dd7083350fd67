/*
 * Maps the Login_Authenticate_Response XML element, which has an empty namespace, onto the content
 * model that LoginAuthenticateResponseTypeImpl inherits, adding element-level naming,
 * serialization and unmarshalling on top of it. Serialization wraps the inherited namespace
 * declarations, attributes and body in a start and end tag for this element. Unmarshalling runs a
 * small state machine in the inner Unmarshaller: 0 awaits the start tag, 1 hands any content to a
 * type-level handler, 2 awaits the end tag, and 3 returns control to the parent handler. The
 * primary interface class and the schema grammar are each looked up once and cached in static
 * fields.
 */
package com.quataren.fx.security.marshal.service.impl;

import com.quataren.fx.security.marshal.service.LoginAuthenticateResponse;
import com.quataren.fx.security.marshal.service.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallableObject;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingEventHandler;
import com.quataren.fx.security.marshal.service.impl.runtime.ValidatableObject;
import com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializable;
import com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class LoginAuthenticateResponseImpl extends LoginAuthenticateResponseTypeImpl implements  LoginAuthenticateResponse, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

	/**
	 * Holds a reference to the JAXBVersion class of this package.
	 */
	public static final Class version = com.quataren.fx.security.marshal.service.impl.JAXBVersion.class;
	/**
	 * Caches the grammar that createRawValidator builds, so it is built only on the first call.
	 */
	private static Grammar schemaFragment;
	static Class jaxbVersionClass;
	/**
	 * Caches the LoginAuthenticateResponse interface class for PRIMARY_INTERFACE_CLASS and
	 * getPrimaryInterface, filled on the first call to either.
	 */
	static Class loginAuthenticateResponseClass;
	private static final Class PRIMARY_INTERFACE_CLASS()
	{
		return LoginAuthenticateResponseImpl.loginAuthenticateResponseClass == null?(LoginAuthenticateResponseImpl.loginAuthenticateResponseClass = classForName("com.quataren.fx.security.marshal.service.LoginAuthenticateResponse")):LoginAuthenticateResponseImpl.loginAuthenticateResponseClass;
	}

	public String ____jaxb_ri____getNamespaceURI()
	{
		return "";
	}

	public String ____jaxb_ri____getLocalName()
	{
		return "Login_Authenticate_Response";
	}

	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
	{
		return new LoginAuthenticateResponseImpl.Unmarshaller(context);
	}

	public void serializeBody(XMLSerializer context)
	throws SAXException
	{
		// The order is fixed: namespace declarations must end before attributes, and attributes
		// must end before child content is written.
		context.startElement("", "Login_Authenticate_Response");
		super.serializeURIs(context);
		context.endNamespaceDecls();
		super.serializeAttributes(context);
		context.endAttributes();
		super.serializeBody(context);
		context.endElement();
	}

	/**
	 * Left empty because this element's attributes are written inside its own tag by
	 * serializeBody, so a caller asking for attributes gets nothing extra here.
	 */
	public void serializeAttributes(XMLSerializer context)
	throws SAXException
	{
	}

	public void serializeURIs(XMLSerializer context)
	throws SAXException
	{
	}

	public Class getPrimaryInterface()
	{
		return LoginAuthenticateResponseImpl.loginAuthenticateResponseClass == null?(LoginAuthenticateResponseImpl.loginAuthenticateResponseClass = classForName("com.quataren.fx.security.marshal.service.LoginAuthenticateResponse")):LoginAuthenticateResponseImpl.loginAuthenticateResponseClass;
	}

	public DocumentDeclaration createRawValidator()
	{
		if(schemaFragment == null)
		{
			schemaFragment = SchemaDeserializer.deserialize("");
		}
		return new REDocumentDeclaration(schemaFragment);
	}

	/**
	 * Turns a checked ClassNotFoundException into a NoClassDefFoundError, so callers need not
	 * declare it.
	 */
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch(ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public class Unmarshaller
	extends AbstractUnmarshallingEventHandlerImpl
	{


		public Unmarshaller(UnmarshallingContext context)
		{
			// Every handler starts in state 0, where only the Login_Authenticate_Response start
			// tag is accepted.
			super(context, "----");
		}

		protected Unmarshaller(UnmarshallingContext context, int startState)
		{
			this(context);
			// Lets a caller resume partway through the state machine instead of at state 0.
			state = startState;
		}

		public Object owner()
		{
			// Returns the enclosing element object, which is the object that unmarshalling fills.
			return LoginAuthenticateResponseImpl.this;
		}

		public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
		throws SAXException
		{
			int state = this.state;
			// In state 1, every branch spawns a type-level handler whether the name is Roles, User
			// or anything else, with state 2 as the state to continue in once it finishes. In
			// state 2, and for unmatched names in state 0, the event falls through to super.
			if(state != 0)
			{
				if(state != 1)
				{
					if(state == 3)
					{
						revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
						return;
					}
				}
				else
				if("Roles" == ___local
				&& "" == ___uri)
				{
					spawnHandlerFromEnterElement((new LoginAuthenticateResponseTypeImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
					return;
				}
				else
				if("Roles" == ___local
				&& "" == ___uri)
				{
					spawnHandlerFromEnterElement((new LoginAuthenticateResponseTypeImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
					return;
				}
				else
				if("User" == ___local
				&& "" == ___uri)
				{
					spawnHandlerFromEnterElement((new LoginAuthenticateResponseTypeImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
					return;
				}
				else
				if("User" == ___local
				&& "" == ___uri)
				{
					spawnHandlerFromEnterElement((new LoginAuthenticateResponseTypeImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
					return;
				}
				else
				{
					spawnHandlerFromEnterElement((new LoginAuthenticateResponseTypeImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
					return;
				}
			}
			else
			if("Login_Authenticate_Response" == ___local
			&& "" == ___uri)
			{
				// Saves this tag's attributes for the type-level content to read. The matching
				// popAttributes runs when the end tag arrives in state 2.
				context.pushAttributes(__atts, false);
				this.state = 1;
				return;
			}
			super.enterElement(___uri, ___local, ___qname, __atts);
		}

		public void leaveElement(String ___uri, String ___local, String ___qname)
		throws SAXException
		{
			int state = this.state;
			if(state != 1)
			{
				if(state != 2)
				{
					if(state == 3)
					{
						revertToParentFromLeaveElement(___uri, ___local, ___qname);
						return;
					}
				}
				else
				if("Login_Authenticate_Response" == ___local
				&& "" == ___uri)
				{
					// Releases the attributes pushed at the start tag, then moves to state 3 so
					// that the next event goes back to the parent.
					context.popAttributes();
					this.state = 3;
					return;
				}
			}
			else
			{
				// An end tag that arrives in state 1 still goes through the type-level handler, so
				// empty content is processed before state 2 checks for the closing tag.
				spawnHandlerFromLeaveElement((new LoginAuthenticateResponseTypeImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
				return;
			}
			super.leaveElement(___uri, ___local, ___qname);
		}

		public void enterAttribute(String ___uri, String ___local, String ___qname)
		throws SAXException
		{
			int state = this.state;
			if(state != 1)
			{
				if(state == 3)
				{
					revertToParentFromEnterAttribute(___uri, ___local, ___qname);
					return;
				}
			}
			else
			{
				spawnHandlerFromEnterAttribute((new LoginAuthenticateResponseTypeImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
				return;
			}
			super.enterAttribute(___uri, ___local, ___qname);
		}

		public void leaveAttribute(String ___uri, String ___local, String ___qname)
		throws SAXException
		{
			int state = this.state;
			if(state != 1)
			{
				if(state == 3)
				{
					revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
					return;
				}
			}
			else
			{
				spawnHandlerFromLeaveAttribute((new LoginAuthenticateResponseTypeImpl.Unmarshaller(context)), 2, ___uri, ___local, ___qname);
				return;
			}
			super.leaveAttribute(___uri, ___local, ___qname);
		}

		public void handleText(String value)
		throws SAXException
		{
			try
			{
				// Text in state 0 or 2 is dropped silently here, with no call to super. Any
				// RuntimeException raised while the text is handed on is reported through
				// handleUnexpectedTextException.
				switch(state)
				{
					case  1 :
					{
						spawnHandlerFromText((new LoginAuthenticateResponseTypeImpl.Unmarshaller(context)), 2, value);
						return;
					}
				case  3 :
					{
						revertToParentFromText(value);
						return;
					}
				}
			}
			catch(RuntimeException e)
			{
				handleUnexpectedTextException(value, e);
			}
		}
	}

}
