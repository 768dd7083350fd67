/*
 * Holds the mixed content of an element of arbitrary type as one list of text strings and child
 * objects, and converts that content to and from XML events. The inner Unmarshaller receives
 * SAX-style callbacks in state 0. It appends text and wildcard-spawned children to the shared list
 * in document order, and hands control back to its parent on an end tag or an attribute. The
 * serialize methods then walk the same list: only serializeBody writes anything, while the
 * attribute and URI passes step over each entry. createRawValidator builds a validator from a
 * grammar that is cached across all instances.
 */
package com.quataren.fx.security.marshal.service.impl;

import com.quataren.fx.security.marshal.service.AnyType;
import com.quataren.fx.security.marshal.service.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallableObject;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingEventHandler;
import com.quataren.fx.security.marshal.service.impl.runtime.Util;
import com.quataren.fx.security.marshal.service.impl.runtime.ValidatableObject;
import com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializable;
import com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;

import org.xml.sax.SAXException;

/**
 * Combines the bound AnyType interface with the runtime contracts for unmarshalling, serialization
 * and validation; all instance state lives in the single content list.
 */
public class AnyTypeImpl implements AnyType , JAXBObject , UnmarshallableObject , XMLSerializable , ValidatableObject
{

    /**
     * Stays null until _getContent first runs, and the serialize methods treat null as an empty
     * list.
     */
    protected ListImpl _Content;
    public final static java.lang.Class version = com.quataren.fx.security.marshal.service.impl.JAXBVersion.class;
    /**
     * Shared by every instance once createRawValidator has deserialized it.
     */
    private static Grammar schemaFragment;
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return AnyType.class;
    }

    /**
     * Returns the same list on every call after the first, so each add by the unmarshaller extends
     * one ordered sequence.
     */
    protected ListImpl _getContent() {
        if (_Content == null) {
            _Content = new ListImpl(new java.util.ArrayList());
        }
        return _Content;
    }

    /**
     * Reading content through here creates the list if it is absent, unlike the serialize methods,
     * which test the field directly.
     */
    public java.util.List getContent() {
        return _getContent();
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new AnyTypeImpl .Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // idx0 advances by one per entry handled, and the loop stops when it reaches the size read
        // once before the loop.
        int idx0 = 0;
        int len0;
        if (_Content == null) {
            len0 = 0;
        } else {
            len0 = _Content.size();
        }
        while (idx0!= len0) {
            java.lang.Object o = _Content.get(idx0);
            // Strings are written as character data in list order, so text between child elements
            // keeps its position; idx0 is already advanced when a conversion failure goes to Util,
            // so the loop moves on.
            if (o instanceof java.lang.String) {
                try {
                    context.text(((java.lang.String) _Content.get(idx0++)), "Content");
                } catch (java.lang.Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                continue;
            }
            // Any other non-null entry is treated as a bound object and serialized as a nested
            // body, which requires it to be a JAXBObject for the cast.
            if (o instanceof java.lang.Object) {
                context.childAsBody(((JAXBObject) _Content.get(idx0++)), "Content");
                continue;
            }
            Util.handleTypeMismatchError(context, this, "Content", o);
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // Content entries add no attributes, so this pass only steps over each text or object
        // entry without writing.
        int idx0 = 0;
        int len0;
        if (_Content == null) {
            len0 = 0;
        } else {
            len0 = _Content.size();
        }
        while (idx0!= len0) {
            java.lang.Object o = _Content.get(idx0);
            if (o instanceof java.lang.String) {
                try {
                    idx0 += 1;
                } catch (java.lang.Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                continue;
            }
            if (o instanceof java.lang.Object) {
                idx0 += 1;
                continue;
            }
            Util.handleTypeMismatchError(context, this, "Content", o);
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        // Same walk as serializeAttributes: the content entries declare no namespace URIs.
        int idx0 = 0;
        int len0;
        if (_Content == null) {
            len0 = 0;
        } else {
            len0 = _Content.size();
        }
        while (idx0!= len0) {
            java.lang.Object o = _Content.get(idx0);
            if (o instanceof java.lang.String) {
                try {
                    idx0 += 1;
                } catch (java.lang.Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                continue;
            }
            if (o instanceof java.lang.Object) {
                idx0 += 1;
                continue;
            }
            Util.handleTypeMismatchError(context, this, "Content", o);
        }
    }

    public java.lang.Class getPrimaryInterface() {
        return AnyType.class;
    }

    /**
     * The grammar is loaded on the first call only; each call wraps it in a new
     * REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Event handler that fills the enclosing instance's content list; state 0 is the only state it
     * handles, and no handler here moves it out of state 0.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-");
        }

        /**
         * Lets a caller start at a given state, overwriting the value the base constructor set.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return AnyTypeImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws SAXException
        {
            java.lang.Object child;
            switch (state) {
                case  0 :
                    // The wildcard spawn accepts any element; a null result adds nothing to the
                    // content.
                    child = spawnWildcard(0, ___uri, ___local, ___qname, __atts);
                    if (child!= null) {
                        AnyTypeImpl.this._getContent().add(child);
                    }
                    return ;
                default:
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    break;
            }
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // An end tag reached in state 0 closes this element, so control returns to the
                    // parent handler for that tag.
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveElement(___uri, ___local, ___qname);
                    break;
            }
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // Attributes are not part of this content, so they are passed back to the
                    // parent.
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void handleText(java.lang.String value)
            throws SAXException
        {
            try {
                switch (state) {
                    case  0 :
                        // Text is stored as a plain string beside child objects, and the state
                        // stays 0 so text and elements can interleave any number of times; text in
                        // any other state is dropped.
                        eatText1(value);
                        state = 0;
                        return ;
                    default:
                        return ;
                }
            } catch (java.lang.RuntimeException e) {
                // Runtime failures while storing text are reported through the base handler
                // instead of propagating.
                handleUnexpectedTextException(value, e);
                return ;
            }
        }

        private void eatText1(java.lang.String value)
            throws SAXException
        {
            try {
                // Any exception from adding the value is passed to handleParseConversionException.
                AnyTypeImpl.this._getContent().add(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
