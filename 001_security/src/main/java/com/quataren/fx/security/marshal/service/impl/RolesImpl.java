/*
 * Binds the Roles XML element to objects: it writes the element around the content that
 * RolesTypeImpl serializes, and reads it back through a small state machine. Unmarshalling moves
 * through states 0 to 3: it opens on the Roles start tag and hands everything inside to a
 * RolesTypeImpl unmarshaller, which resumes this handler in state 2. It then closes on the Roles
 * end tag and passes later events back to the parent handler. Validation builds a grammar once,
 * keeps it in a static field, and shares it across all instances.
 */
package com.quataren.fx.security.marshal.service.impl;

import com.quataren.fx.security.marshal.service.Roles;
import com.quataren.fx.security.marshal.service.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallableObject;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingEventHandler;
import com.quataren.fx.security.marshal.service.impl.runtime.ValidatableObject;
import com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializable;
import com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Implementation of <i>Roles</i> element.
 */
public class RolesImpl
    extends com.quataren.fx.security.marshal.service.impl.RolesTypeImpl
    implements Roles, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{


    public final static java.lang.Class version = (com.quataren.fx.security.marshal.service.impl.JAXBVersion.class);

    public String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public String ____jaxb_ri____getLocalName() {
        return "Roles";
    }

    /**
     * Each call returns a fresh handler bound to this instance, so the parsed content fills this
     * object rather than a new one.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new RolesImpl.Unmarshaller(context);
    }

    /**
     * The serializer is driven in a fixed order: start tag, namespace declarations, attributes,
     * then content and end tag. The inherited parts are emitted between the matching end markers,
     * so moving a step would put declarations or attributes in the wrong phase.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "Roles");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Left empty so that a parent serializing this object adds no attributes of its own; the
     * inherited attributes are written only inside this element's start tag by serializeBody.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Empty for the same reason as serializeAttributes: namespace declarations are emitted only
     * from serializeBody, inside this element's own start tag.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (com.quataren.fx.security.marshal.service.Roles.class);
    }

    /**
     * The grammar is deserialized on the first call and stored in the static field, so later calls
     * on any instance reuse it and only wrap it in a new document declaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume parsing at a chosen state instead of at the initial state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return RolesImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // State 0 waits for the Roles start tag, state 1 is inside it before its content is
            // handled, state 2 follows the content, and state 3 follows the end tag.
            switch (state) {
              case (0):
                if (  (  ("Roles" == ___local)&&("" == ___uri)) ) {
                    // The attributes are pushed here and popped when the matching end tag is seen
                    // in state 2, so the context's attribute stack stays balanced.
                    context.pushAttributes(__atts, false);
                    state = 1;
                    return;
                }
                break;
              case (1):
                if (  (  ("Role" == ___local)&&("" == ___uri)) ) {
                    // The RolesTypeImpl handler processes the content and then resumes this
                    // handler in state 2. The branch below does the same, so any child element,
                    // Role or not, goes to that handler.
                    spawnHandlerFromEnterElement(((RolesTypeImpl) RolesImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                    return;
                }
                spawnHandlerFromEnterElement(((RolesTypeImpl) RolesImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                return;
              case (3):
                // Once Roles is closed, any further event belongs to the enclosing element, so
                // control returns to the parent handler.
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return;
              default:
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
              case (1):
                // An end tag right after the start tag, meaning empty content, still goes through
                // the content handler so that it can finish before state 2 sees the end tag.
                spawnHandlerFromLeaveElement(((RolesTypeImpl) RolesImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                return;
              case (2):
                if (  (  ("Roles" == ___local)&&("" == ___uri)) ) {
                    context.popAttributes();
                    state = 3;
                    return;
                }
                break;
              case (3):
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return;
              default:
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
              case (1):
                // Unlike enterElement, these branches break rather than return, but the result is
                // the same because nothing follows the switch.
                spawnHandlerFromEnterAttribute(((RolesTypeImpl) RolesImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                break;
              case (3):
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                break;
              default:
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
              case (1):
                spawnHandlerFromLeaveAttribute(((RolesTypeImpl) RolesImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                break;
              case (3):
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                break;
              default:
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                // Text arriving in state 0 or 2 falls through the switch and is dropped without
                // error.
                switch (state) {
                  case (1):
                    spawnHandlerFromText(((RolesTypeImpl) RolesImpl.this).new Unmarshaller(context), 2, value);
                    break;
                  case (3):
                    revertToParentFromText(value);
                    break;
                }
            } catch (RuntimeException e) {
                // A runtime failure while converting text is passed to the shared handler rather
                // than escaping as an unchecked exception.
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * Shared by all instances and filled lazily by createRawValidator.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.quataren.fx.security.marshal.service.Roles.class);
    }

}
