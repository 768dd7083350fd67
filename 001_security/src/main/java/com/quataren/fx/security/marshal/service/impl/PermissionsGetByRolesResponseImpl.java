/*
 * Maps the Permissions_Get_ByRoles_Response XML element onto an object whose content model comes
 * from PermissionsGetByRolesResponseTypeImpl. Writing goes through serializeBody, which opens the
 * element and has the superclass emit namespaces, attributes and content in phase order. Reading
 * goes through the inner Unmarshaller, a state machine that matches the root tag, hands inner
 * events to the superclass's handler bound to this same object, and returns control to its parent
 * once the root closes. Class objects and the validation grammar are loaded lazily into static
 * fields and reused.
 */
package com.quataren.fx.security.marshal.service.impl;

import com.quataren.fx.security.marshal.service.PermissionsGetByRolesResponse;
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
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class PermissionsGetByRolesResponseImpl
    extends PermissionsGetByRolesResponseTypeImpl
    implements PermissionsGetByRolesResponse, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Resolved when the class initializes: if jaxbVersionClass is still null, JAXBVersion is
     * loaded through class$ and stored there; otherwise the stored reference is reused.
     */
    public final static Class version = (com.quataren.fx.security.marshal.service.impl.PermissionsGetByRolesResponseImpl.jaxbVersionClass == null)?(com.quataren.fx.security.marshal.service.impl.PermissionsGetByRolesResponseImpl.jaxbVersionClass = com.quataren.fx.security.marshal.service.impl.PermissionsGetByRolesResponseImpl.class$("com.quataren.fx.security.marshal.service.impl.JAXBVersion")):com.quataren.fx.security.marshal.service.impl.PermissionsGetByRolesResponseImpl.jaxbVersionClass;
    /**
     * Grammar shared by all instances, filled on the first createRawValidator call.
     */
    private static Grammar schemaFragment;
    static Class jaxbVersionClass;
    static Class primaryInterfaceClass;

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError with the same message, so
     * callers need no throws clause.
     */
    static Class class$(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }

    /**
     * Lazy lookup without locking; a concurrent first call at worst repeats the load and stores
     * the same Class.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (primaryInterfaceClass == null)?(primaryInterfaceClass = class$("com.quataren.fx.security.marshal.service.PermissionsGetByRolesResponse")):primaryInterfaceClass;
    }

    /**
     * This name pair is the tag that serializeBody writes and that enterElement and leaveElement
     * test for, so change them together.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public String ____jaxb_ri____getLocalName() {
        return "Permissions_Get_ByRoles_Response";
    }

    /**
     * Each call gives a fresh handler bound to this instance, so unmarshalled values land in this
     * object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.quataren.fx.security.marshal.service.impl.PermissionsGetByRolesResponseImpl.Unmarshaller(context);
    }

    /**
     * The end calls mark the boundaries between namespace declarations, attributes and content, so
     * the superclass calls must stay in this order between the start and end of the element.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "Permissions_Get_ByRoles_Response");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Empty because serializeBody already writes the superclass attributes inside this element's
     * own start tag.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Shares the primaryInterfaceClass cache with PRIMARY_INTERFACE_CLASS.
     */
    public Class getPrimaryInterface() {
        return (primaryInterfaceClass == null)?(primaryInterfaceClass = class$("com.quataren.fx.security.marshal.service.PermissionsGetByRolesResponse")):primaryInterfaceClass;
    }

    /**
     * The grammar is deserialized only on the first call, but every call returns a new
     * REDocumentDeclaration over that shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * State runs from 0 to 3: 0 awaits the root start tag, 1 is inside the root before its
     * content, 2 follows the return of the content handler, and 3 forwards everything to the
     * parent handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a handler resume at a given state instead of the one the base constructor sets.
         */
        protected Unmarshaller(UnmarshallingContext context, int state) {
            this(context);
            this.state = state;
        }

        /**
         * The enclosing instance is the object being filled.
         */
        public Object owner() {
            return com.quataren.fx.security.marshal.service.impl.PermissionsGetByRolesResponseImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int s;
            s = this.state;
            // Only the named root tag is accepted here; its attributes are pushed so the content
            // handler can read them, and they are popped when the root closes in state 2.
            if (s == 0) {
                if (("Permissions_Get_ByRoles_Response" == ___local)&&("" == ___uri)) {
                    context.pushAttributes(__atts, false);
                    state = 1;
                    return ;
                }
            } else if (s == 1) {
                // Any child element, whether named RolePermissions or not, starts the superclass
                // handler on this same object, which resumes this handler in state 2.
                if (("RolePermissions" == ___local)&&("" == ___uri)) {
                    spawnHandlerFromEnterElement(((PermissionsGetByRolesResponseTypeImpl) com.quataren.fx.security.marshal.service.impl.PermissionsGetByRolesResponseImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                }
                if (("RolePermissions" == ___local)&&("" == ___uri)) {
                    spawnHandlerFromEnterElement(((PermissionsGetByRolesResponseTypeImpl) com.quataren.fx.security.marshal.service.impl.PermissionsGetByRolesResponseImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                }
                spawnHandlerFromEnterElement(((PermissionsGetByRolesResponseTypeImpl) com.quataren.fx.security.marshal.service.impl.PermissionsGetByRolesResponseImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                return ;
            } else if (s == 3) {
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int s;
            s = this.state;
            if (s!= 1) {
                if (s!= 2) {
                    if (s == 3) {
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                } else if (("Permissions_Get_ByRoles_Response" == ___local)&&("" == ___uri)) {
                    context.popAttributes();
                    state = 3;
                    return ;
                }
            } else {
                spawnHandlerFromLeaveElement(((PermissionsGetByRolesResponseTypeImpl) com.quataren.fx.security.marshal.service.impl.PermissionsGetByRolesResponseImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * State 1 routes the attribute to the content handler, state 3 to the parent, and any
         * other state to the base class; leaveAttribute mirrors this.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int s;
            s = this.state;
            if (s!= 1) {
                if (s!= 3) {
                    super.enterAttribute(___uri, ___local, ___qname);
                } else {
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                }
            } else {
                spawnHandlerFromEnterAttribute(((PermissionsGetByRolesResponseTypeImpl) com.quataren.fx.security.marshal.service.impl.PermissionsGetByRolesResponseImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int s;
            s = this.state;
            if (s!= 1) {
                if (s!= 3) {
                    super.leaveAttribute(___uri, ___local, ___qname);
                } else {
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                }
            } else {
                spawnHandlerFromLeaveAttribute(((PermissionsGetByRolesResponseTypeImpl) com.quataren.fx.security.marshal.service.impl.PermissionsGetByRolesResponseImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
            }
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                int s;
                s = this.state;
                // Text before the root or after the content handler returns is dropped; in state 1
                // it starts the content handler, and in state 3 it goes to the parent.
                if (s!= 1) {
                    if (s!= 3) {
                        return ;
                    }
                    revertToParentFromText(value);
                    return ;
                }
                spawnHandlerFromText(((PermissionsGetByRolesResponseTypeImpl) com.quataren.fx.security.marshal.service.impl.PermissionsGetByRolesResponseImpl.this).new Unmarshaller(context), 2, value);
                return ;
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
