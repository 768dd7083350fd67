/*
 * Holds a user's realm, identity, resource realm and session as four child objects, writes them
 * out as XML child elements through an XMLSerializer, and rebuilds them from SAX-style events
 * through the inner Unmarshaller. Serialization emits UserRealm and UserIdentity on every call,
 * then ResourceRealm and Session only when they are set. The Unmarshaller is a small state machine
 * that writes straight into the enclosing instance's fields: it moves to one state per child
 * element, hands a "dtype" attribute or text to a newly spawned child object, and returns to state
 * 0 on that child's end tag. Lazily filled static caches hold the child implementation classes and
 * the schema grammar that createRawValidator wraps.
 */
package com.quataren.fx.security.marshal.service.impl;

import com.quataren.fx.security.marshal.service.ResourceRealmType;
import com.quataren.fx.security.marshal.service.SessionType;
import com.quataren.fx.security.marshal.service.UserIdentityType;
import com.quataren.fx.security.marshal.service.UserRealmType;
import com.quataren.fx.security.marshal.service.UserType;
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
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p>Java content class for UserType complex type.
 * @see com.quataren.fx.security.marshal.service.UserType
 * @see com.quataren.fx.security.marshal.service.impl.UserTypeImpl
 */
public class UserTypeImpl
    implements UserType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Child objects set either by the setters or by the Unmarshaller, which assigns each child it
     * spawns here; if the same child element appears twice in the input, the later one replaces
     * the earlier.
     */
    protected UserRealmType _UserRealm;
    protected SessionType _Session;
    protected UserIdentityType _UserIdentity;
    protected ResourceRealmType _ResourceRealm;
    /**
     * Assigned once, in the static initializer below, to JAXBVersion.class.
     */
    public static final Class version;
    /**
     * Shared by all instances: built on the first createRawValidator call and reused by every
     * later call.
     */
    private static Grammar schemaFragment;

    private static final Class PRIMARY_INTERFACE_CLASS() {
        return com.quataren.fx.security.marshal.service.UserType.class;
    }

    /**  Gets the UserRealm Element property. The user realm property. */
    public UserRealmType getUserRealm() {
        return _UserRealm;
    }

    /**  Sets the value of the UserRealm Element property. The user realm property. */
    public void setUserRealm(UserRealmType value) {
        _UserRealm = value;
    }

    /**  Gets the Session Element property. The session property. */
    public SessionType getSession() {
        return _Session;
    }

    /**  Sets the value of the Session Element property. The session property. */
    public void setSession(SessionType value) {
        _Session = value;
    }

    /**  Gets the UserIdentity Element property. The user identity property. */
    public UserIdentityType getUserIdentity() {
        return _UserIdentity;
    }

    /**  Sets the value of the UserIdentity Element property. The user identity property. */
    public void setUserIdentity(UserIdentityType value) {
        _UserIdentity = value;
    }

    /**  Gets the ResourceRealm Element property. The resource realm property. */
    public ResourceRealmType getResourceRealm() {
        return _ResourceRealm;
    }

    /**  Sets the value of the ResourceRealm Element property. The resource realm property. */
    public void setResourceRealm(ResourceRealmType value) {
        _ResourceRealm = value;
    }

    /**  Creates a new instance of event handler. */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        // Each call returns a new handler bound to this instance, so whatever it parses is stored
        // in this object's fields rather than in a new one.
        return new UserTypeImpl.Unmarshaller(context);
    }

    /**  @see JAXBObject */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Each child is written in the same fixed sequence of serializer calls: open the element
        // in the empty namespace, let the child add namespace URIs, close the namespace phase, let
        // the child add attributes, close the attribute phase, write the child's body, then close
        // the element. The attribute and body steps depend on the phases before them having been
        // closed first. UserRealm always comes first, followed by UserIdentity.
        context.startElement("", "UserRealm");
        context.childAsURIs(((JAXBObject)(_UserRealm)), "UserRealm");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject)(_UserRealm)), "UserRealm");
        context.endAttributes();
        context.childAsBody(((JAXBObject)(_UserRealm)), "UserRealm");
        context.endElement();
        // UserIdentity goes out unconditionally, straight after UserRealm, with the same call
        // sequence.
        context.startElement("", "UserIdentity");
        context.childAsURIs(((JAXBObject)(_UserIdentity)), "UserIdentity");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject)(_UserIdentity)), "UserIdentity");
        context.endAttributes();
        context.childAsBody(((JAXBObject)(_UserIdentity)), "UserIdentity");
        context.endElement();
        // ResourceRealm is optional, so nothing at all is written for it while the field is null.
        if (_ResourceRealm!= null) {
            context.startElement("", "ResourceRealm");
            context.childAsURIs(((JAXBObject)(_ResourceRealm)), "ResourceRealm");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject)(_ResourceRealm)), "ResourceRealm");
            context.endAttributes();
            context.childAsBody(((JAXBObject)(_ResourceRealm)), "ResourceRealm");
            context.endElement();
        }
        // Session is optional too and always comes last; for example, with only ResourceRealm
        // unset the output runs UserRealm, UserIdentity, Session.
        if (_Session!= null) {
            context.startElement("", "Session");
            context.childAsURIs(((JAXBObject)(_Session)), "Session");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject)(_Session)), "Session");
            context.endAttributes();
            context.childAsBody(((JAXBObject)(_Session)), "Session");
            context.endElement();
        }
    }

    /**  @see JAXBObject */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**  @see JAXBObject */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**  Returns the class that represents the primary interface. */
    public Class getPrimaryInterface() {
        // Reports the UserType interface rather than this implementation class.
        return com.quataren.fx.security.marshal.service.UserType.class;
    }

    /**  Creates a validator for the validation during the unmarshalling. */
    public DocumentDeclaration createRawValidator() {
        // The grammar is deserialized only while the static field is still null, so the first
        // caller pays the cost and later callers reuse the same Grammar.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        // Every call wraps the shared grammar in a new REDocumentDeclaration, so validators are
        // not shared between callers.
        return new REDocumentDeclaration(schemaFragment);
    }

    static {
        // Runs once, when the class is initialized.
        version = JAXBVersion.class;
    }

    /**
     * Loads a class by its fully qualified name; the lazy class caches below are filled through
     * this method.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // The checked ClassNotFoundException is rethrown as an unchecked NoClassDefFoundError
            // that keeps the original message, so callers do not have to declare it.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Implementation classes for the four children, each loaded through classForName the first
     * time the Unmarshaller spawns that child and then reused from the field.
     */
    static Class userIdentityTypeImplClass;
    static Class sessionTypeImplClass;
    static Class resourceRealmTypeImplClass;
    static Class userRealmTypeImplClass;

    /**
     * State machine: state 0 is between child elements; odd states wait for the
     * child's content, even states 2..8 wait for the matching end tag.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Hands the context to the base handler together with the fixed string argument that its
         * constructor takes.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "---------");
        }

        /**
         * Lets a handler resume in a chosen state instead of its initial one; the state is set
         * only after this(context) has completed the normal setup.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The enclosing UserTypeImpl is the object being filled, which is why the spawn calls
         * below can assign UserTypeImpl.this fields directly.
         */
        public Object owner() {
            return (UserTypeImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // Holds the index that context.getAttribute returns for "dtype"; a negative value
            // means the attribute is not present.
            int attIdx;
            // The labelled loop lets any case leave with break outer and fall through to the base
            // class's handling of an event that matches no case.
            outer : while (true) {
                switch (state) {
                    case  0 :
                        // Names are compared with ==, so a match depends on the parser delivering
                        // the same String instances as these literals (interned strings, for
                        // example); an equal but distinct string will not match. Each of the four
                        // child elements opens its own odd state, and they are accepted in any
                        // order.
                        if ((("Session" == ___local)&&("" == ___uri))) {
                            // The child element's attributes are pushed here and popped on its
                            // matching end tag in leaveElement, so every push has exactly one
                            // matching pop.
                            context.pushAttributes(__atts, true);
                            state = 3;
                            return ;
                        }
                        if ((("ResourceRealm" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 5;
                            return ;
                        }
                        if ((("UserIdentity" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        if ((("UserRealm" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            // UserRealm is tested last, but because every branch returns, the
                            // order of these tests has no effect on the outcome.
                            state = 1;
                            return ;
                        }
                        // An element that is not one of the four children means this user element
                        // is finished here, so the event is handed back to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  1 :
                        // In the four odd states the element's start tag has been read but its
                        // content has not: if a "dtype" attribute is pending it is consumed, and
                        // the same start event is replayed on whatever handler the context now
                        // reports as current.
                        attIdx = context.getAttribute("", "dtype");
                        if ((attIdx >= 0)) {
                            context.consumeAttribute(attIdx);
                            {
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                        }
                        // With no pending "dtype", an element inside the child is not expected at
                        // this point, so the base class's enterElement handles it.
                        break outer;
                    case  3 :
                        attIdx = context.getAttribute("", "dtype");
                        if ((attIdx >= 0)) {
                            context.consumeAttribute(attIdx);
                            {
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                        }
                        break outer;
                    case  5 :
                        attIdx = context.getAttribute("", "dtype");
                        if ((attIdx >= 0)) {
                            context.consumeAttribute(attIdx);
                            {
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                        }
                        break outer;
                    case  7 :
                        attIdx = context.getAttribute("", "dtype");
                        if ((attIdx >= 0)) {
                            context.consumeAttribute(attIdx);
                            {
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                        }
                        break outer;
                    // Even states 2 to 8 accept no start tags; those events also go to the base
                    // class.
                    default :
                        break outer;
                }
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            outer : while (true) {
                switch (state) {
                    // Reaching an end tag in state 0 means the enclosing user element has closed,
                    // so control passes back to the parent handler.
                    case  0 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // Even states close the child that was spawned with that state as its return
                    // state (Session 4, UserIdentity 8, UserRealm 2, ResourceRealm 6); only the
                    // matching name pops attributes and resets to state 0, and any other end tag
                    // goes to the base class.
                    case  4 :
                        if ((("Session" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 0;
                            return ;
                        }
                        break outer;
                    // A child that closes in its odd state can still be given a pending "dtype"
                    // attribute, and the end event is then replayed on the current handler.
                    case  1 :
                        attIdx = context.getAttribute("", "dtype");
                        if ((attIdx >= 0)) {
                            context.consumeAttribute(attIdx);
                            {
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                        }
                        break outer;
                    case  3 :
                        attIdx = context.getAttribute("", "dtype");
                        if ((attIdx >= 0)) {
                            context.consumeAttribute(attIdx);
                            {
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                        }
                        break outer;
                    case  5 :
                        attIdx = context.getAttribute("", "dtype");
                        if ((attIdx >= 0)) {
                            context.consumeAttribute(attIdx);
                            {
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                        }
                        break outer;
                    case  8 :
                        if ((("UserIdentity" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 0;
                            return ;
                        }
                        break outer;
                    case  7 :
                        attIdx = context.getAttribute("", "dtype");
                        if ((attIdx >= 0)) {
                            context.consumeAttribute(attIdx);
                            {
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                        }
                        break outer;
                    case  2 :
                        if ((("UserRealm" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 0;
                            return ;
                        }
                        break outer;
                    case  6 :
                        if ((("ResourceRealm" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 0;
                            return ;
                        }
                        break outer;
                    default :
                        break outer;
                }
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // This switch has no labelled loop: every case either returns or breaks straight to
            // the base class's enterAttribute.
            switch (state) {
                case  0 :
                    // An attribute arriving in state 0 belongs to the parent's scope, so the event
                    // is sent back to it.
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case  4 :
                    break;
                case  1 :
                    // A "dtype" attribute in state 1 creates the UserRealm child and stores it on
                    // the enclosing instance; the 2 passed along is the state this handler is
                    // meant to be in once the child returns, so that leaveElement can match the
                    // UserRealm end tag.
                    if ((("dtype" == ___local)&&("" == ___uri))) {
                        UserTypeImpl.this._UserRealm = ((UserRealmTypeImpl) spawnChildFromEnterAttribute(((UserTypeImpl.userRealmTypeImplClass == null)?(UserTypeImpl.userRealmTypeImplClass = UserTypeImpl.classForName("com.quataren.fx.security.marshal.service.impl.UserRealmTypeImpl")):UserTypeImpl.userRealmTypeImplClass), 2, ___uri, ___local, ___qname));
                        return ;
                    }
                    break;
                case  8 :
                    break;
                case  3 :
                    // The same pattern for Session, returning to state 4.
                    if ((("dtype" == ___local)&&("" == ___uri))) {
                        UserTypeImpl.this._Session = ((SessionTypeImpl) spawnChildFromEnterAttribute(((UserTypeImpl.sessionTypeImplClass == null)?(UserTypeImpl.sessionTypeImplClass = UserTypeImpl.classForName("com.quataren.fx.security.marshal.service.impl.SessionTypeImpl")):UserTypeImpl.sessionTypeImplClass), 4, ___uri, ___local, ___qname));
                        return ;
                    }
                    break;
                case  5 :
                    if ((("dtype" == ___local)&&("" == ___uri))) {
                        // The same pattern for ResourceRealm, returning to state 6.
                        UserTypeImpl.this._ResourceRealm = ((ResourceRealmTypeImpl) spawnChildFromEnterAttribute(((UserTypeImpl.resourceRealmTypeImplClass == null)?(UserTypeImpl.resourceRealmTypeImplClass = UserTypeImpl.classForName("com.quataren.fx.security.marshal.service.impl.ResourceRealmTypeImpl")):UserTypeImpl.resourceRealmTypeImplClass), 6, ___uri, ___local, ___qname));
                        return ;
                    }
                    break;
                case  7 :
                    // The same pattern for UserIdentity, returning to state 8; for example,
                    // UserIdentity start then dtype leads 0 to 7, the child is spawned with 8, and
                    // the UserIdentity end tag takes 8 back to 0.
                    if ((("dtype" == ___local)&&("" == ___uri))) {
                        UserTypeImpl.this._UserIdentity = ((UserIdentityTypeImpl) spawnChildFromEnterAttribute(((UserTypeImpl.userIdentityTypeImplClass == null)?(UserTypeImpl.userIdentityTypeImplClass = UserTypeImpl.classForName("com.quataren.fx.security.marshal.service.impl.UserIdentityTypeImpl")):UserTypeImpl.userIdentityTypeImplClass), 8, ___uri, ___local, ___qname));
                        return ;
                    }
                    break;
                case  2 :
                    break;
                case  6 :
                    break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // Mirrors enterElement: state 0 reverts to the parent, odd states replay the event
            // after consuming a pending "dtype", and every other case drops through to the base
            // class.
            int attIdx;
            outer : while (true) {
                switch (state) {
                    case  0 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  4 :
                        break outer;
                    case  1 :
                        attIdx = context.getAttribute("", "dtype");
                        if ((attIdx >= 0)) {
                            context.consumeAttribute(attIdx);
                            {
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                        }
                        break outer;
                    case  8 :
                        break outer;
                    case  3 :
                        attIdx = context.getAttribute("", "dtype");
                        if ((attIdx >= 0)) {
                            context.consumeAttribute(attIdx);
                            {
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                        }
                        break outer;
                    case  5 :
                        attIdx = context.getAttribute("", "dtype");
                        if ((attIdx >= 0)) {
                            context.consumeAttribute(attIdx);
                            {
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                        }
                        break outer;
                    case  7 :
                        attIdx = context.getAttribute("", "dtype");
                        if ((attIdx >= 0)) {
                            context.consumeAttribute(attIdx);
                            {
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                        }
                        break outer;
                    case  2 :
                        break outer;
                    case  6 :
                        break outer;
                    default :
                        break outer;
                }
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            // Any RuntimeException thrown while handling the text, including one from spawning a
            // child, is passed to handleUnexpectedTextException together with the text.
            try {
                int attIdx;
                outer : while (true) {
                    switch (state) {
                        case  0 :
                            revertToParentFromText(value);
                            return ;
                        // Text in the even states 2, 4, 6 and 8, or in any unlisted state, is
                        // dropped without error.
                        case  4 :
                            return ;
                        case  1 :
                            // In the odd states, a pending "dtype" attribute is consumed first and
                            // the text is then forwarded to the current handler.
                            attIdx = context.getAttribute("", "dtype");
                            if ((attIdx >= 0)) {
                                context.consumeAttribute(attIdx);
                                {
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                            }
                            // Only UserRealm also accepts plain text without "dtype": the child is
                            // spawned straight from the text with return state 2, and the loop
                            // exits to the end of the method without calling the base class.
                            UserTypeImpl.this._UserRealm = ((UserRealmTypeImpl) spawnChildFromText(((UserTypeImpl.userRealmTypeImplClass == null)?(UserTypeImpl.userRealmTypeImplClass = UserTypeImpl.classForName("com.quataren.fx.security.marshal.service.impl.UserRealmTypeImpl")):UserTypeImpl.userRealmTypeImplClass), 2, value));
                            break outer;
                        case  8 :
                            return ;
                        case  3 :
                            attIdx = context.getAttribute("", "dtype");
                            if ((attIdx >= 0)) {
                                context.consumeAttribute(attIdx);
                                {
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                            }
                            // For Session, as for ResourceRealm and UserIdentity below, text with
                            // no pending "dtype" is dropped and no child is created.
                            return ;
                        case  5 :
                            attIdx = context.getAttribute("", "dtype");
                            if ((attIdx >= 0)) {
                                context.consumeAttribute(attIdx);
                                {
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                            }
                            return ;
                        case  7 :
                            attIdx = context.getAttribute("", "dtype");
                            if ((attIdx >= 0)) {
                                context.consumeAttribute(attIdx);
                                {
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                            }
                            return ;
                        case  2 :
                            return ;
                        case  6 :
                            return ;
                        default :
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                // The exception is not rethrown here; what happens next is up to
                // handleUnexpectedTextException.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
