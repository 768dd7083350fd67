/*
 * Holds the list of role-permission entries of a response and converts it to and from XML through
 * the JAXB runtime classes in the neighbouring runtime package. The list is created lazily; the
 * getter and the inner Unmarshaller share that one instance, while the three serialize methods
 * read the field directly and treat null as an empty list. Writing takes three passes over the
 * same list (namespace URIs, attributes, body). Reading is a state machine in Unmarshaller that
 * adds one child object to the list for each matching element, then hands control back to its
 * parent. Validation wraps a grammar that is built once and cached in a static field.
 */
package com.quataren.fx.security.marshal.service.impl;

import com.quataren.fx.security.marshal.service.PermissionsGetByRolesResponseType;
import com.quataren.fx.security.marshal.service.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallableObject;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingEventHandler;
import com.quataren.fx.security.marshal.service.impl.runtime.ValidatableObject;
import com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializable;
import com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializer;

public class PermissionsGetByRolesResponseTypeImpl implements PermissionsGetByRolesResponseType, com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Stays null until _getRolePermissions is first called; the serialize methods do not create it
     * and count a null list as zero entries.
     */
    protected com.sun.xml.bind.util.ListImpl _RolePermissions;
    public final static java.lang.Class version = (com.quataren.fx.security.marshal.service.impl.JAXBVersion.class);

    /**
     * Returns the stored list itself, so additions and removals by callers change what is later
     * serialized.
     */
    public java.util.List getRolePermissions() {
        return (this._getRolePermissions());
    }

    /**
     * Creates the backing list on the first call and returns that same object afterwards, so the
     * public getter and the unmarshaller add to and read one shared list.
     */
    protected com.sun.xml.bind.util.ListImpl _getRolePermissions() {
        if (_RolePermissions == null) {
            _RolePermissions = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _RolePermissions;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new PermissionsGetByRolesResponseTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Entries that are javax.xml.bind.Element write their own tags, so only their body is
        // requested. Any other entry is wrapped here in a RolePermissions element with an empty
        // namespace URI. For example, the list [element e, plain p] gives e's body, then a
        // RolePermissions start tag, p's content and an end tag.
        int idx_1 = 0;
        int len_1 = (this._RolePermissions == null)?0 :_RolePermissions.size();
        while (idx_1 != len_1) {
            if (_RolePermissions.get(idx_1) instanceof javax.xml.bind.Element) {
                context.childAsBody(((com.sun.xml.bind.JAXBObject) _RolePermissions.get(idx_1++)), "RolePermissions");
                continue;
            } else {
                // The calls follow the serializer's required order: start element, namespace URIs,
                // end of declarations, attributes, end of attributes, body, end element. idx_0 and
                // idx_2 are copies of idx_1, so the URI and attribute passes read the same entry;
                // only the body call advances idx_1.
                context.startElement("", "RolePermissions");
                int idx_0 = idx_1;
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _RolePermissions.get(idx_0++)), "RolePermissions");
                context.endNamespaceDecls();
                int idx_2 = idx_1;
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _RolePermissions.get(idx_2++)), "RolePermissions");
                context.endAttributes();
                context.childAsBody(((com.sun.xml.bind.JAXBObject) _RolePermissions.get(idx_1++)), "RolePermissions");
                context.endElement();
            }
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Only Element entries add attributes at this level. A plain entry's attributes go on the
        // wrapper element written in serializeBody, so here the index just moves past it.
        int idx_1 = 0;
        int len_1 = (this._RolePermissions == null)?0 :_RolePermissions.size();
        while (idx_1 != len_1) {
            if (_RolePermissions.get(idx_1) instanceof javax.xml.bind.Element) {
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _RolePermissions.get(idx_1++)), "RolePermissions");
                continue;
            } else {
                idx_1 += 1;
            }
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Matches serializeAttributes: only Element entries declare namespace URIs here, because a
        // plain entry's URIs are written inside its own wrapper in serializeBody.
        int idx_1 = 0;
        int len_1 = (this._RolePermissions == null)?0 :_RolePermissions.size();
        while (idx_1 != len_1) {
            if (_RolePermissions.get(idx_1) instanceof javax.xml.bind.Element) {
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _RolePermissions.get(idx_1++)), "RolePermissions");
                continue;
            } else {
                idx_1 += 1;
            }
        }
    }

    public java.lang.Class getPrimaryInterface() {
        return PermissionsGetByRolesResponseType.class;
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The grammar is built on the first call and kept in a static field, so every instance
        // reuses it.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
 "" ));
        }
        // Each call returns a new declaration object wrapping the shared grammar.
        return  new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }
    private static com.sun.msv.grammar.Grammar schemaFragment;
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return PermissionsGetByRolesResponseType.class;
    }

    /**
     * Consumes parse events for the content of this type and keeps its position in the inherited
     * state field. State 0 is the start, and state 3 means the list may continue or has ended.
     * Element names are compared with ==, so a name matches only when it is the same String
     * instance as the literal.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * this(context) runs first and sets the default state, so startState must be assigned
         * after it.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The enclosing object is the one whose list receives the unmarshalled children.
         */
        public java.lang.Object owner() {
            return PermissionsGetByRolesResponseTypeImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        // A RolePermissions element with no namespace starts a RolePermissionsImpl
                        // child, and that child is added to the list. The list therefore gets one
                        // entry per such element, in document order.
                        if (("RolePermissions" == ___local)&&("" == ___uri)) {
                            PermissionsGetByRolesResponseTypeImpl.this._getRolePermissions().add(((com.quataren.fx.security.marshal.service.impl.RolePermissionsImpl) spawnChildFromEnterElement((com.quataren.fx.security.marshal.service.impl.RolePermissionsImpl.class), 3, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("RolePermissions" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        } else {
                            // Any other element ends this type's content. The state becomes 3 and
                            // the loop dispatches the same event again, so it reaches
                            // revertToParentFromEnterElement without being lost.
                            state = 3;
                            continue outer;
                        }
                    case  1 :
                        // A Role element with no namespace starts a RolePermissionsTypeImpl child,
                        // which is added to the same list.
                        if (("Role" == ___local)&&("" == ___uri)) {
                            PermissionsGetByRolesResponseTypeImpl.this._getRolePermissions().add(((com.quataren.fx.security.marshal.service.impl.RolePermissionsTypeImpl) spawnChildFromEnterElement((com.quataren.fx.security.marshal.service.impl.RolePermissionsTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        // Events that the current state does not accept fall through to the
                        // superclass handler.
                        break;
                    case  3 :
                        if (("RolePermissions" == ___local)&&("" == ___uri)) {
                            PermissionsGetByRolesResponseTypeImpl.this._getRolePermissions().add(((com.quataren.fx.security.marshal.service.impl.RolePermissionsImpl) spawnChildFromEnterElement((com.quataren.fx.security.marshal.service.impl.RolePermissionsImpl.class), 3, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("RolePermissions" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        // In state 3 any element other than RolePermissions goes back to the
                        // parent handler together with its attributes.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        // An end tag in state 0 means the content had no children. Moving to state
                        // 3 passes the end tag to the parent, and the field stays null until it is
                        // read.
                        state = 3;
                        continue outer;
                    case  2 :
                        // Closing RolePermissions in state 2 pops the attributes pushed when that
                        // element was entered, keeping the context's attribute stack balanced.
                        if (("RolePermissions" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            outer:
            while (true) {
                switch (state) {
                    // This type accepts no attributes of its own. From state 0 or 3 they are
                    // handed to the parent; other states defer to the superclass.
                    case  0 :
                        state = 3;
                        continue outer;
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue outer;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                CRCHECK: while (true) {
                    switch (state) {
                        case  0 :
                            // Text in state 0 or 3 goes to the parent. In any other state the
                            // default branch leaves the loop, and the text is ignored.
                            state = 3;
                            continue CRCHECK;
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                        default:
                            break CRCHECK;
                    }
                }
                return ;
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
