/*
 * Checks that FxException builds its message from its code plus the text looked up for that code
 * while keeping the detail as error text, and that an unknown code gives a message that is just
 * the code.
 */
package com.quataren.fx.security.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FxExceptionTest {

    @Test
    public void carriesTheTextOfItsCode() {
        FxException e = new FxException("E-AZ0003", "Resource:KenanFX.billing");
        // The message is "code : text", while the detail string passed in is returned unchanged by
        // getErrorText.
        assertEquals("E-AZ0003 : Not authorized for the resource.", e.getMessage());
        assertEquals("Resource:KenanFX.billing", e.getErrorText());
    }

    @Test
    public void anUnknownCodeCarriesTheCodeOnly() {
        assertEquals("E-ZZ0001", new FxException("E-ZZ0001").getMessage());
    }
}
