/*
 * Maps a single boolean result to and from XML as one unqualified operationSuccessful element
 * whose text is the boolean. The setter or the inner Unmarshaller fills the value and marks it
 * present, and the serialize methods read that mark to report a missing value. The Unmarshaller is
 * a small state machine driven by SAX-style callbacks. Its states are 0 (expect the element), 1
 * (expect its text), 2 (expect its end tag) and 3 (finished), after which every event is handed
 * back to the parent handler.
 */
package com.quataren.fx.security.marshal.service.impl;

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

public class LogAuditResponseTypeImpl implements com.quataren.fx.security.marshal.service.LogAuditResponseType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Tracks whether the value was ever supplied, because the primitive's default of false cannot
     * be told apart from an explicit false; it is set only by the setter or by a successful parse.
     */
    protected boolean has_OperationSuccessful;
    protected boolean _OperationSuccessful;
    public final static java.lang.Class version = (com.quataren.fx.security.marshal.service.impl.JAXBVersion.class);
    /**
     * Built lazily on the first createRawValidator call and then shared by every instance of this
     * class.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    private static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return com.quataren.fx.security.marshal.service.LogAuditResponseType.class;
    }

    public boolean isOperationSuccessful() {
        return _OperationSuccessful;
    }

    /**
     * Always marks the value present, so even storing false counts as supplied for serialization.
     */
    public void setOperationSuccessful(boolean value) {
        _OperationSuccessful = value;
        has_OperationSuccessful = true;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.quataren.fx.security.marshal.service.impl.LogAuditResponseTypeImpl.Unmarshaller(context);
    }

    /**
     * If the value was never set, an error is reported but the element is still written with the
     * current field value. An unset instance therefore emits operationSuccessful with text false.
     * A print conversion failure is passed to the runtime handler instead of propagating.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        if (!has_OperationSuccessful) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "OperationSuccessful"));
        }
        context.startElement("", "operationSuccessful");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(javax.xml.bind.DatatypeConverter.printBoolean(_OperationSuccessful), "OperationSuccessful");
        } catch (Exception ex) {
            com.quataren.fx.security.marshal.service.impl.runtime.Util.handlePrintConversionException(this, ex, context);
        }
        context.endElement();
    }

    /**
     * This type has no attributes, so the only work is the same missing-value report the body
     * performs.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        if (!has_OperationSuccessful) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "OperationSuccessful"));
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        if (!has_OperationSuccessful) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "OperationSuccessful"));
        }
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.quataren.fx.security.marshal.service.LogAuditResponseType.class);
    }

    /**
     * The grammar is cached in the static field, so each call after the first only wraps the
     * existing grammar in a new declaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Inner, non-static handler, so parsed values are written straight into the enclosing instance
     * that owner returns.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume parsing part-way through the element by overriding the initial
         * state.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return com.quataren.fx.security.marshal.service.impl.LogAuditResponseTypeImpl.this;
        }

        /**
         * Only state 0 accepts the opening tag, and only with an empty namespace. It saves the
         * attributes so leaveElement can pop them and moves to state 1. Other unmatched cases go
         * to the superclass.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    if (("operationSuccessful" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state  = 1;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Closing the element in state 2 pops the attributes pushed on entry, keeping the
         * context's attribute stack balanced. It then enters the finished state.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  2 :
                    if (("operationSuccessful" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state  = 3;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * There are no attributes to consume, so only the finished state acts, by returning
         * control to the parent.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Mirrors enterAttribute: only state 3 delegates to the parent, and other states go to the
         * superclass.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text in state 1 is parsed and advances to state 2, and state 3 forwards it to the
         * parent. In any other state the switch matches nothing and the text is dropped. Runtime
         * failures are routed to the unexpected-text handler.
         */
        public void handleText(String value) throws SAXException {
            try {
                switch (state) {
                    case  1 :
                        // State advances to 2 after this call even when the parse failed, as long
                        // as the conversion handler returns without throwing.
                        eatText1(value);
                        state  = 2;
                        return ;
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(String value)
            throws SAXException
        {
            try {
                // Whitespace is collapsed before parsing, so text such as "  true  " becomes
                // "true" and yields true.
                _OperationSuccessful = javax.xml.bind.DatatypeConverter.parseBoolean(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                // Reached only when parsing succeeded, so a bad value never marks the field as
                // present.
                has_OperationSuccessful = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
