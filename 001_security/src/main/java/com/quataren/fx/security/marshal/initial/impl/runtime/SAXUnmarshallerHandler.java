package com.quataren.fx.security.marshal.initial.impl.runtime;

import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.ValidationEvent;

import org.xml.sax.SAXException;

/**
 * SAX handler that performs unmarshalling into an
 * {@link UnmarshallableObject}.
 */
public interface SAXUnmarshallerHandler extends UnmarshallerHandler {

    /**
     * Handles an {@link ValidationEvent}.
     * 
     * @param canRecover
     *      Indicates if the unmarshaller may attempt recovery
     *      from this error.
     */
    void handleEvent( ValidationEvent event, boolean canRecover ) throws SAXException;
}
