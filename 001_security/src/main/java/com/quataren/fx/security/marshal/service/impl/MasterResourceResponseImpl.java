/*
 * Maps one XML element to an object and back. On the write side, serializeBody wraps the inherited
 * namespace, attribute and content output in this element's own start and end tags. On the read
 * side, the inner Unmarshaller works as a state machine driven by SAX-style events from a shared
 * UnmarshallingContext. It moves from state 0 through 3: it opens the element, hands the content
 * to the superclass handler, closes the element and then returns control to its parent. The static
 * class and grammar fields are filled lazily on first use and then shared by every instance.
 */
package com.quataren.fx.security.marshal.service.impl;

import com.quataren.fx.security.marshal.service.MasterResourceResponse;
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
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Adds element identity, serialization, unmarshalling and validation on top of the content model
 * inherited from MasterResourceResponseTypeImpl.
 */
public class MasterResourceResponseImpl extends MasterResourceResponseTypeImpl implements MasterResourceResponse, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    public final static java.lang.Class version = (com.quataren.fx.security.marshal.service.impl.JAXBVersion.class);
    /**
     * Holds the grammar deserialized on the first createRawValidator call; later calls reuse it.
     */
    private static Grammar schemaFragment;
    /**
     * Cache shared by PRIMARY_INTERFACE_CLASS and getPrimaryInterface, so the interface is looked
     * up by name only until one of them has stored it.
     */
    private static java.lang.Class masterResourceResponseClass = null;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        if ((masterResourceResponseClass == null)) {
            masterResourceResponseClass = (MasterResourceResponseImpl.loadClass("com.quataren.fx.security.marshal.service.MasterResourceResponse"));
        }
        return masterResourceResponseClass;
    }

    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public java.lang.String ____jaxb_ri____getLocalName() {
        return "Master_Resource_Response";
    }

    /**
     * Each call returns a new handler bound to this object, so events it receives are read into
     * this instance.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new MasterResourceResponseImpl.Unmarshaller(context);
    }

    /**
     * The serializer is driven in a fixed sequence: open the tag, emit namespace declarations,
     * close them, emit attributes, close them, then write content and end the tag. The superclass
     * calls fill each phase.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "Master_Resource_Response");
        // The super calls reach the inherited versions directly, bypassing the empty overrides
        // below.
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Left empty so that a caller asking this object for attributes gets nothing outside its own
     * tag; serializeBody writes the inherited attributes inside the tag it opens.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Empty for the same reason as serializeAttributes: namespace URIs are emitted only from
     * within serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        if ((masterResourceResponseClass == null)) {
            masterResourceResponseClass = (MasterResourceResponseImpl.loadClass("com.quataren.fx.security.marshal.service.MasterResourceResponse"));
        }
        return masterResourceResponseClass;
    }

    /**
     * Each call builds a fresh validator, but the grammar behind it is shared once it has been
     * loaded.
     */
    public DocumentDeclaration createRawValidator() {
        if ((schemaFragment == null)) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns a missing class into an Error, so callers need not handle a checked exception.
     */
    static java.lang.Class loadClass(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Its states run as follows: 0 waits for the start tag, 1 is inside it, 2 is after the content
     * handler has returned, and 3 is after the end tag.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * The state is set after the base constructor runs, so it overrides whatever state that
         * constructor set.
         */
        protected Unmarshaller(UnmarshallingContext context, int state) {
            this(context);
            this.state = state;
        }

        /**
         * Child handlers are created through this owner as inner instances of the superclass
         * handler, so they fill fields of this same object.
         */
        public java.lang.Object owner() {
            return MasterResourceResponseImpl.this;
        }

        /**
         * First a state-driven switch picks an action code, then a second switch carries it out.
         * Code -1 means no match and falls to the base class.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int action0 = -1;
            OUTER: switch (state) {
                case  0 :
                    {
                        // Only the matching start tag is consumed here. Any other element in state
                        // 0 also yields action 0, which has no case below and so goes to the
                        // default branch.
                        if (("Master_Resource_Response" == ___local)&&("" == ___uri)) {
                            // The attributes stay on the context until the end tag pops them in
                            // leaveElement.
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        } else {
                            action0 = 0;
                            break OUTER;
                        }
                    }
                case  1 :
                    {
                        // Both branches choose action 1, so in state 1 any child element is passed
                        // to the content handler.
                        if (("Resource" == ___local)&&("" == ___uri)) {
                            action0 = 1;
                            break OUTER;
                        } else {
                            action0 = 1;
                            break OUTER;
                        }
                    }
                case  3 :
                    {
                        action0 = 2;
                        break OUTER;
                    }
            }
            switch (action0) {
                case  2 :
                    {
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                case  1 :
                    {
                        // The second argument is the state to resume in once the spawned handler
                        // reverts. For example, from state 1 a Resource start tag spawns the
                        // handler, and control later comes back here in state 2.
                        spawnHandlerFromEnterElement((((MasterResourceResponseTypeImpl) owner()).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                default :
                    {
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        break;
                    }
            }
        }

        /**
         * In state 1, an end tag means the element had no child events yet, so the content handler
         * is still spawned to process it, just as for other events in that state.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int action1 = -1;
            OUTER: switch (state) {
                case  1 :
                    {
                        action1 = 0;
                        break OUTER;
                    }
                case  2 :
                    {
                        // In state 2, anything other than this element's end tag goes to the base
                        // class through the default branch.
                        if (("Master_Resource_Response" == ___local)&&("" == ___uri)) {
                            // This balances the pushAttributes call made when the start tag was
                            // consumed.
                            context.popAttributes();
                            state = 3;
                            return ;
                        } else {
                            action1 = 1;
                            break OUTER;
                        }
                    }
                case  3 :
                    {
                        action1 = 2;
                        break OUTER;
                    }
            }
            switch (action1) {
                case  2 :
                    {
                        // By state 3 this element is complete, so the event is re-dispatched to
                        // the parent handler.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                default :
                    {
                        super.leaveElement(___uri, ___local, ___qname);
                        break;
                    }
                case  0 :
                    {
                        spawnHandlerFromLeaveElement((((MasterResourceResponseTypeImpl) owner()).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return ;
                    }
            }
        }

        /**
         * Attributes seen in state 1 go to the content handler, those in state 3 go to the parent,
         * and those in any other state go to the base class.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int action2 = -1;
            OUTER: switch (state) {
                case  1 :
                    {
                        action2 = 0;
                        break OUTER;
                    }
                case  3 :
                    {
                        action2 = 1;
                        break OUTER;
                    }
            }
            switch (action2) {
                case  1 :
                    {
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                case  0 :
                    {
                        spawnHandlerFromEnterAttribute((((MasterResourceResponseTypeImpl) owner()).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return ;
                    }
                case  -1 :
                    {
                        super.enterAttribute(___uri, ___local, ___qname);
                        break;
                    }
            }
        }

        /**
         * Mirrors enterAttribute with the same state-to-action mapping.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int action3 = -1;
            OUTER: switch (state) {
                case  1 :
                    {
                        action3 = 0;
                        break OUTER;
                    }
                case  3 :
                    {
                        action3 = 1;
                        break OUTER;
                    }
            }
            switch (action3) {
                case  1 :
                    {
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                case  0 :
                    {
                        spawnHandlerFromLeaveAttribute((((MasterResourceResponseTypeImpl) owner()).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return ;
                    }
                case  -1 :
                    {
                        super.leaveAttribute(___uri, ___local, ___qname);
                        break;
                    }
            }
        }

        /**
         * Text in state 0 or 2 leaves action4 at -1. No case matches that value, so the text is
         * dropped without calling the base class.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                int action4 = -1;
                OUTER: switch (state) {
                    case  3 :
                        {
                            action4 = 0;
                            break OUTER;
                        }
                    case  1 :
                        {
                            action4 = 1;
                            break OUTER;
                        }
                }
                switch (action4) {
                    case  0 :
                        {
                            revertToParentFromText(value);
                            return ;
                        }
                    case  1 :
                        {
                            spawnHandlerFromText((((MasterResourceResponseTypeImpl) owner()).new Unmarshaller(context)), 2, value);
                            return ;
                        }
                }
            } catch (java.lang.RuntimeException e) {
                // A runtime failure while handling text is passed to the base class together with
                // the offending value, rather than propagating directly.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
