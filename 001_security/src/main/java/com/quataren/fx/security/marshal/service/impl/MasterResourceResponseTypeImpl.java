/*
 * Maps a response that holds a list of resource entries to and from XML. Each ResourceTypeImpl
 * entry carries Realm, Type, CanonicalName and Name strings plus an optional Actions string.
 * Serialization walks the outer list and writes one Resource element per entry, passing the entry
 * to the serializer's URI, attribute and body callbacks in that order. Unmarshalling runs as two
 * nested state machines driven by element, attribute and text events: the outer Unmarshaller
 * recognises each Resource element, and on its first child, Realm, it starts a ResourceTypeImpl
 * unmarshaller that fills the fields and returns control once it reaches its final state. Both
 * classes share static Class caches held on the outer class, which loadClass fills on first use.
 */
package com.quataren.fx.security.marshal.service.impl;

import com.quataren.fx.security.marshal.service.MasterResourceResponseType;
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

public class MasterResourceResponseTypeImpl
    implements MasterResourceResponseType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{
    /**
     * Backing list for getResource, left null until first needed. The serializers treat null as an
     * empty list, so an instance that was never read or filled writes no Resource elements.
     */
    protected ListImpl _Resource;
    /**
     * Resolved once when the class is loaded, through the shared jaxbVersionClass cache. If the
     * named class cannot be found, loading this class fails with NoClassDefFoundError from
     * loadClass.
     */
    public final static Class version = (com.quataren.fx.security.marshal.service.impl.MasterResourceResponseTypeImpl.jaxbVersionClass == null?(com.quataren.fx.security.marshal.service.impl.MasterResourceResponseTypeImpl.jaxbVersionClass = com.quataren.fx.security.marshal.service.impl.MasterResourceResponseTypeImpl.loadClass("com.quataren.fx.security.marshal.service.impl.JAXBVersion")):com.quataren.fx.security.marshal.service.impl.MasterResourceResponseTypeImpl.jaxbVersionClass);
    /**
     * Grammar cached per class by createRawValidator after the first deserialization. Later
     * validators reuse it instead of deserializing again.
     */
    private static Grammar schemaFragment;
    /**
     * Lazily filled Class caches shared with the nested ResourceTypeImpl. Each one is set by the
     * first accessor that finds it null and is reused after that. The check and the assignment are
     * not synchronized, so two threads may both call loadClass, but they store the same Class.
     */
    static Class jaxbVersionClass;
    static Class primaryInterfaceClass;
    static Class resourceTypeInterfaceClass;
    static Class resourceTypeImplClass;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return ((com.quataren.fx.security.marshal.service.impl.MasterResourceResponseTypeImpl.primaryInterfaceClass == null)?(com.quataren.fx.security.marshal.service.impl.MasterResourceResponseTypeImpl.primaryInterfaceClass = com.quataren.fx.security.marshal.service.impl.MasterResourceResponseTypeImpl.loadClass("com.quataren.fx.security.marshal.service.MasterResourceResponseType")):com.quataren.fx.security.marshal.service.impl.MasterResourceResponseTypeImpl.primaryInterfaceClass);
    }

    /**
     * Creates the list on first call so that getResource callers and the unmarshaller, which
     * appends parsed entries here, all work on one live list instance.
     */
    protected ListImpl _getResource() {
        if (_Resource == null) {
            _Resource = new ListImpl(new ArrayList());
        }
        return _Resource;
    }

    /**
     * Returns the live list, not a copy: entries added or removed through it are exactly what
     * serializeBody later writes. Each element must be a JAXBObject, because serializeBody casts
     * every element to that type.
     */
    public List getResource() {
        return this._getResource();
    }

    /**
     * Each call builds a fresh state machine bound to this instance, so parsed Resource entries
     * are appended to this object's list.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.quataren.fx.security.marshal.service.impl.MasterResourceResponseTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes one Resource element per list entry. For each element it opens the tag, lets the
     * entry contribute namespace declarations, then attributes, then body content, and closes the
     * tag. With two entries the loop runs twice and produces two consecutive Resource elements.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = ((_Resource == null)? 0 :_Resource.size());
        while (idx!= len) {
            context.startElement("", "Resource");
            // idx_0 and idx_1 are throwaway copies, so the URI and attribute passes read the same
            // entry as the body pass. Only the body pass advances idx, which keeps all three
            // passes on one element per iteration.
            int idx_0 = idx;
            context.childAsURIs(((JAXBObject)_Resource.get(idx_0++)), "Resource");
            context.endNamespaceDecls();
            int idx_1 = idx;
            context.childAsAttributes(((JAXBObject)_Resource.get(idx_1++)), "Resource");
            context.endAttributes();
            // The post-increment here is the only step that moves the loop forward. With len 3,
            // idx goes 0, 1, 2, 3, and the loop stops when it equals len.
            context.childAsBody(((JAXBObject)_Resource.get(idx ++)), "Resource");
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int len = ((_Resource == null)? 0 :_Resource.size());
        int idx = 0;
        while (idx!= len) {
            idx += 1;
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int len = ((_Resource == null)? 0 :_Resource.size());
        int idx = 0;
        while (idx!= len) {
            idx += 1;
        }
    }

    /**
     * Returns the interface this instance implements, filling the shared primaryInterfaceClass
     * cache on the first call.
     */
    public Class getPrimaryInterface() {
        return ((com.quataren.fx.security.marshal.service.impl.MasterResourceResponseTypeImpl.primaryInterfaceClass == null)?(com.quataren.fx.security.marshal.service.impl.MasterResourceResponseTypeImpl.primaryInterfaceClass = com.quataren.fx.security.marshal.service.impl.MasterResourceResponseTypeImpl.loadClass("com.quataren.fx.security.marshal.service.MasterResourceResponseType")):com.quataren.fx.security.marshal.service.impl.MasterResourceResponseTypeImpl.primaryInterfaceClass);
    }

    /**
     * Deserializes the schema fragment only on the first call, then wraps the cached grammar in a
     * new REDocumentDeclaration each time, so every caller gets its own declaration over a shared
     * grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Every cache in this file is filled through this method. A missing class surfaces as
     * NoClassDefFoundError carrying the original message, and because that is an Error the callers
     * need not declare it.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (final ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


    /**
     * Holds one resource entry as five string fields. It serializes them as child elements in the
     * fixed order Realm, Type, CanonicalName, Name, Actions, and its Unmarshaller expects that
     * same order when reading.
     */
    public static class ResourceTypeImpl
        implements MasterResourceResponseType.ResourceType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Plain string holders with no conversion or checks. The setters accept null; on output
         * only a null _Actions removes its element, while the other four always open their
         * element.
         */
        protected String _Type;
        protected String _Actions;
        protected String _Realm;
        protected String _Name;
        protected String _CanonicalName;
        /**
         * Uses the outer class's jaxbVersionClass cache, so this class and the outer one resolve
         * the same Class object.
         */
        public final static Class version = (com.quataren.fx.security.marshal.service.impl.MasterResourceResponseTypeImpl.jaxbVersionClass == null?(com.quataren.fx.security.marshal.service.impl.MasterResourceResponseTypeImpl.jaxbVersionClass = com.quataren.fx.security.marshal.service.impl.MasterResourceResponseTypeImpl.loadClass("com.quataren.fx.security.marshal.service.impl.JAXBVersion")):com.quataren.fx.security.marshal.service.impl.MasterResourceResponseTypeImpl.jaxbVersionClass);
        private static Grammar schemaFragment;

        /**
         * Reads and fills the outer class's resourceTypeInterfaceClass cache, shared with
         * getPrimaryInterface below.
         */
        private final static Class PRIMARY_INTERFACE_CLASS() {
            return ((com.quataren.fx.security.marshal.service.impl.MasterResourceResponseTypeImpl.resourceTypeInterfaceClass == null)?(com.quataren.fx.security.marshal.service.impl.MasterResourceResponseTypeImpl.resourceTypeInterfaceClass = com.quataren.fx.security.marshal.service.impl.MasterResourceResponseTypeImpl.loadClass("com.quataren.fx.security.marshal.service.MasterResourceResponseType$ResourceType")):com.quataren.fx.security.marshal.service.impl.MasterResourceResponseTypeImpl.resourceTypeInterfaceClass);
        }

        public String getType() {
            return _Type;
        }

        public void setType(String value) {
            _Type = value;
        }

        public String getActions() {
            return _Actions;
        }

        public void setActions(String value) {
            _Actions = value;
        }

        public String getRealm() {
            return _Realm;
        }

        public void setRealm(String value) {
            _Realm = value;
        }

        public String getName() {
            return _Name;
        }

        public void setName(String value) {
            _Name = value;
        }

        public String getCanonicalName() {
            return _CanonicalName;
        }

        public void setCanonicalName(String value) {
            _CanonicalName = value;
        }

        /**
         * Each call returns a new state machine starting in state 0, bound to this entry so that
         * the eatText methods write into its fields.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new com.quataren.fx.security.marshal.service.impl.MasterResourceResponseTypeImpl.ResourceTypeImpl.Unmarshaller(context);
        }

        /**
         * Writes the four required elements unconditionally, then Actions only when it is set. Any
         * exception from text conversion goes to Util.handlePrintConversionException rather than
         * ending the method, and the matching endElement still runs afterwards.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            // Each element follows the same sequence: start, end namespace declarations, end
            // attributes, text, end. The serializer expects these calls in this order even though
            // this element has no namespaces or attributes.
            context.startElement("", "Realm");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Realm, "Realm");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
            context.startElement("", "Type");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Type, "Type");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
            context.startElement("", "CanonicalName");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_CanonicalName, "CanonicalName");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
            context.startElement("", "Name");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Name, "Name");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
            // Actions is the only optional field. When _Actions is null nothing is written for it,
            // which matches the unmarshaller treating the element as optional at state 12.
            if (_Actions!= null) {
                context.startElement("", "Actions");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(_Actions, "Actions");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
            }
        }

        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
        }

        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        /**
         * Reports the ResourceType interface through the same shared cache as
         * PRIMARY_INTERFACE_CLASS above.
         */
        public Class getPrimaryInterface() {
            return ((com.quataren.fx.security.marshal.service.impl.MasterResourceResponseTypeImpl.resourceTypeInterfaceClass == null)?(com.quataren.fx.security.marshal.service.impl.MasterResourceResponseTypeImpl.resourceTypeInterfaceClass = com.quataren.fx.security.marshal.service.impl.MasterResourceResponseTypeImpl.loadClass("com.quataren.fx.security.marshal.service.MasterResourceResponseType$ResourceType")):com.quataren.fx.security.marshal.service.impl.MasterResourceResponseTypeImpl.resourceTypeInterfaceClass);
        }

        /**
         * Same lazy pattern as the outer createRawValidator, but with this nested class's own
         * static schemaFragment.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize((""));
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        /**
         * State machine for a single entry. Start states 0, 3, 6, 9 and 12 wait for the Realm,
         * Type, CanonicalName, Name and Actions start tags. The state after each start tag takes
         * the text, and the state after that waits for the end tag. State 15 is final: any event
         * seen there is handed back to the parent handler.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----------------");
            }

            /**
             * Runs the public constructor first and then overrides the starting state, so a caller
             * can resume the machine partway through the sequence.
             */
            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            /**
             * Points at the enclosing entry, which is the object the eatText methods fill.
             */
            public Object owner() {
                return com.quataren.fx.security.marshal.service.impl.MasterResourceResponseTypeImpl.ResourceTypeImpl.this;
            }

            /**
             * Start tags advance the machine only when the local name matches the element expected
             * in the current state and the namespace URI is empty. A start tag that does not match
             * falls through to the superclass handler.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                do {
                    switch (state) {
                        // Realm is the first child of a Resource, so the parent forwards its start
                        // event here to begin the entry.
                        case  0 :
                            if ((("Realm" == ___local)&&("" == ___uri))) {
                                context.pushAttributes(__atts, true);
                                state = 1;
                                return ;
                            }
                            break ;
                        case  3 :
                            if ((("Type" == ___local)&&("" == ___uri))) {
                                context.pushAttributes(__atts, true);
                                state = 4;
                                return ;
                            }
                            break ;
                        case  6 :
                            if ((("CanonicalName" == ___local)&&("" == ___uri))) {
                                context.pushAttributes(__atts, true);
                                state = 7;
                                return ;
                            }
                            break ;
                        case  9 :
                            if ((("Name" == ___local)&&("" == ___uri))) {
                                context.pushAttributes(__atts, true);
                                state = 10;
                                return ;
                            }
                            break ;
                        case  12 :
                            if ((("Actions" == ___local)&&("" == ___uri))) {
                                context.pushAttributes(__atts, true);
                                state = 13;
                                return ;
                            }
                            // Actions is optional
                            state = 15;
                            // Jumping to 15 and looping again lets the same start tag be handed
                            // back to the parent instead of being dropped. For example, the start
                            // of the next Resource after Name's end tag goes to the parent this
                            // way.
                            continue;
                        case  15 :
                            // The entry is complete, so the event goes back to the parent handler
                            // and this machine is no longer consulted.
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                    }
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return ;
                } while (true);
            }

            /**
             * End tags close the element opened in the matching start state and pop the attributes
             * pushed there. State 12 covers the case where Actions was omitted.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                do {
                    switch (state) {
                        case  2 :
                            if ((("Realm" == ___local)&&("" == ___uri))) {
                                context.popAttributes();
                                state = 3;
                                return ;
                            }
                            break ;
                        case  5 :
                            if ((("Type" == ___local)&&("" == ___uri))) {
                                context.popAttributes();
                                state = 6;
                                return ;
                            }
                            break ;
                        case  8 :
                            if ((("CanonicalName" == ___local)&&("" == ___uri))) {
                                context.popAttributes();
                                state = 9;
                                return ;
                            }
                            break ;
                        case  11 :
                            if ((("Name" == ___local)&&("" == ___uri))) {
                                context.popAttributes();
                                state = 12;
                                return ;
                            }
                            break ;
                        // Ending the enclosing Resource right after Name means Actions was absent.
                        // The machine moves to 15 and re-dispatches so that the parent receives
                        // the end tag.
                        case  12 :
                            state = 15;
                            continue;
                        // State 14 is reached only after the Actions text has been consumed, and
                        // closing Actions here finishes the entry.
                        case  14 :
                            if ((("Actions" == ___local)&&("" == ___uri))) {
                                context.popAttributes();
                                state = 15;
                                return ;
                            }
                            break ;
                        case  15 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    return ;
                } while (true);
            }

            /**
             * Attribute events move the machine forward only from state 12, where the optional
             * Actions may be skipped. Any other state hands the event to the superclass handler.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                do {
                    switch (state) {
                        case  12 :
                            state = 15;
                            continue;
                        case  15 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
                } while (true);
            }

            /**
             * Mirrors enterAttribute: from state 12 it goes to 15 and passes the event back to the
             * parent.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                do {
                    switch (state) {
                        case  12 :
                            state = 15;
                            continue;
                        case  15 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
                } while (true);
            }

            /**
             * Each text state stores the value in one field and moves to the state that waits for
             * that element's end tag. State 1 feeds Realm, 4 Type, 7 CanonicalName, 10 Name and 13
             * Actions.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    do {
                        switch (state) {
                            case  1 :
                                eatText3(value);
                                state = 2;
                                return ;
                            case  4 :
                                eatText2(value);
                                state = 5;
                                return ;
                            case  7 :
                                eatText5(value);
                                state = 8;
                                return ;
                            case  10 :
                                eatText1(value);
                                state = 11;
                                return ;
                            case  12 :
                                state = 15;
                                continue;
                            case  13 :
                                eatText4(value);
                                state = 14;
                                return ;
                            case  15 :
                                revertToParentFromText(value);
                                return ;
                        }
                        // Text arriving in any other state is silently ignored.
                        return ;
                    } while (true);
                } catch (RuntimeException e) {
                    // RuntimeExceptions from storing text are reported through
                    // handleUnexpectedTextException instead of propagating to the caller.
                    handleUnexpectedTextException(value, e);
                }
            }

            /**
             * Each eatText method stores the raw string with no conversion. The catch routes any
             * failure through handleParseConversionException, the same path a converting field
             * would use.
             */
            private void eatText1(String value)
                throws SAXException
            {
                try {
                    _Name = value;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            private void eatText2(String value)
                throws SAXException
            {
                try {
                    _Type = value;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            private void eatText3(String value)
                throws SAXException
            {
                try {
                    _Realm = value;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            private void eatText4(String value)
                throws SAXException
            {
                try {
                    _Actions = value;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            private void eatText5(String value)
                throws SAXException
            {
                try {
                    _CanonicalName = value;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

        }

    }

    /**
     * State machine for the outer list. State 0 is the start, state 1 is inside a Resource before
     * its first child, and state 2 is waiting for the Resource end tag while the spawned child
     * handles the content. State 3 sits between entries, where another Resource may start or
     * control returns to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Same resume-at-state mechanism as the nested Unmarshaller.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The list this machine appends to belongs to the enclosing instance.
         */
        public Object owner() {
            return com.quataren.fx.security.marshal.service.impl.MasterResourceResponseTypeImpl.this;
        }

        /**
         * Start tags decide whether another Resource begins, or whether its first child, Realm,
         * begins a new entry.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            do {
                switch (state) {
                    // A first element other than Resource means the list is empty. The machine
                    // moves to 3 and re-dispatches, so the event is handed back to the parent.
                    case  0 :
                        if ((("Resource" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    // On Realm, the machine creates a ResourceTypeImpl through the cached Class
                    // and appends it to the list. The same start event goes to the new entry's
                    // unmarshaller, and state 2 is passed as the state to resume in once that
                    // entry finishes.
                    case  1 :
                        if ((("Realm" == ___local)&&("" == ___uri))) {
                            _getResource().add(((com.quataren.fx.security.marshal.service.impl.MasterResourceResponseTypeImpl.ResourceTypeImpl) spawnChildFromEnterElement((((com.quataren.fx.security.marshal.service.impl.MasterResourceResponseTypeImpl.resourceTypeImplClass == null)?(com.quataren.fx.security.marshal.service.impl.MasterResourceResponseTypeImpl.resourceTypeImplClass = com.quataren.fx.security.marshal.service.impl.MasterResourceResponseTypeImpl.loadClass("com.quataren.fx.security.marshal.service.impl.MasterResourceResponseTypeImpl$ResourceTypeImpl")):com.quataren.fx.security.marshal.service.impl.MasterResourceResponseTypeImpl.resourceTypeImplClass)), 2, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break ;
                    // After one entry, another Resource start tag opens the next entry, and the
                    // list may grow without limit. Any other start tag ends the list and goes to
                    // the parent.
                    case  3 :
                        if ((("Resource" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            } while (true);
        }

        /**
         * End tags either finish a Resource whose entry was spawned from state 1, or, from states
         * 0 and 3, end the enclosing element and go to the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    // An end tag before any Resource means the list was empty, so the machine
                    // re-dispatches it from state 3 to the parent.
                    case  0 :
                        state = 3;
                        continue;
                    // The child entry returns control with the Resource end tag, which pops the
                    // attributes pushed when that Resource started and moves to state 3 for a
                    // possible next entry.
                    case  2 :
                        if ((("Resource" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break ;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            } while (true);
        }

        /**
         * Attributes are never consumed at this level: from state 0 or 3 they go to the parent,
         * and other states use the superclass handler.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            } while (true);
        }

        /**
         * Same routing as enterAttribute, for the end of an attribute.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            } while (true);
        }

        /**
         * This level stores no text itself. From state 0 or 3 the text goes to the parent, and
         * other states ignore it, with RuntimeExceptions reported through
         * handleUnexpectedTextException.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                do {
                    switch (state) {
                        case  0 :
                            state = 3;
                            continue;
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                    }
                    return ;
                } while (true);
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
