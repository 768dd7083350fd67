/*
 * Binds the Master_Resource_Request element to its content type, adding only the element's name on
 * top of the superclass. Writing goes through serializeBody, which wraps the superclass's
 * namespaces, attributes and body in that element. Reading goes through the inner Unmarshaller, a
 * four-state machine: state 0 opens the element, state 1 hands the content to the superclass's
 * unmarshaller, state 2 closes the element and state 3 returns to the parent. The interface class,
 * the JAXBVersion class and the validation grammar are each looked up on first use and kept in
 * static fields.
 */
package com.quataren.fx.security.marshal.service.impl;

public class MasterResourceRequestImpl extends com.quataren.fx.security.marshal.service.impl.MasterResourceRequestTypeImpl implements com.quataren.fx.security.marshal.service.MasterResourceRequest, com.sun.xml.bind.RIElement, com.sun.xml.bind.JAXBObject, com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallableObject, com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializable, com.quataren.fx.security.marshal.service.impl.runtime.ValidatableObject {
	/**
	 * Shares the cached class with getPrimaryInterface, so whichever runs first does the lookup
	 * for both.
	 */
	private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
		return (MasterResourceRequestImpl.masterResourceRequestClass == null) ? (MasterResourceRequestImpl.masterResourceRequestClass = (MasterResourceRequestImpl.classForName("com.quataren.fx.security.marshal.service.MasterResourceRequest"))) : MasterResourceRequestImpl.masterResourceRequestClass; 

	}

	public java.lang.String ____jaxb_ri____getNamespaceURI() {
		return "";
	}

	public java.lang.String ____jaxb_ri____getLocalName() {
		return "Master_Resource_Request";
	}

	public com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext context) {
		return new MasterResourceRequestImpl.Unmarshaller(context);
	}

	public void serializeBody(com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializer context)
		throws org.xml.sax.SAXException
	{
		// The serializer needs this order: open the element, declare namespaces, end declarations,
		// write attributes, end attributes, then content and close. Moving a step breaks the
		// serializer's phase sequence.
		context.startElement("", "Master_Resource_Request");
		super.serializeURIs(context);
		context.endNamespaceDecls();
		super.serializeAttributes(context);
		context.endAttributes();
		super.serializeBody(context);
		context.endElement();
	}

	/**
	 * Empty, so this class adds no attributes of its own; the element's attributes are written
	 * inside serializeBody through the superclass.
	 */
	public void serializeAttributes(com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializer context)
		throws org.xml.sax.SAXException
	{

	}

	public void serializeURIs(com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializer context)
		throws org.xml.sax.SAXException
	{

	}

	public java.lang.Class getPrimaryInterface() {
		return (MasterResourceRequestImpl.masterResourceRequestClass == null) ? (MasterResourceRequestImpl.masterResourceRequestClass = (MasterResourceRequestImpl.classForName("com.quataren.fx.security.marshal.service.MasterResourceRequest"))) : MasterResourceRequestImpl.masterResourceRequestClass; 

	}

	public MasterResourceRequestImpl() {
		super();
	}

	/**
	 * The grammar is deserialized only on the first call and reused from the static field; each
	 * call still builds a new declaration around it.
	 */
	public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
		if (MasterResourceRequestImpl.schemaFragment == null) {
			MasterResourceRequestImpl.schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
		}
		return new com.sun.msv.verifier.regexp.REDocumentDeclaration(MasterResourceRequestImpl.schemaFragment);
	}

	public class Unmarshaller
		extends com.quataren.fx.security.marshal.service.impl.runtime.AbstractUnmarshallingEventHandlerImpl
	{


		public Unmarshaller(com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext context) {
			super(context, "----");
		}

		/**
		 * The state must be set after this(context) because the base constructor receives the
		 * fixed arguments and would otherwise decide the starting state.
		 */
		protected Unmarshaller(com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext context, int startState) {
			this(context);
			state = startState;
		}

		public java.lang.Object owner() {
			return MasterResourceRequestImpl.this;
		}

		public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
			throws org.xml.sax.SAXException
		{
			int action0_0 = -1;
			switch (state) {
				case  0 :
					// == compares references, so a match needs the passed-in strings to be the
					// very instances of these literals, not just equal text.
					if (("Master_Resource_Request" == ___local)&&("" == ___uri)) {
						// Attributes are pushed here and popped when the element closes in
						// leaveElement, so the two must stay paired.
						context.pushAttributes(__atts, false);
						state = 1;
						return ;
					} else
						break;
				case  3 :
					revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
					return ;
				case  1 :
					// Both action values lead to the same spawn, so any child element in state 1,
					// named or not, goes to the superclass's unmarshaller, which resumes this
					// handler in state 2.
					if (("ResourceRealm" == ___local)&&("" == ___uri))
						action0_0 = 0;
					else
						if (("ResourceType" == ___local)&&("" == ___uri))
							action0_0 = 1;
						else
							action0_0 = 1;
					switch (action0_0) {
						case  1 :
							spawnHandlerFromEnterElement((((MasterResourceRequestTypeImpl) MasterResourceRequestImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
							return ;
						case  0 :
							spawnHandlerFromEnterElement((((MasterResourceRequestTypeImpl) MasterResourceRequestImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
							return ;
						default:
							break;
					}
					break;
			}
			// Reached for an unexpected element, for example a second start tag in state 2; the
			// base class handles it.
			super.enterElement(___uri, ___local, ___qname, __atts);
		}

		public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			throws org.xml.sax.SAXException
		{
			int action1_0 = -1;
			switch (state) {
				case  2 :
					if (("Master_Resource_Request" == ___local)&&("" == ___uri)) {
						context.popAttributes();
						state = 3;
						return ;
					} else
						break;
				case  1 :
					// In state 1 a closing tag is passed to the superclass's unmarshaller too, so
					// content that ends right away is still handled by it before this handler
					// moves to state 2.
					action1_0 = 1;
					switch (action1_0) {
						case  1 :
							spawnHandlerFromLeaveElement((((MasterResourceRequestTypeImpl) MasterResourceRequestImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
							return ;
						default:
							break;
					}
					break;
				case  3 :
					revertToParentFromLeaveElement(___uri, ___local, ___qname);
					return ;
			}
			super.leaveElement(___uri, ___local, ___qname);
		}

		public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			throws org.xml.sax.SAXException
		{
			switch (state) {
				case  3 :
					revertToParentFromEnterAttribute(___uri, ___local, ___qname);
					return ;
				// Attributes seen after the start tag belong to the content type, so they are
				// handed over like child elements.
				case  1 :
					spawnHandlerFromEnterAttribute((((MasterResourceRequestTypeImpl) MasterResourceRequestImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
					return ;
			}
			super.enterAttribute(___uri, ___local, ___qname);
		}

		public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			throws org.xml.sax.SAXException
		{
			switch (state) {
				case  3 :
					revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
					return ;
				case  1 :
					spawnHandlerFromLeaveAttribute((((MasterResourceRequestTypeImpl) MasterResourceRequestImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
					return ;
			}
			super.leaveAttribute(___uri, ___local, ___qname);
		}

		public void handleText(java.lang.String value)
			throws org.xml.sax.SAXException
		{
			try {
				// With no default case, text in states 0 and 2 is silently ignored.
				switch (state) {
					case  3 :
						revertToParentFromText(value);
						break;
					case  1 :
						spawnHandlerFromText((((MasterResourceRequestTypeImpl) MasterResourceRequestImpl.this).new Unmarshaller(context)), 2, value);
						break;
				}
			} catch (java.lang.RuntimeException e) {
				// Runtime failures while converting text are routed to the context's handler
				// instead of escaping.
				handleUnexpectedTextException(value, e);
			}
		}

	}

	static java.lang.Class jaxbVersionClass;
	static java.lang.Class masterResourceRequestClass;
	/**
	 * Runs during class initialization; jaxbVersionClass is still null here, so the lookup always
	 * happens once.
	 */
	public static final java.lang.Class version = (MasterResourceRequestImpl.jaxbVersionClass == null) ? (MasterResourceRequestImpl.jaxbVersionClass = (MasterResourceRequestImpl.classForName("com.quataren.fx.security.marshal.service.impl.JAXBVersion"))) : MasterResourceRequestImpl.jaxbVersionClass;
	private static com.sun.msv.grammar.Grammar schemaFragment;

	/**
	 * Turns the checked ClassNotFoundException into an unchecked error, so static initializers and
	 * the lazy lookups can call this without a catch.
	 */
	static java.lang.Class classForName(java.lang.String className) {
		try {
			return Class.forName(className);
		} catch (java.lang.ClassNotFoundException e) {
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}

}
