package com.quataren.fx.security.marshal.service.impl.runtime;

/**
 * Classes that implement this interface can be
 * unmarshalled by {@link Unmarshaller}. 
 *
 */
public interface UnmarshallableObject {

    /**
     * Called when unmarshalling starts.
     *
     * <p>
     * As the unmarshalling progress, the returned handler will receive
     * series of {@link #enterElement(String,String,String,Attributes)},
     * {@link #leaveElement(String,String,String)},
     * {@link #enterAttribute(String,String,String)},
     * {@link #leaveAttribute(String,String,String)}, and
     * {@link #text(String)}.
     *
     * <p>
     * After the unmarshalling is over, the handler should have provided
     * object for us in some way.
     *
     * <p>
     * The implementation should be thread-safe and reusable.
     * This method may not update any state of the object
     * to be unmarshalled.
     */
    UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context);

}
