/*
 * Holds an encryption response made of three optional string attributes and an encrypted byte
 * payload, and converts it to and from XML. Output goes through serializeAttributes, which writes
 * the attributes that are not null, and serializeBody, which writes one Encrypted_Text child
 * element whose content is the Base64 form of the bytes. Input goes through the inner
 * Unmarshaller, a numbered state machine driven by SAX-style events. It takes the attributes in a
 * fixed order, then the Encrypted_Text start tag, its text and its end tag, and finally hands
 * control back to its parent handler. All event methods share the one state field, so each event
 * continues from wherever the previous event left off.
 */
package com.quataren.fx.security.marshal.service.impl;

import com.quataren.fx.security.marshal.service.EncryptDataResponseType;
import com.quataren.fx.security.marshal.service.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallableObject;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingEventHandler;
import com.quataren.fx.security.marshal.service.impl.runtime.Util;
import com.quataren.fx.security.marshal.service.impl.runtime.ValidatableObject;
import com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializable;
import com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Acts as the data holder and as the marshalling hooks for both directions; the runtime calls
 * serializeURIs, serializeAttributes and serializeBody to write it, and createUnmarshaller to fill
 * it.
 */
public class EncryptDataResponseTypeImpl implements EncryptDataResponseType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * The three string fields each map to one optional attribute; null means the attribute is
     * absent, and serializeAttributes skips it.
     */
    protected String _EncryptionProvider;
    protected String _EncryptionAlgorithm;
    protected String _EncryptionProviderDetail;
    /**
     * The raw bytes of the Encrypted_Text element, filled by Base64-decoding the element's text
     * and written back by Base64-encoding.
     */
    protected byte[] _EncryptedText;
    /**
     * Resolved once during class initialization, reusing jaxbVersionClass if it is already set; if
     * the class cannot be found, loadClass turns the failure into a NoClassDefFoundError.
     */
    public final static Class version = (EncryptDataResponseTypeImpl.jaxbVersionClass == null)?(EncryptDataResponseTypeImpl.jaxbVersionClass = loadClass("com.quataren.fx.security.marshal.service.impl.JAXBVersion")):EncryptDataResponseTypeImpl.jaxbVersionClass;
    /**
     * Built by the first call to createRawValidator and reused by every later call, on any
     * instance, because the field is static.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    static Class jaxbVersionClass;
    /**
     * Cache for the interface class, filled by whichever of PRIMARY_INTERFACE_CLASS or
     * getPrimaryInterface runs first.
     */
    static Class encryptDataResponseTypeClass;

    private static final Class PRIMARY_INTERFACE_CLASS() {
        return (encryptDataResponseTypeClass == null)?(encryptDataResponseTypeClass = loadClass("com.quataren.fx.security.marshal.service.EncryptDataResponseType")):encryptDataResponseTypeClass;
    }

    public String getEncryptionProvider() {
        return _EncryptionProvider;
    }

    public void setEncryptionProvider(String value) {
        _EncryptionProvider = value;
    }

    public String getEncryptionAlgorithm() {
        return _EncryptionAlgorithm;
    }

    public void setEncryptionAlgorithm(String value) {
        _EncryptionAlgorithm = value;
    }

    public String getEncryptionProviderDetail() {
        return _EncryptionProviderDetail;
    }

    public void setEncryptionProviderDetail(String value) {
        _EncryptionProviderDetail = value;
    }

    /**
     * Returns the stored array reference itself, so any change the caller makes to the array shows
     * up in later serialization.
     */
    public byte[] getEncryptedText() {
        return _EncryptedText;
    }

    public void setEncryptedText(byte[] value) {
        _EncryptedText = value;
    }

    /**
     * Each call creates a new handler that writes straight into this object's fields as events
     * arrive.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * Writes exactly one Encrypted_Text element with no attributes; namespace declarations and
     * attributes are closed first, and only then is the content written.
     */
    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        XMLSerializer serializer0 = context;
        serializer0.startElement("", "Encrypted_Text");
        serializer0.endNamespaceDecls();
        serializer0.endAttributes();
        try {
            // A failure to encode is passed to Util.handlePrintConversionException rather than
            // thrown here, and endElement still runs afterwards.
            serializer0.text(com.sun.msv.datatype.xsd.Base64BinaryType.save(((byte[]) _EncryptedText)), "EncryptedText");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, serializer0);
        }
        serializer0.endElement();
    }

    /**
     * Writes up to three attributes in a fixed order: algorithm, provider, detail. A null field is
     * left out entirely, so on a fresh object it reads back as null, the same as an attribute that
     * was never present.
     */
    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        XMLSerializer serializer1 = context;
        if (_EncryptionAlgorithm!= null) {
            serializer1.startAttribute("", "encryptionAlgorithm");
            try {
                serializer1.text(_EncryptionAlgorithm, "EncryptionAlgorithm");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, serializer1);
            }
            serializer1.endAttribute();
        }
        if (_EncryptionProvider!= null) {
            serializer1.startAttribute("", "encryptionProvider");
            try {
                serializer1.text(_EncryptionProvider, "EncryptionProvider");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, serializer1);
            }
            serializer1.endAttribute();
        }
        if (_EncryptionProviderDetail!= null) {
            serializer1.startAttribute("", "encryptionProviderDetail");
            try {
                serializer1.text(_EncryptionProviderDetail, "EncryptionProviderDetail");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, serializer1);
            }
            serializer1.endAttribute();
        }
    }

    /**
     * Intentionally left empty; all the output comes from serializeAttributes and serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (encryptDataResponseTypeClass == null)?(encryptDataResponseTypeClass = loadClass("com.quataren.fx.security.marshal.service.EncryptDataResponseType")):encryptDataResponseTypeClass;
    }

    /**
     * The schema grammar is deserialized lazily and cached, but each call wraps it in a new
     * REDocumentDeclaration, so callers never share validator state.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so that static
     * initializers and accessors can call this method without declaring a checked exception.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * States 0, 3 and 6 look up the encryptionAlgorithm, encryptionProvider and
     * encryptionProviderDetail attributes in that order. States 1-2, 4-5 and 7-8 are inside those
     * attributes when they arrive as separate attribute events. State 9 waits for the
     * Encrypted_Text start tag, 10 for its text and 11 for its end tag. State 12 means the type is
     * complete, and every further event is passed back to the parent handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------");
        }

        /**
         * Lets a caller resume at a chosen state; for example, startState 9 skips the attribute
         * lookups and waits directly for Encrypted_Text.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance, which is the object whose fields this handler fills.
         */
        public Object owner() {
            return EncryptDataResponseTypeImpl.this;
        }

        /**
         * Before a child element can be matched, states 0, 3 and 6 take any pending attributes
         * from the context and move on through continue. For example, starting in 0 with only
         * encryptionProvider present: state 0 finds nothing and moves to 3, state 3 takes the
         * provider and moves to 6, state 6 moves to 9, and state 9 then checks the element name.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int __atts_idx;
            String v;
            while (true) {
                switch (state) {
                    case  0 :
                        __atts_idx = context.getAttribute("", "encryptionAlgorithm");
                        if (__atts_idx >= 0) {
                            v = context.eatAttribute(__atts_idx);
                            eatText1(v);
                            state = 3;
                        } else {
                            state = 3;
                        }
                        continue;
                    case  3 :
                        __atts_idx = context.getAttribute("", "encryptionProvider");
                        if (__atts_idx >= 0) {
                            v = context.eatAttribute(__atts_idx);
                            eatText2(v);
                            state = 6;
                        } else {
                            state = 6;
                        }
                        continue;
                    case  6 :
                        __atts_idx = context.getAttribute("", "encryptionProviderDetail");
                        if (__atts_idx >= 0) {
                            v = context.eatAttribute(__atts_idx);
                            eatText3(v);
                            state = 9;
                        } else {
                            state = 9;
                        }
                        continue;
                    case  9 :
                        // Only Encrypted_Text is accepted here; pushAttributes makes that
                        // element's attributes the context's current set until popAttributes is
                        // called in leaveElement.
                        if (("Encrypted_Text" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return ;
                        }
                        // Any other element, or a state with no case, falls through to
                        // super.enterElement below.
                        break;
                    case  12 :
                        // Once Encrypted_Text has closed, this type is finished, so the element
                        // belongs to the parent and control reverts to it.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Stores the attribute string unchanged; unlike eatText4, no whitespace is collapsed here.
         * eatText2 and eatText3 follow the same pattern for their fields.
         */
        private void eatText1(String v)
            throws SAXException
        {
            try {
                _EncryptionAlgorithm = v;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(String v)
            throws SAXException
        {
            try {
                _EncryptionProvider = v;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText3(String v)
            throws SAXException
        {
            try {
                _EncryptionProviderDetail = v;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Drains attributes the same way enterElement does. The only end tag accepted is
         * Encrypted_Text in state 11, and state 11 is reached only through handleText in state 10,
         * so an end tag while still in state 10 goes to super.leaveElement.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int __atts_idx;
            String v;
            while (true) {
                switch (state) {
                    case  0 :
                        __atts_idx = context.getAttribute("", "encryptionAlgorithm");
                        if (__atts_idx >= 0) {
                            v = context.eatAttribute(__atts_idx);
                            eatText1(v);
                            state = 3;
                        } else {
                            state = 3;
                        }
                        continue;
                    case  3 :
                        __atts_idx = context.getAttribute("", "encryptionProvider");
                        if (__atts_idx >= 0) {
                            v = context.eatAttribute(__atts_idx);
                            eatText2(v);
                            state = 6;
                        } else {
                            state = 6;
                        }
                        continue;
                    case  6 :
                        __atts_idx = context.getAttribute("", "encryptionProviderDetail");
                        if (__atts_idx >= 0) {
                            v = context.eatAttribute(__atts_idx);
                            eatText3(v);
                            state = 9;
                        } else {
                            state = 9;
                        }
                        continue;
                    case  11 :
                        if (("Encrypted_Text" == ___local)&&("" == ___uri)) {
                            // Undoes the pushAttributes from state 9 in enterElement; the push and
                            // the pop must stay paired.
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case  12 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Compares an attribute event with the name expected in the current slot, and skips the
         * slot if the name does not match. For example, an encryptionProvider event in state 0
         * moves from 0 to 3, matches in state 3 and stops at 4, leaving encryptionAlgorithm unset.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        if (("encryptionAlgorithm" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        if (("encryptionProvider" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        if (("encryptionProviderDetail" == ___local)&&("" == ___uri)) {
                            state = 7;
                            return ;
                        }
                        state = 9;
                        continue;
                    case  12 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * States 2, 5 and 8 close an attribute whose text was just stored and move on to the next
         * lookup slot. The order of the cases in the switch does not matter, because each case
         * runs only when the state equals its label.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int __atts_idx;
            String v;
            while (true) {
                switch (state) {
                    case  2 :
                        if (("encryptionAlgorithm" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  0 :
                        __atts_idx = context.getAttribute("", "encryptionAlgorithm");
                        if (__atts_idx >= 0) {
                            v = context.eatAttribute(__atts_idx);
                            eatText1(v);
                            state = 3;
                        } else {
                            state = 3;
                        }
                        continue;
                    case  5 :
                        if (("encryptionProvider" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  3 :
                        __atts_idx = context.getAttribute("", "encryptionProvider");
                        if (__atts_idx >= 0) {
                            v = context.eatAttribute(__atts_idx);
                            eatText2(v);
                            state = 6;
                        } else {
                            state = 6;
                        }
                        continue;
                    case  8 :
                        if (("encryptionProviderDetail" == ___local)&&("" == ___uri)) {
                            state = 9;
                            return ;
                        }
                        break;
                    case  6 :
                        __atts_idx = context.getAttribute("", "encryptionProviderDetail");
                        if (__atts_idx >= 0) {
                            v = context.eatAttribute(__atts_idx);
                            eatText3(v);
                            state = 9;
                        } else {
                            state = 9;
                        }
                        continue;
                    case  12 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * States 1, 4 and 7 store attribute values that arrive as text events, and state 10 stores
         * the element content. States with no case return silently through the default branch
         * instead of going to super, and a RuntimeException is passed to
         * handleUnexpectedTextException together with the text.
         */
        public void handleText(String value) throws SAXException {
            int __atts_idx;
            String v;
            try {
                while (true) {
                    switch (state) {
                        case  0 :
                            __atts_idx = context.getAttribute("", "encryptionAlgorithm");
                            if (__atts_idx >= 0) {
                                v = context.eatAttribute(__atts_idx);
                                eatText1(v);
                                state = 3;
                            } else {
                                state = 3;
                            }
                            continue;
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return ;
                        case  3 :
                            __atts_idx = context.getAttribute("", "encryptionProvider");
                            if (__atts_idx >= 0) {
                                v = context.eatAttribute(__atts_idx);
                                eatText2(v);
                                state = 6;
                            } else {
                                state = 6;
                            }
                            continue;
                        case  4 :
                            eatText2(value);
                            state = 5;
                            return ;
                        case  6 :
                            __atts_idx = context.getAttribute("", "encryptionProviderDetail");
                            if (__atts_idx >= 0) {
                                v = context.eatAttribute(__atts_idx);
                                eatText3(v);
                                state = 9;
                            } else {
                                state = 9;
                            }
                            continue;
                        case  7 :
                            eatText3(value);
                            state = 8;
                            return ;
                        // State 10 is reached only after the Encrypted_Text start tag, so this
                        // text is the Base64 payload.
                        case  10 :
                            eatText4(value);
                            state = 11;
                            return ;
                        case  12 :
                            revertToParentFromText(value);
                            return ;
                        default:
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * The text is normalized by WhiteSpaceProcessor.collapse before Base64 decoding. If
         * decoding throws, the assignment never happens, _EncryptedText keeps its earlier value,
         * and the error goes to handleParseConversionException.
         */
        private void eatText4(String value)
            throws SAXException
        {
            try {
                _EncryptedText = ((byte[]) com.sun.msv.datatype.xsd.Base64BinaryType.load(WhiteSpaceProcessor.collapse(value)));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
