/*
 * Holds a resource realm as a string value plus a string dtype attribute, and converts it to and
 * from XML for the JAXB runtime. Serialization writes dtype through serializeAttributes and the
 * value as element text through serializeBody, and each passes conversion failures to Util.
 * Unmarshalling goes through the inner Unmarshaller, a state machine driven by SAX-style callbacks
 * that writes straight into the enclosing instance's fields. Validation deserializes a grammar
 * once, caches it in a static field, and wraps it in a new declaration on each call.
 */
package com.quataren.fx.security.marshal.service.impl;

import com.quataren.fx.security.marshal.service.ResourceRealmType;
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

public class ResourceRealmTypeImpl implements ResourceRealmType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Element text content, filled by eatText2 during unmarshalling and written by serializeBody.
     */
    protected String _Value;
    /**
     * Value of the dtype attribute, filled by eatText1 during unmarshalling and written by
     * serializeAttributes.
     */
    protected String _Dtype;
    public final static java.lang.Class version = (com.quataren.fx.security.marshal.service.impl.JAXBVersion.class);

    /**
     * Shared by all instances and null until the first createRawValidator call.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return ResourceRealmType.class;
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
     * Creates a new Unmarshaller handler for this object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ResourceRealmTypeImpl.Unmarshaller(context);
    }

    /**
     * Any exception raised while writing the text is caught and passed to
     * Util.handlePrintConversionException with this object as its source.
     */
    public void serializeBody(XMLSerializer context) throws SAXException {
        try {
            // write out text output
            context.text((((String) _Value)), "Value");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
    }

    public void serializeAttributes(XMLSerializer context) throws SAXException {
        // The attribute is opened and closed even when writing its text fails, because
        // endAttribute sits outside the try.
        context.startAttribute("", "dtype");
        try {
            context.text((((String) _Dtype)), "Dtype");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    public void serializeURIs(XMLSerializer context) throws SAXException {
    }

    public Class getPrimaryInterface() {
        return ((Class) ResourceRealmType.class);
    }

    public DocumentDeclaration createRawValidator() {
        // The grammar is deserialized only on first use and reused afterwards, while each call
        // still returns a fresh REDocumentDeclaration over it.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * States run 0 before dtype, 1 inside the dtype attribute awaiting its text, 2 after that
     * text, 3 awaiting element text, and 4 done, where every later event is handed back to the
     * parent handler. For example, starting dtype moves 0 to 1, its text sets _Dtype and moves to
     * 2, leaving the attribute moves to 3, and the element text sets _Value and moves to 4.
     */
    public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----");
        }

        /**
         * Overrides the state left by the base constructor, so a caller can resume partway through
         * the sequence.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Gives the runtime the object being filled, which is the enclosing instance.
         */
        public Object owner() {
            return ResourceRealmTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException {
            int attIdx;
            // re-dispatch after consuming the dtype attribute
            while (true) {
                switch (state) {
                    case 0:
                        // When dtype arrived with the start tag rather than as separate attribute
                        // events, it is pulled from the context here and stored. The loop then
                        // re-runs in state 3, which falls to the base class handling.
                        attIdx = context.getAttribute("", "dtype");
                        if (attIdx >= 0) {
                            final String s = ((String) context.eatAttribute(attIdx));
                            eatText1(s);
                            state = 3;
                            continue;
                        } else {
                            super.enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        }
                    // Once the value is complete, element events belong to the parent, so control
                    // reverts to it.
                    case 4:
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    default:
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return;
                }
            }
        }

        /**
         * The cast from String cannot fail, so the catch only routes other exceptions to
         * handleParseConversionException.
         */
        private void eatText1(final String value)
                throws SAXException {
            try {
                ResourceRealmTypeImpl.this._Dtype = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException {
            int attIdx;
            while (true) {
                switch (state) {
                    case 0:
                        // This pulls an already delivered dtype in the same way as enterElement.
                        // With none present, the base class handles the end tag in state 0.
                        attIdx = context.getAttribute("", "dtype");
                        if (attIdx >= 0) {
                            final String s = ((String) context.eatAttribute(attIdx));
                            eatText1(s);
                            state = 3;
                            continue;
                        } else {
                            super.leaveElement(___uri, ___local, ___qname);
                            return;
                        }
                    case 4:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    default:
                        super.leaveElement(___uri, ___local, ___qname);
                        return;
                }
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            switch (state) {
                case 0:
                    // Only an unqualified dtype attribute is accepted here, and any other
                    // attribute in state 0 falls through to the base class.
                    if ((("dtype" == ___local) && ("" == ___uri))) {
                        state = 1;
                        return;
                    }
                    break;
                case 4:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            int attIdx;
            while (true) {
                switch (state) {
                    case 0:
                        attIdx = context.getAttribute("", "dtype");
                        if (attIdx >= 0) {
                            final String s = ((String) context.eatAttribute(attIdx));
                            eatText1(s);
                            state = 3;
                            continue;
                        } else {
                            super.leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                    // Closing the dtype attribute after its text was read moves on to the element
                    // text.
                    case 2:
                        if ((("dtype" == ___local) && ("" == ___uri))) {
                            state = 3;
                            return;
                        }
                        break;
                    case 4:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    default:
                        break;
                }
                // Reached by break from state 2 with a different attribute and from any state that
                // has no case of its own.
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        public void handleText(final String value)
                throws SAXException {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        // Text seen while inside the dtype attribute is that attribute's value.
                        case 1:
                            eatText1(value);
                            state = 2;
                            return;
                        case 0:
                            // With no dtype pending, text in state 0 is dropped without error.
                            // With one pending, dtype is consumed and the same text is taken as
                            // the value in state 3. So for dtype "x" and text "abc", _Dtype
                            // becomes "x", _Value becomes "abc", and the state ends at 4.
                            attIdx = context.getAttribute("", "dtype");
                            if (attIdx >= 0) {
                                final String s = ((String) context.eatAttribute(attIdx));
                                eatText1(s);
                                state = 3;
                                continue;
                            } else {
                                return;
                            }
                        case 3:
                            eatText2(value);
                            state = 4;
                            return;
                        case 4:
                            revertToParentFromText(value);
                            return;
                        // Text arriving in state 2 is ignored.
                        default:
                            return;
                    }
                }
            } catch (java.lang.RuntimeException e) {
                // Runtime failures inside the switch are reported together with the text that
                // caused them.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores element text as _Value and routes conversion failures the same way as eatText1.
         */
        private void eatText2(final String value)
                throws SAXException {
            try {
                ResourceRealmTypeImpl.this._Value = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
