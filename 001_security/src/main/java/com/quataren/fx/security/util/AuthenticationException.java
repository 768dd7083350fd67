/*
 * Signals a failed authentication as an FxException, built from another FxException's fields or
 * from a code and text.
 */
package com.quataren.fx.security.util;

public class AuthenticationException extends FxException {

public AuthenticationException(FxException e) {
    super(e.getErrorCode(), e.getErrorText(), e.getErrorLocation(), e.getCause());
}

public AuthenticationException(String errorCode, String userErrorText) {
    super(errorCode, userErrorText);
}
}
