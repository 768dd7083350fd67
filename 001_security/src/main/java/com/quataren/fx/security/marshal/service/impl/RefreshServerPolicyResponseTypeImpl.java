/*
 * Holds one boolean read from and written as a Policy_Refreshed element with an empty namespace
 * URI. The inner Unmarshaller is a state machine driven by SAX-style events: it takes the start
 * tag, parses the text with whitespace collapsed into the flag, takes the end tag, and then passes
 * any later event back to its parent handler. serializeBody writes the same element out again. The
 * has_ flag, set by the setter or by a successful parse, decides whether the serialize methods
 * report a missing value. createRawValidator builds a schema grammar once and shares it across
 * instances.
 */
package com.quataren.fx.security.marshal.service.impl;

import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingEventHandler;
import com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class RefreshServerPolicyResponseTypeImpl implements com.quataren.fx.security.marshal.service.RefreshServerPolicyResponseType, com.sun.xml.bind.JAXBObject, com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallableObject, com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializable, com.quataren.fx.security.marshal.service.impl.runtime.ValidatableObject
{

    // States: 0 expects <Policy_Refreshed>, 1 its text, 2 its end tag, 3 done.
    public class Unmarshaller extends com.quataren.fx.security.marshal.service.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext _ctx)
        {
            super(_ctx, "----");
        }

        protected Unmarshaller(com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext _ctx, int startState)
        {
            // Running the one-argument constructor first and then overwriting state lets a caller
            // start mid-element; for example, startState 1 expects the text right away.
            this(_ctx);
            state = startState;
        }

        public Object owner()
        {
            // The enclosing instance is the object that eatText1 fills.
            return RefreshServerPolicyResponseTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch(state)
            {
            case 0:
                // Only this local name with an empty URI matches; any other element in state 0
                // breaks out to the base handler.
                if("Policy_Refreshed" == ___local && "" == ___uri)
                {
                    // These attributes are popped in leaveElement when the matching end tag
                    // arrives, so the push and the pop stay paired.
                    context.pushAttributes(__atts, true);
                    state = 1;
                    return;
                }
                break;

            case 3:
                // State 3 means the element is complete, so the event belongs to the parent and
                // control goes back to it.
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return;
            }
            // This is reached for a different element in state 0 and for any element in states 1
            // and 2; the base class decides how to treat them.
            super.enterElement(___uri, ___local, ___qname, __atts);
            return;
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch(state)
            {
            case 2:
                if("Policy_Refreshed" == ___local && "" == ___uri)
                {
                    context.popAttributes();
                    state = 3;
                    return;
                }
                break;

            case 3:
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return;
            }
            super.leaveElement(___uri, ___local, ___qname);
            return;
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch(state)
            {
            case 3:
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return;

            default:
                super.enterAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch(state)
            {
            case 3:
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return;

            default:
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        public void handleText(String value)
            throws SAXException
        {
            try
            {
                switch(state)
                {
                case 1:
                    eatText1(value);
                    // The state moves to 2 only after eatText1 returns, so the next expected event
                    // is the closing tag.
                    state = 2;
                    return;

                case 3:
                    revertToParentFromText(value);
                    return;
                }
            }
            catch(RuntimeException e)
            {
                // A RuntimeException thrown while handling text is passed on with the offending
                // value instead of escaping.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(String value)
            throws SAXException
        {
            try
            {
                // Whitespace is collapsed before parsing, so " true \n" becomes "true" and gives
                // true; xsd:boolean also accepts "1" and "0".
                _PolicyRefreshed = javax.xml.bind.DatatypeConverter.parseBoolean(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                // This is set only after the parse succeeds, so a failed conversion leaves the
                // value marked absent.
                has_PolicyRefreshed = true;
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

    }


    /**
     * A primitive boolean defaults to false and cannot show absence, so this separate flag records
     * whether a value was ever assigned.
     */
    protected boolean has_PolicyRefreshed;
    protected boolean _PolicyRefreshed;
    public static final Class version = com.quataren.fx.security.marshal.service.impl.JAXBVersion.class;
    /**
     * It stays null until the first createRawValidator call, then is reused by all instances.
     */
    private static Grammar schemaFragment;

    public RefreshServerPolicyResponseTypeImpl()
    {
    }

    private static final Class PRIMARY_INTERFACE_CLASS()
    {
        // The class is looked up on first use and cached in my_class; a missing class surfaces as
        // NoClassDefFoundError from loadClass.
        return (my_class != null) ? my_class : (my_class = loadClass("com.quataren.fx.security.marshal.service.RefreshServerPolicyResponseType"));
    }

    public boolean isPolicyRefreshed()
    {
        return _PolicyRefreshed;
    }

    public void setPolicyRefreshed(boolean value)
    {
        _PolicyRefreshed = value;
        // Marking the value present stops the serialize methods from reporting it as missing.
        has_PolicyRefreshed = true;
    }

    public UnmarshallingEventHandler createUnmarshaller(com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext context)
    {
        return new Unmarshaller(context);
    }

    public void serializeBody(com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializer context)
        throws SAXException
    {
        // If reportError returns, the element is still written with the field's current value,
        // false by default.
        if(!has_PolicyRefreshed)
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "PolicyRefreshed"));
        context.startElement("", "Policy_Refreshed");
        // The element has no namespaces or attributes, so both sections are closed at once before
        // any text is written.
        context.endNamespaceDecls();
        context.endAttributes();
        try
        {
            // printBoolean writes "true" or "false"; the second argument names the field for error
            // reporting.
            context.text(javax.xml.bind.DatatypeConverter.printBoolean(_PolicyRefreshed), "PolicyRefreshed");
        }
        catch(Exception e)
        {
            com.quataren.fx.security.marshal.service.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // The attribute pass repeats the missing-value check made in serializeBody.
        if(!has_PolicyRefreshed)
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "PolicyRefreshed"));
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        if(!has_PolicyRefreshed)
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "PolicyRefreshed"));
    }

    public Class getPrimaryInterface()
    {
        // This uses the same lazy lookup and cache as PRIMARY_INTERFACE_CLASS.
        return (my_class != null) ? my_class : (my_class = loadClass("com.quataren.fx.security.marshal.service.RefreshServerPolicyResponseType"));
    }

    public DocumentDeclaration createRawValidator()
    {
        // The grammar is deserialized once; each call wraps the cached grammar in a new
        // REDocumentDeclaration.
        if(schemaFragment == null)
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        return new REDocumentDeclaration(schemaFragment);
    }

    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            // The checked exception is turned into an Error, so callers need no throws clause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * This is shared by both interface lookups and stays null until the first one runs.
     */
    static Class my_class;

}
