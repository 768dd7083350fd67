/*
 * Reads and writes the AccessRule XML element, which has no namespace, by wrapping the content
 * model of AccessRuleTypeImpl. Serialization writes the element tag around the parent's URIs,
 * attributes and body. Unmarshalling runs a small state machine in the inner Unmarshaller. State 0
 * waits for the AccessRule start tag, and state 1 hands the description or implementor attribute
 * to the parent type's handler. State 2 waits for the end tag, and state 3 hands every later event
 * back to the parent handler. The interface class and the validation grammar are each loaded once
 * and kept in static fields.
 */
package com.quataren.fx.security.marshal.service.impl;

import com.quataren.fx.security.marshal.service.AccessRule;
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

public class AccessRuleImpl extends AccessRuleTypeImpl implements AccessRule, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {
    private final static Class PRIMARY_INTERFACE_CLASS() {
        if (accessRuleClass == null) {
            accessRuleClass = classForName("com.quataren.fx.security.marshal.service.AccessRule");
        }
        return accessRuleClass;
    }
    public final static Class version = (com.quataren.fx.security.marshal.service.impl.JAXBVersion.class);
    private static Grammar schemaFragment;
    static Class jaxbVersionClass;
    static Class accessRuleClass;

    public String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public String ____jaxb_ri____getLocalName() {
        return "AccessRule";
    }

    /**
     * Each call returns a fresh handler that starts in state 0 and fills this instance.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new AccessRuleImpl.Unmarshaller(context);
    }

    /**
     * The serializer needs namespace declarations, then attributes, then content, each closed by
     * its end call. So the parent's URIs and attributes are written inside this start tag before
     * its body.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "AccessRule");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Left empty because the attributes are already written inside serializeBody. A caller asking
     * this element for its attributes therefore gets none twice.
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
     * The class is found by name on the first call and cached in the static field for later calls.
     */
    public Class getPrimaryInterface() {
        if (accessRuleClass == null) {
            accessRuleClass = classForName("com.quataren.fx.security.marshal.service.AccessRule");
        }
        return accessRuleClass;
    }

    /**
     * The grammar is built once and shared, but each call wraps it in a new declaration object.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * A missing class becomes a NoClassDefFoundError with the same message, so callers need no
     * checked exception.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a handler resume in a given state instead of starting at 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Gives the context the enclosing AccessRuleImpl, the object this handler fills.
         */
        public Object owner() {
            return AccessRuleImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int idx_5;
            // In every handler, == compares references, so a name matches only when the caller
            // passes the same string instances as these literals (for example, interned names).
            // Any event that no case handles falls through to the superclass.
            switch (state) {
                case  3 :
                    // State 3 means the end tag has been read, so the event belongs to the
                    // enclosing handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
                case  1 :
                    // A description or implementor attribute still pending means the parent type's
                    // handler has not run yet. The attribute is consumed from the pushed set and
                    // the same event is re-sent to whatever handler the context now holds.
                    idx_5 = context.getAttribute("", "description");
                    if (idx_5 >= 0) {
                        context.consumeAttribute(idx_5);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    idx_5 = context.getAttribute("", "implementor");
                    if (idx_5 >= 0) {
                        context.consumeAttribute(idx_5);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    break;
                case  0 :
                    if (("AccessRule" == ___local)&&("" == ___uri)) {
                        // The start tag's attributes are pushed so that state 1 can look them up
                        // and consume them one at a time.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int idx_3;
            switch (state) {
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
                case  2 :
                    // Popping here balances the push made on the start tag, then the handler moves
                    // to state 3.
                    if (("AccessRule" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  1 :
                    // Same pending-attribute check as in enterElement, so an end tag reached
                    // before the attributes are consumed still goes through the parent type's
                    // handler.
                    idx_3 = context.getAttribute("", "description");
                    if (idx_3 >= 0) {
                        context.consumeAttribute(idx_3);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                    idx_3 = context.getAttribute("", "implementor");
                    if (idx_3 >= 0) {
                        context.consumeAttribute(idx_3);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                case  1 :
                    if (("description" == ___local)&&("" == ___uri)) {
                        // The parent type's unmarshaller reads the attribute. The 2 is the state
                        // this handler takes once that child handler returns, so only the end tag
                        // is then expected.
                        spawnHandlerFromEnterAttribute(((AccessRuleTypeImpl) AccessRuleImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                        return ;
                    }
                    if (("implementor" == ___local)&&("" == ___uri)) {
                        // Both attributes spawn the same kind of child handler with the same
                        // return state.
                        spawnHandlerFromEnterAttribute(((AccessRuleTypeImpl) AccessRuleImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                        return ;
                    }
                    break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int idx_4;
            switch (state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
                case  1 :
                    // Same pending-attribute check, applied to the end of an attribute.
                    idx_4 = context.getAttribute("", "description");
                    if (idx_4 >= 0) {
                        context.consumeAttribute(idx_4);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    idx_4 = context.getAttribute("", "implementor");
                    if (idx_4 >= 0) {
                        context.consumeAttribute(idx_4);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                int idx_2;
                // Unlike the other events, text that matches no case is not passed to the
                // superclass, so text seen in states 0 and 2 is dropped.
                switch (state) {
                    case  3 :
                        revertToParentFromText(value);
                        return;
                    case  1 :
                        // Pending attributes are consumed before the text is forwarded, so that
                        // text reaches the parent type's handler.
                        idx_2 = context.getAttribute("", "description");
                        if (idx_2 >= 0) {
                            context.consumeAttribute(idx_2);
                            context.getCurrentHandler().text(value);
                            return ;
                        }
                        idx_2 = context.getAttribute("", "implementor");
                        if (idx_2 >= 0) {
                            context.consumeAttribute(idx_2);
                            context.getCurrentHandler().text(value);
                            return ;
                        }
                        break;
                }
            } catch (RuntimeException e) {
                // A runtime failure while handling text, such as a value that cannot be converted,
                // is passed to the superclass's unexpected-text handling instead of propagating.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
