/*
 * Binds the XML element Roles_Get_ByUser_Request, in the empty namespace, to the content inherited
 * from RolesGetByUserRequestTypeImpl, and adds the element wrapper in both directions. On output,
 * serializeBody opens the element, lets the superclass write its namespaces, attributes and body,
 * then closes it. On input, the inner Unmarshaller moves from state 0 to state 3 as SAX events
 * arrive. It hands the User child to the superclass's own unmarshaller and gives control back to
 * the parent handler once the element has closed. Class objects and the validation grammar are
 * looked up lazily and cached in static fields.
 */
package com.quataren.fx.security.marshal.service.impl;

import com.quataren.fx.security.marshal.service.RolesGetByUserRequest;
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

public class RolesGetByUserRequestImpl
    extends RolesGetByUserRequestTypeImpl
    implements RolesGetByUserRequest, RIElement, JAXBObject, UnmarshallableObject , XMLSerializable , ValidatableObject
{

    /**
     * Resolved once during class initialization through loadClass and cached in jaxbVersionClass;
     * if JAXBVersion cannot be found, the NoClassDefFoundError thrown by loadClass makes this
     * class fail to initialize.
     */
    public final static Class version = (com.quataren.fx.security.marshal.service.impl.RolesGetByUserRequestImpl.jaxbVersionClass == null?(com.quataren.fx.security.marshal.service.impl.RolesGetByUserRequestImpl.jaxbVersionClass = loadClass("com.quataren.fx.security.marshal.service.impl.JAXBVersion")):com.quataren.fx.security.marshal.service.impl.RolesGetByUserRequestImpl.jaxbVersionClass);
    private static Grammar schemaFragment;
    static Class jaxbVersionClass;
    static Class rolesGetByUserRequestClass;

    /**
     * Uses the same lazy lookup and the same rolesGetByUserRequestClass cache as
     * getPrimaryInterface.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (rolesGetByUserRequestClass == null?(rolesGetByUserRequestClass = loadClass("com.quataren.fx.security.marshal.service.RolesGetByUserRequest")):rolesGetByUserRequestClass);
    }

    /**
     * These two names give the element this object stands for; they must match the "" namespace
     * and local name tested in the Unmarshaller and written by serializeBody.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public String ____jaxb_ri____getLocalName() {
        return "Roles_Get_ByUser_Request";
    }

    /**
     * Each call returns a new handler starting in state 0 and bound to this instance, so the
     * unmarshalled content fills this object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new RolesGetByUserRequestImpl.Unmarshaller(context);
    }

    /**
     * The order matters to the serializer: namespace declarations must end before attributes, and
     * attributes must end before child content. The super calls bypass this class's empty
     * overrides, so the inherited URIs, attributes and body go inside this element.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "Roles_Get_ByUser_Request");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Left empty, so serializing this object's attributes or URIs directly yields nothing;
     * serializeBody reaches the inherited ones through super instead.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (rolesGetByUserRequestClass == null?(rolesGetByUserRequestClass = loadClass("com.quataren.fx.security.marshal.service.RolesGetByUserRequest")):rolesGetByUserRequestClass);
    }

    /**
     * The grammar is deserialized on the first call and kept in schemaFragment, so later
     * validators reuse it and only wrap it in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into an Error, so this can be called from static
     * initializers and getters that declare no checked exceptions.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Tracks progress through the element in state: 0 waits for the opening tag, 1 waits for User,
     * 2 waits for the closing tag, and 3 means the element is complete.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume parsing at a chosen state instead of 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return RolesGetByUserRequestImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // Breaking to CAN_BE_ANYTHING, which happens only in state 3, skips to
            // revertToParentFromEnterElement. Events that match a case return early. Every other
            // event falls through to the superclass handler.
            CAN_BE_ANYTHING:
            do {
                do {
                    switch (state) {
                        case  3 : {
                            break CAN_BE_ANYTHING;
                        }
                        case  0 :
                            // The == tests compare String references, so they match only when the
                            // incoming names are the same instances as these literals.
                            if ((("Roles_Get_ByUser_Request" == ___local)&&("" == ___uri))) {
                                // The attributes pushed here are popped at the closing tag in
                                // leaveElement.
                                context.pushAttributes(__atts, false);
                                state = 1;
                                return ;
                            }
                            break;
                        case  1 :
                            // The superclass handler takes over the User subtree; the 2 tells this
                            // handler to resume in state 2 once that subtree is done.
                            if ((("User" == ___local)&&("" == ___uri))) {
                                spawnHandlerFromEnterElement((((RolesGetByUserRequestTypeImpl) RolesGetByUserRequestImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            if ((("User" == ___local)&&("" == ___uri))) {
                                spawnHandlerFromEnterElement((((RolesGetByUserRequestTypeImpl) RolesGetByUserRequestImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            break;
                    }
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return ;
                } while(false);
            } while(false);
            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            CAN_BE_ANYTHING:
            do {
                do {
                    switch (state) {
                        case  3 : {
                            break CAN_BE_ANYTHING;
                        }
                        case  2 :
                            // In state 2 only the closing tag of this element is accepted. Popping
                            // balances the push made on entry, and state 3 then sends later events
                            // to the parent.
                            if ((("Roles_Get_ByUser_Request" == ___local)&&("" == ___uri))) {
                                context.popAttributes();
                                state = 3;
                                return ;
                            }
                            break;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    return ;
                } while(false);
            } while(false);
            revertToParentFromLeaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            CAN_BE_ANYTHING:
            do {
                // Attributes get no handling here: state 3 reverts to the parent, and every other
                // state defers to the superclass.
                switch (state) {
                    case  3 : {
                        break CAN_BE_ANYTHING;
                    }
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            } while(false);
            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            CAN_BE_ANYTHING:
            do {
                switch (state) {
                    case  3 : {
                        break CAN_BE_ANYTHING;
                    }
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            } while(false);
            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            // Text is ignored in states 0 to 2 and passed to the parent in state 3. A
            // RuntimeException raised along the way goes to handleUnexpectedTextException instead
            // of propagating.
            try {
                CAN_BE_ANYTHING:
                do {
                    do {
                        switch (state) {
                            case  3 : {
                                break CAN_BE_ANYTHING;
                            }
                        }
                        return ;
                    } while(false);
                } while(false);
                revertToParentFromText(value);
                return ;
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
