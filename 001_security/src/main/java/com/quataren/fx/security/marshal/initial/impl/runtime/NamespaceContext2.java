package com.quataren.fx.security.marshal.initial.impl.runtime;

/**
 * Namespace context that can also declare new namespaces.
 */
public interface NamespaceContext2 extends javax.xml.namespace.NamespaceContext
{
	/**
	 * Declares namespaceURI and returns its prefix, given a preferred prefix and a multiScope
	 * flag.
	 */
	String declareNamespace( String namespaceURI, String preferredPrefix, boolean multiScope );
}
