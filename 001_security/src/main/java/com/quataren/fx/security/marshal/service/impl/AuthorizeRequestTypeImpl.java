/*
 * Holds an authorization request made of a user, a resource and a binary token, and converts it to
 * and from XML through the JAXB runtime. Serialization writes the token as a base64
 * "authorizeToken" attribute and then the user and resource as "User" and "Resource" child
 * elements, in that order. The inner Unmarshaller is a state machine driven by SAX callbacks:
 * state 0 looks for the token, 3 expects User, 6 expects Resource, and 7 means the content is
 * complete, so events go back to the parent handler. The accessors, the serializer methods and the
 * unmarshaller all share the three fields, and the unmarshaller assigns them as it spawns child
 * handlers. A grammar built on first use backs createRawValidator.
 */
package com.quataren.fx.security.marshal.service.impl;

import com.quataren.fx.security.marshal.service.AuthorizeRequestType;
import com.quataren.fx.security.marshal.service.ResourceType;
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
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;

import javax.xml.bind.Element;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class AuthorizeRequestTypeImpl implements AuthorizeRequestType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{
    /**
     * Assigned by setResource, or by the unmarshaller when it reaches a Resource element or that
     * element's name attribute; serialization casts it to JAXBObject.
     */
    protected ResourceType _Resource;
    /**
     * Assigned by setUser, or by the unmarshaller as either a UserImpl or a UserTypeImpl,
     * depending on which branch spawned the child.
     */
    protected UserType _User;
    /**
     * Raw token bytes, written base64-encoded by serializeAttributes and filled by eatText1; the
     * getter and setter pass the array reference through unchanged.
     */
    protected byte[] _AuthorizeToken;

    /**
     * Returns the same interface class as getPrimaryInterface.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return AuthorizeRequestType.class;
    }

    public ResourceType getResource() {
        return this._Resource;
    }

    public void setResource(ResourceType value) {
        this._Resource = value;
    }

    public UserType getUser() {
        return this._User;
    }

    public void setUser(UserType value) {
        this._User = value;
    }

    public byte[] getAuthorizeToken() {
        return this._AuthorizeToken;
    }

    public void setAuthorizeToken(byte[] value) {
        this._AuthorizeToken = value;
    }

    /**
     * The new handler is an inner instance bound to this object, so everything it parses lands in
     * this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new AuthorizeRequestTypeImpl.Unmarshaller(context);
    }

    /**
     * User is written before Resource, which is the order the unmarshaller requires (state 3, then
     * state 6).
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // An Element child writes its own tag, so only its body is emitted here; any other child
        // gets a wrapper element named "User" around its content.
        if (_User instanceof Element) {
            context.childAsBody(((JAXBObject) _User), "User");
        } else {
            // The serializer calls run in a fixed order: start tag, namespace declarations,
            // attributes, content, end tag; each phase must be closed before the next begins.
            context.startElement("", "User");
            context.childAsURIs(((JAXBObject) _User), "User");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _User), "User");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _User), "User");
            context.endElement();
        }
        // Same wrapping rule as for User, with the tag name "Resource".
        if (_Resource instanceof Element) {
            context.childAsBody(((JAXBObject) _Resource), "Resource");
        } else {
            context.startElement("", "Resource");
            context.childAsURIs(((JAXBObject) _Resource), "Resource");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Resource), "Resource");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Resource), "Resource");
            context.endElement();
        }
    }

    /**
     * Writes this element's own attributes; only Element children are asked here, because
     * non-Element children emit their attributes inside their wrapper in serializeBody.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        context.startAttribute("", "authorizeToken");
        // A failed base64 conversion is passed to Util instead of being thrown, and endAttribute
        // still runs afterwards, so the serializer's attribute phase stays balanced.
        try {
            context.text(Base64BinaryType.save(((byte[]) _AuthorizeToken)), "AuthorizeToken");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        if (_User instanceof Element) {
            context.childAsAttributes(((JAXBObject) _User), "User");
        }
        if (_Resource instanceof Element) {
            context.childAsAttributes(((JAXBObject) _Resource), "Resource");
        }
    }

    /**
     * Mirrors serializeAttributes: only Element children contribute namespace URIs at this level.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        if (_User instanceof Element) {
            context.childAsURIs(((JAXBObject) _User), "User");
        }
        if (_Resource instanceof Element) {
            context.childAsURIs(((JAXBObject) _Resource), "Resource");
        }
    }

    public Class getPrimaryInterface() {
        return AuthorizeRequestType.class;
    }

    // State machine that consumes SAX events and fills in the enclosing object.
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * The one-argument form leaves the state as the base class sets it; the protected form
         * delegates here and then overrides the state with startState.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The enclosing object is the one whose fields this handler fills.
         */
        public Object owner() {
            return AuthorizeRequestTypeImpl.this;
        }

        /**
         * Each case either consumes the event and returns, or breaks to the base class, which
         * handles elements that are not allowed in the current state. Names are compared with ==,
         * so they match only when the runtime passes the same String instances as these literals.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    // In state 3 a User start spawns a UserImpl child, and the child resumes this
                    // handler in state 6 once it finishes.
                    case  3 :
                        if (("User" == ___local)&&("" == ___uri)) {
                            _User = ((UserImpl) spawnChildFromEnterElement((com.quataren.fx.security.marshal.service.impl.UserImpl.class),  6 , ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("User" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        break;
                    // In state 6 a Resource start spawns a ResourceImpl child, which resumes this
                    // handler in state 7.
                    case  6 :
                        if (("Resource" == ___local)&&("" == ___uri)) {
                            _Resource = ((ResourceImpl) spawnChildFromEnterElement((com.quataren.fx.security.marshal.service.impl.ResourceImpl.class),  7 , ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("Resource" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 8;
                            return ;
                        }
                        break;
                    // State 7 means User and Resource are both read; the event belongs to the
                    // parent, so control reverts to it.
                    case  7 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // In state 8, enterAttribute spawns a ResourceTypeImpl on the name attribute
                    // with return state 9. After that attribute is consumed, the event is
                    // therefore passed to whichever handler the context now reports as current.
                    case  8 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    // The token may still be in the pushed attribute list when the first child
                    // starts. For example, in <x authorizeToken="AQID"><User>, enterElement(User)
                    // arrives in state 0: the token is eaten, the state becomes 3, and the loop
                    // runs again so that the same event is handled as the User start.
                    case  0 :
                        attIdx = context.getAttribute("", "authorizeToken");
                        if (attIdx >= 0) {
                            final String value = context.eatAttribute(attIdx);
                            eatText1(value);
                            state = 3;
                            continue;
                        }
                        break;
                    // In state 4 (inside User), every child element, whatever its name, spawns a
                    // UserTypeImpl for the User content, and that child returns here in state 5.
                    case  4 :
                        if (("Session" == ___local)&&("" == ___uri)) {
                            _User = ((UserTypeImpl) spawnChildFromEnterElement((com.quataren.fx.security.marshal.service.impl.UserTypeImpl.class),  5 , ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("ResourceRealm" == ___local)&&("" == ___uri)) {
                            _User = ((UserTypeImpl) spawnChildFromEnterElement((com.quataren.fx.security.marshal.service.impl.UserTypeImpl.class),  5 , ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("UserIdentity" == ___local)&&("" == ___uri)) {
                            _User = ((UserTypeImpl) spawnChildFromEnterElement((com.quataren.fx.security.marshal.service.impl.UserTypeImpl.class),  5 , ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("UserRealm" == ___local)&&("" == ___uri)) {
                            _User = ((UserTypeImpl) spawnChildFromEnterElement((com.quataren.fx.security.marshal.service.impl.UserTypeImpl.class),  5 , ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _User = ((UserTypeImpl) spawnChildFromEnterElement((com.quataren.fx.security.marshal.service.impl.UserTypeImpl.class),  5 , ___uri, ___local, ___qname, __atts));
                        return ;
                }
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Collapses whitespace and then base64-decodes the value; for example, " AQID " becomes
         * "AQID" and then the bytes 1, 2, 3. A malformed value goes to
         * handleParseConversionException instead of propagating.
         */
        private void eatText1(final java.lang.String value)
            throws SAXException
        {
            try {
                _AuthorizeToken = Base64BinaryType.load(WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Uses the same state layout as enterElement; each end tag is matched against the element
         * that the current state expects to close.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    // The end of User pops the attribute frame pushed when User was entered and
                    // moves on to expect Resource.
                    case  5 :
                        if (("User" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // The end of Resource pops its attribute frame and moves to state 7, finishing
                    // this object's content.
                    case  9 :
                        if (("Resource" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 7;
                            return ;
                        }
                        break;
                    case  7 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  8 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    // Applies the same direct token pickup as in enterElement, for when an end tag
                    // arrives before any attribute events.
                    case  0 :
                        attIdx = context.getAttribute("", "authorizeToken");
                        if (attIdx >= 0) {
                            final String value = context.eatAttribute(attIdx);
                            eatText1(value);
                            state = 3;
                            continue;
                        }
                        break;
                    // A User element that closes with no content still gets a UserTypeImpl child,
                    // so _User is set; the child resumes this handler at state 5.
                    case  4 :
                        _User = ((UserTypeImpl) spawnChildFromLeaveElement((com.quataren.fx.security.marshal.service.impl.UserTypeImpl.class),  5 , ___uri, ___local, ___qname));
                        return ;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * The attribute path runs 0 to 1 here, then 1 to 2 in handleText when the value arrives,
         * then 2 to 3 in leaveAttribute. The other methods' state 0 branches skip straight from 0
         * to 3.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    if (("authorizeToken" == ___local)&&("" == ___uri)) {
                        state = 1;
                        return ;
                    }
                    break;
                case  7 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case  4 :
                    _User = ((UserTypeImpl) spawnChildFromEnterAttribute((com.quataren.fx.security.marshal.service.impl.UserTypeImpl.class),  5 , ___uri, ___local, ___qname));
                    return ;
                // Only the name attribute of Resource starts the ResourceTypeImpl child; any other
                // attribute falls through to the base class.
                case  8 :
                    if (("name" == ___local)&&("" == ___uri)) {
                        _Resource = ((ResourceTypeImpl) spawnChildFromEnterAttribute((com.quataren.fx.security.marshal.service.impl.ResourceTypeImpl.class),  9 , ___uri, ___local, ___qname));
                        return ;
                    }
                    break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Closes the token attribute and forwards the other states in the same way as
         * leaveElement.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    // Reached only after handleText has stored the token in state 1; the state
                    // moves to 3 to expect User.
                    case  2 :
                        if (("authorizeToken" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  7 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  8 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  0 :
                        attIdx = context.getAttribute("", "authorizeToken");
                        if (attIdx >= 0) {
                            final String value = context.eatAttribute(attIdx);
                            eatText1(value);
                            state = 3;
                            continue;
                        }
                        break;
                    case  4 :
                        _User = ((UserTypeImpl) spawnChildFromLeaveAttribute((com.quataren.fx.security.marshal.service.impl.UserTypeImpl.class),  5 , ___uri, ___local, ___qname));
                        return ;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text is accepted only where the state machine expects it. A RuntimeException raised
         * while handling it is reported through handleUnexpectedTextException rather than escaping
         * the callback.
         */
        public void handleText(final java.lang.String value)
            throws SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        // Text in state 1 is the value of the authorizeToken attribute.
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return ;
                        case  7 :
                            revertToParentFromText(value);
                            return ;
                        case  4 :
                            _User = ((UserTypeImpl) spawnChildFromText((com.quataren.fx.security.marshal.service.impl.UserTypeImpl.class),  5 , value));
                            return ;
                        // If the name attribute is absent here, the text is not passed on and the
                        // state is unchanged.
                        case  8 :
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            return ;
                        case  0 :
                            attIdx = context.getAttribute("", "authorizeToken");
                            if (attIdx >= 0) {
                                final String value0 = context.eatAttribute(attIdx);
                                eatText1(value0);
                                state = 3;
                                continue;
                            }
                            return ;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

    public final static Class version = (com.quataren.fx.security.marshal.service.impl.JAXBVersion.class);
    /**
     * Shared by all instances; built on the first createRawValidator call and reused afterwards.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Each call returns a new regexp-based document declaration over the shared grammar, so
     * validators do not share matching state through this object.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
                  ""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

}
