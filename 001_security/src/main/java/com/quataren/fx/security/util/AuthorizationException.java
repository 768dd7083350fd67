/*
 * Signals a failed authorization as an FxException, built from another FxException's code, text,
 * location and cause, or from a code with optional user text.
 */
package com.quataren.fx.security.util;

public class AuthorizationException extends FxException {

public AuthorizationException(FxException e) {
    super(e.getErrorCode(), e.getErrorText(), e.getErrorLocation(), e.getCause());
}

public AuthorizationException(String errorCode) {
    super(errorCode,null);

}

public AuthorizationException(String errorCode, String userErrorText) {

    super(errorCode, userErrorText);

}
}
