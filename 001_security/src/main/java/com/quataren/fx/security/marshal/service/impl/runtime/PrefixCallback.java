package com.quataren.fx.security.marshal.service.impl.runtime;

import org.xml.sax.SAXException;

/**
 * This callback interface receives an event when a XML namespace prefix is allocated.
 * 
 */
public interface PrefixCallback
{
	/**
	 * A prefix is declared.
	 * 
	 * @param prefix
	 *            the prefix
	 * @param namespace
	 *            the namespace
	 * @throws SAXException
	 *             abort the marshalling with an exception
	 */
	public void onPrefixMapping(String prefix, String namespace) throws SAXException;
}
