package com.quataren.fx.security.marshal.service.impl.runtime;

import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.ValidationEvent;

import org.xml.sax.SAXException;

/**
 * Use to hold the state of an unmarshalling process, 
 * and allows populate the tree by several XML documents
 *
 *
 */

public interface SAXUnmarshallerHandler extends UnmarshallerHandler
{
	  /**
	   * Call a client application's implementation of the method
	   * handleEvent defined in the ValidationEventHandler interface.
	   * 
	   * This method is for use by implementation classes of the
	   * ContentHandler interface.
	   * 
	   * @param event The current ValidationEvent.
	   * @param canAbort The value returned by the endEvent method if an
	   * endEvent is available, false otherwise.
	   * 	
	   * @throws SAXException If the handleEvent method returns false.
	   */  
	  public void handleEvent(ValidationEvent event, boolean canAbort) throws SAXException;

}
