package com.quataren.fx.security.marshal.initial.impl.runtime;

import com.sun.msv.grammar.Grammar;

import javax.xml.bind.JAXBException;

/** This interface is used by the parent/child mechanism to determine which
    class should be instanciated for each NGCC handler.
*/
public interface GrammarInfo
{
	/**
	 * Returns the handler for the element named by nsURI and localName, bound to the given
	 * context.
	 */
	UnmarshallingEventHandler createUnmarshaller(
		String nsURI, String localName,
		UnmarshallingContext context );
	
	/**
	 * Determines if this GrammarInfo recognizes the given content.
	 */
	boolean recognize( String nsURI, String localName );
	
	
	/**
	 * Looks up in interface-class to class-impl mapping.
	 * 
	 * @return null if the mapping was not found.
	 */
	Class getDefaultImplementation( Class c );
	
	Class getRootElement( String nsURI, String localName );
	
	
	String[] getProbePoints();
	
	
	
	/**
	 * Declared to throw JAXBException, so callers must handle failure to build the grammar.
	 */
	Grammar getGrammar() throws JAXBException;
	
	
	/** Cast the specified object to the interface type.
	 */
	XMLSerializable castToXMLSerializable( Object o );
	
	ValidatableObject castToValidatableObject( Object o );

}
