package com.quataren.fx.security.marshal.service.impl.runtime;

import com.sun.msv.grammar.Grammar;

import javax.xml.bind.JAXBException;

/**
 * Provides access to the MSV grammar information
 */
public abstract interface GrammarInfo
{
    /**
     * Creates an UnmarshallingEventHandler that unmashals an element content that
     * has the specified name.
     *
     * @param elementName
     *        must not be null.
     * @param context
     *        must not be null
     * @return null for no such unmashaller
     */
    UnmarshallingEventHandler createUnmarshaller(String namespaceUri, String elementName, UnmarshallingContext context);


    /**
     * Returns null for no such element name
     */
    Class getRootElement(String nsURI, String localName);
        
    /**
     * Probe points of all the elemnts and types
     * contained in this info set. 
     */

    String[] getProbePoints();
    
    
    /**
     * Returns true if this info set can recognize this element.
     */
    
    boolean recognize( String namespaceURI, String localName );

    /**
     * Gets the default implementation class of the specified name.
     * Or null if there's no such class.
     */
    Class getDefaultImplementation( Class primaryInterface );

    /**
     * Returns the MSV grammar for this info set. Unlike createUnmarshaller and getRootElement,
     * which signal absence with null, failure here is reported through the checked JAXBException.
     * Callers must handle that exception rather than test the result for null, and no rule on a
     * null return is stated at this level.
     */
    Grammar getGrammar()
        throws JAXBException;


    /**
     * Downcasts the given object to {@link XMLSerializable}.
     *
     * Some child classes do not implement serialization, so attempting to
     * downcast the term in this way throws {@link ClassCastException}.
     *
     * This method provides a nice error message in such case, instead of
     * JVM generated {@link ClassCastException}.
     *
     * @param     o A non-null object to be downcasted.
     */
    public XMLSerializable castToXMLSerializable( Object o );
    
    /**
     * Downcasts the given object to {@link ValidatableObject}.
     *
     * Some child classes do not implement MSV-based validation, so attempting to
     * downcast the term in this way throws {@link ClassCastException}.
     *
     * This method provides a nice error message in such case, instead of
     * JVM generated {@link ClassCastException}.
     *
     * @param     o A non-null object to be downcasted.
     */
    public ValidatableObject castToValidatableObject( Object o );
        
}
