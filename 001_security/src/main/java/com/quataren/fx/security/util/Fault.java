package com.quataren.fx.security.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Exception class information holder.  For future if we need to add additional info to this
 * object.  We need to fault screen message as well as for debugging and others.
 * 
 *
 */
public class Fault
{
    private String			errorCode		= null;
    private String			errorDesc		= null;
    /**
     * Entries start empty and are never null.
     */
    private FaultEntries	faultEntries	= new FaultEntries();
    // Along with fault entries, here hold a list of error which occured as part of FX processing
    // which require to be return to the client.  These are optional
    private ArrayList		childrenFault   = new ArrayList();

    public Fault(FxException e)
    {
        // Takes the looked-up description (code plus bundle text), not the exception's user text.
        this(e.getErrorCode(), e.getErrorDesc());
    }

    public Fault(String errorCode, String errorDesc)
    {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }

    public String getFaultCode()
    {
        return errorCode;
    }

    public String getFaultDesc()
    {
        return errorDesc;
    }

    public void addFaultEntry(FaultEntry entry)
    {
        faultEntries.add(entry);
    }

    public FaultEntries getFaultEntries()
    {
        return faultEntries;
    }
    
    public void addFault(Fault fault)
    {
        childrenFault.add(fault);
    }
    
    public List getFaults()
    {
        // Returns the live list, so adding to it changes this fault.
        return childrenFault;
    }
}
