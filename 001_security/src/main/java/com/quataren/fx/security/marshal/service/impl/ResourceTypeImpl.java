/*
 * Holds a resource entry (a name, a realm, a type, a list of action strings and a list of nested
 * rules) and converts it to and from XML through the marshal runtime's serializer and SAX-style
 * unmarshalling context. Writing is split into three methods for an XMLSerializer: serializeURIs,
 * serializeAttributes (name, resourceRealm, type) and serializeBody (every Action element, then
 * every Rule element, each rule writing its own parts through childAs* calls). Reading is done by
 * the inner Unmarshaller, a numbered state machine that fills the enclosing object's fields as
 * attribute, element and text events arrive, and starts a RuleTypeImpl child for each Rule.
 * RuleTypeImpl repeats the same pattern one level down for an enforcementClass attribute and a
 * list of parameter objects. Both classes cache their schema grammar and interface Class objects
 * in lazily set static fields.
 */
package com.quataren.fx.security.marshal.service.impl;

import com.quataren.fx.security.marshal.service.ResourceType;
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

import javax.xml.bind.Element;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Each instance is filled either through the setters and list getters or by its Unmarshaller,
 * which writes straight into the protected fields below rather than through the setters.
 */
public class ResourceTypeImpl
    implements com.quataren.fx.security.marshal.service.ResourceType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * _Type, _ResourceRealm and _Name are written out as the type, resourceRealm and name
     * attributes, and stay null until set or read.
     */
    protected String _Type;
    /**
     * Created only on first access through _getAction; the serializers treat null as an empty
     * list, so an object whose actions were never touched writes no Action elements.
     */
    protected ListImpl _Action;
    /**
     * Holds RuleTypeImpl children, with the same lazy creation and null-as-empty rule as _Action.
     */
    protected ListImpl _Rule;
    protected String _ResourceRealm;
    protected String _Name;
    public final static Class version = (com.quataren.fx.security.marshal.service.impl.JAXBVersion.class);
    /**
     * Grammar shared by every instance, deserialized on the first createRawValidator call and
     * reused after that.
     */
    private static Grammar schemaFragment;
    /**
     * Lazily filled caches of Class objects looked up by name through class$; the inner
     * Unmarshaller classes also read and fill them when they spawn child handlers.
     */
    static Class class$com$quataren$fx$security$marshal$service$impl$JAXBVersion;
    static Class class$com$quataren$fx$security$marshal$service$ResourceType;
    static Class class$com$quataren$fx$security$marshal$service$ResourceType$RuleType;
    static Class class$com$quataren$fx$security$marshal$service$impl$ParameterBasicImpl;
    static Class class$com$quataren$fx$security$marshal$service$impl$ParameterTypeImpl;
    static Class class$com$quataren$fx$security$marshal$service$impl$ResourceTypeImpl$RuleTypeImpl;
    /**
     * Same lookup as getPrimaryInterface: returns the ResourceType interface Class, loading and
     * caching it on first use.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        if(class$com$quataren$fx$security$marshal$service$ResourceType == null) {
            class$com$quataren$fx$security$marshal$service$ResourceType = (class$("com.quataren.fx.security.marshal.service.ResourceType"));
        }
        return class$com$quataren$fx$security$marshal$service$ResourceType;
    }

    public String getType() {
        return _Type;
    }

    public void setType(String value) {
        _Type = (String) value;
    }

    /**
     * Creating the list on first use means getAction and eatText4 always add into one shared
     * instance; the serializers read _Action directly and so must cope with it still being null.
     */
    protected ListImpl _getAction() {
        if(_Action == null) {
            _Action = new ListImpl(new ArrayList());
        }
        return _Action;
    }

    /**
     * There is no setter; callers change the actions by adding to or removing from the list
     * returned here, which is the object stored in _Action.
     */
    public List getAction() {
        return _getAction();
    }

    /**
     * Lazily creates the rule list; the unmarshaller adds each spawned RuleTypeImpl here in the
     * order the Rule elements appear.
     */
    protected ListImpl _getRule() {
        if(_Rule == null) {
            _Rule = new ListImpl(new ArrayList());
        }
        return _Rule;
    }

    /**
     * Returns the stored rule list itself, so edits made through it change what serializeBody
     * writes.
     */
    public List getRule() {
        return _getRule();
    }

    public String getResourceRealm() {
        return _ResourceRealm;
    }

    public void setResourceRealm(String value) {
        _ResourceRealm = (String) value;
    }

    public String getName() {
        return _Name;
    }

    public void setName(String value) {
        _Name = (String) value;
    }

    /**
     * Each call builds a fresh handler bound to this object, so parsed values land in this
     * instance's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * Writes the element content: every Action in list order as an Action element holding its
     * text, then every Rule as a Rule element whose namespace declarations, attributes and body
     * come from the rule object. For example, actions [read, write] and one rule give two Action
     * elements followed by one Rule element. This is the same Action-then-Rule order the
     * Unmarshaller accepts.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException {
        int idx = 0;
        // Sizes are read once up front; a null list counts as zero, so its loop exits on the first
        // test.
        int len = _Action == null ? 0 : _Action.size();
        int idx2 = 0;
        int len2 = _Rule == null ? 0 : _Rule.size();
        do {
            if(idx == len) {
                break;
            }
            // Each element goes through startElement, endNamespaceDecls, endAttributes, content
            // and endElement in this order; Action has no attributes, so both header sections are
            // closed empty.
            context.startElement("", "Action");
            int idx_0 = idx;
            try {
                idx_0++;
            } catch(Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endNamespaceDecls();
            int idx_1 = idx;
            try {
                idx_1++;
            } catch(Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttributes();
            // idx advances here, after the element header, so the text written is the item at the
            // loop's current position. Items must be Strings; anything else fails the cast and is
            // handed to Util.handlePrintConversionException.
            try {
                context.text((String) _Action.get(idx++), "Action");
            } catch(Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        } while(true);
        do {
            if(idx2 == len2) {
                break;
            }
            context.startElement("", "Rule");
            int idx_2 = idx2;
            // The rule supplies its own namespace declarations and then its attributes; idx_2 and
            // idx_3 are copies, so only the final childAsBody call advances idx2. Items that are
            // not JAXBObject fail the cast, and that exception propagates to the caller.
            context.childAsURIs((JAXBObject) _Rule.get(idx_2++), "Rule");
            context.endNamespaceDecls();
            int idx_3 = idx2;
            context.childAsAttributes((JAXBObject) _Rule.get(idx_3++), "Rule");
            context.endAttributes();
            context.childAsBody((JAXBObject) _Rule.get(idx2++), "Rule");
            context.endElement();
        } while(true);
    }

    /**
     * Writes the name, resourceRealm and type attributes in that fixed order, each in its own try,
     * with any conversion failure handed to Util.handlePrintConversionException along with this
     * object. The two list loops only step their indexes, so neither actions nor rules add
     * attributes to this element.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException {
        int idx = 0;
        int len = _Action == null ? 0 : _Action.size();
        int idx2 = 0;
        int len2 = _Rule == null ? 0 : _Rule.size();
        context.startAttribute("", "name");
        try {
            context.text((String) _Name, "Name");
        } catch(Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        context.startAttribute("", "resourceRealm");
        try {
            context.text((String) _ResourceRealm, "ResourceRealm");
        } catch(Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        context.startAttribute("", "type");
        try {
            context.text((String) _Type, "Type");
        } catch(Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        do {
            if(idx == len) {
                break;
            }
            try {
                idx++;
            } catch(Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
        } while(true);
        do {
            if(idx2 == len2) {
                break;
            }
            idx2++;
        } while(true);
    }

    /**
     * Declares no namespaces for this element: the loops only count through both lists, and each
     * rule's own URIs are written by serializeBody through childAsURIs.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException {
        int idx = 0;
        int len = _Action == null ? 0 : _Action.size();
        int idx2 = 0;
        int len2 = _Rule == null ? 0 : _Rule.size();
        do {
            if(idx == len) {
                break;
            }
            try {
                idx++;
            } catch(Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
        } while(true);
        do {
            if(idx2 == len2) {
                break;
            }
            idx2++;
        } while(true);
    }

    /**
     * Checks the cached field first, so Class.forName runs only while the cache is still null;
     * after that the cached ResourceType Class is returned.
     */
    public Class getPrimaryInterface() {
        if(class$com$quataren$fx$security$marshal$service$ResourceType == null) {
            class$com$quataren$fx$security$marshal$service$ResourceType = (class$("com.quataren.fx.security.marshal.service.ResourceType"));
        }
        return class$com$quataren$fx$security$marshal$service$ResourceType;
    }

    /**
     * The grammar is deserialized once into the shared static schemaFragment, but each call wraps
     * it in a new REDocumentDeclaration, so callers do not share validator objects.
     */
    public DocumentDeclaration createRawValidator() {
        if(schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Resolves a class by its binary name, as with the nested names that use '$'. A missing class
     * becomes a NoClassDefFoundError carrying the lookup's message, an Error that callers need not
     * declare.
     */
    static Class class$(String className) {
        Class methodRef;
        try {
            methodRef = Class.forName(className);
            return methodRef;
        } catch(ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    // SAX-driven state machine: attributes name, resourceRealm, type, then Action* and Rule* elements
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------------");
        }

        /**
         * Lets a handler resume at a given state rather than where the normal constructor leaves
         * it; the state is assigned after this(context) runs, so it overrides that start.
         */
        protected Unmarshaller(UnmarshallingContext context, int state) {
            this(context);
            this.state = state;
        }

        /**
         * Reports the enclosing ResourceTypeImpl as the object being filled, which is where
         * eatText1 to eatText4 write.
         */
        public Object owner() {
            return ResourceTypeImpl.this;
        }

        /**
         * States 0, 3 and 6 first pull any pending name, resourceRealm and type attribute out of
         * the context, store it and continue, so an element event arriving before those attributes
         * were handled still fills them in that order. State 9 accepts only Action, 12 accepts
         * Action or Rule, and 15 accepts only Rule, so Actions must come before Rules. In 15 any
         * other element goes back to the parent; unmatched states fall to the superclass.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException {
            int attIdx;
            do {
                switch(state) {
                    default:
                        break;

                    // getAttribute returns a negative index when name is absent; the event then
                    // goes to the superclass instead of moving on to resourceRealm.
                    case 0:
                        attIdx = context.getAttribute("", "name");
                        if(attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        break;

                    case 6:
                        attIdx = context.getAttribute("", "type");
                        if(attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 9;
                            continue;
                        }
                        break;

                    case 3:
                        attIdx = context.getAttribute("", "resourceRealm");
                        if(attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        break;

                    // Inside a Rule that is still waiting for its enforcementClass, the attribute
                    // is consumed through the context and the same element event is re-sent to
                    // context.getCurrentHandler(), so whichever handler is current after
                    // consumption receives it.
                    case 13:
                        attIdx = context.getAttribute("", "enforcementClass");
                        if(attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        }
                        break;

                    case 9:
                        // Names are compared with ==, so this matches only when the context passes
                        // the same String instances as these literals.
                        if("Action" == ___local && "" == ___uri) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return;
                        }
                        // Anything other than Action moves to state 12, and the loop re-checks the
                        // same event there instead of rejecting it.
                        state = 12;
                        continue;

                    case 12:
                        if("Action" == ___local && "" == ___uri) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return;
                        }
                        if("Rule" == ___local && "" == ___uri) {
                            context.pushAttributes(__atts, false);
                            state = 13;
                            return;
                        }
                        // Neither Action nor Rule: state 15 is tried next on the same event.
                        state = 15;
                        continue;

                    case 15:
                        if("Rule" == ___local && "" == ___uri) {
                            context.pushAttributes(__atts, false);
                            state = 13;
                            return;
                        }
                        // Ends this resource's content; the element that no state accepted is
                        // passed back to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            } while(true);
        }

        /**
         * Assigns the attribute text to _Name; any exception raised here goes through
         * handleParseConversionException.
         */
        private void eatText1(String v)
            throws SAXException {
            try {
                _Name = (String) (String)v;
            } catch(Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same pattern as eatText1, storing into _ResourceRealm.
         */
        private void eatText2(String v)
            throws SAXException {
            try {
                _ResourceRealm = (String) (String)v;
            } catch(Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same pattern as eatText1, storing into _Type.
         */
        private void eatText3(String v)
            throws SAXException {
            try {
                _Type = (String) (String)v;
            } catch(Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Mirrors enterElement for end tags. The attribute chain is drained first. State 11 closes
         * an Action and returns to 12, and 14 closes a Rule and returns to 15. States 9 and 12
         * fall through to 15, where the end tag belongs to the parent and is passed back to it.
         * The pops in 11 and 14 pair with the pushAttributes done when that element started.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException {
            int attIdx;
            do {
                switch(state) {
                    default:
                        break;

                    case 0:
                        attIdx = context.getAttribute("", "name");
                        if(attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        break;

                    case 6:
                        attIdx = context.getAttribute("", "type");
                        if(attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 9;
                            continue;
                        }
                        break;

                    // Only the end of an Action matches here; popping the attribute frame pushed
                    // in enterElement keeps pushes and pops paired.
                    case 11:
                        if("Action" == ___local && "" == ___uri) {
                            context.popAttributes();
                            state = 12;
                            return;
                        }
                        break;

                    case 3:
                        attIdx = context.getAttribute("", "resourceRealm");
                        if(attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        break;

                    case 13:
                        attIdx = context.getAttribute("", "enforcementClass");
                        if(attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return;
                        }
                        break;

                    case 9:
                        state = 12;
                        continue;

                    // 14 is the state passed to spawnChildFromEnterAttribute in enterAttribute, so
                    // a rule's end tag is matched here once the rule has been read; the pop pairs
                    // with the push in case 12 or 15 of enterElement.
                    case 14:
                        if("Rule" == ___local && "" == ___uri) {
                            context.popAttributes();
                            state = 15;
                            return;
                        }
                        break;

                    case 12:
                        state = 15;
                        continue;

                    case 15:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return;
            } while(true);
        }

        /**
         * Drives the explicit attribute path: states 0, 3 and 6 move to 1, 4 and 7 when name,
         * resourceRealm or type starts, and handleText then stores the value. In state 13 the
         * enforcementClass attribute spawns a RuleTypeImpl child that is added to the Rule list at
         * once, before its content has been read.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException {
            do {
                switch(state) {
                    default:
                        break;

                    case 0:
                        if("name" == ___local && "" == ___uri) {
                            state = 1;
                            return;
                        }
                        break;

                    case 6:
                        if("type" == ___local && "" == ___uri) {
                            state = 7;
                            return;
                        }
                        break;

                    case 3:
                        if("resourceRealm" == ___local && "" == ___uri) {
                            state = 4;
                            return;
                        }
                        break;

                    case 13:
                        if("enforcementClass" == ___local && "" == ___uri) {
                            // The RuleTypeImpl Class comes from the outer class's cache; 14 is
                            // passed with the attribute event, the state whose leaveElement case
                            // closes the Rule.
                            _getRule().add((com.quataren.fx.security.marshal.service.impl.ResourceTypeImpl.RuleTypeImpl) spawnChildFromEnterAttribute((ResourceTypeImpl.class$com$quataren$fx$security$marshal$service$impl$ResourceTypeImpl$RuleTypeImpl == null ? (ResourceTypeImpl.class$com$quataren$fx$security$marshal$service$impl$ResourceTypeImpl$RuleTypeImpl = ResourceTypeImpl.class$("com.quataren.fx.security.marshal.service.impl.ResourceTypeImpl$RuleTypeImpl")) : ResourceTypeImpl.class$com$quataren$fx$security$marshal$service$impl$ResourceTypeImpl$RuleTypeImpl), 14, ___uri, ___local, ___qname));
                            return;
                        }
                        break;

                    case 9:
                        state = 12;
                        continue;

                    case 12:
                        state = 15;
                        continue;

                    case 15:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return;
            } while(true);
        }

        /**
         * Closes the explicit attribute path: states 2, 5 and 8 match the end of name,
         * resourceRealm and type and move to 3, 6 and 9. For example, name="db" read this way goes
         * from 0 to 1 in enterAttribute, from 1 to 2 in handleText with _Name set to db, and from
         * 2 to 3 here.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException {
            int attIdx;
            do {
                switch(state) {
                    default:
                        break;

                    case 0:
                        attIdx = context.getAttribute("", "name");
                        if(attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        break;

                    case 6:
                        attIdx = context.getAttribute("", "type");
                        if(attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 9;
                            continue;
                        }
                        break;

                    case 8:
                        if("type" == ___local && "" == ___uri) {
                            state = 9;
                            return;
                        }
                        break;

                    case 3:
                        attIdx = context.getAttribute("", "resourceRealm");
                        if(attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        break;

                    case 13:
                        attIdx = context.getAttribute("", "enforcementClass");
                        if(attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                        break;

                    case 5:
                        if("resourceRealm" == ___local && "" == ___uri) {
                            state = 6;
                            return;
                        }
                        break;

                    case 9:
                        state = 12;
                        continue;

                    case 2:
                        if("name" == ___local && "" == ___uri) {
                            state = 3;
                            return;
                        }
                        break;

                    case 12:
                        state = 15;
                        continue;

                    case 15:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            } while(true);
        }

        /**
         * Text is stored by state: 1, 4 and 7 set name, resourceRealm and type from an attribute's
         * value, and 10 appends an Action element's text to the action list. Text in a state with
         * no case is dropped without error, and a RuntimeException from any step is passed with
         * the text to handleUnexpectedTextException.
         */
        public void handleText(String value)
            throws SAXException {
            try {
                int attIdx;
                do {
                    switch(state) {
                        default:
                            break;

                        case 4:
                            eatText2(value);
                            state = 5;
                            return;

                        case 12:
                            state = 15;
                            continue;

                        case 0:
                            attIdx = context.getAttribute("", "name");
                            if(attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            break;

                        case 1:
                            eatText1(value);
                            state = 2;
                            return;

                        case 3:
                            attIdx = context.getAttribute("", "resourceRealm");
                            if(attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 6;
                                continue;
                            }
                            break;

                        case 6:
                            attIdx = context.getAttribute("", "type");
                            if(attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText3(v);
                                state = 9;
                                continue;
                            }
                            break;

                        // Each Action text event appends one entry; state 11 then waits for the
                        // Action end tag, so a second text event inside the same Action has no
                        // case and is not appended.
                        case 10:
                            eatText4(value);
                            state = 11;
                            return;

                        // Text after the last Rule belongs to the parent element, so it is passed
                        // back there.
                        case 15:
                            revertToParentFromText(value);
                            return;

                        case 13:
                            attIdx = context.getAttribute("", "enforcementClass");
                            if(attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return;
                            }
                            break;

                        case 9:
                            state = 12;
                            continue;

                        case 7:
                            eatText3(value);
                            state = 8;
                            return;
                    }
                    return;
                } while(true);
            } catch(RuntimeException e) {
                handleUnexpectedTextException(value, e);
                return;
            }
        }

        /**
         * Goes through _getAction, so the first Action read creates _Action.
         */
        private void eatText4(String value)
            throws SAXException {
            try {
                _getAction().add(value);
            } catch(Exception e) {
                handleParseConversionException(e);
            }
        }

    }

    /**
     * Kept in the outer object's Rule list; it carries an enforcementClass attribute and a list of
     * parameter objects, and follows the same three-method write and state-machine read as the
     * outer class. Being nested, it uses the outer class's Class caches and class$ helper but
     * keeps its own schemaFragment.
     */
    public static class RuleTypeImpl
        implements com.quataren.fx.security.marshal.service.ResourceType.RuleType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Mixed list: entries that are javax.xml.bind.Element write their own element, while
         * serializeBody wraps the others in a ParameterBasic element.
         */
        protected ListImpl _ParameterBasic;
        protected String _EnforcementClass;
        public final static Class version = (com.quataren.fx.security.marshal.service.impl.JAXBVersion.class);
        /**
         * Separate from the outer class's schemaFragment; deserialized on this class's first
         * createRawValidator call.
         */
        private static Grammar schemaFragment;
        private static final Class PRIMARY_INTERFACE_CLASS() {
            if(class$com$quataren$fx$security$marshal$service$ResourceType$RuleType == null) {
                class$com$quataren$fx$security$marshal$service$ResourceType$RuleType = (class$("com.quataren.fx.security.marshal.service.ResourceType$RuleType"));
            }
            return class$com$quataren$fx$security$marshal$service$ResourceType$RuleType;
        }

        /**
         * Lazily created; the unmarshaller adds ParameterBasicImpl and ParameterTypeImpl children
         * to it in document order.
         */
        protected ListImpl _getParameterBasic() {
            if(_ParameterBasic == null) {
                _ParameterBasic = new ListImpl(new ArrayList());
            }
            return _ParameterBasic;
        }

        /**
         * Returns the stored list itself; there is no setter, so changes go through this list.
         */
        public List getParameterBasic() {
            return _getParameterBasic();
        }

        public String getEnforcementClass() {
            return _EnforcementClass;
        }

        public void setEnforcementClass(String value) {
            _EnforcementClass = (String) value;
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new Unmarshaller(context);
        }

        /**
         * Writes each parameter in list order. An entry that is an Element is written whole by
         * childAsBody and the loop moves on. Any other entry is wrapped in a ParameterBasic
         * element whose namespaces, attributes and body come from the entry. A null or empty list
         * writes nothing.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException {
            int idx = 0;
            int len = _ParameterBasic == null ? 0 : _ParameterBasic.size();
            do {
                if(idx == len) {
                    break;
                }
                // Entries must be JAXBObject instances, since both branches cast them.
                if(_ParameterBasic.get(idx) instanceof Element) {
                    context.childAsBody((JAXBObject) _ParameterBasic.get(idx++), "ParameterBasic");
                    continue;
                }
                context.startElement("", "ParameterBasic");
                // idx_0 and idx_1 are copies, so only the childAsBody call advances idx.
                int idx_0 = idx;
                context.childAsURIs((JAXBObject) _ParameterBasic.get(idx_0++), "ParameterBasic");
                context.endNamespaceDecls();
                int idx_1 = idx;
                context.childAsAttributes((JAXBObject) _ParameterBasic.get(idx_1++), "ParameterBasic");
                context.endAttributes();
                context.childAsBody((JAXBObject) _ParameterBasic.get(idx++), "ParameterBasic");
                context.endElement();
            } while(true);
        }

        /**
         * Writes enforcementClass, then lets each Element entry add its attributes at this level;
         * wrapped entries write theirs inside their own ParameterBasic element in serializeBody.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException {
            int idx = 0;
            int len = _ParameterBasic == null ? 0 : _ParameterBasic.size();
            context.startAttribute("", "enforcementClass");
            try {
                context.text((String) _EnforcementClass, "EnforcementClass");
            } catch(Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
            do {
                if(idx == len) {
                    break;
                }
                if(_ParameterBasic.get(idx) instanceof Element) {
                    context.childAsAttributes((JAXBObject) _ParameterBasic.get(idx++), "ParameterBasic");
                    continue;
                }
                idx++;
            } while(true);
        }

        /**
         * Only Element entries add namespace declarations at this level; wrapped entries supply
         * theirs after their own startElement in serializeBody.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException {
            int idx = 0;
            int len = _ParameterBasic == null ? 0 : _ParameterBasic.size();
            do {
                if(idx == len) {
                    break;
                }
                if(_ParameterBasic.get(idx) instanceof Element) {
                    context.childAsURIs((JAXBObject) _ParameterBasic.get(idx++), "ParameterBasic");
                    continue;
                }
                idx++;
            } while(true);
        }

        /**
         * Resolves ResourceType$RuleType by its binary name through the outer class$ helper and
         * caches it in the outer static field.
         */
        public Class getPrimaryInterface() {
            if(class$com$quataren$fx$security$marshal$service$ResourceType$RuleType == null) {
                class$com$quataren$fx$security$marshal$service$ResourceType$RuleType = (class$("com.quataren.fx.security.marshal.service.ResourceType$RuleType"));
            }
            return class$com$quataren$fx$security$marshal$service$ResourceType$RuleType;
        }

        /**
         * Each call returns a new REDocumentDeclaration over this class's one cached grammar.
         */
        public DocumentDeclaration createRawValidator() {
            if(schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        /**
         * Reads a Rule: first the enforcementClass attribute, then any number of ParameterBasic
         * elements, after which events are passed back to the handler that spawned it.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "-------");
            }

            /**
             * Starts at the given state, assigned after the normal constructor so it overrides
             * that start.
             */
            protected Unmarshaller(UnmarshallingContext context, int state) {
                this(context);
                this.state = state;
            }

            /**
             * Returns the RuleTypeImpl being filled, the object eatText1 writes to.
             */
            public Object owner() {
                return RuleTypeImpl.this;
            }

            /**
             * State 0 first pulls a pending enforcementClass attribute. In states 3 and 4 each
             * ParameterBasic element spawns a ParameterBasicImpl child that is added to the list,
             * passing 4, the state that accepts the next ParameterBasic, so any number may follow.
             * State 3 sends any other element on to 4 with the same event, and in 4 such an
             * element ends the rule and goes back to the parent.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException {
                int attIdx;
                do {
                    switch(state) {
                        default:
                            break;

                        case 0:
                            attIdx = context.getAttribute("", "enforcementClass");
                            if(attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            break;

                        // While a ParameterBasic frame is pushed, a pending name attribute is
                        // consumed and the same element event is re-sent to the current handler.
                        case 5:
                            attIdx = context.getAttribute("", "name");
                            if(attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return;
                            }
                            break;

                        case 3:
                            if("ParameterBasic" == ___local && "" == ___uri) {
                                _getParameterBasic().add((com.quataren.fx.security.marshal.service.impl.ParameterBasicImpl) spawnChildFromEnterElement((ResourceTypeImpl.class$com$quataren$fx$security$marshal$service$impl$ParameterBasicImpl == null ? (ResourceTypeImpl.class$com$quataren$fx$security$marshal$service$impl$ParameterBasicImpl = ResourceTypeImpl.class$("com.quataren.fx.security.marshal.service.impl.ParameterBasicImpl")) : ResourceTypeImpl.class$com$quataren$fx$security$marshal$service$impl$ParameterBasicImpl), 4, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if("ParameterBasic" == ___local && "" == ___uri) {
                                context.pushAttributes(__atts, false);
                                state = 5;
                                return;
                            }
                            // No ParameterBasic here: state 4 is tried next, which hands the
                            // element back to the parent.
                            state = 4;
                            continue;

                        case 4:
                            if("ParameterBasic" == ___local && "" == ___uri) {
                                _getParameterBasic().add((com.quataren.fx.security.marshal.service.impl.ParameterBasicImpl) spawnChildFromEnterElement((ResourceTypeImpl.class$com$quataren$fx$security$marshal$service$impl$ParameterBasicImpl == null ? (ResourceTypeImpl.class$com$quataren$fx$security$marshal$service$impl$ParameterBasicImpl = ResourceTypeImpl.class$("com.quataren.fx.security.marshal.service.impl.ParameterBasicImpl")) : ResourceTypeImpl.class$com$quataren$fx$security$marshal$service$impl$ParameterBasicImpl), 4, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if("ParameterBasic" == ___local && "" == ___uri) {
                                context.pushAttributes(__atts, false);
                                state = 5;
                                return;
                            }
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return;
                    }
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return;
                } while(true);
            }

            /**
             * Stores the enforcementClass text; exceptions go to handleParseConversionException.
             */
            private void eatText1(String v)
                throws SAXException {
                try {
                    _EnforcementClass = (String) (String)v;
                } catch(Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * End tags: 0 drains a pending enforcementClass, and 3 moves to 4. In 4 the end tag
             * belongs to the parent and is passed back to it. State 6 closes a ParameterBasic
             * element, popping its attribute frame and returning to 4.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException {
                int attIdx;
                do {
                    switch(state) {
                        default:
                            break;

                        case 5:
                            attIdx = context.getAttribute("", "name");
                            if(attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return;
                            }
                            break;

                        case 4:
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return;

                        case 3:
                            state = 4;
                            continue;

                        case 6:
                            if("ParameterBasic" == ___local && "" == ___uri) {
                                context.popAttributes();
                                state = 4;
                                return;
                            }
                            break;

                        case 0:
                            attIdx = context.getAttribute("", "enforcementClass");
                            if(attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            break;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    return;
                } while(true);
            }

            /**
             * An enforcementClass attribute starting in state 0 moves to 1 for its text. In state
             * 5 a name attribute spawns a ParameterTypeImpl child that is added to the parameter
             * list, passing 6, the state whose leaveElement case pops the ParameterBasic frame.
             * Any attribute in state 4 is passed back to the parent.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
                do {
                    switch(state) {
                        default:
                            break;

                        case 0:
                            if("enforcementClass" == ___local && "" == ___uri) {
                                state = 1;
                                return;
                            }
                            break;

                        case 5:
                            if("name" == ___local && "" == ___uri) {
                                _getParameterBasic().add((com.quataren.fx.security.marshal.service.impl.ParameterTypeImpl) spawnChildFromEnterAttribute((ResourceTypeImpl.class$com$quataren$fx$security$marshal$service$impl$ParameterTypeImpl == null ? (ResourceTypeImpl.class$com$quataren$fx$security$marshal$service$impl$ParameterTypeImpl = ResourceTypeImpl.class$("com.quataren.fx.security.marshal.service.impl.ParameterTypeImpl")) : ResourceTypeImpl.class$com$quataren$fx$security$marshal$service$impl$ParameterTypeImpl), 6, ___uri, ___local, ___qname));
                                return;
                            }
                            break;

                        case 3:
                            state = 4;
                            continue;

                        case 4:
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return;
                    }
                    super.enterAttribute(___uri, ___local, ___qname);
                    return;
                } while(true);
            }

            /**
             * The enforcementClass attribute ends in state 2 and moves to 3; in 4 the attribute
             * event goes back to the parent, and 5 consumes a pending name and forwards the event.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
                int attIdx;
                do {
                    switch(state) {
                        default:
                            break;

                        case 5:
                            attIdx = context.getAttribute("", "name");
                            if(attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return;
                            }
                            break;

                        case 2:
                            if("enforcementClass" == ___local && "" == ___uri) {
                                state = 3;
                                return;
                            }
                            break;

                        case 4:
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return;

                        case 3:
                            state = 4;
                            continue;

                        case 0:
                            attIdx = context.getAttribute("", "enforcementClass");
                            if(attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            break;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return;
                } while(true);
            }

            /**
             * State 1 stores the enforcementClass text and moves to 2; text in 3 or 4 goes back to
             * the parent, and in 5 a pending name is consumed and the text re-sent to the current
             * handler. Text in any other state is ignored, and a RuntimeException is passed with
             * the text to handleUnexpectedTextException.
             */
            public void handleText(String value)
                throws SAXException {
                try {
                    int attIdx;
                    do {
                        switch(state) {
                            default:
                                break;

                            case 5:
                                attIdx = context.getAttribute("", "name");
                                if(attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().text(value);
                                    return;
                                }
                                break;

                            case 4:
                                revertToParentFromText(value);
                                return;

                            case 3:
                                state = 4;
                                continue;

                            case 1:
                                eatText1(value);
                                state = 2;
                                return;

                            case 0:
                                attIdx = context.getAttribute("", "enforcementClass");
                                if(attIdx >= 0) {
                                    String v = context.eatAttribute(attIdx);
                                    eatText1(v);
                                    state = 3;
                                    continue;
                                }
                                break;
                        }
                        return;
                    } while(true);
                } catch(RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                    return;
                }
            }

        }

    }
}
