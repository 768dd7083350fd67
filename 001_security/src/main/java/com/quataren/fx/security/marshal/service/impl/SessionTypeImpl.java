/*
 * Binds an XML element whose text content is a session value and whose optional "dtype" attribute
 * is a type string, both held as plain strings. Marshalling writes the dtype attribute through
 * serializeAttributes and the text through serializeBody, using the same two fields that the
 * getters and setters expose. Unmarshalling runs through the nested Unmarshaller, a state machine
 * that receives parse events and writes into the fields of the enclosing instance. Validation
 * builds its grammar once in a static field and shares it across all instances.
 */
package com.quataren.fx.security.marshal.service.impl;

import com.quataren.fx.security.marshal.service.SessionType;
import com.quataren.fx.security.marshal.service.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallableObject;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingEventHandler;
import com.quataren.fx.security.marshal.service.impl.runtime.Util;
import com.quataren.fx.security.marshal.service.impl.runtime.ValidatableObject;
import com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializable;
import com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.SAXException;

/**
 * Implements the runtime's marshalling, unmarshalling and validation interfaces so the binding
 * runtime can drive every direction through this one object.
 */
public class SessionTypeImpl implements SessionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Element text content; stays null until it is set or unmarshalled.
     */
    protected String _Value;
    /**
     * Value of the dtype attribute; stays null until it is set or an attribute is read.
     */
    protected String _Dtype;
    public final static Class version = (com.quataren.fx.security.marshal.service.impl.JAXBVersion.class);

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
     * Each call returns a fresh handler bound to this instance, so the parsed values land in this
     * object's fields rather than in a new object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.quataren.fx.security.marshal.service.impl.SessionTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Conversion failures go to the Util handler instead of propagating directly out of
        // serializeBody.
        java.lang.String contentText = null;
        try {
            contentText = _Value;
            context.text(contentText, "Value");
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        java.lang.String contentText = null;
        // The attribute is opened whatever _Dtype holds, and endAttribute still runs after a
        // failed conversion unless the handler itself throws.
        context.startAttribute("", "dtype");
        try {
            contentText = _Dtype;
            context.text(contentText, "Dtype");
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    /**
     * Declares no namespace URIs; both the attribute and the text use the empty namespace.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (com.quataren.fx.security.marshal.service.SessionType.class);
    }

    public DocumentDeclaration createRawValidator() {
        // Lazily deserializes the grammar on the first call; later calls reuse it, but each call
        // still returns a new declaration object.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    // States: 0 start, 1-2 inside the dtype attribute, 3 expecting the text value, 4 done.
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----");
        }

        /**
         * Lets the runtime resume this handler at a chosen state instead of state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            // Returns the enclosing SessionTypeImpl, which is the object being filled.
            return (com.quataren.fx.security.marshal.service.impl.SessionTypeImpl.this);
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws SAXException
        {
            int attIdx;
            // State 4 means this object is complete, so the event is handed back to the parent
            // handler. In state 0, a dtype attribute already in the attribute list is consumed and
            // stored, jumping to state 3, before the base class sees the event.
            switch (state) {
                case  4 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
                case  0 :
                    // A negative index means the attribute is absent; the event then falls through
                    // to the base class with the state unchanged.
                    attIdx = context.getAttribute("", "dtype");
                    if (attIdx >= 0) {
                        java.lang.String v = context.eatAttribute(attIdx);
                        eatText1(v);
                        state = 3;
                        break;
                    }
                    break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        private void eatText1(java.lang.String value)
            throws SAXException
        {
            // Stores the dtype text; any exception is passed to handleParseConversionException
            // rather than thrown.
            try {
                _Dtype = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            int attIdx;
            switch (state) {
                case  4 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
                case  0 :
                    // Repeats the state-0 check so the attribute is picked up whichever event
                    // arrives first.
                    attIdx = context.getAttribute("", "dtype");
                    if (attIdx >= 0) {
                        java.lang.String v = context.eatAttribute(attIdx);
                        eatText1(v);
                        state = 3;
                        break;
                    }
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            switch (state) {
                case  4 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                case  0 :
                    // Matches only a dtype attribute in the empty namespace; its text then arrives
                    // through handleText in state 1.
                    if (("dtype" == ___local)&&("" == ___uri)) {
                        state = 1;
                        return ;
                    }
                    break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            int attIdx;
            switch (state) {
                case  4 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
                case  0 :
                    // Same state-0 attribute-list check as in enterElement.
                    attIdx = context.getAttribute("", "dtype");
                    if (attIdx >= 0) {
                        java.lang.String v = context.eatAttribute(attIdx);
                        eatText1(v);
                        state = 3;
                        break;
                    }
                    break;
                case  2 :
                    // State 2 follows the attribute's text; leaving that attribute moves on to
                    // waiting for the element text.
                    if (("dtype" == ___local)&&("" == ___uri)) {
                        state = 3;
                        return ;
                    }
                    break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(java.lang.String value)
            throws SAXException
        {
            try {
                // The loop lets state 0 consume the attribute and then retry the same text. For
                // example, in state 0 with dtype present, the attribute is stored and the state
                // becomes 3, the loop continues, the text is stored as Value, and the state
                // becomes 4.
                while (true) {
                    int attIdx;
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "dtype");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            // In state 0 with no dtype attribute, the text is dropped and the
                            // state stays 0.
                            return ;
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return ;
                        case  3 :
                            eatText2(value);
                            state = 4;
                            return ;
                        case  4 :
                            revertToParentFromText(value);
                            return ;
                        default:
                            // Only state 2 reaches here, so text arriving between the attribute
                            // and its end is ignored.
                            return ;
                    }
                }
            } catch (java.lang.RuntimeException e) {
                // Runtime failures are reported together with the offending text through
                // handleUnexpectedTextException.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText2(java.lang.String value)
            throws SAXException
        {
            try {
                // Stores the element text, with conversion errors routed the same way as for
                // dtype.
                _Value = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.quataren.fx.security.marshal.service.SessionType.class);
    }

    /**
     * Static, so one grammar is shared by every instance; it stays null until the first
     * createRawValidator call.
     */
    private static Grammar schemaFragment;

}
