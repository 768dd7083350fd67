/*
 * Holds one parameter object description and converts it to and from XML: a name, a type, an
 * optional objectCreateType and an ordered list of ParameterBasic and ParameterObject children.
 * Output runs through an XMLSerializer in three passes (URIs, attributes, body), and each pass
 * walks the child list and hands every child to the serializer. Input runs through the inner
 * Unmarshaller, a state machine driven by SAX-style events. It writes straight into the enclosing
 * instance's fields and starts a child handler for each nested element. The child list is created
 * lazily, so every reader of the field must allow for null.
 */
package com.quataren.fx.security.marshal.service.impl;

import com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializer;

public class ParameterObjectTypeImpl implements com.quataren.fx.security.marshal.service.ParameterObjectType, com.sun.xml.bind.JAXBObject, com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallableObject, com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializable, com.quataren.fx.security.marshal.service.impl.runtime.ValidatableObject
{

    public final static Class version = (com.quataren.fx.security.marshal.service.impl.JAXBVersion.class);
    protected java.lang.String _Type;
    /**
     * Holds ParameterBasicImpl or ParameterObjectImpl instances in document order. It stays null
     * until _getParameterBasicOrParameterObject is first called, and all three serialize passes
     * treat null as an empty list.
     */
    protected com.sun.xml.bind.util.ListImpl _ParameterBasicOrParameterObject;
    /**
     * Null means the attribute was never given. The getter then reports "set", but
     * serializeAttributes skips a null value, so that default is never written out.
     */
    protected java.lang.String _ObjectCreateType;
    protected java.lang.String _Name;
    /**
     * Static, so one grammar is shared by every instance. It is built on the first
     * createRawValidator call and reused afterwards.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return com.quataren.fx.security.marshal.service.ParameterObjectType.class;
    }

    public java.lang.String getType() {
        return _Type;
    }

    public void setType(java.lang.String value) {
        _Type = value;
    }

    protected com.sun.xml.bind.util.ListImpl _getParameterBasicOrParameterObject() {
        // Creates the list on first use by wrapping a new ArrayList in ListImpl. The unmarshaller
        // adds children through this method, so parsing the first child is what makes the list
        // exist.
        if (_ParameterBasicOrParameterObject == null) {
            _ParameterBasicOrParameterObject = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _ParameterBasicOrParameterObject;
    }

    /**
     * Returns the live list, not a snapshot. Anything a caller adds shows up in the next
     * serialization, and calling this forces the list to exist even if it stays empty.
     */
    public java.util.List getParameterBasicOrParameterObject() {
        return _getParameterBasicOrParameterObject();
    }

    public java.lang.String getObjectCreateType() {
        // Example: for an element written without objectCreateType, the field stays null and this
        // returns "set". If setObjectCreateType("x") was called, it returns "x".
        if (_ObjectCreateType == null) {
            return "set";
        } else {
            return _ObjectCreateType;
        }
    }

    public void setObjectCreateType(java.lang.String value) {
        _ObjectCreateType = value;
    }

    public java.lang.String getName() {
        return _Name;
    }

    public void setName(java.lang.String value) {
        _Name = value;
    }

    public java.lang.Class getPrimaryInterface() {
        return com.quataren.fx.security.marshal.service.ParameterObjectType.class;
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The grammar is built only once. Every call still returns a new REDocumentDeclaration
        // wrapping that same shared grammar.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    public com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext context) {
        // Every call returns a new handler bound to this instance. Parsing through it overwrites
        // this object's fields and appends to its child list.
        return new ParameterObjectTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        // Reads the size once before the loop, and counts a null list as 0, so an object with no
        // children writes no body.
        int len = ((_ParameterBasicOrParameterObject == null)?0 :_ParameterBasicOrParameterObject.size());
        while (idx!= len) {
            // Every list element must be a JAXBObject. Any other object added through the live
            // list fails with a ClassCastException at this cast.
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _ParameterBasicOrParameterObject.get((idx ++))), "ParameterBasicOrParameterObject");
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = ((_ParameterBasicOrParameterObject == null)?0 :_ParameterBasicOrParameterObject.size());
        // The name attribute is started, and its text written, even when _Name is null, unlike
        // objectCreateType.
        context.startAttribute("", "name");
        try {
            context.text(_Name, "Name");
        } catch (java.lang.Exception e) {
            // Conversion failures go to Util.handlePrintConversionException together with this
            // object and the serializer context, instead of leaving the method directly.
            com.quataren.fx.security.marshal.service.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        // Only an explicitly set value is written, so an object that was read without this
        // attribute is written back without it.
        if (_ObjectCreateType!= null) {
            context.startAttribute("", "objectCreateType");
            try {
                context.text(_ObjectCreateType, "ObjectCreateType");
            } catch (java.lang.Exception e) {
                com.quataren.fx.security.marshal.service.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // Like name, type is always emitted, and it comes after objectCreateType, which keeps the
        // attribute order name, objectCreateType, type.
        context.startAttribute("", "type");
        try {
            context.text(_Type, "Type");
        } catch (java.lang.Exception e) {
            com.quataren.fx.security.marshal.service.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        // After its own three attributes, each child gets its attribute pass, in list order, using
        // the idx and len set up at the top of the method.
        while (idx!= len) {
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _ParameterBasicOrParameterObject.get((idx ++))), "ParameterBasicOrParameterObject");
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = ((_ParameterBasicOrParameterObject == null)?0 :_ParameterBasicOrParameterObject.size());
        // Only the children are asked for namespace URIs. This element's own attributes are all in
        // the empty namespace.
        while (idx!= len) {
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _ParameterBasicOrParameterObject.get((idx ++))), "ParameterBasicOrParameterObject");
        }
    }

    // States: 0-2 "name" attribute, 3-5 optional "objectCreateType", 6-8 "type", 9-10 child elements.
    public class Unmarshaller
        extends com.quataren.fx.security.marshal.service.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext context) {
            super(context, "-----------");
        }

        /**
         * Lets a handler start in a chosen state instead of the one the public constructor leaves
         * it in.
         */
        protected Unmarshaller(com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            // The object being filled by this handler, which is the enclosing
            // ParameterObjectTypeImpl.
            return (ParameterObjectTypeImpl.this);
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            // Each case either consumes the event and returns, or moves to a new state and
            // continues so the same event is checked again, or breaks out so the superclass gets
            // the event. Example: a child ParameterBasic starts while the state is 0 and the
            // context still holds name and type. The name is eaten (state 3), objectCreateType is
            // missing (state 6), type is eaten (state 9), and then case 9 spawns the child.
            while (true) {
                switch (state) {
                    // The type attribute is looked up among the attributes the context still
                    // holds, and a match is eaten so it cannot be read twice. If type is missing,
                    // the event falls through to the superclass.
                    case  6:
                        attIdx = context.getAttribute("", "type");
                        if (attIdx >= 0) {
                            final java.lang.String ___value = context.eatAttribute(attIdx);
                            eatText1(___value);
                            state = 9;
                            continue;
                        }
                        break;
                    // Each ParameterBasic or ParameterObject start tag in the empty namespace
                    // starts a child handler of the matching class and adds its object to the
                    // list. The state stays 10, so any number of children may follow. Any other
                    // element ends this object and is passed to the parent handler.
                    case  10:
                        if ((("ParameterBasic" == ___local)&&("" == ___uri))) {
                            _getParameterBasicOrParameterObject().add(((com.quataren.fx.security.marshal.service.impl.ParameterBasicImpl) spawnChildFromEnterElement((com.quataren.fx.security.marshal.service.impl.ParameterBasicImpl.class), 10, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if ((("ParameterObject" == ___local)&&("" == ___uri))) {
                            _getParameterBasicOrParameterObject().add(((com.quataren.fx.security.marshal.service.impl.ParameterObjectImpl) spawnChildFromEnterElement((com.quataren.fx.security.marshal.service.impl.ParameterObjectImpl.class), 10, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // Accepts a first child the same way case 10 does. Any other element moves to
                    // 10, which then hands the event to the parent, so an object with zero
                    // children is accepted.
                    case  9:
                        if ((("ParameterBasic" == ___local)&&("" == ___uri))) {
                            _getParameterBasicOrParameterObject().add(((com.quataren.fx.security.marshal.service.impl.ParameterBasicImpl) spawnChildFromEnterElement((com.quataren.fx.security.marshal.service.impl.ParameterBasicImpl.class), 10, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if ((("ParameterObject" == ___local)&&("" == ___uri))) {
                            _getParameterBasicOrParameterObject().add(((com.quataren.fx.security.marshal.service.impl.ParameterObjectImpl) spawnChildFromEnterElement((com.quataren.fx.security.marshal.service.impl.ParameterObjectImpl.class), 10, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        state = 10;
                        continue;
                    // Name comes first. If the context holds no name attribute, the loop breaks
                    // and the superclass gets the event.
                    case  0:
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            final java.lang.String ___value = context.eatAttribute(attIdx);
                            eatText2(___value);
                            state = 3;
                            continue;
                        }
                        break;
                    // objectCreateType is optional. When it is absent, the state moves to 6
                    // without touching the field, which leaves the getter's "set" default in
                    // place.
                    case  3:
                        attIdx = context.getAttribute("", "objectCreateType");
                        if (attIdx >= 0) {
                            final java.lang.String ___value = context.eatAttribute(attIdx);
                            eatText3(___value);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                }
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Stores the raw type text as given, with no conversion.
         */
        private void eatText1(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Type = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the raw name text as given.
         */
        private void eatText2(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Name = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the raw objectCreateType text. After this the getter returns it instead of "set".
         */
        private void eatText3(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _ObjectCreateType = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * In states 0, 3 and 6, attributes are caught up the same way enterElement does it, so an
         * element with no children still has its attributes read when its end tag arrives. From 9
         * or 10 the end tag belongs to the parent.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  6:
                        attIdx = context.getAttribute("", "type");
                        if (attIdx >= 0) {
                            final java.lang.String ___value = context.eatAttribute(attIdx);
                            eatText1(___value);
                            state = 9;
                            continue;
                        }
                        break;
                    case  10:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  9:
                        state = 10;
                        continue;
                    case  0:
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            final java.lang.String ___value = context.eatAttribute(attIdx);
                            eatText2(___value);
                            state = 3;
                            continue;
                        }
                        break;
                    case  3:
                        attIdx = context.getAttribute("", "objectCreateType");
                        if (attIdx >= 0) {
                            final java.lang.String ___value = context.eatAttribute(attIdx);
                            eatText3(___value);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Handles attributes that arrive as separate events instead of through the context. An
         * expected name moves 0 to 1, objectCreateType moves 3 to 4, and type moves 6 to 7, after
         * which handleText takes the value.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  0:
                        if ((("name" == ___local)&&("" == ___uri))) {
                            state = 1;
                            return ;
                        }
                        break;
                    case  3:
                        if ((("objectCreateType" == ___local)&&("" == ___uri))) {
                            state = 4;
                            return ;
                        }
                        // Any attribute other than objectCreateType in state 3 means that optional
                        // attribute is absent, so the state jumps to 6 and the same attribute is
                        // checked against type.
                        state = 6;
                        continue;
                    // Once child elements may start, an attribute cannot belong to this object, so
                    // the event goes to the parent.
                    case  10:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  9:
                        state = 10;
                        continue;
                    case  6:
                        if ((("type" == ___local)&&("" == ___uri))) {
                            state = 7;
                            return ;
                        }
                        break;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * States 2, 5 and 8 close the attribute opened in enterAttribute and move to 3, 6 and 9.
         * The name being closed must match the one opened; otherwise the event goes to the
         * superclass.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  6:
                        attIdx = context.getAttribute("", "type");
                        if (attIdx >= 0) {
                            final java.lang.String ___value = context.eatAttribute(attIdx);
                            eatText1(___value);
                            state = 9;
                            continue;
                        }
                        break;
                    case  10:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  9:
                        state = 10;
                        continue;
                    case  0:
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            final java.lang.String ___value = context.eatAttribute(attIdx);
                            eatText2(___value);
                            state = 3;
                            continue;
                        }
                        break;
                    case  3:
                        attIdx = context.getAttribute("", "objectCreateType");
                        if (attIdx >= 0) {
                            final java.lang.String ___value = context.eatAttribute(attIdx);
                            eatText3(___value);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    // Closing type leads to state 9, where child elements may begin.
                    case  8:
                        if ((("type" == ___local)&&("" == ___uri))) {
                            state = 9;
                            return ;
                        }
                        break;
                    case  2:
                        if ((("name" == ___local)&&("" == ___uri))) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  5:
                        if ((("objectCreateType" == ___local)&&("" == ___uri))) {
                            state = 6;
                            return ;
                        }
                        break;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * States 1, 4 and 7 mean an attribute is open, so the text is its value. It is stored and
         * the state moves to 2, 5 or 8 to wait for leaveAttribute. In state 10 the text is passed
         * to the parent handler.
         */
        public void handleText(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  9:
                            state = 10;
                            continue;
                        case  1:
                            eatText2(value);
                            state = 2;
                            // This break leaves the switch, and the break after it ends the loop,
                            // so the text is consumed once.
                            break;
                        case  6:
                            attIdx = context.getAttribute("", "type");
                            if (attIdx >= 0) {
                                final java.lang.String ___value = context.eatAttribute(attIdx);
                                eatText1(___value);
                                state = 9;
                                continue;
                            }
                            break;
                        case  0:
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                final java.lang.String ___value = context.eatAttribute(attIdx);
                                eatText2(___value);
                                state = 3;
                                continue;
                            }
                            break;
                        case  10:
                            revertToParentFromText(value);
                            break;
                        case  4:
                            eatText3(value);
                            state = 5;
                            break;
                        case  3:
                            attIdx = context.getAttribute("", "objectCreateType");
                            if (attIdx >= 0) {
                                final java.lang.String ___value = context.eatAttribute(attIdx);
                                eatText3(___value);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        case  7:
                            eatText1(value);
                            state = 8;
                            break;
                    }
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                super.handleUnexpectedTextException(value, e);
            }
        }

    }

}
