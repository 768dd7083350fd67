/*
 * Binds the empty-namespace root element Roles_Get_ByUser_Response to an object whose content and
 * attributes come from RolesGetByUserResponseTypeImpl. Serializing writes the start tag and then
 * has the superclass supply the namespace declarations, attributes and body inside it.
 * Unmarshalling runs through the inner state machine. State 0 waits for the root start tag, and
 * state 1 hands a Roles child to the superclass's own unmarshaller, which returns control in state
 * 2. State 2 accepts the root end tag, and state 3 passes every later event back to the parent
 * handler. Validation builds one grammar, shared by all instances, and wraps it on each call.
 */
package com.quataren.fx.security.marshal.service.impl;

public class RolesGetByUserResponseImpl extends com.quataren.fx.security.marshal.service.impl.RolesGetByUserResponseTypeImpl implements com.quataren.fx.security.marshal.service.RolesGetByUserResponse ,com.sun.xml.bind.RIElement ,com.sun.xml.bind.JAXBObject ,com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallableObject ,com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializable ,com.quataren.fx.security.marshal.service.impl.runtime.ValidatableObject
{
    public static final Class version = (com.quataren.fx.security.marshal.service.impl.JAXBVersion.class);
    public String ____jaxb_ri____getNamespaceURI() {
        return "" ;
    }
    public String ____jaxb_ri____getLocalName() {
        return "Roles_Get_ByUser_Response" ;
    }
    /**
     * Each call returns a new handler, and owner() points it at this instance, so what it parses
     * fills this object.
     */
    public com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext context) {
        return new RolesGetByUserResponseImpl.Unmarshaller(context);
    }
    /**
     * The calls follow the serializer's phases in order: element name, namespace declarations,
     * attributes, then content. The super versions are called because this class's own
     * serializeURIs and serializeAttributes are empty.
     */
    public void serializeBody(com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        context.startElement("", "Roles_Get_ByUser_Response");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }
    /**
     * Left empty because serializeBody writes this element's attributes itself through the
     * superclass, inside its own start tag.
     */
    public void serializeAttributes(com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        
    }
    public void serializeURIs(com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        
    }
    public Class getPrimaryInterface() {
        return com.quataren.fx.security.marshal.service.RolesGetByUserResponse.class;
    }
    /**
     * Static, so every instance shares it; it is set on the first createRawValidator call and
     * reused after that.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if( schemaFragment == null ) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
 ""));
        }
        // The grammar is shared, but each call gets its own declaration object around it.
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }
    
    // Unmarshaller implementation
    public class Unmarshaller
        extends com.quataren.fx.security.marshal.service.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {
        
        public Unmarshaller(com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }
        
        /**
         * Lets a handler resume at a given state instead of the one the base constructor sets.
         */
        protected Unmarshaller(com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }
        
        public Object owner() {
            return RolesGetByUserResponseImpl.this;
        }
        
        public void enterElement(
            String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            switch(state) {
            case 0:
                // Names are compared with == rather than equals, so a match depends on the context
                // passing the very same String instances as these literals.
                if((("Roles_Get_ByUser_Response" == ___local)&&("" == ___uri))) {
                    // The root's attributes are pushed here and popped when its end tag arrives in
                    // state 2, so each push has one matching pop.
                    context.pushAttributes(__atts, false);
                    state = 1;
                    return;
                }
                break;
            case 1:
                // the element content is handled by the type's own unmarshaller
                if((("Roles" == ___local)&&("" == ___uri))) {
                    // The cast picks the superclass's inner Unmarshaller, which this class's own
                    // Unmarshaller hides. The Roles start tag is replayed to that child handler,
                    // and control comes back here in state 2.
                    spawnHandlerFromEnterElement((((com.quataren.fx.security.marshal.service.impl.RolesGetByUserResponseTypeImpl)RolesGetByUserResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                }
                if((("Roles" == ___local)&&("" == ___uri))) {
                    spawnHandlerFromEnterElement((((com.quataren.fx.security.marshal.service.impl.RolesGetByUserResponseTypeImpl)RolesGetByUserResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                }
                break;
            case 3:
                // State 3 means the root has closed, so the event belongs to the enclosing
                // handler.
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
            // Any element event not matched by a state above goes to the base handler.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }
        
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            switch(state) {
            case 2:
                if((("Roles_Get_ByUser_Response" == ___local)&&("" == ___uri))) {
                    context.popAttributes();
                    // Moving to state 3 makes every later event revert to the parent.
                    state = 3;
                    return;
                }
                break;
            case 3:
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }
        
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            // Attributes get the same treatment as elements: only state 3 hands them back, and all
            // other states use the base handling.
            switch(state) {
            case 3:
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                break;
            default:
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            }
        }
        
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            switch(state) {
            case 3:
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                break;
            default:
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }
        
        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            try {
                // Only state 3 acts on text here; in states 0 to 2 the text goes nowhere in this
                // method.
                switch(state) {
                case 3:
                    revertToParentFromText(value);
                    return ;
                }
            } catch (RuntimeException e) {
                // A runtime exception raised while reverting is passed on together with the text
                // that caused it.
                handleUnexpectedTextException(value, e);
            }
        }
        
    }
    
    /**
     * Gives the same class as getPrimaryInterface, but as a static method that needs no instance.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        return com.quataren.fx.security.marshal.service.RolesGetByUserResponse.class;
    }
    
}
