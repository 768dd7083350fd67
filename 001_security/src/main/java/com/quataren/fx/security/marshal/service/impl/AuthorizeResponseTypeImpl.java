/*
 * Holds the result of an authorization (a code, a description and a required Authorized flag) and
 * converts it to and from XML through a JAXB-style runtime. Marshalling writes authCode and
 * authDesc as unqualified attributes and Authorized as a child element holding a boolean.
 * Unmarshalling goes through the inner Unmarshaller, a state machine that is fed SAX-style events
 * by an UnmarshallingContext and writes straight into the outer object's fields. The
 * has_Authorized flag is shared by the setter, unmarshalling and the three serialize passes, and
 * records whether the required flag was ever supplied.
 */
package com.quataren.fx.security.marshal.service.impl;

import com.quataren.fx.security.marshal.service.AuthorizeResponseType;
import com.quataren.fx.security.marshal.service.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallableObject;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingEventHandler;
import com.quataren.fx.security.marshal.service.impl.runtime.ValidatableObject;
import com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializable;
import com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.serializer.Util;
import com.sun.xml.bind.validator.SchemaDeserializer;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Bound implementation of AuthorizeResponseType; the runtime reaches it through the serializer,
 * unmarshaller and validator interfaces it implements, not only through its getters and setters.
 */
public class AuthorizeResponseTypeImpl implements AuthorizeResponseType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    protected java.lang.String _AuthDesc;
    protected java.lang.String _AuthCode;
    /**
     * A primitive boolean cannot be null, so this flag is the only record of whether Authorized
     * was set; it becomes true in setAuthorized or after the element text is parsed, and nothing
     * here clears it.
     */
    protected boolean has_Authorized;
    protected boolean _Authorized;
    public static final Class version = (JAXBVersion.class);

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return AuthorizeResponseType.class;
    }

    public java.lang.String getAuthDesc() {
        return _AuthDesc;
    }

    public void setAuthDesc(java.lang.String value) {
        _AuthDesc = value;
    }

    public java.lang.String getAuthCode() {
        return _AuthCode;
    }

    public void setAuthCode(java.lang.String value) {
        _AuthCode = value;
    }

    public boolean isAuthorized() {
        return _Authorized;
    }

    /**
     * Marks the value as present, so later serialize passes stop reporting Authorized as missing.
     */
    public void setAuthorized(boolean value) {
        _Authorized = value;
        has_Authorized = true;
    }

    /**
     * Each call returns a new state machine starting in state 0 and bound to this instance, so the
     * parsed values land in this object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new AuthorizeResponseTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the Authorized child element. If the flag was never set, an error is reported but the
     * element is still written from the current field, which is false on a fresh object.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        if (!has_Authorized) {
            context.reportError(Util.createMissingObjectError(this, "Authorized"));
        }
        context.startElement("", "Authorized");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // The boolean is printed as lexical text; a conversion failure goes to the runtime's
            // handler instead of propagating as a plain exception.
            context.text(DatatypeConverter.printBoolean(_Authorized), "Authorized");
        } catch (java.lang.Exception e) {
            com.quataren.fx.security.marshal.service.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * A null code or description means the attribute is left out entirely, not written empty. The
     * order is authCode, then authDesc, which is the order the unmarshaller checks for them.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        if (!has_Authorized) {
            context.reportError(Util.createMissingObjectError(this, "Authorized"));
        }
        if (_AuthCode!= null) {
            context.startAttribute("","authCode");
            try {
                context.text(_AuthCode, "AuthCode");
            } catch (java.lang.Exception e) {
                com.quataren.fx.security.marshal.service.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_AuthDesc!= null) {
            context.startAttribute("","authDesc");
            try {
                context.text(_AuthDesc, "AuthDesc");
            } catch (java.lang.Exception e) {
                com.quataren.fx.security.marshal.service.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Every name this type writes has an empty namespace, so there is no URI to declare; only the
     * missing-Authorized check is made.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        if (!has_Authorized) {
            context.reportError(Util.createMissingObjectError(this, "Authorized"));
        }
    }

    public Class getPrimaryInterface() {
        return AuthorizeResponseType.class;
    }

    /**
     * The grammar is deserialized once, on the first call, and kept in the static field; every
     * call after that wraps the same grammar in a new declaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    private static Grammar schemaFragment;

    /**
     * Unmarshalling states: 0 looks for the authCode attribute, 1 and 2 are inside authCode, 3
     * looks for authDesc, 4 and 5 are inside authDesc, 6 waits for the Authorized start tag, 7
     * waits for its text, 8 waits for its end tag, and 9 means finished, so the next event is
     * handed back to the parent handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------");
        }

        /**
         * Lets a caller resume the machine at a given state instead of at 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return com.quataren.fx.security.marshal.service.impl.AuthorizeResponseTypeImpl.this;
        }

        /**
         * Example: for authCode="A1" and a child Authorized element, state 0 takes "A1" from the
         * context's attributes into _AuthCode and moves to 3, finds no authDesc and moves to 6,
         * then matches Authorized and stops in 7 to wait for its text.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  9:
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    case  0:
                        attIdx = context.getAttribute("", "authCode");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3:
                        attIdx = context.getAttribute("", "authDesc");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6:
                        // The names are compared with ==, so a match happens only when the context
                        // passes the same String instances as these literals.
                        if (("Authorized" == ___local)&&("" == ___uri)) {
                            // The child element's attributes are pushed on the context here and
                            // popped when the element ends in state 8, which keeps the push and
                            // the pop paired.
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return;
                        }
                        break;
                }
                break;
            }
            // Any event that no state accepts goes to the base handler.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * The description is stored exactly as received, with no whitespace processing.
         */
        private void eatText1(java.lang.String value)
            throws SAXException
        {
            try {
                _AuthDesc = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(java.lang.String value)
            throws SAXException
        {
            try {
                _AuthCode = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * States 0 and 3 repeat here so that pending attributes are taken in even if an end tag is
         * the first event to arrive. The only end tag accepted is Authorized in state 8.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  9:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    // After the Authorized text has been read, its end tag restores the context's
                    // attributes and finishes the machine.
                    case  8:
                        if (("Authorized" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return;
                        }
                        break;
                    case  0:
                        attIdx = context.getAttribute("", "authCode");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3:
                        attIdx = context.getAttribute("", "authDesc");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Handles attributes that arrive as separate enter, text and leave events. In state 0 a
         * name other than authCode skips ahead to 3, and in state 3 a name other than authDesc
         * skips ahead to 6, so either attribute may be absent.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  9:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    case  0:
                        if (("authCode" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return;
                        }
                        state = 3;
                        continue;
                    case  3:
                        if (("authDesc" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return;
                        }
                        state = 6;
                        continue;
                    default:
                        break;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Closes an attribute opened through enterAttribute: state 2 goes back to 3 after
         * authCode, and state 5 goes to 6 after authDesc. A name that does not match falls through
         * to the base handler.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0:
                        attIdx = context.getAttribute("", "authCode");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  9:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case  2:
                        if (("authCode" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return;
                        }
                        break;
                    case  3:
                        attIdx = context.getAttribute("", "authDesc");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  5:
                        if (("authDesc" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return;
                        }
                        break;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text fills whichever value the current state is waiting for: 1 fills authCode, 4 fills
         * authDesc and 7 fills Authorized. States 0 and 3 take in pending attributes first, and
         * then the loop runs again on the same text.
         */
        public void handleText(java.lang.String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  0:
                            int p0 = context.getAttribute("", "authCode");
                            if (p0 >= 0) {
                                java.lang.String v = context.eatAttribute(p0);
                                eatText2(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        // Text for an attribute that arrived through enterAttribute; state 2 then
                        // waits for leaveAttribute.
                        case  1:
                            eatText2(value);
                            state = 2;
                            return;
                        case  9:
                            revertToParentFromText(value);
                            return;
                        case  3:
                            int p1 = context.getAttribute("", "authDesc");
                            if (p1 >= 0) {
                                java.lang.String v = context.eatAttribute(p1);
                                eatText1(v);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        case  4:
                            eatText1(value);
                            state = 5;
                            return;
                        case  7:
                            eatText3(value);
                            state = 8;
                            return;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Whitespace is collapsed before parsing, so " true " is read as "true" and sets the flag.
         * has_Authorized is set only after the assignment, so if parsing throws, the flag keeps
         * its earlier value.
         */
        private void eatText3(java.lang.String value)
            throws SAXException
        {
            try {
                _Authorized = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_Authorized = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
