/*
 * Binds an access-rule XML element to a Java object: four string attributes (description,
 * implementor, name, type) and a list of RuleParameter child elements. Reading goes through the
 * inner Unmarshaller, a numbered state machine. It pulls the attributes from the unmarshalling
 * context in a fixed order, stores them in the enclosing object's fields, and creates one nested
 * RuleParameterTypeImpl per RuleParameter child, appending it to the shared list. Writing goes the
 * other way through serializeURIs, serializeAttributes and serializeBody, which read the same
 * fields and list. The nested class handles each parameter by delegating to its superclass, and
 * both classes lazily cache a schema grammar for validation.
 */
package com.quataren.fx.security.marshal.service.impl;

import com.quataren.fx.security.marshal.service.AccessRuleType;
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
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * java binding of the "AccessRuleType" element.
 */
 public class AccessRuleTypeImpl implements AccessRuleType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{
 
    /**
     * Holds the RuleParameter children in document order. It stays null until _getRuleParameter is
     * first called, and the three serialize methods treat null as an empty list, so an object that
     * never touched the list writes no RuleParameter elements.
     */
    protected  ListImpl _RuleParameter;
 
    /**
     * Filled from the optional description attribute. serializeAttributes writes the attribute
     * only when this is non-null, so null means "absent" on output.
     */
    protected  String _Description;
 
    /**
     * Filled from the name attribute. In state 6 the unmarshaller will not advance without it; the
     * event falls through to the superclass handler instead. serializeAttributes writes it
     * unconditionally.
     */
    protected  String _Name;
 
    /**
     * Filled from the type attribute in state 9. Like name and implementor, it is written by
     * serializeAttributes whether or not it is null.
     */
    protected  String _Type;
 
    /**
     * Filled from the implementor attribute, the first attribute the unmarshaller insists on
     * (state 3) once the optional description has been tried.
     */
    protected  String _Implementor;

    public static final java.lang.Class version = com.quataren.fx.security.marshal.service.impl.JAXBVersion.class;
 
    /** Get the distinguished primary interface that this instance implements. */
    private static final Class PRIMARY_INTERFACE_CLASS() { return com.quataren.fx.security.marshal.service.AccessRuleType.class; }
 

    public String getType()
    {
        return _Type;
    }
    
    public void setType( String value )
    {
        _Type = ((String) value);
    }
 

    public String getImplementor()
    {
        return _Implementor;
    }
    
    public void setImplementor( String value )
    {
        _Implementor = ((String) value);
    }
 

    public String getDescription()
    {
        return _Description;
    }
    
    public void setDescription( String value )
    {
        _Description = ((String) value);
    }
 

    /**
     * Creates the list on first use and returns the same instance afterwards. Both the public
     * getter and the unmarshaller's child-spawning step go through here, so parsed parameters and
     * caller-added parameters end up in one list.
     */
    protected ListImpl _getRuleParameter()
    {
        if (_RuleParameter == null)
        {
            _RuleParameter = new ListImpl(new ArrayList());
        }
        return  _RuleParameter;
    }

    /**
     * Returns the field itself rather than a copy, so items a caller adds through the returned
     * list are the ones serializeBody later writes as RuleParameter elements.
     */
    public List getRuleParameter()
    {
        return _getRuleParameter();
    }
    
 

    public String getName()
    {
        return _Name;
    }
    
    public void setName( String value )
    {
        _Name = ((String) value);
    }
 
    
    /**
     * Each call builds a fresh handler that starts at state 0 and writes into this instance, so
     * one object can be refilled by a new unmarshalling pass.
     */
    public UnmarshallingEventHandler createUnmarshaller( UnmarshallingContext context) {
        return new Unmarshaller(context);
    }
 
    public java.lang.Class getPrimaryInterface()
    {
        return com.quataren.fx.security.marshal.service.AccessRuleType.class;
    }
 
    /**
     * Event handler that fills the enclosing object. Its int state encodes progress. 0 tries
     * description, 3 implementor, 6 name and 9 type. The odd states just after each (1-2, 4-5,
     * 7-8, 10-11) track being inside that attribute when it arrives as separate attribute events.
     * 12 waits for the first RuleParameter, 13 is inside one, 14 is after its child finished, and
     * 15 is between or after children.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------------");
        }

        /**
         * Lets a handler resume at a chosen state rather than 0; the public constructor alone
         * always starts at state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int state) {
            this(context);
            this.state = state;
        }

        /**
         * The enclosing AccessRuleTypeImpl is the object this handler fills; the eatText methods
         * write directly into its fields.
         */
        public Object owner() {
            return com.quataren.fx.security.marshal.service.impl.AccessRuleTypeImpl.this;
        }

        /**
         * The while(true) with continue re-runs the switch after a state change, so one incoming
         * event can consume several pending attributes before it is matched. Trace for
         * implementor="a" name="n" type="t" followed by a RuleParameter start: 0 (no description)
         * goes to 3, "a" is eaten and goes to 6, "n" to 9, "t" to 12. The element then matches,
         * its attributes are pushed, the state becomes 13, and the method returns.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, final Attributes __atts)
            throws SAXException
        {
            while(true) {
                switch (this.state) {
                    // Description is optional: whether or not it is found in the context's pending
                    // attributes, the state moves to 3, which is why both branches continue.
                    case 0:
                        {
                            int attIdx;
                            attIdx = context.getAttribute("", "description");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                this.state = 3;
                                continue;
                            }
                            this.state = 3;
                            continue;
                        }
                    // Unlike state 0, a missing name here leaves the state at 6 and breaks out, so
                    // the event goes to the superclass handler rather than being skipped.
                    case 6:
                        {
                            int attIdx;
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText3(v);
                                this.state = 9;
                                continue;
                            }
                            break;
                        }
                    case 9:
                        {
                            int attIdx;
                            attIdx = context.getAttribute("", "type");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText4(v);
                                this.state = 12;
                                continue;
                            }
                            break;
                        }
                    // Implementor is consumed after description and before name; the case order in
                    // the switch does not matter, only the state numbers chained by each branch.
                    case 3:
                        {
                            int attIdx;
                            attIdx = context.getAttribute("", "implementor");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                this.state = 6;
                                continue;
                            }
                            break;
                        }
                    // In state 15 another RuleParameter start begins the next list item (back to
                    // 13), so any number of parameters can follow one another. Any other element
                    // means this element's content is over, and control returns to the parent
                    // handler.
                    case 15:
                        if ((("RuleParameter" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            this.state = 13;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // State 12 is reached only after type. A RuleParameter here starts the first
                    // item; anything else jumps to 15, so zero parameters is accepted and the
                    // event is re-examined there.
                    case 12:
                        if ((("RuleParameter" == ___local)&&("" == ___uri))) {
                            // Pushing the child's attributes lets state 13 find its datatype
                            // attribute through context.getAttribute on the next events.
                            context.pushAttributes(__atts, false);
                            this.state = 13;
                            return ;
                        }
                        this.state = 15;
                        continue;
                    // Inside a RuleParameter whose datatype attribute is still pending in the
                    // context, the attribute is consumed first. The same event is then passed to
                    // the context's current handler, which may no longer be this one once the
                    // attribute has been processed.
                    case 13:
                        {
                            int attIdx;
                            attIdx = context.getAttribute("", "datatype");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            break;
                        }
                    default:
                        break;
                }
                // Reached for any state and event pair not handled above, including a missing
                // required attribute; the superclass decides what that means.
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }

        /**
         * The four eatText methods each store one value: 1 implementor, 2 description, 3 name, 4
         * type. Any exception thrown while storing is routed to handleParseConversionException
         * instead of escaping the handler.
         */
        private void eatText1(final java.lang.String value)
            throws SAXException
        {
            try {
                com.quataren.fx.security.marshal.service.impl.AccessRuleTypeImpl.this._Implementor = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(final java.lang.String value)
            throws SAXException
        {
            try {
                com.quataren.fx.security.marshal.service.impl.AccessRuleTypeImpl.this._Description = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText3(final java.lang.String value)
            throws SAXException
        {
            try {
                com.quataren.fx.security.marshal.service.impl.AccessRuleTypeImpl.this._Name = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText4(final java.lang.String value)
            throws SAXException
        {
            try {
                com.quataren.fx.security.marshal.service.impl.AccessRuleTypeImpl.this._Type = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Mirrors enterElement for the attributes still pending, so an element with no content (an
         * immediate end tag) still has its attributes consumed in order before the end is matched.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while(true) {
                switch (this.state) {
                    case 0:
                        {
                            int attIdx;
                            attIdx = context.getAttribute("", "description");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                this.state = 3;
                                continue;
                            }
                            this.state = 3;
                            continue;
                        }
                    case 6:
                        {
                            int attIdx;
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText3(v);
                                this.state = 9;
                                continue;
                            }
                            break;
                        }
                    case 9:
                        {
                            int attIdx;
                            attIdx = context.getAttribute("", "type");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText4(v);
                                this.state = 12;
                                continue;
                            }
                            break;
                        }
                    case 3:
                        {
                            int attIdx;
                            attIdx = context.getAttribute("", "implementor");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                this.state = 6;
                                continue;
                            }
                            break;
                        }
                    // State 14 is set when the spawned RuleParameter child is installed. The
                    // matching end tag pops the attributes pushed at its start and moves to 15,
                    // ready for another parameter or the end of this element.
                    case 14:
                        if ((("RuleParameter" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            this.state = 15;
                            return ;
                        }
                        break;
                    case 15:
                        // The end tag seen in state 15 is this element's own, so the handler hands
                        // control and the event back to its parent.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // Closing immediately after the type attribute means no parameters; state 15
                    // then performs the handover to the parent.
                    case 12:
                        this.state = 15;
                        continue;
                    case 13:
                        {
                            int attIdx;
                            attIdx = context.getAttribute("", "datatype");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                            break;
                        }
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Handles attributes that arrive as separate events rather than being read from the pushed
         * set. A recognised name moves to the matching "inside attribute" state (1, 4, 7, 10),
         * whose value then comes through handleText.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while(true) {
                switch (this.state) {
                    // An attribute other than description in state 0 means description is absent,
                    // so the state advances to 3 and the same attribute is re-tested there as
                    // implementor.
                    case 0:
                        if ((("description" == ___local)&&("" == ___uri))) {
                            this.state = 1;
                            return ;
                        }
                        this.state = 3;
                        continue;
                    case 6:
                        if ((("name" == ___local)&&("" == ___uri))) {
                            this.state = 7;
                            return ;
                        }
                        break;
                    case 9:
                        if ((("type" == ___local)&&("" == ___uri))) {
                            this.state = 10;
                            return ;
                        }
                        break;
                    // An attribute arriving after type is not one of this element's own, so it is
                    // passed on through state 15 to the parent.
                    case 12:
                        this.state = 15;
                        continue;
                    case 3:
                        if ((("implementor" == ___local)&&("" == ___uri))) {
                            this.state = 4;
                            return ;
                        }
                        break;
                    case 15:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    // The datatype attribute is where a parameter child is created.
                    // spawnChildFromEnterAttribute builds a nested RuleParameterTypeImpl, and the
                    // result is appended to the list. 14 is the state to return to once that child
                    // is done.
                    case 13:
                        if ((("datatype" == ___local)&&("" == ___uri))) {
                            _getRuleParameter().add(((com.quataren.fx.security.marshal.service.impl.AccessRuleTypeImpl.RuleParameterTypeImpl) spawnChildFromEnterAttribute((com.quataren.fx.security.marshal.service.impl.AccessRuleTypeImpl.RuleParameterTypeImpl.class), 14, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    default:
                        break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Closes the attribute states opened by enterAttribute: 2, 5, 8 and 11 each advance to the
         * next attribute's state when the matching name ends. The other cases repeat the
         * pending-attribute checks used by the element events.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while(true) {
                switch (this.state) {
                    case 6:
                        {
                            int attIdx;
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText3(v);
                                this.state = 9;
                                continue;
                            }
                            break;
                        }
                    case 9:
                        {
                            int attIdx;
                            attIdx = context.getAttribute("", "type");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText4(v);
                                this.state = 12;
                                continue;
                            }
                            break;
                        }
                    case 0:
                        {
                            int attIdx;
                            attIdx = context.getAttribute("", "description");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                this.state = 3;
                                continue;
                            }
                            this.state = 3;
                            continue;
                        }
                    // State 2 follows description text, state 5 implementor text, state 8 name
                    // text and state 11 type text. Each waits for the end of the same attribute
                    // before moving on.
                    case 2:
                        if ((("description" == ___local)&&("" == ___uri))) {
                            this.state = 3;
                            return ;
                        }
                        break;
                    case 3:
                        {
                            int attIdx;
                            attIdx = context.getAttribute("", "implementor");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                this.state = 6;
                                continue;
                            }
                            break;
                        }
                    case 15:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case 12:
                        this.state = 15;
                        continue;
                    case 13:
                        {
                            int attIdx;
                            attIdx = context.getAttribute("", "datatype");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                            break;
                        }
                    case 8:
                        if ((("name" == ___local)&&("" == ___uri))) {
                            this.state = 9;
                            return ;
                        }
                        break;
                    case 5:
                        if ((("implementor" == ___local)&&("" == ___uri))) {
                            this.state = 6;
                            return ;
                        }
                        break;
                    case 11:
                        if ((("type" == ___local)&&("" == ___uri))) {
                            this.state = 12;
                            return ;
                        }
                        break;
                    default:
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Text is either the value of an attribute opened by enterAttribute (states 1, 4, 7, 10)
         * or a trigger for consuming pending attributes. Unlike the element events, unmatched text
         * is dropped by returning rather than passed to the superclass.
         */
        public void handleText(final java.lang.String value)
            throws SAXException
        {
            try {
                while(true) {
                    switch (this.state) {
                        // Description text is stored, and state 2 then waits for the attribute's
                        // end event.
                        case 1:
                            eatText2(value);
                            this.state = 2;
                            return ;
                        case 6:
                            {
                                int attIdx;
                                attIdx = context.getAttribute("", "name");
                                if (attIdx >= 0) {
                                    java.lang.String v = context.eatAttribute(attIdx);
                                    eatText3(v);
                                    this.state = 9;
                                    continue;
                                }
                                // With no name attribute pending, the text is ignored and the
                                // state stays at 6.
                                return ;
                            }
                        case 0:
                            {
                                int attIdx;
                                attIdx = context.getAttribute("", "description");
                                if (attIdx >= 0) {
                                    java.lang.String v = context.eatAttribute(attIdx);
                                    eatText2(v);
                                    this.state = 3;
                                    continue;
                                }
                                this.state = 3;
                                continue;
                            }
                        case 12:
                            this.state = 15;
                            continue;
                        case 3:
                            {
                                int attIdx;
                                attIdx = context.getAttribute("", "implementor");
                                if (attIdx >= 0) {
                                    java.lang.String v = context.eatAttribute(attIdx);
                                    eatText1(v);
                                    this.state = 6;
                                    continue;
                                }
                                return ;
                            }
                        // Name text is stored; state 8 waits for the end of the name attribute.
                        case 7:
                            eatText3(value);
                            this.state = 8;
                            return ;
                        case 13:
                            {
                                int attIdx;
                                attIdx = context.getAttribute("", "datatype");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    // The text goes to the current handler after datatype is
                                    // consumed, so a parameter child created by that attribute
                                    // receives it.
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                                return ;
                            }
                        case 15:
                            revertToParentFromText(value);
                            return ;
                        case 9:
                            {
                                int attIdx;
                                attIdx = context.getAttribute("", "type");
                                if (attIdx >= 0) {
                                    java.lang.String v = context.eatAttribute(attIdx);
                                    eatText4(v);
                                    this.state = 12;
                                    continue;
                                }
                                return ;
                            }
                        // Type text; after its end event (state 11), the state becomes 12 and
                        // parameters may follow.
                        case 10:
                            eatText4(value);
                            this.state = 11;
                            return ;
                        // Implementor text; state 5 then waits for the end of the implementor
                        // attribute.
                        case 4:
                            eatText1(value);
                            this.state = 5;
                            return ;
                        default:
                            return ;
                    }
                }
            } catch (java.lang.RuntimeException e) {
                // Any runtime exception raised while storing text or dispatching it is reported
                // through handleUnexpectedTextException with the offending value.
                handleUnexpectedTextException(value, e);
            }
        }

    }
 
    /**
     * Writes one RuleParameter element per list item, in list order. Each element is built in the
     * serializer's required sequence: namespace declarations, attributes, then body, each step
     * delegated to the item itself.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx4 = 0;
        final int len4 = ((_RuleParameter == null)?0 :_RuleParameter.size());
        while (idx4 != len4) {
            context.startElement("", "RuleParameter");
            // idx_0 and idx_1 are throwaway copies, so the URIs, attributes and body calls all
            // read the same item. For a two-item list, the first pass reads index 0 three times,
            // and only the get(idx4++) for the body moves idx4 to 1.
            int idx_0 = idx4;
            context.childAsURIs(((JAXBObject) _RuleParameter.get(idx_0++)), "RuleParameter");
            context.endNamespaceDecls();
            int idx_1 = idx4;
            context.childAsAttributes(((JAXBObject) _RuleParameter.get(idx_1++)), "RuleParameter");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _RuleParameter.get(idx4++)), "RuleParameter");
            context.endElement();
        }
        ;
    }
 
    /**
     * Writes this element's own attributes in the order description, implementor, name, type; list
     * items contribute nothing here because serializeBody writes them as child elements.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx4 = 0;
        final int len4 = ((_RuleParameter == null)?0 :_RuleParameter.size());
        // Description is the only attribute guarded by a null check, matching its optional
        // handling in the unmarshaller's state 0.
        if (_Description!= null) {
            context.startAttribute("", "description");
            try {
                // A conversion failure is handed to Util.handlePrintConversionException with this
                // object, so the attribute is still closed by the endAttribute that follows.
                context.text(((String)(java.lang.String) _Description), "Description");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // Implementor, name and type are started and written without a null check, so they appear
        // on output whatever their field holds.
        context.startAttribute("", "implementor");
        try {
            context.text(((String)(java.lang.String) _Implementor), "Implementor");
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        context.startAttribute("", "name");
        try {
            context.text(((String)(java.lang.String) _Name), "Name");
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        context.startAttribute("", "type");
        try {
            context.text(((String)(java.lang.String) _Type), "Type");
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        while (idx4 != len4) {
            idx4 += 1;
        }
        ;
    }
 
    /**
     * Declares no namespace URIs of its own; every element and attribute this class writes uses
     * the empty namespace.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int len4 = ((_RuleParameter == null)?0 :_RuleParameter.size());
        int idx4 = 0;
        while (idx4 != len4) {
            idx4 += 1;
        }
        ;
    }
 
    /**
     * Concrete element class for one RuleParameter child, created by the outer unmarshaller's
     * state 13. Its data, serialization and inner parsing come from the top-level
     * RuleParameterTypeImpl it extends. This class adds the interface binding, its own handler and
     * its own cached grammar.
     */
    public static class RuleParameterTypeImpl extends com.quataren.fx.security.marshal.service.impl.RuleParameterTypeImpl implements AccessRuleType.RuleParameterType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        public static final Class version = com.quataren.fx.security.marshal.service.impl.JAXBVersion.class;
        /**
         * Separate from the outer class's schemaFragment; each class fills its own cache on the
         * first createRawValidator call.
         */
        private static Grammar schemaFragment;

        private static final Class PRIMARY_INTERFACE_CLASS() {
            return (com.quataren.fx.security.marshal.service.AccessRuleType.RuleParameterType.class);
        }

        /**
         * Returns this nested class's Unmarshaller, not the superclass's, so the datatype step in
         * state 0 runs first.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new RuleParameterTypeImpl.Unmarshaller(context);
        }

        /**
         * All three serialize methods add nothing and rely on the superclass, so the outer
         * serializeBody's childAsURIs, childAsAttributes and childAsBody calls end up in
         * superclass code.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            super.serializeBody(context);
        }

        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            super.serializeAttributes(context);
        }

        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
            super.serializeURIs(context);
        }

        /**
         * Two-state handler: state 0 waits for the datatype attribute and hands it to the
         * superclass's handler; state 1 is reached when that handler finishes, and it returns
         * control to the outer AccessRuleTypeImpl handler.
         */
        public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "--");
            }

            protected Unmarshaller(UnmarshallingContext context, int state) {
                this(context);
                this.state = state;
            }

            public Object owner() {
                return com.quataren.fx.security.marshal.service.impl.AccessRuleTypeImpl.RuleParameterTypeImpl.this;
            }

            /**
             * In state 0 a pending datatype attribute is consumed before the element event is
             * re-dispatched, so the superclass handler is in place before it sees the event.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, final Attributes __atts)
                throws SAXException
            {
                switch (this.state) {
                    case 0:
                        {
                            int attIdx;
                            attIdx = context.getAttribute("", "datatype");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            break;
                        }
                    case 1:
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    default:
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (this.state) {
                    case 0:
                        {
                            int attIdx;
                            attIdx = context.getAttribute("", "datatype");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                            break;
                        }
                    case 1:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (this.state) {
                    case 0:
                        if ((("datatype" == ___local)&&("" == ___uri))) {
                            // The cast selects the superclass's inner Unmarshaller, bound to this
                            // same object, so the superclass fills the fields it declares. The
                            // handler returns to state 1 here when it completes.
                            spawnHandlerFromEnterAttribute(((com.quataren.fx.security.marshal.service.impl.RuleParameterTypeImpl) RuleParameterTypeImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    // Anything after the superclass handler completes belongs to the outer
                    // element, so it is passed back to the spawning AccessRuleTypeImpl handler.
                    case 1:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (this.state) {
                    case 0:
                        {
                            int attIdx;
                            attIdx = context.getAttribute("", "datatype");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                            break;
                        }
                    case 1:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * Text in state 0 without a pending datatype attribute is dropped; with one, it is
             * forwarded to the current handler after the attribute is consumed.
             */
            public void handleText(final java.lang.String value)
                throws SAXException
            {
                try {
                    switch (this.state) {
                        case 0:
                            {
                                int attIdx;
                                attIdx = context.getAttribute("", "datatype");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                                return ;
                            }
                        case 1:
                            revertToParentFromText(value);
                            return ;
                        default:
                            break;
                    }
                } catch (java.lang.RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }
 
        /** Get the distinguished primary interface that this instance implements. */
        public java.lang.Class getPrimaryInterface()
        {
            return (com.quataren.fx.security.marshal.service.AccessRuleType.RuleParameterType.class);
        }

        /**
         * Builds the grammar once and keeps it in the static field; later calls reuse it but
         * return a new REDocumentDeclaration each time, so callers never share a validator
         * instance.
         */
        public DocumentDeclaration createRawValidator() {
            if(schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new REDocumentDeclaration(schemaFragment);
        }
     
    }
 
    /**
     * Same lazy pattern as the nested class, but backed by the outer class's own static
     * schemaFragment declared below.
     */
    public DocumentDeclaration createRawValidator() {
        if(schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }
    /**
     * Static, so the grammar is shared by all AccessRuleTypeImpl instances once the first
     * createRawValidator call has built it.
     */
    private static Grammar schemaFragment;
}
