package com.quataren.fx.security.marshal.service.impl.runtime;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler of events during the unmarshalling.
 *
 *
 */

public interface UnmarshallingEventHandler
{

    /**
     * Returns the owner of this handler. No rule on a null result is stated here, so callers
     * should not assume one.
     */
    Object owner();
	
    /**
     * Called when an element is entered.
     *
     * @see StartElement#start(String,String,String,Attributes)
     */
    void enterElement(String namespaceUri, String localName, String qname, Attributes atts)
        throws SAXException;

    /**
     * Called when an element is left.
     *
     * @see StartElement#leave(String,String,String)
     */
    void leaveElement(String namespaceUri, String localName, String qname)
        throws SAXException;
	
    /**
     * Called when a text is encountered.
     *
     * @see StartElement#text(String)
     */
    void text(String value)
        throws SAXException;

    /**
     * Called when an attribute is encountered.
     *
     * <p>
     * {@link #text(String)} will be fired next to receive the attribute
     * value.
     */
    void enterAttribute( String namespaceUri, String localName, String qname )
        throws SAXException;

    /**
     * Called when an attribute is left.
     */
    void leaveAttribute( String namespaceUri, String localName, String qname )
        throws SAXException;
    
    /**
     * Receives timeToEnd as a plain int. No range or ordering rule relative to leaveElement is
     * stated at this level.
     */
    void leaveChild(int timeToEnd) throws SAXException;
	
}
