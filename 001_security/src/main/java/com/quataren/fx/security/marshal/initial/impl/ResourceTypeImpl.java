/*
 * Holds a resource record: three string attributes (id, name, typeKey) and an ordered list of
 * Action text values. It converts that record to and from XML through a JAXB-style runtime. On
 * output, serializeAttributes writes the attributes and serializeBody writes each Action as a
 * child element. On input, the inner Unmarshaller is a state machine driven by SAX-style events
 * that reads id, name and typeKey in that fixed order, then any number of Action elements, writing
 * straight into the enclosing instance's fields. The Action list is created only on demand, so the
 * serializers treat a null list as empty.
 */
package com.quataren.fx.security.marshal.initial.impl;

import com.sun.xml.bind.JAXBObject;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Each runtime interface it implements maps to one role: createUnmarshaller for reading, the
 * serialize methods for writing, ____jaxb____getId for identity, and createRawValidator for
 * validation. All of these read or write the same four fields below.
 */
public class ResourceTypeImpl
    implements com.quataren.fx.security.marshal.initial.ResourceType, JAXBObject, com.quataren.fx.security.marshal.initial.impl.runtime.UnmarshallableObject, com.quataren.fx.security.marshal.initial.impl.runtime.XMLSerializable, com.sun.xml.bind.marshaller.IdentifiableObject, com.quataren.fx.security.marshal.initial.impl.runtime.ValidatableObject
{

    /**
     * Backing list for the Action children. It stays null until _getAction is first called. Its
     * entries are Strings, because eatText4 adds raw text and serializeBody casts each entry back
     * to String.
     */
    protected com.sun.xml.bind.util.ListImpl _Action;
    /**
     * Value of the typeKey attribute, stored exactly as read with no whitespace processing.
     */
    protected String _TypeKey;
    /**
     * Value of the name attribute, stored exactly as read with no whitespace processing.
     */
    protected String _Name;
    /**
     * Value of the id attribute. When unmarshalled it is whitespace-collapsed and passed through
     * the context's id table, and ____jaxb____getId returns it as this object's identity.
     */
    protected String _Id;
    /**
     * version information that identifies the schema/runtime version.
     * 
     */
    public final static Class version = (com.quataren.fx.security.marshal.initial.impl.JAXBVersion.class);
    /**
     * Grammar built by the first createRawValidator call; being static, it is then shared by every
     * instance of this class.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * primary interface
     * 
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
            // Returns the same class object as getPrimaryInterface.
            return (com.quataren.fx.security.marshal.initial.ResourceType.class);
    }

    /**
     * Creates the list on first use. The first call allocates an empty ListImpl over a new
     * ArrayList, and every later call returns that same instance, so all callers see one list.
     */
    protected com.sun.xml.bind.util.ListImpl _getAction() {
            if (_Action == null) {
                    _Action = new com.sun.xml.bind.util.ListImpl(new ArrayList());
            }
            return _Action;
    }

    /**
     * Goes through _getAction, so it never returns null. The result is the backing list itself, so
     * entries a caller adds are the ones serializeBody writes.
     */
    public List getAction() {
            return _getAction();
    }

    public String getTypeKey() {
            return _TypeKey;
    }

    public void setTypeKey(String value) {
            _TypeKey = value;
    }

    public String getName() {
            return _Name;
    }

    public void setName(String value) {
            _Name = value;
    }

    public String getId() {
            return _Id;
    }

    /**
     * Unlike unmarshalling, this stores the value as given, without whitespace collapsing and
     * without going through the context's id table.
     */
    public void setId(String value) {
            _Id = value;
    }

    public com.quataren.fx.security.marshal.initial.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.quataren.fx.security.marshal.initial.impl.runtime.UnmarshallingContext context) {
            // Each call returns a new handler bound to this instance, so the values it parses land
            // in this object's fields.
            return new ResourceTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(com.quataren.fx.security.marshal.initial.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
            // Walks the Action list one entry per round; idx advances only inside the get call
            // further down.
            int idx = 0;
            // A null list means no Action was ever added, so zero elements are written and the
            // list is not created here.
            int len = ((_Action == null)?0 :_Action.size());
            while (idx!= len) {
                    // Each entry becomes an element named Action in no namespace, and the entry is
                    // its text. For example, the list [read, write] gives two Action elements in
                    // that order.
                    context.startElement("", "Action");
                    int idx2 = idx;
                    try {
                            idx2 += 1;
                    } catch (Exception e) {
                            com.quataren.fx.security.marshal.initial.impl.runtime.Util.handlePrintConversionException(this, e, context);
                    }
                    // Namespace declarations and then attributes are closed before any text is
                    // written; the Action element carries no attributes of its own.
                    context.endNamespaceDecls();
                    int idx3 = idx;
                    try {
                            idx3 += 1;
                    } catch (Exception e) {
                            com.quataren.fx.security.marshal.initial.impl.runtime.Util.handlePrintConversionException(this, e, context);
                    }
                    // With attributes closed, the entry's text can be emitted as element content.
                    context.endAttributes();
                    try {
                            // idx++ is evaluated before get runs. So even if get or the String
                            // cast throws, the index has already advanced, and the loop still ends
                            // after len rounds.
                            String value = ((String) _Action.get(idx++));
                            context.text(value, "Action");
                    } catch (Exception e) {
                            // A failed get or cast is reported to handlePrintConversionException
                            // instead of escaping, and the loop goes on to the next entry.
                            com.quataren.fx.security.marshal.initial.impl.runtime.Util.handlePrintConversionException(this, e, context);
                    }
                    // Runs even after a reported failure, so every startElement above stays paired
                    // with an end.
                    context.endElement();
            }
    }

    /**
     * Writes the owning element's three attributes in the fixed order id, name, typeKey. Each one
     * sits in its own start/end attribute pair and is written on every call, whatever its value.
     */
    public void serializeAttributes(com.quataren.fx.security.marshal.initial.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
            int idx = 0;
            int len = ((_Action == null)?0 :_Action.size());
            {
                    String value_1 = _Id;
                    context.startAttribute("", "id");
                    try {
                            // The id goes through context.onID together with this object, and the
                            // text written is whatever that call returns, not _Id directly.
                            context.text(context.onID(this, value_1), "Id");
                    } catch (Exception e) {
                            // A conversion failure is reported through
                            // handlePrintConversionException, and endAttribute below still closes
                            // the attribute.
                            com.quataren.fx.security.marshal.initial.impl.runtime.Util.handlePrintConversionException(this, e, context);
                    }
                    context.endAttribute();
            }
            {
                    String value_0 = _Name;
                    context.startAttribute("", "name");
                    try {
                            // name is written exactly as stored, with no conversion step.
                            context.text(value_0, "Name");
                    } catch (Exception e) {
                            com.quataren.fx.security.marshal.initial.impl.runtime.Util.handlePrintConversionException(this, e, context);
                    }
                    context.endAttribute();
            }
            {
                    String value_2 = _TypeKey;
                    context.startAttribute("", "typeKey");
                    try {
                            // typeKey is written exactly as stored, with no conversion step.
                            context.text(value_2, "TypeKey");
                    } catch (Exception e) {
                            com.quataren.fx.security.marshal.initial.impl.runtime.Util.handlePrintConversionException(this, e, context);
                    }
                    context.endAttribute();
            }
            while (idx!= len) {
                    idx += 1;
            }
    }

    public void serializeURIs(com.quataren.fx.security.marshal.initial.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
            int idx = 0;
            int len = ((_Action == null)?0 :_Action.size());
            while (idx!= len) {
                    idx += 1;
            }
    }

    /**
     * Returns the same value as getId; this is how the IdentifiableObject contract learns the
     * object's identity.
     */
    public String ____jaxb____getId() {
            return _Id;
    }

    /**
     * Matches PRIMARY_INTERFACE_CLASS, so both report ResourceType as the interface this class
     * implements.
     */
    public Class getPrimaryInterface() {
            return (com.quataren.fx.security.marshal.initial.ResourceType.class);
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            // Only the first call deserializes the grammar into the static field; later calls skip
            // it and reuse the stored grammar.
            if (schemaFragment == null) {
                    schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
            }
            // Each call wraps the shared grammar in a new REDocumentDeclaration, so separate
            // validators never share a declaration object.
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * State machine that fills the enclosing instance from parse events. States 0, 3 and 6 look up
     * id, name and typeKey among pushed attributes. States 1, 4 and 7 wait for the text of an
     * attribute delivered as an event, and 2, 5 and 8 wait for that attribute to end. State 9
     * follows the attributes, 10 waits for an Action's text, 11 waits for the end of that Action,
     * and 12 sits between Actions or at the end.
     */
    public class Unmarshaller
        extends com.quataren.fx.security.marshal.initial.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


            public Unmarshaller(com.quataren.fx.security.marshal.initial.impl.runtime.UnmarshallingContext context) {
                    super(context, "-------------");
            }

            /**
             * Sets state after the one-argument constructor has run, so the handler starts at
             * startState instead.
             */
            protected Unmarshaller(com.quataren.fx.security.marshal.initial.impl.runtime.UnmarshallingContext context, int startState) {
                    this(context);
                    state = startState;
            }

            public Object owner() {
                    // The object this handler fills; the eatText methods write into its fields.
                    return ResourceTypeImpl.this;
            }

            /**
             * Trace for <x id="r1" name="n" typeKey="k"><Action>read</Action></x>: entering Action
             * at state 0 consumes id (state 3), then name (6), then typeKey (9). State 9 then
             * matches Action and moves to 10.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws org.xml.sax.SAXException
            {
                    // The loop lets a case that consumed an attribute re-run the switch with
                    // continue. A break leaves both the switch and the loop and passes the event
                    // to the superclass handler.
                    while (true) {
                            switch (state) {
                                    case  0 :
                                            {
                                                    int idx = context.getAttribute("", "id");
                                                    // getAttribute gives a negative index when id is
                                                    // absent. The case then breaks, so the event goes to
                                                    // the superclass rather than on to the name lookup.
                                                    if (idx >= 0) {
                                                            String v = context.eatAttribute(idx);
                                                            eatText1(v);
                                                            // Moving to 3 and continuing means name and typeKey
                                                            // are pulled from the same pushed attributes during
                                                            // this one event.
                                                            state = 3;
                                                            continue;
                                                    }
                                            }
                                            break;
                                    case  3 :
                                            {
                                                    int idx = context.getAttribute("", "name");
                                                    if (idx >= 0) {
                                                            String v = context.eatAttribute(idx);
                                                            eatText2(v);
                                                            state = 6;
                                                            continue;
                                                    }
                                            }
                                            break;
                                    case  6 :
                                            {
                                                    int idx = context.getAttribute("", "typeKey");
                                                    if (idx >= 0) {
                                                            String v = context.eatAttribute(idx);
                                                            eatText3(v);
                                                            state = 9;
                                                            continue;
                                                    }
                                            }
                                            break;
                                    case  9 :
                                            // Names are compared with ==, so a match depends on
                                            // the incoming strings being the same instances as the
                                            // literals, as interned names are. Entering an Action
                                            // saves its attributes on the context and moves to 10
                                            // to await its text.
                                            if (("Action" == ___local)&&("" == ___uri)) {
                                                    context.pushAttributes(__atts, true);
                                                    state = 10;
                                                    return;
                                            }
                                            // Any child other than Action moves to 12 and is
                                            // tested again there.
                                            state = 12;
                                            continue;
                                    case  12 :
                                            if (("Action" == ___local)&&("" == ___uri)) {
                                                    context.pushAttributes(__atts, true);
                                                    state = 10;
                                                    return;
                                            }
                                            // At 12, anything but another Action ends this object,
                                            // and the same event is handed back to the parent
                                            // handler.
                                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                            return;
                            }
                            break;
                    }
                    super.enterElement(___uri, ___local, ___qname, __atts);
            }

            private void eatText1(String value)
                throws org.xml.sax.SAXException
            {
                    try {
                            // Collapsing trims and squeezes whitespace, so "  a\t b " becomes "a
                            // b". The value returned by addToIdTable is what is stored in _Id.
                            ResourceTypeImpl.this._Id = context.addToIdTable(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                    } catch (Exception e) {
                            // Conversion failures go to handleParseConversionException rather than
                            // propagating from here.
                            handleParseConversionException(e);
                    }
            }

            private void eatText2(String value)
                throws org.xml.sax.SAXException
            {
                    try {
                            String typedValue = value;
                            // name is stored as received, with no whitespace collapsing, unlike
                            // id.
                            ResourceTypeImpl.this._Name = typedValue;
                    } catch (Exception e) {
                            handleParseConversionException(e);
                    }
            }

            private void eatText3(String value)
                throws org.xml.sax.SAXException
            {
                    try {
                            String typedValue_0 = value;
                            // typeKey is stored as received, with no whitespace collapsing, unlike
                            // id.
                            ResourceTypeImpl.this._TypeKey = typedValue_0;
                    } catch (Exception e) {
                            handleParseConversionException(e);
                    }
            }

            /**
             * When the owning element ends with no Action children, states 0, 3 and 6 still
             * consume the three attributes. State 9 then moves to 12 and control reverts to the
             * parent, so zero Actions is accepted.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException
            {
                    while (true) {
                            switch (state) {
                                    case  0 :
                                            {
                                                    int idx = context.getAttribute("", "id");
                                                    if (idx >= 0) {
                                                            String v = context.eatAttribute(idx);
                                                            eatText1(v);
                                                            state = 3;
                                                            continue;
                                                    }
                                            }
                                            break;
                                    case  3 :
                                            {
                                                    int idx = context.getAttribute("", "name");
                                                    if (idx >= 0) {
                                                            String v = context.eatAttribute(idx);
                                                            eatText2(v);
                                                            state = 6;
                                                            continue;
                                                    }
                                            }
                                            break;
                                    case  6 :
                                            {
                                                    int idx = context.getAttribute("", "typeKey");
                                                    if (idx >= 0) {
                                                            String v = context.eatAttribute(idx);
                                                            eatText3(v);
                                                            state = 9;
                                                            continue;
                                                    }
                                            }
                                            break;
                                    case  9 :
                                            // No Action was seen, so this object is complete and
                                            // 12 hands the end event to the parent.
                                            state = 12;
                                            continue;
                                    case  11 :
                                            if (("Action" == ___local)&&("" == ___uri)) {
                                                    // Pops the attributes pushed when this Action was
                                                    // entered, keeping the context's attribute stack
                                                    // balanced. Returning to 12 lets another Action
                                                    // follow.
                                                    context.popAttributes();
                                                    state = 12;
                                                    return;
                                            }
                                            break;
                                    case  12 :
                                            // At 12 the ending element belongs to the parent, so
                                            // control reverts with the same event.
                                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                            return;
                            }
                            break;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * Handles attributes delivered as separate events. Each expected name moves to the
             * state that waits for its text: 0 to 1, 3 to 4, 6 to 7. Because the order is fixed,
             * name arriving while the state is still 0 matches no case and goes to the superclass.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException
            {
                    while (true) {
                            switch (state) {
                                    case  0 :
                                            if (("id" == ___local)&&("" == ___uri)) {
                                                    state = 1;
                                                    return;
                                            }
                                            break;
                                    case  3 :
                                            if (("name" == ___local)&&("" == ___uri)) {
                                                    state = 4;
                                                    return;
                                            }
                                            break;
                                    case  6 :
                                            if (("typeKey" == ___local)&&("" == ___uri)) {
                                                    state = 7;
                                                    return;
                                            }
                                            break;
                                    case  9 :
                                            // After the attributes, any further attribute event
                                            // moves to 12, which returns control to the parent.
                                            state = 12;
                                            continue;
                                    case  12 :
                                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                                            return;
                            }
                            break;
                    }
                    super.enterAttribute(___uri, ___local, ___qname);
            }

            /**
             * States 2, 5 and 8 close the attribute whose text was just read and move on to the
             * next lookup state. States 0, 3 and 6 first try to pull the value from the pushed
             * attributes, as in enterElement.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException
            {
                    while (true) {
                            switch (state) {
                                    case  0 :
                                            {
                                                    int idx = context.getAttribute("", "id");
                                                    if (idx >= 0) {
                                                            String v = context.eatAttribute(idx);
                                                            eatText1(v);
                                                            state = 3;
                                                            continue;
                                                    }
                                            }
                                            break;
                                    case  2 :
                                            // Closing id from state 2 moves to 3, where name is
                                            // expected next.
                                            if (("id" == ___local)&&("" == ___uri)) {
                                                    state = 3;
                                                    return;
                                            }
                                            break;
                                    case  3 :
                                            {
                                                    int idx = context.getAttribute("", "name");
                                                    if (idx >= 0) {
                                                            String v = context.eatAttribute(idx);
                                                            eatText2(v);
                                                            state = 6;
                                                            continue;
                                                    }
                                            }
                                            break;
                                    case  5 :
                                            // Closing name from state 5 moves to 6, where typeKey
                                            // is expected next.
                                            if (("name" == ___local)&&("" == ___uri)) {
                                                    state = 6;
                                                    return;
                                            }
                                            break;
                                    case  6 :
                                            {
                                                    int idx = context.getAttribute("", "typeKey");
                                                    if (idx >= 0) {
                                                            String v = context.eatAttribute(idx);
                                                            eatText3(v);
                                                            state = 9;
                                                            continue;
                                                    }
                                            }
                                            break;
                                    case  8 :
                                            // Closing typeKey from state 8 moves to 9, the point
                                            // after all three attributes.
                                            if (("typeKey" == ___local)&&("" == ___uri)) {
                                                    state = 9;
                                                    return;
                                            }
                                            break;
                                    case  9 :
                                            state = 12;
                                            continue;
                                    case  12 :
                                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                            return;
                            }
                            break;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * States 1, 4 and 7 assign attribute text, and state 10 adds Action text. Any
             * RuntimeException raised along the way is caught below and passed to
             * handleUnexpectedTextException together with the text.
             */
            public void handleText(String value)
                throws org.xml.sax.SAXException
            {
                    try {
                            while (true) {
                                    switch (state) {
                                            case  0 :
                                                    {
                                                            int idx = context.getAttribute("", "id");
                                                            if (idx >= 0) {
                                                                    String v = context.eatAttribute(idx);
                                                                    eatText1(v);
                                                                    state = 3;
                                                                    continue;
                                                            }
                                                    }
                                                    break;
                                            case  1 :
                                                    // Text of an id attribute event goes through the
                                                    // same collapse and id-table path as a pushed id.
                                                    // The handler then waits in 2 for the attribute to
                                                    // end.
                                                    eatText1(value);
                                                    state = 2;
                                                    return;
                                            case  3 :
                                                    {
                                                            int idx = context.getAttribute("", "name");
                                                            if (idx >= 0) {
                                                                    String v = context.eatAttribute(idx);
                                                                    eatText2(v);
                                                                    state = 6;
                                                                    continue;
                                                            }
                                                    }
                                                    break;
                                            case  4 :
                                                    // The name text is stored, and the handler then
                                                    // waits in 5 for the name attribute to end.
                                                    eatText2(value);
                                                    state = 5;
                                                    return;
                                            case  6 :
                                                    {
                                                            int idx = context.getAttribute("", "typeKey");
                                                            if (idx >= 0) {
                                                                    String v = context.eatAttribute(idx);
                                                                    eatText3(v);
                                                                    state = 9;
                                                                    continue;
                                                            }
                                                    }
                                                    break;
                                            case  7 :
                                                    // The typeKey text is stored, and the handler then
                                                    // waits in 8 for the typeKey attribute to end.
                                                    eatText3(value);
                                                    state = 8;
                                                    return;
                                            case  9 :
                                                    state = 12;
                                                    continue;
                                            case  10 :
                                                    // One text event inside an Action adds one list
                                                    // entry, then 11 waits for the end of that Action.
                                                    eatText4(value);
                                                    state = 11;
                                                    return;
                                            case  12 :
                                                    // Text after the last Action belongs to the parent,
                                                    // so it is handed back unchanged.
                                                    revertToParentFromText(value);
                                                    return;
                                    }
                                    break;
                            }
                    } catch (RuntimeException e) {
                            handleUnexpectedTextException(value, e);
                    }
            }

            /**
             * Adds through _getAction, so the first Action creates the list. Text is kept raw, and
             * duplicates are kept in order: two Actions both reading "read" give [read, read].
             */
            private void eatText4(String value)
                throws org.xml.sax.SAXException
            {
                    try {
                            ResourceTypeImpl.this._getAction().add(value);
                    } catch (Exception e) {
                            handleParseConversionException(e);
                    }
            }

    }

}
