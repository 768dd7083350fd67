/*
 * Holds a remote-object request and converts it to and from XML through the JAXB runtime in the
 * sibling runtime package. The request has a Base64 authorizeToken attribute plus User,
 * RemoteResource and RemoteDataAccessInfo child elements. Output goes through serializeURIs,
 * serializeAttributes and serializeBody on each object, with nested objects written via the
 * XMLSerializer calls childAsURIs, childAsAttributes and childAsBody. Input goes through one
 * Unmarshaller state machine per class: each SAX event (start tag, end tag, attribute, text) is
 * dispatched on the int state, which advances as the expected items arrive in a fixed order,
 * spawns child handlers for nested objects and finally hands further events back to the parent
 * handler. The nested RemoteDataAccessInfoTypeImpl, SQLTypeImpl and RemoteResourceTypeImpl classes
 * follow the same pattern and share the outer class's static Class caches and its loadClass
 * helper.
 */
package com.quataren.fx.security.marshal.service.impl;

import com.quataren.fx.security.marshal.service.GetRemoteObjectRequestType;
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
import com.sun.xml.bind.DatatypeConverterImpl;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;

import java.util.ArrayList;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Root request object. Its four fields are filled either by the setters or by the inner
 * Unmarshaller, and the serialize methods write them back out: the token as an attribute of the
 * enclosing element, the other three as child elements in the order User, RemoteResource,
 * RemoteDataAccessInfo, which is the same order the Unmarshaller's states expect them in.
 */
public class GetRemoteObjectRequestTypeImpl
    implements GetRemoteObjectRequestType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Set during parsing to a RemoteDataAccessInfoTypeImpl that is spawned when the daoName
     * attribute of the RemoteDataAccessInfo element is reached in state 10.
     */
    protected RemoteDataAccessInfoType _RemoteDataAccessInfo;
    /**
     * Holds either a UserImpl, spawned for a User start tag in state 3, or a UserTypeImpl, spawned
     * in state 4; serializeBody and the other serialize methods test it with instanceof
     * javax.xml.bind.Element to decide whether this class or the child writes the User tag.
     */
    protected UserType _User;
    /**
     * Filled by a RemoteResourceTypeImpl child that is spawned when the RemoteResource element's
     * name attribute is reached in state 7.
     */
    protected RemoteResourceType _RemoteResource;
    /**
     * Decoded bytes of the authorizeToken attribute: eatText1 fills it from Base64 text while
     * parsing, and serializeAttributes encodes it back to Base64 when writing.
     */
    protected byte _AuthorizeToken[];
    /**
     * Set once in the static initializer to the JAXBVersion class; the static blocks of the nested
     * classes reuse the same cached reference through jaxbVersionClass.
     */
    public static final Class version;
    /**
     * Grammar built by createRawValidator on its first call and reused afterwards; each nested
     * class declares its own private field of the same name, so each class deserialises its
     * grammar separately.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Lazily filled Class caches, one per class name. Each is tested for null at its point of use
     * and filled through loadClass or Class.forName, so a class is looked up only when first
     * needed, and the nested classes read and fill these same static fields.
     */
    static java.lang.Class jaxbVersionClass;
    /**
     * Shared by PRIMARY_INTERFACE_CLASS and getPrimaryInterface, which both test it for null and
     * fill it from the same interface name.
     */
    static java.lang.Class remoteObjectRequestTypeClass;
    static java.lang.Class remoteDataAccessInfoTypeClass;
    static java.lang.Class sqlTypeClass;
    static java.lang.Class sqlTypeImplClass;
    static java.lang.Class sqlParameterTypeImplClass;
    static java.lang.Class remoteResourceTypeClass;
    /**
     * userImplClass and userTypeImplClass back the two kinds of object _User can hold; the names
     * passed to loadClass for them have no $ part, so they are classes of the impl package itself
     * rather than nested here.
     */
    static java.lang.Class userImplClass;
    static java.lang.Class userTypeImplClass;
    /**
     * These two caches are filled from binary names of the form Outer$Nested, so renaming or
     * moving RemoteResourceTypeImpl or RemoteDataAccessInfoTypeImpl also requires changing the
     * strings passed to loadClass in the enterAttribute methods.
     */
    static java.lang.Class remoteResourceTypeImplClass;
    static java.lang.Class remoteDataAccessInfoTypeImplClass;

    /**
     * Returns the GetRemoteObjectRequestType interface, loading it once into
     * remoteObjectRequestTypeClass. A missing class surfaces as NoClassDefFoundError, an Error
     * rather than a checked exception, so callers need no try block.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS()
    {
        
            if(remoteObjectRequestTypeClass == null)
                try {
                    remoteObjectRequestTypeClass = java.lang.Class.forName("com.quataren.fx.security.marshal.service.GetRemoteObjectRequestType");
                }
                catch(java.lang.ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
            return remoteObjectRequestTypeClass;
        
    }

    public RemoteDataAccessInfoType getRemoteDataAccessInfo()
    {
        return _RemoteDataAccessInfo;
    }

    public void setRemoteDataAccessInfo(RemoteDataAccessInfoType value)
    {
         _RemoteDataAccessInfo = value;
    }

    public UserType getUser()
    {
        return _User;
    }

    public void setUser(UserType value)
    {
         _User = value;
    }

    public RemoteResourceType getRemoteResource()
    {
        return _RemoteResource;
    }

    public void setRemoteResource(RemoteResourceType value)
    {
         _RemoteResource = value;
    }

    public byte[] getAuthorizeToken()
    {
        return _AuthorizeToken;
    }

    /**
     * Stores the array reference it is given; serializeAttributes encodes whatever that array
     * holds at the time of serialization.
     */
    public void setAuthorizeToken(byte value[])
    {
         _AuthorizeToken = value;
    }

    /**
     * Each call builds a fresh Unmarshaller bound to this instance, since Unmarshaller is an inner
     * class, so parsed values land in this object's fields rather than in a new object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new Unmarshaller(context);
    }

    /**
     * Writes the three child elements in the fixed order the Unmarshaller expects. For each
     * wrapped child the sequence startElement, childAsURIs, endNamespaceDecls, childAsAttributes,
     * endAttributes, childAsBody, endElement follows the serializer's phases: namespace
     * declarations are collected before the attributes, and the attributes are closed before any
     * content is written.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // A User that is itself a javax.xml.bind.Element writes its own User tag, so only its body
        // is requested here; any other User gets its wrapper tag from this method.
        if(_User instanceof javax.xml.bind.Element)
        {
            context.childAsBody((JAXBObject)_User, "User");
        } else
        {
            context.startElement("", "User");
            context.childAsURIs((JAXBObject)_User, "User");
            context.endNamespaceDecls();
            context.childAsAttributes((JAXBObject)_User, "User");
            context.endAttributes();
            context.childAsBody((JAXBObject)_User, "User");
            context.endElement();
        }
        // RemoteResource and RemoteDataAccessInfo are always wrapped here, because their
        // implementations write only attributes and content and never open their own tag.
        context.startElement("", "RemoteResource");
        context.childAsURIs((JAXBObject)_RemoteResource, "RemoteResource");
        context.endNamespaceDecls();
        context.childAsAttributes((JAXBObject)_RemoteResource, "RemoteResource");
        context.endAttributes();
        context.childAsBody((JAXBObject)_RemoteResource, "RemoteResource");
        context.endElement();
        // Written last; moving this block earlier would no longer match the Unmarshaller, which
        // looks for RemoteDataAccessInfo only in state 9, after RemoteResource has closed.
        context.startElement("", "RemoteDataAccessInfo");
        context.childAsURIs((JAXBObject)_RemoteDataAccessInfo, "RemoteDataAccessInfo");
        context.endNamespaceDecls();
        context.childAsAttributes((JAXBObject)_RemoteDataAccessInfo, "RemoteDataAccessInfo");
        context.endAttributes();
        context.childAsBody((JAXBObject)_RemoteDataAccessInfo, "RemoteDataAccessInfo");
        context.endElement();
    }

    /**
     * Supplies the attributes of the element that contains this object. authorizeToken is always
     * started and ended, and a conversion failure in Base64BinaryType.save goes to
     * Util.handlePrintConversionException instead of propagating, so endAttribute still runs and
     * the attribute is closed.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        context.startAttribute("", "authorizeToken");
        try {
            context.text(Base64BinaryType.save((byte[])_AuthorizeToken), "AuthorizeToken");
        }
        catch(java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        // When User is an Element its attributes are requested here as well, matching the Element
        // branch of serializeBody, where no User wrapper is opened by this class.
        if(_User instanceof javax.xml.bind.Element)
            context.childAsAttributes((JAXBObject)_User, "User");
    }

    /**
     * Only an Element-typed User contributes namespace URIs at this level; wrapped children
     * declare theirs inside their own start tags through childAsURIs in serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        if(_User instanceof javax.xml.bind.Element)
            context.childAsURIs((JAXBObject)_User, "User");
    }

    /**
     * Same lazy lookup as PRIMARY_INTERFACE_CLASS, sharing the same cache field, so whichever of
     * the two runs first performs the Class.forName call and the other reuses its result.
     */
    public java.lang.Class getPrimaryInterface()
    {
        if(remoteObjectRequestTypeClass == null) {
            try { 
                remoteObjectRequestTypeClass = java.lang.Class.forName("com.quataren.fx.security.marshal.service.GetRemoteObjectRequestType");
            } catch (java.lang.ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }
        return remoteObjectRequestTypeClass;
    }

    /**
     * Deserialises the schema grammar on the first call, keeps it in schemaFragment for later
     * calls, and wraps it in a new REDocumentDeclaration on every call, so each validation run
     * gets its own declaration object over the shared grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator()
    {
        if(schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Class.forName wrapper used by the lazy class caches; it rethrows ClassNotFoundException as
     * NoClassDefFoundError so that the inline conditional expressions calling it need no try
     * blocks.
     */
    static java.lang.Class loadClass(java.lang.String className)
    {
        try
        {
            return java.lang.Class.forName(className);
        }
        catch(java.lang.ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static  {
        // Reads jaxbVersionClass first, so whichever class is initialised first loads JAXBVersion
        // and the others reuse the cached Class.
        version = jaxbVersionClass != null ? jaxbVersionClass : (jaxbVersionClass = loadClass("com.quataren.fx.security.marshal.service.impl.JAXBVersion"));
    }





    /**
     * SAX-driven state machine for the request element. States 0 to 2 read the authorizeToken
     * attribute, 3 to 5 the User child, 6 to 8 RemoteResource, 9 to 11 RemoteDataAccessInfo, and
     * state 12 hands every further event back to the parent handler. An event that the current
     * state does not expect goes to the matching base class method.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
    {

        /**
         * Returns the enclosing instance, the object whose fields this handler's eat methods and
         * spawned children are assigned to.
         */
        public Object owner()
        {
            return GetRemoteObjectRequestTypeImpl.this;
        }

        /**
         * The do/while loop lets a case change state and continue, re-dispatching the same start
         * tag in the new state. Example: a User start tag arrives while still in state 0 with
         * authorizeToken among the pushed attributes; case 0 eats and decodes the token, sets
         * state 3 and continues, and case 3 then spawns the UserImpl child for that same tag.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            do
            {
                switch(state)
                {
                case 0: // '\0'
                    // The attribute is looked up in the context's current attribute frame rather
                    // than waited for as an attribute event; getAttribute returns a negative index
                    // when authorizeToken is absent, and the event then falls through to
                    // super.enterElement.
                    if((attIdx = context.getAttribute("", "authorizeToken")) >= 0)
                    {
                        java.lang.String v = context.eatAttribute(attIdx);
                        eatText1(v);
                        state = 3;
                        continue;
                    }
                    break;

                case 3: // '\003'
                    // Names are compared with ==, which matches only when the parser passes the
                    // same interned String objects as these literals; an equal but distinct String
                    // falls through to the base class.
                    if("User" == ___local && "" == ___uri)
                    {
                        // The UserImpl child takes over the whole User element. The second
                        // argument, 6, is the state this handler is in once the child is done,
                        // where RemoteResource is expected next.
                        _User = (UserImpl)spawnChildFromEnterElement((userImplClass == null ? (userImplClass = loadClass("com.quataren.fx.security.marshal.service.impl.UserImpl")) : userImplClass), 6, ___uri, ___local, ___qname, __atts);
                        return;
                    }
                    if("User" == ___local && "" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 4;
                        return;
                    }
                    break;

                case 4: // '\004'
                    // In state 4 the User content always goes to a UserTypeImpl whatever the tag:
                    // the four named cases and the fallback make the same call, each resuming in
                    // state 5, where the closing User tag is awaited.
                    if("Session" == ___local && "" == ___uri)
                    {
                        _User = (UserTypeImpl)spawnChildFromEnterElement((userTypeImplClass == null ? (userTypeImplClass = loadClass("com.quataren.fx.security.marshal.service.impl.UserTypeImpl")) : userTypeImplClass), 5, ___uri, ___local, ___qname, __atts);
                        return;
                    }
                    if("ResourceRealm" == ___local && "" == ___uri)
                    {
                        _User = (UserTypeImpl)spawnChildFromEnterElement((userTypeImplClass == null ? (userTypeImplClass = loadClass("com.quataren.fx.security.marshal.service.impl.UserTypeImpl")) : userTypeImplClass), 5, ___uri, ___local, ___qname, __atts);
                        return;
                    }
                    if("UserIdentity" == ___local && "" == ___uri)
                    {
                        _User = (UserTypeImpl)spawnChildFromEnterElement((userTypeImplClass == null ? (userTypeImplClass = loadClass("com.quataren.fx.security.marshal.service.impl.UserTypeImpl")) : userTypeImplClass), 5, ___uri, ___local, ___qname, __atts);
                        return;
                    }
                    if("UserRealm" == ___local && "" == ___uri)
                    {
                        _User = (UserTypeImpl)spawnChildFromEnterElement((userTypeImplClass == null ? (userTypeImplClass = loadClass("com.quataren.fx.security.marshal.service.impl.UserTypeImpl")) : userTypeImplClass), 5, ___uri, ___local, ___qname, __atts);
                        return;
                    }
                    _User = (UserTypeImpl)spawnChildFromEnterElement((userTypeImplClass == null ? (userTypeImplClass = loadClass("com.quataren.fx.security.marshal.service.impl.UserTypeImpl")) : userTypeImplClass), 5, ___uri, ___local, ___qname, __atts);
                    return;

                case 6: // '\006'
                    // Opening RemoteResource only pushes its attributes and moves to state 7; the
                    // child object is not created until the name attribute is processed there.
                    if("RemoteResource" == ___local && "" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 7;
                        return;
                    }
                    break;

                case 7: // '\007'
                    // With name present in the frame, the attribute is consumed and the start tag
                    // is forwarded to the context's current handler instead of being handled here;
                    // the RemoteResourceTypeImpl child itself is created on the name attribute
                    // event in enterAttribute, state 7.
                    if((attIdx = context.getAttribute("", "name")) >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    break;

                case 9: // '\t'
                    // Same pattern as RemoteResource: push the attributes and wait in state 10 for
                    // daoName, which creates the child.
                    if("RemoteDataAccessInfo" == ___local && "" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 10;
                        return;
                    }
                    break;

                case 10: // '\n'
                    // daoName plays the role that name plays in state 7, here for the
                    // RemoteDataAccessInfoTypeImpl child.
                    if((attIdx = context.getAttribute("", "daoName")) >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    break;

                case 12: // '\f'
                    // State 12 means all content has been read, so any further start tag belongs
                    // to the parent and is handed back to it.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
                }
                // Reached by each case that breaks out of the switch: the tag did not match what
                // the current state expects, so the base class deals with it and the loop ends.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            } while(true);
        }

        /**
         * Collapses whitespace by the XML Schema collapse rule before decoding the Base64 text. If
         * decoding throws, the exception goes to handleParseConversionException and
         * _AuthorizeToken keeps its previous value, because the assignment only happens after load
         * returns.
         */
        private void eatText1(java.lang.String value)
            throws SAXException
        {
            try
            {
                _AuthorizeToken = Base64BinaryType.load(WhiteSpaceProcessor.collapse(value));
            }
            catch(java.lang.Exception e)
            {
                handleParseConversionException(e);
            }
        }

        /**
         * Same re-dispatch loop as enterElement: case 0 breaks out of the switch after consuming
         * the token and the loop runs the switch again in state 3, where an end tag is not
         * expected and reaches the default branch.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            int attIdx;
            do
                switch(state)
                {
                case 0: // '\0'
                    if((attIdx = context.getAttribute("", "authorizeToken")) >= 0)
                    {
                        java.lang.String v = context.eatAttribute(attIdx);
                        eatText1(v);
                        state = 3;
                    } else
                    {
                        super.leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    break;

                case 4: // '\004'
                    // Any end tag in state 4 still creates a UserTypeImpl, resuming this handler
                    // in state 5.
                    _User = (UserTypeImpl)spawnChildFromLeaveElement((userTypeImplClass == null ? (userTypeImplClass = loadClass("com.quataren.fx.security.marshal.service.impl.UserTypeImpl")) : userTypeImplClass), 5, ___uri, ___local, ___qname);
                    return;

                case 5: // '\005'
                    // Closing User pops the attribute frame and moves to state 6, where
                    // RemoteResource is expected.
                    if("User" == ___local && "" == ___uri)
                    {
                        context.popAttributes();
                        state = 6;
                        return;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    return;

                case 7: // '\007'
                    if((attIdx = context.getAttribute("", "name")) >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    return;

                case 8: // '\b'
                    // Popping here balances the pushAttributes made when RemoteResource opened in
                    // state 6; state 9 then waits for RemoteDataAccessInfo.
                    if("RemoteResource" == ___local && "" == ___uri)
                    {
                        context.popAttributes();
                        state = 9;
                        return;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    return;

                case 10: // '\n'
                    if((attIdx = context.getAttribute("", "daoName")) >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    return;

                case 11: // '\013'
                    // Balances the push made in state 9; state 12 is the final state, after which
                    // events go back to the parent.
                    if("RemoteDataAccessInfo" == ___local && "" == ___uri)
                    {
                        context.popAttributes();
                        state = 12;
                        return;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    return;

                case 12: // '\f'
                    // An end tag in state 12 is the parent's, normally the close of the element
                    // that contains this request.
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;

                default:
                    super.leaveElement(___uri, ___local, ___qname);
                    return;
                }
            while(true);
        }

        /**
         * Handles attributes delivered as separate events. In state 0 authorizeToken moves to
         * state 1 so that handleText decodes its value, and leaveAttribute in state 2 then
         * advances to 3. There is no loop here, so a case that breaks goes straight to the base
         * class.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            switch(state)
            {
            case 0: // '\0'
                if("authorizeToken" == ___local && "" == ___uri)
                {
                    state = 1;
                    return;
                }
                break;

            case 4: // '\004'
                // State 4 spawns a UserTypeImpl for attribute events too, so that child receives
                // the attribute.
                _User = (UserTypeImpl)spawnChildFromEnterAttribute((userTypeImplClass == null ? (userTypeImplClass = loadClass("com.quataren.fx.security.marshal.service.impl.UserTypeImpl")) : userTypeImplClass), 5, ___uri, ___local, ___qname);
                return;

            case 7: // '\007'
                if("name" == ___local && "" == ___uri)
                {
                    // The name attribute is where the RemoteResourceTypeImpl child is spawned; it
                    // resumes this handler in state 8, which waits for the closing RemoteResource
                    // tag.
                    _RemoteResource = (RemoteResourceTypeImpl)spawnChildFromEnterAttribute((remoteResourceTypeImplClass == null ? (remoteResourceTypeImplClass = loadClass("com.quataren.fx.security.marshal.service.impl.GetRemoteObjectRequestTypeImpl$RemoteResourceTypeImpl")) : remoteResourceTypeImplClass), 8, ___uri, ___local, ___qname);
                    return;
                }
                break;

            case 10: // '\n'
                if("daoName" == ___local && "" == ___uri)
                {
                    // daoName spawns the RemoteDataAccessInfoTypeImpl child, resuming in state 11
                    // for the closing RemoteDataAccessInfo tag.
                    _RemoteDataAccessInfo = (RemoteDataAccessInfoTypeImpl)spawnChildFromEnterAttribute((remoteDataAccessInfoTypeImplClass == null ? (remoteDataAccessInfoTypeImplClass = loadClass("com.quataren.fx.security.marshal.service.impl.GetRemoteObjectRequestTypeImpl$RemoteDataAccessInfoTypeImpl")) : remoteDataAccessInfoTypeImplClass), 11, ___uri, ___local, ___qname);
                    return;
                }
                break;

            case 12: // '\f'
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Loops like leaveElement: case 0 breaks after eating a pending token and the switch runs
         * again in state 3, which has no case and reaches the default branch.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            int attIdx;
            do
                switch(state)
                {
                case 0: // '\0'
                    if((attIdx = context.getAttribute("", "authorizeToken")) >= 0)
                    {
                        java.lang.String v = context.eatAttribute(attIdx);
                        eatText1(v);
                        state = 3;
                    } else
                    {
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    break;

                // State 2 is only reached after the authorizeToken text has been decoded in
                // handleText state 1; leaving that attribute completes the token and moves to
                // state 3.
                case 2: // '\002'
                    if("authorizeToken" == ___local && "" == ___uri)
                    {
                        state = 3;
                        return;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return;

                case 4: // '\004'
                    _User = (UserTypeImpl)spawnChildFromLeaveAttribute((userTypeImplClass == null ? (userTypeImplClass = loadClass("com.quataren.fx.security.marshal.service.impl.UserTypeImpl")) : userTypeImplClass), 5, ___uri, ___local, ___qname);
                    return;

                // Same forwarding as in enterElement state 7: the event is passed to the context's
                // current handler once name is consumed.
                case 7: // '\007'
                    if((attIdx = context.getAttribute("", "name")) >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return;

                case 10: // '\n'
                    if((attIdx = context.getAttribute("", "daoName")) >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return;

                case 12: // '\f'
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;

                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return;
                }
            while(true);
        }

        /**
         * Text is dispatched by state; states with no case, here 2, 3, 5, 6, 8, 9 and 11, fall out
         * of the switch and the text is dropped without error. A RuntimeException from any case is
         * passed to handleUnexpectedTextException instead of propagating.
         */
        public void handleText(java.lang.String value)
            throws SAXException
        {
            int attIdx;
            try {
                switch(state)
                {
                // With a pending authorizeToken the token is consumed, the state becomes 3 and
                // handleText is called again so the text is dispatched in the new state; with no
                // pending attribute the text is ignored.
                case 0: // '\0'
                    if((attIdx = context.getAttribute("", "authorizeToken")) >= 0)
                    {
                        java.lang.String v = context.eatAttribute(attIdx);
                        eatText1(v);
                        state = 3;
                        handleText(value);
                    }
                    return;

                // State 1 is set only by enterAttribute for authorizeToken, so this text is that
                // attribute's value; state 2 then waits for leaveAttribute.
                case 1: // '\001'
                    eatText1(value);
                    state = 2;
                    return;

                case 4: // '\004'
                    // Text in state 4 also becomes the start of a UserTypeImpl child, which
                    // resumes this handler in state 5.
                    _User = (UserTypeImpl)spawnChildFromText((userTypeImplClass == null ? (userTypeImplClass = loadClass("com.quataren.fx.security.marshal.service.impl.UserTypeImpl")) : userTypeImplClass), 5, value);
                    return;

                case 7: // '\007'
                    if((attIdx = context.getAttribute("", "name")) >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().text(value);
                    }
                    return;

                case 10: // '\n'
                    if((attIdx = context.getAttribute("", "daoName")) >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().text(value);
                    }
                    return;

                case 12: // '\f'
                    revertToParentFromText(value);
                    return;
                }
            }
            catch(java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Public entry point used by createUnmarshaller; the base class receives the context and a
         * fixed string argument.
         */
        public Unmarshaller(UnmarshallingContext context)
        {
            super(context, "-------------");
        }

        /**
         * Lets a caller start the machine at startState instead of the initial state. It runs the
         * public constructor first so the base class is set up before state is overwritten.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState)
        {
            this(context);
            state = startState;
        }
    }


    /**
     * Data-access part of the request: a required daoName attribute, an optional maxRows
     * attribute, one SQL child and any number of SQLParameter children, read and written in that
     * order.
     */
    public static class RemoteDataAccessInfoTypeImpl
        implements RemoteDataAccessInfoType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {


        /**
         * Filled by a SQLTypeImpl child when the SQL element's type attribute is reached in state
         * 7.
         */
        protected SQLType _SQL;
        protected java.lang.String _DaoName;
        /**
         * has_MaxRows records whether maxRows was ever set, because _MaxRows alone cannot tell an
         * explicit 0 from an unset value; it controls both the default in getMaxRows and whether
         * serializeAttributes writes the attribute.
         */
        protected boolean has_MaxRows;
        protected int _MaxRows;
        /**
         * Created on first access by _getSQLParameter, so it stays null until a parameter is read
         * or added; the serialize methods treat null as an empty list without creating it.
         */
        protected com.sun.xml.bind.util.ListImpl _SQLParameter;
        public static final Class version;
        private static com.sun.msv.grammar.Grammar schemaFragment;

        /**
         * Same lazy lookup as in the outer class, here for the nested RemoteDataAccessInfoType
         * interface.
         */
        private static final java.lang.Class PRIMARY_INTERFACE_CLASS()
        {
            
                if(remoteDataAccessInfoTypeClass == null)
                    try {
                        remoteDataAccessInfoTypeClass = java.lang.Class.forName("com.quataren.fx.security.marshal.service.GetRemoteObjectRequestType$RemoteDataAccessInfoType");
                    }
                    catch(java.lang.ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                return remoteDataAccessInfoTypeClass;
            
        }

        public SQLType getSQL()
        {
            return _SQL;
        }

        public void setSQL(SQLType value)
        {
             _SQL = value;
        }

        public java.lang.String getDaoName()
        {
            return _DaoName;
        }

        public void setDaoName(java.lang.String value)
        {
             _DaoName = value;
        }

        /**
         * Example: on a new object getMaxRows() returns 50, built from the literal passed through
         * DatatypeConverterImpl.installHook, while _MaxRows is still 0; after setMaxRows(0) it
         * returns 0 and maxRows is written as 0.
         */
        public int getMaxRows()
        {
            if(!has_MaxRows)
                return DatatypeConverter.parseInt(DatatypeConverterImpl.installHook("50"));
            else
                return _MaxRows;
        }

        /**
         * Sets the flag together with the value, so serializeAttributes writes maxRows from then
         * on even if the value equals the default.
         */
        public void setMaxRows(int value)
        {
             _MaxRows = value;
            has_MaxRows = true;
        }

        /**
         * Creates the backing list on demand; the Unmarshaller appends each parsed parameter
         * through this method.
         */
        protected com.sun.xml.bind.util.ListImpl _getSQLParameter()
        {
            if(_SQLParameter == null)
                _SQLParameter = new com.sun.xml.bind.util.ListImpl(new ArrayList());
            return _SQLParameter;
        }

        /**
         * Returns the live list, so parameters a caller adds or removes through it are exactly
         * what serializeBody later writes.
         */
        public java.util.List getSQLParameter()
        {
            return _getSQLParameter();
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
        {
            return new Unmarshaller(context);
        }

        /**
         * Writes SQL first and then one SQLParameter element per list entry; the
         * RemoteDataAccessInfo tag itself is opened and closed by the parent.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            int idx4 = 0;
            // The length is read once before writing, and a null list counts as 0, so no
            // SQLParameter elements are written and no list is created.
            int len4 = _SQLParameter == null ? 0 : _SQLParameter.size();
            context.startElement("", "SQL");
            context.childAsURIs((JAXBObject)_SQL, "SQL");
            context.endNamespaceDecls();
            context.childAsAttributes((JAXBObject)_SQL, "SQL");
            context.endAttributes();
            context.childAsBody((JAXBObject)_SQL, "SQL");
            context.endElement();
            // The loop update is endElement, which closes each SQLParameter after its body. Within
            // one pass idx_2 and idx_3 copy idx4 so that URIs, attributes and body all read the
            // same entry, and only the body call advances idx4. Example with two parameters: the
            // first pass reads index 0 three times and leaves idx4 at 1, the second reads index 1
            // and leaves 2, which equals len4 and ends the loop.
            for(; idx4 != len4; context.endElement())
            {
                context.startElement("", "SQLParameter");
                int idx_2 = idx4;
                context.childAsURIs((JAXBObject)_SQLParameter.get(idx_2++), "SQLParameter");
                context.endNamespaceDecls();
                int idx_3 = idx4;
                context.childAsAttributes((JAXBObject)_SQLParameter.get(idx_3++), "SQLParameter");
                context.endAttributes();
                context.childAsBody((JAXBObject)_SQLParameter.get(idx4++), "SQLParameter");
            }

        }

        /**
         * daoName is always written, maxRows only when has_MaxRows is true, so an unset maxRows is
         * omitted and later reads back as the default.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            int idx4 = 0;
            int len4 = _SQLParameter == null ? 0 : _SQLParameter.size();
            // daoName is written as the raw string, without any datatype conversion.
            context.startAttribute("", "daoName");
            try {
                context.text(_DaoName, "");
            }
            catch(java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
            if(has_MaxRows)
            {
                context.startAttribute("", "maxRows");
                try {
                    context.text(DatatypeConverter.printInt(_MaxRows), "MaxRows");
                }
                catch(java.lang.Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
            for(; idx4 != len4; idx4++);
        }

        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
            int len4 = _SQLParameter == null ? 0 : _SQLParameter.size();
            for(int i = 0; i != len4; i++);
        }

        /**
         * Shares remoteDataAccessInfoTypeClass with PRIMARY_INTERFACE_CLASS.
         */
        public java.lang.Class getPrimaryInterface()
        {
            if(remoteDataAccessInfoTypeClass == null) {
                try { 
                    remoteDataAccessInfoTypeClass = java.lang.Class.forName("com.quataren.fx.security.marshal.service.GetRemoteObjectRequestType$RemoteDataAccessInfoType");
                } catch (java.lang.ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
            }
            return remoteDataAccessInfoTypeClass;
        }

        /**
         * Caches this class's own grammar in its private schemaFragment and wraps it per call,
         * like the outer createRawValidator.
         */
        public com.sun.msv.verifier.DocumentDeclaration createRawValidator()
        {
            if(schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        static  {
            // Reuses the outer class's jaxbVersionClass cache, so JAXBVersion is looked up at most
            // once across these classes unless two initialise at the same time.
            version = jaxbVersionClass != null ? jaxbVersionClass : (jaxbVersionClass = loadClass("com.quataren.fx.security.marshal.service.impl.JAXBVersion"));
        }





        /**
         * States 0 to 2 read daoName, 3 to 5 the optional maxRows, 6 to 8 the SQL child, 9 to 11
         * each SQLParameter, and state 12 either starts another SQLParameter or returns to the
         * parent. Unlike the outer handler, a missing attribute does not always stop parsing:
         * state 3 moves to 6 whether or not maxRows is present.
         */
        public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
        {

            public Object owner()
            {
                return RemoteDataAccessInfoTypeImpl.this;
            }

            public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, 
                    Attributes __atts)
                throws SAXException
            {
                int attIdx;
                do
                {
                    switch(state)
                    {
                    case 0: // '\0'
                        // daoName is required: without it in the frame the start tag goes to the
                        // base class.
                        if((attIdx = context.getAttribute("", "daoName")) >= 0)
                        {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        break;

                    case 3: // '\003'
                        // maxRows is optional; both branches continue into state 6 with the same
                        // start tag, which must then be SQL.
                        if((attIdx = context.getAttribute("", "maxRows")) >= 0)
                        {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;

                    case 6: // '\006'
                        // Opening SQL pushes its attributes; the child is created when the type
                        // attribute is processed in state 7.
                        if("SQL" == ___local && "" == ___uri)
                        {
                            context.pushAttributes(__atts, false);
                            state = 7;
                            return;
                        }
                        break;

                    case 7: // '\007'
                        // The type attribute on SQL leads to the SQLTypeImpl child; once it is
                        // consumed the start tag is forwarded to the context's current handler.
                        if((attIdx = context.getAttribute("", "type")) >= 0)
                        {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        }
                        break;

                    case 9: // '\t'
                        // State 9 follows the closing SQL tag: SQLParameter opens a parameter,
                        // while any other tag moves to 12 and is re-dispatched there, so zero
                        // parameters are accepted.
                        if("SQLParameter" == ___local && "" == ___uri)
                        {
                            context.pushAttributes(__atts, false);
                            state = 10;
                            return;
                        }
                        state = 12;
                        continue;

                    case 10: // '\n'
                        // dataType on SQLParameter leads to a new SQLParameterTypeImpl, created in
                        // enterAttribute state 10.
                        if((attIdx = context.getAttribute("", "dataType")) >= 0)
                        {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        }
                        break;

                    case 12: // '\f'
                        // State 12 loops back to 10 for each further SQLParameter, and the first
                        // other start tag ends this object. Example: SQL, two SQLParameter
                        // elements, then a sibling tag gives 9→10→11→12, then 12→10→11→12, and the
                        // sibling then triggers revertToParentFromEnterElement.
                        if("SQLParameter" == ___local && "" == ___uri)
                        {
                            context.pushAttributes(__atts, false);
                            state = 10;
                            return;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return;
                } while(true);
            }

            /**
             * daoName is stored exactly as given, with no whitespace processing.
             */
            private void eatText1(java.lang.String value)
                throws SAXException
            {
                try
                {
                    _DaoName = value;
                }
                catch(java.lang.Exception e)
                {
                    handleParseConversionException(e);
                }
            }

            /**
             * Collapses whitespace and parses the value as an int, so " 25 " gives 25, and only
             * then sets has_MaxRows. A parse failure goes to handleParseConversionException and
             * leaves both fields as they were, because the assignments follow the parse.
             */
            private void eatText2(java.lang.String value)
                throws SAXException
            {
                try
                {
                    _MaxRows = DatatypeConverter.parseInt(WhiteSpaceProcessor.collapse(value));
                    has_MaxRows = true;
                }
                catch(java.lang.Exception e)
                {
                    handleParseConversionException(e);
                }
            }

            /**
             * Cases 0 and 3 update state and break, and the loop runs the switch again. State 9
             * likewise moves to 12 and continues, so an end tag right after SQL, with no
             * parameters, closes this object through state 12.
             */
            public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws SAXException
            {
                int attIdx;
                do
                    switch(state)
                    {
                    case 0: // '\0'
                        if((attIdx = context.getAttribute("", "daoName")) >= 0)
                        {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                        } else
                        {
                            super.leaveElement(___uri, ___local, ___qname);
                            return;
                        }
                        break;

                    case 3: // '\003'
                        if((attIdx = context.getAttribute("", "maxRows")) >= 0)
                        {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                        } else
                        {
                            state = 6;
                        }
                        break;

                    case 7: // '\007'
                        if((attIdx = context.getAttribute("", "type")) >= 0)
                        {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return;
                        }
                        super.leaveElement(___uri, ___local, ___qname);
                        return;

                    case 8: // '\b'
                        // Closing SQL pops the frame pushed in state 6 and waits in state 9 for an
                        // optional first parameter.
                        if("SQL" == ___local && "" == ___uri)
                        {
                            context.popAttributes();
                            state = 9;
                            return;
                        }
                        super.leaveElement(___uri, ___local, ___qname);
                        return;

                    case 9: // '\t'
                        state = 12;
                        continue;

                    case 10: // '\n'
                        if((attIdx = context.getAttribute("", "dataType")) >= 0)
                        {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return;
                        }
                        super.leaveElement(___uri, ___local, ___qname);
                        return;

                    case 11: // '\013'
                        // Closing SQLParameter returns to 12, where another parameter or the end
                        // of this object may follow.
                        if("SQLParameter" == ___local && "" == ___uri)
                        {
                            context.popAttributes();
                            state = 12;
                            return;
                        }
                        super.leaveElement(___uri, ___local, ___qname);
                        return;

                    case 12: // '\f'
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;

                    default:
                        super.leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                while(true);
            }

            /**
             * Loops because states 3 and 9 change state and re-dispatch: an attribute other than
             * maxRows in state 3 skips to 6 and is examined again there.
             */
            public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws SAXException
            {
                do
                {
                    switch(state)
                    {
                    case 0: // '\0'
                        if("daoName" == ___local && "" == ___uri)
                        {
                            state = 1;
                            return;
                        }
                        break;

                    case 3: // '\003'
                        if("maxRows" == ___local && "" == ___uri)
                        {
                            state = 4;
                            return;
                        }
                        state = 6;
                        continue;

                    case 7: // '\007'
                        if("type" == ___local && "" == ___uri)
                        {
                            // The SQLTypeImpl child resumes this handler in state 8, which waits
                            // for the closing SQL tag.
                            _SQL = (SQLTypeImpl)spawnChildFromEnterAttribute((sqlTypeImplClass == null ? (sqlTypeImplClass = loadClass("com.quataren.fx.security.marshal.service.impl.GetRemoteObjectRequestTypeImpl$RemoteDataAccessInfoTypeImpl$SQLTypeImpl")) : sqlTypeImplClass), 8, ___uri, ___local, ___qname);
                            return;
                        }
                        break;

                    case 9: // '\t'
                        state = 12;
                        continue;

                    case 10: // '\n'
                        if("dataType" == ___local && "" == ___uri)
                        {
                            // Each dataType attribute creates a new SQLParameterTypeImpl and
                            // appends it to the list, resuming in state 11, so the list keeps
                            // document order.
                            _getSQLParameter().add((SQLParameterTypeImpl)spawnChildFromEnterAttribute((sqlParameterTypeImplClass == null ? (sqlParameterTypeImplClass = loadClass("com.quataren.fx.security.marshal.service.impl.SQLParameterTypeImpl")) : sqlParameterTypeImplClass), 11, ___uri, ___local, ___qname));
                            return;
                        }
                        break;

                    case 12: // '\f'
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    super.enterAttribute(___uri, ___local, ___qname);
                    return;
                } while(true);
            }

            /**
             * States 0 and 3 consume a pending attribute from the frame and loop; states 2 and 5
             * finish attributes that arrived as events, moving to 3 and 6.
             */
            public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws SAXException
            {
                int attIdx;
                do
                    switch(state)
                    {
                    case 0: // '\0'
                        if((attIdx = context.getAttribute("", "daoName")) >= 0)
                        {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                        } else
                        {
                            super.leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                        break;

                    case 2: // '\002'
                        if("daoName" == ___local && "" == ___uri)
                        {
                            state = 3;
                            return;
                        }
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return;

                    case 3: // '\003'
                        if((attIdx = context.getAttribute("", "maxRows")) >= 0)
                        {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                        } else
                        {
                            state = 6;
                        }
                        break;

                    // State 5 is reached after the maxRows text has been parsed in handleText
                    // state 4.
                    case 5: // '\005'
                        if("maxRows" == ___local && "" == ___uri)
                        {
                            state = 6;
                            return;
                        }
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return;

                    case 7: // '\007'
                        if((attIdx = context.getAttribute("", "type")) >= 0)
                        {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return;

                    case 9: // '\t'
                        state = 12;
                        continue;

                    case 10: // '\n'
                        if((attIdx = context.getAttribute("", "dataType")) >= 0)
                        {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return;

                    case 12: // '\f'
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;

                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                while(true);
            }

            /**
             * States 0, 3 and 9 change state and call handleText again so the text is dispatched
             * in the new state; states 2, 5, 6, 8 and 11 have no case, so text arriving there is
             * ignored.
             */
            public void handleText(java.lang.String value)
                throws SAXException
            {

                int attIdx;
                try {
                    switch(state)
                    {
                    case 0: 
                        if((attIdx = context.getAttribute("", "daoName")) >= 0)
                        {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            handleText(value);
                        }
                        return;

                    case 1: // '\001'
                        eatText1(value);
                        state = 2;
                        return;

                    // Both branches end in state 6 and re-dispatch, so the optional maxRows never
                    // blocks text handling.
                    case 3: // '\003'
                        if((attIdx = context.getAttribute("", "maxRows")) >= 0)
                        {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            handleText(value);
                        } else
                        {
                            state = 6;
                            handleText(value);
                        }
                        return;

                    // State 4 is set only by enterAttribute for maxRows, so this text is the
                    // attribute's value.
                    case 4: // '\004'
                        eatText2(value);
                        state = 5;
                        return;

                    case 7: // '\007'
                        if((attIdx = context.getAttribute("", "type")) >= 0)
                        {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                        }
                        return;

                    case 9: // '\t'
                        state = 12;
                        handleText(value);
                        return;

                    case 10: // '\n'
                        if((attIdx = context.getAttribute("", "dataType")) >= 0)
                        {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                        }
                        return;

                    case 12: // '\f'
                        revertToParentFromText(value);
                        return;
                    }
                }
                catch(java.lang.RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

            public Unmarshaller(UnmarshallingContext context)
            {
                super(context, "-------------");
            }

            /**
             * Same role as the outer protected constructor: start at startState after the base
             * class is set up.
             */
            protected Unmarshaller(UnmarshallingContext context, int startState)
            {
                this(context);
                state = startState;
            }
        }




        /**
         * SQL statement: a required type attribute and one or more SqlLine text elements, kept as
         * strings in document order.
         */
        public static class SQLTypeImpl
            implements SQLType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
        {

            protected java.lang.String _Type;
            /**
             * Holds plain Strings, one per SqlLine element; it is created on demand by _getSqlLine
             * and stays null until then.
             */
            protected com.sun.xml.bind.util.ListImpl _SqlLine;
            public static final Class version;
            private static com.sun.msv.grammar.Grammar schemaFragment;

            private static final java.lang.Class PRIMARY_INTERFACE_CLASS()
            {
                
                    if(sqlTypeClass == null)
                        try {
                            sqlTypeClass = java.lang.Class.forName("com.quataren.fx.security.marshal.service.GetRemoteObjectRequestType$RemoteDataAccessInfoType$SQLType");
                        }
                        catch(java.lang.ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }
                    return sqlTypeClass;
                
            }

            public java.lang.String getType()
            {
                return _Type;
            }

            public void setType(java.lang.String value)
            {
                 _Type = value;
            }

            protected com.sun.xml.bind.util.ListImpl _getSqlLine()
            {
                if(_SqlLine == null)
                    _SqlLine = new com.sun.xml.bind.util.ListImpl(new ArrayList());
                return _SqlLine;
            }

            /**
             * Returns the live list; entries added through it are written by serializeBody in list
             * order.
             */
            public java.util.List getSqlLine()
            {
                return _getSqlLine();
            }

            public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
            {
                return new Unmarshaller(context);
            }

            /**
             * Writes one SqlLine element per string, each with no namespace declarations or
             * attributes and only text content; the loop update closes each element. A null or
             * empty list writes nothing.
             */
            public void serializeBody(XMLSerializer context)
                throws SAXException
            {
                int idx2 = 0;
                int len2 = _SqlLine == null ? 0 : _SqlLine.size();
                for(; idx2 != len2; context.endElement())
                {
                    context.startElement("", "SqlLine");
                    context.endNamespaceDecls();
                    context.endAttributes();
                    try {
                        // The cast requires each entry to be a String; anything else throws
                        // ClassCastException, which the catch passes to
                        // handlePrintConversionException, and the loop still closes the element.
                        context.text((java.lang.String)_SqlLine.get(idx2++), "SqlLine");
                    }
                    catch(java.lang.Exception e) {
                        Util.handlePrintConversionException(this, e, context);
                    }
                }

            }

            /**
             * Writes the type attribute; a conversion failure from context.text is reported and
             * the attribute is still closed.
             */
            public void serializeAttributes(XMLSerializer context)
                throws SAXException
            {
                int idx2 = 0;
                int len2 = _SqlLine == null ? 0 : _SqlLine.size();
                context.startAttribute("", "type");
                try {
                    context.text(_Type, "Type");
                }
                catch(java.lang.Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
                while(idx2 != len2) 
                    try {
                        idx2++;
                    }
                    catch(java.lang.Exception e) {
                        Util.handlePrintConversionException(this, e, context);
                    }
            }

            public void serializeURIs(XMLSerializer context)
                throws SAXException
            {
                int idx2 = 0;
                int len2 = _SqlLine == null ? 0 : _SqlLine.size();
                while(idx2 != len2) 
                    try {
                        idx2++;
                    }
                    catch(java.lang.Exception e) {
                        Util.handlePrintConversionException(this, e, context);
                    }
            }

            public java.lang.Class getPrimaryInterface()
            {
                if(sqlTypeClass == null) {
                    try { 
                        sqlTypeClass = java.lang.Class.forName("com.quataren.fx.security.marshal.service.GetRemoteObjectRequestType$RemoteDataAccessInfoType$SQLType");
                    } catch (java.lang.ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                }
                return sqlTypeClass;
            }

            public com.sun.msv.verifier.DocumentDeclaration createRawValidator()
            {
                if(schemaFragment == null) {
                    schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
                }
                return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
            }

            static  {
                version = jaxbVersionClass != null ? jaxbVersionClass : (jaxbVersionClass = loadClass("com.quataren.fx.security.marshal.service.impl.JAXBVersion"));
            }









            /**
             * States 0 to 2 read type, state 3 requires the first SqlLine, 4 takes its text, 5
             * waits for its end tag, and state 6 either opens another SqlLine or hands control
             * back to the parent.
             */
            public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
            {

                public Object owner()
                {
                    return SQLTypeImpl.this;
                }

                public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, 
                        Attributes __atts)
                    throws SAXException
                {
                    int attIdx;
                    do
                    {
                        switch(state)
                        {
                        case 0: // '\0'
                            if((attIdx = context.getAttribute("", "type")) >= 0)
                            {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            break;

                        case 3: // '\003'
                            // At least one SqlLine is required: any other tag here goes to the
                            // base class.
                            if("SqlLine" == ___local && "" == ___uri)
                            {
                                context.pushAttributes(__atts, true);
                                state = 4;
                                return;
                            }
                            break;

                        case 6: // '\006'
                            // Further SqlLine elements loop back through states 4 and 5, each
                            // adding one list entry; any other tag ends this object.
                            if("SqlLine" == ___local && "" == ___uri)
                            {
                                context.pushAttributes(__atts, true);
                                state = 4;
                                return;
                            }
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return;
                        }
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    } while(true);
                }

                /**
                 * type is stored as given, with no whitespace processing.
                 */
                private void eatText1(java.lang.String value)
                    throws SAXException
                {
                    try
                    {
                        _Type = value;
                    }
                    catch(java.lang.Exception e)
                    {
                        handleParseConversionException(e);
                    }
                }

                public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                    throws SAXException
                {
                    int attIdx;
                    do
                        switch(state)
                        {
                        case 0: // '\0'
                            if((attIdx = context.getAttribute("", "type")) >= 0)
                            {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                            } else
                            {
                                super.leaveElement(___uri, ___local, ___qname);
                                return;
                            }
                            break;

                        case 5: // '\005'
                            // Closing SqlLine pops its frame; state 6 then decides between another
                            // line and the parent.
                            if("SqlLine" == ___local && "" == ___uri)
                            {
                                context.popAttributes();
                                state = 6;
                                return;
                            }
                            super.leaveElement(___uri, ___local, ___qname);
                            return;

                        case 6: // '\006'
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return;

                        default:
                            super.leaveElement(___uri, ___local, ___qname);
                            return;
                        }
                    while(true);
                }

                public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                    throws SAXException
                {
                    // No loop here: in state 0 a type attribute event moves to 1 for its text, and
                    // other states that break go straight to the base class.
                    switch(state)
                    {
                    case 0: // '\0'
                        if("type" == ___local && "" == ___uri)
                        {
                            state = 1;
                            return;
                        }
                        break;

                    case 6: // '\006'
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    super.enterAttribute(___uri, ___local, ___qname);
                }

                /**
                 * State 0 consumes a pending type from the frame and loops; state 2 finishes a
                 * type delivered as events and moves to 3.
                 */
                public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                    throws SAXException
                {
                    int attIdx;
                    do
                        switch(state)
                        {
                        case 0: // '\0'
                            if((attIdx = context.getAttribute("", "type")) >= 0)
                            {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                            } else
                            {
                                super.leaveAttribute(___uri, ___local, ___qname);
                                return;
                            }
                            break;

                        case 2: // '\002'
                            if("type" == ___local && "" == ___uri)
                            {
                                state = 3;
                                return;
                            }
                            super.leaveAttribute(___uri, ___local, ___qname);
                            return;

                        case 6: // '\006'
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return;

                        default:
                            super.leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                    while(true);
                }

                /**
                 * State 4 is the SqlLine text, appended by eatText2; text in states 2, 3 and 5 has
                 * no case and is ignored.
                 */
                public void handleText(java.lang.String value)
                    throws SAXException
                {
                    int attIdx;
                    try {
                        switch(state)
                        {
                        case 0: // '\0'
                            if((attIdx = context.getAttribute("", "type")) >= 0)
                            {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                handleText(value);
                            }
                            return;

                        case 1: // '\001'
                            eatText1(value);
                            state = 2;
                            return;

                        case 4: // '\004'
                            eatText2(value);
                            state = 5;
                            return;

                        case 6: // '\006'
                            revertToParentFromText(value);
                            return;
                        }
                    }
                    catch(java.lang.RuntimeException e) {
                        handleUnexpectedTextException(value, e);
                    }
                }

                /**
                 * Appends the text unchanged, so each SqlLine element whose text reaches state 4
                 * contributes one entry.
                 */
                private void eatText2(java.lang.String value)
                    throws SAXException
                {
                    try
                    {
                        _getSqlLine().add(value);
                    }
                    catch(java.lang.Exception e)
                    {
                        handleParseConversionException(e);
                    }
                }

                public Unmarshaller(UnmarshallingContext context)
                {
                    super(context, "-------");
                }

                protected Unmarshaller(UnmarshallingContext context, int startState)
                {
                    this(context);
                    state = startState;
                }
            }

        }

    }


    /**
     * Resource reference carried entirely in three required attributes, name, realm and type; the
     * element has no content, which is why serializeBody and serializeURIs write nothing.
     */
    public static class RemoteResourceTypeImpl
        implements RemoteResourceType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        protected java.lang.String _Type;
        protected java.lang.String _Realm;
        protected java.lang.String _Name;
        public static final Class version;
        private static com.sun.msv.grammar.Grammar schemaFragment;

        private static final java.lang.Class PRIMARY_INTERFACE_CLASS()
        {
            
                if(remoteResourceTypeClass == null)
                    try {
                        remoteResourceTypeClass = java.lang.Class.forName("com.quataren.fx.security.marshal.service.GetRemoteObjectRequestType$RemoteResourceType");
                    }
                    catch(java.lang.ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                return remoteResourceTypeClass;
            
        }

        public java.lang.String getType()
        {
            return _Type;
        }

        public void setType(java.lang.String value)
        {
             _Type = value;
        }

        public java.lang.String getRealm()
        {
            return _Realm;
        }

        public void setRealm(java.lang.String value)
        {
             _Realm = value;
        }

        public java.lang.String getName()
        {
            return _Name;
        }

        public void setName(java.lang.String value)
        {
             _Name = value;
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
        {
            return new Unmarshaller(context);
        }

        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
        }

        /**
         * Writes name, realm and type in the same order the Unmarshaller reads them; each
         * attribute is closed even when its conversion fails.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            context.startAttribute("", "name");
            try {
                context.text(_Name, "Name");
            }
            catch(java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
            context.startAttribute("", "realm");
            try {
                context.text(_Realm, "Realm");
            }
            catch(java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
            context.startAttribute("", "type");
            try {
                context.text(_Type, "Type");
            }
            catch(java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }

        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        public java.lang.Class getPrimaryInterface()
        {
            if(remoteResourceTypeClass == null) {
                try { 
                    remoteResourceTypeClass = java.lang.Class.forName("com.quataren.fx.security.marshal.service.GetRemoteObjectRequestType$RemoteResourceType");
                } catch (java.lang.ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
            }
            return remoteResourceTypeClass;
        }

        public com.sun.msv.verifier.DocumentDeclaration createRawValidator()
        {
            if(schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        static  {
            version = jaxbVersionClass != null ? jaxbVersionClass : (jaxbVersionClass = loadClass("com.quataren.fx.security.marshal.service.impl.JAXBVersion"));
        }





        /**
         * Three groups of three states: 0 to 2 read name, 3 to 5 realm, 6 to 8 type, then state 9
         * returns to the parent. Each attribute is required, because a state that finds its
         * attribute neither in the frame nor as an event falls to the base class. eatText3 stores
         * name, eatText2 realm and eatText1 type.
         */
        public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
        {

            public Object owner()
            {
                return RemoteResourceTypeImpl.this;
            }

            public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, 
                    Attributes __atts)
                throws SAXException
            {
                int attIdx;
                do
                {
                    switch(state)
                    {
                    case 0: // '\0'
                        // Pending attributes are eaten in order name, realm, type, each continuing
                        // the loop, so one start tag can carry this object through states 0, 3 and
                        // 6 to 9.
                        if((attIdx = context.getAttribute("", "name")) >= 0)
                        {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 3;
                            continue;
                        }
                        break;

                    case 3: // '\003'
                        if((attIdx = context.getAttribute("", "realm")) >= 0)
                        {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        break;

                    case 6: // '\006'
                        if((attIdx = context.getAttribute("", "type")) >= 0)
                        {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 9;
                            continue;
                        }
                        break;

                    case 9: // '\t'
                        // All three attributes are stored, so the start tag of whatever follows
                        // belongs to the parent.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return;
                } while(true);
            }

            private void eatText1(java.lang.String value)
                throws SAXException
            {
                try
                {
                    _Type = value;
                }
                catch(java.lang.Exception e)
                {
                    handleParseConversionException(e);
                }
            }

            private void eatText2(java.lang.String value)
                throws SAXException
            {
                try
                {
                    _Realm = value;
                }
                catch(java.lang.Exception e)
                {
                    handleParseConversionException(e);
                }
            }

            /**
             * Stores name; the suffixes of the eat methods run opposite to the order in which the
             * attributes are read.
             */
            private void eatText3(java.lang.String value)
                throws SAXException
            {
                try
                {
                    _Name = value;
                }
                catch(java.lang.Exception e)
                {
                    handleParseConversionException(e);
                }
            }

            /**
             * Each of states 0, 3 and 6 consumes its pending attribute and loops; a missing one
             * sends the end tag to the base class.
             */
            public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws SAXException
            {
                int attIdx;
                do
                    switch(state)
                    {
                    case 0: // '\0'
                        if((attIdx = context.getAttribute("", "name")) >= 0)
                        {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 3;
                        } else
                        {
                            super.leaveElement(___uri, ___local, ___qname);
                            return;
                        }
                        break;

                    case 3: // '\003'
                        if((attIdx = context.getAttribute("", "realm")) >= 0)
                        {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                        } else
                        {
                            super.leaveElement(___uri, ___local, ___qname);
                            return;
                        }
                        break;

                    case 6: // '\006'
                        if((attIdx = context.getAttribute("", "type")) >= 0)
                        {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 9;
                        } else
                        {
                            super.leaveElement(___uri, ___local, ___qname);
                            return;
                        }
                        break;

                    case 9: // '\t'
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;

                    default:
                        super.leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                while(true);
            }

            /**
             * Attribute events move 0→1, 3→4 and 6→7 so that handleText receives each value; a
             * name out of order breaks to the base class.
             */
            public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws SAXException
            {
                switch(state)
                {
                case 0: // '\0'
                    if("name" == ___local && "" == ___uri)
                    {
                        state = 1;
                        return;
                    }
                    break;

                case 3: // '\003'
                    if("realm" == ___local && "" == ___uri)
                    {
                        state = 4;
                        return;
                    }
                    break;

                case 6: // '\006'
                    if("type" == ___local && "" == ___uri)
                    {
                        state = 7;
                        return;
                    }
                    break;

                case 9: // '\t'
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            /**
             * States 2, 5 and 8 close name, realm and type delivered as events, moving to 3, 6 and
             * 9; states 0, 3 and 6 consume pending values from the frame and loop.
             */
            public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws SAXException
            {
                int attIdx;
                do
                    switch(state)
                    {
                    case 0: // '\0'
                        if((attIdx = context.getAttribute("", "name")) >= 0)
                        {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 3;
                        } else
                        {
                            super.leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                        break;

                    case 2: // '\002'
                        if("name" == ___local && "" == ___uri)
                        {
                            state = 3;
                            return;
                        }
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return;

                    case 3: // '\003'
                        if((attIdx = context.getAttribute("", "realm")) >= 0)
                        {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                        } else
                        {
                            super.leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                        break;

                    case 5: // '\005'
                        if("realm" == ___local && "" == ___uri)
                        {
                            state = 6;
                            return;
                        }
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return;

                    case 6: // '\006'
                        if((attIdx = context.getAttribute("", "type")) >= 0)
                        {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 9;
                        } else
                        {
                            super.leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                        break;

                    case 8: // '\b'
                        if("type" == ___local && "" == ___uri)
                        {
                            state = 9;
                            return;
                        }
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return;

                    case 9: // '\t'
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;

                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                while(true);
            }

            /**
             * Pending attributes are eaten by recursive calls. Example: text in state 0 with all
             * three attributes in the frame eats name and moves to 3, recurses to eat realm and
             * move to 6, recurses to eat type and move to 9, and the last recursion passes the
             * text to the parent. Text in states 2, 5 and 8 is ignored.
             */
            public void handleText(java.lang.String value)
                throws SAXException
            {
                try {
                    int attIdx;
                    switch(state)
                    {
                    case 0: // '\0'
                        if((attIdx = context.getAttribute("", "name")) >= 0)
                        {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 3;
                            handleText(value);
                        }
                        return;

                    case 1: // '\001'
                        eatText3(value);
                        state = 2;
                        return;

                    case 3: // '\003'
                        if((attIdx = context.getAttribute("", "realm")) >= 0)
                        {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            handleText(value);
                        }
                        return;

                    case 4: // '\004'
                        eatText2(value);
                        state = 5;
                        return;

                    case 6: // '\006'
                        if((attIdx = context.getAttribute("", "type")) >= 0)
                        {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 9;
                            handleText(value);
                        }
                        return;

                    case 7: // '\007'
                        eatText1(value);
                        state = 8;
                        return;

                    case 9: // '\t'
                        revertToParentFromText(value);
                        return;
                    }
                }
                catch(java.lang.RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

            public Unmarshaller(UnmarshallingContext context)
            {
                super(context, "----------");
            }

            /**
             * Same as the other protected constructors: start at startState after the base class
             * is set up.
             */
            protected Unmarshaller(UnmarshallingContext context, int startState)
            {
                this(context);
                state = startState;
            }
        }

    }

}
