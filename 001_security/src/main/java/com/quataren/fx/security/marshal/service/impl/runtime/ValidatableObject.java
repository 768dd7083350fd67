package com.quataren.fx.security.marshal.service.impl.runtime;

import com.sun.msv.verifier.DocumentDeclaration;

/**
 * Classes that implement this interface can be
 * validated by {@link ValidationUnmarshaller}. 
 * 
 */

public interface ValidatableObject extends XMLSerializable {

    /**
     * Creates a new raw {@link DocumentDeclaration} object.
     *
     * @return never return null.
     */
    DocumentDeclaration createRawValidator();
    
    /**
     * Returns the most significant interface that this object
     * implements. 
     * <p>
     * The object also implements its super interfaces. 
     */
    Class getPrimaryInterface();
}
