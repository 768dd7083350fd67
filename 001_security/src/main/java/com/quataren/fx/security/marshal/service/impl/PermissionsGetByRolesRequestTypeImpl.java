/*
 * Holds the single Roles child of a permissions-by-roles request and converts it between XML and
 * objects. Serializing writes the child either as an element that carries its own tag or inside a
 * "Roles" wrapper with an empty namespace. Unmarshalling runs the inner Unmarshaller state machine
 * over parse events: it spawns a child handler for the Roles content, takes back the result and
 * then returns control to its parent. createRawValidator lazily builds a grammar that all
 * instances share and wraps it in a validator declaration.
 */
package com.quataren.fx.security.marshal.service.impl;

import com.quataren.fx.security.marshal.service.PermissionsGetByRolesRequestType;
import com.quataren.fx.security.marshal.service.RolesType;
import com.quataren.fx.security.marshal.service.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallableObject;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingEventHandler;
import com.quataren.fx.security.marshal.service.impl.runtime.ValidatableObject;
import com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializable;
import com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class PermissionsGetByRolesRequestTypeImpl implements PermissionsGetByRolesRequestType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * The only content value. The serialize methods cast it to JAXBObject, so anything set here
     * must be one.
     */
    protected RolesType _Roles;
    public final static java.lang.Class version = (com.quataren.fx.security.marshal.service.impl.JAXBVersion.class);

    /**
     * This field is static and filled on first use, so every instance reuses one grammar. It is
     * not synchronized, so concurrent first calls may each deserialize it.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (PermissionsGetByRolesRequestType.class);
    }

    public RolesType getRoles() {
        return _Roles;
    }

    public void setRoles(RolesType value) {
        _Roles = value;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new PermissionsGetByRolesRequestTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException {
        // An Element value writes its own tag, so only its body is emitted. Otherwise this method
        // opens a Roles tag itself and emits the child's namespace URIs, then its attributes, then
        // its body. Each phase is closed before the next starts, and then the tag is closed.
        if (_Roles instanceof javax.xml.bind.Element) {
            context.childAsBody(((JAXBObject)_Roles), "Roles");
        } else {
            context.startElement("", "Roles");
            context.childAsURIs(((JAXBObject)_Roles), "Roles");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject)_Roles), "Roles");
            context.endAttributes();
            context.childAsBody(((JAXBObject)_Roles), "Roles");
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException {
        // The child contributes attributes to the enclosing element only when it is an Element.
        // Otherwise serializeBody puts them on its own Roles wrapper tag.
        if (_Roles instanceof javax.xml.bind.Element) {
            context.childAsAttributes(((JAXBObject)_Roles), "Roles");
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException {
        // This follows the same rule as serializeAttributes, applied to namespace URIs.
        if (_Roles instanceof javax.xml.bind.Element) {
            context.childAsURIs(((JAXBObject)_Roles), "Roles");
        }
    }

    public Class getPrimaryInterface() {
        return (PermissionsGetByRolesRequestType.class);
    }

    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        // Each call returns a new declaration over the shared grammar, so validators do not share
        // state.
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * States used below: 0 waits for the Roles start, 1 is inside the wrapper before its content,
     * 2 follows the content and waits for the Roles end, and 3 is finished, with events handed
     * back to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Allows a handler to start in a state other than the initial one.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return (PermissionsGetByRolesRequestTypeImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // The == tests compare references, so they match only when the parser passes
                    // the same string instances as these literals. A matching Roles element goes
                    // whole to a RolesImpl child, and this handler resumes in state 3 when that
                    // child returns.
                    if (("Roles" == ___local) && ("" == ___uri)) {
                        _Roles = ((RolesImpl) spawnChildFromEnterElement((RolesImpl.class), 3, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("Roles" == ___local) && ("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  1 :
                    // In state 1 every event kind (element, attribute, text or end tag) starts a
                    // RolesTypeImpl child for the wrapper content. The child returns control in
                    // state 2 and its result replaces _Roles.
                    if (("Role" == ___local) && ("" == ___uri)) {
                        _Roles = ((RolesTypeImpl) spawnChildFromEnterElement((RolesTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    _Roles = ((RolesTypeImpl) spawnChildFromEnterElement((RolesTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                    return ;
                case  3 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            // Events that no state handles fall through to the superclass.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    _Roles = ((RolesTypeImpl) spawnChildFromLeaveElement((RolesTypeImpl.class), 2, ___uri, ___local, ___qname));
                    return ;
                case  2 :
                    // The closing Roles tag ends the wrapper. Popping the attributes restores the
                    // context's attribute stack, and state 3 passes everything that follows to the
                    // parent.
                    if (("Roles" == ___local) && ("" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  3 :
                    // In state 3 the event belongs to the enclosing element, so both control and
                    // the event go back to the parent handler.
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    _Roles = ((RolesTypeImpl) spawnChildFromEnterAttribute((RolesTypeImpl.class), 2, ___uri, ___local, ___qname));
                    return ;
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    _Roles = ((RolesTypeImpl) spawnChildFromLeaveAttribute((RolesTypeImpl.class), 2, ___uri, ___local, ___qname));
                    return ;
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            // Text in states other than 1 and 3 is ignored here without reaching the superclass.
            try {
                switch (state) {
                    case  1 :
                        _Roles = ((RolesTypeImpl) spawnChildFromText((RolesTypeImpl.class), 2, value));
                        return ;
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                // A runtime failure raised while the text is consumed, for example by the spawned
                // child, is reported through handleUnexpectedTextException together with the text
                // that caused it.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
