/*
 * Declares a single callback that receives a namespace prefix and its URI, and can stop processing
 * by throwing SAXException.
 */
package com.quataren.fx.security.marshal.initial.impl.runtime;

import org.xml.sax.SAXException;

public interface PrefixCallback {
    void onPrefixMapping( String prefix, String nsUri ) throws SAXException;
}
