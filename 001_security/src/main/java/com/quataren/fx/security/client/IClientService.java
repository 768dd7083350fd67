/*
 * Client-side security contract: authenticate a user, then check access to resources. Each method
 * reports refusal by throwing an exception, not by returning a value.
 */
package com.quataren.fx.security.client;

import com.quataren.fx.security.entity.Resource;
import com.quataren.fx.security.entity.User;
import com.quataren.fx.security.util.AuthenticationException;
import com.quataren.fx.security.util.AuthorizationException;

public interface IClientService {
	public void authenticate(User	user) throws AuthenticationException;
	public void isAuthorized(Resource resource) throws AuthorizationException;
	public void canOverride(User override, Resource resource) throws AuthorizationException;
}
