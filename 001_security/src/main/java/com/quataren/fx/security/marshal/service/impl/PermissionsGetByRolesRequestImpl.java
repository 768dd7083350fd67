/*
 * Binds the root element Permissions_Get_ByRoles_Request, with no namespace, to an object whose
 * content comes from PermissionsGetByRolesRequestTypeImpl. When writing, serializeBody wraps the
 * inherited URIs, attributes and body in this element's own start and end tags. When reading, the
 * inner Unmarshaller steps through states 0 to 3. It opens the element, hands each Roles child to
 * the superclass unmarshaller, closes the element, and then returns control to its parent handler.
 * Validation builds its raw validator from a schema grammar that is loaded once and then cached.
 */
package com.quataren.fx.security.marshal.service.impl;

import com.quataren.fx.security.marshal.service.PermissionsGetByRolesRequest;
import com.quataren.fx.security.marshal.service.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext;

import org.xml.sax.SAXException;

/**
 * Implementation of <code>Permissions_Get_ByRoles_Request</code> element.
 * 
**/
public class PermissionsGetByRolesRequestImpl
    extends com.quataren.fx.security.marshal.service.impl.PermissionsGetByRolesRequestTypeImpl
    implements com.quataren.fx.security.marshal.service.PermissionsGetByRolesRequest,
               com.sun.xml.bind.RIElement,
               com.sun.xml.bind.JAXBObject,
               com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallableObject,
               com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializable,
               com.quataren.fx.security.marshal.service.impl.runtime.ValidatableObject
{

    /**
     * Points at JAXBVersion.class so the binding runtime can tie this class to the version it was
     * generated for.
     */
    public final static java.lang.Class version = (com.quataren.fx.security.marshal.service.impl.JAXBVersion.class);
    
    /**
     * An empty namespace URI, which matches the "" checked against ___uri in enterElement and
     * leaveElement.
     */
    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public java.lang.String ____jaxb_ri____getLocalName() {
        return "Permissions_Get_ByRoles_Request";
    }

    public com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext context) {
        return new PermissionsGetByRolesRequestImpl.Unmarshaller(context);
    }

    public void serializeBody(com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // The order matters for the serializer. Namespace declarations must be closed before
        // attributes are written, and attributes must be closed before child content. The element
        // is then closed last.
        context.startElement("", "Permissions_Get_ByRoles_Request");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Left empty because this element's attributes are already written inside serializeBody, after
     * its own start tag. An enclosing object calling this method therefore adds nothing to its own
     * tag.
     */
    public void serializeAttributes(com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {

    }

    /**
     * Left empty for the same reason as serializeAttributes: the inherited URIs are emitted inside
     * serializeBody.
     */
    public void serializeURIs(com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {

    }

    public java.lang.Class getPrimaryInterface() {
        return (PermissionsGetByRolesRequest.class);
    }

    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Deserializes the grammar on the first call and reuses the stored instance on every later
     * call.
     */
    private static com.sun.msv.grammar.Grammar getSchemaFragment() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
                ""));
        }
        return schemaFragment;
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(getSchemaFragment());
    }

    /**
     * A SAX-event state machine. State 0 waits for the start tag, state 1 is inside it, state 2
     * has read Roles, and state 3 is finished and hands back to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume this handler at a given state instead of state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            super.state = startState;
        }

        /**
         * Returns the outer object, so parsed values are stored on this element instance.
         */
        public java.lang.Object owner() {
            return PermissionsGetByRolesRequestImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws SAXException
        {
            int currentState = (super.state);
            switch (currentState) {
                case  1:
                {
                    // Names are compared by reference, so a match needs the same string instances
                    // as these literals. The child is parsed by the superclass unmarshaller, and
                    // this handler resumes in state 2 when that child returns.
                    if (("Roles" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((PermissionsGetByRolesRequestTypeImpl) PermissionsGetByRolesRequestImpl.this).new Unmarshaller(super.context)), ((int) 2), ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("Roles" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((PermissionsGetByRolesRequestTypeImpl) PermissionsGetByRolesRequestImpl.this).new Unmarshaller(super.context)), ((int) 2), ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    break;
                }
                case  0:
                {
                    if (("Permissions_Get_ByRoles_Request" == ___local)&&("" == ___uri)) {
                        // Saves the element's attributes on the context stack. The matching
                        // popAttributes in leaveElement must run before this handler ends.
                        super.context.pushAttributes(__atts, false);
                        super.state = 1;
                        return ;
                    }
                    break;
                }
                case  3:
                {
                    // In state 3 the element is already closed, so any further event belongs to
                    // the parent and is passed back to it.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                }
            }
            // Events not matched above go to the base handler.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            int currentState = (super.state);
            switch (currentState) {
                case  3:
                {
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                }
                case  2:
                {
                    // The end tag is accepted only after Roles has been read. An end tag seen in
                    // states 0 or 1 falls through to the base handler.
                    if (("Permissions_Get_ByRoles_Request" == ___local)&&("" == ___uri)) {
                        super.context.popAttributes();
                        super.state = 3;
                        return ;
                    }
                    break;
                }
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            int currentState = (super.state);
            switch (currentState) {
                case  3:
                {
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                }
                // Attributes are not consumed here except in state 3, which returns them to the
                // parent.
                default: {
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
                }
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            int currentState = (super.state);
            switch (currentState) {
                case  3:
                {
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                }
                default: {
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
                }
            }
        }

        public void handleText(final java.lang.String value)
            throws SAXException
        {
            try {
                int currentState = (super.state);
                switch (currentState) {
                    case  3:
                    {
                        revertToParentFromText(value);
                        return ;
                    }
                    default: {
                        // Text that arrives in states 0, 1 or 2 is dropped without effect.
                        return ;
                    }
                }
            } catch (RuntimeException e) {
                // A RuntimeException thrown while handling text is routed to
                // handleUnexpectedTextException with the offending value.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
