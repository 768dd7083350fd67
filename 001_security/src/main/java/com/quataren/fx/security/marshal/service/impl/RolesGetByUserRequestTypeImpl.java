/*
 * Binds a request that carries a single User child between XML and objects. Writing goes through
 * serializeBody, serializeAttributes and serializeURIs, which either let the child write its own
 * element or wrap it in a User element. Reading goes through the inner Unmarshaller, a state
 * machine that hands the User element to a child handler and stores the result in _User. Class
 * objects and the validation grammar are loaded on first use and cached in static fields that
 * every instance shares.
 */
package com.quataren.fx.security.marshal.service.impl;

import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallableObject;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingEventHandler;
import com.quataren.fx.security.marshal.service.impl.runtime.ValidatableObject;
import com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializable;
import com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;

/**
 * Implements the request interface plus the runtime contracts for serializing, unmarshalling and
 * validation; its only instance state is _User.
 */
public class RolesGetByUserRequestTypeImpl implements com.quataren.fx.security.marshal.service.RolesGetByUserRequestType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Set by setUser or by the Unmarshaller, which may store either a UserImpl or a UserTypeImpl
     * here depending on the element it reads.
     */
    protected com.quataren.fx.security.marshal.service.UserType _User;
    public static final java.lang.Class version = (com.quataren.fx.security.marshal.service.impl.JAXBVersion.class);
    /**
     * Built once by createRawValidator and then reused by all instances.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * These three Class fields are filled lazily by loadClass the first time each class is needed,
     * then read from the cache.
     */
    static private java.lang.Class rolesGetByUserRequestTypeClass;
    static private java.lang.Class userTypeImplClass;
    static private java.lang.Class userImplClass;

    /**
     * Loads and caches the request interface class on first call; getPrimaryInterface does the
     * same work on the same field.
     */
    static private final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (rolesGetByUserRequestTypeClass == null) ? (rolesGetByUserRequestTypeClass = loadClass("com.quataren.fx.security.marshal.service.RolesGetByUserRequestType")) : rolesGetByUserRequestTypeClass;
    }

    public com.quataren.fx.security.marshal.service.UserType getUser() {
        return _User;
    }

    public void setUser(com.quataren.fx.security.marshal.service.UserType value) {
        _User = ((com.quataren.fx.security.marshal.service.UserType) value);
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new RolesGetByUserRequestTypeImpl.Unmarshaller(context);
    }

    /**
     * The instanceof test decides who writes the User tag. A null _User fails the test and takes
     * the wrapper branch.
     */
    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException {
        // An Element value already carries its own tag, so only its content is written here.
        if (_User instanceof javax.xml.bind.Element) {
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _User), "User");
        } else {
            // The calls run in a fixed order: open the tag, collect namespace URIs, close the
            // declarations, write attributes, close the attributes, write the body, then close the
            // tag.
            context.startElement("", "User");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _User), "User");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _User), "User");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _User), "User");
            context.endElement();
        }
    }

    /**
     * Adds attributes only when _User writes its own element; otherwise its attributes are written
     * inside the wrapper that serializeBody emits.
     */
    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException {
        if (_User instanceof javax.xml.bind.Element) {
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _User), "User");
        }
    }

    /**
     * Same split as serializeAttributes: URIs are contributed here only for an Element value.
     */
    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException {
        if (_User instanceof javax.xml.bind.Element) {
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _User), "User");
        }
    }

    public java.lang.Class getPrimaryInterface() {
        return (rolesGetByUserRequestTypeClass == null) ? (rolesGetByUserRequestTypeClass = loadClass("com.quataren.fx.security.marshal.service.RolesGetByUserRequestType")) : rolesGetByUserRequestTypeClass;
    }

    /**
     * The grammar is deserialized on the first call only; each call still returns a new
     * declaration object that wraps the shared grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same message,
     * so the lazy class lookups need no throws clause.
     */
    static private java.lang.Class loadClass(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    // State machine that unmarshals the wrapped User element.
    public class Unmarshaller
        extends com.quataren.fx.security.marshal.service.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Runs the normal constructor first, then overrides the state so the machine can resume at
         * a chosen step.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance, which is the object whose _User field the handlers fill
         * in.
         */
        public java.lang.Object owner() {
            return RolesGetByUserRequestTypeImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException {
            outer: do {
                switch (state) {
                    // In state 0 an opening User element is handed to a new UserImpl child
                    // handler, which takes over until the element ends. Control then comes back in
                    // state 1.
                    case  0 :
                        if (("User" == ___local) && ("" == ___uri)) {
                            _User = ((UserImpl) spawnChildFromEnterElement(((userImplClass == null) ? (userImplClass = loadClass("com.quataren.fx.security.marshal.service.impl.UserImpl")) : userImplClass), (1), ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("User" == ___local) && ("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = (2);
                            return ;
                        }
                        break outer;
                    // State 2 follows pushAttributes. Whatever element arrives, named or not, is
                    // passed to a UserTypeImpl child, and the machine moves to state 3 when that
                    // child returns.
                    case  2 :
                        if (("Session" == ___local) && ("" == ___uri)) {
                            _User = ((UserTypeImpl) spawnChildFromEnterElement(((userTypeImplClass == null) ? (userTypeImplClass = loadClass("com.quataren.fx.security.marshal.service.impl.UserTypeImpl")) : userTypeImplClass), (3), ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("ResourceRealm" == ___local) && ("" == ___uri)) {
                            _User = ((UserTypeImpl) spawnChildFromEnterElement(((userTypeImplClass == null) ? (userTypeImplClass = loadClass("com.quataren.fx.security.marshal.service.impl.UserTypeImpl")) : userTypeImplClass), (3), ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("UserIdentity" == ___local) && ("" == ___uri)) {
                            _User = ((UserTypeImpl) spawnChildFromEnterElement(((userTypeImplClass == null) ? (userTypeImplClass = loadClass("com.quataren.fx.security.marshal.service.impl.UserTypeImpl")) : userTypeImplClass), (3), ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("UserRealm" == ___local) && ("" == ___uri)) {
                            _User = ((UserTypeImpl) spawnChildFromEnterElement(((userTypeImplClass == null) ? (userTypeImplClass = loadClass("com.quataren.fx.security.marshal.service.impl.UserTypeImpl")) : userTypeImplClass), (3), ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        // Any other element name also goes to a UserTypeImpl, so the named checks
                        // above lead to the same result.
                        _User = ((UserTypeImpl) spawnChildFromEnterElement(((userTypeImplClass == null) ? (userTypeImplClass = loadClass("com.quataren.fx.security.marshal.service.impl.UserTypeImpl")) : userTypeImplClass), (3), ___uri, ___local, ___qname, __atts));
                        return ;
                    // State 1 means the User content is done, so the event is handed back to the
                    // parent handler.
                    case  1 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
            } while (false);
            // Reached only when no case returned, such as an unexpected element in state 0. The
            // base handler then processes the event.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException {
            do {
                switch (state) {
                    // Closing User in state 3 pops the attributes pushed on entry to state 2,
                    // which keeps the context's attribute stack balanced, and finishes in state 1.
                    case  3 :
                        if (("User" == ___local) && ("" == ___uri)) {
                            context.popAttributes();
                            state = (1);
                            return ;
                        }
                        break;
                    case  2 :
                        // A closing tag in state 2 means the User content starts right away, so a
                        // UserTypeImpl child is still created to consume it.
                        _User = ((UserTypeImpl) spawnChildFromLeaveElement(((userTypeImplClass == null) ? (userTypeImplClass = loadClass("com.quataren.fx.security.marshal.service.impl.UserTypeImpl")) : userTypeImplClass), (3), ___uri, ___local, ___qname));
                        return ;
                    case  1 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
            } while (false);
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Attribute events follow the same rule as elements: in state 2 they start a UserTypeImpl
         * child, and in state 1 they return to the parent.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException {
            do {
                switch (state) {
                    case  1 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  2 :
                        _User = ((UserTypeImpl) spawnChildFromEnterAttribute(((userTypeImplClass == null) ? (userTypeImplClass = loadClass("com.quataren.fx.security.marshal.service.impl.UserTypeImpl")) : userTypeImplClass), (3), ___uri, ___local, ___qname));
                        return ;
                }
            } while (false);
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException {
            do {
                switch (state) {
                    case  1 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  2 :
                        _User = ((UserTypeImpl) spawnChildFromLeaveAttribute(((userTypeImplClass == null) ? (userTypeImplClass = loadClass("com.quataren.fx.security.marshal.service.impl.UserTypeImpl")) : userTypeImplClass), (3), ___uri, ___local, ___qname));
                        return ;
                }
            } while (false);
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Unlike the other handlers, this one never calls the base class, so text in states 0 and
         * 3 is dropped silently.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException {
            try {
                do {
                    switch (state) {
                        case  1 :
                            revertToParentFromText(value);
                            break;
                        case  2 :
                            _User = ((UserTypeImpl) spawnChildFromText(((userTypeImplClass == null) ? (userTypeImplClass = loadClass("com.quataren.fx.security.marshal.service.impl.UserTypeImpl")) : userTypeImplClass), (3), value));
                            return ;
                    }
                } while (false);
            } catch (java.lang.RuntimeException e) {
                // Runtime failures while a child parses the text are routed to the runtime's
                // text-error handling instead of escaping as unchecked exceptions.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
