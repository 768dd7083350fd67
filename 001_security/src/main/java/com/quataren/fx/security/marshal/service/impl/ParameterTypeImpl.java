/*
 * Holds a parameter made of three strings, name, type and value, and maps it to and from an XML
 * element that carries them only as attributes. Serialization writes the attributes in the fixed
 * order name, type, value through an XMLSerializer and writes no body. Reading is done by the
 * inner Unmarshaller, a state machine fed SAX-style events through an UnmarshallingContext. It
 * stores each attribute directly into the outer object's fields and hands control back to its
 * parent once all three are read. Validation builds a document declaration from a grammar cached
 * in a static field, and class initialization loads a version class by name.
 */
package com.quataren.fx.security.marshal.service.impl;

import com.quataren.fx.security.marshal.service.ParameterType;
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
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Implements the public ParameterType view plus the runtime hooks for unmarshalling, serializing
 * and validating. The three protected fields are the only per-instance state, and the serializer
 * and unmarshaller both read and write them.
 */
public class ParameterTypeImpl
    implements ParameterType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    protected String _Type;
    protected String _Value;
    protected String _Name;
    /**
     * Set once in the static initializer to the loaded version class. Because it is final, class
     * initialization fails if that class cannot be loaded.
     */
    public final static Class version;
    /**
     * Shared by all instances and filled on the first createRawValidator call, so every later
     * validator reuses the same grammar object.
     */
    private static Grammar schemaFragment;
    /**
     * Caches for classes loaded by name. They are null until first use, and each is loaded at most
     * once per successful check.
     */
    static Class jaxbVersionClass;
    static Class parameterTypeClass;

    /**
     * Lazily loads the ParameterType interface by name and keeps it in parameterTypeClass, so
     * later getPrimaryInterface calls skip the lookup.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        if (parameterTypeClass == null) {
            parameterTypeClass = loadClass("com.quataren.fx.security.marshal.service.ParameterType");
        }
        return parameterTypeClass;
    }

    public String getType() {
        return _Type;
    }

    public void setType(String value) {
        _Type = value;
    }

    public String getValue() {
        return _Value;
    }

    public void setValue(String value) {
        _Value = value;
    }

    public String getName() {
        return _Name;
    }

    public void setName(String value) {
        _Name = value;
    }

    /**
     * Each call returns a fresh handler bound to this instance, so the values it parses land in
     * this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.quataren.fx.security.marshal.service.impl.ParameterTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes nothing, because all of this type's data goes out as attributes in
     * serializeAttributes.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Emits name, type and value in that order. The Unmarshaller's attribute states expect the
     * same order.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // A conversion failure is passed to Util.handlePrintConversionException rather than thrown
        // here. endAttribute still runs afterward, so every startAttribute stays paired with its
        // end even when text output fails.
        context.startAttribute("", "name");
        try {
            context.text(_Name, "Name");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        context.startAttribute("", "type");
        try {
            context.text(_Type, "Type");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        context.startAttribute("", "value");
        try {
            context.text(_Value, "Value");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    /**
     * Declares no namespace URIs, since all three attributes are written with the empty namespace.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return PRIMARY_INTERFACE_CLASS();
    }

    /**
     * Grammar deserialization happens only while schemaFragment is null. Each call still wraps the
     * cached grammar in a new REDocumentDeclaration, so validators do not share verifier state.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error. This
     * lets the static initializer and PRIMARY_INTERFACE_CLASS call it without declaring
     * exceptions, and a missing class surfaces as a linkage failure.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static {
        // Runs once when the class is initialized. If the version class is missing, the error from
        // loadClass makes this class unusable.
        if (jaxbVersionClass == null) {
            jaxbVersionClass = loadClass("com.quataren.fx.security.marshal.service.impl.JAXBVersion");
        }
        version = jaxbVersionClass;
    }

    /**
     * State machine that reads the name, type and value attributes in that order.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------");
        }

        /**
         * Lets a caller resume parsing at a given state. It first runs the public constructor and
         * then overrides the state field it set.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The runtime uses this to reach the object being filled, which is always the enclosing
         * ParameterTypeImpl.
         */
        public Object owner() {
            return ParameterTypeImpl.this;
        }

        /**
         * States 0, 3 and 6 mean name, type or value is next. Each looks the attribute up in the
         * context, consumes it, stores it and loops. For example, with name="a" type="b" value="c"
         * present in state 0, the loop sets _Name="a" and moves to 3, sets _Type="b" and moves to
         * 6, sets _Value="c" and moves to 9. State 9 then passes this same event to the parent.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case 9:
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    case 0:
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue;
                        }
                        // The expected attribute is absent here, so the loop ends and the event
                        // falls through to the base class handling.
                        break;
                    case 6:
                        attIdx = context.getAttribute("", "value");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 9;
                            continue;
                        }
                        break;
                    case 3:
                        attIdx = context.getAttribute("", "type");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 6;
                            continue;
                        }
                        break;
                }
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        private void eatText1(String value)
            throws SAXException
        {
            try {
                _Value = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(String value)
            throws SAXException
        {
            try {
                _Name = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText3(String value)
            throws SAXException
        {
            try {
                _Type = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Mirrors enterElement, so attributes still pending in the context are consumed before
         * state 9 returns the leave event to the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case 9:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    case 0:
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue;
                        }
                        break;
                    case 6:
                        attIdx = context.getAttribute("", "value");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 9;
                            continue;
                        }
                        break;
                    case 3:
                        attIdx = context.getAttribute("", "type");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 6;
                            continue;
                        }
                        break;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * This is the path for attributes that arrive as separate events instead of through
         * context lookup. A matching name opens the odd state that waits for its text: 0 to 1 for
         * name, 3 to 4 for type, 6 to 7 for value.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case 9:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                case 0:
                    // Names are compared with == rather than equals, so a match depends on the
                    // runtime passing the same String instances as these literals.
                    if (("name" == ___local)&&("" == ___uri)) {
                        state = 1;
                        return;
                    }
                    break;
                case 6:
                    if (("value" == ___local)&&("" == ___uri)) {
                        state = 7;
                        return;
                    }
                    break;
                case 3:
                    if (("type" == ___local)&&("" == ___uri)) {
                        state = 4;
                        return;
                    }
                    break;
            }
            // Any attribute that does not fit the current state, or comes out of order, goes to
            // the base class.
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Closes an attribute opened in enterAttribute once its text is stored: 2 to 3, 5 to 6 and
         * 8 to 9. States 0, 3 and 6 also try to consume pending attributes from the context, as in
         * enterElement.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case 9:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case 0:
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue;
                        }
                        break;
                    case 2:
                        if (("name" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return;
                        }
                        break;
                    case 6:
                        attIdx = context.getAttribute("", "value");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 9;
                            continue;
                        }
                        break;
                    case 3:
                        attIdx = context.getAttribute("", "type");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 6;
                            continue;
                        }
                        break;
                    case 5:
                        if (("type" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return;
                        }
                        break;
                    case 8:
                        if (("value" == ___local)&&("" == ___uri)) {
                            state = 9;
                            return;
                        }
                        break;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text in states 1, 4 and 7 is the value of the attribute just opened. It is stored in the
         * matching field, and the state moves to the following even state, which waits for
         * leaveAttribute.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        case 9:
                            revertToParentFromText(value);
                            return;
                        case 1:
                            eatText2(value);
                            state = 2;
                            return;
                        case 4:
                            eatText3(value);
                            state = 5;
                            return;
                        // Text in a "next attribute" state first drains any pending attributes
                        // from the context. If one is missing, the loop ends without consuming the
                        // text.
                        case 0:
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 3;
                                continue;
                            }
                            break;
                        case 7:
                            eatText1(value);
                            state = 8;
                            return;
                        case 6:
                            attIdx = context.getAttribute("", "value");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 9;
                                continue;
                            }
                            break;
                        case 3:
                            attIdx = context.getAttribute("", "type");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText3(v);
                                state = 6;
                                continue;
                            }
                            break;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
