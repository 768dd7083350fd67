package com.quataren.fx.security.marshal.initial.impl;

// class that indicates a version of JAXB implementation.
public class JAXBVersion {
  public static final String version =
      "1.0.4";
}
