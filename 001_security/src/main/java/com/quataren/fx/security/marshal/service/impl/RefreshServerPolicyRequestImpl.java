/*
 * Binds the XML element Refresh_Server_Policy_Request, in the empty namespace, to an object whose
 * content is handled by AnyTypeImpl. Marshalling goes through serializeBody, which writes the
 * wrapper element and hands namespaces, attributes and content to the superclass in that order.
 * Unmarshalling goes through createUnmarshaller, whose inner handler is a small state machine that
 * passes the element's content to a nested AnyTypeImpl handler. The handler then returns control
 * to its parent once the closing tag has been seen. Validation builds a grammar once, caches it in
 * a static field and wraps it in a new declaration on each call.
 */
package com.quataren.fx.security.marshal.service.impl;

public class RefreshServerPolicyRequestImpl extends com.quataren.fx.security.marshal.service.impl.AnyTypeImpl implements com.quataren.fx.security.marshal.service.RefreshServerPolicyRequest, com.sun.xml.bind.RIElement, com.sun.xml.bind.JAXBObject, com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallableObject, com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializable, com.quataren.fx.security.marshal.service.impl.runtime.ValidatableObject {

    // Lazily loaded primary interface class.
    static java.lang.Class refreshServerPolicyRequestClass;

    /**
     * Same lazy lookup as getPrimaryInterface: the first call loads the interface by name and
     * stores it in the shared static field, and later calls reuse that value.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (refreshServerPolicyRequestClass == null)?(refreshServerPolicyRequestClass = com.quataren.fx.security.marshal.service.impl.RefreshServerPolicyRequestImpl.loadClass("com.quataren.fx.security.marshal.service.RefreshServerPolicyRequest")):refreshServerPolicyRequestClass;
    }

    /**
     * Holds a reference to JAXBVersion, so loading this class also loads that one.
     */
    public final static java.lang.Class version = (com.quataren.fx.security.marshal.service.impl.JAXBVersion.class);

    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public java.lang.String ____jaxb_ri____getLocalName() {
        return "Refresh_Server_Policy_Request";
    }

    public com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext context) {
        return new com.quataren.fx.security.marshal.service.impl.RefreshServerPolicyRequestImpl.Unmarshaller(context);
    }

    /**
     * The order matters: namespace declarations must end before attributes, and attributes must
     * end before any content, so the superclass steps are called between the matching context
     * calls.
     */
    public void serializeBody(com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        context.startElement("", "Refresh_Server_Policy_Request");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Empty because serializeBody already writes this element's wrapper and the superclass
     * attributes itself, so a caller asking separately gets nothing extra.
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
        return (refreshServerPolicyRequestClass == null)?(refreshServerPolicyRequestClass = com.quataren.fx.security.marshal.service.impl.RefreshServerPolicyRequestImpl.loadClass("com.quataren.fx.security.marshal.service.RefreshServerPolicyRequest")):refreshServerPolicyRequestClass;
    }

    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * The grammar is deserialized only while the static cache is null, and each call returns a new
     * declaration that wraps the shared grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (com.quataren.fx.security.marshal.service.impl.RefreshServerPolicyRequestImpl.schemaFragment == null) {
            com.quataren.fx.security.marshal.service.impl.RefreshServerPolicyRequestImpl.schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return (new com.sun.msv.verifier.regexp.REDocumentDeclaration(com.quataren.fx.security.marshal.service.impl.RefreshServerPolicyRequestImpl.schemaFragment));
    }

    /**
     * Converts the checked ClassNotFoundException into a NoClassDefFoundError, so callers such as
     * getPrimaryInterface need no throws clause.
     */
    static java.lang.Class loadClass(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * States: 0 waits for the opening tag, 1 is just inside it, 2 has had the content taken by the
     * AnyTypeImpl handler, and 3 is finished and hands every further event back to the parent.
     */
    public class Unmarshaller
        extends com.quataren.fx.security.marshal.service.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Runs the public constructor first and only then overrides its initial state, so the
         * handler can resume partway through the element.
         */
        protected Unmarshaller(com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return RefreshServerPolicyRequestImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                case  1 :
                    // In state 1 the event is replayed into a fresh AnyTypeImpl handler bound to
                    // this same object, and the 2 makes this handler resume in state 2 when that
                    // child returns.
                    spawnHandlerFromEnterElement(((((AnyTypeImpl) com.quataren.fx.security.marshal.service.impl.RefreshServerPolicyRequestImpl.this).new Unmarshaller(context))), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                case  0 :
                    // Names are compared by identity, so a match needs interned strings from the
                    // caller. Pushing the attributes here keeps them available to the nested
                    // content handler.
                    if (("Refresh_Server_Policy_Request" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return ;
                    }
                    break;
            }
            // Reached for any event that fits no state, such as a different element arriving in
            // state 0, and leaves the reaction to the base class.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                case  1 :
                    spawnHandlerFromLeaveElement(((((AnyTypeImpl) com.quataren.fx.security.marshal.service.impl.RefreshServerPolicyRequestImpl.this).new Unmarshaller(context))), 2, ___uri, ___local, ___qname);
                    return ;
                case  2 :
                    // Only the matching end tag completes the element; the attributes pushed on
                    // entry are popped here so the context's attribute stack stays balanced.
                    if (("Refresh_Server_Policy_Request" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            // Attribute events follow the element events: they are delegated in state 1 and handed
            // back in state 3, and any other state goes to the base class.
            switch (state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case  1 :
                    spawnHandlerFromEnterAttribute(((((AnyTypeImpl) com.quataren.fx.security.marshal.service.impl.RefreshServerPolicyRequestImpl.this).new Unmarshaller(context))), 2, ___uri, ___local, ___qname);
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
                    spawnHandlerFromLeaveAttribute(((((AnyTypeImpl) com.quataren.fx.security.marshal.service.impl.RefreshServerPolicyRequestImpl.this).new Unmarshaller(context))), 2, ___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // Text in state 0 or 2 matches no case and is dropped without reaching the base
                // class.
                switch (state) {
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                    case  1 :
                        spawnHandlerFromText(((((AnyTypeImpl) com.quataren.fx.security.marshal.service.impl.RefreshServerPolicyRequestImpl.this).new Unmarshaller(context))), 2, value);
                        return ;
                }
            } catch (java.lang.RuntimeException e) {
                // A runtime error raised while the text is processed is passed on, together with
                // the text, to the base class's error handling.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
