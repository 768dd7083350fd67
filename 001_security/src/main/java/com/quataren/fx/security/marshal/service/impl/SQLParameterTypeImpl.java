/*
 * Holds the description of one SQL parameter (string value, string data type, int in/out type,
 * boolean null flag, int position, int javaSqlType) and maps it to and from the attributes of one
 * XML element. Setters store a value and raise a matching has_ flag, so unset can be told apart
 * from zero or false; only inOutType and nillValue fall back to defaults when unset. Serialization
 * writes the attributes in one fixed order and reports a missing-object error when position or
 * javaSqlType was never set. The inner Unmarshaller is a state machine fed by SAX-style events
 * that reads the attributes in that same order straight into the enclosing object's fields, then
 * returns control to its parent handler. Validation builds one grammar on first use and keeps it
 * in a static field that every instance reuses.
 */
package com.quataren.fx.security.marshal.service.impl;

import com.quataren.fx.security.marshal.service.SQLParameterType;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallableObject;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingEventHandler;
import com.quataren.fx.security.marshal.service.impl.runtime.ValidatableObject;
import com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializable;
import com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.DatatypeConverterImpl;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import javax.xml.bind.DatatypeConverter;

/**
 * Each int and boolean property has a has_ companion flag, while the String properties rely on
 * null alone; the serializer, the getters and the unmarshaller all read these flags, so any new
 * setter or parse path must keep a field and its flag in step.
 */
public class SQLParameterTypeImpl implements SQLParameterType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * True once setInOutType or a successful parse has stored _InOutType; while false,
     * getInOutType returns the default and the serializer leaves the inOutType attribute out.
     */
    protected boolean has_InOutType;
    protected int _InOutType;
    protected String _Value;
    /**
     * Same role for _NillValue: false means the default is returned and no nillValue attribute is
     * written.
     */
    protected boolean has_NillValue;
    protected boolean _NillValue;
    protected String _DataType;
    /**
     * Never read by getPosition, which returns _Position (0 if never set) either way; the
     * serialize methods check it and report position as missing while it is false.
     */
    protected boolean has_Position;
    protected int _Position;
    /**
     * Plays the same role as has_Position, for _JavaSqlType and the javaSqlType attribute.
     */
    protected boolean has_JavaSqlType;
    protected int _JavaSqlType;
    public static final java.lang.Class version = (com.quataren.fx.security.marshal.service.impl.JAXBVersion.class);

    /**
     * Returns the same interface class as getPrimaryInterface, but as a static value that needs no
     * instance.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return com.quataren.fx.security.marshal.service.SQLParameterType.class;
    }

    /**
     * When no value has been set, the result comes from parsing the literal "1" after passing it
     * through installHook, so callers see 1 rather than the field's 0.
     */
    public int getInOutType() {
        if (!has_InOutType) {
            return javax.xml.bind.DatatypeConverter.parseInt(DatatypeConverterImpl.installHook("1"));
        } else {
            return _InOutType;
        }
    }

    /**
     * Raising the flag means the value is serialized even when it equals the default.
     */
    public void setInOutType(int value) {
        _InOutType = value;
        has_InOutType = true;
    }

    public String getValue() {
        return _Value;
    }

    public void setValue(String value) {
        _Value = value;
    }

    /**
     * Unset yields the parse of the literal "false", so the default and an explicit false look the
     * same to callers; only has_NillValue tells them apart.
     */
    public boolean isNillValue() {
        if (!has_NillValue) {
            return DatatypeConverter.parseBoolean(DatatypeConverterImpl.installHook("false"));
        } else {
            return _NillValue;
        }
    }

    public void setNillValue(boolean value) {
        _NillValue = value;
        has_NillValue = true;
    }

    public String getDataType() {
        return _DataType;
    }

    public void setDataType(String value) {
        _DataType = value;
    }

    /**
     * No default applies here: an unset position reads as 0, and the missing state shows only
     * through the errors raised during serialization.
     */
    public int getPosition() {
        return _Position;
    }

    public void setPosition(int value) {
        _Position = value;
        has_Position = true;
    }

    /**
     * As with getPosition, an unset value reads as 0 with no fallback.
     */
    public int getJavaSqlType() {
        return _JavaSqlType;
    }

    public void setJavaSqlType(int value) {
        _JavaSqlType = value;
        has_JavaSqlType = true;
    }

    /**
     * Each call returns a new handler bound to this object, so unmarshalled attribute values land
     * in this instance's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new SQLParameterTypeImpl.Unmarshaller(context);
    }

    /**
     * This type has no child content, so the body pass only repeats the check for the two
     * properties that must be set.
     */
    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        if (!has_Position) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "Position"));
        }
        if (!has_JavaSqlType) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "JavaSqlType"));
        }
    }

    /**
     * Before writing, errors are reported for an unset position or javaSqlType, but writing still
     * goes on, and the int field's value (0 if never set) is printed. Attributes are written in
     * the order dataType, inOutType, javaSqlType, nillValue, position, value.
     */
    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        if (!has_Position) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "Position"));
        }
        if (!has_JavaSqlType) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "JavaSqlType"));
        }
        // dataType is always written with no null check; a conversion failure goes to the runtime
        // Util handler rather than stopping the remaining attributes.
        context.startAttribute("", "dataType");
        try {
            context.text(_DataType, "DataType");
        } catch (Exception e) {
            com.quataren.fx.security.marshal.service.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        // Optional attribute: left out entirely when unset, so a reader then sees the getter's
        // default 1.
        if (has_InOutType) {
            context.startAttribute("", "inOutType");
            try {
                context.text(DatatypeConverter.printInt(_InOutType), "InOutType");
            } catch (Exception e) {
                com.quataren.fx.security.marshal.service.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // Always written: with has_JavaSqlType false this prints the field's 0, after the error
        // reported above.
        context.startAttribute("", "javaSqlType");
        try {
            context.text(DatatypeConverter.printInt(_JavaSqlType), "JavaSqlType");
        } catch (Exception e) {
            com.quataren.fx.security.marshal.service.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        // Optional like inOutType; when absent a reader falls back to false.
        if (has_NillValue) {
            context.startAttribute("", "nillValue");
            try {
                context.text(DatatypeConverter.printBoolean(_NillValue), "NillValue");
            } catch (Exception e) {
                com.quataren.fx.security.marshal.service.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // Always written, printing _Position, so an unset position appears as "0" after its error
        // is reported.
        context.startAttribute("", "position");
        try {
            context.text(DatatypeConverter.printInt(_Position), "Position");
        } catch (Exception e) {
            com.quataren.fx.security.marshal.service.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        // value comes last; like dataType it is written without a null check.
        context.startAttribute("", "value");
        try {
            context.text(_Value, "Value");
        } catch (Exception e) {
            com.quataren.fx.security.marshal.service.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    /**
     * Namespace pass: every attribute here uses the empty namespace, so only the same
     * missing-property checks run.
     */
    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        if (!has_Position) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "Position"));
        }
        if (!has_JavaSqlType) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "JavaSqlType"));
        }
    }

    /**
     * Lets the binding runtime map this implementation class back to the public SQLParameterType
     * interface.
     */
    public java.lang.Class getPrimaryInterface() {
        return (com.quataren.fx.security.marshal.service.SQLParameterType.class);
    }

    /**
     * The grammar is deserialized only while the static field is null; every later call, for any
     * instance, wraps the cached grammar in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Static, so it is shared by all instances and filled on the first createRawValidator call.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * States 0, 3, 6, 9, 12 and 15 wait for dataType, inOutType, javaSqlType, nillValue, position
     * and value in that order; the state just after each waits for its text, and the one after
     * that waits for the attribute's end. State 18 means all attributes are done.
     */
    public class Unmarshaller
        extends com.quataren.fx.security.marshal.service.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Starts in the inherited state field's initial value, which the switch statements below
         * treat as state 0.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------------");
        }

        /**
         * Chains to the one-argument constructor first, then overwrites state so parsing can
         * resume partway through the sequence.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The enclosing instance, whose fields the eatText helpers write into.
         */
        public Object owner() {
            return SQLParameterTypeImpl.this;
        }

        /**
         * A child element arrives before any attribute events, so this method pulls the remaining
         * attributes out of the context by name. Example with dataType, javaSqlType, position and
         * value present: 0→3, inOutType absent so 3→6, 6→9, nillValue absent so 9→12, 12→15,
         * 15→18, then control returns to the parent.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    // dataType is required here: if it is absent the loop breaks out and the event
                    // goes to the base class handler instead of moving to state 3.
                    case  0 :
                        attIdx = context.getAttribute("", "dataType");
                        if (attIdx >= 0) {
                            eatText3(context.eatAttribute(attIdx));
                            state = 3;
                            continue;
                        }
                        break;
                    // inOutType is optional, so state 6 is reached whether or not the attribute
                    // was found.
                    case  3 :
                        attIdx = context.getAttribute("", "inOutType");
                        if (attIdx >= 0) {
                            eatText2(context.eatAttribute(attIdx));
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        attIdx = context.getAttribute("", "javaSqlType");
                        if (attIdx >= 0) {
                            eatText4(context.eatAttribute(attIdx));
                            state = 9;
                            continue;
                        }
                        // javaSqlType is required, so when it is absent the code breaks out to the
                        // base class handler.
                        break;
                    case  9 :
                        attIdx = context.getAttribute("", "nillValue");
                        if (attIdx >= 0) {
                            eatText5(context.eatAttribute(attIdx));
                            state = 12;
                            continue;
                        }
                        state = 12;
                        continue;
                    case  12 :
                        attIdx = context.getAttribute("", "position");
                        if (attIdx >= 0) {
                            eatText6(context.eatAttribute(attIdx));
                            state = 15;
                            continue;
                        }
                        break;
                    case  15 :
                        attIdx = context.getAttribute("", "value");
                        if (attIdx >= 0) {
                            eatText1(context.eatAttribute(attIdx));
                            state = 18;
                            continue;
                        }
                        break;
                    // Every attribute has been handled, so the element belongs to the enclosing
                    // handler and is passed back to it.
                    case  18 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                // Reached only by a break, when a required attribute is absent or the state
                // matches no case.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Stores value unchanged; the surrounding try routes any exception to
         * handleParseConversionException.
         */
        private void eatText1(String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Value = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Whitespace is collapsed before parsing, so " 12 " gives 12; the flag is raised only
         * after parseInt succeeds, so text like "abc" leaves has_InOutType as it was and goes to
         * handleParseConversionException.
         */
        private void eatText2(String value)
            throws org.xml.sax.SAXException
        {
            try {
                _InOutType = DatatypeConverter.parseInt(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                has_InOutType = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * dataType is stored as given, with no whitespace collapsing.
         */
        private void eatText3(String value)
            throws org.xml.sax.SAXException
        {
            try {
                _DataType = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same parse path as eatText2, for javaSqlType.
         */
        private void eatText4(String value)
            throws org.xml.sax.SAXException
        {
            try {
                _JavaSqlType = DatatypeConverter.parseInt(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                has_JavaSqlType = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Collapses whitespace, then parseBoolean; has_NillValue is raised only after the parse
         * returns.
         */
        private void eatText5(String value)
            throws org.xml.sax.SAXException
        {
            try {
                _NillValue = DatatypeConverter.parseBoolean(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                has_NillValue = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same parse path as eatText2, for position; it sets the has_Position flag that the
         * serialize methods check.
         */
        private void eatText6(String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Position = DatatypeConverter.parseInt(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                has_Position = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The element's end can also arrive before the attribute events, so this method drains the
         * remaining attributes in the same order as enterElement, then hands the end event back to
         * the parent at state 18.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "dataType");
                        if (attIdx >= 0) {
                            eatText3(context.eatAttribute(attIdx));
                            state = 3;
                            continue;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "inOutType");
                        if (attIdx >= 0) {
                            eatText2(context.eatAttribute(attIdx));
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        attIdx = context.getAttribute("", "javaSqlType");
                        if (attIdx >= 0) {
                            eatText4(context.eatAttribute(attIdx));
                            state = 9;
                            continue;
                        }
                        break;
                    case  9 :
                        attIdx = context.getAttribute("", "nillValue");
                        if (attIdx >= 0) {
                            eatText5(context.eatAttribute(attIdx));
                            state = 12;
                            continue;
                        }
                        state = 12;
                        continue;
                    case  12 :
                        attIdx = context.getAttribute("", "position");
                        if (attIdx >= 0) {
                            eatText6(context.eatAttribute(attIdx));
                            state = 15;
                            continue;
                        }
                        break;
                    case  15 :
                        attIdx = context.getAttribute("", "value");
                        if (attIdx >= 0) {
                            eatText1(context.eatAttribute(attIdx));
                            state = 18;
                            continue;
                        }
                        break;
                    case  18 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Moves from a waiting state into the matching text state (0→1, 3→4, ... 15→16) and
         * returns without consuming text. Names are compared with ==, so this matching requires
         * the same String instances as the literals.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        // Only the expected attribute name is accepted in this state; any other
                        // attribute breaks out to the base class handler.
                        if (("dataType" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        break;
                    // A different attribute in state 3 means inOutType is absent; the loop moves
                    // to 6 so that attribute can match javaSqlType.
                    case  3 :
                        if (("inOutType" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        if (("javaSqlType" == ___local)&&("" == ___uri)) {
                            state = 7;
                            return ;
                        }
                        break;
                    case  9 :
                        if (("nillValue" == ___local)&&("" == ___uri)) {
                            state = 10;
                            return ;
                        }
                        state = 12;
                        continue;
                    case  12 :
                        if (("position" == ___local)&&("" == ___uri)) {
                            state = 13;
                            return ;
                        }
                        break;
                    case  15 :
                        if (("value" == ___local)&&("" == ___uri)) {
                            state = 16;
                            return ;
                        }
                        break;
                    // After all attributes, a further attribute belongs to the parent handler.
                    case  18 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                // Reached for a name that does not fit a required slot.
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * States 2, 5, 8, 11, 14 and 17 close the attribute whose text was just read and move to
         * the next waiting state; the waiting states also drain attributes from the context, as
         * enterElement does.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "dataType");
                        if (attIdx >= 0) {
                            eatText3(context.eatAttribute(attIdx));
                            state = 3;
                            continue;
                        }
                        break;
                    // The closing name must match the attribute opened in state 1; a mismatch
                    // breaks out to the base class handler.
                    case  2 :
                        if (("dataType" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "inOutType");
                        if (attIdx >= 0) {
                            eatText2(context.eatAttribute(attIdx));
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  5 :
                        if (("inOutType" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        attIdx = context.getAttribute("", "javaSqlType");
                        if (attIdx >= 0) {
                            eatText4(context.eatAttribute(attIdx));
                            state = 9;
                            continue;
                        }
                        break;
                    case  8 :
                        if (("javaSqlType" == ___local)&&("" == ___uri)) {
                            state = 9;
                            return ;
                        }
                        break;
                    case  9 :
                        attIdx = context.getAttribute("", "nillValue");
                        if (attIdx >= 0) {
                            eatText5(context.eatAttribute(attIdx));
                            state = 12;
                            continue;
                        }
                        state = 12;
                        continue;
                    case  11 :
                        if (("nillValue" == ___local)&&("" == ___uri)) {
                            state = 12;
                            return ;
                        }
                        break;
                    case  12 :
                        attIdx = context.getAttribute("", "position");
                        if (attIdx >= 0) {
                            eatText6(context.eatAttribute(attIdx));
                            state = 15;
                            continue;
                        }
                        break;
                    case  14 :
                        if (("position" == ___local)&&("" == ___uri)) {
                            state = 15;
                            return ;
                        }
                        break;
                    case  15 :
                        attIdx = context.getAttribute("", "value");
                        if (attIdx >= 0) {
                            eatText1(context.eatAttribute(attIdx));
                            state = 18;
                            continue;
                        }
                        break;
                    case  17 :
                        if (("value" == ___local)&&("" == ___uri)) {
                            state = 18;
                            return ;
                        }
                        break;
                    // Hands the attribute end to the parent once all of this element's attributes
                    // are done.
                    case  18 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * In text states (1, 4, 7, 10, 13, 16) the text is parsed into its field and the machine
         * moves to the end-of-attribute state. In waiting states the context is drained as in the
         * other handlers.
         */
        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "dataType");
                            if (attIdx >= 0) {
                                eatText3(context.eatAttribute(attIdx));
                                state = 3;
                                continue;
                            }
                            // Unlike the other handlers, a missing required attribute here just
                            // returns instead of passing the event to the base class.
                            return ;
                        // Text for dataType, which enterAttribute opened by moving to state 1.
                        case  1 :
                            eatText3(value);
                            state = 2;
                            return ;
                        case  3 :
                            attIdx = context.getAttribute("", "inOutType");
                            if (attIdx >= 0) {
                                eatText2(context.eatAttribute(attIdx));
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        case  4 :
                            eatText2(value);
                            state = 5;
                            return ;
                        case  6 :
                            attIdx = context.getAttribute("", "javaSqlType");
                            if (attIdx >= 0) {
                                eatText4(context.eatAttribute(attIdx));
                                state = 9;
                                continue;
                            }
                            return ;
                        case  7 :
                            eatText4(value);
                            state = 8;
                            return ;
                        case  9 :
                            attIdx = context.getAttribute("", "nillValue");
                            if (attIdx >= 0) {
                                eatText5(context.eatAttribute(attIdx));
                                state = 12;
                                continue;
                            }
                            state = 12;
                            continue;
                        case  10 :
                            eatText5(value);
                            state = 11;
                            return ;
                        case  12 :
                            attIdx = context.getAttribute("", "position");
                            if (attIdx >= 0) {
                                eatText6(context.eatAttribute(attIdx));
                                state = 15;
                                continue;
                            }
                            return ;
                        case  13 :
                            eatText6(value);
                            state = 14;
                            return ;
                        case  15 :
                            attIdx = context.getAttribute("", "value");
                            if (attIdx >= 0) {
                                eatText1(context.eatAttribute(attIdx));
                                state = 18;
                                continue;
                            }
                            return ;
                        case  16 :
                            eatText1(value);
                            state = 17;
                            return ;
                        case  18 :
                            revertToParentFromText(value);
                            return ;
                        // Text in an end-of-attribute state, or in any other state not listed, is
                        // dropped without error.
                        default:
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
