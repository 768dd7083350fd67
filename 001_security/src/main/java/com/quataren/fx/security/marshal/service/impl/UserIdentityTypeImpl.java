/*
 * Holds a user identity made of a text value and a dtype string, and converts it to and from XML
 * through the runtime's serializer and event-driven unmarshaller. Marshalling writes dtype as an
 * unqualified attribute and the value as the element's text content. Unmarshalling is done by the
 * inner Unmarshaller, a small state machine fed SAX-style events that fills dtype first and the
 * value after it, writing straight into the enclosing instance's fields. createRawValidator wraps
 * a grammar that is loaded once and then shared by all instances.
 */
package com.quataren.fx.security.marshal.service.impl;

import com.sun.msv.grammar.Grammar;

public class UserIdentityTypeImpl
    implements com.quataren.fx.security.marshal.service.UserIdentityType, com.sun.xml.bind.JAXBObject, com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallableObject, com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializable, com.quataren.fx.security.marshal.service.impl.runtime.ValidatableObject
{

    /**
     * Element text content, stored as the raw string with no conversion; null until set or
     * unmarshalled.
     */
    protected java.lang.String _Value;
    /**
     * Content of the dtype attribute, stored as the raw string.
     */
    protected java.lang.String _Dtype;
    public final static java.lang.Class version = (com.quataren.fx.security.marshal.service.impl.JAXBVersion.class);

    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.quataren.fx.security.marshal.service.UserIdentityType.class);
    }

    public java.lang.String getValue() {
        return _Value;
    }

    public void setValue(java.lang.String value) {
        _Value = value;
    }

    public java.lang.String getDtype() {
        return _Dtype;
    }

    public void setDtype(java.lang.String value) {
        _Dtype = value;
    }

    /**
     * Emits _Value as the element's text; a print failure is passed to Util together with this
     * object and the serializer instead of escaping the method directly.
     */
    public void serializeBody(com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        java.lang.String tmp;
        tmp = _Value;
        try {
            context.text(tmp, "Value");
        } catch (java.lang.Exception e) {
            com.quataren.fx.security.marshal.service.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
    }

    public void serializeURIs(com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext context) {
        return new com.quataren.fx.security.marshal.service.impl.UserIdentityTypeImpl.Unmarshaller(context);
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.quataren.fx.security.marshal.service.UserIdentityType.class);
    }

    /**
     * Emits the single unqualified dtype attribute. endAttribute sits outside the try, so the
     * attribute is still closed when printing its value fails and the failure handler returns.
     */
    public void serializeAttributes(com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        java.lang.String tmp;
        context.startAttribute("", "dtype");
        tmp = _Dtype;
        try {
            context.text(tmp, "Dtype");
        } catch (java.lang.Exception e) {
            com.quataren.fx.security.marshal.service.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    private static Grammar schemaFragment;
    static java.lang.Class class$com$quataren$fx$security$marshal$service$impl$JAXBVersion;
    static java.lang.Class class$com$quataren$fx$security$marshal$service$UserIdentityType;

    /**
     * schemaFragment is static, so the first call on any instance builds the grammar and every
     * later call only wraps the cached one in a new declaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Loads a class by name, turning the checked ClassNotFoundException into the unchecked
     * NoClassDefFoundError so callers need no try block.
     */
    static java.lang.Class class$(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * States: 0 waits for dtype, 1 is inside the dtype attribute, 2 has read the dtype text, 3
     * waits for the element text, 4 is finished and hands every further event back to the parent
     * handler. Events no case consumes fall through to the superclass.
     */
    public class Unmarshaller
        extends com.quataren.fx.security.marshal.service.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext context) {
            super(context, "-----");
        }

        /**
         * Lets a handler start at a given state instead of 0; the state is set after the chained
         * constructor so it overrides the initial value.
         */
        protected Unmarshaller(com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The enclosing instance is the object that eatText1 and eatText2 fill.
         */
        public java.lang.Object owner() {
            return (UserIdentityTypeImpl.this);
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int ai;
            switch (state) {
                case  0 :
                    {
                        // The dtype attribute can already be buffered in the context instead of
                        // arriving as an enterAttribute event; eating it here jumps to state 3,
                        // skipping 1 and 2.
                        ai = context.getAttribute("", "dtype");
                        if (ai >= 0) {
                            {
                                java.lang.String v = context.eatAttribute(ai);
                                eatText1(v);
                                state = 3;
                            }
                            break ;
                        }
                    }
                    break ;
                // After the value is read, a new element belongs to the parent, so it is handed
                // back and not passed to the superclass.
                case  4 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int ai;
            switch (state) {
                case  0 :
                    {
                        // Same buffered-dtype check as in enterElement, so a leave event in state
                        // 0 also picks up the attribute.
                        ai = context.getAttribute("", "dtype");
                        if (ai >= 0) {
                            {
                                java.lang.String v = context.eatAttribute(ai);
                                eatText1(v);
                                state = 3;
                            }
                            break ;
                        }
                    }
                    break ;
                case  4 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  0 :
                    // Only an unqualified dtype attribute starts the 1, 2, 3 path; any other
                    // attribute in state 0 breaks out to the superclass.
                    if (("dtype" == ___local)&&("" == ___uri)) {
                        state = 1;
                        return ;
                    }
                    break ;
                case  4 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int ai;
            switch (state) {
                case  0 :
                    {
                        // Same buffered-dtype check as in the other event methods.
                        ai = context.getAttribute("", "dtype");
                        if (ai >= 0) {
                            {
                                java.lang.String v = context.eatAttribute(ai);
                                eatText1(v);
                                state = 3;
                            }
                            break ;
                        }
                    }
                    break ;
                // Closing the dtype attribute after its text has been read moves on to waiting for
                // the element text.
                case  2 :
                    if (("dtype" == ___local)&&("" == ___uri)) {
                        state = 3;
                        return ;
                    }
                    break ;
                case  4 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                int ai;
                // The loop lets state 0 eat a buffered dtype and then retry the same text in state
                // 3. Example: dtype buffered and text "abc" arrives in state 0, so _Dtype takes
                // the attribute value, the loop repeats, _Value becomes "abc" and the state ends
                // at 4.
                outer:
                while (true) {
                    switch (state) {
                        case  0 :
                            {
                                ai = context.getAttribute("", "dtype");
                                if (ai >= 0) {
                                    {
                                        java.lang.String v = context.eatAttribute(ai);
                                        eatText1(v);
                                        state = 3;
                                    }
                                    continue outer;
                                }
                                // With no dtype available in state 0, the text is dropped and the
                                // state stays 0.
                                return ;
                            }
                        case  3 :
                            eatText2(value);
                            state = 4;
                            return ;
                        // Text inside the dtype attribute is the dtype value itself.
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return ;
                        case  4 :
                            revertToParentFromText(value);
                            return ;
                    }
                    // Reached only in states without a case here, such as 2, where the text is
                    // ignored.
                    break ;
                }
            } catch (java.lang.RuntimeException e) {
                // Runtime failures while handling text go to the base handler's reporting hook
                // instead of propagating.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Copies the text unchanged into the enclosing instance's _Dtype; failures go to the
         * parse-conversion handler.
         */
        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Dtype = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Copies the text unchanged into the enclosing instance's _Value; failures go to the
         * parse-conversion handler.
         */
        private void eatText2(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Value = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
