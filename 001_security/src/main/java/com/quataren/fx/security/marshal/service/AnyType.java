package com.quataren.fx.security.marshal.service;

import java.util.List;

/**
 * An element used as a "placeholder" for future functionality to be "dropped in".
 */
public interface AnyType {


    /**
     * Gets the value of the content property.
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the content property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getContent().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link java.lang.Object}
     * {@link java.lang.String}
     * 
     * 
     */
    List getContent();

}
