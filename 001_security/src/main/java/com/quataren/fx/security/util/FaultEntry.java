package com.quataren.fx.security.util;

/**
 * One entry of a fault: a named detail of the error (for instance the field
 * in error) with its value.
 */
public class FaultEntry
{
    private String name = null;
    private Object value = null;

    public FaultEntry(String name, Object value)
    {
        this.name = name;
        this.value = value;
    }

    public String getName()
    {
        return name;
    }

    public Object getValue()
    {
        return value;
    }

    public String toString()
    {
        return name + "=" + value;
    }
}
