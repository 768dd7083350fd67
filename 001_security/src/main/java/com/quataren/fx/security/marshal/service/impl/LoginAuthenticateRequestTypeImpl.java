/*
 * Holds a login authentication request and converts it between Java fields and XML. Getters and
 * setters keep the fields. The serialize methods write them out as attributes plus a User child
 * and a Password child. The inner Unmarshaller fills the same fields from SAX-style events, using
 * one int state that moves forward through the attributes, then User, then Password, and then
 * hands control back to the parent handler. The optional attributes are written only when set, and
 * the password bytes travel as base64 text.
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
import com.sun.msv.datatype.xsd.Base64BinaryType;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.DatatypeConverterImpl;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.validator.SchemaDeserializer;

import javax.xml.bind.DatatypeConverter;
import javax.xml.bind.Element;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Implements the generated interface plus the runtime hooks: createUnmarshaller for reading, the
 * three serialize methods for writing, and createRawValidator for validation.
 */
public class LoginAuthenticateRequestTypeImpl implements com.quataren.fx.security.marshal.service.LoginAuthenticateRequestType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Raw password bytes; on the wire they are base64 text inside the Password element, converted
     * by Base64BinaryType both when writing and when reading.
     */
    protected byte[] _Password;
    protected String _EncryptionProvider;
    protected String _EncryptionAlgorithm;
    protected String _LoginApplicationContext;
    protected com.quataren.fx.security.marshal.service.UserType _User;
    /**
     * Tells an explicit value apart from the default. While it is false, isEncrypted reports the
     * default and serializeAttributes omits the attribute, whatever _Encrypted holds.
     */
    protected boolean has_Encrypted;
    protected boolean _Encrypted;
    public final static Class version = (com.quataren.fx.security.marshal.service.impl.JAXBVersion.class);

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (com.quataren.fx.security.marshal.service.LoginAuthenticateRequestType.class);
    }

    /**
     * Returns the stored array itself, so a caller that changes it also changes what will be
     * serialized.
     */
    public byte[] getPassword() {
        return _Password;
    }

    /**
     * Keeps the caller's array reference without copying; a null here reaches
     * Base64BinaryType.save in serializeBody, and any exception it throws is reported through
     * Util.handlePrintConversionException.
     */
    public void setPassword(byte[] value) {
        _Password = value;
    }

    public String getEncryptionProvider() {
        return _EncryptionProvider;
    }

    public void setEncryptionProvider(String value) {
        _EncryptionProvider = value;
    }

    public String getEncryptionAlgorithm() {
        return _EncryptionAlgorithm;
    }

    public void setEncryptionAlgorithm(String value) {
        _EncryptionAlgorithm = value;
    }

    public String getLoginApplicationContext() {
        return _LoginApplicationContext;
    }

    public void setLoginApplicationContext(String value) {
        _LoginApplicationContext = value;
    }

    public com.quataren.fx.security.marshal.service.UserType getUser() {
        return _User;
    }

    public void setUser(com.quataren.fx.security.marshal.service.UserType value) {
        _User = value;
    }

    /**
     * Without an explicit or unmarshalled value, the literal "true" is run through
     * DatatypeConverterImpl.installHook and parsed, so an unset request reads as encrypted.
     */
    public boolean isEncrypted() {
        if (!has_Encrypted) {
            return DatatypeConverter.parseBoolean(DatatypeConverterImpl.installHook("true"));
        } else {
            return _Encrypted;
        }
    }

    /**
     * Setting the flag means even setEncrypted(true), which matches the default, makes the
     * encrypted attribute appear in output.
     */
    public void setEncrypted(boolean value) {
        _Encrypted = value;
        has_Encrypted = true;
    }

    /**
     * Each call gives a new handler bound to this instance, so every field it parses lands in this
     * object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new LoginAuthenticateRequestTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the two children in order, User first and then Password.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // A User that is itself an Element writes its own tag through childAsBody. Otherwise this
        // method opens a User wrapper and feeds the child's namespace URIs, attributes and body
        // into it in the serializer's required order, closing namespaces before attributes and
        // attributes before content.
        if (_User instanceof Element) {
            context.childAsBody(((JAXBObject) _User), "User");
        } else {
            context.startElement("", "User");
            context.childAsURIs(((JAXBObject) _User), "User");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _User), "User");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _User), "User");
            context.endElement();
        }
        // Password carries no namespace declarations or attributes, so both phases are closed at
        // once before the text.
        context.startElement("", "Password");
        context.endNamespaceDecls();
        context.endAttributes();
        // A failing base64 conversion is passed to Util.handlePrintConversionException instead of
        // escaping, and the element is still closed after it.
        try {
            context.text(Base64BinaryType.save(((byte[]) _Password)), "Password");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * Each attribute is written only when it has a value: encrypted when has_Encrypted is set, the
     * three strings when non-null.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // An unset flag leaves the attribute out, so a reader falls back to the default true.
        if (has_Encrypted) {
            context.startAttribute("", "encrypted");
            try {
                // printBoolean turns the flag into schema boolean text, which eatText4 parses back
                // when reading.
                context.text(DatatypeConverter.printBoolean(_Encrypted), "Encrypted");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_EncryptionAlgorithm!= null) {
            context.startAttribute("", "encryptionAlgorithm");
            try {
                context.text(_EncryptionAlgorithm, "EncryptionAlgorithm");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_EncryptionProvider!= null) {
            context.startAttribute("", "encryptionProvider");
            try {
                context.text(_EncryptionProvider, "EncryptionProvider");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_LoginApplicationContext!= null) {
            context.startAttribute("", "loginApplicationContext");
            try {
                context.text(_LoginApplicationContext, "LoginApplicationContext");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // Only an Element-typed User contributes here; a non-Element User has its attributes
        // written inside the wrapper that serializeBody opens.
        if (_User instanceof Element) {
            context.childAsAttributes(((JAXBObject) _User), "User");
        }
    }

    /**
     * Mirrors serializeAttributes: only an Element-typed User adds namespace URIs at this level.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        if (_User instanceof Element) {
            context.childAsURIs(((JAXBObject) _User), "User");
        }
    }

    /**
     * Reports the generated interface as the type this object stands for.
     */
    public Class getPrimaryInterface() {
        return (com.quataren.fx.security.marshal.service.LoginAuthenticateRequestType.class);
    }

    /**
     * The grammar is built on the first call and kept in the static field. Each call wraps that
     * one shared grammar in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Shared by every instance and filled lazily by createRawValidator.
     */
    private static Grammar schemaFragment;

    // States 0-11 consume the attributes, 12-17 the User and Password children, 18 hands control back to the parent.
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Starts in state 0; the string argument is handed to the base handler unchanged.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------------");
        }

        /**
         * Lets a handler resume at a given state instead of 0, then sets it after the normal
         * constructor runs.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The object being filled is the enclosing instance, so the handler writes straight into
         * its fields.
         */
        public Object owner() {
            return LoginAuthenticateRequestTypeImpl.this;
        }

        /**
         * For example, on an element with encrypted="false" and User and Password children, the
         * first enterElement arrives in state 0. Case 0 finds encrypted and eatText4 stores false.
         * Cases 3, 6 and 9 find nothing, so state reaches 12. There the local name User starts a
         * UserImpl child, and 15 is passed as the state to use next. Later, Password in state 15
         * pushes its attributes and moves to 16.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // The local copy drives the switch through continue, and state is written alongside
            // it, so progress survives the return.
            int __context_state__ = state;
            int attIdx;
            java.lang.String v;
            while (true) {
                switch (__context_state__) {
                    case  0 :
                        // States 0, 3, 6 and 9 appear in every event method, so pending attributes
                        // are taken from the context's attribute set whatever event comes first.
                        // An attribute that is absent just moves state on.
                        attIdx = context.getAttribute("", "encrypted");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText4(v);
                            __context_state__ = state = 3;
                        } else {
                            __context_state__ = state = 3;
                        }
                        continue;
                    case  3 :
                        attIdx = context.getAttribute("", "encryptionAlgorithm");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText3(v);
                            __context_state__ = state = 6;
                        } else {
                            __context_state__ = state = 6;
                        }
                        continue;
                    case  6 :
                        attIdx = context.getAttribute("", "encryptionProvider");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText1(v);
                            __context_state__ = state = 9;
                        } else {
                            __context_state__ = state = 9;
                        }
                        continue;
                    case  9 :
                        attIdx = context.getAttribute("", "loginApplicationContext");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText2(v);
                            __context_state__ = state = 12;
                        } else {
                            __context_state__ = state = 12;
                        }
                        continue;
                    case  12 :
                        // The child handler is stored in _User at once, and parsing of the User
                        // element passes to it.
                        if (("User" == ___local)&&("" == ___uri)) {
                            LoginAuthenticateRequestTypeImpl.this._User = ((com.quataren.fx.security.marshal.service.impl.UserImpl) spawnChildFromEnterElement((com.quataren.fx.security.marshal.service.impl.UserImpl.class) , 15, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("User" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 13;
                            return ;
                        }
                        // An unexpected element at this point falls through to the base class.
                        break;
                    case  13 :
                        // Every branch in state 13, including the unnamed fallback, spawns a
                        // UserTypeImpl with next state 14. The named cases therefore pick nothing
                        // different.
                        if (("Session" == ___local)&&("" == ___uri)) {
                            LoginAuthenticateRequestTypeImpl.this._User = ((com.quataren.fx.security.marshal.service.impl.UserTypeImpl) spawnChildFromEnterElement((com.quataren.fx.security.marshal.service.impl.UserTypeImpl.class) , 14, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("ResourceRealm" == ___local)&&("" == ___uri)) {
                            LoginAuthenticateRequestTypeImpl.this._User = ((com.quataren.fx.security.marshal.service.impl.UserTypeImpl) spawnChildFromEnterElement((com.quataren.fx.security.marshal.service.impl.UserTypeImpl.class) , 14, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("UserIdentity" == ___local)&&("" == ___uri)) {
                            LoginAuthenticateRequestTypeImpl.this._User = ((com.quataren.fx.security.marshal.service.impl.UserTypeImpl) spawnChildFromEnterElement((com.quataren.fx.security.marshal.service.impl.UserTypeImpl.class) , 14, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("UserRealm" == ___local)&&("" == ___uri)) {
                            LoginAuthenticateRequestTypeImpl.this._User = ((com.quataren.fx.security.marshal.service.impl.UserTypeImpl) spawnChildFromEnterElement((com.quataren.fx.security.marshal.service.impl.UserTypeImpl.class) , 14, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        LoginAuthenticateRequestTypeImpl.this._User = ((com.quataren.fx.security.marshal.service.impl.UserTypeImpl) spawnChildFromEnterElement((com.quataren.fx.security.marshal.service.impl.UserTypeImpl.class) , 14, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  15 :
                        // Only Password is accepted after User; its text then arrives in state 16
                        // through handleText.
                        if (("Password" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 16;
                            return ;
                        }
                        break;
                    case  18 :
                        // With both children read, any further element belongs to the parent, so
                        // control goes back to it.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                break;
            }
            // Reached for any state and element pair not matched above.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Assigns the attribute text to _EncryptionProvider unchanged, with no whitespace
         * processing.
         */
        private void eatText1(java.lang.String value)
            throws SAXException
        {
            try {
                LoginAuthenticateRequestTypeImpl.this._EncryptionProvider = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Assigns the attribute text to _LoginApplicationContext unchanged.
         */
        private void eatText2(java.lang.String value)
            throws SAXException
        {
            try {
                LoginAuthenticateRequestTypeImpl.this._LoginApplicationContext = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Assigns the attribute text to _EncryptionAlgorithm unchanged.
         */
        private void eatText3(java.lang.String value)
            throws SAXException
        {
            try {
                LoginAuthenticateRequestTypeImpl.this._EncryptionAlgorithm = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText4(java.lang.String value)
            throws SAXException
        {
            try {
                // Whitespace is collapsed before parsing, so padded values such as " true " still
                // parse. has_Encrypted is set only after the parse succeeds; if the parse throws,
                // the flag is not set by this call and the failure goes to
                // handleParseConversionException.
                LoginAuthenticateRequestTypeImpl.this._Encrypted = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                LoginAuthenticateRequestTypeImpl.this.has_Encrypted = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Handles end tags. The attribute sweep runs here too, so an element with no child still
         * has its attributes consumed before the end is checked.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int __context_state__ = state;
            int attIdx;
            java.lang.String v;
            while (true) {
                switch (__context_state__) {
                    case  0 :
                        attIdx = context.getAttribute("", "encrypted");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText4(v);
                            __context_state__ = state = 3;
                        } else {
                            __context_state__ = state = 3;
                        }
                        continue;
                    case  3 :
                        attIdx = context.getAttribute("", "encryptionAlgorithm");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText3(v);
                            __context_state__ = state = 6;
                        } else {
                            __context_state__ = state = 6;
                        }
                        continue;
                    case  6 :
                        attIdx = context.getAttribute("", "encryptionProvider");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText1(v);
                            __context_state__ = state = 9;
                        } else {
                            __context_state__ = state = 9;
                        }
                        continue;
                    case  9 :
                        attIdx = context.getAttribute("", "loginApplicationContext");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText2(v);
                            __context_state__ = state = 12;
                        } else {
                            __context_state__ = state = 12;
                        }
                        continue;
                    case  13 :
                        // Even an end tag in state 13 hands off to a UserTypeImpl child, with 14
                        // as the state to continue in.
                        LoginAuthenticateRequestTypeImpl.this._User = ((com.quataren.fx.security.marshal.service.impl.UserTypeImpl) spawnChildFromLeaveElement((com.quataren.fx.security.marshal.service.impl.UserTypeImpl.class) , 14, ___uri, ___local, ___qname));
                        return ;
                    case  14 :
                        // Closing User pops the attributes that were pushed on entering it, and
                        // moves on to expect Password.
                        if (("User" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 15;
                            return ;
                        }
                        break;
                    case  17 :
                        // Closing Password pops the attributes pushed in state 15, which finishes
                        // this element's content at state 18.
                        if (("Password" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 18;
                            return ;
                        }
                        break;
                    case  18 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            // Covers end tags that arrive too early, for example before User or Password has been
            // seen.
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Handles attributes delivered as events instead of through the context's attribute set.
         * Each attribute has three states: start, text and end. Encrypted uses 1 and 2,
         * encryptionAlgorithm 4 and 5, encryptionProvider 7 and 8, and loginApplicationContext 10
         * and 11.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int __context_state__ = state;
            while (true) {
                switch (__context_state__) {
                    case  0 :
                        // A match waits in state 1 for the value text; a different name skips this
                        // attribute and tries the next one in schema order.
                        if (("encrypted" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        // Because the states only move forward, an attribute that comes after a
                        // later one in schema order finds its state already passed and lands in
                        // the default case.
                        __context_state__ = state = 3;
                        continue;
                    case  3 :
                        if (("encryptionAlgorithm" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        __context_state__ = state = 6;
                        continue;
                    case  6 :
                        if (("encryptionProvider" == ___local)&&("" == ___uri)) {
                            state = 7;
                            return ;
                        }
                        __context_state__ = state = 9;
                        continue;
                    case  9 :
                        if (("loginApplicationContext" == ___local)&&("" == ___uri)) {
                            state = 10;
                            return ;
                        }
                        __context_state__ = state = 12;
                        continue;
                    case  13 :
                        // As in the other event methods, state 13 passes the event to a new
                        // UserTypeImpl child.
                        LoginAuthenticateRequestTypeImpl.this._User = ((com.quataren.fx.security.marshal.service.impl.UserTypeImpl) spawnChildFromEnterAttribute((com.quataren.fx.security.marshal.service.impl.UserTypeImpl.class) , 14, ___uri, ___local, ___qname));
                        return ;
                    case  18 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    // Anything not matched in states 0 to 9, 13 or 18 goes to the base class.
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        /**
         * Closes an event-delivered attribute. States 2, 5, 8 and 11 accept only the matching name
         * and then step to the next attribute's start state.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int __context_state__ = state;
            int attIdx;
            java.lang.String v;
            while (true) {
                switch (__context_state__) {
                    case  0 :
                        attIdx = context.getAttribute("", "encrypted");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText4(v);
                            __context_state__ = state = 3;
                        } else {
                            __context_state__ = state = 3;
                        }
                        continue;
                    case  2 :
                        // The end of encrypted moves to 3, where encryptionAlgorithm is looked up
                        // next.
                        if (("encrypted" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "encryptionAlgorithm");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText3(v);
                            __context_state__ = state = 6;
                        } else {
                            __context_state__ = state = 6;
                        }
                        continue;
                    case  5 :
                        if (("encryptionAlgorithm" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        attIdx = context.getAttribute("", "encryptionProvider");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText1(v);
                            __context_state__ = state = 9;
                        } else {
                            __context_state__ = state = 9;
                        }
                        continue;
                    case  8 :
                        if (("encryptionProvider" == ___local)&&("" == ___uri)) {
                            state = 9;
                            return ;
                        }
                        break;
                    case  9 :
                        attIdx = context.getAttribute("", "loginApplicationContext");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText2(v);
                            __context_state__ = state = 12;
                        } else {
                            __context_state__ = state = 12;
                        }
                        continue;
                    case  11 :
                        if (("loginApplicationContext" == ___local)&&("" == ___uri)) {
                            state = 12;
                            return ;
                        }
                        break;
                    case  13 :
                        LoginAuthenticateRequestTypeImpl.this._User = ((com.quataren.fx.security.marshal.service.impl.UserTypeImpl) spawnChildFromLeaveAttribute((com.quataren.fx.security.marshal.service.impl.UserTypeImpl.class) , 14, ___uri, ___local, ___qname));
                        return ;
                    case  18 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            // A mismatched end of attribute goes to the base class.
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Routes character data by state: attribute values in states 1, 4, 7 and 10, and password
         * text in state 16.
         */
        public void handleText(String value)
            throws SAXException
        {
            int __context_state__ = state;
            int attIdx;
            java.lang.String v;
            try {
                while (true) {
                    switch (__context_state__) {
                        case  0 :
                            attIdx = context.getAttribute("", "encrypted");
                            if (attIdx >= 0) {
                                v = context.eatAttribute(attIdx);
                                eatText4(v);
                                __context_state__ = state = 3;
                            } else {
                                __context_state__ = state = 3;
                            }
                            continue;
                        case  1 :
                            // The value of an event-delivered encrypted attribute; state 2 then
                            // waits for that attribute's end.
                            eatText4(value);
                            state = 2;
                            return ;
                        case  3 :
                            attIdx = context.getAttribute("", "encryptionAlgorithm");
                            if (attIdx >= 0) {
                                v = context.eatAttribute(attIdx);
                                eatText3(v);
                                __context_state__ = state = 6;
                            } else {
                                __context_state__ = state = 6;
                            }
                            continue;
                        case  4 :
                            // The text becomes _EncryptionAlgorithm, and state 5 then waits for
                            // the attribute's end.
                            eatText3(value);
                            state = 5;
                            return ;
                        case  6 :
                            attIdx = context.getAttribute("", "encryptionProvider");
                            if (attIdx >= 0) {
                                v = context.eatAttribute(attIdx);
                                eatText1(v);
                                __context_state__ = state = 9;
                            } else {
                                __context_state__ = state = 9;
                            }
                            continue;
                        case  7 :
                            // The text becomes _EncryptionProvider, and state 8 then waits for the
                            // attribute's end.
                            eatText1(value);
                            state = 8;
                            return ;
                        case  9 :
                            attIdx = context.getAttribute("", "loginApplicationContext");
                            if (attIdx >= 0) {
                                v = context.eatAttribute(attIdx);
                                eatText2(v);
                                __context_state__ = state = 12;
                            } else {
                                __context_state__ = state = 12;
                            }
                            continue;
                        case  10 :
                            // The text becomes _LoginApplicationContext, and state 11 then waits
                            // for the attribute's end.
                            eatText2(value);
                            state = 11;
                            return ;
                        case  13 :
                            // Text inside a User wrapper in state 13 also starts a UserTypeImpl
                            // child, which receives the text.
                            LoginAuthenticateRequestTypeImpl.this._User = ((com.quataren.fx.security.marshal.service.impl.UserTypeImpl) spawnChildFromText((com.quataren.fx.security.marshal.service.impl.UserTypeImpl.class) , 14, value));
                            return ;
                        case  16 :
                            // The Password text is decoded into bytes, and state 17 then waits for
                            // the closing tag.
                            eatText5(value);
                            state = 17;
                            return ;
                        case  18 :
                            revertToParentFromText(value);
                            return ;
                        // Text in any other state is dropped without error, for example whitespace
                        // between the User and Password elements in state 15.
                        default:
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                // Runtime failures from the handling above are reported along with the text that
                // caused them.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText5(java.lang.String value)
            throws SAXException
        {
            try {
                // Whitespace is collapsed before base64 decoding, so line breaks around the
                // encoded value are removed first. A decoding failure goes to
                // handleParseConversionException and leaves _Password as it was.
                LoginAuthenticateRequestTypeImpl.this._Password = ((byte[]) Base64BinaryType.load(WhiteSpaceProcessor.collapse(value)));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
