/*
 * Binds a permissions-by-user response between XML and objects. A nested Unmarshaller state
 * machine in each class takes parse events and fills the outer live list of
 * UserPermissionsTypeImpl entries. Within each entry it fills the User property and a list of role
 * permission objects. Each handler spawns a child handler for nested content and hands control
 * back to its parent when it meets content it does not own. The serialize methods walk the same
 * fields back out, writing each child's namespaces, attributes and content in that order, and
 * createRawValidator builds a validator over a grammar cached per class.
 */
package com.quataren.fx.security.marshal.service.impl;

import com.quataren.fx.security.marshal.service.PermissionsGetByUserResponseType;
import com.quataren.fx.security.marshal.service.UserType;
import com.quataren.fx.security.marshal.service.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallableObject;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingEventHandler;
import com.quataren.fx.security.marshal.service.impl.runtime.ValidatableObject;
import com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializable;
import com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;

import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

// JAXB classes

public class PermissionsGetByUserResponseTypeImpl implements PermissionsGetByUserResponseType, JAXBObject,
		UnmarshallableObject, XMLSerializable, ValidatableObject {

	/**
	 * Backing list for getUserPermissions; stays null until _getUserPermissions first runs, and
	 * the serialize methods read it directly, treating null as an empty list so serializing never
	 * allocates it.
	 */
	protected ListImpl _UserPermissions;

	/**
	 * State machine for the outer object: 0 is the start, 1 is inside a UserPermissions wrapper, 2
	 * follows the entry inside it, and 3 lies between wrappers, where another may begin or control
	 * returns to the parent. Each method loops so that a state change followed by continue re-runs
	 * the switch on the same event.
	 */
	public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

		public Unmarshaller(
				UnmarshallingContext context) {
			super(context, "----");
		}

		protected Unmarshaller(UnmarshallingContext context,
				int startState) {
			this(context);
			// Applied after the plain constructor runs, so the handler starts in startState rather
			// than the default.
			this.state = startState;
		}

		public Object owner() {
			// Returns the enclosing instance, the object whose fields this handler's events fill.
			return (PermissionsGetByUserResponseTypeImpl.this);
		}

		public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts) throws SAXException {
			while (true) {
				switch (this.state) {
				case  0:
					// Names are compared with ==, which matches only when the incoming strings are
					// the same instances as these literals, for example interned ones; an equal
					// but separate String falls through.
					if (("UserPermissions" == ___local)&&("" == ___uri)) {
						// The wrapper's attributes are pushed here, and the matching popAttributes
						// runs when UserPermissions closes in state 2.
						this.context.pushAttributes(__atts, false);
						this.state = 1;
						return ;
					}
					// Any other first event moves to state 3 and re-dispatches, where it goes back
					// to the parent, leaving the list untouched.
					this.state = 3;
					continue;
				case  3:
					if (("UserPermissions" == ___local)&&("" == ___uri)) {
						this.context.pushAttributes(__atts, false);
						this.state = 1;
						return ;
					}
					this.revertToParentFromEnterElement((___uri), (___local), (___qname), (__atts));
					return ;
				case  1:
					if (("User" == ___local)&&("" == ___uri)) {
						// A User start tag begins one entry: a UserPermissionsTypeImpl child
						// handler is spawned for it, the new object is appended to the live list,
						// and this handler waits in state 2 until the child finishes.
						PermissionsGetByUserResponseTypeImpl.this._getUserPermissions().add(((UserPermissionsTypeImpl) this.spawnChildFromEnterElement((UserPermissionsTypeImpl.class), 2, (___uri), (___local), (___qname), (__atts))));
						return ;
					}
					if (("User" == ___local)&&("" == ___uri)) {
						PermissionsGetByUserResponseTypeImpl.this._getUserPermissions().add(((UserPermissionsTypeImpl) this.spawnChildFromEnterElement((UserPermissionsTypeImpl.class), 2, (___uri), (___local), (___qname), (__atts))));
						return ;
					}
					break;
				}
				break;
			}
			// Events that no state accepts fall through to the base class handling.
			super.enterElement((___uri), (___local), (___qname), (__atts));
		}

		public void leaveElement(String ___uri, String ___local, String ___qname) throws SAXException {
			while (true) {
				switch (this.state) {
				case  0:
					this.state = 3;
					continue;
				case  2:
					// Closing the wrapper pops the attributes pushed on entry and returns to state
					// 3, so a second UserPermissions starts a second entry; two wrappers leave two
					// items in the list.
					if (("UserPermissions" == ___local)&&("" == ___uri)) {
						this.context.popAttributes();
						this.state = 3;
						return ;
					}
					break;
				case  3:
					// In state 3 an end tag belongs to the enclosing element, so control goes back
					// to the parent handler.
					this.revertToParentFromLeaveElement((___uri), (___local), (___qname));
					return ;
				}
				break;
			}
			super.leaveElement((___uri), (___local), (___qname));
		}

		public void enterAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
			while (true) {
				switch (this.state) {
				case  0:
					this.state = 3;
					continue;
				case  3:
					// Attributes are not part of this content; in state 3 they go back to the
					// parent.
					this.revertToParentFromEnterAttribute((___uri), (___local), (___qname));
					return ;
				}
				break;
			}
			super.enterAttribute((___uri), (___local), (___qname));
		}

		public void leaveAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
			while (true) {
				switch (this.state) {
				case  0:
					this.state = 3;
					continue;
				case  3:
					this.revertToParentFromLeaveAttribute((___uri), (___local), (___qname));
					return ;
				}
				break;
			}
			super.leaveAttribute((___uri), (___local), (___qname));
		}

		public void handleText(String value) throws SAXException {
			try {
				while (true) {
					switch (this.state) {
					case  0:
						this.state = 3;
						continue;
					case  3:
						this.revertToParentFromText((value));
						return ;
					}
					break;
				}
			} catch (RuntimeException e) {
				// Runtime failures while processing text go to handleUnexpectedTextException along
				// with the offending value.
				this.handleUnexpectedTextException(value, e);
			}
		}

	}

	public static class UserPermissionsTypeImpl implements PermissionsGetByUserResponseType.UserPermissionsType, JAXBObject,
			UnmarshallableObject, XMLSerializable, ValidatableObject {

		/**
		 * Holds RolePermissionsImpl and RolePermissionsTypeImpl items in document order, as the
		 * unmarshaller appends them; null until first accessed.
		 */
		protected ListImpl _RolePermissions;

		/**
		 * Holds a UserImpl when set from a whole User element, or a UserTypeImpl when set from
		 * User content; serializeBody tells them apart through javax.xml.bind.Element.
		 */
		protected UserType _User;

		/**
		 * States: 0 expects the User element, 1 follows it and needs a first RolePermissions, 2
		 * allows more RolePermissions or ends the entry, 3 and 4 cover Role content inside a
		 * RolePermissions wrapper, and 5 and 6 cover User content read into a UserTypeImpl.
		 */
		public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

			public Unmarshaller(
					UnmarshallingContext context) {
				super(context, "-------");
			}

			protected Unmarshaller(UnmarshallingContext context,
					int startState) {
				this(context);
				this.state = startState;
			}

			public Object owner() {
				return (UserPermissionsTypeImpl.this);
			}

			public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts) throws SAXException {
				while (true) {
					switch (this.state) {
					case  0:
						if (("User" == ___local)&&("" == ___uri)) {
							// A whole User element goes to a UserImpl child, assigned to _User;
							// when it is done this handler resumes at state 1.
							UserPermissionsTypeImpl.this._User = ((UserImpl) this.spawnChildFromEnterElement((UserImpl.class), 1, (___uri), (___local), (___qname), (__atts)));
							return ;
						}
						if (("User" == ___local)&&("" == ___uri)) {
							this.context.pushAttributes(__atts, false);
							this.state = 5;
							return ;
						}
						break;
					case  5:
						if (("Session" == ___local)&&("" == ___uri)) {
							UserPermissionsTypeImpl.this._User = ((UserTypeImpl) this.spawnChildFromEnterElement((UserTypeImpl.class), 6, (___uri), (___local), (___qname), (__atts)));
							return ;
						}
						if (("ResourceRealm" == ___local)&&("" == ___uri)) {
							UserPermissionsTypeImpl.this._User = ((UserTypeImpl) this.spawnChildFromEnterElement((UserTypeImpl.class), 6, (___uri), (___local), (___qname), (__atts)));
							return ;
						}
						if (("UserIdentity" == ___local)&&("" == ___uri)) {
							UserPermissionsTypeImpl.this._User = ((UserTypeImpl) this.spawnChildFromEnterElement((UserTypeImpl.class), 6, (___uri), (___local), (___qname), (__atts)));
							return ;
						}
						if (("UserRealm" == ___local)&&("" == ___uri)) {
							UserPermissionsTypeImpl.this._User = ((UserTypeImpl) this.spawnChildFromEnterElement((UserTypeImpl.class), 6, (___uri), (___local), (___qname), (__atts)));
							return ;
						}
						// Any other element in state 5 is also handed to a UserTypeImpl child, so
						// state 5 never falls through to the base class; the User end tag in state
						// 6 then pops attributes and moves to state 1.
						UserPermissionsTypeImpl.this._User = ((UserTypeImpl) this.spawnChildFromEnterElement((UserTypeImpl.class), 6, (___uri), (___local), (___qname), (__atts)));
						return ;
					case  1:
						if (("RolePermissions" == ___local)&&("" == ___uri)) {
							// Each RolePermissions element spawns its own child and appends the
							// result; afterwards state 2 accepts another or ends the entry.
							UserPermissionsTypeImpl.this._getRolePermissions().add(((RolePermissionsImpl) this.spawnChildFromEnterElement((RolePermissionsImpl.class), 2, (___uri), (___local), (___qname), (__atts))));
							return ;
						}
						if (("RolePermissions" == ___local)&&("" == ___uri)) {
							this.context.pushAttributes(__atts, false);
							this.state = 3;
							return ;
						}
						break;
					case  2:
						if (("RolePermissions" == ___local)&&("" == ___uri)) {
							UserPermissionsTypeImpl.this._getRolePermissions().add(((RolePermissionsImpl) this.spawnChildFromEnterElement((RolePermissionsImpl.class), 2, (___uri), (___local), (___qname), (__atts))));
							return ;
						}
						if (("RolePermissions" == ___local)&&("" == ___uri)) {
							this.context.pushAttributes(__atts, false);
							this.state = 3;
							return ;
						}
						// Anything else after the role permissions is handed back to the parent
						// handler, ending this entry.
						this.revertToParentFromEnterElement((___uri), (___local), (___qname), (__atts));
						return ;
					case  3:
						if (("Role" == ___local)&&("" == ___uri)) {
							// Role inside a pushed RolePermissions wrapper is read as a
							// RolePermissionsTypeImpl and appended; the wrapper's end tag in state
							// 4 pops the attributes and returns to state 2.
							UserPermissionsTypeImpl.this._getRolePermissions().add(((RolePermissionsTypeImpl) this.spawnChildFromEnterElement((RolePermissionsTypeImpl.class), 4, (___uri), (___local), (___qname), (__atts))));
							return ;
						}
						break;
					}
					break;
				}
				super.enterElement((___uri), (___local), (___qname), (__atts));
			}

			public void leaveElement(String ___uri, String ___local, String ___qname) throws SAXException {
				while (true) {
					switch (this.state) {
					case  2:
						// In state 2 an end tag belongs to the enclosing element, so the entry is
						// complete and control returns to the parent.
						this.revertToParentFromLeaveElement((___uri), (___local), (___qname));
						return ;
					case  5:
						// An end tag that arrives in state 5 still spawns a UserTypeImpl child, so
						// empty User content is read through the same child type.
						UserPermissionsTypeImpl.this._User = ((UserTypeImpl) this.spawnChildFromLeaveElement((UserTypeImpl.class), 6, (___uri), (___local), (___qname)));
						return ;
					case  4:
						if (("RolePermissions" == ___local)&&("" == ___uri)) {
							this.context.popAttributes();
							this.state = 2;
							return ;
						}
						break;
					case  6:
						if (("User" == ___local)&&("" == ___uri)) {
							this.context.popAttributes();
							this.state = 1;
							return ;
						}
						break;
					}
					break;
				}
				super.leaveElement((___uri), (___local), (___qname));
			}

			public void enterAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
				while (true) {
					switch (this.state) {
					case  2:
						this.revertToParentFromEnterAttribute((___uri), (___local), (___qname));
						return ;
					case  5:
						UserPermissionsTypeImpl.this._User = ((UserTypeImpl) this.spawnChildFromEnterAttribute((UserTypeImpl.class), 6, (___uri), (___local), (___qname)));
						return ;
					}
					break;
				}
				super.enterAttribute((___uri), (___local), (___qname));
			}

			public void leaveAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
				while (true) {
					switch (this.state) {
					case  2:
						this.revertToParentFromLeaveAttribute((___uri), (___local), (___qname));
						return ;
					case  5:
						UserPermissionsTypeImpl.this._User = ((UserTypeImpl) this.spawnChildFromLeaveAttribute((UserTypeImpl.class), 6, (___uri), (___local), (___qname)));
						return ;
					}
					break;
				}
				super.leaveAttribute((___uri), (___local), (___qname));
			}

			public void handleText(String value) throws SAXException {
				try {
					while (true) {
						switch (this.state) {
						case  2:
							this.revertToParentFromText((value));
							return ;
						case  5:
							UserPermissionsTypeImpl.this._User = ((UserTypeImpl) this.spawnChildFromText((UserTypeImpl.class), 6, (value)));
							return ;
						}
						break;
					}
				} catch (RuntimeException e) {
					this.handleUnexpectedTextException(value, e);
				}
			}

		}

		/**
		 * Gets the value of the rolePermissions property.
		 * 
		 * 
		 * This accessor method returns a reference to the live list, not a
		 * snapshot. Therefore any modification you make to the returned list
		 * will be present inside the JAXB object. This is why there is not a
		 * <CODE>set</CODE> method for the rolePermissions property.
		 * 
		 * <p>
		 * For example, to add a new item, do as follows:
		 * 
		 * <pre>
		 *    getRolePermissions().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link RolePermissionsImpl }
		 * {@link RolePermissionsTypeImpl }
		 * 
		 * 
		 */
		protected ListImpl _getRolePermissions() {
			// Lazy creation means the unmarshaller's add and callers of getRolePermissions share
			// one list; calling the getter on an empty object allocates it, after which the
			// serialize methods see size 0 instead of null.
			if (_RolePermissions == null) {
				_RolePermissions = new ListImpl(new java.util.ArrayList());
			}
			return _RolePermissions;
		}

		/**
		 * Returns the live list, so a caller's edits change what serializeBody writes.
		 */
		public List getRolePermissions() {
			return this._getRolePermissions();
		}

		/**
		 * Gets the value of the user property.
		 * 
		 * <p>
		 * For example, to set the new value of this field to
		 * <CODE>newValue</CODE>, do as follows:
		 * 
		 * <pre>
		 *    instancePointer.setUser(newValue);
		 * </pre>
		 * 
		 * 
		 * <p>
		 * Objects of the following type(s) are allowed to be assigned to this
		 * property.
		 * {@link UserImpl }
		 * {@link UserTypeImpl }
		 * 
		 * 
		 */
		public UserType getUser() {
			return _User;
		}

		/**
		 * Sets the value of the user property.
		 * 
		 * @see #getUser()
		 */
		public void setUser(UserType value) {
			// Precondition for serializing: the value must also be a JAXBObject, since
			// serializeBody casts it to one.
			this._User = value;
		}

		public UnmarshallingEventHandler createUnmarshaller(
				UnmarshallingContext context) {
			// Each call returns a new handler starting at state 0 and bound to this instance.
			return new UserPermissionsTypeImpl.Unmarshaller(context);
		}

		public void serializeBody(XMLSerializer context) throws SAXException {
			{
				int idx = 0;
				int len;
				// A null list counts as empty, so serializing does not allocate it.
				if (this._RolePermissions == null) {
					len = 0;
				} else {
					len = this._RolePermissions.size();
				}
				// A value that is a javax.xml.bind.Element writes its own tag, so only its body is
				// delegated; otherwise this method wraps it in a User element, emitting
				// namespaces, attributes and content in the order the serializer takes them.
				if (this._User instanceof javax.xml.bind.Element) {
					context.childAsBody(((JAXBObject) this._User), "User");
				} else {
					context.startElement("", "User");
					context.childAsURIs(((JAXBObject) this._User), "User");
					context.endNamespaceDecls();
					context.childAsAttributes(((JAXBObject) this._User), "User");
					context.endAttributes();
					context.childAsBody(((JAXBObject) this._User), "User");
					context.endElement();
				}
				// idx only advances in the final get of each branch, so each item is visited once.
				// With two plain items, idx goes 0, 1, 2 and the loop stops at len 2.
				while (idx != len) {
					if (this._RolePermissions.get(idx) instanceof javax.xml.bind.Element) {
						context.childAsBody((((JAXBObject) this._RolePermissions.get(idx++))), "RolePermissions");
					} else {
						context.startElement("", "RolePermissions");
						// idx2 and idx3 are copies, so the URI and attribute passes read the same
						// item as the body pass without moving idx.
						int idx2 = idx;
						context.childAsURIs(((JAXBObject) this._RolePermissions.get(idx2++)), "RolePermissions");
						context.endNamespaceDecls();
						int idx3 = idx;
						context.childAsAttributes(((JAXBObject) this._RolePermissions.get(idx3++)), "RolePermissions");
						context.endAttributes();
						context.childAsBody(((JAXBObject)this._RolePermissions.get(idx++)), "RolePermissions");
						context.endElement();
					}
				}
			}
		}

		public void serializeAttributes(XMLSerializer context)
				throws SAXException {
			int idx = 0;
			int len;
			if (this._RolePermissions == null) {
				len = 0;
			} else {
				len = this._RolePermissions.size();
			}
			// Only an Element-typed User contributes attributes at this level; a plain value's
			// attributes go onto the User tag that serializeBody opens.
			if (this._User instanceof javax.xml.bind.Element) {
				context.childAsAttributes(((JAXBObject) this._User), "User");
			}
			while (idx != len) {
				if (this._RolePermissions.get(idx) instanceof javax.xml.bind.Element) {
					context.childAsAttributes((((JAXBObject) this._RolePermissions.get(idx++))), "RolePermissions");
				} else {
					{
						// Plain items are skipped because their attributes belong to the
						// RolePermissions wrapper written in serializeBody.
						idx++;
					}
				}
			}
		}

		public void serializeURIs(XMLSerializer context) throws SAXException {
			int idx = 0;
			int len;
			if (this._RolePermissions == null) {
				len = 0;
			} else {
				len = this._RolePermissions.size();
			}
			// Same split as serializeAttributes: only Element-typed values declare namespaces at
			// this level.
			if (this._User instanceof javax.xml.bind.Element) {
				context.childAsURIs(((JAXBObject) this._User), "User");
			}
			while (idx != len) {
				if (this._RolePermissions.get(idx) instanceof javax.xml.bind.Element) {
					context.childAsURIs((((JAXBObject)this._RolePermissions.get(idx++))), "RolePermissions");
				} else {
					{
						idx++;
					}
				}
			}
		}

		public java.lang.Class getPrimaryInterface() {
			return (UserPermissionsType.class);
		}

		public DocumentDeclaration createRawValidator() {
			// The grammar is built once per class and kept in the static field; every later call
			// wraps that same grammar in a new REDocumentDeclaration.
			if (schemaFragment == null) {
				schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer
						.deserialize("");
			}
			return new REDocumentDeclaration(schemaFragment);
		}

		private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
			return (UserPermissionsType.class);
		}

		/**
		 * Static, so one cached grammar serves every instance of this class; null until
		 * createRawValidator first runs.
		 */
		private static com.sun.msv.grammar.Grammar schemaFragment;

		public final static java.lang.Class version = (com.quataren.fx.security.marshal.service.impl.JAXBVersion.class);

	}

	public UnmarshallingEventHandler createUnmarshaller(
			UnmarshallingContext context) {
		// Returns a fresh outer handler starting at state 0 that fills this instance.
		return new PermissionsGetByUserResponseTypeImpl.Unmarshaller(context);
	}

	/**
	 * Gets the value of the userPermissions property.
	 * 
	 * 
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the userPermissions property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 *    getUserPermissions().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link UserPermissionsTypeImpl }
	 * 
	 * 
	 */
	protected ListImpl _getUserPermissions() {
		// Same lazy creation as _getRolePermissions: unmarshalling and getUserPermissions share
		// the one list created here.
		if (_UserPermissions == null) {
			_UserPermissions = new ListImpl(new java.util.ArrayList());
		}
		return _UserPermissions;
	}

	/**
	 * Gets the value of the userPermissions property as a live list.
	 */
	public java.util.List getUserPermissions() {
		return this._getUserPermissions();
	}

	private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
		return (PermissionsGetByUserResponseType.class);
	}

	public java.lang.Class getPrimaryInterface() {
		return (PermissionsGetByUserResponseType.class);
	}

	/**
	 * Same per-class caching as the nested class, but through this class's own static
	 * schemaFragment.
	 */
	public DocumentDeclaration createRawValidator() {
		if (schemaFragment == null) {
			schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer
					.deserialize("");
		}
		return new REDocumentDeclaration(schemaFragment);
	}

	public void serializeBody(XMLSerializer context) throws SAXException {
		{
			int idx = 0;
			int len;
			if (this._UserPermissions == null) {
				len = 0;
			} else {
				len = this._UserPermissions.size();
			}
			// Every item gets its own UserPermissions wrapper, so three items yield three
			// wrappers, each holding one entry's User and role permissions.
			while (idx != len) {
				context.startElement("", "UserPermissions");
				int idx2 = idx;
				context.childAsURIs(((JAXBObject) this._UserPermissions.get(idx2++)), "UserPermissions");
				context.endNamespaceDecls();
				int idx3 = idx;
				context.childAsAttributes(((JAXBObject) this._UserPermissions.get(idx3++)), "UserPermissions");
				context.endAttributes();
				context.childAsBody((((JAXBObject) this._UserPermissions
								.get(idx++))), "UserPermissions");
				context.endElement();
			}
		}
	}

	public void serializeAttributes(XMLSerializer context) throws SAXException {
		int idx = 0;
		int len;
		if (this._UserPermissions == null) {
			len = 0;
		} else {
			len = this._UserPermissions.size();
		}
		// Walks the list without emitting anything: every item sits inside its own UserPermissions
		// wrapper, whose attributes serializeBody writes, so none belong on the enclosing start
		// tag.
		while (idx != len) {
			{
				idx++;
			}
		}
	}

	public void serializeURIs(XMLSerializer context) throws SAXException {
		int idx = 0;
		int len;
		if (this._UserPermissions == null) {
			len = 0;
		} else {
			len = this._UserPermissions.size();
		}
		// As in serializeAttributes, each item's namespaces are declared on its own wrapper in
		// serializeBody, so nothing is emitted here.
		while (idx != len) {
			{
				idx++;
			}
		}
	}

	/**
	 * Static, so one cached grammar serves all outer instances; null until createRawValidator
	 * first runs.
	 */
	private static com.sun.msv.grammar.Grammar schemaFragment;

	public final static java.lang.Class version = (com.quataren.fx.security.marshal.service.impl.JAXBVersion.class);

}
