/*
 * Binds the empty-namespace POLICY_INFO element to its content type, which it extends, so both
 * marshalling and unmarshalling wrap the type's content in this element's tag. Serialization
 * writes the tag and delegates attributes and content to the superclass. Unmarshalling is a state
 * machine. State 0 waits for the POLICY_INFO start tag. State 1 hands any event to a new handler
 * for the superclass with 2 as the state to resume in. State 2 waits for the POLICY_INFO end tag.
 * State 3 passes every later event back to the parent handler. The validator's schema grammar is
 * built once and kept in a static field.
 */
package com.quataren.fx.security.marshal.initial.impl;

import com.quataren.fx.security.marshal.initial.POLICYINFO;
import com.quataren.fx.security.marshal.initial.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.quataren.fx.security.marshal.initial.impl.runtime.UnmarshallableObject;
import com.quataren.fx.security.marshal.initial.impl.runtime.UnmarshallingContext;
import com.quataren.fx.security.marshal.initial.impl.runtime.UnmarshallingEventHandler;
import com.quataren.fx.security.marshal.initial.impl.runtime.ValidatableObject;
import com.quataren.fx.security.marshal.initial.impl.runtime.XMLSerializable;
import com.quataren.fx.security.marshal.initial.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class POLICYINFOImpl extends POLICYINFOTypeImpl implements POLICYINFO, RIElement, JAXBObject,
                UnmarshallableObject, XMLSerializable, ValidatableObject {

    public static final Class version =
      JAXBVersion.class;

  /**
   * Shared by all instances and filled on the first createRawValidator call.
   */
  private static Grammar schemaFragment;
    
	/**
	 * This empty namespace and the local name below are what the unmarshaller matches for the
	 * start and end tags.
	 */
	public String ____jaxb_ri____getNamespaceURI() {
		return "";
	}

    public String ____jaxb_ri____getLocalName() {
        return "POLICY_INFO";
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * The serializer needs this order: open the tag, finish namespace declarations, finish
     * attributes, then write content and close. The superclass versions are called because this
     * class's own attribute and URI methods are empty.
     */
    public void serializeBody(XMLSerializer context) throws SAXException {
        context.startElement("","POLICY_INFO");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Left empty so that when a parent serializes this object as child content, nothing is added
     * to the parent's tag. The attributes go inside this element's own tag from serializeBody.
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
        return com.quataren.fx.security.marshal.initial.POLICYINFO.class;
    }

    /**
     * The grammar is deserialized only while the cache is null, but each call gets a new
     * declaration wrapping it.
     */
    public DocumentDeclaration createRawValidator() {
        if( schemaFragment == null ) {
          schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
            ""
          ));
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
         * Lets a handler resume at a given state instead of 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return POLICYINFOImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int ___state = this.state;
            if (___state == 0) {
                // The == tests compare references, so they match only when the context supplies
                // the same String instances as these literals.
                if (("POLICY_INFO" == ___local)&&("" == ___uri)) {
                    // Pushed so the superclass handler can read the element's attributes. It is
                    // popped again when the end tag is matched in state 2.
                    context.pushAttributes(__atts, false);
                    this.state = 1;
                    return ;
                }
            }
            if (___state == 1) {
                // This branch, the five below it, and the fallback all make the same call, so any
                // child element in state 1 goes to the superclass handler.
                if (("SYSTEM_RULES" == ___local)&&("" == ___uri)) {
                    spawnHandlerFromEnterElement((((POLICYINFOTypeImpl) POLICYINFOImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                }
                if (("SYSTEM_RESOURCE_TYPES" == ___local)&&("" == ___uri)) {
                    spawnHandlerFromEnterElement((((POLICYINFOTypeImpl) POLICYINFOImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                }
                if (("SYSTEM_LOGIN_GROUPS" == ___local)&&("" == ___uri)) {
                    spawnHandlerFromEnterElement((((POLICYINFOTypeImpl) POLICYINFOImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                }
                if (("SYSTEM_ACI_LISTS" == ___local)&&("" == ___uri)) {
                    spawnHandlerFromEnterElement((((POLICYINFOTypeImpl) POLICYINFOImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                }
                if (("SYSTEM_ROLES" == ___local)&&("" == ___uri)) {
                    spawnHandlerFromEnterElement((((POLICYINFOTypeImpl) POLICYINFOImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                }
                if (("SYSTEM_RESOURCES" == ___local)&&("" == ___uri)) {
                    spawnHandlerFromEnterElement((((POLICYINFOTypeImpl) POLICYINFOImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                }
                spawnHandlerFromEnterElement((((POLICYINFOTypeImpl) POLICYINFOImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                return ;
            }
            // State 3 means this element is complete, so the event belongs to the enclosing
            // element's handler.
            if (___state == 3) {
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
            // Events that match no state here fall to the base class handling.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int ___state = this.state;
            // An end tag in state 1 comes from an empty element such as POLICY_INFO with no
            // children. It still goes through the superclass handler, which resumes this one in
            // state 2, where the end tag is matched.
            if (___state == 1) {
                spawnHandlerFromLeaveElement((((POLICYINFOTypeImpl) POLICYINFOImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                return ;
            }
            if (___state == 2) {
                if (("POLICY_INFO" == ___local)&&("" == ___uri)) {
                    context.popAttributes();
                    // The element is finished, so later events are passed back to the parent.
                    this.state = 3;
                    return ;
                }
            }
            if (___state == 3) {
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int ___state = this.state;
            // Attributes met in state 1 are part of the type's content and are handed to its
            // handler in the same way as elements.
            if (___state == 1) {
                spawnHandlerFromEnterAttribute((((POLICYINFOTypeImpl) POLICYINFOImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                return ;
            }
            if (___state == 3) {
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int ___state = this.state;
            if (___state == 1) {
                spawnHandlerFromLeaveAttribute((((POLICYINFOTypeImpl) POLICYINFOImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                return ;
            }
            if (___state == 3) {
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                int ___state = this.state;
                // In states 0 and 2, text reaches neither branch and no call is made.
                if (___state == 1) {
                    spawnHandlerFromText((((POLICYINFOTypeImpl) POLICYINFOImpl.this).new Unmarshaller(context)), 2, value);
                    return ;
                }
                if (___state == 3) {
                    revertToParentFromText(value);
                    return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * Cached class object for the binding interface. It is loaded on first use by
     * PRIMARY_INTERFACE_CLASS.
     */
    static Class primaryInterfaceClass;

    private static final Class PRIMARY_INTERFACE_CLASS() {
      return (primaryInterfaceClass == null)?(primaryInterfaceClass = loadClass("com.quataren.fx\u002esecurity\u002emarshal\u002einitial\u002ePOLICYINFO")):primaryInterfaceClass;
    }
    //  Loads a class by name for PRIMARY_INTERFACE_CLASS.
    static Class loadClass(String name) {
      try {
        return Class.forName(name);
      } catch (ClassNotFoundException e) {
        // The checked ClassNotFoundException becomes an Error, so callers need not declare it.
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
}
