/*
 * Collects FaultEntry objects in insertion order in a Vector and hands them out through an
 * Enumeration.
 */
package com.quataren.fx.security.util;

import java.util.Enumeration;
import java.util.Vector;

/**
 *  Utility holder class for fault entries
 * 
 */
public class FaultEntries
{

private Vector entries = new Vector();


public FaultEntries()
{}


public void add(FaultEntry entry)
{
    entries.addElement(entry);
}


public Enumeration entries()
{
    return entries.elements();
}
}
