/*
 * Maps the Encrypt_Data_Request XML element to and from an object whose content comes from
 * EncryptDataRequestTypeImpl, using the JAXB runtime interfaces it implements. On output,
 * serializeBody writes the element tag and asks the superclass for namespaces, attributes and body
 * in a fixed order. On input, the inner Unmarshaller is a state machine driven by SAX-style
 * events. Matching child elements and attributes are handed to a superclass handler, and the
 * machine moves through states 0 to 3 before returning control to its parent handler. Validation
 * uses a Grammar that is loaded on first use and shared through a static field.
 */
package com.quataren.fx.security.marshal.service.impl;

import com.quataren.fx.security.marshal.service.EncryptDataRequest;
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

/**
 * The element-level wrapper adds only the tag name, namespace and event handling; all field data
 * is inherited from EncryptDataRequestTypeImpl.
 */
public class EncryptDataRequestImpl
    extends EncryptDataRequestTypeImpl
    implements EncryptDataRequest, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Grammar cached across all instances after the first createRawValidator call; null until
     * then.
     */
    private static Grammar schemaFragment;
    /**
     * Lazy caches for Class lookups; each stays null until classForName first fills it.
     */
    static Class jaxbVersionClass;
    static Class encryptDataRequestClass;

    /**
     * Resolved once, when the class is initialised; if JAXBVersion cannot be loaded, class
     * initialisation fails with NoClassDefFoundError.
     */
    public static final Class version;

    static {
        version = (jaxbVersionClass == null) ? (jaxbVersionClass = classForName("com.quataren.fx.security.marshal.service.impl.JAXBVersion")) : jaxbVersionClass;
    }

    /**
     * Shares the encryptDataRequestClass cache with getPrimaryInterface, so whichever is called
     * first performs the single lookup.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        return (encryptDataRequestClass == null) ? (encryptDataRequestClass = classForName("com.quataren.fx.security.marshal.service.EncryptDataRequest")) : encryptDataRequestClass;
    }

    /**
     * Together with ____jaxb_ri____getLocalName this reports the element's qualified name, which
     * must match the literals used by serializeBody and by Unmarshaller.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public String ____jaxb_ri____getLocalName() {
        return "Encrypt_Data_Request";
    }

    /**
     * A new handler is created per call, bound to this instance, so parsed values are stored into
     * this object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * The calls must keep this order: start tag, namespace declarations, endNamespaceDecls,
     * attributes, endAttributes, body content, end tag. Attributes cannot be written after
     * endAttributes, and content cannot be written before it.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "Encrypt_Data_Request");
        // Delegates to the superclass because this class's own serializeURIs and
        // serializeAttributes are empty.
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Empty because the attributes are already written inside serializeBody on this element's own
     * tag; a caller that asks for attributes here gets nothing, so none are added to a surrounding
     * tag.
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
        return (encryptDataRequestClass == null) ? (encryptDataRequestClass = classForName("com.quataren.fx.security.marshal.service.EncryptDataRequest")) : encryptDataRequestClass;
    }

    /**
     * The Grammar is deserialised only on the first call and reused afterwards, but each call
     * wraps it in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into an Error, so the static initialiser and the
     * lookup methods need no throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }

    /**
     * States: 0 waits for the start tag; 1 is inside the element, before the content has been
     * dispatched; 2 means a superclass handler has returned and the end tag is expected; 3 means
     * the element is finished and every further event is passed back to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Runs the public constructor first and only then overrides state, so a caller can resume
         * at a chosen state instead of 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Names the enclosing instance as the object that receives the parsed values.
         */
        public Object owner() {
            return EncryptDataRequestImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int __uriIndex;
            switch (state) {
                case  0 :
                    // The names are compared with ==, so a match needs the caller to pass the same
                    // String instances as these literals, such as interned names.
                    if (("Encrypt_Data_Request" == ___local)&&("" == ___uri)) {
                        // The tag's attributes are pushed before entering state 1, so they can be
                        // looked up and consumed while the tag's children are handled.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  1 :
                    // If one of the four known attributes is still pending, it is consumed and the
                    // same event is re-dispatched to whatever handler is current afterwards. This
                    // lets attribute handling run before the child element, and the order of the
                    // checks sets which attribute is taken first.
                    __uriIndex = context.getAttribute("", "applicationPassword");
                    if (__uriIndex >= 0) {
                        context.consumeAttribute(__uriIndex);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    __uriIndex = context.getAttribute("", "encryptionAlgorithm");
                    if (__uriIndex >= 0) {
                        context.consumeAttribute(__uriIndex);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    __uriIndex = context.getAttribute("", "encryptionProvider");
                    if (__uriIndex >= 0) {
                        context.consumeAttribute(__uriIndex);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    __uriIndex = context.getAttribute("", "encryptionProviderDetail");
                    if (__uriIndex >= 0) {
                        context.consumeAttribute(__uriIndex);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    // Once no known attributes remain, Clear_Text_Data starts the content. A
                    // superclass handler parses it, and this handler resumes in state 2 when that
                    // handler returns.
                    if (("Clear_Text_Data" == ___local)&&("" == ___uri)) {
                        Object child = ((EncryptDataRequestTypeImpl) EncryptDataRequestImpl.this).new Unmarshaller(context);
                        spawnHandlerFromEnterElement((UnmarshallingEventHandler) child, 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    break;
                // Events that arrive after the end tag are not handled here; they go back to the
                // handler that spawned this one.
                case  3 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                default:
                    break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Runs the same pending-attribute check as enterElement while in state 1, so an end tag
         * does not leave a known attribute unprocessed.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int __uriIndex;
            switch (state) {
                case  1 :
                    __uriIndex = context.getAttribute("", "applicationPassword");
                    if (__uriIndex >= 0) {
                        context.consumeAttribute(__uriIndex);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                    __uriIndex = context.getAttribute("", "encryptionAlgorithm");
                    if (__uriIndex >= 0) {
                        context.consumeAttribute(__uriIndex);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                    __uriIndex = context.getAttribute("", "encryptionProvider");
                    if (__uriIndex >= 0) {
                        context.consumeAttribute(__uriIndex);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                    __uriIndex = context.getAttribute("", "encryptionProviderDetail");
                    if (__uriIndex >= 0) {
                        context.consumeAttribute(__uriIndex);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                    break;
                case  2 :
                    // Only the matching end tag completes the element. Popping the attributes here
                    // balances the push done in state 0, and the handler then moves to state 3.
                    if (("Encrypt_Data_Request" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                default:
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Each of the four attribute names is handed to a superclass handler with return state 2.
         * Any other name, or any other state except 3, falls through to the base class.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    if (("applicationPassword" == ___local)&&("" == ___uri)) {
                        Object child = ((EncryptDataRequestTypeImpl) EncryptDataRequestImpl.this).new Unmarshaller(context);
                        spawnHandlerFromEnterAttribute((UnmarshallingEventHandler) child, 2, ___uri, ___local, ___qname);
                        return ;
                    }
                    if (("encryptionAlgorithm" == ___local)&&("" == ___uri)) {
                        Object child = ((EncryptDataRequestTypeImpl) EncryptDataRequestImpl.this).new Unmarshaller(context);
                        spawnHandlerFromEnterAttribute((UnmarshallingEventHandler) child, 2, ___uri, ___local, ___qname);
                        return ;
                    }
                    if (("encryptionProvider" == ___local)&&("" == ___uri)) {
                        Object child = ((EncryptDataRequestTypeImpl) EncryptDataRequestImpl.this).new Unmarshaller(context);
                        spawnHandlerFromEnterAttribute((UnmarshallingEventHandler) child, 2, ___uri, ___local, ___qname);
                        return ;
                    }
                    if (("encryptionProviderDetail" == ___local)&&("" == ___uri)) {
                        Object child = ((EncryptDataRequestTypeImpl) EncryptDataRequestImpl.this).new Unmarshaller(context);
                        spawnHandlerFromEnterAttribute((UnmarshallingEventHandler) child, 2, ___uri, ___local, ___qname);
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Mirrors leaveElement: in state 1, a pending known attribute is consumed and the event is
         * re-dispatched before anything else is done.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int idx;
            switch (state) {
                case  1 :
                    idx = context.getAttribute("", "applicationPassword");
                    if (idx >= 0) {
                        context.consumeAttribute(idx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    idx = context.getAttribute("", "encryptionAlgorithm");
                    if (idx >= 0) {
                        context.consumeAttribute(idx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    idx = context.getAttribute("", "encryptionProvider");
                    if (idx >= 0) {
                        context.consumeAttribute(idx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    idx = context.getAttribute("", "encryptionProviderDetail");
                    if (idx >= 0) {
                        context.consumeAttribute(idx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text is never passed to super. In state 1 it is either re-dispatched after consuming a
         * pending attribute or dropped. In state 3 it goes to the parent. In states 0 and 2 the
         * switch does nothing with it.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                int __uriIndex;
                switch (state) {
                    case  1 :
                        __uriIndex = context.getAttribute("", "applicationPassword");
                        if (__uriIndex >= 0) {
                            context.consumeAttribute(__uriIndex);
                            context.getCurrentHandler().text(value);
                            return ;
                        }
                        __uriIndex = context.getAttribute("", "encryptionAlgorithm");
                        if (__uriIndex >= 0) {
                            context.consumeAttribute(__uriIndex);
                            context.getCurrentHandler().text(value);
                            return ;
                        }
                        __uriIndex = context.getAttribute("", "encryptionProvider");
                        if (__uriIndex >= 0) {
                            context.consumeAttribute(__uriIndex);
                            context.getCurrentHandler().text(value);
                            return ;
                        }
                        __uriIndex = context.getAttribute("", "encryptionProviderDetail");
                        if (__uriIndex >= 0) {
                            context.consumeAttribute(__uriIndex);
                            context.getCurrentHandler().text(value);
                            return ;
                        }
                        // State 1 with no pending known attribute: the text is ignored rather than
                        // reported.
                        return ;
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                // Any RuntimeException raised while dispatching the text is passed, together with
                // the text, to the base class's handleUnexpectedTextException instead of escaping.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
