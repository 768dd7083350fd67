/*
 * Binds a header element to Java objects and back: the outer class holds a list of credentials, a
 * digest, a version string and two timestamps, writes them as XML through an XMLSerializer, and
 * its inner Unmarshaller rebuilds them from SAX-style events. Writing runs in the order the
 * serializer needs: namespace URIs, then attributes (clientRequestTime, optional responseTime,
 * version), then body (one Credential element per list item, then an optional base64 Digest).
 * Reading is a state machine whose integer state moves through the three attributes, one or more
 * Credential elements and an optional Digest, then hands control back to the parent handler. Each
 * Credential wraps a User, and CredentialTypeImpl with its own Unmarshaller handles that nested
 * level, spawned by the outer handler when a User element starts.
 */
package com.quataren.fx.security.marshal.service.impl;

import com.quataren.fx.security.marshal.service.HeaderType;
import com.quataren.fx.security.marshal.service.UserType;
import com.quataren.fx.security.marshal.service.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallableObject;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingEventHandler;
import com.quataren.fx.security.marshal.service.impl.runtime.Util;
import com.quataren.fx.security.marshal.service.impl.runtime.ValidatableObject;
import com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializable;
import com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializer;
import com.sun.msv.datatype.xsd.Base64BinaryType;
import com.sun.msv.datatype.xsd.DateTimeType;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.xml.bind.Element;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Mutable holder whose fields start null and stay so until a setter or the unmarshaller fills
 * them; only the credential list is created on demand.
 */
public class HeaderTypeImpl implements HeaderType , JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Credentials in document order; null until _getCredential first runs, and serializeBody
     * treats null as an empty list. Each element must be a JAXBObject, because serializeBody casts
     * every item to that type.
     */
    protected ListImpl _Credential = null;
    /**
     * Raw digest bytes, written as base64 text in a Digest element; the element is left out
     * entirely when this is null.
     */
    protected byte[] _Digest = null;
    /**
     * Written as the version attribute as is; eatText2 also stores the incoming attribute text
     * unchanged, with no whitespace collapsing.
     */
    protected String _Version = null;
    /**
     * Parsed from and written as the xsd:dateTime clientRequestTime attribute.
     */
    protected Calendar _ClientRequestTime = null;
    /**
     * Optional: serializeAttributes writes responseTime only when this is non-null, and the
     * unmarshaller skips ahead when the attribute is absent.
     */
    protected Calendar _ResponseTime = null;
    public final static Class version = (JAXBVersion.class);
    /**
     * Built on the first createRawValidator call and then shared by every HeaderTypeImpl instance.
     */
    private static Grammar schemaFragment = null;
    /**
     * Class caches shared by both classes here; each is filled on first use through loadClass and
     * reused afterwards.
     */
    static Class headerTypeClass;
    static Class credentialTypeClass;

    /**
     * Returns the HeaderType interface class, loading it once and caching it in headerTypeClass;
     * getPrimaryInterface does the same work.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        if (headerTypeClass == null) {
            headerTypeClass = loadClass("com.quataren.fx.security.marshal.service.HeaderType");
        }
        return headerTypeClass;
    }

    /**
     * Creates the list on first access so a header with no credentials carries no list; the
     * unmarshaller appends parsed credentials through this method, so they land in the same list
     * callers see.
     */
    protected ListImpl _getCredential() {
        if (_Credential == null) {
            _Credential = new ListImpl(new ArrayList());
        }
        return _Credential;
    }

    /**
     * Returns the very list object held in _Credential, not a copy, so adding to it changes what
     * serializeBody writes.
     */
    public List getCredential() {
        return _getCredential();
    }

    public byte[] getDigest() {
        return _Digest;
    }

    public void setDigest(byte[] value) {
        _Digest = value;
    }

    public String getVersion() {
        return _Version;
    }

    public void setVersion(String value) {
        _Version = value;
    }

    public Calendar getClientRequestTime() {
        return _ClientRequestTime;
    }

    public void setClientRequestTime(Calendar value) {
        _ClientRequestTime = value;
    }

    public Calendar getResponseTime() {
        return _ResponseTime;
    }

    public void setResponseTime(Calendar value) {
        _ResponseTime = value;
    }

    /**
     * Gives the runtime a fresh handler bound to this instance; parsed values are written straight
     * into this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new HeaderTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes child elements only, since attributes come from serializeAttributes. Each Credential
     * follows the serializer's fixed sequence: start tag, the child's namespace URIs, end of
     * namespace declarations, the child's attributes, end of attributes, the child's body, end
     * tag.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Only the body pass advances ____jaxbCurrent0; the two copies below read the same index,
        // so the URI, attribute and body passes all see the same credential. With two credentials
        // the loop runs twice and each item is visited three times.
        int ____jaxbCurrent0 = 0;
        // A null list counts as zero items, so the loop body never runs.
        final int ____jaxb_end_of_array1 = (_Credential == null)?0:_Credential.size();
        while (____jaxbCurrent0 != ____jaxb_end_of_array1) {
            context.startElement("", "Credential");
            {
                int ____jaxbCurrent1 = ____jaxbCurrent0;
                context.childAsURIs(((JAXBObject) _Credential.get(____jaxbCurrent1 ++)), "Credential");
            }
            context.endNamespaceDecls();
            {
                int ____jaxbCurrent2 = ____jaxbCurrent0;
                context.childAsAttributes(((JAXBObject) _Credential.get(____jaxbCurrent2 ++)), "Credential");
            }
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Credential.get(____jaxbCurrent0++)), "Credential");
            context.endElement();
        }
        // Digest is optional, so a null array yields no element rather than an empty one.
        if (_Digest!= null) {
            context.startElement("", "Digest");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // Base64 encoding; a failure goes to Util.handlePrintConversionException with this
                // object and the serializer, and the end tag is still written afterwards.
                context.text(Base64BinaryType.save(((byte[]) this._Digest)), "Digest");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * Writes the header's own attributes in a fixed order: clientRequestTime, then responseTime
     * when present, then version.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int ____jaxbCurrent0 = 0;
        final int ____jaxb_end_of_array1 = (_Credential == null)?0:_Credential.size();
        // Written on every call; the value is converted through DateTimeType, and a conversion
        // failure is reported through Util.handlePrintConversionException instead of escaping this
        // method directly.
        context.startAttribute("", "clientRequestTime");
        try {
            context.text(DateTimeType.theInstance.serializeJavaObject(this._ClientRequestTime, null), "ClientRequestTime");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        // responseTime is optional and left out when null.
        if (_ResponseTime!= null) {
            context.startAttribute("", "responseTime");
            try {
                context.text(DateTimeType.theInstance.serializeJavaObject(this._ResponseTime, null), "ResponseTime");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // version is written on every call, with the string passed through unchanged.
        context.startAttribute("", "version");
        try {
            context.text(_Version, "Version");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        while (true) {
            if (____jaxbCurrent0 == ____jaxb_end_of_array1) {
                break ;
            }
            {
                ____jaxbCurrent0 += 1;
            }
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int ____jaxbCurrent0 = 0;
        final int ____jaxb_end_of_array1 = (_Credential == null)?0:_Credential.size();
        while (true) {
            if (____jaxbCurrent0 == ____jaxb_end_of_array1) {
                break ;
            }
            {
                ____jaxbCurrent0 += 1;
            }
        }
    }

    /**
     * Same lazy load and cache as PRIMARY_INTERFACE_CLASS, exposed through the JAXBObject
     * contract.
     */
    public Class getPrimaryInterface() {
        if (headerTypeClass == null) {
            headerTypeClass = loadClass("com.quataren.fx.security.marshal.service.HeaderType");
        }
        return headerTypeClass;
    }

    /**
     * Deserializes the schema grammar once into the static schemaFragment, then wraps it in a new
     * REDocumentDeclaration on each call, so every validator gets its own declaration over the
     * shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns a missing class into NoClassDefFoundError, an Error, so the lazy lookups above need no
     * checked exception handling; the message of the ClassNotFoundException is kept.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * SAX-driven state machine that fills the enclosing HeaderTypeImpl. States 0 to 8 consume the
     * three attributes (0, 3 and 6 wait for one, 1, 4 and 7 take its text, 2, 5 and 8 wait for its
     * end), 9 to 12 handle Credential elements, 13 and 14 the Digest element, and 15 returns
     * control to the parent handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------------");
        }

        /**
         * Starts in a given state rather than 0, for a caller that resumes parsing partway
         * through.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Hands the runtime the enclosing object, which is the result this handler builds.
         */
        public Object owner() {
            return HeaderTypeImpl.this;
        }

        /**
         * Attributes may be consumed here instead of through enterAttribute: states 0, 3 and 6
         * pull their attribute out of the context, parse it and continue the loop, so one
         * element-start event can advance several states. Trace: Credential starting in state 0,
         * with clientRequestTime and version present and no responseTime, goes 0 to 3, 3 to 6, 6
         * to 9, then matches Credential and stops in state 10.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int ___found = (-1);
            String attValue = null;
            // continue re-dispatches on the new state; break falls through to the base class,
            // which receives any event no state accepts, and the method then returns.
            while (true) {
                switch (state) {
                    case  0 :
                        // A negative index means the attribute is absent; clientRequestTime is
                        // required here, so state 0 then breaks out to the base class.
                        ___found = context.getAttribute("", "clientRequestTime");
                        if (___found >= 0) {
                            attValue = context.eatAttribute(___found);
                            eatText3(attValue);
                            state = 3;
                            continue;
                        }
                        break ;
                    case  3 :
                        ___found = context.getAttribute("", "responseTime");
                        if (___found >= 0) {
                            attValue = context.eatAttribute(___found);
                            eatText1(attValue);
                            state = 6;
                            continue;
                        }
                        // responseTime is optional: when it is missing, state 3 moves on to 6
                        // without consuming anything.
                        state = 6;
                        continue;
                    case  6 :
                        ___found = context.getAttribute("", "version");
                        if (___found >= 0) {
                            attValue = context.eatAttribute(___found);
                            eatText2(attValue);
                            state = 9;
                            continue;
                        }
                        break ;
                    case  9 :
                        // Names are compared with ==, so a match needs the runtime to pass the
                        // same String instances as these literals; equal but distinct strings
                        // would not match.
                        if (("Credential" == ___local)&&("" == ___uri)) {
                            // Saves the Credential element's attributes on the context; the
                            // matching popAttributes runs in leaveElement state 11.
                            context.pushAttributes(__atts, false);
                            state = 10;
                            return ;
                        }
                        break ;
                    case  10 :
                        if (("User" == ___local)&&("" == ___uri)) {
                            // A User start inside Credential spawns a CredentialTypeImpl handler
                            // for the rest of the Credential content; it returns control here in
                            // state 11, and the new object is appended to the credential list.
                            _getCredential().add(((CredentialTypeImpl) spawnChildFromEnterElement((CredentialTypeImpl.class), 11, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("User" == ___local)&&("" == ___uri)) {
                            _getCredential().add(((CredentialTypeImpl) spawnChildFromEnterElement((CredentialTypeImpl.class), 11, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break ;
                    case  12 :
                        // After a Credential ends, another Credential loops back to 10, a Digest
                        // moves to 13, and anything else goes to 15 so the parent can handle it.
                        if (("Credential" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 10;
                            return ;
                        }
                        if (("Digest" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        state = 15;
                        continue;
                    case  15 :
                        // The element belongs to the enclosing content, so the event is passed
                        // back to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    default:
                        break ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Collapses whitespace, then parses xsd:dateTime into a Calendar for responseTime; a bad
         * value is reported through handleParseConversionException.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _ResponseTime = ((Calendar) DateTimeType.theInstance.createJavaObject(WhiteSpaceProcessor.collapse(value), null));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the version text exactly as received, without whitespace collapsing.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _Version = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same parsing as eatText1, applied to clientRequestTime.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                _ClientRequestTime = ((Calendar) DateTimeType.theInstance.createJavaObject(WhiteSpaceProcessor.collapse(value), null));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * State 11 ends a Credential and state 14 ends the Digest, each popping the attributes
         * pushed when it started; leaving in state 12 means no further Credential or Digest came,
         * so control moves to 15 and then to the parent. States 0, 3 and 6 first drain pending
         * attributes from the context, as in enterElement.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int ___found = (-1);
            String attValue = null;
            while (true) {
                switch (state) {
                    case  0 :
                        ___found = context.getAttribute("", "clientRequestTime");
                        if (___found >= 0) {
                            attValue = context.eatAttribute(___found);
                            eatText3(attValue);
                            state = 3;
                            continue;
                        }
                        break ;
                    case  3 :
                        ___found = context.getAttribute("", "responseTime");
                        if (___found >= 0) {
                            attValue = context.eatAttribute(___found);
                            eatText1(attValue);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        ___found = context.getAttribute("", "version");
                        if (___found >= 0) {
                            attValue = context.eatAttribute(___found);
                            eatText2(attValue);
                            state = 9;
                            continue;
                        }
                        break ;
                    case  11 :
                        if (("Credential" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break ;
                    case  12 :
                        state = 15;
                        continue;
                    case  14 :
                        if (("Digest" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 15;
                            return ;
                        }
                        break ;
                    case  15 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                        break ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Handles attributes delivered as separate events: each expected name moves to its text
         * state (1, 4 or 7), where handleText parses the value. In state 3 any other attribute
         * skips responseTime and is retried against state 6.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        if (("clientRequestTime" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        break ;
                    case  3 :
                        if (("responseTime" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        if (("version" == ___local)&&("" == ___uri)) {
                            state = 7;
                            return ;
                        }
                        break ;
                    case  12 :
                        state = 15;
                        continue;
                    case  15 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Closes an attribute event: states 2, 5 and 8 finish clientRequestTime, responseTime and
         * version and move to the next attribute's waiting state.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int ___found = (-1);
            String attValue = null;
            while (true) {
                switch (state) {
                    case  0 :
                        ___found = context.getAttribute("", "clientRequestTime");
                        if (___found >= 0) {
                            attValue = context.eatAttribute(___found);
                            eatText3(attValue);
                            state = 3;
                            continue;
                        }
                        break ;
                    case  2 :
                        if (("clientRequestTime" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break ;
                    case  3 :
                        ___found = context.getAttribute("", "responseTime");
                        if (___found >= 0) {
                            attValue = context.eatAttribute(___found);
                            eatText1(attValue);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  5 :
                        if (("responseTime" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break ;
                    case  6 :
                        ___found = context.getAttribute("", "version");
                        if (___found >= 0) {
                            attValue = context.eatAttribute(___found);
                            eatText2(attValue);
                            state = 9;
                            continue;
                        }
                        break ;
                    case  8 :
                        if (("version" == ___local)&&("" == ___uri)) {
                            state = 9;
                            return ;
                        }
                        break ;
                    case  12 :
                        state = 15;
                        continue;
                    case  15 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Routes text by state: 1, 4 and 7 parse attribute values, 13 decodes the Digest content;
         * states 0 and 6 drop text when their attribute is not yet available, and any other state
         * drops it too. A RuntimeException is passed to handleUnexpectedTextException together
         * with the text.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                int ___found = (-1);
                String attValue = null;
                while (true) {
                    switch (state) {
                        case  0 :
                            ___found = context.getAttribute("", "clientRequestTime");
                            if (___found >= 0) {
                                attValue = context.eatAttribute(___found);
                                eatText3(attValue);
                                state = 3;
                                continue;
                            }
                            return ;
                        case  1 :
                            // Worked path: enterAttribute moves 0 to 1, this text sets
                            // clientRequestTime and moves to 2, and leaveAttribute then moves 2 to
                            // 3.
                            eatText3(value);
                            state = 2;
                            return ;
                        case  3 :
                            ___found = context.getAttribute("", "responseTime");
                            if (___found >= 0) {
                                attValue = context.eatAttribute(___found);
                                eatText1(attValue);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        case  4 :
                            eatText1(value);
                            state = 5;
                            return ;
                        case  6 :
                            ___found = context.getAttribute("", "version");
                            if (___found >= 0) {
                                attValue = context.eatAttribute(___found);
                                eatText2(attValue);
                                state = 9;
                                continue;
                            }
                            return ;
                        case  7 :
                            eatText2(value);
                            state = 8;
                            return ;
                        case  12 :
                            state = 15;
                            continue;
                        case  13 :
                            eatText4(value);
                            state = 14;
                            return ;
                        case  15 :
                            revertToParentFromText(value);
                            return ;
                        default:
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Collapses whitespace and decodes base64 into the digest bytes; decode failures are
         * reported through handleParseConversionException.
         */
        private void eatText4(String value)
            throws SAXException
        {
            try {
                _Digest = Base64BinaryType.load(WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }


    /**
     * One credential holding a single User, serialized either as the User itself when it is an
     * Element or wrapped in a User element otherwise.
     */
    public static class CredentialTypeImpl implements HeaderType.CredentialType , JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * The user object; the serialize methods cast it to JAXBObject, and null is not an
         * Element, so a null user takes the wrapping path.
         */
        protected UserType _User = null;
        public final static Class version = (JAXBVersion.class);
        /**
         * Grammar cache separate from the outer class's, filled on the first createRawValidator
         * call of this class.
         */
        private static Grammar schemaFragment = null;

        /**
         * Loads the nested CredentialType interface by its binary name, where $ separates outer
         * and inner class, and caches it in the shared credentialTypeClass.
         */
        private static final Class PRIMARY_INTERFACE_CLASS() {
            if (credentialTypeClass == null) {
                credentialTypeClass = loadClass("com.quataren.fx.security.marshal.service.HeaderType$CredentialType");
            }
            return credentialTypeClass;
        }

        public UserType getUser() {
            return _User;
        }

        public void setUser(UserType value) {
            _User = value;
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new HeaderTypeImpl.CredentialTypeImpl.Unmarshaller(context);
        }

        /**
         * An Element writes its own tag, so only its body is requested; any other user is wrapped
         * in a User element with the same URI, attribute and body sequence as the outer
         * serializeBody.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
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
        }

        /**
         * Contributes the user's attributes at this level only in the Element case; otherwise they
         * go inside the User tag written by serializeBody.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            if (_User instanceof Element) {
                context.childAsAttributes(((JAXBObject) _User), "User");
            }
        }

        /**
         * Same split as serializeAttributes, applied to namespace URIs.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
            if (_User instanceof Element) {
                context.childAsURIs(((JAXBObject) _User), "User");
            }
        }

        public Class getPrimaryInterface() {
            if (credentialTypeClass == null) {
                credentialTypeClass = loadClass("com.quataren.fx.security.marshal.service.HeaderType$CredentialType");
            }
            return credentialTypeClass;
        }

        /**
         * Same cached-grammar pattern as the outer createRawValidator.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        /**
         * State machine for one credential: 0 waits for the User element, 1 hands every event back
         * to the parent, 2 builds a UserTypeImpl from the User element's content, and 3 waits for
         * the User end tag before returning to 1.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public Object owner() {
                return CredentialTypeImpl.this;
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                switch (state) {
                    case  0 :
                        // The outer handler creates this handler on a User start; in state 0 that
                        // start spawns a UserImpl child, which resumes this handler in state 1.
                        if (("User" == ___local)&&("" == ___uri)) {
                            _User = ((UserImpl) spawnChildFromEnterElement((UserImpl.class), 1, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("User" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 2;
                            return ;
                        }
                        break ;
                    case  1 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  2 :
                        // In state 2 any child element, whether one of the four named ones or
                        // another, spawns a UserTypeImpl that returns here in state 3.
                        if (("Session" == ___local)&&("" == ___uri)) {
                            _User = ((UserTypeImpl) spawnChildFromEnterElement((UserTypeImpl.class), 3, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("ResourceRealm" == ___local)&&("" == ___uri)) {
                            _User = ((UserTypeImpl) spawnChildFromEnterElement((UserTypeImpl.class), 3, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("UserIdentity" == ___local)&&("" == ___uri)) {
                            _User = ((UserTypeImpl) spawnChildFromEnterElement((UserTypeImpl.class), 3, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("UserRealm" == ___local)&&("" == ___uri)) {
                            _User = ((UserTypeImpl) spawnChildFromEnterElement((UserTypeImpl.class), 3, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _User = ((UserTypeImpl) spawnChildFromEnterElement((UserTypeImpl.class), 3, ___uri, ___local, ___qname, __atts));
                        return ;
                    default:
                        break ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  1 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  2 :
                        // Even an end tag in state 2 spawns a UserTypeImpl, so a User element with
                        // no content still yields a user object.
                        _User = ((UserTypeImpl) spawnChildFromLeaveElement((UserTypeImpl.class), 3, ___uri, ___local, ___qname));
                        return ;
                    case  3 :
                        // Pops the attributes pushed when User started, then goes to 1 so the next
                        // event is handed back to the parent.
                        if (("User" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 1;
                            return ;
                        }
                        break ;
                    default:
                        break ;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  1 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  2 :
                        // An attribute in state 2 starts a UserTypeImpl as well; in state 1
                        // attributes belong to the parent.
                        _User = ((UserTypeImpl) spawnChildFromEnterAttribute((UserTypeImpl.class), 3, ___uri, ___local, ___qname));
                        return ;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  1 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  2 :
                        _User = ((UserTypeImpl) spawnChildFromLeaveAttribute((UserTypeImpl.class), 3, ___uri, ___local, ___qname));
                        return ;
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }

            public void handleText(String value)
                throws SAXException
            {
                try {
                    // Text in state 2 starts a UserTypeImpl, text in state 1 goes back to the
                    // parent, and other states drop it; a RuntimeException goes to
                    // handleUnexpectedTextException.
                    switch (state) {
                        case  1 :
                            revertToParentFromText(value);
                            return ;
                        case  2 :
                            _User = ((UserTypeImpl) spawnChildFromText((UserTypeImpl.class), 3, value));
                            return ;
                        default:
                            return ;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }

}
