/*
 * Holds the single Roles child of a roles-by-user response and converts it to and from XML.
 * Writing goes through the XMLSerializer callbacks in serializeURIs, serializeAttributes and
 * serializeBody. Reading goes through the inner Unmarshaller, a SAX event state machine that hands
 * the Roles content to a RolesImpl or RolesTypeImpl child handler and stores the child in _Roles.
 * Class objects needed for reflection are looked up by name on first use and cached in static
 * fields shared by all instances, and the validator grammar is likewise built once and cached.
 */
package com.quataren.fx.security.marshal.service.impl;

import com.quataren.fx.security.marshal.service.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallableObject;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingEventHandler;
import com.quataren.fx.security.marshal.service.impl.runtime.ValidatableObject;
import com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializable;
import com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;

import javax.xml.bind.Element;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Plain data holder whose one field is set either through setRoles or by the Unmarshaller while
 * parsing; the extra interfaces let the runtime marshal, unmarshal and validate it.
 */
public class RolesGetByUserResponseTypeImpl implements com.quataren.fx.security.marshal.service.RolesGetByUserResponseType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * The unmarshaller stores a RolesImpl when it meets a Roles start tag, or a RolesTypeImpl for
     * content inside a Roles tag it has already consumed; serialization treats a value that
     * implements Element as carrying its own tag and wraps any other value in a Roles element.
     */
    protected com.quataren.fx.security.marshal.service.RolesType _Roles;
    public final static Class version = (com.quataren.fx.security.marshal.service.impl.JAXBVersion.class);
    /**
     * Built on the first createRawValidator call and reused by every later call and instance.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Lazily filled Class caches; null means the class has not been loaded yet.
     */
    static Class jaxbVersionClass;
    static Class responseTypeClass;
    static Class rolesTypeImplClass;
    static Class rolesImplClass;

    /**
     * Loads the interface class by name once and shares the cache with getPrimaryInterface; a
     * missing class is rethrown as NoClassDefFoundError.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        if (responseTypeClass == null) {
            try {
                responseTypeClass = Class.forName("com.quataren.fx.security.marshal.service.RolesGetByUserResponseType");
            } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
        }
        return responseTypeClass;
    }

    public com.quataren.fx.security.marshal.service.RolesType getRoles() {
        return _Roles;
    }

    public void setRoles(com.quataren.fx.security.marshal.service.RolesType value) {
        _Roles = value;
    }

    /**
     * Each call returns a fresh handler that writes into this instance.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // An Element value writes its own start and end tag, so only its body is emitted here.
        if(_Roles instanceof Element) {
            context.childAsBody((JAXBObject) _Roles, "Roles");
        } else {
            // Any other value has no tag of its own, so an unqualified Roles element is opened and
            // the child's URIs, attributes and body are written in that order, with
            // endNamespaceDecls and endAttributes closing each phase before the next.
            context.startElement("", "Roles");
            context.childAsURIs((JAXBObject) _Roles, "Roles");
            context.endNamespaceDecls();
            context.childAsAttributes((JAXBObject) _Roles, "Roles");
            context.endAttributes();
            context.childAsBody((JAXBObject) _Roles, "Roles");
            context.endElement();
        }
    }

    /**
     * Only an Element value adds attributes to the enclosing tag; a non-Element value's attributes
     * go on the Roles wrapper written in serializeBody instead.
     */
    public void serializeAttributes(XMLSerializer context) throws SAXException {
        if(_Roles instanceof Element)
            context.childAsAttributes((JAXBObject) _Roles, "Roles");

    }

    /**
     * Same split as serializeAttributes: non-Element values declare their URIs inside the wrapper.
     */
    public void serializeURIs(XMLSerializer context) throws SAXException {
        if(_Roles instanceof Element)
            context.childAsURIs((JAXBObject) _Roles, "Roles");

    }

    public Class getPrimaryInterface() {
        if (responseTypeClass == null) {
            try {
                responseTypeClass = Class.forName("com.quataren.fx.security.marshal.service.RolesGetByUserResponseType");
            } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
        }
        return responseTypeClass;
    }

    /**
     * Returns a new declaration on each call, built over the grammar cached in schemaFragment.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    // SAX-driven state machine that rebuilds the Roles child of this response
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a handler resume at a given state instead of the one the public constructor sets.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The object this handler fills.
         */
        public Object owner() {
            return RolesGetByUserResponseTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int action0 = -1;
            // State 0 waits for the opening Roles tag, state 2 is inside a Roles tag whose
            // attributes were pushed, and state 1 means the child is finished, so events return to
            // the parent handler.
            switch(state) {
            case  0 :
                action0 = 0;
                break;
            case  1 :
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return;
            case  2 :
                // Names are compared by reference, so these tests match only when the context
                // passes interned strings.
                if (("Role" == ___local)&&("" == ___uri)) {
                    action0 = 1;
                    break;
                }
                action0 = 2;
                break;
            }
            switch(action0) {
            // Inside an open Roles tag, any element, Role or not, becomes content for a
            // RolesTypeImpl child, which takes over and hands control back in state 3.
            case  2 :
                _Roles = ((com.quataren.fx.security.marshal.service.impl.RolesTypeImpl) spawnChildFromEnterElement((((rolesTypeImplClass == null)?(rolesTypeImplClass = RolesGetByUserResponseTypeImpl.loadClass("com.quataren.fx.security.marshal.service.impl.RolesTypeImpl")):rolesTypeImplClass)), 3, ___uri, ___local, ___qname, __atts));
                return;
            case  0 :
                // For an unqualified Roles start tag, the whole element goes to a RolesImpl child.
                // For example, with <Roles><Role/></Roles> the child consumes everything and this
                // handler resumes in state 1.
                if (("Roles" == ___local)&&("" == ___uri)) {
                    _Roles = ((com.quataren.fx.security.marshal.service.impl.RolesImpl) spawnChildFromEnterElement((((rolesImplClass == null)?(rolesImplClass = RolesGetByUserResponseTypeImpl.loadClass("com.quataren.fx.security.marshal.service.impl.RolesImpl")):rolesImplClass)), 1, ___uri, ___local, ___qname, __atts));
                    return ;
                }
                if (("Roles" == ___local)&&("" == ___uri)) {
                    context.pushAttributes(__atts, false);
                    state = 2;
                    return ;
                }
                break;
            case  1 :
                // Reached for a Role element in state 2; handled the same way as action 2.
                _Roles = ((com.quataren.fx.security.marshal.service.impl.RolesTypeImpl) spawnChildFromEnterElement((((rolesTypeImplClass == null)?(rolesTypeImplClass = RolesGetByUserResponseTypeImpl.loadClass("com.quataren.fx.security.marshal.service.impl.RolesTypeImpl")):rolesTypeImplClass)), 3, ___uri, ___local, ___qname, __atts));
                return ;
            }
            // Unmatched events fall through to the base implementation.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int action1 = -1;
            switch(state) {
            case  1 :
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return;
            case  2 :
                // An end tag in state 2 means the Roles element had no content, so an empty
                // RolesTypeImpl child is spawned to consume it.
                action1 = 4;
                break;
            case  3 :
                // In state 3 the RolesTypeImpl child has finished; the closing Roles tag pops the
                // attributes pushed on entry and moves to state 1.
                if (("Roles" == ___local)&&("" == ___uri)) {
                    action1 = 3;
                    break;
                }
                action1 = 5;
                break;
            }
            switch(action1) {
            case  3 :
                context.popAttributes();
                state = 1;
                return;
            case  4 :
                _Roles = ((com.quataren.fx.security.marshal.service.impl.RolesTypeImpl) spawnChildFromLeaveElement((((rolesTypeImplClass == null)?(rolesTypeImplClass = RolesGetByUserResponseTypeImpl.loadClass("com.quataren.fx.security.marshal.service.impl.RolesTypeImpl")):rolesTypeImplClass)), 3, ___uri, ___local, ___qname));
                return;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch(state) {
            case  1 :
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return;
            // An attribute in state 2 belongs to the Roles content, so it starts a RolesTypeImpl
            // child.
            case  2 :
                _Roles = ((com.quataren.fx.security.marshal.service.impl.RolesTypeImpl) spawnChildFromEnterAttribute((((rolesTypeImplClass == null)?(rolesTypeImplClass = RolesGetByUserResponseTypeImpl.loadClass("com.quataren.fx.security.marshal.service.impl.RolesTypeImpl")):rolesTypeImplClass)), 3, ___uri, ___local, ___qname));
                return;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch(state) {
            case  1 :
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return;
            // Mirrors enterAttribute: state 1 defers to the parent and state 2 spawns the content
            // child.
            case  2 :
                _Roles = ((com.quataren.fx.security.marshal.service.impl.RolesTypeImpl) spawnChildFromLeaveAttribute((((rolesTypeImplClass == null)?(rolesTypeImplClass = RolesGetByUserResponseTypeImpl.loadClass("com.quataren.fx.security.marshal.service.impl.RolesTypeImpl")):rolesTypeImplClass)), 3, ___uri, ___local, ___qname));
                return;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                // Text in state 2 also starts a RolesTypeImpl child; in states 0 and 3 the switch
                // matches nothing, so the text is dropped.
                switch(state) {
                case  1 :
                    revertToParentFromText(value);
                    return;
                case  2 :
                    _Roles = ((com.quataren.fx.security.marshal.service.impl.RolesTypeImpl) spawnChildFromText((((rolesTypeImplClass == null)?(rolesTypeImplClass = RolesGetByUserResponseTypeImpl.loadClass("com.quataren.fx.security.marshal.service.impl.RolesTypeImpl")):rolesTypeImplClass)), 3, value));
                    return;
                }
            } catch (RuntimeException e) {
                // Runtime errors from converting the text are reported through
                // handleUnexpectedTextException instead of propagating.
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * Shared loader for the cached child classes; a missing class becomes NoClassDefFoundError, so
     * callers need not handle a checked exception.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
