package com.quataren.fx.security.marshal.service.impl.runtime;

import com.sun.xml.bind.JAXBObject;

import org.xml.sax.SAXException;

/**
 * XML serializable object.
 *
 *
 */

public interface XMLSerializable extends JAXBObject {

  /** This method serialize its contents into the given serializer. */
  void serializeBody( XMLSerializer target ) throws SAXException;

  /** This method serialize its attributes into the given serializer. */
  void serializeAttributes( XMLSerializer target ) throws SAXException;

  /** This method emits all the root namespace URIs used by this object. */
  void serializeURIs( XMLSerializer target ) throws SAXException;

}
