package com.quataren.fx.security.marshal.initial.impl.runtime;

/**
 * Implemented by generated classes to save unmarshalled properties into
 * JAXB-bound objects.
 * 
 */
public interface UnmarshallableObject {
    /**
     * Creates {@link UnmarshallingEventHandler} for this object.
     * 
     * @return A new event handler.
     */
    UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context);
}
