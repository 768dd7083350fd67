/*
 * Binds the Log_Audit_Response element, which has no namespace, to the content model inherited
 * from LogAuditResponseTypeImpl, adding only the element wrapper around it. On output,
 * serializeBody places the superclass's namespace declarations, attributes and body between a
 * Log_Audit_Response start tag and end tag. On input, createUnmarshaller returns the inner
 * Unmarshaller, a state machine whose state field goes 0 to 1 on the opening tag. It hands the
 * operationSuccessful child to the superclass's own handler and resumes at 2, then reaches 3 on
 * the closing tag. From state 3 on, every event is passed back to the parent handler.
 */
package com.quataren.fx.security.marshal.service.impl;

public class LogAuditResponseImpl
    extends com.quataren.fx.security.marshal.service.impl.LogAuditResponseTypeImpl
    implements com.quataren.fx.security.marshal.service.LogAuditResponse, com.sun.xml.bind.RIElement, com.sun.xml.bind.JAXBObject, com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallableObject, com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializable, com.quataren.fx.security.marshal.service.impl.runtime.ValidatableObject
{

    public final static Class version = (com.quataren.fx.security.marshal.service.impl.JAXBVersion.class);
    private static com.sun.msv.grammar.Grammar schemaFragment;
    private static final Class PRIMARY_INTERFACE_CLASS() {
        return (com.quataren.fx.security.marshal.service.LogAuditResponse.class);
    }

    /**
     * Together with the local name below this gives the element's name: an empty namespace plus
     * Log_Audit_Response, the same pair the unmarshaller matches on the opening and closing tags.
     */
    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public java.lang.String ____jaxb_ri____getLocalName() {
        return "Log_Audit_Response";
    }

    public com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext context) {
        return new LogAuditResponseImpl.Unmarshaller(context);
    }

    public void serializeBody(com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // The superclass calls must keep this order: namespace declarations before
        // endNamespaceDecls, then attributes before endAttributes, then child content.
        context.startElement("", "Log_Audit_Response");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();

    }

    /**
     * Left empty because this element's attributes are written inside serializeBody through
     * super.serializeAttributes.
     */
    public void serializeAttributes(com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // no attributes will be serialized

    }

    public void serializeURIs(com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (com.quataren.fx.security.marshal.service.LogAuditResponse.class);
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The schema fragment is built on the first call and then kept in the static field, so
        // every instance reuses it.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Event handler for one Log_Audit_Response element. The state field records how far parsing
     * has got, from 0 before the opening tag to 3 after the closing tag.
     */
    public class Unmarshaller
        extends com.quataren.fx.security.marshal.service.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a handler start partway through the element, because the given state overrides the
         * one set by the other constructor.
         */
        protected Unmarshaller(com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext context, int state) {
            this(context);
            this.state = state;
        }

        public Object owner() {
            return LogAuditResponseImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            // With pf at 2, a state that matches nothing in case 2 falls through to case 1 and
            // then to default. For example, state 0 with an unexpected tag ends up in
            // super.enterElement.
            int pf = 2;
            L: while (true) {
                switch (pf) {
                    case  2 :
                        switch (state) {
                            case  0 :
                                if (("Log_Audit_Response" == ___local)&&("" == ___uri)) {
                                    context.pushAttributes(__atts, false);
                                    state = 1;
                                    return ;
                                }
                                break;
                            case  3 :
                                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                return ;
                        }
                    case  1 :
                        switch (state) {
                            case  1 :
                                if (("operationSuccessful" == ___local)&&("" == ___uri)) {
                                    // The cast makes this build the superclass's Unmarshaller
                                    // rather than this class's. That handler reads the
                                    // operationSuccessful content, and the 2 passed here is the
                                    // state this handler resumes in once that content ends.
                                    spawnHandlerFromEnterElement((((com.quataren.fx.security.marshal.service.impl.LogAuditResponseTypeImpl)(LogAuditResponseImpl.this)).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                    return ;
                                }
                                break;
                        }
                    default:
                        break L;    
                }
            }
            // Reached only when no state above accepted the tag, so the base class deals with the
            // unexpected element.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int pf = 0;
            L: while (true) {
                switch (pf) {
                    case  0 :
                        switch (state) {
                            case  2 :
                                // Only the closing tag seen in state 2, after the child content,
                                // ends the element. It pops the attributes pushed on entry and
                                // moves to 3.
                                if (("Log_Audit_Response" == ___local)&&("" == ___uri)) {
                                    context.popAttributes();
                                    state = 3;
                                    return ;
                                }
                                break;
                            case  3 :
                                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                return ;
                        }
                    default:
                        break L;    
                }
            }
            // Any other closing tag, or one arriving in state 0 or 1, goes to the base class.
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            // In states 0 to 2 the base class receives attribute events, while state 3 returns
            // control to the parent.
            switch (state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            try {
                int pf = 0;
                L: while (true) {
                    switch (pf) {
                        case  0 :
                            // Only state 3 acts on text, giving it back to the parent. In other
                            // states the text is neither handled here nor passed to the base
                            // class.
                            switch (state) {
                                case  3 :
                                    revertToParentFromText(value);
                                    return ;
                            }
                        default:
                            break L;    
                    }
                }
            } catch (RuntimeException e) {
                // A RuntimeException raised while handling the text is passed, together with that
                // text, to handleUnexpectedTextException.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
