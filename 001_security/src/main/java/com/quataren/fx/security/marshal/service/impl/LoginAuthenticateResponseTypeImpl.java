/*
 * Holds a login authentication response made of a user value and a roles value, and converts it to
 * and from XML through a JAXB 1.0 style runtime. Serialization writes the User value and then the
 * Roles value, each either as a self-describing element or wrapped in an unqualified element of
 * that name. Unmarshalling goes through the inner Unmarshaller, a state machine driven by SAX-like
 * events that spawns child handlers for nested content and stores their results straight into this
 * object's two fields. Validation builds a verifier from a schema grammar that is deserialized
 * once and kept in a static field.
 */
package com.quataren.fx.security.marshal.service.impl;

import com.quataren.fx.security.marshal.service.LoginAuthenticateResponseType;
import com.quataren.fx.security.marshal.service.RolesType;
import com.quataren.fx.security.marshal.service.UserType;

public class LoginAuthenticateResponseTypeImpl implements LoginAuthenticateResponseType , com.sun.xml.bind.JAXBObject, com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallableObject, com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializable, com.quataren.fx.security.marshal.service.impl.runtime.ValidatableObject
{

    /**
     * Both fields start null and are filled by the setters or by the Unmarshaller; serialization
     * casts each one to com.sun.xml.bind.JAXBObject, so a value passed to a setter must implement
     * that interface or marshalling throws ClassCastException.
     */
    protected RolesType _Roles;
    protected UserType _User;
    public final static java.lang.Class version = (com.quataren.fx.security.marshal.service.impl.JAXBVersion.class);
    /**
     * Shared by all instances; it stays null until the first createRawValidator call builds it,
     * after which every validator reuses the same grammar.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return LoginAuthenticateResponseType.class;
    }

    public RolesType getRoles() {
        return _Roles;
    }

    public void setRoles(RolesType value) {
        _Roles = value;
    }

    public UserType getUser() {
        return _User;
    }

    public void setUser(UserType value) {
        _User = value;
    }

    /**
     * Each call returns a fresh handler bound to this instance, so the parsed User and Roles land
     * in this object rather than in a new one.
     */
    public com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext context) {
        return new LoginAuthenticateResponseTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // A value that is a javax.xml.bind.Element carries its own tag, so only its body is
        // emitted; otherwise an unqualified User element is opened and filled from the value in
        // the serializer's order: namespace URIs, end of namespace declarations, attributes, end
        // of attributes, then content.
        if (_User instanceof javax.xml.bind.Element) {
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _User), "User");
        } else {
            context.startElement("", "User");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _User), "User");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _User), "User");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _User), "User");
            context.endElement();
        }
        // Roles is handled in the same two ways and is always written after User, which fixes the
        // order of the two children in the output.
        if (_Roles instanceof javax.xml.bind.Element) {
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Roles), "Roles");
        } else {
            context.startElement("", "Roles");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Roles), "Roles");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Roles), "Roles");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Roles), "Roles");
            context.endElement();
        }
    }

    /**
     * Forwards attributes only from Element-typed children; for other values the attributes belong
     * on the wrapper element and are written inside serializeBody instead.
     */
    public void serializeAttributes(com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        if (_User instanceof javax.xml.bind.Element) {
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _User), "User");
        }
        if (_Roles instanceof javax.xml.bind.Element) {
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Roles), "Roles");
        }
    }

    /**
     * Applies the same Element-only rule as serializeAttributes, here to the namespace URIs the
     * children need declared.
     */
    public void serializeURIs(com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        if (_User instanceof javax.xml.bind.Element) {
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _User), "User");
        }
        if (_Roles instanceof javax.xml.bind.Element) {
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Roles), "Roles");
        }
    }

    public java.lang.Class getPrimaryInterface() {
        return LoginAuthenticateResponseType.class;
    }

    /**
     * Returns a new verifier declaration on every call, while the grammar behind it is
     * deserialized only on the first call and then taken from schemaFragment.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * As a non-static inner class it writes parsed children directly into the enclosing instance's
     * _User and _Roles fields. Its state field selects how each event is treated: 0 sits between
     * children, 1 and 3 sit inside a User or Roles wrapper before its content, and 2 and 4 wait
     * for that wrapper's end tag.
     */
    public class Unmarshaller
        extends com.quataren.fx.security.marshal.service.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext context) {
            super(context, "-----");
        }

        /**
         * Runs the main constructor first and only then overwrites state, so the base class setup
         * is done before the chosen start state takes effect.
         */
        protected Unmarshaller(com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            this .state = startState;
        }

        /**
         * Reports the enclosing response object as the object this handler is building.
         */
        public java.lang.Object owner() {
            return LoginAuthenticateResponseTypeImpl.this;
        }

        /**
         * Names and namespaces are compared with ==, so a match depends on the context passing
         * interned strings; the empty namespace means every recognised element is unqualified.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        if ((("Roles" == ___local)&&("" == ___uri))) {
                            // Hands the whole Roles element, tags included, to a RolesImpl
                            // handler; the 0 passed means this handler is back in state 0 for the
                            // next sibling once the child finishes.
                            _Roles = ((RolesImpl) spawnChildFromEnterElement((com.quataren.fx.security.marshal.service.impl.RolesImpl.class), 0, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("Roles" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 3;
                            return ;
                        }
                        if ((("User" == ___local)&&("" == ___uri))) {
                            _User = ((UserImpl) spawnChildFromEnterElement((com.quataren.fx.security.marshal.service.impl.UserImpl.class), 0, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("User" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        // Any other element ends this object's content, so both control and the
                        // event go back to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  1 :
                        // Inside the User wrapper every start tag, named or not, goes to a
                        // UserTypeImpl handler that parses the wrapper's content; this handler
                        // then resumes in state 2 to wait for the closing User tag.
                        if ((("Session" == ___local)&&("" == ___uri))) {
                            _User = ((UserTypeImpl) spawnChildFromEnterElement((com.quataren.fx.security.marshal.service.impl.UserTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("ResourceRealm" == ___local)&&("" == ___uri))) {
                            _User = ((UserTypeImpl) spawnChildFromEnterElement((com.quataren.fx.security.marshal.service.impl.UserTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("UserIdentity" == ___local)&&("" == ___uri))) {
                            _User = ((UserTypeImpl) spawnChildFromEnterElement((com.quataren.fx.security.marshal.service.impl.UserTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("UserRealm" == ___local)&&("" == ___uri))) {
                            _User = ((UserTypeImpl) spawnChildFromEnterElement((com.quataren.fx.security.marshal.service.impl.UserTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _User = ((UserTypeImpl) spawnChildFromEnterElement((com.quataren.fx.security.marshal.service.impl.UserTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  3 :
                        // Inside the Roles wrapper every start tag goes to a RolesTypeImpl
                        // handler, and this handler resumes in state 4 to wait for the closing
                        // Roles tag.
                        if ((("Role" == ___local)&&("" == ___uri))) {
                            _Roles = ((RolesTypeImpl) spawnChildFromEnterElement((com.quataren.fx.security.marshal.service.impl.RolesTypeImpl.class), 4, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Roles = ((RolesTypeImpl) spawnChildFromEnterElement((com.quataren.fx.security.marshal.service.impl.RolesTypeImpl.class), 4, ___uri, ___local, ___qname, __atts));
                        return ;
                }
                // Reached only for a state with no case above, since cases 0, 1 and 3 all return;
                // such events go to the base class.
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  1 :
                        // An end tag straight after the User start tag means empty content, so a
                        // UserTypeImpl child is still spawned to build the value before state 2
                        // handles the closing tag.
                        _User = ((UserTypeImpl) spawnChildFromLeaveElement((com.quataren.fx.security.marshal.service.impl.UserTypeImpl.class), 2, ___uri, ___local, ___qname));
                        return ;
                    case  0 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  2 :
                        // Closing the User wrapper pops the attributes pushed when it was entered,
                        // keeping the context's attribute stack balanced, and returns to state 0
                        // for the next child.
                        if ((("User" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 0;
                            return ;
                        }
                        // Any other end tag while waiting in state 2 or 4 falls through to the
                        // base class.
                        break;
                    case  4 :
                        if ((("Roles" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 0;
                            return ;
                        }
                        break;
                    case  3 :
                        // Same as state 1: an empty Roles wrapper still gets a RolesTypeImpl value
                        // before state 4 takes its closing tag.
                        _Roles = ((RolesTypeImpl) spawnChildFromLeaveElement((com.quataren.fx.security.marshal.service.impl.RolesTypeImpl.class), 4, ___uri, ___local, ___qname));
                        return ;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Attributes seen inside a wrapper belong to its content, so states 1 and 3 pass them to a
         * new child handler, while in state 0 they go back to the parent.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        _User = ((UserTypeImpl) spawnChildFromEnterAttribute((com.quataren.fx.security.marshal.service.impl.UserTypeImpl.class), 2, ___uri, ___local, ___qname));
                        return ;
                    case  3 :
                        _Roles = ((RolesTypeImpl) spawnChildFromEnterAttribute((com.quataren.fx.security.marshal.service.impl.RolesTypeImpl.class), 4, ___uri, ___local, ___qname));
                        return ;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Follows the same routing as enterAttribute; any state without a case here is left to the
         * base class.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  1 :
                        _User = ((UserTypeImpl) spawnChildFromLeaveAttribute((com.quataren.fx.security.marshal.service.impl.UserTypeImpl.class), 2, ___uri, ___local, ___qname));
                        return ;
                    case  3 :
                        _Roles = ((RolesTypeImpl) spawnChildFromLeaveAttribute((com.quataren.fx.security.marshal.service.impl.RolesTypeImpl.class), 4, ___uri, ___local, ___qname));
                        return ;
                    case  0 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text is routed like attributes: into a child handler inside a wrapper, and back to the
         * parent in state 0.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  1 :
                            _User = ((UserTypeImpl) spawnChildFromText((com.quataren.fx.security.marshal.service.impl.UserTypeImpl.class), 2, value));
                            return ;
                        case  3 :
                            _Roles = ((RolesTypeImpl) spawnChildFromText((com.quataren.fx.security.marshal.service.impl.RolesTypeImpl.class), 4, value));
                            return ;
                        case  0 :
                            revertToParentFromText(value);
                            return ;
                    }
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                // A RuntimeException raised while routing the text is handed to
                // handleUnexpectedTextException together with the text that caused it.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
