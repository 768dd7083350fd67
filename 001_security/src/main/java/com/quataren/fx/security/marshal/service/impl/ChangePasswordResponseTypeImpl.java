/*
 * Holds one boolean, PasswordChanged, plus a flag that records whether it was ever set, and
 * converts it to and from an XML element of that name in no namespace. Marshalling goes through
 * serializeBody, which writes the element with the boolean as text, while the attribute and URI
 * passes only report a missing value. Unmarshalling runs through the inner Unmarshaller, a state
 * machine that matches the start tag, parses the text, matches the end tag, then hands later
 * events back to the parent handler. Class lookups are cached lazily in static fields, and the
 * static initializer resolves the version class when the class loads.
 */
package com.quataren.fx.security.marshal.service.impl;

import com.quataren.fx.security.marshal.service.ChangePasswordResponseType;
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
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.serializer.Util;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ChangePasswordResponseTypeImpl implements ChangePasswordResponseType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Tells "never set" apart from false, since _PasswordChanged defaults to false; set by the
     * setter and by eatText1, checked by every serialize method.
     */
    protected boolean has_PasswordChanged;
    protected boolean _PasswordChanged;
    public static final Class version;
    private static Grammar schemaFragment;
    static Class jaxbVersionClass;
    static Class changePasswordResponseTypeClass;

    /**
     * Resolves the interface class on first use and caches it in the same static field that
     * getPrimaryInterface uses.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS()
    {
        if(changePasswordResponseTypeClass == null)
        {
            changePasswordResponseTypeClass = classForName("com.quataren.fx.security.marshal.service.ChangePasswordResponseType");
        }
        return changePasswordResponseTypeClass;
    }

    public boolean isPasswordChanged()
    {
        return _PasswordChanged;
    }

    /**
     * Marking the value present here is what stops the serialize methods from reporting a
     * missing-object error.
     */
    public void setPasswordChanged(boolean value)
    {
        _PasswordChanged = value;
        has_PasswordChanged = true;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new Unmarshaller(context);
    }

    /**
     * The element is still written after reportError is called, so an unset value prints as
     * "false", the field's default.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        if(!has_PasswordChanged)
            context.reportError(Util.createMissingObjectError(this, "PasswordChanged"));
        // The calls follow the serializer's element order: start tag, close namespace
        // declarations, close attributes, then content, then end tag.
        context.startElement("", "PasswordChanged");
        context.endNamespaceDecls();
        context.endAttributes();
        try
        {
            // printBoolean yields "true" or "false"; any conversion failure goes to the runtime
            // Util handler instead of propagating.
            context.text(javax.xml.bind.DatatypeConverter.printBoolean(_PasswordChanged), "PasswordChanged");
        }
        catch(Exception e)
        {
            com.quataren.fx.security.marshal.service.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * This type has no attributes, so this pass and serializeURIs only repeat the missing-value
     * check.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        if(!has_PasswordChanged)
            context.reportError(Util.createMissingObjectError(this, "PasswordChanged"));
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        if(!has_PasswordChanged)
            context.reportError(Util.createMissingObjectError(this, "PasswordChanged"));
    }

    public Class getPrimaryInterface()
    {
        return changePasswordResponseTypeClass == null ? (changePasswordResponseTypeClass = classForName("com.quataren.fx.security.marshal.service.ChangePasswordResponseType")) : changePasswordResponseTypeClass;
    }

    /**
     * The schema fragment is deserialized once and kept in a static field; each call wraps it in a
     * new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator()
    {
        if(schemaFragment == null)
            schemaFragment = SchemaDeserializer.deserialize("");
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so callers
     * such as the static initializer need no throws clause.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static 
    {
        // Runs at class load; if the class cannot be found, the error aborts initialization of
        // this class.
        version = jaxbVersionClass == null ? (jaxbVersionClass = classForName("com.quataren.fx.security.marshal.service.impl.JAXBVersion")) : jaxbVersionClass;
    }

    // Unmarshalling Handler
    // States: 0 = before <PasswordChanged>, 1 = awaiting its text, 2 = awaiting its end tag, 3 = done

    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context)
        {
            super(context, "----");
        }

        /**
         * Lets a caller resume parsing partway through the element by setting the state after the
         * main constructor runs.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState)
        {
            this(context);
            super.state = startState;
        }        

        public Object owner()
        {
            return ChangePasswordResponseTypeImpl.this;
        }

        /**
         * Any element other than the expected one in state 0, and any element in states 1 or 2,
         * falls through to the base handler.
         */
        public void enterElement(String uri, String localName, String qName, Attributes atts)
            throws SAXException
        {
            switch(super.state)
            {
            case 0:
                if("PasswordChanged" == localName && "" == uri)
                {
                    // The attributes are pushed here so that leaveElement can pop them in state 2.
                    super.context.pushAttributes(atts, true);
                    super.state = 1;
                    return;
                }
                break;

            // Once parsing is done, the next start tag belongs to the enclosing content, so
            // control returns to the parent handler to process it.
            case 3:
                revertToParentFromEnterElement(uri, localName, qName, atts);
                return;
            }
            super.enterElement(uri, localName, qName, atts);
        }

        public void leaveElement(String uri, String localName, String qName)
            throws SAXException
        {
            switch(super.state)
            {
            case 2:
                if("PasswordChanged" == localName && "" == uri)
                {
                    // Pops what enterElement pushed, keeping the context's attribute stack
                    // balanced.
                    super.context.popAttributes();
                    super.state = 3;
                    return;
                }
                break;

            case 3:
                revertToParentFromLeaveElement(uri, localName, qName);
                return;
            }
            super.leaveElement(uri, localName, qName);
        }

        /**
         * No attributes are expected, so in every state except 3 the event goes to the base
         * handler.
         */
        public void enterAttribute(String uri, String localName, String qName)
            throws SAXException
        {
            switch(super.state)
            {
            case 3:
                revertToParentFromEnterAttribute(uri, localName, qName);
                return;
            }
            super.enterAttribute(uri, localName, qName);
        }

        public void leaveAttribute(String uri, String localName, String qName)
            throws SAXException
        {
            switch(super.state)
            {
            case 3:
                revertToParentFromLeaveAttribute(uri, localName, qName);
                return;
            }
            super.leaveAttribute(uri, localName, qName);
        }

        /**
         * Text is consumed only in state 1; text that arrives in states 0 or 2 hits the default
         * branch and is dropped.
         */
        public void handleText(String value)
            throws SAXException
        {
            try
            {
label0:
                switch(super.state)
                {
                case 1:
                    eatText1(value);
                    super.state = 2;
                    break;

                case 3:
                    revertToParentFromText(value);
                    break;

                default:
                    break label0;
                }
            }
            catch(RuntimeException e)
            {
                // Runtime failures while consuming text go to this handler instead of escaping the
                // SAX callback.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(String value)
            throws SAXException
        {
            try
            {
                // Whitespace is collapsed before parsing, so " true \n" becomes "true"; if parsing
                // throws, the flag is left as it was and the error goes to
                // handleParseConversionException.
                _PasswordChanged = javax.xml.bind.DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_PasswordChanged = true;
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }
    }

}
