/*
 * Maps an element carrying four attributes (datatype, an optional description, name, sequence) to
 * and from this object's fields, and supports validation against a lazily loaded schema fragment.
 * On output, the serializer calls serializeAttributes, which writes the fields as attributes in a
 * fixed order; serializeBody and serializeURIs only report a missing sequence. On input,
 * createUnmarshaller returns an inner state machine that writes straight into the same fields. The
 * has_Sequence flag is shared by the setter, the parser and the serializer so that an unset
 * sequence can be told apart from a sequence of 0.
 */
package com.quataren.fx.security.marshal.initial.impl;

import com.quataren.fx.security.marshal.initial.ParameterType;
import com.quataren.fx.security.marshal.initial.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.quataren.fx.security.marshal.initial.impl.runtime.UnmarshallableObject;
import com.quataren.fx.security.marshal.initial.impl.runtime.UnmarshallingContext;
import com.quataren.fx.security.marshal.initial.impl.runtime.UnmarshallingEventHandler;
import com.quataren.fx.security.marshal.initial.impl.runtime.Util;
import com.quataren.fx.security.marshal.initial.impl.runtime.ValidatableObject;
import com.quataren.fx.security.marshal.initial.impl.runtime.XMLSerializable;
import com.quataren.fx.security.marshal.initial.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;

import javax.xml.bind.DatatypeConverter;

public class ParameterTypeImpl implements ParameterType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Set to true by setSequence and by a successful parse in eatText2, and never cleared; the
     * serialize methods check it because a short field alone cannot tell "unset" from 0.
     */
    protected boolean has_Sequence;
    protected short _Sequence;
    protected java.lang.String _Description;
    protected java.lang.String _Datatype;
    protected java.lang.String _Name;
    public static final java.lang.Class version = (com.quataren.fx.security.marshal.initial.impl.JAXBVersion.class);
    /**
     * Built on the first call to createRawValidator and then reused by every instance, because it
     * is static.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Returns the same class as getPrimaryInterface.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.quataren.fx.security.marshal.initial.ParameterType.class);
    }

    public short getSequence() {
        return _Sequence;
    }

    /**
     * Setting the flag here means a later serialize call will not report Sequence as missing, even
     * when the value is 0.
     */
    public void setSequence(short value) {
        _Sequence = value;
        has_Sequence = true;
    }

    public java.lang.String getDescription() {
        return _Description;
    }

    public void setDescription(java.lang.String value) {
        _Description = value;
    }

    public java.lang.String getDatatype() {
        return _Datatype;
    }

    public void setDatatype(java.lang.String value) {
        _Datatype = value;
    }

    public java.lang.String getName() {
        return _Name;
    }

    public void setName(java.lang.String value) {
        _Name = value;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ParameterTypeImpl.Unmarshaller(context);
    }

    /**
     * All data lives in attributes, so no child content is written; only the missing-sequence
     * check runs here.
     */
    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        if (!has_Sequence) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "Sequence"));
        }
    }

    /**
     * Attributes are written in the order datatype, description, name, sequence, which is the same
     * order the unmarshaller expects. The missing-sequence error is reported, but output still
     * goes on and writes the default value 0.
     */
    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        if (!has_Sequence) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "Sequence"));
        }
        context.startAttribute("", "datatype");
        // A conversion failure goes to handlePrintConversionException, and endAttribute below
        // still runs, so the attribute opened above is always closed.
        try {
            context.text(_Datatype, "Datatype");
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        // Description is the only optional attribute: when it is null, no description attribute is
        // written at all, whereas datatype and name are always started.
        if (_Description!= null) {
            context.startAttribute("", "description");
            try {
                context.text(_Description, "Description");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        context.startAttribute("", "name");
        try {
            context.text(_Name, "Name");
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        context.startAttribute("", "sequence");
        try {
            // The short is printed in decimal, so 7 becomes "7" and -3 becomes "-3"; eatText2
            // reads this form back.
            context.text(DatatypeConverter.printShort(_Sequence), "Sequence");
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    /**
     * Declares no namespace URIs, because every attribute above uses the empty namespace; only the
     * missing-sequence check runs.
     */
    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        if (!has_Sequence) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "Sequence"));
        }
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.quataren.fx.security.marshal.initial.ParameterType.class);
    }

    /**
     * Each call returns a new declaration, but all of them wrap the one cached schema fragment.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Parse-time state machine, where state runs from 0 to 12. States 0, 3, 6 and 9 wait for
     * datatype, description, name and sequence. States 1, 4, 7 and 10 are inside that attribute,
     * waiting for its text. States 2, 5, 8 and 11 wait for the attribute to close. State 12 means
     * the element is complete. For example, datatype="int" name="x" sequence="2" with no
     * description moves 0→3→6→9→12, because state 3 falls through to 6 when description is absent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------");
        }

        /**
         * Lets a caller resume parsing at a given state instead of state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The outer instance is the object being filled in; every eatText method writes to its
         * fields.
         */
        public java.lang.Object owner() {
            return ParameterTypeImpl.this;
        }

        /**
         * A child element has arrived. Any attributes still waiting are pulled from the context in
         * schema order, so the fields get filled before the element is handled. Once state 12 is
         * reached, control goes back to the parent handler. If a required attribute is missing,
         * the event is passed to super.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    // In state 12 the element is done, so the event belongs to the parent.
                    case  12 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    case  0 :
                        // getAttribute returns a negative index when the attribute is absent;
                        // eatAttribute consumes it so that it is not processed twice.
                        attIdx = context.getAttribute("", "datatype");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 3;
                            // continue re-runs the switch with the new state, so a single event
                            // can consume several attributes in a row.
                            continue;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "description");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText4(v);
                            state = 6;
                            continue;
                        }
                        // Description is optional, so when it is absent, state 6 is tried with the
                        // same event.
                        state = 6;
                        continue;
                    case  6 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 9;
                            continue;
                        }
                        // A missing required name leaves the loop with break and passes the event
                        // to super.
                        break;
                    case  9 :
                        attIdx = context.getAttribute("", "sequence");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 12;
                            continue;
                        }
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            }
        }

        /**
         * Stores the raw text unchanged, with no whitespace handling, unlike eatText2.
         */
        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Name = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // Whitespace is collapsed before parsing, so " 42 " gives 42. When parsing fails,
                // for example on "70000", which is out of short range, the exception goes to
                // handleParseConversionException before has_Sequence is set, so the flag stays
                // false.
                _Sequence = DatatypeConverter.parseShort(WhiteSpaceProcessor.collapse(value));
                has_Sequence = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the datatype text unchanged.
         */
        private void eatText3(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Datatype = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the description text unchanged; it is only called when the attribute is present.
         */
        private void eatText4(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Description = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Handles the close of an element with the same cascade as enterElement: waiting
         * attributes are pulled from the context first, and state 12 hands control to the parent.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  12 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    case  0 :
                        attIdx = context.getAttribute("", "datatype");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 3;
                            continue;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "description");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText4(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 9;
                            continue;
                        }
                        break;
                    case  9 :
                        attIdx = context.getAttribute("", "sequence");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 12;
                            continue;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * This is the event-driven path, taken when attributes arrive as separate enter/text/leave
         * events rather than being pulled from the context. A matching name in a waiting state
         * moves to the matching "inside" state (1, 4, 7 or 10) and returns, so the value text goes
         * to handleText.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  12 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    case  9 :
                        // The names are compared with ==, so a match depends on the caller passing
                        // the same String instances as these literals.
                        if (("sequence" == ___local)&&("" == ___uri)) {
                            state = 10;
                            return;
                        }
                        break;
                    case  6 :
                        if (("name" == ___local)&&("" == ___uri)) {
                            state = 7;
                            return;
                        }
                        break;
                    case  3 :
                        if (("description" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return;
                        }
                        // Any attribute other than description in state 3 means description is
                        // absent, so the same event is re-checked against name in state 6.
                        state = 6;
                        continue;
                    case  0 :
                        if (("datatype" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return;
                        }
                        break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * A closing attribute event in states 2, 5, 8 or 11 advances to the next waiting state. In
         * the waiting states, any attributes still held by the context are consumed first, as in
         * enterElement.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  12 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case  11 :
                        if (("sequence" == ___local)&&("" == ___uri)) {
                            // Closing sequence completes the element; the next event is handed to
                            // the parent from state 12.
                            state = 12;
                            return;
                        }
                        break;
                    case  9 :
                        attIdx = context.getAttribute("", "sequence");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 12;
                            continue;
                        }
                        break;
                    case  8 :
                        if (("name" == ___local)&&("" == ___uri)) {
                            state = 9;
                            return;
                        }
                        break;
                    case  6 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 9;
                            continue;
                        }
                        break;
                    case  5 :
                        if (("description" == ___local)&&("" == ___uri)) {
                            // Leaving description goes straight to state 6, which then waits for
                            // name.
                            state = 6;
                            return;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "description");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText4(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  2 :
                        if (("datatype" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return;
                        }
                        break;
                    case  0 :
                        attIdx = context.getAttribute("", "datatype");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 3;
                            continue;
                        }
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Text in an "inside" state (1, 4, 7 or 10) is the value of the current attribute: it is
         * stored, and the state moves to the matching closing state. In a waiting state, any
         * attribute still held by the context is pulled instead.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  12 :
                            revertToParentFromText(value);
                            return;
                        case  10 :
                            eatText2(value);
                            state = 11;
                            return;
                        case  9 :
                            attIdx = context.getAttribute("", "sequence");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 12;
                                continue;
                            }
                            // If sequence is not available, the text is left alone and nothing is
                            // passed to super, unlike in the other handlers.
                            return;
                        case  7 :
                            eatText1(value);
                            state = 8;
                            return;
                        case  6 :
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 9;
                                continue;
                            }
                            // As with sequence, text that arrives while name is not yet available
                            // is ignored here.
                            return;
                        case  4 :
                            eatText4(value);
                            state = 5;
                            return;
                        case  3 :
                            attIdx = context.getAttribute("", "description");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText4(v);
                                state = 6;
                                continue;
                            }
                            // When description is absent, the same text is re-checked in state 6.
                            state = 6;
                            continue;
                        case  1 :
                            eatText3(value);
                            state = 2;
                            return;
                        case  0 :
                            attIdx = context.getAttribute("", "datatype");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText3(v);
                                state = 3;
                                continue;
                            }
                            // If datatype is not available, the text is ignored and the state
                            // stays at 0.
                            return;
                    }
                    // This is reached only from a state with no case here, such as a closing
                    // state. The text is then dropped, and the loop ends.
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                // A RuntimeException thrown while handling the text is passed to
                // handleUnexpectedTextException together with the offending text.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
