/*
 * Holds a permissions document in memory and converts it to and from XML events.
 * PermissionsTypeImpl keeps a type attribute and a list of Permission entries. Each entry is a
 * PermissionTypeImpl with name and type attributes, a list of Action children (ActionTypeImpl, a
 * dtype attribute plus a text value) and a list of AccessRule children. Each class pairs its data
 * with an inner Unmarshaller, a numbered state machine that an UnmarshallingContext drives with
 * element, attribute and text events. On meeting a child it spawns that child's handler, appends
 * the returned object to the parent's list, and hands control back to its own parent when its
 * content ends. Serializing runs the other way: for every child the parent writes the start tag,
 * then the child's URIs, then its attributes, then its body, then the end tag.
 */
package com.quataren.fx.security.marshal.service.impl;

import com.quataren.fx.security.marshal.service.PermissionsType;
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
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.Element;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Root object with a type attribute and an ordered list of Permission entries. It implements the
 * runtime interfaces so the same instance can be unmarshalled into, serialized and validated.
 */
public class PermissionsTypeImpl implements PermissionsType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Value of the type attribute. It is null until setType or the unmarshaller's eatText1 stores
     * a string, and serializeAttributes writes it back out.
     */
    protected String _Type;
    /**
     * Created only on first access through _getPermission. The serialize methods read the field
     * directly and treat null as an empty list, so any new direct reader must check for null too.
     */
    protected ListImpl _Permission;
    /**
     * Declared final with no initializer, so the static block at the end of the class assigns it
     * exactly once.
     */
    public final static Class version;
    
    /**
     * Grammar shared by all instances of this class. createRawValidator builds it on its first
     * call and reuses it afterwards.
     */
    private static Grammar schemaFragment;

    /**
     * Returns the same interface as getPrimaryInterface, through a static path that needs no
     * instance.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (PermissionsType.class);
    }

    public String getType() {
        return _Type;
    }

    /**
     * Stores the string as given, including null. Nothing is checked until serializeAttributes
     * passes it to context.text.
     */
    public void setType(String value) {
        this._Type = value;
    }

    /**
     * Lazily wraps a fresh ArrayList in a ListImpl. Later calls return that same instance, so
     * every caller and the unmarshaller share one list.
     */
    protected ListImpl _getPermission() {
        if (_Permission == null) {
            _Permission = new ListImpl(new ArrayList());
        }
        return _Permission;
    }

    /**
     * Returns the object held in _Permission itself. Items added through it are what serializeBody
     * later writes, and each must be a JAXBObject or the casts there fail.
     */
    public List getPermission() {
        return _getPermission();
    }

    /**
     * Each call creates a new handler bound to this instance, because Unmarshaller is an inner
     * class. Parsed values are written straight into this object's fields and list.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new PermissionsTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes one Permission element, with an empty namespace, for each list entry in list order.
     * The calls per entry must stay in this sequence: startElement, childAsURIs,
     * endNamespaceDecls, childAsAttributes, endAttributes, childAsBody, endElement.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int size_1 = 0;
        // The size is read once before the loop. The loop runs exactly that many times, and a null
        // list gives zero iterations.
        size_1 = ((_Permission == null)? 0 :_Permission.size());
        int i_2 = 0;
        while (i_2!= size_1) {
            context.startElement("", "Permission");
            // idx_3 copies i_2 so that its post-increment leaves i_2 alone. The same entry is
            // fetched three times and only the fetch for childAsBody advances i_2. With two
            // entries, i_2 goes 0, 1, 2 and the loop stops.
            int idx_3 = i_2;
            context.childAsURIs(((JAXBObject) _Permission.get(idx_3++)), "Permission");
            context.endNamespaceDecls();
            int idx_4 = i_2;
            context.childAsAttributes(((JAXBObject) _Permission.get(idx_4++)), "Permission");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Permission.get(i_2++)), "Permission");
            context.endElement();
        }
    }

    /**
     * Writes this element's single type attribute. Conversion errors from context.text go to
     * Util.handlePrintConversionException, and the catch of Exception also covers a SAXException
     * thrown by text. The loop over the Permission count only counts up: child entries add no
     * attributes to this element, since their attributes are written inside their own tags in
     * serializeBody.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int size_5 = 0;
        size_5 = ((_Permission == null)? 0 :_Permission.size());
        int i_6 = 0;
        context.startAttribute("", "type");
        try {
            context.text(((String) _Type), "Type");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        while (i_6 != size_5) {
            i_6 += 1;
        }
    }

    /**
     * Declares no namespace URIs of its own. The loop walks the Permission count without emitting
     * anything, because each child's URIs are emitted from serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int size_7 = 0;
        size_7 = ((_Permission == null)? 0 :_Permission.size());
        int i_8 = 0;
        while (i_8 != size_7) {
            i_8 += 1;
        }
    }

    /**
     * Reports the PermissionsType interface as the type this object stands for.
     */
    public Class getPrimaryInterface() {
        return PermissionsType.class;
    }

    /**
     * Builds the grammar once and caches it in the static field. Every call then returns a new
     * REDocumentDeclaration over that shared grammar, so validators are not reused between calls.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * State machine that fills the enclosing PermissionsTypeImpl. State 0 waits for the type
     * attribute, 1 waits for its text and 2 waits for its end. State 3 is after the attributes.
     * State 4 is inside a Permission tag waiting for its name attribute, 5 means a Permission
     * child has handed back and its end tag is due, and 6 follows one or more Permissions.
     * Handlers loop with continue to re-dispatch the same event after a state change that did not
     * consume it, and break out to the base class otherwise.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * The string passed to the base constructor is used as given.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context,"-------");
        }

        /**
         * Lets a caller start this handler part-way through the machine. It runs the normal
         * constructor and then overwrites the state.
         */
        protected Unmarshaller(UnmarshallingContext context, int state) {
            this(context);
            this.state = state;
        }

        /**
         * Returns the enclosing instance, the object the events populate and the object a parent
         * appends to its list.
         */
        public Object owner() {
            return PermissionsTypeImpl.this;
        }

        /**
         * Dispatches a start tag by current state. Names are compared with ==, so a match needs
         * the context to deliver the very same String instances as these literals, such as
         * interned strings. Any state or tag not handled below falls to the base class's
         * enterElement.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx_1;
            while (true) {
                switch (this.state) {
                    default:
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    // Inside a Permission tag the name attribute is still pending on the context.
                    // Consuming it and re-sending this start tag to whatever handler the context
                    // now reports as current lets the spawned Permission child see the event.
                    case  4 :
                        attIdx_1 = (this.context).getAttribute("", "name");
                        if (attIdx_1 >= 0) {
                            (this.context).consumeAttribute(attIdx_1);
                            (this.context).getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        }
                        break;
                    // When the type attribute sits in the context's attribute set rather than
                    // arriving as its own events, it is read here, stored, and the event is
                    // re-dispatched from state 3.
                    case  0 :
                        attIdx_1 = (this.context).getAttribute("", "type");
                        if (attIdx_1 >= 0) {
                            String v = (this.context).eatAttribute(attIdx_1);
                            this.eatText1(v);
                            this.state = 3;
                            continue;
                        }
                        break;
                    // A further Permission tag repeats the list, so entries are kept in document
                    // order. Any other tag ends this element's content and is handed back to the
                    // parent.
                    case  6 :
                        // The tag's attributes are stored on the context so that state 4 can find
                        // the name attribute there.
                        if (("" == ___uri)&&("Permission" == ___local)) {
                            (this.context).pushAttributes(__atts, false);
                            this.state = 4;
                            return;
                        }
                        this.revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    // The first Permission tag enters the list. With no Permission at all, the
                    // machine moves to 6 and re-dispatches, which returns control to the parent
                    // and leaves _Permission null.
                    case  3 :
                        if (("" == ___uri)&&("Permission" == ___local)) {
                            (this.context).pushAttributes(__atts, false);
                            this.state = 4;
                            return;
                        }
                        this.state = 6;
                        continue;
                }
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Stores the type text unchanged. The String cast cannot fail for a String, but any
         * exception is still routed to handleParseConversionException.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                PermissionsTypeImpl.this._Type = ((String) value);
            } catch (Exception e) {
                this.handleParseConversionException(e);
            }
        }

        /**
         * Dispatches an end tag. It closes a Permission entry in state 5, hands back to the parent
         * in state 6, and first absorbs a pending type attribute in state 0.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx_1;
            while (true) {
                switch (this.state) {
                    default:
                        super.leaveElement(___uri, ___local, ___qname);
                        return;
                    // The end tag of a Permission entry, after its child handler has returned.
                    // This pops the attributes pushed on entry, so every push in enterElement is
                    // matched here, and then waits for another Permission or the end.
                    case  5 :
                        if (("" == ___uri)&&("Permission" == ___local)) {
                            (this.context).popAttributes();
                            this.state = 6;
                            return;
                        }
                        break;
                    // The end tag arrived while the name attribute is still pending, so it is
                    // consumed and the event goes to the handler that becomes current.
                    case  4 :
                        attIdx_1 = (this.context).getAttribute("", "name");
                        if (attIdx_1 >= 0) {
                            (this.context).consumeAttribute(attIdx_1);
                            (this.context).getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return;
                        }
                        break;
                    case  0 :
                        attIdx_1 = (this.context).getAttribute("", "type");
                        if (attIdx_1 >= 0) {
                            String v = (this.context).eatAttribute(attIdx_1);
                            this.eatText1(v);
                            this.state = 3;
                            continue;
                        }
                        break;
                    // This element's own end tag: the parent receives it and resumes.
                    case  6 :
                        this.revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    // No Permission was seen, so the machine moves to 6 and re-dispatches, which
                    // ends this element.
                    case  3 :
                        this.state = 6;
                        continue;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Dispatches an attribute start. The type attribute moves from 0 to 1, and a name
         * attribute inside a Permission tag starts a new entry.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (this.state) {
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return;
                    case  4 :
                        // spawnChildFromEnterAttribute gets the child's class and state 5, the
                        // state this handler resumes in when the child hands back, which is where
                        // leaveElement expects the Permission end tag. The returned object is
                        // appended, so one name attribute yields exactly one entry.
                        if (("" == ___uri)&&("name" == ___local)) {
                            PermissionsTypeImpl.this._getPermission().add(((PermissionsTypeImpl.PermissionTypeImpl) this.spawnChildFromEnterAttribute((PermissionsTypeImpl.PermissionTypeImpl.class), 5, ___uri, ___local, ___qname)));
                            return;
                        }
                        break;
                    case  6 :
                        this.revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    // Attributes after the type attribute are not this element's own, so the
                    // machine skips ahead to 6 and lets that state deal with them.
                    case  3 :
                        this.state = 6;
                        continue;
                    case  0 :
                        if (("" == ___uri)&&("type" == ___local)) {
                            this.state = 1;
                            return;
                        }
                        break;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Dispatches an attribute end. State 2 completes the type attribute and moves to 3; states
         * 4 and 0 drain pending attributes from the context as in enterElement.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx_1;
            while (true) {
                switch (this.state) {
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return;
                    case  4 :
                        attIdx_1 = (this.context).getAttribute("", "name");
                        if (attIdx_1 >= 0) {
                            (this.context).consumeAttribute(attIdx_1);
                            (this.context).getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                        break;
                    // Only the end of the type attribute is accepted here. Any other attribute end
                    // breaks out to the base class.
                    case  2 :
                        if (("" == ___uri)&&("type" == ___local)) {
                            this.state = 3;
                            return;
                        }
                        break;
                    case  0 :
                        attIdx_1 = (this.context).getAttribute("", "type");
                        if (attIdx_1 >= 0) {
                            String v = (this.context).eatAttribute(attIdx_1);
                            this.eatText1(v);
                            this.state = 3;
                            continue;
                        }
                        break;
                    case  6 :
                        this.revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case  3 :
                        this.state = 6;
                        continue;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text is data only in state 1, where it becomes the type value. In unlisted states it is
         * dropped by returning. A RuntimeException from any branch, including a re-dispatched one,
         * goes to handleUnexpectedTextException together with the text.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (this.state) {
                        default:
                            return;
                        case  1 :
                            this.eatText1(value);
                            this.state = 2;
                            return;
                        // With no pending name attribute, text inside a Permission tag is dropped.
                        case  4 :
                            int attIdx_1 = (this.context).getAttribute("", "name");
                            if (attIdx_1 >= 0) {
                                (this.context).consumeAttribute(attIdx_1);
                                (this.context).getCurrentHandler().text(value);
                                return;
                            }
                            return;
                        case  6 :
                            this.revertToParentFromText(value);
                            return;
                        // Text after the attributes moves the machine to 6, and the loop
                        // re-dispatches it so state 6 hands it to the parent.
                        case  3 :
                            this.state = 6;
                            continue;
                        // Without a pending type attribute, text at the start is dropped and the
                        // state stays 0.
                        case  0 :
                            int attIdx_2 = (this.context).getAttribute("", "type");
                            if (attIdx_2 >= 0) {
                                String v = (this.context).eatAttribute(attIdx_2);
                                this.eatText1(v);
                                this.state = 3;
                                continue;
                            }
                            return;
                    }
                }
            } catch (RuntimeException e) {
                this.handleUnexpectedTextException(value, e);
            }
        }

    }


    /**
     * One Permission entry: a name, a type, the Action children and the AccessRule children. The
     * class is static nested, so entries exist without a PermissionsTypeImpl, and the parent's
     * unmarshaller creates them through spawnChildFromEnterAttribute.
     */
    public static class PermissionTypeImpl implements PermissionsType.PermissionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

        /**
         * Type attribute, written by this unmarshaller's eatText1, which here stores type, unlike
         * the name/type order of eatText2.
         */
        protected String _Type;
        /**
         * Action children, in document order. Created lazily and read as possibly null by the
         * serialize methods.
         */
        protected ListImpl _Action;
        /**
         * AccessRule children. The unmarshaller appends objects of both AccessRuleImpl and
         * AccessRuleTypeImpl to it, and serialization treats items that are javax.xml.bind.Element
         * differently from the rest.
         */
        protected ListImpl _AccessRule;
        /**
         * Name attribute, written by eatText2 and serialized before type.
         */
        protected String _Name;
        public final static Class version = (com.quataren.fx.security.marshal.service.impl.JAXBVersion.class);
        private static Grammar schemaFragment;

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (PermissionType.class);
        }

        public String getType() {
            return _Type;
        }

        public void setType(String value) {
            this._Type = value;
        }

        /**
         * Creates the Action list on first use and then returns the same instance each time, so
         * additions through getAction reach serializeBody.
         */
        protected ListImpl _getAction() {
            if (_Action == null) {
                _Action = new ListImpl(new ArrayList());
            }
            return _Action;
        }

        public List getAction() {
            return _getAction();
        }

        /**
         * Same lazy pattern for AccessRule. Items placed here must be JAXBObjects for the
         * serialize casts to succeed.
         */
        protected ListImpl _getAccessRule() {
            if (_AccessRule == null) {
                _AccessRule = new ListImpl(new ArrayList());
            }
            return _AccessRule;
        }

        public List getAccessRule() {
            return _getAccessRule();
        }

        public String getName() {
            return _Name;
        }

        public void setName(String value) {
            this._Name = value;
        }

        /**
         * Returns a handler bound to this instance. The parent does not call this directly; it
         * asks its base class to spawn a child of this class.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
        {
            return new PermissionsTypeImpl. PermissionTypeImpl.Unmarshaller(context);
        }

        /**
         * Writes every Action before every AccessRule, whatever order the list contents were built
         * in. This matches the unmarshaller, which accepts Actions only before the AccessRule
         * section.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            int size_1 = 0;
            size_1 = ((_Action == null)? 0 :_Action.size());
            int i_2 = 0;
            int size_3 = 0;
            size_3 = ((_AccessRule == null)? 0 :_AccessRule.size());
            int i_4 = 0;
            // Each Action gets its own tag, then URIs, attributes and body in that order. Only the
            // childAsBody fetch advances i_2, because the idx copies absorb the other increments.
            while (i_2 != size_1) {
                context.startElement("", "Action");
                int idx_5 = i_2;
                context.childAsURIs(((JAXBObject) _Action.get(idx_5 ++)), "Action");
                context.endNamespaceDecls();
                int idx_6 = i_2;
                context.childAsAttributes(((JAXBObject) _Action.get(idx_6 ++)), "Action");
                context.endAttributes();
                context.childAsBody(((JAXBObject) _Action.get(i_2 ++)), "Action");
                context.endElement();
            }
            while (i_4 != size_3) {
                // An item that is an Element writes its body with no wrapper tag here, and the
                // loop continues to the next item. Any other item is wrapped in an AccessRule tag
                // below.
                if ((_AccessRule.get(i_4)instanceof Element)) {
                    context.childAsBody(((JAXBObject)(_AccessRule.get(i_4 ++))), "AccessRule");
                    continue;
                }
                context.startElement("", "AccessRule");
                int idx_7 = i_4;
                context.childAsURIs(((JAXBObject) _AccessRule.get(idx_7 ++)), "AccessRule");
                context.endNamespaceDecls();
                int idx_8 = i_4;
                context.childAsAttributes(((JAXBObject) _AccessRule.get(idx_8 ++)), "AccessRule");
                context.endAttributes();
                context.childAsBody(((JAXBObject) _AccessRule.get(i_4 ++)), "AccessRule");
                context.endElement();
            }
        }

        /**
         * Writes name, then type, each with conversion errors passed to
         * Util.handlePrintConversionException. The Action loop only counts, because Action
         * attributes are written inside their own tags.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            int size_9 = 0;
            size_9 = ((_Action == null)? 0 :_Action.size());
            int i_10 = 0;
            int size_11 = 0;
            size_11 = ((_AccessRule == null)? 0 :_AccessRule.size());
            int i_12 = 0;
            context.startAttribute("", "name");
            try {
                context.text(((String) _Name), "Name");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
            context.startAttribute("", "type");
            try {
                context.text(((String) _Type), "Type");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
            while (i_10 != size_9) {
                i_10 += 1;
            }
            // Items that are Element have childAsAttributes called here, during this element's
            // attribute phase. Wrapped items contribute nothing here, because their attributes go
            // inside their own AccessRule tag in serializeBody.
            while (i_12 != size_11) {
                if ((_AccessRule.get(i_12)instanceof Element)) {
                    context.childAsAttributes(((JAXBObject)(_AccessRule.get(i_12 ++))), "AccessRule");
                    continue;
                }
                i_12 += 1;
            }
        }

        /**
         * Mirrors serializeAttributes: only Element items among the AccessRules have their URIs
         * declared during this element's namespace phase. Actions and wrapped AccessRules add
         * none.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
            int size_13 = 0;
            size_13 = ((_Action == null)? 0 :_Action.size());
            int i_14 = 0;
            int size_15 = 0;
            size_15 = ((_AccessRule == null)? 0 :_AccessRule.size());
            int i_16 = 0;
            while (i_14 != size_13) {
                i_14 += 1;
            }
            while (i_16 != size_15) {
                if ((_AccessRule.get(i_16)instanceof Element)) {
                    context.childAsURIs(((JAXBObject)(_AccessRule.get(i_16 ++))), "AccessRule");
                    continue;
                }
                i_16 += 1;
            }
        }

        /**
         * Reports the PermissionType interface as this object's type.
         */
        public Class getPrimaryInterface() {
            return (PermissionType.class);
        }

        /**
         * Lazily builds this class's own grammar, separate from the other classes' grammars, and
         * wraps it in a new declaration on every call.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * States: 0, 1 and 2 read the name attribute. 3, 4 and 5 read the type attribute. 6
         * follows the attributes. 7 is inside an Action tag waiting for dtype, and 8 means an
         * Action child handed back and its end tag is due. 9 follows the Actions. 10 is the
         * AccessRule section and also the state to resume in after an AccessRule child. 11 looks
         * for description or implementor inside an AccessRule tag, and 12 expects an AccessRule
         * end tag.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                // The string passed to the base constructor is used as given.
                super(context,"-------------");
            }

            /**
             * Runs the normal constructor and then overwrites the state so the machine can resume
             * part-way.
             */
            protected Unmarshaller(UnmarshallingContext context, int state) {
                this(context);
                this.state = state;
            }

            /**
             * Returns the PermissionTypeImpl being filled. This is the object the parent's spawn
             * call appends to its list.
             */
            public Object owner() {
                return PermissionTypeImpl.this;
            }

            /**
             * Dispatches a start tag by state. States 0 and 3 first drain name and type from the
             * context's attribute set, so a Permission whose attributes were pushed by the parent
             * passes from 0 to 6 within a single call.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                int attIdx_1;
                while (true) {
                    switch (this.state) {
                        default:
                            super.enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        // Inside an Action tag the dtype attribute is pending. Consuming it and
                        // re-sending the start tag to the handler that becomes current reaches the
                        // Action child.
                        case  7 :
                            attIdx_1 = (this.context).getAttribute("", "dtype");
                            if (attIdx_1 >= 0) {
                                (this.context).consumeAttribute(attIdx_1);
                                (this.context).getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return;
                            }
                            break;
                        // Reads a pending name attribute from the context, stores it as the name
                        // and re-dispatches from state 3.
                        case  0 :
                            attIdx_1 = (this.context).getAttribute("", "name");
                            if (attIdx_1 >= 0) {
                                String v = (this.context).eatAttribute(attIdx_1);
                                this.eatText2(v);
                                this.state = 3;
                                continue;
                            }
                            break;
                        // Reads a pending type attribute, stores it as the type and re-dispatches
                        // from state 6.
                        case  3 :
                            attIdx_1 = (this.context).getAttribute("", "type");
                            if (attIdx_1 >= 0) {
                                String v = (this.context).eatAttribute(attIdx_1);
                                this.eatText1(v);
                                this.state = 6;
                                continue;
                            }
                            break;
                        // An Action tag pushes its attributes and waits in 7 for dtype. Any other
                        // tag means the Actions are over and is re-dispatched from 9.
                        case  6 :
                            if (("" == ___uri)&&("Action" == ___local)) {
                                (this.context).pushAttributes(__atts, true);
                                this.state = 7;
                                return;
                            }
                            this.state = 9;
                            continue;
                        // Forwards to the handler that becomes current once a pending description
                        // attribute, or failing that an implementor attribute, is consumed.
                        // Without either, the event goes to the base class.
                        case  11 :
                            attIdx_1 = (this.context).getAttribute("", "description");
                            if (attIdx_1 >= 0) {
                                (this.context).consumeAttribute(attIdx_1);
                                (this.context).getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return;
                            }
                            attIdx_1 = (this.context).getAttribute("", "implementor");
                            if (attIdx_1 >= 0) {
                                (this.context).consumeAttribute(attIdx_1);
                                (this.context).getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return;
                            }
                            break;
                        // Each further AccessRule tag spawns an AccessRuleImpl from the element
                        // event, resuming here in state 10, so any number may follow. Any other
                        // tag ends this Permission and goes to the parent.
                        case  10 :
                            if (("" == ___uri)&&("AccessRule" == ___local)) {
                                PermissionTypeImpl.this._getAccessRule().add(((AccessRuleImpl) this.spawnChildFromEnterElement((AccessRuleImpl.class), 10, ___uri, ___local, ___qname, __atts)));
                                return;
                            }
                            if (("" == ___uri)&&("AccessRule" == ___local)) {
                                (this.context).pushAttributes(__atts, false);
                                this.state = 11;
                                return;
                            }
                            this.revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return;
                        // After the Actions, another Action tag returns to 7 and an AccessRule tag
                        // spawns a child resuming in 10. Anything else moves to 10 and
                        // re-dispatches, which lets a Permission with no Actions go straight to
                        // its AccessRules.
                        case  9 :
                            if (("" == ___uri)&&("Action" == ___local)) {
                                (this.context).pushAttributes(__atts, true);
                                this.state = 7;
                                return;
                            }
                            if (("" == ___uri)&&("AccessRule" == ___local)) {
                                PermissionTypeImpl.this._getAccessRule().add(((AccessRuleImpl) this.spawnChildFromEnterElement((AccessRuleImpl.class), 10, ___uri, ___local, ___qname, __atts)));
                                return;
                            }
                            if (("" == ___uri)&&("AccessRule" == ___local)) {
                                (this.context).pushAttributes(__atts, false);
                                this.state = 11;
                                return;
                            }
                            this.state = 10;
                            continue;
                    }
                    break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * Stores the type text as given. Exceptions go to handleParseConversionException.
             */
            private void eatText1(String value)
                throws SAXException
            {
                try {
                    PermissionTypeImpl.this._Type = ((String) value);
                } catch (Exception e) {
                    this.handleParseConversionException(e);
                }
            }

            /**
             * Stores the name text as given, using the same error route as eatText1.
             */
            private void eatText2(String value)
                throws SAXException
            {
                try {
                    PermissionTypeImpl.this._Name = ((String) value);
                } catch (Exception e) {
                    this.handleParseConversionException(e);
                }
            }

            /**
             * Dispatches an end tag. It closes Action (8) and AccessRule (12) children, hands back
             * to the parent in 10, and drains pending attributes in 0 and 3. For example, a
             * Permission with only name and type reaches 6 at its end tag, then 9, then 10, then
             * returns to the parent, whose state 5 pops the attributes.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx_1;
                while (true) {
                    switch (this.state) {
                        default:
                            super.leaveElement(___uri, ___local, ___qname);
                            return;
                        // The Action end tag after the child handed back. This pops the attributes
                        // pushed when the Action started and waits in 9 for more Actions or the
                        // AccessRules.
                        case  8 :
                            if (("" == ___uri)&&("Action" == ___local)) {
                                (this.context).popAttributes();
                                this.state = 9;
                                return;
                            }
                            break;
                        case  7 :
                            attIdx_1 = (this.context).getAttribute("", "dtype");
                            if (attIdx_1 >= 0) {
                                (this.context).consumeAttribute(attIdx_1);
                                (this.context).getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return;
                            }
                            break;
                        case  0 :
                            attIdx_1 = (this.context).getAttribute("", "name");
                            if (attIdx_1 >= 0) {
                                String v = (this.context).eatAttribute(attIdx_1);
                                this.eatText2(v);
                                this.state = 3;
                                continue;
                            }
                            break;
                        // The AccessRule end tag. This pops that element's attributes and returns
                        // to the AccessRule section.
                        case  12 :
                            if (("" == ___uri)&&("AccessRule" == ___local)) {
                                (this.context).popAttributes();
                                this.state = 10;
                                return;
                            }
                            break;
                        case  11 :
                            attIdx_1 = (this.context).getAttribute("", "description");
                            if (attIdx_1 >= 0) {
                                (this.context).consumeAttribute(attIdx_1);
                                (this.context).getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return;
                            }
                            attIdx_1 = (this.context).getAttribute("", "implementor");
                            if (attIdx_1 >= 0) {
                                (this.context).consumeAttribute(attIdx_1);
                                (this.context).getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return;
                            }
                            break;
                        // This Permission's own end tag is given to the parent handler.
                        case  10 :
                            this.revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return;
                        // States 6 and 9 carry no content of their own, so an end tag moves
                        // through them by re-dispatch until state 10 hands it back.
                        case  6 :
                            this.state = 9;
                            continue;
                        case  3 :
                            attIdx_1 = (this.context).getAttribute("", "type");
                            if (attIdx_1 >= 0) {
                                String v = (this.context).eatAttribute(attIdx_1);
                                this.eatText1(v);
                                this.state = 6;
                                continue;
                            }
                            break;
                        case  9 :
                            this.state = 10;
                            continue;
                    }
                    break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * Dispatches an attribute start. The name and type attributes move the machine into
             * their text states. A dtype inside an Action tag, or a description or implementor
             * inside an AccessRule tag, starts a child handler.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (this.state) {
                        default:
                            super.enterAttribute(___uri, ___local, ___qname);
                            return;
                        case  11 :
                            if (("" == ___uri)&&("description" == ___local)) {
                                // Either attribute appends an AccessRuleTypeImpl spawned with
                                // resume state 12, where leaveElement expects the AccessRule end
                                // tag.
                                PermissionTypeImpl.this._getAccessRule().add(((AccessRuleTypeImpl) this.spawnChildFromEnterAttribute((AccessRuleTypeImpl.class), 12, ___uri, ___local, ___qname)));
                                return;
                            }
                            if (("" == ___uri)&&("implementor" == ___local)) {
                                PermissionTypeImpl.this._getAccessRule().add(((AccessRuleTypeImpl) this.spawnChildFromEnterAttribute((AccessRuleTypeImpl.class), 12, ___uri, ___local, ___qname)));
                                return;
                            }
                            break;
                        case  10 :
                            this.revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return;
                        case  9 :
                            this.state = 10;
                            continue;
                        case  6 :
                            this.state = 9;
                            continue;
                        // dtype starts an ActionTypeImpl child that resumes this handler in state
                        // 8. The new object is appended to the Action list in document order.
                        case  7 :
                            if (("" == ___uri)&&("dtype" == ___local)) {
                                PermissionTypeImpl.this._getAction().add(((ActionTypeImpl) this.spawnChildFromEnterAttribute((PermissionsTypeImpl.PermissionTypeImpl.ActionTypeImpl.class), 8, ___uri, ___local, ___qname)));
                                return;
                            }
                            break;
                        case  3 :
                            // Only a type attribute is accepted after the name. Any other breaks
                            // out to the base class, so name must come before type.
                            if (("" == ___uri)&&("type" == ___local)) {
                                this.state = 4;
                                return;
                            }
                            break;
                        case  0 :
                            if (("" == ___uri)&&("name" == ___local)) {
                                this.state = 1;
                                return;
                            }
                            break;
                    }
                    break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            /**
             * Dispatches an attribute end. States 2 and 5 close the name and type attributes.
             * States 6 and 9 skip forward, and the attribute-holding states forward to the handler
             * that becomes current once the pending attribute is consumed.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx_1;
                while (true) {
                    switch (this.state) {
                        default:
                            super.leaveAttribute(___uri, ___local, ___qname);
                            return;
                        case  6 :
                            this.state = 9;
                            continue;
                        case  7 :
                            attIdx_1 = (this.context).getAttribute("", "dtype");
                            if (attIdx_1 >= 0) {
                                (this.context).consumeAttribute(attIdx_1);
                                (this.context).getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return;
                            }
                            break;
                        case  11 :
                            attIdx_1 = (this.context).getAttribute("", "description");
                            if (attIdx_1 >= 0) {
                                (this.context).consumeAttribute(attIdx_1);
                                (this.context).getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return;
                            }
                            attIdx_1 = (this.context).getAttribute("", "implementor");
                            if (attIdx_1 >= 0) {
                                (this.context).consumeAttribute(attIdx_1);
                                (this.context).getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return;
                            }
                            break;
                        case  9 :
                            this.state = 10;
                            continue;
                        case  0 :
                            attIdx_1 = (this.context).getAttribute("", "name");
                            if (attIdx_1 >= 0) {
                                String v = (this.context).eatAttribute(attIdx_1);
                                this.eatText2(v);
                                this.state = 3;
                                continue;
                            }
                            break;
                        // The end of the type attribute completes this element's attributes.
                        case  5 :
                            if (("" == ___uri)&&("type" == ___local)) {
                                this.state = 6;
                                return;
                            }
                            break;
                        case  10 :
                            this.revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return;
                        case  3 :
                            attIdx_1 = (this.context).getAttribute("", "type");
                            if (attIdx_1 >= 0) {
                                String v = (this.context).eatAttribute(attIdx_1);
                                this.eatText1(v);
                                this.state = 6;
                                continue;
                            }
                            break;
                        // The end of the name attribute moves on to wait for type.
                        case  2 :
                            if (("" == ___uri)&&("name" == ___local)) {
                                this.state = 3;
                                return;
                            }
                            break;
                    }
                    break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * Text is data in state 1, stored as the name, and in state 4, stored as the type.
             * States 6 and 9 re-dispatch it toward 10, which hands it to the parent.
             * RuntimeExceptions are reported with the text by handleUnexpectedTextException.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    while (true) {
                        switch (this.state) {
                            default:
                                return;
                            case  1 :
                                this.eatText2(value);
                                this.state = 2;
                                return;
                            // Text inside an Action tag reaches the Action child only if a dtype
                            // attribute is still pending. Otherwise it is dropped.
                            case  7 :
                                int attIdx_1 = (this.context).getAttribute("", "dtype");
                                if (attIdx_1 >= 0) {
                                    (this.context).consumeAttribute(attIdx_1);
                                    (this.context).getCurrentHandler().text(value);
                                    return;
                                }
                                return;
                            // Text inside an AccessRule tag goes to the current handler after a
                            // pending description, or else implementor, is consumed. With neither,
                            // it is dropped.
                            case  11 :
                                int attIdx_2 = (this.context).getAttribute("", "description");
                                if (attIdx_2 >= 0) {
                                    (this.context).consumeAttribute(attIdx_2);
                                    (this.context).getCurrentHandler().text(value);
                                    return;
                                }
                                int attIdx_3 = (this.context).getAttribute("", "implementor");
                                if (attIdx_3 >= 0) {
                                    (this.context).consumeAttribute(attIdx_3);
                                    (this.context).getCurrentHandler().text(value);
                                    return;
                                }
                                return;
                            case  10 :
                                this.revertToParentFromText(value);
                                return;
                            case  9 :
                                this.state = 10;
                                continue;
                            case  6 :
                                this.state = 9;
                                continue;
                            case  4 :
                                this.eatText1(value);
                                this.state = 5;
                                return;
                            // Drains a pending type attribute before the text is re-dispatched
                            // from 6. Without one, the text is dropped and the state stays 3.
                            case  3 :
                                int attIdx_4 = (this.context).getAttribute("", "type");
                                if (attIdx_4 >= 0) {
                                    String v = (this.context).eatAttribute(attIdx_4);
                                    this.eatText1(v);
                                    this.state = 6;
                                    continue;
                                }
                                return;
                            case  0 :
                                int attIdx_5 = (this.context).getAttribute("", "name");
                                if (attIdx_5 >= 0) {
                                    String v = (this.context).eatAttribute(attIdx_5);
                                    this.eatText2(v);
                                    this.state = 3;
                                    continue;
                                }
                                return;
                        }
                    }
                } catch (RuntimeException e) {
                    this.handleUnexpectedTextException(value, e);
                }
            }

        }


        /**
         * One Action: a dtype attribute and the element's text as its value. The parent writes the
         * tag around it and appends it to its Action list.
         */
        public static class ActionTypeImpl implements PermissionsType.PermissionType.ActionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

            /**
             * Text content of the Action element, stored by the unmarshaller's eatText2.
             */
            protected String _Value;
            /**
             * dtype attribute, stored by eatText1 and written by serializeAttributes.
             */
            protected String _Dtype;
            public final static Class version = (com.quataren.fx.security.marshal.service.impl.JAXBVersion.class);
            private static Grammar schemaFragment;

            private final static Class PRIMARY_INTERFACE_CLASS() {
                return (ActionType.class);
            }

            public String getValue() {
                return _Value;
            }

            public void setValue(String value) {
                this._Value = value;
            }

            public String getDtype() {
                return _Dtype;
            }

            public void setDtype(String value) {
                this._Dtype = value;
            }

            public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
                return new PermissionsTypeImpl.PermissionTypeImpl.ActionTypeImpl.Unmarshaller(context);
            }

            /**
             * Writes only the value as character data. The enclosing Action tag is written by
             * PermissionTypeImpl.serializeBody.
             */
            public void serializeBody(XMLSerializer context)
                throws SAXException
            {
                try {
                    context.text(((String) _Value), "Value");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
            }

            /**
             * Writes the single dtype attribute. Conversion errors and a SAXException from text
             * both go to Util.handlePrintConversionException.
             */
            public void serializeAttributes(XMLSerializer context)
                throws SAXException
            {
                context.startAttribute("", "dtype");
                try {
                    context.text(((String) _Dtype), "Dtype");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }

            /**
             * Declares no namespace URIs.
             */
            public void serializeURIs(XMLSerializer context)
                throws SAXException
            {
            }

            public Class getPrimaryInterface() {
                return (ActionType.class);
            }

            /**
             * Lazily builds this class's grammar and wraps it in a new declaration on each call.
             */
            public DocumentDeclaration createRawValidator() {
                if (schemaFragment == null) {
                    schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
                }
                return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
            }

            /**
             * States: 0 waits for dtype, 1 waits for its text, 2 waits for its end, 3 waits for
             * the element's text, and 4 means the value is stored and the next event returns to
             * the parent. For example, with dtype x and text read: enterAttribute takes 0 to 1,
             * text x sets dtype and gives 2, leaveAttribute gives 3, text read sets the value and
             * gives 4, and the Action end tag goes to the parent in its state 8.
             */
            public class Unmarshaller
                extends AbstractUnmarshallingEventHandlerImpl
            {


                /**
                 * The string passed to the base constructor is used as given.
                 */
                public Unmarshaller(UnmarshallingContext context) {
                    super(context,"-----");
                }

                /**
                 * Runs the normal constructor and then overwrites the state to resume part-way.
                 */
                protected Unmarshaller(UnmarshallingContext context, int state) {
                    this(context);
                    this.state = state;
                }

                /**
                 * Returns the ActionTypeImpl being filled.
                 */
                public Object owner() {
                    return ActionTypeImpl.this;
                }

                /**
                 * An Action has no child elements. After the value, state 4 hands a start tag to
                 * the parent. In state 0 a pending dtype is drained first, and other states go to
                 * the base class.
                 */
                public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                    throws SAXException
                {
                    while (true) {
                        switch (this.state) {
                            default:
                                super.enterElement(___uri, ___local, ___qname, __atts);
                                return;
                            case  4 :
                                this.revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                return;
                            case  0 :
                                int attIdx_1 = (this.context).getAttribute("", "dtype");
                                if (attIdx_1 >= 0) {
                                    String v = (this.context).eatAttribute(attIdx_1);
                                    this.eatText1(v);
                                    this.state = 3;
                                    continue;
                                }
                                break;
                        }
                        break;
                    }
                    super.enterElement(___uri, ___local, ___qname, __atts);
                }

                /**
                 * Stores the dtype text as given. Exceptions go to handleParseConversionException.
                 */
                private void eatText1(String value)
                    throws SAXException
                {
                    try {
                        ActionTypeImpl.this._Dtype = ((String) value);
                    } catch (Exception e) {
                        this.handleParseConversionException(e);
                    }
                }

                /**
                 * In state 4 the end tag goes back to the parent. An Action with no text leaves
                 * the state at 3, so its end tag reaches the base class's leaveElement instead.
                 */
                public void leaveElement(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    while (true) {
                        switch (this.state) {
                            default:
                                super.leaveElement(___uri, ___local, ___qname);
                                return;
                            case  4 :
                                this.revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                return;
                            case  0 :
                                int attIdx_1 = (this.context).getAttribute("", "dtype");
                                if (attIdx_1 >= 0) {
                                    String v = (this.context).eatAttribute(attIdx_1);
                                    this.eatText1(v);
                                    this.state = 3;
                                    continue;
                                }
                                break;
                        }
                        break;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                }

                /**
                 * Uses a single switch with no re-dispatch loop. Only states 4 and 0 are handled
                 * here, and every other state and attribute goes to the base class.
                 */
                public void enterAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    switch (this.state) {
                        case  4 :
                            this.revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return;
                        case  0 :
                            if (("" == ___uri)&&("dtype" == ___local)) {
                                this.state = 1;
                                return;
                            }
                            break;
                    }
                    super.enterAttribute(___uri, ___local, ___qname);
                }

                /**
                 * State 2 closes the dtype attribute and moves to 3 to wait for the value. In
                 * state 0 a pending dtype is drained from the context.
                 */
                public void leaveAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    while (true) {
                        switch (this.state) {
                            default:
                                super.leaveAttribute(___uri, ___local, ___qname);
                                return;
                            case  4 :
                                this.revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                return;
                            case  2 :
                                if (("" == ___uri)&&("dtype" == ___local)) {
                                    this.state = 3;
                                    return;
                                }
                                break;
                            case  0 :
                                int attIdx_1 = (this.context).getAttribute("", "dtype");
                                if (attIdx_1 >= 0) {
                                    String v = (this.context).eatAttribute(attIdx_1);
                                    this.eatText1(v);
                                    this.state = 3;
                                    continue;
                                }
                                break;
                        }
                        break;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                }

                /**
                 * The first text in state 1 is the dtype. Text in state 3 becomes the value, and
                 * text in state 4 goes to the parent. Text in state 2 is dropped. A pending dtype
                 * in state 0 is stored before the text is re-dispatched from 3, where it becomes
                 * the value.
                 */
                public void handleText(String value)
                    throws SAXException
                {
                    try {
                        while (true) {
                            switch (this.state) {
                                default:
                                    return;
                                case  4 :
                                    this.revertToParentFromText(value);
                                    return;
                                case  3 :
                                    this.eatText2(value);
                                    this.state = 4;
                                    return;
                                case  1 :
                                    this.eatText1(value);
                                    this.state = 2;
                                    return;
                                case  0 :
                                    int attIdx_1 = (this.context).getAttribute("", "dtype");
                                    if (attIdx_1 >= 0) {
                                        String v = (this.context).eatAttribute(attIdx_1);
                                        this.eatText1(v);
                                        this.state = 3;
                                        continue;
                                    }
                                    return;
                            }
                        }
                    } catch (RuntimeException e) {
                        this.handleUnexpectedTextException(value, e);
                    }
                }

                /**
                 * Stores the element text as the value, with the same error route as eatText1.
                 */
                private void eatText2(String value)
                    throws SAXException
                {
                    try {
                        ActionTypeImpl.this._Value = ((String) value);
                    } catch (Exception e) {
                        this.handleParseConversionException(e);
                    }
                }

            }

        }

    }

    static {
        // The one assignment of the final static version field declared at the top of the class.
        version = (com.quataren.fx.security.marshal.service.impl.JAXBVersion.class);
    }
}
