/*
 * Holds a user realm as a string value plus an optional dtype attribute, and converts it to and
 * from XML. Output goes through the serialize methods: the dtype attribute is written only when
 * set, then the value as element text. Input is handled by the inner Unmarshaller, a small state
 * machine driven by SAX-style events from an UnmarshallingContext. It fills _Dtype first and
 * _Value second, then hands control back to the parent handler. createRawValidator builds a
 * validator from a static grammar that every instance shares and that is loaded once, on first
 * use.
 */
package com.quataren.fx.security.marshal.service.impl;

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

public class UserRealmTypeImpl implements com.quataren.fx.security.marshal.service.UserRealmType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Element text content; written by serializeBody and filled by eatText2 during unmarshalling.
     */
    protected String _Value;
    /**
     * Optional dtype attribute; null means serializeAttributes writes no attribute at all.
     */
    protected String _Dtype;
    public static final Class version = (com.quataren.fx.security.marshal.service.impl.JAXBVersion.class);
    /**
     * Cached grammar, static so it is shared by all instances and set lazily by the first
     * createRawValidator call.
     */
    private static Grammar schemaFragment;

    /**
     * Returns the same interface class as getPrimaryInterface, but as a static method that needs
     * no instance.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        return(com.quataren.fx.security.marshal.service.UserRealmType.class);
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
     * Each call returns a new state machine that starts in state 0 and writes into this instance's
     * fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new UserRealmTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        try {
            // Conversion failures are passed to Util with this object and the serializer rather
            // than thrown directly.
            context.text(_Value, "Value");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // The attribute is left out entirely when _Dtype is null, so an empty string still
        // produces an empty dtype attribute.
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
     * This type declares no namespace URIs, so nothing is registered here.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return(com.quataren.fx.security.marshal.service.UserRealmType.class);
    }

    public DocumentDeclaration createRawValidator() {
        // Only the first call deserializes the grammar; later calls reuse the cached fragment and
        // just wrap it in a new REDocumentDeclaration.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Inner class, so its handlers assign straight into the enclosing object's fields. States: 0
     * is the start, 1 is inside the dtype attribute, 2 has read the dtype text, 3 expects the
     * element text, and 4 is done, where any event is sent back to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----");
        }

        /**
         * Lets a caller resume at a given state; for example, startState 3 skips dtype handling,
         * and the next text goes straight into _Value.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return(UserRealmTypeImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            do {
                switch (state) {
                    // State 0 first checks the context for a still-pending dtype attribute,
                    // consumes it into _Dtype if present, then moves to 3 either way. The continue
                    // re-runs the switch in state 3, where this event falls to the default.
                    case  0 :
                    {
                        int attIdx;
                        attIdx = context.getAttribute("", "dtype");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        } else {
                            state = 3;
                        }
                        continue;
                    }
                    default:
                    {
                        break;
                    }
                    case  4 :
                    {
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                }
                break;
            } while (true);
            // Reached only after a break, when the current state does not handle element starts,
            // so the superclass decides what happens.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        private void eatText1(String value)
            throws SAXException
        {
            // Assignment into the field; any exception is routed to handleParseConversionException
            // rather than escaping.
            try {
                _Dtype = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  0 :
                    {
                        int attIdx;
                        attIdx = context.getAttribute("", "dtype");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        } else {
                            state = 3;
                        }
                        continue;
                    }
                    default:
                    {
                        break;
                    }
                    case  4 :
                    {
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    }
                }
                break;
            } while (true);
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  0 :
                    {
                        // Attribute events matter only in state 0: a dtype attribute opens state 1
                        // so its text lands in _Dtype, and any other attribute moves to 3 and is
                        // re-dispatched.
                        if (("dtype" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return;
                        }
                        state = 3;
                        continue;
                    }
                    default:
                    {
                        break;
                    }
                    case  4 :
                    {
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    }
                }
                break;
            } while (true);
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    // Closing the dtype attribute after its text (state 2) advances to state 3;
                    // any other attribute breaks out and goes to the superclass.
                    case  2 :
                    {
                        if (("dtype" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return;
                        }
                        break;
                    }
                    case  0 :
                    {
                        int attIdx;
                        attIdx = context.getAttribute("", "dtype");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        } else {
                            state = 3;
                        }
                        continue;
                    }
                    default:
                    {
                        break;
                    }
                    case  4 :
                    {
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                }
                // Unlike the other handlers, the superclass call sits inside the loop, so it runs
                // once after any break and then returns.
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            } while (true);
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                do {
                    switch (state) {
                        // Example: <x dtype="a">hello</x> arrives as text "hello" in state 0. The
                        // pending dtype "a" is consumed into _Dtype and the state becomes 3. On
                        // the loop's second pass, "hello" goes into _Value and the state becomes
                        // 4.
                        case  0 :
                        {
                            int attIdx;
                            attIdx = context.getAttribute("", "dtype");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            } else {
                                state = 3;
                            }
                            continue;
                        }
                        // Text inside an explicitly entered dtype attribute becomes _Dtype; state
                        // 2 then waits for leaveAttribute.
                        case  1 :
                        {
                            eatText1(value);
                            state = 2;
                            return;
                        }
                        // Element text is stored and the state becomes 4, so the following
                        // leaveElement reverts to the parent.
                        case  3 :
                        {
                            eatText2(value);
                            state = 4;
                            return;
                        }
                        case  4 :
                        {
                            revertToParentFromText(value);
                            return;
                        }
                    }
                    // States without a case here, such as 2, fall through to this break, so text
                    // in them is ignored without error.
                    break;
                } while (true);
            } catch (RuntimeException e) {
                // Runtime failures while handling text are reported with the offending value
                // instead of propagating.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText2(String value)
            throws SAXException
        {
            try {
                _Value = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
