/*
 * Maps an XML content model of two optional text children, ResourceRealm then ResourceType, to and
 * from the two string fields of this object. serializeBody writes each non-null field as a child
 * element, and the inner Unmarshaller fills the same fields from parser events, then hands control
 * back to its parent handler. createRawValidator builds a schema grammar once, keeps it in a
 * static field shared across instances, and wraps it in a new validator declaration on each call.
 */
package com.quataren.fx.security.marshal.service.impl;

import com.sun.msv.grammar.Grammar;

public class MasterResourceRequestTypeImpl implements com.quataren.fx.security.marshal.service.MasterResourceRequestType, com.sun.xml.bind.JAXBObject, com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallableObject, com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializable, com.quataren.fx.security.marshal.service.impl.runtime.ValidatableObject
{

    /**
     * A null value means the element is omitted when serializing, and the field stays null after
     * unmarshalling when no ResourceType element is read.
     */
    protected String _ResourceType;
    protected String _ResourceRealm;
    public final static java.lang.Class version = (com.quataren.fx.security.marshal.service.impl.JAXBVersion.class);

    public java.lang.String getResourceType() {
        return _ResourceType;
    }

    public void setResourceType(java.lang.String value) {
        _ResourceType = ((java.lang.String) value);
    }

    public java.lang.String getResourceRealm() {
        return _ResourceRealm;
    }

    public void setResourceRealm(java.lang.String value) {
        _ResourceRealm = ((java.lang.String) value);
    }

    /**
     * The returned handler starts in state 0 and writes into this instance, so parsed values land
     * in the object that created it.
     */
    public com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext context) {
        return new MasterResourceRequestTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Realm is written before type, which is the order the Unmarshaller expects; swapping them
        // would make a round trip skip the realm element.
        if (_ResourceRealm!= null) {
            context.startElement("", "ResourceRealm");
            // With no namespace declarations or attributes to emit, both phases are closed at
            // once; they must be closed before text is written.
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((String) _ResourceRealm), "ResourceRealm");
            } catch (java.lang.Exception e) {
                // A failed text conversion is passed to the shared handler, and if that returns,
                // endElement still closes the element.
                com.quataren.fx.security.marshal.service.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_ResourceType!= null) {
            context.startElement("", "ResourceType");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((String) _ResourceType), "ResourceType");
            } catch (java.lang.Exception e) {
                com.quataren.fx.security.marshal.service.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * Left empty because the content model carries no attributes and declares no namespace URIs of
     * its own.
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
        return (com.quataren.fx.security.marshal.service.MasterResourceRequestType.class);
    }

    /**
     * The first call deserializes the grammar and caches it in the static schemaFragment, and
     * later calls reuse it.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
 ""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    // State machine: 0-2 handle ResourceRealm, 3-5 handle ResourceType, 6 hands control back to the parent.
    public class Unmarshaller
        extends com.quataren.fx.security.marshal.service.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Lets a caller resume parsing from a given state instead of 0.
         */
        protected Unmarshaller(com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing object, so the eatText methods write into its fields.
         */
        public java.lang.Object owner() {
            return MasterResourceRequestTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    default:
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  0 :
                        // Names are compared with ==, so a match needs the very String instance of
                        // the literal, as with interned names.
                        if (("ResourceRealm" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        // ResourceRealm is optional: on any other element the machine skips to
                        // state 3. For example, a ResourceType start tag in state 0 fails here,
                        // matches at state 3, and moves to state 4.
                        state = 3;
                        continue;
                    case  3 :
                        if (("ResourceType" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        // Neither child matched, so the element belongs to the parent, and state 6
                        // passes the event back.
                        state = 6;
                        continue;
                    case  6 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    default:
                        super.leaveElement(___uri, ___local, ___qname);
                        return ;
                    // An end tag in state 0 or 3 means the optional children are absent, so the
                    // machine falls through to state 6 and lets the parent handle the tag.
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        state = 6;
                        continue;
                    case  2 :
                        if (("ResourceRealm" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        // A mismatched end tag in state 2 or 5 leaves the switch and goes to the
                        // superclass handler below. This also covers states 1 and 4, where an
                        // empty child element arrives with no text, through the default branch.
                        break;
                    case  5 :
                        if (("ResourceType" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Neither child element has attributes, so an attribute event in state 0 or 3 moves to
         * state 6 and is passed back to the parent.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  3 :
                        state = 6;
                        continue;
                    case  0 :
                        state = 3;
                        continue;
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  3 :
                        state = 6;
                        continue;
                    case  0 :
                        state = 3;
                        continue;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        // States 2 and 5 already hold their value, so any further text arriving in
                        // those states is dropped without changing the fields.
                        default:
                            return ;
                        case  1 :
                            // The whole text value of the first chunk becomes the realm. Example:
                            // text "x" in state 1 sets _ResourceRealm to "x" and moves to state 2,
                            // where the end tag is awaited.
                            eatText2(value);
                            state = 2;
                            return ;
                        case  4 :
                            eatText1(value);
                            state = 5;
                            return ;
                        case  0 :
                            state = 3;
                            continue;
                        case  3 :
                            state = 6;
                            continue;
                        case  6 :
                            revertToParentFromText(value);
                            return ;
                    }
                }
            } catch (java.lang.RuntimeException e) {
                // A runtime failure anywhere in the text path is reported through the superclass
                // handler rather than escaping to the parser.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores ResourceType text, while eatText2 stores ResourceRealm. Any exception from the
         * assignment goes to the parse-conversion handler.
         */
        private void eatText1(final String value)
            throws org.xml.sax.SAXException
        {
            try {
                _ResourceType = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(final String value)
            throws org.xml.sax.SAXException
        {
            try {
                _ResourceRealm = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

    /**
     * Shared by every instance and filled lazily by createRawValidator.
     */
    private static Grammar schemaFragment;
    static java.lang.Class jaxbVersionClass;
    static java.lang.Class masterResourceRequestTypeClass;

    /**
     * Loads the interface by name on first use and caches it in masterResourceRequestTypeClass.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return ((masterResourceRequestTypeClass == null)?(masterResourceRequestTypeClass = classForName("com.quataren.fx.security.marshal.service.MasterResourceRequestType")):masterResourceRequestTypeClass);
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError carrying the same
     * message, so callers need no throws clause.
     */
    static java.lang.Class classForName(java.lang.String className) {
        try {
            return Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

}
