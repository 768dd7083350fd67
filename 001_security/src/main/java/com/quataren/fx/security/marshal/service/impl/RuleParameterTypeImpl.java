/*
 * Maps one XML element's seven attributes to and from the fields of a RuleParameterType object:
 * datatype, default, description, name, operator, sequence and value. Reading is driven by the
 * inner Unmarshaller, a state machine whose event methods store each attribute value into the
 * enclosing object's fields through the eatText helpers. Writing goes through serializeAttributes,
 * while serializeBody and serializeURIs only check that a sequence was set. The has_Sequence and
 * has_Default flags record whether the two primitive fields were ever assigned, and both the
 * unmarshaller and the setters keep them in step. Validation builds a schema-fragment grammar
 * once, stores it in a static field and reuses it.
 */
package com.quataren.fx.security.marshal.service.impl;

import com.quataren.fx.security.marshal.service.RuleParameterType;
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
import com.sun.xml.bind.DatatypeConverterImpl;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.serializer.Util;
import com.sun.xml.bind.validator.SchemaDeserializer;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class RuleParameterTypeImpl
    implements RuleParameterType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Raw attribute text. The unmarshaller stores the string fields exactly as the attribute gave
     * them, with no whitespace collapsing, unlike the sequence and default values.
     */
    protected String _Value;
    /**
     * A short cannot be null, so this flag marks whether _Sequence holds a real value. setSequence
     * and eatText3 set it, and all three serialize methods report a missing-object error while it
     * is false.
     */
    protected boolean has_Sequence;
    protected short _Sequence;
    protected String _Description;
    protected String _Datatype;
    protected String _Operator;
    /**
     * Marks whether _Default was assigned. It decides whether serializeAttributes writes a default
     * attribute at all, and whether isDefault falls back to false.
     */
    protected boolean has_Default;
    protected boolean _Default;
    protected String _Name;
    /**
     * Resolved once during class initialization. If the named class cannot be found, loadClass
     * throws NoClassDefFoundError, and this class then fails to initialize.
     */
    public final static Class version;
    /**
     * Shared by all instances and built lazily on the first createRawValidator call. Every later
     * call reuses the same grammar.
     */
    private static Grammar schemaFragment;
    /**
     * Caches for Class lookups. A null value means the class has not been looked up yet, so the
     * first use triggers loadClass.
     */
    static Class jaxbVersionClass;
    static Class ruleParameterTypeClass;

    static {
        version = (jaxbVersionClass == null?(jaxbVersionClass = loadClass("com.quataren.fx.security.marshal.service.impl.JAXBVersion")):jaxbVersionClass);
    }

    /**
     * Uses the same lazy caching as getPrimaryInterface. The lookup is done once, and later calls
     * return the cached Class.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        return (ruleParameterTypeClass == null?(ruleParameterTypeClass = loadClass("com.quataren.fx.security.marshal.service.RuleParameterType")):ruleParameterTypeClass);
    }

    public String getValue() {
        return this._Value;
    }

    public void setValue(String value) {
        this._Value = value;
    }

    /**
     * Returns 0 when no sequence was ever set or read. Check has_Sequence to tell that case apart
     * from a real 0.
     */
    public short getSequence() {
        return this._Sequence;
    }

    /**
     * Setting the field directly would leave has_Sequence false, and serialization would still
     * report the sequence as missing.
     */
    public void setSequence(short value) {
        this._Sequence = value;
        this.has_Sequence = true;
    }

    public String getDescription() {
        return this._Description;
    }

    public void setDescription(String value) {
        this._Description = value;
    }

    public String getDatatype() {
        return this._Datatype;
    }

    public void setDatatype(String value) {
        this._Datatype = value;
    }

    public String getOperator() {
        return this._Operator;
    }

    public void setOperator(String value) {
        this._Operator = value;
    }

    /**
     * When default was never assigned, the result is false rather than the uninitialized field.
     * This matches the fallback a serializer would see, since no default attribute is written in
     * that case.
     */
    public boolean isDefault() {
        if (!this.has_Default) {
            // parseBoolean of "false" always yields false. installHook hands the same string back
            // after making sure a datatype converter is installed, so parseBoolean has one to use.
            return DatatypeConverter.parseBoolean(DatatypeConverterImpl.installHook("false"));
        } else {
            return this._Default;
        }
    }

    /**
     * Also sets has_Default, so from now on serializeAttributes emits the attribute and isDefault
     * returns the stored value.
     */
    public void setDefault(boolean value) {
        this._Default = value;
        this.has_Default = true;
    }

    public String getName() {
        return this._Name;
    }

    public void setName(String value) {
        this._Name = value;
    }

    /**
     * Each call returns a fresh handler bound to this instance. Everything it parses is written
     * into this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new RuleParameterTypeImpl.Unmarshaller(context);
    }

    /**
     * The element has no child content, so the body only repeats the required-sequence check.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        if (!this.has_Sequence) {
            context.reportError(Util.createMissingObjectError(this, "Sequence"));
        }

    }

    /**
     * Writes the attributes in alphabetical order by local name, all in the empty namespace.
     * datatype, name, operator, sequence and value are always written, while default and
     * description are optional.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // Reports the error through the serializer and then keeps going. The sequence attribute is
        // still emitted below with whatever _Sequence holds.
        if (!this.has_Sequence) {
            context.reportError(Util.createMissingObjectError(this, "Sequence"));
        }
        // Written even when _Datatype is null. A conversion exception from text goes to the
        // runtime handler, and the attribute is still closed by endAttribute.
        context.startAttribute("", "datatype");
        try {
            context.text(this._Datatype, "Datatype");
        } catch (Exception e) {
            com.quataren.fx.security.marshal.service.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        // Omitted entirely when never set, so a round trip keeps the difference between an absent
        // default and an explicit false.
        if (this.has_Default) {
            context.startAttribute("", "default");
            try {
                context.text(DatatypeConverter.printBoolean(this._Default), "Default");
            } catch (Exception e) {
                com.quataren.fx.security.marshal.service.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // Only a non-null description produces an attribute. An empty string is still written.
        if (this._Description!= null) {
            context.startAttribute("", "description");
            try {
                context.text(this._Description, "Description");
            } catch (Exception e) {
                com.quataren.fx.security.marshal.service.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // name, operator and value follow the same unconditional pattern as datatype.
        context.startAttribute("", "name");
        try {
            context.text(this._Name, "Name");
        } catch (Exception e) {
            com.quataren.fx.security.marshal.service.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        context.startAttribute("", "operator");
        try {
            context.text(this._Operator, "Operator");
        } catch (Exception e) {
            com.quataren.fx.security.marshal.service.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        // If the sequence was never set, this prints the field's zero value, so the output carries
        // sequence="0" after the error reported above.
        context.startAttribute("", "sequence");
        try {
            context.text(DatatypeConverter.printShort(this._Sequence), "Sequence");
        } catch (Exception e) {
            com.quataren.fx.security.marshal.service.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        context.startAttribute("", "value");
        try {
            context.text(this._Value, "Value");
        } catch (Exception e) {
            com.quataren.fx.security.marshal.service.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    /**
     * Every attribute is in the empty namespace, so no namespace URIs need declaring. Only the
     * sequence check remains.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        if (!this.has_Sequence) {
            context.reportError(Util.createMissingObjectError(this, "Sequence"));
        }

    }

    /**
     * Looks up and caches the interface Class the first time it is needed, then returns the cached
     * value.
     */
    public Class getPrimaryInterface() {
        return (ruleParameterTypeClass == null?(ruleParameterTypeClass = loadClass("com.quataren.fx.security.marshal.service.RuleParameterType")):ruleParameterTypeClass);
    }

    /**
     * Deserializes the grammar only once, on the first call. Each call still wraps it in a new
     * REDocumentDeclaration, so validators do not share matching state.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError. That lets
     * it run from static initializers and field expressions that cannot throw checked exceptions.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * States 0, 3, 6, 9, 12, 15 and 18 wait for the datatype, default, description, name,
     * operator, sequence and value attributes, in that order, and state 21 means all are done.
     * Each waiting state n has n+1, meaning inside the attribute and expecting text, and n+2,
     * meaning text read and expecting the attribute's end. Default and description are optional,
     * so states 3 and 6 move on when they are absent. The other five are required, and when one is
     * missing, the event goes to the superclass.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------------------");
        }

        /**
         * Lets a caller resume parsing at a given state instead of the start. The state is set
         * after the main constructor has run.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            this.state = startState;
        }

        /**
         * Returns the enclosing instance, the object that all the eatText helpers write into.
         */
        public Object owner() {
            return RuleParameterTypeImpl.this;
        }

        /**
         * Before a child element can be handled, this first uses up any attributes still pending
         * on the current start tag, advancing state by state. For example, with only datatype,
         * name, operator, sequence and value present, it goes 0, 3, 6, 9, 12, 15, 18 and then 21,
         * and then hands the event to the parent.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (this.state) {
                    case  0 :
                        // A negative index means the attribute is not present. The value is taken
                        // from the context with eatAttribute, and the loop then continues with the
                        // next state.
                        attIdx = context.getAttribute("", "datatype");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            this.eatText4(v);
                            this.state = 3;
                            continue;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "default");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            this.eatText7(v);
                            this.state = 6;
                            continue;
                        }
                        // Default is optional, so when it is absent the state moves on without
                        // error. The description step below does the same.
                        this.state = 6;
                        continue;
                    case  6 :
                        attIdx = context.getAttribute("", "description");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            this.eatText2(v);
                            this.state = 9;
                            continue;
                        }
                        this.state = 9;
                        continue;
                    case  9 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            this.eatText5(v);
                            this.state = 12;
                            continue;
                        }
                        // Name is required. If it is missing, the switch falls out to the
                        // superclass handler with the state unchanged.
                        break;
                    case  12 :
                        attIdx = context.getAttribute("", "operator");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            this.eatText1(v);
                            this.state = 15;
                            continue;
                        }
                        break;
                    case  15 :
                        attIdx = context.getAttribute("", "sequence");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            this.eatText3(v);
                            this.state = 18;
                            continue;
                        }
                        break;
                    case  18 :
                        attIdx = context.getAttribute("", "value");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            this.eatText6(v);
                            this.state = 21;
                            continue;
                        }
                        break;
                    case  21 :
                        // All attributes are accounted for, so the element start belongs to the
                        // parent handler, which gets the original event.
                        this.revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                // Reached only when a required attribute is missing, leaving the state stuck at
                // the step that failed.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Strings need no conversion. The try block keeps the same shape as the converting
         * helpers, so any failure goes through one handler.
         */
        private void eatText1(String value) throws SAXException {
            try {
                RuleParameterTypeImpl.this._Operator = value;
            } catch (Exception e) {
                this.handleParseConversionException(e);
            }
        }

        private void eatText2(String value) throws SAXException {
            try {
                RuleParameterTypeImpl.this._Description = value;
            } catch (Exception e) {
                this.handleParseConversionException(e);
            }
        }

        private void eatText3(String value) throws SAXException {
            try {
                // Whitespace is collapsed before parsing, so " 12 " becomes "12" and sets
                // _Sequence to 12. has_Sequence is set only after the parse succeeds, so a bad
                // value leaves the flag as it was.
                RuleParameterTypeImpl.this._Sequence = DatatypeConverter.parseShort(WhiteSpaceProcessor.collapse(value));
                RuleParameterTypeImpl.this.has_Sequence = true;
            } catch (Exception e) {
                this.handleParseConversionException(e);
            }
        }

        private void eatText4(String value) throws SAXException {
            try {
                RuleParameterTypeImpl.this._Datatype = value;
            } catch (Exception e) {
                this.handleParseConversionException(e);
            }
        }

        private void eatText5(String value) throws SAXException {
            try {
                RuleParameterTypeImpl.this._Name = value;
            } catch (Exception e) {
                this.handleParseConversionException(e);
            }
        }

        private void eatText6(String value) throws SAXException {
            try {
                RuleParameterTypeImpl.this._Value = value;
            } catch (Exception e) {
                this.handleParseConversionException(e);
            }
        }

        private void eatText7(String value) throws SAXException {
            try {
                // The value is collapsed and then parsed as an XML Schema boolean, so " true "
                // gives true. has_Default is set only after the parse succeeds.
                RuleParameterTypeImpl.this._Default = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                RuleParameterTypeImpl.this.has_Default = true;
            } catch (Exception e) {
                this.handleParseConversionException(e);
            }
        }

        /**
         * At the end of this element, the same steps use up any pending attributes. A required
         * attribute still missing sends the event to the superclass instead of the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (this.state) {
                    case  0 :
                        attIdx = context.getAttribute("", "datatype");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            this.eatText4(v);
                            this.state = 3;
                            continue;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "default");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            this.eatText7(v);
                            this.state = 6;
                            continue;
                        }
                        this.state = 6;
                        continue;
                    case  6 :
                        attIdx = context.getAttribute("", "description");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            this.eatText2(v);
                            this.state = 9;
                            continue;
                        }
                        this.state = 9;
                        continue;
                    case  9 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            this.eatText5(v);
                            this.state = 12;
                            continue;
                        }
                        break;
                    case  12 :
                        attIdx = context.getAttribute("", "operator");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            this.eatText1(v);
                            this.state = 15;
                            continue;
                        }
                        break;
                    case  15 :
                        attIdx = context.getAttribute("", "sequence");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            this.eatText3(v);
                            this.state = 18;
                            continue;
                        }
                        break;
                    case  18 :
                        attIdx = context.getAttribute("", "value");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            this.eatText6(v);
                            this.state = 21;
                            continue;
                        }
                        break;
                    case  21 :
                        // The element is complete, so control returns to the parent handler.
                        this.revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Used when attributes arrive as separate events instead of being read from the start tag.
         * A matching attribute moves from a waiting state to its inside state, ready for
         * handleText.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (this.state) {
                    case  0 :
                        // The uri and local name are compared with == rather than equals, so only
                        // the very same string instances match here.
                        if (("datatype" == ___local)&&("" == ___uri)) {
                            this.state = 1;
                            return ;
                        }
                        break;
                    case  3 :
                        if (("default" == ___local)&&("" == ___uri)) {
                            this.state = 4;
                            return ;
                        }
                        // A different attribute name while default is expected means default is
                        // absent, so the state moves to 6 and is checked again. Description is
                        // skipped the same way, moving to 9.
                        this.state = 6;
                        continue;
                    case  6 :
                        if (("description" == ___local)&&("" == ___uri)) {
                            this.state = 7;
                            return ;
                        }
                        this.state = 9;
                        continue;
                    case  9 :
                        if (("name" == ___local)&&("" == ___uri)) {
                            this.state = 10;
                            return ;
                        }
                        break;
                    case  12 :
                        if (("operator" == ___local)&&("" == ___uri)) {
                            this.state = 13;
                            return ;
                        }
                        break;
                    case  15 :
                        if (("sequence" == ___local)&&("" == ___uri)) {
                            this.state = 16;
                            return ;
                        }
                        break;
                    case  18 :
                        if (("value" == ___local)&&("" == ___uri)) {
                            this.state = 19;
                            return ;
                        }
                        break;
                    case  21 :
                        // By state 21 every known attribute has been handled, so any further
                        // attribute belongs to the parent.
                        this.revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Waiting states first use up any pending start-tag attributes. Odd-after-text states 2,
         * 5, 8, 11, 14, 17 and 20 finish the attribute whose text was just read, but only if the
         * event names that same attribute.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (this.state) {
                    case  0 :
                        attIdx = context.getAttribute("", "datatype");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            this.eatText4(v);
                            this.state = 3;
                            continue;
                        }
                        break;
                    // The datatype text was stored in state 1, so its closing event moves on to
                    // the default step.
                    case  2 :
                        if (("datatype" == ___local)&&("" == ___uri)) {
                            this.state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "default");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            this.eatText7(v);
                            this.state = 6;
                            continue;
                        }
                        this.state = 6;
                        continue;
                    case  5 :
                        if (("default" == ___local)&&("" == ___uri)) {
                            this.state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        attIdx = context.getAttribute("", "description");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            this.eatText2(v);
                            this.state = 9;
                            continue;
                        }
                        this.state = 9;
                        continue;
                    case  8 :
                        if (("description" == ___local)&&("" == ___uri)) {
                            this.state = 9;
                            return ;
                        }
                        break;
                    case  9 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            this.eatText5(v);
                            this.state = 12;
                            continue;
                        }
                        break;
                    case  11 :
                        if (("name" == ___local)&&("" == ___uri)) {
                            this.state = 12;
                            return ;
                        }
                        break;
                    case  12 :
                        attIdx = context.getAttribute("", "operator");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            this.eatText1(v);
                            this.state = 15;
                            continue;
                        }
                        break;
                    case  14 :
                        if (("operator" == ___local)&&("" == ___uri)) {
                            this.state = 15;
                            return ;
                        }
                        break;
                    case  15 :
                        attIdx = context.getAttribute("", "sequence");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            this.eatText3(v);
                            this.state = 18;
                            continue;
                        }
                        break;
                    case  17 :
                        if (("sequence" == ___local)&&("" == ___uri)) {
                            this.state = 18;
                            return ;
                        }
                        break;
                    case  18 :
                        attIdx = context.getAttribute("", "value");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            this.eatText6(v);
                            this.state = 21;
                            continue;
                        }
                        break;
                    case  20 :
                        if (("value" == ___local)&&("" == ___uri)) {
                            this.state = 21;
                            return ;
                        }
                        break;
                    case  21 :
                        this.revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Text inside an attribute is routed by state. For example, state 1 stores it as datatype
         * and moves to 2, waiting for leaveAttribute. In waiting states it first tries to use up
         * pending start-tag attributes.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (this.state) {
                        case  0 :
                            attIdx = context.getAttribute("", "datatype");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                this.eatText4(v);
                                this.state = 3;
                                continue;
                            }
                            // Datatype is neither pending nor being read, so the text is dropped
                            // without calling the superclass. The other required-attribute states
                            // return the same way.
                            return ;
                        case  1 :
                            // The whole text event is treated as the datatype value. A second text
                            // event in the same attribute would find state 2 and not be stored.
                            this.eatText4(value);
                            this.state = 2;
                            return ;
                        case  3 :
                            attIdx = context.getAttribute("", "default");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                this.eatText7(v);
                                this.state = 6;
                                continue;
                            }
                            this.state = 6;
                            continue;
                        case  4 :
                            this.eatText7(value);
                            this.state = 5;
                            return ;
                        case  6 :
                            attIdx = context.getAttribute("", "description");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                this.eatText2(v);
                                this.state = 9;
                                continue;
                            }
                            this.state = 9;
                            continue;
                        case  7 :
                            this.eatText2(value);
                            this.state = 8;
                            return ;
                        case  9 :
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                this.eatText5(v);
                                this.state = 12;
                                continue;
                            }
                            return ;
                        case  10 :
                            this.eatText5(value);
                            this.state = 11;
                            return ;
                        case  12 :
                            attIdx = context.getAttribute("", "operator");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                this.eatText1(v);
                                this.state = 15;
                                continue;
                            }
                            return ;
                        case  13 :
                            this.eatText1(value);
                            this.state = 14;
                            return ;
                        case  15 :
                            attIdx = context.getAttribute("", "sequence");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                this.eatText3(v);
                                this.state = 18;
                                continue;
                            }
                            return ;
                        case  16 :
                            this.eatText3(value);
                            this.state = 17;
                            return ;
                        case  18 :
                            attIdx = context.getAttribute("", "value");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                this.eatText6(v);
                                this.state = 21;
                                continue;
                            }
                            return ;
                        case  19 :
                            this.eatText6(value);
                            this.state = 20;
                            return ;
                        case  21 :
                            this.revertToParentFromText(value);
                            return ;
                    }
                    // Text in any state not listed, such as the after-text states, is ignored.
                    break;
                }
            } catch (RuntimeException e) {
                // Runtime failures during text handling, including ones from the parent after
                // revert, are passed to the base class together with the offending text.
                this.handleUnexpectedTextException(value, e);
            }
        }

    }

}
