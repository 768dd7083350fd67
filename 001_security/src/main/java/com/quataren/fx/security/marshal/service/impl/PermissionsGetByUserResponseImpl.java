/*
 * Represents the Permissions_Get_ByUser_Response XML element on top of the content inherited from
 * PermissionsGetByUserResponseTypeImpl, and writes, parses and validates it through the runtime
 * interfaces it implements. serializeBody wraps the inherited URIs, attributes and body in this
 * element's own start and end tags. Parsing goes through the inner Unmarshaller, a state machine
 * that consumes the wrapper tag, hands everything inside it to the superclass's unmarshaller bound
 * to this same object, and gives control back to its parent once the wrapper has closed.
 * createRawValidator supplies a grammar that is built once and then shared by all instances.
 */
package com.quataren.fx.security.marshal.service.impl;

public class PermissionsGetByUserResponseImpl extends com.quataren.fx.security.marshal.service.impl.PermissionsGetByUserResponseTypeImpl implements com.quataren.fx.security.marshal.service.PermissionsGetByUserResponse, com.sun.xml.bind.RIElement, com.sun.xml.bind.JAXBObject, com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallableObject, com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializable, com.quataren.fx.security.marshal.service.impl.runtime.ValidatableObject
{

    public final static Class version = (com.quataren.fx.security.marshal.service.impl.JAXBVersion.class);

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (com.quataren.fx.security.marshal.service.PermissionsGetByUserResponse.class);
    }

    public String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public String ____jaxb_ri____getLocalName() {
        return "Permissions_Get_ByUser_Response";
    }

    public com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext context) {
        return new com.quataren.fx.security.marshal.service.impl.PermissionsGetByUserResponseImpl.Unmarshaller(context);
    }

    /**
     * The serializer calls must stay in this order: the start tag, then namespace declarations
     * closed by endNamespaceDecls, then attributes closed by endAttributes, then the content and
     * the end tag. The inherited URIs and attributes therefore go on this element's start tag.
     */
    public void serializeBody(com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        context.startElement("", "Permissions_Get_ByUser_Response");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Kept empty, so a caller asking this object for attributes gets none; the inherited ones are
     * written only from inside serializeBody, on this element's own tag.
     */
    public void serializeAttributes(com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Kept empty for the same reason as serializeAttributes: the inherited namespace URIs are
     * emitted only by serializeBody.
     */
    public void serializeURIs(com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public Class getPrimaryInterface() {
        return com.quataren.fx.security.marshal.service.PermissionsGetByUserResponse.class;
    }

    /**
     * The grammar is deserialized on the first call and reused afterwards, but every call wraps it
     * in a fresh REDocumentDeclaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Static, so one deserialized grammar is held for the whole class rather than one per
     * instance.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * State 0 waits for the wrapper start tag, state 1 is just inside it, state 2 is reached after
     * the inner content handler returns, and state 3 follows the wrapper end tag.
     */
    public class Unmarshaller
        extends com.quataren.fx.security.marshal.service.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * The delegating constructor runs first and then overrides the initial state, so the
         * handler can resume at any point of the state machine.
         */
        protected Unmarshaller(com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the outer instance, so parsed values belong to the object whose
         * createUnmarshaller built this handler.
         */
        public Object owner() {
            return PermissionsGetByUserResponseImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            // pick the action for the current state first, then run it
            int action0_idx0 = (-1);
            switch (state) {
                // Only the wrapper element matches here; any other element leaves the action at -1
                // and falls through to the base handler.
                case  0 :
                    if ((("Permissions_Get_ByUser_Response" == ___local)&&("" == ___uri))) {
                        action0_idx0 = 0;
                        break;
                    }
                    break;
                // Both branches choose action 1, so any element met just inside the wrapper,
                // UserPermissions or not, is passed to the content handler.
                case  1 :
                    if ((("UserPermissions" == ___local)&&("" == ___uri))) {
                        action0_idx0 = 1;
                        break;
                    }
                    action0_idx0 = 1;
                    break;
                // Once the wrapper has closed, any further element belongs to an enclosing
                // handler.
                case  3 :
                    action0_idx0 = 3;
                    break;
                default:
                    break;
            }
            switch (action0_idx0) {
                case  0 :
                    // These attributes stay pushed until the matching popAttributes, which runs
                    // when the wrapper closes in state 2.
                    context.pushAttributes(__atts, false);
                    state = 1;
                    return ;
                case  1 :
                    // The cast plus .new builds the superclass's inner Unmarshaller on this same
                    // object, so the content it parses fills the fields this object inherits; 2 is
                    // the state this handler resumes in after that handler finishes.
                    spawnHandlerFromEnterElement((((PermissionsGetByUserResponseTypeImpl) PermissionsGetByUserResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                case  3 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            // Any state and event pair not handled above is passed to the base class.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int action1_idx0 = (-1);
            switch (state) {
                // An end tag straight after the wrapper start, meaning empty content, still goes
                // through the content handler before state 2 is reached.
                case  1 :
                    action1_idx0 = 0;
                    break;
                case  2 :
                    // In state 2 only the wrapper's own end tag is accepted; it closes the element
                    // and moves to state 3.
                    if ((("Permissions_Get_ByUser_Response" == ___local)&&("" == ___uri))) {
                        action1_idx0 = 1;
                        break;
                    }
                    break;
                case  3 :
                    action1_idx0 = 2;
                    break;
                default:
                    break;
            }
            switch (action1_idx0) {
                case  0 :
                    spawnHandlerFromLeaveElement((((PermissionsGetByUserResponseTypeImpl) PermissionsGetByUserResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                case  1 :
                    context.popAttributes();
                    state = 3;
                    return ;
                case  2 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            // Attribute events follow the same routing as elements: those inside the wrapper go to
            // the content handler, and those after it go back to the parent.
            switch (state) {
                case  1 :
                    spawnHandlerFromEnterAttribute((((PermissionsGetByUserResponseTypeImpl) PermissionsGetByUserResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  1 :
                    spawnHandlerFromLeaveAttribute((((PermissionsGetByUserResponseTypeImpl) PermissionsGetByUserResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            try {
                // Text in any state other than 1 or 3 is dropped without reaching the base class.
                switch (state) {
                    case  1 :
                        spawnHandlerFromText((((PermissionsGetByUserResponseTypeImpl) PermissionsGetByUserResponseImpl.this).new Unmarshaller(context)), 2, value);
                        return ;
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                // A RuntimeException thrown while the text is handled is passed on with the
                // offending value instead of leaving the handler.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
