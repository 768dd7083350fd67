package com.quataren.fx.security.marshal.service.impl.runtime;

import javax.xml.namespace.NamespaceContext;

/**
 * Namespace prefix manager used during serialization.
 * 
 */
public interface NamespaceContext2 extends NamespaceContext
{
    /**
     * This is a variant of declareNamespace method, whereby if a prefix is allocated
     * the caller will be informed of this event.
     * 
     * @param namespaceUri the uri to declare with
     * @param preferedPrefix the prefix to use
     * @param requirePrefix if true, then don't return the default ns prefix mapping
     * 
     * @return the prefix used for that namespace uri
     */
    public String declareNamespace(String namespaceUri, String preferedPrefix, boolean requirePrefix);

}
