package com.quataren.fx.security.marshal.initial.impl.runtime;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Event handler invoked by the unmarshaller as it parses an XML
 * document.
 * 
 * <p>A series of callbacks is done to this object to signal the
 * start and end of every element in the document, as well as to
 * pass text information to the element.</p>
 */
public interface UnmarshallingEventHandler {
    /**
     * Returns the object that owns this handler.
     */
    Object owner();

    /**
     * Called when a new XML element is found.
     * 
     * @param attrs
     *      attributes of the start tag.
     */
    void enterElement(
        String nsURI, String localName, 
        String qName, Attributes attrs ) throws SAXException;
    /** Called when an XML element closes. */
    void leaveElement(
        String nsURI, String localName,
        String qName ) throws SAXException;

    /**
     * Called when a text event occurs.
     * 
     * @param value
     *      Text value of the characters event.
     */
    void text( String value ) throws SAXException;

    /**
     * Called when an attribute is found.
     */
    void enterAttribute(
        String nsURI, String localName, String qname ) throws SAXException;
    /** 
     * Called when an attribute of the currently active
     * start tag ends.
     */
    void leaveAttribute(
        String nsURI, String localName, String qname ) throws SAXException;
        
    /** When a child state of an UnmarshallingEventHandler closes,
        it is send here to give the parent a chance to handle it. */
    void leaveChild( int nextState ) throws SAXException;
}
