/*
 * Holds a role as a text value plus an optional dtype attribute, and converts it to and from XML
 * through a runtime serializer and an event-driven unmarshaller. Serialization writes dtype only
 * when it is set, then writes the value as element text. The inner Unmarshaller steps through
 * states 0 to 4 as parse events arrive. State 0 looks for dtype, states 1 and 2 handle dtype when
 * it comes as separate attribute events, state 3 expects the element text, and state 4 passes
 * every later event back to the parent handler. Parsed strings go straight into the enclosing
 * instance's two fields.
 */
package com.quataren.fx.security.marshal.service.impl;

import com.quataren.fx.security.marshal.service.RoleType;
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
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class RoleTypeImpl implements RoleType, com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {
    
    /**
     * Element text content; it is filled by eatText2 in state 3 and written by serializeBody.
     */
    protected String _Value;
    /**
     * Optional attribute value; null means serializeAttributes writes no dtype attribute at all.
     */
    protected String _Dtype;
    public final static java.lang.Class version = (com.quataren.fx.security.marshal.service.impl.JAXBVersion.class);
    
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return RoleType.class;
    }

    public String getValue() {
        return _Value;
    }

    public void setValue(String value) {
        _Value = value;
    }

    public String getDtype() {
        return _Dtype;
    }

    public void setDtype(String value) {
        _Dtype = value;
    }

    /**
     * Each call returns a new handler bound to this instance, so the values it parses land in this
     * object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new RoleTypeImpl.Unmarshaller(context);
    }

    /**
     * Any failure while converting _Value to text goes to Util.handlePrintConversionException
     * instead of escaping directly.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        try {
            context.text(_Value, "Value");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // The startAttribute, text and endAttribute calls must stay together in this order, so a
        // null dtype skips all three.
        if (_Dtype!= null) {
            context.startAttribute("", "dtype");
            try {
                context.text(_Dtype, "Dtype");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * The body is empty, so no namespace URIs are declared.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return RoleType.class;
    }

    /**
     * The parsed grammar is cached in a static field, so every instance after the first reuses it
     * and gets only a fresh declaration wrapper.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }
    private static com.sun.msv.grammar.Grammar schemaFragment;
    
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {
        
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----");
        }

        /**
         * Starts the handler at a given state rather than 0, for example 3 to expect only the
         * element text.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return RoleTypeImpl.this;
        }

        /**
         * When dtype sits in the element's attribute list, state 0 consumes it, moves to 3 and
         * loops. State 3 has no case here, so the event goes to super.enterElement.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                    {
                        int attIdx;
                        if ((attIdx = context.getAttribute("", "dtype"))>= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            // 0+1*3 evaluates to 3, the state that waits for the element text.
                            state = (0+1*3);
                            continue;
                        }
                        state = (0+1*3);
                        continue;
                    }
                    // In state 4 the element is finished, and this event belongs to the parent, so
                    // control returns to it.
                    case  4 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }

        private void eatText1(final String value) throws SAXException {
            try {
                _Dtype = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Uses the same state-0 attribute check as enterElement, so dtype is picked up even when
         * the first event seen is a closing tag.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                    {
                        int attIdx;
                        if ((attIdx = context.getAttribute("", "dtype"))>= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = (0+1*3);
                            continue;
                        }
                        state = (0+1*3);
                        continue;
                    }
                    case  4 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                }
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * If dtype arrives as its own attribute event, this moves to state 1 (0+1) so the next
         * text is stored as dtype. Any other attribute skips straight to state 3 and is
         * re-dispatched.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        if (("dtype" == ___local)&&("" == ___uri)) {
                            state = (0+1);
                            return;
                        }
                        state = (0+1*3);
                        continue;
                    case  4 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * State 2 is reached only after dtype's text has been stored. Its matching leave event
         * moves the handler to state 3.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                    {
                        int attIdx;
                        if ((attIdx = context.getAttribute("", "dtype"))>= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = (0+1*3);
                            continue;
                        }
                        state = (0+1*3);
                        continue;
                    }
                    // A leave event for some other attribute falls through to
                    // super.leaveAttribute.
                    case  2 :
                        if (("dtype" == ___local)&&("" == ___uri)) {
                            state = (0+1*3);
                            return;
                        }
                        break;
                    case  4 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * RuntimeExceptions thrown inside the state switch are passed to
         * handleUnexpectedTextException with the offending text.
         */
        public void handleText(final String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  0 :
                        {
                            int attIdx;
                            if ((attIdx = context.getAttribute("", "dtype"))>= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = (0+1*3);
                                continue;
                            }
                            state = (0+1*3);
                            continue;
                        }
                        // Text in state 1 is the dtype attribute's value. State becomes 0+1*3-1 =
                        // 2, which waits for the attribute's end.
                        case  1 :
                            eatText1(value);
                            state = (0+1*3-1);
                            return;
                        // Text in state 3 is the element content. State becomes 0+1*3+1 = 4, so
                        // any later text goes to the parent.
                        case  3 :
                            eatText2(value);
                            state = (0+1*3+1);
                            return;
                        case  4 :
                            revertToParentFromText(value);
                            return;
                    }
                    // State 2 has no text case, so the text is not stored and the method returns.
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Counterpart of eatText1, writing the outer object's _Value. Conversion errors are
         * reported through handleParseConversionException.
         */
        private void eatText2(final String value) throws SAXException {
            try {
                _Value = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
