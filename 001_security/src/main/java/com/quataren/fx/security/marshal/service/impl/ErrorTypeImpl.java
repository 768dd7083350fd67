/*
 * Holds one error record made of three strings (code, description, location) and moves it to and
 * from XML attributes through the JAXB runtime. The setters, the serializer and the unmarshaller
 * all read or write the same three fields. Serialization writes every field as an unqualified
 * attribute and no element content. Unmarshalling runs an inner state machine that claims
 * errorCode, then errorDesc, then errorLocation, and then hands control back to the parent
 * handler. Class objects and the validation grammar are loaded lazily and cached in static fields.
 */
package com.quataren.fx.security.marshal.service.impl;

import com.quataren.fx.security.marshal.service.ErrorType;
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

public class ErrorTypeImpl implements ErrorType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Each field stays null until a setter or the unmarshaller fills it; the serializer reads them
     * as they are.
     */
    protected String _ErrorCode;
    protected String _ErrorLocation;
    protected String _ErrorDesc;
    /**
     * The value is loaded on first class initialization through classForName and stored in
     * jaxbVersionClass. That field is declared below without an initializer, so this assignment is
     * not overwritten later.
     */
    public final static Class version = (jaxbVersionClass = (ErrorTypeImpl.jaxbVersionClass == null) ? classForName("com.quataren.fx.security.marshal.service.impl.JAXBVersion") : ErrorTypeImpl.jaxbVersionClass);

    /**
     * Resolves the ErrorType interface once and caches it in errorTypeClass. It uses the same
     * cache as getPrimaryInterface, so whichever runs first does the lookup.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (errorTypeClass = (errorTypeClass == null) ? classForName("com.quataren.fx.security.marshal.service.ErrorType") : errorTypeClass);
    }

    public String getErrorCode() {
        return _ErrorCode;
    }

    public void setErrorCode(String value) {
        _ErrorCode = ((String) value);
    }

    public String getErrorLocation() {
        return _ErrorLocation;
    }

    public void setErrorLocation(String value) {
        _ErrorLocation = ((String) value);
    }

    public String getErrorDesc() {
        return _ErrorDesc;
    }

    public void setErrorDesc(String value) {
        _ErrorDesc = ((String) value);
    }

    /**
     * Each call returns a fresh handler bound to this instance, so parsed attribute values land in
     * this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ErrorTypeImpl.Unmarshaller(context);
    }

    /**
     * Has no body content, because all three values travel as attributes.
     */
    public void serializeBody(XMLSerializer context)
            throws SAXException {
    }

    /**
     * Writes errorCode, errorDesc and errorLocation in that order, each wrapped in its own
     * startAttribute/endAttribute pair. The second argument to text names the field for error
     * reports.
     */
    public void serializeAttributes(XMLSerializer context)
            throws SAXException {
        context.startAttribute("", "errorCode");
        try {
            context.text(((String) _ErrorCode), "ErrorCode");
        } catch (Exception e) {
            // A conversion failure goes to the runtime's print handler, and endAttribute below
            // still runs, so the attribute pair stays balanced.
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        context.startAttribute("", "errorDesc");
        try {
            context.text(((String) _ErrorDesc), "ErrorDesc");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        context.startAttribute("", "errorLocation");
        try {
            context.text(((String) _ErrorLocation), "ErrorLocation");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    public void serializeURIs(XMLSerializer context)
            throws SAXException {
    }

    public Class getPrimaryInterface() {
        return (errorTypeClass = (errorTypeClass == null) ? classForName("com.quataren.fx.security.marshal.service.ErrorType") : errorTypeClass);
    }

    /**
     * Shared by every instance and filled on the first createRawValidator call.
     */
    private static Grammar schemaFragment;

    /**
     * The grammar is deserialized at most once per loaded class while schemaFragment stays
     * non-null. Each call still wraps it in a new REDocumentDeclaration, so callers do not share
     * verifier state.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so the
     * method can be used inside field initializers and expressions.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Caches filled lazily by the version initializer and the primary-interface lookups.
     */
    static Class jaxbVersionClass;
    static Class errorTypeClass;

    /**
     * The state encodes progress through the three attributes. States 0, 3 and 6 wait for
     * errorCode, errorDesc and errorLocation. States 1, 4 and 7 are inside that attribute and
     * expect its text. States 2, 5 and 8 have the text and expect the attribute to close. State 9
     * is done and defers to the parent.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context,
                    "----------");
        }

        /**
         * Lets the handler resume at a given point in the attribute sequence, such as 3 to skip
         * errorCode.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Names the object that receives the values parsed by this handler.
         */
        public Object owner() {
            return (Object) ErrorTypeImpl.this;
        }

        /**
         * In states 0, 3 and 6 it first claims any matching attribute the context already holds.
         * For errorCode="E1" errorDesc="d" errorLocation="x", it stores "E1" and moves to 3,
         * stores "d" and moves to 6, stores "x" and moves to 9. Then the element event is passed
         * to the parent. The continue re-enters the switch so one event can consume all three
         * attributes.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException {
            int __att;
            while (true) {
                switch (state) {
                    case 0:
                        __att = context.getAttribute("", "errorCode");
                        if (__att >= 0) {
                            String v = context.eatAttribute(__att);
                            eatText3(v);
                            state = 3;
                            continue;
                        }
                        // When the expected attribute is absent, the state is kept and the event
                        // goes to the base handler below.
                        break;

                    case 3:
                        __att = context.getAttribute("", "errorDesc");
                        if (__att >= 0) {
                            String v = context.eatAttribute(__att);
                            eatText1(v);
                            state = 6;
                            continue;
                        }
                        break;

                    case 6:
                        __att = context.getAttribute("", "errorLocation");
                        if (__att >= 0) {
                            String v = context.eatAttribute(__att);
                            eatText2(v);
                            state = 9;
                            continue;
                        }
                        break;

                    case 9:
                        // All three attributes are consumed, so the same event is replayed on the
                        // parent handler, which decides what follows.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;

                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }

        /**
         * The numbering does not follow field order: eatText1 sets the description, eatText2 the
         * location and eatText3 the code.
         */
        private void eatText1(String value)
                throws SAXException {
            try {
                _ErrorDesc = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(String value)
                throws SAXException {
            try {
                _ErrorLocation = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText3(String value)
                throws SAXException {
            try {
                _ErrorCode = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Uses the same attribute-claiming steps as enterElement, so an element with only
         * attributes is filled even when the next event is its end tag.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException {
            int __att;
            while (true) {
                switch (state) {
                    case 0:
                        __att = context.getAttribute("", "errorCode");
                        if (__att >= 0) {
                            String v = context.eatAttribute(__att);
                            eatText3(v);
                            state = 3;
                            continue;
                        }
                        break;

                    case 3:
                        __att = context.getAttribute("", "errorDesc");
                        if (__att >= 0) {
                            String v = context.eatAttribute(__att);
                            eatText1(v);
                            state = 6;
                            continue;
                        }
                        break;

                    case 6:
                        __att = context.getAttribute("", "errorLocation");
                        if (__att >= 0) {
                            String v = context.eatAttribute(__att);
                            eatText2(v);
                            state = 9;
                            continue;
                        }
                        break;

                    case 9:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;

                }
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Handles an attribute delivered as separate events rather than through the context. A
         * matching name moves 0 to 1, 3 to 4 or 6 to 7, so the following handleText knows which
         * field it fills.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            switch (state) {
                case 0:
                    // Only an unqualified attribute matches, since the namespace must be the empty
                    // string.
                    if ((("errorCode" == ___local) && ("" == ___uri))) {
                        state = 1;
                        return;
                    }
                    break;

                case 3:
                    if ((("errorDesc" == ___local) && ("" == ___uri))) {
                        state = 4;
                        return;
                    }
                    break;

                case 6:
                    if ((("errorLocation" == ___local) && ("" == ___uri))) {
                        state = 7;
                        return;
                    }
                    break;

                case 9:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;

            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Besides claiming context attributes, it closes an attribute read through events. A
         * matching name in state 2, 5 or 8 advances to the next waiting state, 3, 6 or 9.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            int __att;
            while (true) {
                switch (state) {
                    case 0:
                        __att = context.getAttribute("", "errorCode");
                        if (__att >= 0) {
                            String v = context.eatAttribute(__att);
                            eatText3(v);
                            state = 3;
                            continue;
                        }
                        break;

                    case 2:
                        if ((("errorCode" == ___local) && ("" == ___uri))) {
                            state = 3;
                            return;
                        }
                        break;

                    case 3:
                        __att = context.getAttribute("", "errorDesc");
                        if (__att >= 0) {
                            String v = context.eatAttribute(__att);
                            eatText1(v);
                            state = 6;
                            continue;
                        }
                        break;

                    case 5:
                        if ((("errorDesc" == ___local) && ("" == ___uri))) {
                            state = 6;
                            return;
                        }
                        break;

                    case 6:
                        __att = context.getAttribute("", "errorLocation");
                        if (__att >= 0) {
                            String v = context.eatAttribute(__att);
                            eatText2(v);
                            state = 9;
                            continue;
                        }
                        break;

                    case 8:
                        if ((("errorLocation" == ___local) && ("" == ___uri))) {
                            state = 9;
                            return;
                        }
                        break;

                    case 9:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;

                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * States 1, 4 and 7 take the text as the current attribute's value. States 0, 3 and 6
         * first try to claim context attributes and loop as the other handlers do.
         */
        public void handleText(String value)
                throws SAXException {
            int __att;
            try {
                while (true) {
                    switch (state) {
                        case 0:
                            __att = context.getAttribute("", "errorCode");
                            if (__att >= 0) {
                                String v = context.eatAttribute(__att);
                                eatText3(v);
                                state = 3;
                                continue;
                            }
                            break;

                        case 1:
                            // Stores the code and moves to state 2 to wait for the errorCode
                            // attribute to close.
                            eatText3(value);
                            state = 2;
                            return;

                        case 3:
                            __att = context.getAttribute("", "errorDesc");
                            if (__att >= 0) {
                                String v = context.eatAttribute(__att);
                                eatText1(v);
                                state = 6;
                                continue;
                            }
                            break;

                        case 4:
                            eatText1(value);
                            state = 5;
                            return;

                        case 6:
                            __att = context.getAttribute("", "errorLocation");
                            if (__att >= 0) {
                                String v = context.eatAttribute(__att);
                                eatText2(v);
                                state = 9;
                                continue;
                            }
                            break;

                        case 7:
                            eatText2(value);
                            state = 8;
                            return;

                        case 9:
                            revertToParentFromText(value);
                            return;

                    }
                    // Reached in states 2, 5 and 8, and in 0, 3 or 6 when the attribute is
                    // missing. The text is dropped here and does not reach the base handler.
                    return;
                }

            } catch (RuntimeException e) {
                // A runtime failure from any branch, including the parent's text handling, goes to
                // the text-error handler together with the offending value.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
