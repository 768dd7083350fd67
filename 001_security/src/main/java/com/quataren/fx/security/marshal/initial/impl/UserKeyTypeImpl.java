/*
 * Binds a user key, made of a user ID and a user realm, to and from an XML element that carries
 * both values as unqualified attributes and has no content. Writing goes through
 * serializeAttributes, which emits userID and then userRealm. Reading goes through the inner
 * Unmarshaller, a state machine that fills the outer object's two fields in that same order and
 * then hands control back to its parent handler. createRawValidator builds a validator from a
 * schema grammar kept in a static field shared by all instances, and the version and interface
 * class lookups are cached in static fields in the same way.
 */
package com.quataren.fx.security.marshal.initial.impl;

import com.quataren.fx.security.marshal.initial.UserKeyType;
import com.quataren.fx.security.marshal.initial.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.quataren.fx.security.marshal.initial.impl.runtime.UnmarshallableObject;
import com.quataren.fx.security.marshal.initial.impl.runtime.UnmarshallingContext;
import com.quataren.fx.security.marshal.initial.impl.runtime.UnmarshallingEventHandler;
import com.quataren.fx.security.marshal.initial.impl.runtime.Util;
import com.quataren.fx.security.marshal.initial.impl.runtime.ValidatableObject;
import com.quataren.fx.security.marshal.initial.impl.runtime.XMLSerializable;
import com.quataren.fx.security.marshal.initial.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class UserKeyTypeImpl implements UserKeyType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Holds the userRealm attribute value. It is set by setUserRealm or by the Unmarshaller's
     * eatText1, and stays null if neither runs.
     */
    protected String _UserRealm;
    /**
     * Holds the userID attribute value. It is set by setUserID or by the Unmarshaller's eatText2,
     * and stays null if neither runs.
     */
    protected String _UserID;
    /**
     * Resolved during class initialisation through classForName, so a JAXBVersion class that
     * cannot be loaded raises NoClassDefFoundError and stops this class from initialising.
     */
    public final static Class version = (com.quataren.fx.security.marshal.initial.impl.UserKeyTypeImpl.jaxbVersionClass == null)?(com.quataren.fx.security.marshal.initial.impl.UserKeyTypeImpl.jaxbVersionClass = classForName("com.quataren.fx.security.marshal.initial.impl.JAXBVersion")):com.quataren.fx.security.marshal.initial.impl.UserKeyTypeImpl.jaxbVersionClass;
    /**
     * Null until createRawValidator first runs; after that, later calls reuse the stored grammar
     * instead of deserializing it again.
     */
    private static Grammar schemaFragment;
    /**
     * Lookup cache for the version class, written by the initialiser of the version field.
     */
    static Class jaxbVersionClass;
    /**
     * Lookup cache for the UserKeyType interface, shared by PRIMARY_INTERFACE_CLASS and
     * getPrimaryInterface and null until one of them runs.
     */
    static Class userKeyTypeClass;

    /**
     * Returns the UserKeyType interface class, loading it on the first call and returning the
     * cached userKeyTypeClass afterwards.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (com.quataren.fx.security.marshal.initial.impl.UserKeyTypeImpl.userKeyTypeClass == null)?(com.quataren.fx.security.marshal.initial.impl.UserKeyTypeImpl.userKeyTypeClass = classForName("com.quataren.fx.security.marshal.initial.UserKeyType")):com.quataren.fx.security.marshal.initial.impl.UserKeyTypeImpl.userKeyTypeClass;
    }

    /**
     * Gets the value of the userRealm property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     *     
     */
    public String getUserRealm() {
        return _UserRealm;
    }

    /**
     * Sets the value of the userRealm property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     *     
     */
    public void setUserRealm(String value) {
        _UserRealm = value;
    }

    /**
     * Gets the value of the userID property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     *     
     */
    public String getUserID() {
        return _UserID;
    }

    /**
     * Sets the value of the userID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     *     
     */
    public void setUserID(String value) {
        _UserID = value;
    }

    /**
     * Each call returns a new Unmarshaller in state 0 that is bound to this instance, so parsed
     * attribute values land in this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new UserKeyTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes nothing, because the element has no child content and all of its data goes out as
     * attributes.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Writes userID before userRealm, the same order the Unmarshaller reads them. If converting
     * one value fails, Util.handlePrintConversionException is called and endAttribute still runs,
     * so every startAttribute stays paired with an endAttribute.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        context.startAttribute("", "userID");
        try {
            context.text(_UserID, "UserID");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        context.startAttribute("", "userRealm");
        try {
            context.text(_UserRealm, "UserRealm");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    /**
     * Declares no namespaces, since both attributes use the empty namespace URI.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (com.quataren.fx.security.marshal.initial.impl.UserKeyTypeImpl.userKeyTypeClass == null)?(com.quataren.fx.security.marshal.initial.impl.UserKeyTypeImpl.userKeyTypeClass = classForName("com.quataren.fx.security.marshal.initial.UserKeyType")):com.quataren.fx.security.marshal.initial.impl.UserKeyTypeImpl.userKeyTypeClass;
    }

    /**
     * Deserializes the schema grammar on the first call and stores it in schemaFragment, then
     * wraps it in a new REDocumentDeclaration on every call.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, which is unchecked, so the static
     * field initialiser and the caching expressions can call it without declaring a checked
     * exception.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Tracks progress in the inherited state field. State 0 waits for userID, 1 is inside that
     * attribute, and 2 has read its text. State 3 waits for userRealm, 4 and 5 mirror 1 and 2 for
     * it, and 6 means both values are read and further events go back to the parent handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Lets a caller start the machine part-way through; for example, startState 3 skips userID
         * and waits for userRealm directly.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the outer instance, the object whose fields this handler fills.
         */
        public Object owner() {
            return UserKeyTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // The loop exists because consuming the userID attribute moves state from 0 to 3, and
            // continue re-enters the switch, so both attributes held by the context can be taken
            // in one call before reaching 6. If a required attribute is absent, break leaves the
            // loop and the superclass handles the event.
            int attIdx;
            do {
                switch (state) {
                    case  0:
                        attIdx = context.getAttribute("", "userID");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue;
                        }
                        break;
                    case  3:
                        attIdx = context.getAttribute("", "userRealm");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue;
                        }
                        break;
                    case  6:
                        // With both attributes read, this element start belongs to the parent, so
                        // it is passed back with the same arguments and this handler stops.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                }
                break;
            } while (true);
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Stores the userRealm value; any exception raised while storing it goes to
         * handleParseConversionException instead of propagating directly.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _UserRealm = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the userID value, both from a context attribute in state 0 and from attribute
         * text in state 1, and reports failures the same way as eatText1.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _UserID = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // Mirrors enterElement for end tags. Attributes still held by the context are consumed
            // in the order userID then userRealm, state 6 passes the end tag to the parent, and
            // any other state falls through to the superclass.
            int attIdx;
            do {
                switch (state) {
                    case  0:
                        attIdx = context.getAttribute("", "userID");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue;
                        }
                        break;
                    case  3:
                        attIdx = context.getAttribute("", "userRealm");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue;
                        }
                        break;
                    case  6:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                }
                break;
            } while (true);
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // Attribute events are the second input path. A matching name in the empty namespace
            // moves 0 to 1 or 3 to 4, so the next handleText call supplies the value. No loop is
            // needed here, because entering an attribute consumes nothing.
            switch (state) {
                case  0:
                    if (("userID" == ___local)&&("" == ___uri)) {
                        state = 1;
                        return ;
                    }
                    break;
                case  3:
                    if (("userRealm" == ___local)&&("" == ___uri)) {
                        state = 4;
                        return ;
                    }
                    break;
                case  6:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // States 2 and 5 complete an attribute read on the event path: leaving userID moves 2
            // to 3, and leaving userRealm moves 5 to 6. States 0 and 3 still pull attributes from
            // the context, as in enterElement.
            int attIdx;
            do {
                switch (state) {
                    case  0:
                        attIdx = context.getAttribute("", "userID");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue;
                        }
                        break;
                    case  2:
                        if (("userID" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3:
                        attIdx = context.getAttribute("", "userRealm");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue;
                        }
                        break;
                    case  5:
                        if (("userRealm" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  6:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                }
                break;
            } while (true);
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            // As a trace of the event path, enterAttribute for userID gives state 1, handleText
            // "u1" stores _UserID and gives 2, and leaveAttribute gives 3. The same steps for
            // userRealm then run 4, 5 and finally 6.
            try {
                int attIdx;
                do {
                    switch (state) {
                        case  0:
                            attIdx = context.getAttribute("", "userID");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 3;
                                continue;
                            }
                            // In states 0 and 3, when the context holds no matching attribute, the
                            // method returns without calling the superclass, so this handler does
                            // not pass the text on.
                            return ;
                        case  1:
                            eatText2(value);
                            state = 2;
                            return ;
                        case  3:
                            attIdx = context.getAttribute("", "userRealm");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 6;
                                continue;
                            }
                            return ;
                        case  4:
                            eatText1(value);
                            state = 5;
                            return ;
                        case  6:
                            revertToParentFromText(value);
                            return ;
                    }
                    break;
                } while (true);
            } catch (RuntimeException e) {
                // A RuntimeException from any state is reported through
                // handleUnexpectedTextException together with the text that was being handled.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
