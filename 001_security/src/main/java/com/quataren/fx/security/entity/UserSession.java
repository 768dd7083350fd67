/*
 * Holds one session's id and its JAAS Subject, both fixed at construction, plus a per-session
 * scratch-pad map where callers store and fetch values by string key. A key that was never stored
 * yields null.
 */
package com.quataren.fx.security.entity;

import java.util.HashMap;

import javax.security.auth.Subject;

public class UserSession {
	private Subject subject = null;
	private String id = null;
	private HashMap scratchPad = new HashMap();
	
	public UserSession (String id, Subject subject) {
		this.subject = subject; 
		this.id = id;
	}
	
	public String getID() {
		return id;
	}
	
	public void storeInScratchPad (String key, Object value) {
		scratchPad.put(key, value);		
	}
	
	public Object getFromScratchPad (String key) {
		return scratchPad.get(key);
	}
	
	public Subject getSubject() {
		return subject;
	}
}
