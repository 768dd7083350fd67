package com.quataren.fx.security.marshal.initial.impl.runtime;

/** Implemented by a generated object that can be validated
 *  against the content model of the current element.
 */
public interface ValidatableObject extends XMLSerializable {
    /**
     * Creates a new raw {@link com.sun.msv.verifier.DocumentDeclaration}
     * for this content model.
     */
    com.sun.msv.verifier.DocumentDeclaration createRawValidator();

    /**
     * Get the interface of the JAXB object that represents this content model.
     */
    Class getPrimaryInterface();
}
