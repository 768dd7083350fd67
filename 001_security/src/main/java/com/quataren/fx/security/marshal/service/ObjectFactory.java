/*
 * Builds the JAXB-style context for the security service's XML messages. A static initializer
 * fills two tables. The first pairs each content interface in this package with the name of its
 * implementation class. The second pairs 33 root element names with their interface. Both tables
 * go to one shared GrammarInfoImpl, which every constructor call hands to the
 * DefaultJAXBContextImpl superclass. Class objects are looked up by name through loadClass and
 * cached in static fields, so each lookup happens once. The 95 create methods return new
 * implementation objects directly, and the property and newInstance methods only pass through to
 * the superclass.
 */
package com.quataren.fx.security.marshal.service;

import com.quataren.fx.security.marshal.service.impl.AccessRuleImpl;
import com.quataren.fx.security.marshal.service.impl.AccessRuleTypeImpl;
import com.quataren.fx.security.marshal.service.impl.AnyTypeImpl;
import com.quataren.fx.security.marshal.service.impl.AuthorizeRequestImpl;
import com.quataren.fx.security.marshal.service.impl.AuthorizeRequestTypeImpl;
import com.quataren.fx.security.marshal.service.impl.AuthorizeResponseImpl;
import com.quataren.fx.security.marshal.service.impl.AuthorizeResponseTypeImpl;
import com.quataren.fx.security.marshal.service.impl.ChangePasswordRequestImpl;
import com.quataren.fx.security.marshal.service.impl.ChangePasswordRequestTypeImpl;
import com.quataren.fx.security.marshal.service.impl.ChangePasswordResponseImpl;
import com.quataren.fx.security.marshal.service.impl.ChangePasswordResponseTypeImpl;
import com.quataren.fx.security.marshal.service.impl.EncryptDataRequestImpl;
import com.quataren.fx.security.marshal.service.impl.EncryptDataRequestTypeImpl;
import com.quataren.fx.security.marshal.service.impl.EncryptDataResponseImpl;
import com.quataren.fx.security.marshal.service.impl.EncryptDataResponseTypeImpl;
import com.quataren.fx.security.marshal.service.impl.ErrorTypeImpl;
import com.quataren.fx.security.marshal.service.impl.GetRemoteObjectRequestImpl;
import com.quataren.fx.security.marshal.service.impl.GetRemoteObjectRequestTypeImpl;
import com.quataren.fx.security.marshal.service.impl.GetRemoteObjectResponseImpl;
import com.quataren.fx.security.marshal.service.impl.GetRemoteObjectResponseTypeImpl;
import com.quataren.fx.security.marshal.service.impl.HeaderImpl;
import com.quataren.fx.security.marshal.service.impl.HeaderTypeImpl;
import com.quataren.fx.security.marshal.service.impl.LogAuditRequestImpl;
import com.quataren.fx.security.marshal.service.impl.LogAuditRequestTypeImpl;
import com.quataren.fx.security.marshal.service.impl.LogAuditResponseImpl;
import com.quataren.fx.security.marshal.service.impl.LogAuditResponseTypeImpl;
import com.quataren.fx.security.marshal.service.impl.LoginAuthenticateRequestImpl;
import com.quataren.fx.security.marshal.service.impl.LoginAuthenticateRequestTypeImpl;
import com.quataren.fx.security.marshal.service.impl.LoginAuthenticateResponseImpl;
import com.quataren.fx.security.marshal.service.impl.LoginAuthenticateResponseTypeImpl;
import com.quataren.fx.security.marshal.service.impl.MasterResourceRequestImpl;
import com.quataren.fx.security.marshal.service.impl.MasterResourceRequestTypeImpl;
import com.quataren.fx.security.marshal.service.impl.MasterResourceResponseImpl;
import com.quataren.fx.security.marshal.service.impl.MasterResourceResponseTypeImpl;
import com.quataren.fx.security.marshal.service.impl.ParameterBasicImpl;
import com.quataren.fx.security.marshal.service.impl.ParameterObjectImpl;
import com.quataren.fx.security.marshal.service.impl.ParameterObjectTypeImpl;
import com.quataren.fx.security.marshal.service.impl.ParameterTypeImpl;
import com.quataren.fx.security.marshal.service.impl.PermissionsGetByRolesRequestImpl;
import com.quataren.fx.security.marshal.service.impl.PermissionsGetByRolesRequestTypeImpl;
import com.quataren.fx.security.marshal.service.impl.PermissionsGetByRolesResponseImpl;
import com.quataren.fx.security.marshal.service.impl.PermissionsGetByRolesResponseTypeImpl;
import com.quataren.fx.security.marshal.service.impl.PermissionsGetByUserRequestImpl;
import com.quataren.fx.security.marshal.service.impl.PermissionsGetByUserRequestTypeImpl;
import com.quataren.fx.security.marshal.service.impl.PermissionsGetByUserResponseImpl;
import com.quataren.fx.security.marshal.service.impl.PermissionsGetByUserResponseTypeImpl;
import com.quataren.fx.security.marshal.service.impl.PermissionsImpl;
import com.quataren.fx.security.marshal.service.impl.PermissionsTypeImpl;
import com.quataren.fx.security.marshal.service.impl.RefreshServerPolicyRequestImpl;
import com.quataren.fx.security.marshal.service.impl.RefreshServerPolicyResponseImpl;
import com.quataren.fx.security.marshal.service.impl.RefreshServerPolicyResponseTypeImpl;
import com.quataren.fx.security.marshal.service.impl.RemoteObjectImpl;
import com.quataren.fx.security.marshal.service.impl.RemoteObjectTypeImpl;
import com.quataren.fx.security.marshal.service.impl.RequestTypeImpl;
import com.quataren.fx.security.marshal.service.impl.ResourceImpl;
import com.quataren.fx.security.marshal.service.impl.ResourceRealmTypeImpl;
import com.quataren.fx.security.marshal.service.impl.ResourceTypeImpl;
import com.quataren.fx.security.marshal.service.impl.ResponseTypeImpl;
import com.quataren.fx.security.marshal.service.impl.RolePermissionsImpl;
import com.quataren.fx.security.marshal.service.impl.RolePermissionsTypeImpl;
import com.quataren.fx.security.marshal.service.impl.RoleTypeImpl;
import com.quataren.fx.security.marshal.service.impl.RolesGetByUserRequestImpl;
import com.quataren.fx.security.marshal.service.impl.RolesGetByUserRequestTypeImpl;
import com.quataren.fx.security.marshal.service.impl.RolesGetByUserResponseImpl;
import com.quataren.fx.security.marshal.service.impl.RolesGetByUserResponseTypeImpl;
import com.quataren.fx.security.marshal.service.impl.RolesImpl;
import com.quataren.fx.security.marshal.service.impl.RolesTypeImpl;
import com.quataren.fx.security.marshal.service.impl.RuleParameterTypeImpl;
import com.quataren.fx.security.marshal.service.impl.SQLParameterTypeImpl;
import com.quataren.fx.security.marshal.service.impl.SecurityServiceImpl;
import com.quataren.fx.security.marshal.service.impl.SecurityServiceTypeImpl;
import com.quataren.fx.security.marshal.service.impl.SessionTypeImpl;
import com.quataren.fx.security.marshal.service.impl.UserIdentityTypeImpl;
import com.quataren.fx.security.marshal.service.impl.UserImpl;
import com.quataren.fx.security.marshal.service.impl.UserRealmTypeImpl;
import com.quataren.fx.security.marshal.service.impl.UserTypeImpl;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

/**
 * The superclass receives grammarInfo in the constructor, and this class declares no instance
 * fields, so any per-instance state lives in DefaultJAXBContextImpl. Static state is set up in
 * textual order: the two map fields, then grammarInfo and version, then the static block, then the
 * Class fields declared at the bottom. Those fields have no initializers, so they keep what the
 * static block stored in them.
 */
public class ObjectFactory extends com.quataren.fx.security.marshal.service.impl.runtime.DefaultJAXBContextImpl
{
	/**
	 * Keys are interface Class objects and values are implementation class names held as plain
	 * strings. Nested names in the values are joined with dots, for example
	 * PermissionsTypeImpl.PermissionTypeImpl.ActionTypeImpl, not the $ form that loadClass
	 * receives for keys. Capacity 128 at load factor 0.75 gives a resize threshold of 96. The
	 * static block puts 95 entries, so filling the map needs no rehash, and only a 97th entry
	 * would cross the threshold and double the table.
	 */
	private static java.util.HashMap defaultImplementations = new java.util.HashMap(128, 0.75f);
	/**
	 * Pairs a QName for each top-level element with the interface Class bound to it. It starts at
	 * the default capacity of 16, so the 33 puts in the static block make it double twice, ending
	 * at 64 buckets. All 33 QNames are built with the same namespace argument, so entries differ
	 * by local name alone. Each value Class here also appears as a key in defaultImplementations.
	 */
	private static java.util.HashMap rootTagMap = new java.util.HashMap();
	/**
	 * Runs while both maps are still empty, because static initializers execute in textual order
	 * and this line comes before the static block; the puts there go into the same two HashMap
	 * objects passed here. The third argument is this class itself, loaded through loadClass while
	 * ObjectFactory is still initializing. A recursive initialization request from the same thread
	 * returns at once, so this yields the same object as ObjectFactory.class without waiting on
	 * itself.
	 */
	public static final com.quataren.fx.security.marshal.service.impl.runtime.GrammarInfo grammarInfo = new com.quataren.fx.security.marshal.service.impl.runtime.GrammarInfoImpl( rootTagMap, defaultImplementations, (ObjectFactory.objectFactoryClass == null)?(ObjectFactory.objectFactoryClass=loadClass("com.quataren.fx.security.marshal.service.ObjectFactory")):ObjectFactory.objectFactoryClass);
	/**
	 * Public handle on the JAXBVersion class, loaded and cached in jaxbVersionClass before the
	 * static block runs. If that class is absent, the NoClassDefFoundError from loadClass leaves
	 * this initializer. ObjectFactory is then marked as failed, and later uses of it throw
	 * NoClassDefFoundError as well.
	 */
	public static final Class version = (ObjectFactory.jaxbVersionClass == null)?(ObjectFactory.jaxbVersionClass=loadClass("com.quataren.fx.security.marshal.service.impl.JAXBVersion")):ObjectFactory.jaxbVersionClass;

	static {
		// Every put uses the same guard: a Class field is loaded by name only while it is still
		// null, and reused after that. So when a field is read again later in this block, as every
		// value in the rootTagMap puts is, no second lookup happens. Names passed to loadClass use
		// $ for nested interfaces, since Class.forName expects binary names. A misspelled name
		// throws NoClassDefFoundError and stops the whole class initialization.
		defaultImplementations.put((ObjectFactory.securityServiceTypeClass == null)?(ObjectFactory.securityServiceTypeClass=loadClass("com.quataren.fx.security.marshal.service.SecurityServiceType")):ObjectFactory.securityServiceTypeClass, "com.quataren.fx.security.marshal.service.impl.SecurityServiceTypeImpl");
		defaultImplementations.put((ObjectFactory.changePasswordResponseClass == null)?(ObjectFactory.changePasswordResponseClass=loadClass("com.quataren.fx.security.marshal.service.ChangePasswordResponse")):ObjectFactory.changePasswordResponseClass, "com.quataren.fx.security.marshal.service.impl.ChangePasswordResponseImpl");
		defaultImplementations.put((ObjectFactory.userIdentityTypeClass == null)?(ObjectFactory.userIdentityTypeClass=loadClass("com.quataren.fx.security.marshal.service.UserIdentityType")):ObjectFactory.userIdentityTypeClass, "com.quataren.fx.security.marshal.service.impl.UserIdentityTypeImpl");
		defaultImplementations.put((ObjectFactory.resourceClass == null)?(ObjectFactory.resourceClass=loadClass("com.quataren.fx.security.marshal.service.Resource")):ObjectFactory.resourceClass, "com.quataren.fx.security.marshal.service.impl.ResourceImpl");
		// First nested entry. The key names three levels joined by $
		// (PermissionsType$PermissionType$ActionType), while the value string spells the matching
		// Impl chain with dots. Only the key is resolved to a Class in this block; the value is
		// stored as text.
		defaultImplementations.put((ObjectFactory.permissionsTypePermissionTypeActionTypeClass == null)?(ObjectFactory.permissionsTypePermissionTypeActionTypeClass=loadClass("com.quataren.fx.security.marshal.service.PermissionsType$PermissionType$ActionType")):ObjectFactory.permissionsTypePermissionTypeActionTypeClass, "com.quataren.fx.security.marshal.service.impl.PermissionsTypeImpl.PermissionTypeImpl.ActionTypeImpl");
		defaultImplementations.put((ObjectFactory.responseTypeClass == null)?(ObjectFactory.responseTypeClass=loadClass("com.quataren.fx.security.marshal.service.ResponseType")):ObjectFactory.responseTypeClass, "com.quataren.fx.security.marshal.service.impl.ResponseTypeImpl");
		defaultImplementations.put((ObjectFactory.logAuditRequestTypeClass == null)?(ObjectFactory.logAuditRequestTypeClass=loadClass("com.quataren.fx.security.marshal.service.LogAuditRequestType")):ObjectFactory.logAuditRequestTypeClass, "com.quataren.fx.security.marshal.service.impl.LogAuditRequestTypeImpl");
		defaultImplementations.put((ObjectFactory.getRemoteObjectResponseClass == null)?(ObjectFactory.getRemoteObjectResponseClass=loadClass("com.quataren.fx.security.marshal.service.GetRemoteObjectResponse")):ObjectFactory.getRemoteObjectResponseClass, "com.quataren.fx.security.marshal.service.impl.GetRemoteObjectResponseImpl");
		defaultImplementations.put((ObjectFactory.parameterTypeClass == null)?(ObjectFactory.parameterTypeClass=loadClass("com.quataren.fx.security.marshal.service.ParameterType")):ObjectFactory.parameterTypeClass, "com.quataren.fx.security.marshal.service.impl.ParameterTypeImpl");
		// Registers the RuleParameterType nested in AccessRuleType. It is a separate key from the
		// top-level RuleParameterType registered further down, and each maps to its own Impl
		// class.
		defaultImplementations.put((ObjectFactory.accessRuleTypeRuleParameterTypeClass == null)?(ObjectFactory.accessRuleTypeRuleParameterTypeClass=loadClass("com.quataren.fx.security.marshal.service.AccessRuleType$RuleParameterType")):ObjectFactory.accessRuleTypeRuleParameterTypeClass, "com.quataren.fx.security.marshal.service.impl.AccessRuleTypeImpl.RuleParameterTypeImpl");
		defaultImplementations.put((ObjectFactory.permissionsGetByRolesRequestTypeClass == null)?(ObjectFactory.permissionsGetByRolesRequestTypeClass=loadClass("com.quataren.fx.security.marshal.service.PermissionsGetByRolesRequestType")):ObjectFactory.permissionsGetByRolesRequestTypeClass, "com.quataren.fx.security.marshal.service.impl.PermissionsGetByRolesRequestTypeImpl");
		// Two-level nested key with $ between the names;
		// SecurityServiceType$BodyType$ResponseEnvelopeType later goes one level deeper under the
		// same parent.
		defaultImplementations.put((ObjectFactory.securityServiceTypeBodyTypeClass == null)?(ObjectFactory.securityServiceTypeBodyTypeClass=loadClass("com.quataren.fx.security.marshal.service.SecurityServiceType$BodyType")):ObjectFactory.securityServiceTypeBodyTypeClass, "com.quataren.fx.security.marshal.service.impl.SecurityServiceTypeImpl.BodyTypeImpl");
		defaultImplementations.put((ObjectFactory.requestTypeClass == null)?(ObjectFactory.requestTypeClass=loadClass("com.quataren.fx.security.marshal.service.RequestType")):ObjectFactory.requestTypeClass, "com.quataren.fx.security.marshal.service.impl.RequestTypeImpl");
		defaultImplementations.put((ObjectFactory.getRemoteObjectResponseTypeClass == null)?(ObjectFactory.getRemoteObjectResponseTypeClass=loadClass("com.quataren.fx.security.marshal.service.GetRemoteObjectResponseType")):ObjectFactory.getRemoteObjectResponseTypeClass, "com.quataren.fx.security.marshal.service.impl.GetRemoteObjectResponseTypeImpl");
		defaultImplementations.put((ObjectFactory.encryptDataRequestClass == null)?(ObjectFactory.encryptDataRequestClass=loadClass("com.quataren.fx.security.marshal.service.EncryptDataRequest")):ObjectFactory.encryptDataRequestClass, "com.quataren.fx.security.marshal.service.impl.EncryptDataRequestImpl");
		// The first of the nested GetRemoteObjectResponseType interfaces. IUDResponseType,
		// ProcResponseType and SelectResponseType with its children all hang off that one parent
		// type.
		defaultImplementations.put((ObjectFactory.getRemoteObjectResponseTypeIUDResponseTypeClass == null)?(ObjectFactory.getRemoteObjectResponseTypeIUDResponseTypeClass=loadClass("com.quataren.fx.security.marshal.service.GetRemoteObjectResponseType$IUDResponseType")):ObjectFactory.getRemoteObjectResponseTypeIUDResponseTypeClass, "com.quataren.fx.security.marshal.service.impl.GetRemoteObjectResponseTypeImpl.IUDResponseTypeImpl");
		defaultImplementations.put((ObjectFactory.permissionsTypePermissionTypeClass == null)?(ObjectFactory.permissionsTypePermissionTypeClass=loadClass("com.quataren.fx.security.marshal.service.PermissionsType$PermissionType")):ObjectFactory.permissionsTypePermissionTypeClass, "com.quataren.fx.security.marshal.service.impl.PermissionsTypeImpl.PermissionTypeImpl");
		defaultImplementations.put((ObjectFactory.encryptDataResponseTypeClass == null)?(ObjectFactory.encryptDataResponseTypeClass=loadClass("com.quataren.fx.security.marshal.service.EncryptDataResponseType")):ObjectFactory.encryptDataResponseTypeClass, "com.quataren.fx.security.marshal.service.impl.EncryptDataResponseTypeImpl");
		defaultImplementations.put((ObjectFactory.resourceTypeRuleTypeClass == null)?(ObjectFactory.resourceTypeRuleTypeClass=loadClass("com.quataren.fx.security.marshal.service.ResourceType$RuleType")):ObjectFactory.resourceTypeRuleTypeClass, "com.quataren.fx.security.marshal.service.impl.ResourceTypeImpl.RuleTypeImpl");
		defaultImplementations.put((ObjectFactory.rolesGetByUserResponseTypeClass == null)?(ObjectFactory.rolesGetByUserResponseTypeClass=loadClass("com.quataren.fx.security.marshal.service.RolesGetByUserResponseType")):ObjectFactory.rolesGetByUserResponseTypeClass, "com.quataren.fx.security.marshal.service.impl.RolesGetByUserResponseTypeImpl");
		defaultImplementations.put((ObjectFactory.rolePermissionsClass == null)?(ObjectFactory.rolePermissionsClass=loadClass("com.quataren.fx.security.marshal.service.RolePermissions")):ObjectFactory.rolePermissionsClass, "com.quataren.fx.security.marshal.service.impl.RolePermissionsImpl");
		defaultImplementations.put((ObjectFactory.logAuditResponseClass == null)?(ObjectFactory.logAuditResponseClass=loadClass("com.quataren.fx.security.marshal.service.LogAuditResponse")):ObjectFactory.logAuditResponseClass, "com.quataren.fx.security.marshal.service.impl.LogAuditResponseImpl");
		defaultImplementations.put((ObjectFactory.getRemoteObjectRequestTypeRemoteResourceTypeClass == null)?(ObjectFactory.getRemoteObjectRequestTypeRemoteResourceTypeClass=loadClass("com.quataren.fx.security.marshal.service.GetRemoteObjectRequestType$RemoteResourceType")):ObjectFactory.getRemoteObjectRequestTypeRemoteResourceTypeClass, "com.quataren.fx.security.marshal.service.impl.GetRemoteObjectRequestTypeImpl.RemoteResourceTypeImpl");
		defaultImplementations.put((ObjectFactory.securityServiceTypeBodyTypeResponseEnvelopeTypeClass == null)?(ObjectFactory.securityServiceTypeBodyTypeResponseEnvelopeTypeClass=loadClass("com.quataren.fx.security.marshal.service.SecurityServiceType$BodyType$ResponseEnvelopeType")):ObjectFactory.securityServiceTypeBodyTypeResponseEnvelopeTypeClass, "com.quataren.fx.security.marshal.service.impl.SecurityServiceTypeImpl.BodyTypeImpl.ResponseEnvelopeTypeImpl");
		defaultImplementations.put((ObjectFactory.rolesGetByUserRequestClass == null)?(ObjectFactory.rolesGetByUserRequestClass=loadClass("com.quataren.fx.security.marshal.service.RolesGetByUserRequest")):ObjectFactory.rolesGetByUserRequestClass, "com.quataren.fx.security.marshal.service.impl.RolesGetByUserRequestImpl");
		defaultImplementations.put((ObjectFactory.permissionsTypeClass == null)?(ObjectFactory.permissionsTypeClass=loadClass("com.quataren.fx.security.marshal.service.PermissionsType")):ObjectFactory.permissionsTypeClass, "com.quataren.fx.security.marshal.service.impl.PermissionsTypeImpl");
		defaultImplementations.put((ObjectFactory.encryptDataRequestTypeClass == null)?(ObjectFactory.encryptDataRequestTypeClass=loadClass("com.quataren.fx.security.marshal.service.EncryptDataRequestType")):ObjectFactory.encryptDataRequestTypeClass, "com.quataren.fx.security.marshal.service.impl.EncryptDataRequestTypeImpl");
		defaultImplementations.put((ObjectFactory.authorizeRequestClass == null)?(ObjectFactory.authorizeRequestClass=loadClass("com.quataren.fx.security.marshal.service.AuthorizeRequest")):ObjectFactory.authorizeRequestClass, "com.quataren.fx.security.marshal.service.impl.AuthorizeRequestImpl");
		// Three-level key (GetRemoteObjectRequestType$RemoteDataAccessInfoType$SQLType). It is
		// registered before its parent RemoteDataAccessInfoType, which works because nothing in
		// this block depends on the order of puts.
		defaultImplementations.put((ObjectFactory.getRemoteObjectRequestTypeRemoteDataAccessInfoTypeSQLTypeClass == null)?(ObjectFactory.getRemoteObjectRequestTypeRemoteDataAccessInfoTypeSQLTypeClass=loadClass("com.quataren.fx.security.marshal.service.GetRemoteObjectRequestType$RemoteDataAccessInfoType$SQLType")):ObjectFactory.getRemoteObjectRequestTypeRemoteDataAccessInfoTypeSQLTypeClass, "com.quataren.fx.security.marshal.service.impl.GetRemoteObjectRequestTypeImpl.RemoteDataAccessInfoTypeImpl.SQLTypeImpl");
		defaultImplementations.put((ObjectFactory.masterResourceResponseClass == null)?(ObjectFactory.masterResourceResponseClass=loadClass("com.quataren.fx.security.marshal.service.MasterResourceResponse")):ObjectFactory.masterResourceResponseClass, "com.quataren.fx.security.marshal.service.impl.MasterResourceResponseImpl");
		defaultImplementations.put((ObjectFactory.refreshServerPolicyRequestClass == null)?(ObjectFactory.refreshServerPolicyRequestClass=loadClass("com.quataren.fx.security.marshal.service.RefreshServerPolicyRequest")):ObjectFactory.refreshServerPolicyRequestClass, "com.quataren.fx.security.marshal.service.impl.RefreshServerPolicyRequestImpl");
		defaultImplementations.put((ObjectFactory.sessionTypeClass == null)?(ObjectFactory.sessionTypeClass=loadClass("com.quataren.fx.security.marshal.service.SessionType")):ObjectFactory.sessionTypeClass, "com.quataren.fx.security.marshal.service.impl.SessionTypeImpl");
		defaultImplementations.put((ObjectFactory.remoteObjectTypeClass == null)?(ObjectFactory.remoteObjectTypeClass=loadClass("com.quataren.fx.security.marshal.service.RemoteObjectType")):ObjectFactory.remoteObjectTypeClass, "com.quataren.fx.security.marshal.service.impl.RemoteObjectTypeImpl");
		defaultImplementations.put((ObjectFactory.permissionsGetByRolesResponseTypeClass == null)?(ObjectFactory.permissionsGetByRolesResponseTypeClass=loadClass("com.quataren.fx.security.marshal.service.PermissionsGetByRolesResponseType")):ObjectFactory.permissionsGetByRolesResponseTypeClass, "com.quataren.fx.security.marshal.service.impl.PermissionsGetByRolesResponseTypeImpl");
		defaultImplementations.put((ObjectFactory.permissionsGetByUserResponseTypeUserPermissionsTypeClass == null)?(ObjectFactory.permissionsGetByUserResponseTypeUserPermissionsTypeClass=loadClass("com.quataren.fx.security.marshal.service.PermissionsGetByUserResponseType$UserPermissionsType")):ObjectFactory.permissionsGetByUserResponseTypeUserPermissionsTypeClass, "com.quataren.fx.security.marshal.service.impl.PermissionsGetByUserResponseTypeImpl.UserPermissionsTypeImpl");
		defaultImplementations.put((ObjectFactory.refreshServerPolicyResponseTypeClass == null)?(ObjectFactory.refreshServerPolicyResponseTypeClass=loadClass("com.quataren.fx.security.marshal.service.RefreshServerPolicyResponseType")):ObjectFactory.refreshServerPolicyResponseTypeClass, "com.quataren.fx.security.marshal.service.impl.RefreshServerPolicyResponseTypeImpl");
		defaultImplementations.put((ObjectFactory.roleTypeClass == null)?(ObjectFactory.roleTypeClass=loadClass("com.quataren.fx.security.marshal.service.RoleType")):ObjectFactory.roleTypeClass, "com.quataren.fx.security.marshal.service.impl.RoleTypeImpl");
		defaultImplementations.put((ObjectFactory.parameterObjectClass == null)?(ObjectFactory.parameterObjectClass=loadClass("com.quataren.fx.security.marshal.service.ParameterObject")):ObjectFactory.parameterObjectClass, "com.quataren.fx.security.marshal.service.impl.ParameterObjectImpl");
		defaultImplementations.put((ObjectFactory.headerClass == null)?(ObjectFactory.headerClass=loadClass("com.quataren.fx.security.marshal.service.Header")):ObjectFactory.headerClass, "com.quataren.fx.security.marshal.service.impl.HeaderImpl");
		defaultImplementations.put((ObjectFactory.changePasswordRequestClass == null)?(ObjectFactory.changePasswordRequestClass=loadClass("com.quataren.fx.security.marshal.service.ChangePasswordRequest")):ObjectFactory.changePasswordRequestClass, "com.quataren.fx.security.marshal.service.impl.ChangePasswordRequestImpl");
		defaultImplementations.put((ObjectFactory.encryptDataResponseClass == null)?(ObjectFactory.encryptDataResponseClass=loadClass("com.quataren.fx.security.marshal.service.EncryptDataResponse")):ObjectFactory.encryptDataResponseClass, "com.quataren.fx.security.marshal.service.impl.EncryptDataResponseImpl");
		defaultImplementations.put((ObjectFactory.headerTypeClass == null)?(ObjectFactory.headerTypeClass=loadClass("com.quataren.fx.security.marshal.service.HeaderType")):ObjectFactory.headerTypeClass, "com.quataren.fx.security.marshal.service.impl.HeaderTypeImpl");
		defaultImplementations.put((ObjectFactory.permissionsGetByUserRequestTypeClass == null)?(ObjectFactory.permissionsGetByUserRequestTypeClass=loadClass("com.quataren.fx.security.marshal.service.PermissionsGetByUserRequestType")):ObjectFactory.permissionsGetByUserRequestTypeClass, "com.quataren.fx.security.marshal.service.impl.PermissionsGetByUserRequestTypeImpl");
		defaultImplementations.put((ObjectFactory.rolesGetByUserRequestTypeClass == null)?(ObjectFactory.rolesGetByUserRequestTypeClass=loadClass("com.quataren.fx.security.marshal.service.RolesGetByUserRequestType")):ObjectFactory.rolesGetByUserRequestTypeClass, "com.quataren.fx.security.marshal.service.impl.RolesGetByUserRequestTypeImpl");
		defaultImplementations.put((ObjectFactory.getRemoteObjectRequestClass == null)?(ObjectFactory.getRemoteObjectRequestClass=loadClass("com.quataren.fx.security.marshal.service.GetRemoteObjectRequest")):ObjectFactory.getRemoteObjectRequestClass, "com.quataren.fx.security.marshal.service.impl.GetRemoteObjectRequestImpl");
		defaultImplementations.put((ObjectFactory.resourceTypeClass == null)?(ObjectFactory.resourceTypeClass=loadClass("com.quataren.fx.security.marshal.service.ResourceType")):ObjectFactory.resourceTypeClass, "com.quataren.fx.security.marshal.service.impl.ResourceTypeImpl");
		defaultImplementations.put((ObjectFactory.getRemoteObjectResponseTypeProcResponseTypeClass == null)?(ObjectFactory.getRemoteObjectResponseTypeProcResponseTypeClass=loadClass("com.quataren.fx.security.marshal.service.GetRemoteObjectResponseType$ProcResponseType")):ObjectFactory.getRemoteObjectResponseTypeProcResponseTypeClass, "com.quataren.fx.security.marshal.service.impl.GetRemoteObjectResponseTypeImpl.ProcResponseTypeImpl");
		defaultImplementations.put((ObjectFactory.errorTypeClass == null)?(ObjectFactory.errorTypeClass=loadClass("com.quataren.fx.security.marshal.service.ErrorType")):ObjectFactory.errorTypeClass, "com.quataren.fx.security.marshal.service.impl.ErrorTypeImpl");
		defaultImplementations.put((ObjectFactory.getRemoteObjectRequestTypeClass == null)?(ObjectFactory.getRemoteObjectRequestTypeClass=loadClass("com.quataren.fx.security.marshal.service.GetRemoteObjectRequestType")):ObjectFactory.getRemoteObjectRequestTypeClass, "com.quataren.fx.security.marshal.service.impl.GetRemoteObjectRequestTypeImpl");
		defaultImplementations.put((ObjectFactory.permissionsClass == null)?(ObjectFactory.permissionsClass=loadClass("com.quataren.fx.security.marshal.service.Permissions")):ObjectFactory.permissionsClass, "com.quataren.fx.security.marshal.service.impl.PermissionsImpl");
		defaultImplementations.put((ObjectFactory.getRemoteObjectResponseTypeSelectResponseTypeRTypeClass == null)?(ObjectFactory.getRemoteObjectResponseTypeSelectResponseTypeRTypeClass=loadClass("com.quataren.fx.security.marshal.service.GetRemoteObjectResponseType$SelectResponseType$RType")):ObjectFactory.getRemoteObjectResponseTypeSelectResponseTypeRTypeClass, "com.quataren.fx.security.marshal.service.impl.GetRemoteObjectResponseTypeImpl.SelectResponseTypeImpl.RTypeImpl");
		defaultImplementations.put((ObjectFactory.masterResourceResponseTypeClass == null)?(ObjectFactory.masterResourceResponseTypeClass=loadClass("com.quataren.fx.security.marshal.service.MasterResourceResponseType")):ObjectFactory.masterResourceResponseTypeClass, "com.quataren.fx.security.marshal.service.impl.MasterResourceResponseTypeImpl");
		defaultImplementations.put((ObjectFactory.masterResourceResponseTypeResourceTypeClass == null)?(ObjectFactory.masterResourceResponseTypeResourceTypeClass=loadClass("com.quataren.fx.security.marshal.service.MasterResourceResponseType$ResourceType")):ObjectFactory.masterResourceResponseTypeResourceTypeClass, "com.quataren.fx.security.marshal.service.impl.MasterResourceResponseTypeImpl.ResourceTypeImpl");
		defaultImplementations.put((ObjectFactory.logAuditRequestClass == null)?(ObjectFactory.logAuditRequestClass=loadClass("com.quataren.fx.security.marshal.service.LogAuditRequest")):ObjectFactory.logAuditRequestClass, "com.quataren.fx.security.marshal.service.impl.LogAuditRequestImpl");
		defaultImplementations.put((ObjectFactory.authorizeResponseTypeClass == null)?(ObjectFactory.authorizeResponseTypeClass=loadClass("com.quataren.fx.security.marshal.service.AuthorizeResponseType")):ObjectFactory.authorizeResponseTypeClass, "com.quataren.fx.security.marshal.service.impl.AuthorizeResponseTypeImpl");
		defaultImplementations.put((ObjectFactory.rolePermissionsTypeClass == null)?(ObjectFactory.rolePermissionsTypeClass=loadClass("com.quataren.fx.security.marshal.service.RolePermissionsType")):ObjectFactory.rolePermissionsTypeClass, "com.quataren.fx.security.marshal.service.impl.RolePermissionsTypeImpl");
		defaultImplementations.put((ObjectFactory.parameterObjectTypeClass == null)?(ObjectFactory.parameterObjectTypeClass=loadClass("com.quataren.fx.security.marshal.service.ParameterObjectType")):ObjectFactory.parameterObjectTypeClass, "com.quataren.fx.security.marshal.service.impl.ParameterObjectTypeImpl");
		defaultImplementations.put((ObjectFactory.changePasswordRequestTypeClass == null)?(ObjectFactory.changePasswordRequestTypeClass=loadClass("com.quataren.fx.security.marshal.service.ChangePasswordRequestType")):ObjectFactory.changePasswordRequestTypeClass, "com.quataren.fx.security.marshal.service.impl.ChangePasswordRequestTypeImpl");
		// Sets permissionsGetByRolesResponseClass, which the Permissions_Get_ByRoles_Response
		// root-tag put reuses through the cached branch of its guard.
		defaultImplementations.put((ObjectFactory.permissionsGetByRolesResponseClass == null)?(ObjectFactory.permissionsGetByRolesResponseClass=loadClass("com.quataren.fx.security.marshal.service.PermissionsGetByRolesResponse")):ObjectFactory.permissionsGetByRolesResponseClass, "com.quataren.fx.security.marshal.service.impl.PermissionsGetByRolesResponseImpl");
		defaultImplementations.put((ObjectFactory.getRemoteObjectRequestTypeRemoteDataAccessInfoTypeClass == null)?(ObjectFactory.getRemoteObjectRequestTypeRemoteDataAccessInfoTypeClass=loadClass("com.quataren.fx.security.marshal.service.GetRemoteObjectRequestType$RemoteDataAccessInfoType")):ObjectFactory.getRemoteObjectRequestTypeRemoteDataAccessInfoTypeClass, "com.quataren.fx.security.marshal.service.impl.GetRemoteObjectRequestTypeImpl.RemoteDataAccessInfoTypeImpl");
		defaultImplementations.put((ObjectFactory.userClass == null)?(ObjectFactory.userClass=loadClass("com.quataren.fx.security.marshal.service.User")):ObjectFactory.userClass, "com.quataren.fx.security.marshal.service.impl.UserImpl");
		defaultImplementations.put((ObjectFactory.loginAuthenticateResponseTypeClass == null)?(ObjectFactory.loginAuthenticateResponseTypeClass=loadClass("com.quataren.fx.security.marshal.service.LoginAuthenticateResponseType")):ObjectFactory.loginAuthenticateResponseTypeClass, "com.quataren.fx.security.marshal.service.impl.LoginAuthenticateResponseTypeImpl");
		defaultImplementations.put((ObjectFactory.masterResourceRequestTypeClass == null)?(ObjectFactory.masterResourceRequestTypeClass=loadClass("com.quataren.fx.security.marshal.service.MasterResourceRequestType")):ObjectFactory.masterResourceRequestTypeClass, "com.quataren.fx.security.marshal.service.impl.MasterResourceRequestTypeImpl");
		defaultImplementations.put((ObjectFactory.loginAuthenticateRequestTypeClass == null)?(ObjectFactory.loginAuthenticateRequestTypeClass=loadClass("com.quataren.fx.security.marshal.service.LoginAuthenticateRequestType")):ObjectFactory.loginAuthenticateRequestTypeClass, "com.quataren.fx.security.marshal.service.impl.LoginAuthenticateRequestTypeImpl");
		defaultImplementations.put((ObjectFactory.getRemoteObjectResponseTypeSelectResponseTypeClass == null)?(ObjectFactory.getRemoteObjectResponseTypeSelectResponseTypeClass=loadClass("com.quataren.fx.security.marshal.service.GetRemoteObjectResponseType$SelectResponseType")):ObjectFactory.getRemoteObjectResponseTypeSelectResponseTypeClass, "com.quataren.fx.security.marshal.service.impl.GetRemoteObjectResponseTypeImpl.SelectResponseTypeImpl");
		defaultImplementations.put((ObjectFactory.rolesTypeClass == null)?(ObjectFactory.rolesTypeClass=loadClass("com.quataren.fx.security.marshal.service.RolesType")):ObjectFactory.rolesTypeClass, "com.quataren.fx.security.marshal.service.impl.RolesTypeImpl");
		defaultImplementations.put((ObjectFactory.ruleParameterTypeClass == null)?(ObjectFactory.ruleParameterTypeClass=loadClass("com.quataren.fx.security.marshal.service.RuleParameterType")):ObjectFactory.ruleParameterTypeClass, "com.quataren.fx.security.marshal.service.impl.RuleParameterTypeImpl");
		defaultImplementations.put((ObjectFactory.permissionsGetByUserResponseClass == null)?(ObjectFactory.permissionsGetByUserResponseClass=loadClass("com.quataren.fx.security.marshal.service.PermissionsGetByUserResponse")):ObjectFactory.permissionsGetByUserResponseClass, "com.quataren.fx.security.marshal.service.impl.PermissionsGetByUserResponseImpl");
		defaultImplementations.put((ObjectFactory.anyTypeClass == null)?(ObjectFactory.anyTypeClass=loadClass("com.quataren.fx.security.marshal.service.AnyType")):ObjectFactory.anyTypeClass, "com.quataren.fx.security.marshal.service.impl.AnyTypeImpl");
		defaultImplementations.put((ObjectFactory.rolesGetByUserResponseClass == null)?(ObjectFactory.rolesGetByUserResponseClass=loadClass("com.quataren.fx.security.marshal.service.RolesGetByUserResponse")):ObjectFactory.rolesGetByUserResponseClass, "com.quataren.fx.security.marshal.service.impl.RolesGetByUserResponseImpl");
		defaultImplementations.put((ObjectFactory.loginAuthenticateRequestClass == null)?(ObjectFactory.loginAuthenticateRequestClass=loadClass("com.quataren.fx.security.marshal.service.LoginAuthenticateRequest")):ObjectFactory.loginAuthenticateRequestClass, "com.quataren.fx.security.marshal.service.impl.LoginAuthenticateRequestImpl");
		defaultImplementations.put((ObjectFactory.logAuditResponseTypeClass == null)?(ObjectFactory.logAuditResponseTypeClass=loadClass("com.quataren.fx.security.marshal.service.LogAuditResponseType")):ObjectFactory.logAuditResponseTypeClass, "com.quataren.fx.security.marshal.service.impl.LogAuditResponseTypeImpl");
		defaultImplementations.put((ObjectFactory.getRemoteObjectResponseTypeSelectResponseTypeRemoteObjectMetaTypeClass == null)?(ObjectFactory.getRemoteObjectResponseTypeSelectResponseTypeRemoteObjectMetaTypeClass=loadClass("com.quataren.fx.security.marshal.service.GetRemoteObjectResponseType$SelectResponseType$RemoteObjectMetaType")):ObjectFactory.getRemoteObjectResponseTypeSelectResponseTypeRemoteObjectMetaTypeClass, "com.quataren.fx.security.marshal.service.impl.GetRemoteObjectResponseTypeImpl.SelectResponseTypeImpl.RemoteObjectMetaTypeImpl");
		defaultImplementations.put((ObjectFactory.sqlParameterTypeClass == null)?(ObjectFactory.sqlParameterTypeClass=loadClass("com.quataren.fx.security.marshal.service.SQLParameterType")):ObjectFactory.sqlParameterTypeClass, "com.quataren.fx.security.marshal.service.impl.SQLParameterTypeImpl");
		defaultImplementations.put((ObjectFactory.parameterBasicClass == null)?(ObjectFactory.parameterBasicClass=loadClass("com.quataren.fx.security.marshal.service.ParameterBasic")):ObjectFactory.parameterBasicClass, "com.quataren.fx.security.marshal.service.impl.ParameterBasicImpl");
		defaultImplementations.put((ObjectFactory.changePasswordResponseTypeClass == null)?(ObjectFactory.changePasswordResponseTypeClass=loadClass("com.quataren.fx.security.marshal.service.ChangePasswordResponseType")):ObjectFactory.changePasswordResponseTypeClass, "com.quataren.fx.security.marshal.service.impl.ChangePasswordResponseTypeImpl");
		defaultImplementations.put((ObjectFactory.accessRuleTypeClass == null)?(ObjectFactory.accessRuleTypeClass=loadClass("com.quataren.fx.security.marshal.service.AccessRuleType")):ObjectFactory.accessRuleTypeClass, "com.quataren.fx.security.marshal.service.impl.AccessRuleTypeImpl");
		defaultImplementations.put((ObjectFactory.rolesClass == null)?(ObjectFactory.rolesClass=loadClass("com.quataren.fx.security.marshal.service.Roles")):ObjectFactory.rolesClass, "com.quataren.fx.security.marshal.service.impl.RolesImpl");
		defaultImplementations.put((ObjectFactory.authorizeRequestTypeClass == null)?(ObjectFactory.authorizeRequestTypeClass=loadClass("com.quataren.fx.security.marshal.service.AuthorizeRequestType")):ObjectFactory.authorizeRequestTypeClass, "com.quataren.fx.security.marshal.service.impl.AuthorizeRequestTypeImpl");
		defaultImplementations.put((ObjectFactory.accessRuleClass == null)?(ObjectFactory.accessRuleClass=loadClass("com.quataren.fx.security.marshal.service.AccessRule")):ObjectFactory.accessRuleClass, "com.quataren.fx.security.marshal.service.impl.AccessRuleImpl");
		defaultImplementations.put((ObjectFactory.refreshServerPolicyResponseClass == null)?(ObjectFactory.refreshServerPolicyResponseClass=loadClass("com.quataren.fx.security.marshal.service.RefreshServerPolicyResponse")):ObjectFactory.refreshServerPolicyResponseClass, "com.quataren.fx.security.marshal.service.impl.RefreshServerPolicyResponseImpl");
		defaultImplementations.put((ObjectFactory.userRealmTypeClass == null)?(ObjectFactory.userRealmTypeClass=loadClass("com.quataren.fx.security.marshal.service.UserRealmType")):ObjectFactory.userRealmTypeClass, "com.quataren.fx.security.marshal.service.impl.UserRealmTypeImpl");
		defaultImplementations.put((ObjectFactory.remoteObjectClass == null)?(ObjectFactory.remoteObjectClass=loadClass("com.quataren.fx.security.marshal.service.RemoteObject")):ObjectFactory.remoteObjectClass, "com.quataren.fx.security.marshal.service.impl.RemoteObjectImpl");
		defaultImplementations.put((ObjectFactory.headerTypeCredentialTypeClass == null)?(ObjectFactory.headerTypeCredentialTypeClass=loadClass("com.quataren.fx.security.marshal.service.HeaderType$CredentialType")):ObjectFactory.headerTypeCredentialTypeClass, "com.quataren.fx.security.marshal.service.impl.HeaderTypeImpl.CredentialTypeImpl");
		defaultImplementations.put((ObjectFactory.permissionsGetByUserRequestClass == null)?(ObjectFactory.permissionsGetByUserRequestClass=loadClass("com.quataren.fx.security.marshal.service.PermissionsGetByUserRequest")):ObjectFactory.permissionsGetByUserRequestClass, "com.quataren.fx.security.marshal.service.impl.PermissionsGetByUserRequestImpl");
		defaultImplementations.put((ObjectFactory.permissionsGetByRolesRequestClass == null)?(ObjectFactory.permissionsGetByRolesRequestClass=loadClass("com.quataren.fx.security.marshal.service.PermissionsGetByRolesRequest")):ObjectFactory.permissionsGetByRolesRequestClass, "com.quataren.fx.security.marshal.service.impl.PermissionsGetByRolesRequestImpl");
		// Deepest key in the table, four names joined by $. The value mirrors it with four Impl
		// names: GetRemoteObjectResponseTypeImpl, SelectResponseTypeImpl, RemoteObjectMetaTypeImpl
		// and ColumnMetaTypeImpl.
		defaultImplementations.put((ObjectFactory.getRemoteObjectResponseTypeSelectResponseTypeRemoteObjectMetaTypeColumnMetaTypeClass == null)?(ObjectFactory.getRemoteObjectResponseTypeSelectResponseTypeRemoteObjectMetaTypeColumnMetaTypeClass=loadClass("com.quataren.fx.security.marshal.service.GetRemoteObjectResponseType$SelectResponseType$RemoteObjectMetaType$ColumnMetaType")):ObjectFactory.getRemoteObjectResponseTypeSelectResponseTypeRemoteObjectMetaTypeColumnMetaTypeClass, "com.quataren.fx.security.marshal.service.impl.GetRemoteObjectResponseTypeImpl.SelectResponseTypeImpl.RemoteObjectMetaTypeImpl.ColumnMetaTypeImpl");
		defaultImplementations.put((ObjectFactory.loginAuthenticateResponseClass == null)?(ObjectFactory.loginAuthenticateResponseClass=loadClass("com.quataren.fx.security.marshal.service.LoginAuthenticateResponse")):ObjectFactory.loginAuthenticateResponseClass, "com.quataren.fx.security.marshal.service.impl.LoginAuthenticateResponseImpl");
		defaultImplementations.put((ObjectFactory.securityServiceClass == null)?(ObjectFactory.securityServiceClass=loadClass("com.quataren.fx.security.marshal.service.SecurityService")):ObjectFactory.securityServiceClass, "com.quataren.fx.security.marshal.service.impl.SecurityServiceImpl");
		defaultImplementations.put((ObjectFactory.masterResourceRequestClass == null)?(ObjectFactory.masterResourceRequestClass=loadClass("com.quataren.fx.security.marshal.service.MasterResourceRequest")):ObjectFactory.masterResourceRequestClass, "com.quataren.fx.security.marshal.service.impl.MasterResourceRequestImpl");
		// The other four-level key, ending in RType$CType under SelectResponseType. RType itself
		// was registered earlier in the block with three levels.
		defaultImplementations.put((ObjectFactory.getRemoteObjectResponseTypeSelectResponseTypeRTypeCTypeClass == null)?(ObjectFactory.getRemoteObjectResponseTypeSelectResponseTypeRTypeCTypeClass=loadClass("com.quataren.fx.security.marshal.service.GetRemoteObjectResponseType$SelectResponseType$RType$CType")):ObjectFactory.getRemoteObjectResponseTypeSelectResponseTypeRTypeCTypeClass, "com.quataren.fx.security.marshal.service.impl.GetRemoteObjectResponseTypeImpl.SelectResponseTypeImpl.RTypeImpl.CTypeImpl");
		defaultImplementations.put((ObjectFactory.authorizeResponseClass == null)?(ObjectFactory.authorizeResponseClass=loadClass("com.quataren.fx.security.marshal.service.AuthorizeResponse")):ObjectFactory.authorizeResponseClass, "com.quataren.fx.security.marshal.service.impl.AuthorizeResponseImpl");
		defaultImplementations.put((ObjectFactory.resourceRealmTypeClass == null)?(ObjectFactory.resourceRealmTypeClass=loadClass("com.quataren.fx.security.marshal.service.ResourceRealmType")):ObjectFactory.resourceRealmTypeClass, "com.quataren.fx.security.marshal.service.impl.ResourceRealmTypeImpl");
		defaultImplementations.put((ObjectFactory.permissionsGetByUserResponseTypeClass == null)?(ObjectFactory.permissionsGetByUserResponseTypeClass=loadClass("com.quataren.fx.security.marshal.service.PermissionsGetByUserResponseType")):ObjectFactory.permissionsGetByUserResponseTypeClass, "com.quataren.fx.security.marshal.service.impl.PermissionsGetByUserResponseTypeImpl");
		// Last of the 95 registrations. Adding an interface means a static Class field for the
		// guard, a put here with the $ form of its name, and a matching create method. At 96
		// entries the map would still be within its initial threshold.
		defaultImplementations.put((ObjectFactory.userTypeClass == null)?(ObjectFactory.userTypeClass=loadClass("com.quataren.fx.security.marshal.service.UserType")):ObjectFactory.userTypeClass, "com.quataren.fx.security.marshal.service.impl.UserTypeImpl");
		// The root element table starts here. Each QName's local name is an element tag, and its
		// value is the element-level interface. Where both forms exist, that is the name without
		// the Type suffix, such as PermissionsGetByRolesResponse rather than
		// PermissionsGetByRolesResponseType. Every Class field read in these 33 puts was already
		// filled by the registrations above, so each null check takes the cached branch.
		rootTagMap.put(new QName("", "Permissions_Get_ByRoles_Response"), (ObjectFactory.permissionsGetByRolesResponseClass == null)?(ObjectFactory.permissionsGetByRolesResponseClass=loadClass("com.quataren.fx.security.marshal.service.PermissionsGetByRolesResponse")):ObjectFactory.permissionsGetByRolesResponseClass);
		rootTagMap.put(new QName("", "Roles_Get_ByUser_Response"), (ObjectFactory.rolesGetByUserResponseClass == null)?(ObjectFactory.rolesGetByUserResponseClass=loadClass("com.quataren.fx.security.marshal.service.RolesGetByUserResponse")):ObjectFactory.rolesGetByUserResponseClass);
		// AccessRule is one of the root tags whose local name has no underscores, like
		// RolePermissions, RemoteObject, User and Header, while the request and response tags use
		// underscores. So the Java names cannot be derived mechanically from the tags.
		rootTagMap.put(new QName("", "AccessRule"), (ObjectFactory.accessRuleClass == null)?(ObjectFactory.accessRuleClass=loadClass("com.quataren.fx.security.marshal.service.AccessRule")):ObjectFactory.accessRuleClass);
		rootTagMap.put(new QName("", "Change_Password_Response"), (ObjectFactory.changePasswordResponseClass == null)?(ObjectFactory.changePasswordResponseClass=loadClass("com.quataren.fx.security.marshal.service.ChangePasswordResponse")):ObjectFactory.changePasswordResponseClass);
		rootTagMap.put(new QName("", "Login_Authenticate_Request"), (ObjectFactory.loginAuthenticateRequestClass == null)?(ObjectFactory.loginAuthenticateRequestClass=loadClass("com.quataren.fx.security.marshal.service.LoginAuthenticateRequest")):ObjectFactory.loginAuthenticateRequestClass);
		rootTagMap.put(new QName("", "Permissions_Get_ByUser_Response"), (ObjectFactory.permissionsGetByUserResponseClass == null)?(ObjectFactory.permissionsGetByUserResponseClass=loadClass("com.quataren.fx.security.marshal.service.PermissionsGetByUserResponse")):ObjectFactory.permissionsGetByUserResponseClass);
		rootTagMap.put(new QName("", "GetRemoteObject_Response"), (ObjectFactory.getRemoteObjectResponseClass == null)?(ObjectFactory.getRemoteObjectResponseClass=loadClass("com.quataren.fx.security.marshal.service.GetRemoteObjectResponse")):ObjectFactory.getRemoteObjectResponseClass);
		rootTagMap.put(new QName("", "Log_Audit_Request"), (ObjectFactory.logAuditRequestClass == null)?(ObjectFactory.logAuditRequestClass=loadClass("com.quataren.fx.security.marshal.service.LogAuditRequest")):ObjectFactory.logAuditRequestClass);
		rootTagMap.put(new QName("", "Log_Audit_Response"), (ObjectFactory.logAuditResponseClass == null)?(ObjectFactory.logAuditResponseClass=loadClass("com.quataren.fx.security.marshal.service.LogAuditResponse")):ObjectFactory.logAuditResponseClass);
		rootTagMap.put(new QName("", "Change_Password_Request"), (ObjectFactory.changePasswordRequestClass == null)?(ObjectFactory.changePasswordRequestClass=loadClass("com.quataren.fx.security.marshal.service.ChangePasswordRequest")):ObjectFactory.changePasswordRequestClass);
		rootTagMap.put(new QName("", "RolePermissions"), (ObjectFactory.rolePermissionsClass == null)?(ObjectFactory.rolePermissionsClass=loadClass("com.quataren.fx.security.marshal.service.RolePermissions")):ObjectFactory.rolePermissionsClass);
		rootTagMap.put(new QName("", "Authorize_Response"), (ObjectFactory.authorizeResponseClass == null)?(ObjectFactory.authorizeResponseClass=loadClass("com.quataren.fx.security.marshal.service.AuthorizeResponse")):ObjectFactory.authorizeResponseClass);
		rootTagMap.put(new QName("", "RemoteObject"), (ObjectFactory.remoteObjectClass == null)?(ObjectFactory.remoteObjectClass=loadClass("com.quataren.fx.security.marshal.service.RemoteObject")):ObjectFactory.remoteObjectClass);
		rootTagMap.put(new QName("", "Refresh_Server_Policy_Response"), (ObjectFactory.refreshServerPolicyResponseClass == null)?(ObjectFactory.refreshServerPolicyResponseClass=loadClass("com.quataren.fx.security.marshal.service.RefreshServerPolicyResponse")):ObjectFactory.refreshServerPolicyResponseClass);
		// The SecurityService tag maps to the element interface SecurityService. Its Type
		// counterpart, with the nested BodyType and ResponseEnvelopeType, is registered but has no
		// root tag of its own.
		rootTagMap.put(new QName("", "SecurityService"), (ObjectFactory.securityServiceClass == null)?(ObjectFactory.securityServiceClass=loadClass("com.quataren.fx.security.marshal.service.SecurityService")):ObjectFactory.securityServiceClass);
		rootTagMap.put(new QName("", "Permissions_Get_ByUser_Request"), (ObjectFactory.permissionsGetByUserRequestClass == null)?(ObjectFactory.permissionsGetByUserRequestClass=loadClass("com.quataren.fx.security.marshal.service.PermissionsGetByUserRequest")):ObjectFactory.permissionsGetByUserRequestClass);
		rootTagMap.put(new QName("", "Authorize_Request"), (ObjectFactory.authorizeRequestClass == null)?(ObjectFactory.authorizeRequestClass=loadClass("com.quataren.fx.security.marshal.service.AuthorizeRequest")):ObjectFactory.authorizeRequestClass);
		rootTagMap.put(new QName("", "Login_Authenticate_Response"), (ObjectFactory.loginAuthenticateResponseClass == null)?(ObjectFactory.loginAuthenticateResponseClass=loadClass("com.quataren.fx.security.marshal.service.LoginAuthenticateResponse")):ObjectFactory.loginAuthenticateResponseClass);
		// Refresh_Server_Policy_Request maps to RefreshServerPolicyRequest. Unlike most requests
		// here, no RefreshServerPolicyRequestType is registered, only the response-side Type.
		rootTagMap.put(new QName("", "Refresh_Server_Policy_Request"), (ObjectFactory.refreshServerPolicyRequestClass == null)?(ObjectFactory.refreshServerPolicyRequestClass=loadClass("com.quataren.fx.security.marshal.service.RefreshServerPolicyRequest")):ObjectFactory.refreshServerPolicyRequestClass);
		rootTagMap.put(new QName("", "Roles"), (ObjectFactory.rolesClass == null)?(ObjectFactory.rolesClass=loadClass("com.quataren.fx.security.marshal.service.Roles")):ObjectFactory.rolesClass);
		rootTagMap.put(new QName("", "User"), (ObjectFactory.userClass == null)?(ObjectFactory.userClass=loadClass("com.quataren.fx.security.marshal.service.User")):ObjectFactory.userClass);
		rootTagMap.put(new QName("", "Permissions_Get_ByRoles_Request"), (ObjectFactory.permissionsGetByRolesRequestClass == null)?(ObjectFactory.permissionsGetByRolesRequestClass=loadClass("com.quataren.fx.security.marshal.service.PermissionsGetByRolesRequest")):ObjectFactory.permissionsGetByRolesRequestClass);
		rootTagMap.put(new QName("", "Master_Resource_Request"), (ObjectFactory.masterResourceRequestClass == null)?(ObjectFactory.masterResourceRequestClass=loadClass("com.quataren.fx.security.marshal.service.MasterResourceRequest")):ObjectFactory.masterResourceRequestClass);
		rootTagMap.put(new QName("", "Resource"), (ObjectFactory.resourceClass == null)?(ObjectFactory.resourceClass=loadClass("com.quataren.fx.security.marshal.service.Resource")):ObjectFactory.resourceClass);
		rootTagMap.put(new QName("", "ParameterObject"), (ObjectFactory.parameterObjectClass == null)?(ObjectFactory.parameterObjectClass=loadClass("com.quataren.fx.security.marshal.service.ParameterObject")):ObjectFactory.parameterObjectClass);
		rootTagMap.put(new QName("", "Encrypt_Data_Response"), (ObjectFactory.encryptDataResponseClass == null)?(ObjectFactory.encryptDataResponseClass=loadClass("com.quataren.fx.security.marshal.service.EncryptDataResponse")):ObjectFactory.encryptDataResponseClass);
		rootTagMap.put(new QName("", "Master_Resource_Response"), (ObjectFactory.masterResourceResponseClass == null)?(ObjectFactory.masterResourceResponseClass=loadClass("com.quataren.fx.security.marshal.service.MasterResourceResponse")):ObjectFactory.masterResourceResponseClass);
		rootTagMap.put(new QName("", "Permissions"), (ObjectFactory.permissionsClass == null)?(ObjectFactory.permissionsClass=loadClass("com.quataren.fx.security.marshal.service.Permissions")):ObjectFactory.permissionsClass);
		rootTagMap.put(new QName("", "Roles_Get_ByUser_Request"), (ObjectFactory.rolesGetByUserRequestClass == null)?(ObjectFactory.rolesGetByUserRequestClass=loadClass("com.quataren.fx.security.marshal.service.RolesGetByUserRequest")):ObjectFactory.rolesGetByUserRequestClass);
		rootTagMap.put(new QName("", "GetRemoteObject_Request"), (ObjectFactory.getRemoteObjectRequestClass == null)?(ObjectFactory.getRemoteObjectRequestClass=loadClass("com.quataren.fx.security.marshal.service.GetRemoteObjectRequest")):ObjectFactory.getRemoteObjectRequestClass);
		rootTagMap.put(new QName("", "Encrypt_Data_Request"), (ObjectFactory.encryptDataRequestClass == null)?(ObjectFactory.encryptDataRequestClass=loadClass("com.quataren.fx.security.marshal.service.EncryptDataRequest")):ObjectFactory.encryptDataRequestClass);
		rootTagMap.put(new QName("", "ParameterBasic"), (ObjectFactory.parameterBasicClass == null)?(ObjectFactory.parameterBasicClass=loadClass("com.quataren.fx.security.marshal.service.ParameterBasic")):ObjectFactory.parameterBasicClass);
		// Last root tag. A new top-level element needs a put here whose Class is also a key in
		// defaultImplementations, as holds for each of the 33 present entries.
		rootTagMap.put(new QName("", "Header"), (ObjectFactory.headerClass == null)?(ObjectFactory.headerClass=loadClass("com.quataren.fx.security.marshal.service.Header")):ObjectFactory.headerClass);
	}

	/**
	 * Each instance passes the one static grammarInfo, so all factories share the same two tables.
	 * Creating an instance first forces class initialization to finish, so both maps are already
	 * filled by the time super runs.
	 */
	public ObjectFactory()
	{
		super(grammarInfo);
	}

	/**
	 * Passes the requested interface straight to DefaultJAXBContextImpl.newInstance with no local
	 * checks. How a null argument or an unhandled interface is reported is decided there. Unlike
	 * the create methods, it takes the interface as a runtime Class value.
	 */
	public Object newInstance(Class javaContentInterface)
		throws JAXBException
	{
		return super.newInstance(javaContentInterface);
	}

	/**
	 * Nothing is handled locally, so any PropertyException for an unknown name comes from the
	 * superclass.
	 */
	public Object getProperty(String name)
		throws PropertyException
	{
		return super.getProperty(name);
	}

	/**
	 * This class stores nothing itself; the value goes to DefaultJAXBContextImpl, and getProperty
	 * reads back whatever the superclass kept.
	 */
	public void setProperty(String name, Object value)
		throws PropertyException
	{
		super.setProperty(name, value);
	}

	/**
	 * Constructs SecurityServiceTypeImpl directly with new, without looking up the
	 * defaultImplementations entry for SecurityServiceType. The two must be kept naming the same
	 * class by hand. Each call returns a fresh object.
	 */
	public com.quataren.fx.security.marshal.service.SecurityServiceType createSecurityServiceType()
		throws JAXBException
	{
		return new SecurityServiceTypeImpl();
	}

	/**
	 * ChangePasswordResponse is bound to the root tag Change_Password_Response. This method builds
	 * the element-level object, while createChangePasswordResponseType further down builds the
	 * Type form.
	 */
	public com.quataren.fx.security.marshal.service.ChangePasswordResponse createChangePasswordResponse()
		throws JAXBException
	{
		return new ChangePasswordResponseImpl();
	}

	/**
	 * UserIdentityType is registered in defaultImplementations but has no entry in rootTagMap, so
	 * it has no element name of its own in the root table.
	 */
	public com.quataren.fx.security.marshal.service.UserIdentityType createUserIdentityType()
		throws JAXBException
	{
		return new UserIdentityTypeImpl();
	}

	/**
	 * Resource is both registered and bound to the root tag Resource. ResourceType and
	 * MasterResourceResponseType.ResourceType are separate interfaces with their own create
	 * methods.
	 */
	public com.quataren.fx.security.marshal.service.Resource createResource()
		throws JAXBException
	{
		return new ResourceImpl();
	}

	/**
	 * The Impl is built with no enclosing instance, which Java allows only for static nested
	 * classes. So ActionTypeImpl and PermissionTypeImpl must be static members, two levels inside
	 * PermissionsTypeImpl, matching the three-part $ key.
	 */
	public com.quataren.fx.security.marshal.service.PermissionsType.PermissionType.ActionType createPermissionsTypePermissionTypeActionType()
		throws JAXBException
	{
		return new PermissionsTypeImpl.PermissionTypeImpl.ActionTypeImpl();
	}

	/**
	 * ResponseType has its own Impl, separate from RequestType, and neither is among the root
	 * tags.
	 */
	public com.quataren.fx.security.marshal.service.ResponseType createResponseType()
		throws JAXBException
	{
		return new ResponseTypeImpl();
	}

	/**
	 * Type form behind the Log_Audit_Request element; the element interface LogAuditRequest comes
	 * from createLogAuditRequest.
	 */
	public com.quataren.fx.security.marshal.service.LogAuditRequestType createLogAuditRequestType()
		throws JAXBException
	{
		return new LogAuditRequestTypeImpl();
	}

	/**
	 * Bound to the root tag GetRemoteObject_Response. Its Type counterpart has the most nested
	 * interfaces registered for any one type here: IUDResponseType, ProcResponseType,
	 * SelectResponseType and its descendants.
	 */
	public com.quataren.fx.security.marshal.service.GetRemoteObjectResponse createGetRemoteObjectResponse()
		throws JAXBException
	{
		return new GetRemoteObjectResponseImpl();
	}

	/**
	 * ParameterType is registered without a root tag, unlike ParameterObject and ParameterBasic,
	 * which have their own tags.
	 */
	public com.quataren.fx.security.marshal.service.ParameterType createParameterType()
		throws JAXBException
	{
		return new ParameterTypeImpl();
	}

	/**
	 * Builds the RuleParameterType nested in AccessRuleType. It is distinct from the top-level
	 * RuleParameterType returned by createRuleParameterType, and the two return types are
	 * different interfaces.
	 */
	public com.quataren.fx.security.marshal.service.AccessRuleType.RuleParameterType createAccessRuleTypeRuleParameterType()
		throws JAXBException
	{
		return new AccessRuleTypeImpl.RuleParameterTypeImpl();
	}

	/**
	 * Type form of the Permissions_Get_ByRoles_Request element; not a root tag itself.
	 */
	public com.quataren.fx.security.marshal.service.PermissionsGetByRolesRequestType createPermissionsGetByRolesRequestType()
		throws JAXBException
	{
		return new PermissionsGetByRolesRequestTypeImpl();
	}

	/**
	 * Nested one level inside SecurityServiceTypeImpl and, like every nested Impl built here,
	 * constructed with no outer object.
	 */
	public com.quataren.fx.security.marshal.service.SecurityServiceType.BodyType createSecurityServiceTypeBodyType()
		throws JAXBException
	{
		return new SecurityServiceTypeImpl.BodyTypeImpl();
	}

	/**
	 * RequestType is registered without a root tag; each call gives a new RequestTypeImpl.
	 */
	public com.quataren.fx.security.marshal.service.RequestType createRequestType()
		throws JAXBException
	{
		return new RequestTypeImpl();
	}

	/**
	 * Outer type of the response-side GetRemoteObject hierarchy. Its nested parts are built by
	 * separate create methods, not through this object.
	 */
	public com.quataren.fx.security.marshal.service.GetRemoteObjectResponseType createGetRemoteObjectResponseType()
		throws JAXBException
	{
		return new GetRemoteObjectResponseTypeImpl();
	}

	/**
	 * Bound to the root tag Encrypt_Data_Request; createEncryptDataRequestType builds the Type
	 * form.
	 */
	public com.quataren.fx.security.marshal.service.EncryptDataRequest createEncryptDataRequest()
		throws JAXBException
	{
		return new EncryptDataRequestImpl();
	}

	/**
	 * One of the nested interfaces under GetRemoteObjectResponseType, next to ProcResponseType and
	 * SelectResponseType.
	 */
	public com.quataren.fx.security.marshal.service.GetRemoteObjectResponseType.IUDResponseType createGetRemoteObjectResponseTypeIUDResponseType()
		throws JAXBException
	{
		return new GetRemoteObjectResponseTypeImpl.IUDResponseTypeImpl();
	}

	/**
	 * Middle level of the PermissionsType nesting, between PermissionsType and ActionType.
	 */
	public com.quataren.fx.security.marshal.service.PermissionsType.PermissionType createPermissionsTypePermissionType()
		throws JAXBException
	{
		return new PermissionsTypeImpl.PermissionTypeImpl();
	}

	/**
	 * Type form of the Encrypt_Data_Response element, not in rootTagMap.
	 */
	public com.quataren.fx.security.marshal.service.EncryptDataResponseType createEncryptDataResponseType()
		throws JAXBException
	{
		return new EncryptDataResponseTypeImpl();
	}

	/**
	 * RuleType nested in ResourceType, two names in its $ key. The Impl sits one level inside
	 * ResourceTypeImpl.
	 */
	public com.quataren.fx.security.marshal.service.ResourceType.RuleType createResourceTypeRuleType()
		throws JAXBException
	{
		return new ResourceTypeImpl.RuleTypeImpl();
	}

	/**
	 * Type form of Roles_Get_ByUser_Response; the element interface comes from
	 * createRolesGetByUserResponse.
	 */
	public com.quataren.fx.security.marshal.service.RolesGetByUserResponseType createRolesGetByUserResponseType()
		throws JAXBException
	{
		return new RolesGetByUserResponseTypeImpl();
	}

	/**
	 * Bound to the root tag RolePermissions; RolePermissionsType is a separate registered
	 * interface with its own create method.
	 */
	public com.quataren.fx.security.marshal.service.RolePermissions createRolePermissions()
		throws JAXBException
	{
		return new RolePermissionsImpl();
	}

	/**
	 * Bound to the root tag Log_Audit_Response.
	 */
	public com.quataren.fx.security.marshal.service.LogAuditResponse createLogAuditResponse()
		throws JAXBException
	{
		return new LogAuditResponseImpl();
	}

	/**
	 * RemoteResourceType nested in GetRemoteObjectRequestType; one of the three nested
	 * request-side interfaces.
	 */
	public com.quataren.fx.security.marshal.service.GetRemoteObjectRequestType.RemoteResourceType createGetRemoteObjectRequestTypeRemoteResourceType()
		throws JAXBException
	{
		return new GetRemoteObjectRequestTypeImpl.RemoteResourceTypeImpl();
	}

	/**
	 * Innermost of the SecurityServiceType nesting. The key has three names, and the Impl sits two
	 * levels inside SecurityServiceTypeImpl.
	 */
	public com.quataren.fx.security.marshal.service.SecurityServiceType.BodyType.ResponseEnvelopeType createSecurityServiceTypeBodyTypeResponseEnvelopeType()
		throws JAXBException
	{
		return new SecurityServiceTypeImpl.BodyTypeImpl.ResponseEnvelopeTypeImpl();
	}

	/**
	 * Bound to the root tag Roles_Get_ByUser_Request.
	 */
	public com.quataren.fx.security.marshal.service.RolesGetByUserRequest createRolesGetByUserRequest()
		throws JAXBException
	{
		return new RolesGetByUserRequestImpl();
	}

	/**
	 * Outer type of the PermissionsType nesting; the Permissions root tag maps to the separate
	 * Permissions interface.
	 */
	public com.quataren.fx.security.marshal.service.PermissionsType createPermissionsType()
		throws JAXBException
	{
		return new PermissionsTypeImpl();
	}

	/**
	 * Type form of Encrypt_Data_Request.
	 */
	public com.quataren.fx.security.marshal.service.EncryptDataRequestType createEncryptDataRequestType()
		throws JAXBException
	{
		return new EncryptDataRequestTypeImpl();
	}

	/**
	 * Bound to the root tag Authorize_Request; AuthorizeRequestType has its own create method.
	 */
	public com.quataren.fx.security.marshal.service.AuthorizeRequest createAuthorizeRequest()
		throws JAXBException
	{
		return new AuthorizeRequestImpl();
	}

	/**
	 * Deepest of the request-side nesting: SQLType inside RemoteDataAccessInfoType inside
	 * GetRemoteObjectRequestType, three names in its key.
	 */
	public com.quataren.fx.security.marshal.service.GetRemoteObjectRequestType.RemoteDataAccessInfoType.SQLType createGetRemoteObjectRequestTypeRemoteDataAccessInfoTypeSQLType()
		throws JAXBException
	{
		return new GetRemoteObjectRequestTypeImpl.RemoteDataAccessInfoTypeImpl.SQLTypeImpl();
	}

	/**
	 * Bound to the root tag Master_Resource_Response.
	 */
	public com.quataren.fx.security.marshal.service.MasterResourceResponse createMasterResourceResponse()
		throws JAXBException
	{
		return new MasterResourceResponseImpl();
	}

	/**
	 * Bound to the root tag Refresh_Server_Policy_Request. There is no create method for a
	 * request-side Type here because none is registered.
	 */
	public com.quataren.fx.security.marshal.service.RefreshServerPolicyRequest createRefreshServerPolicyRequest()
		throws JAXBException
	{
		return new RefreshServerPolicyRequestImpl();
	}

	/**
	 * SessionType is registered without a root tag.
	 */
	public com.quataren.fx.security.marshal.service.SessionType createSessionType()
		throws JAXBException
	{
		return new SessionTypeImpl();
	}

	/**
	 * RemoteObjectType is the Type form behind the RemoteObject root tag.
	 */
	public com.quataren.fx.security.marshal.service.RemoteObjectType createRemoteObjectType()
		throws JAXBException
	{
		return new RemoteObjectTypeImpl();
	}

	/**
	 * Type form of Permissions_Get_ByRoles_Response.
	 */
	public com.quataren.fx.security.marshal.service.PermissionsGetByRolesResponseType createPermissionsGetByRolesResponseType()
		throws JAXBException
	{
		return new PermissionsGetByRolesResponseTypeImpl();
	}

	/**
	 * UserPermissionsType nested one level inside PermissionsGetByUserResponseType; the Impl is a
	 * static member of PermissionsGetByUserResponseTypeImpl.
	 */
	public com.quataren.fx.security.marshal.service.PermissionsGetByUserResponseType.UserPermissionsType createPermissionsGetByUserResponseTypeUserPermissionsType()
		throws JAXBException
	{
		return new PermissionsGetByUserResponseTypeImpl.UserPermissionsTypeImpl();
	}

	/**
	 * The only Type form on the RefreshServerPolicy side, used for the response.
	 */
	public com.quataren.fx.security.marshal.service.RefreshServerPolicyResponseType createRefreshServerPolicyResponseType()
		throws JAXBException
	{
		return new RefreshServerPolicyResponseTypeImpl();
	}

	/**
	 * RoleType is registered without a root tag; the Roles tag maps to the Roles interface
	 * instead.
	 */
	public com.quataren.fx.security.marshal.service.RoleType createRoleType()
		throws JAXBException
	{
		return new RoleTypeImpl();
	}

	/**
	 * Bound to the root tag ParameterObject; ParameterObjectType is built separately.
	 */
	public com.quataren.fx.security.marshal.service.ParameterObject createParameterObject()
		throws JAXBException
	{
		return new ParameterObjectImpl();
	}

	/**
	 * Bound to the root tag Header; HeaderType and its nested CredentialType have their own create
	 * methods.
	 */
	public com.quataren.fx.security.marshal.service.Header createHeader()
		throws JAXBException
	{
		return new HeaderImpl();
	}

	/**
	 * Bound to the root tag Change_Password_Request.
	 */
	public com.quataren.fx.security.marshal.service.ChangePasswordRequest createChangePasswordRequest()
		throws JAXBException
	{
		return new ChangePasswordRequestImpl();
	}

	/**
	 * Bound to the root tag Encrypt_Data_Response.
	 */
	public com.quataren.fx.security.marshal.service.EncryptDataResponse createEncryptDataResponse()
		throws JAXBException
	{
		return new EncryptDataResponseImpl();
	}

	/**
	 * HeaderType is the Type form behind the Header tag and the parent of CredentialType.
	 */
	public com.quataren.fx.security.marshal.service.HeaderType createHeaderType()
		throws JAXBException
	{
		return new HeaderTypeImpl();
	}

	/**
	 * Type form of Permissions_Get_ByUser_Request.
	 */
	public com.quataren.fx.security.marshal.service.PermissionsGetByUserRequestType createPermissionsGetByUserRequestType()
		throws JAXBException
	{
		return new PermissionsGetByUserRequestTypeImpl();
	}

	/**
	 * Type form of Roles_Get_ByUser_Request.
	 */
	public com.quataren.fx.security.marshal.service.RolesGetByUserRequestType createRolesGetByUserRequestType()
		throws JAXBException
	{
		return new RolesGetByUserRequestTypeImpl();
	}

	/**
	 * Bound to the root tag GetRemoteObject_Request.
	 */
	public com.quataren.fx.security.marshal.service.GetRemoteObjectRequest createGetRemoteObjectRequest()
		throws JAXBException
	{
		return new GetRemoteObjectRequestImpl();
	}

	/**
	 * The top-level ResourceType, registered under a plain name.
	 * MasterResourceResponseType.ResourceType is a different interface with a $ key and its own
	 * Impl.
	 */
	public com.quataren.fx.security.marshal.service.ResourceType createResourceType()
		throws JAXBException
	{
		return new ResourceTypeImpl();
	}

	/**
	 * ProcResponseType nested one level inside GetRemoteObjectResponseType.
	 */
	public com.quataren.fx.security.marshal.service.GetRemoteObjectResponseType.ProcResponseType createGetRemoteObjectResponseTypeProcResponseType()
		throws JAXBException
	{
		return new GetRemoteObjectResponseTypeImpl.ProcResponseTypeImpl();
	}

	/**
	 * ErrorType is registered without a root tag.
	 */
	public com.quataren.fx.security.marshal.service.ErrorType createErrorType()
		throws JAXBException
	{
		return new ErrorTypeImpl();
	}

	/**
	 * Outer type of the request-side GetRemoteObject nesting, parent of RemoteResourceType and
	 * RemoteDataAccessInfoType.
	 */
	public com.quataren.fx.security.marshal.service.GetRemoteObjectRequestType createGetRemoteObjectRequestType()
		throws JAXBException
	{
		return new GetRemoteObjectRequestTypeImpl();
	}

	/**
	 * Bound to the root tag Permissions.
	 */
	public com.quataren.fx.security.marshal.service.Permissions createPermissions()
		throws JAXBException
	{
		return new PermissionsImpl();
	}

	/**
	 * RType nested under SelectResponseType, two levels inside GetRemoteObjectResponseType. CType
	 * sits one level further in.
	 */
	public com.quataren.fx.security.marshal.service.GetRemoteObjectResponseType.SelectResponseType.RType createGetRemoteObjectResponseTypeSelectResponseTypeRType()
		throws JAXBException
	{
		return new GetRemoteObjectResponseTypeImpl.SelectResponseTypeImpl.RTypeImpl();
	}

	/**
	 * Type form of Master_Resource_Response and parent of the nested ResourceType built by the
	 * next method.
	 */
	public com.quataren.fx.security.marshal.service.MasterResourceResponseType createMasterResourceResponseType()
		throws JAXBException
	{
		return new MasterResourceResponseTypeImpl();
	}

	/**
	 * Nested ResourceType inside MasterResourceResponseType. It shares its simple name with the
	 * top-level ResourceType, so the fully qualified return type is what tells them apart.
	 */
	public com.quataren.fx.security.marshal.service.MasterResourceResponseType.ResourceType createMasterResourceResponseTypeResourceType()
		throws JAXBException
	{
		return new MasterResourceResponseTypeImpl.ResourceTypeImpl();
	}

	/**
	 * Bound to the root tag Log_Audit_Request.
	 */
	public com.quataren.fx.security.marshal.service.LogAuditRequest createLogAuditRequest()
		throws JAXBException
	{
		return new LogAuditRequestImpl();
	}

	/**
	 * Type form of Authorize_Response.
	 */
	public com.quataren.fx.security.marshal.service.AuthorizeResponseType createAuthorizeResponseType()
		throws JAXBException
	{
		return new AuthorizeResponseTypeImpl();
	}

	/**
	 * Type form behind the RolePermissions tag.
	 */
	public com.quataren.fx.security.marshal.service.RolePermissionsType createRolePermissionsType()
		throws JAXBException
	{
		return new RolePermissionsTypeImpl();
	}

	/**
	 * Type form behind the ParameterObject tag.
	 */
	public com.quataren.fx.security.marshal.service.ParameterObjectType createParameterObjectType()
		throws JAXBException
	{
		return new ParameterObjectTypeImpl();
	}

	/**
	 * Type form of Change_Password_Request.
	 */
	public com.quataren.fx.security.marshal.service.ChangePasswordRequestType createChangePasswordRequestType()
		throws JAXBException
	{
		return new ChangePasswordRequestTypeImpl();
	}

	/**
	 * Bound to the root tag Permissions_Get_ByRoles_Response, the first entry put into rootTagMap.
	 */
	public com.quataren.fx.security.marshal.service.PermissionsGetByRolesResponse createPermissionsGetByRolesResponse()
		throws JAXBException
	{
		return new PermissionsGetByRolesResponseImpl();
	}

	/**
	 * RemoteDataAccessInfoType nested one level inside GetRemoteObjectRequestType and the parent
	 * of SQLType.
	 */
	public com.quataren.fx.security.marshal.service.GetRemoteObjectRequestType.RemoteDataAccessInfoType createGetRemoteObjectRequestTypeRemoteDataAccessInfoType()
		throws JAXBException
	{
		return new GetRemoteObjectRequestTypeImpl.RemoteDataAccessInfoTypeImpl();
	}

	/**
	 * Bound to the root tag User; UserType is built separately by createUserType.
	 */
	public com.quataren.fx.security.marshal.service.User createUser()
		throws JAXBException
	{
		return new UserImpl();
	}

	/**
	 * Type form of Login_Authenticate_Response.
	 */
	public com.quataren.fx.security.marshal.service.LoginAuthenticateResponseType createLoginAuthenticateResponseType()
		throws JAXBException
	{
		return new LoginAuthenticateResponseTypeImpl();
	}

	/**
	 * Type form of Master_Resource_Request.
	 */
	public com.quataren.fx.security.marshal.service.MasterResourceRequestType createMasterResourceRequestType()
		throws JAXBException
	{
		return new MasterResourceRequestTypeImpl();
	}

	/**
	 * Type form of Login_Authenticate_Request.
	 */
	public com.quataren.fx.security.marshal.service.LoginAuthenticateRequestType createLoginAuthenticateRequestType()
		throws JAXBException
	{
		return new LoginAuthenticateRequestTypeImpl();
	}

	/**
	 * SelectResponseType nested inside GetRemoteObjectResponseType and the parent of RType and
	 * RemoteObjectMetaType.
	 */
	public com.quataren.fx.security.marshal.service.GetRemoteObjectResponseType.SelectResponseType createGetRemoteObjectResponseTypeSelectResponseType()
		throws JAXBException
	{
		return new GetRemoteObjectResponseTypeImpl.SelectResponseTypeImpl();
	}

	/**
	 * Type form behind the Roles tag.
	 */
	public com.quataren.fx.security.marshal.service.RolesType createRolesType()
		throws JAXBException
	{
		return new RolesTypeImpl();
	}

	/**
	 * The top-level RuleParameterType, distinct from AccessRuleType.RuleParameterType built by
	 * createAccessRuleTypeRuleParameterType.
	 */
	public com.quataren.fx.security.marshal.service.RuleParameterType createRuleParameterType()
		throws JAXBException
	{
		return new RuleParameterTypeImpl();
	}

	/**
	 * Bound to the root tag Permissions_Get_ByUser_Response.
	 */
	public com.quataren.fx.security.marshal.service.PermissionsGetByUserResponse createPermissionsGetByUserResponse()
		throws JAXBException
	{
		return new PermissionsGetByUserResponseImpl();
	}

	/**
	 * AnyType is registered without a root tag.
	 */
	public com.quataren.fx.security.marshal.service.AnyType createAnyType()
		throws JAXBException
	{
		return new AnyTypeImpl();
	}

	/**
	 * Bound to the root tag Roles_Get_ByUser_Response.
	 */
	public com.quataren.fx.security.marshal.service.RolesGetByUserResponse createRolesGetByUserResponse()
		throws JAXBException
	{
		return new RolesGetByUserResponseImpl();
	}

	/**
	 * Bound to the root tag Login_Authenticate_Request.
	 */
	public com.quataren.fx.security.marshal.service.LoginAuthenticateRequest createLoginAuthenticateRequest()
		throws JAXBException
	{
		return new LoginAuthenticateRequestImpl();
	}

	/**
	 * Type form of Log_Audit_Response.
	 */
	public com.quataren.fx.security.marshal.service.LogAuditResponseType createLogAuditResponseType()
		throws JAXBException
	{
		return new LogAuditResponseTypeImpl();
	}

	/**
	 * RemoteObjectMetaType nested under SelectResponseType, three names in its key, and the parent
	 * of ColumnMetaType.
	 */
	public com.quataren.fx.security.marshal.service.GetRemoteObjectResponseType.SelectResponseType.RemoteObjectMetaType createGetRemoteObjectResponseTypeSelectResponseTypeRemoteObjectMetaType()
		throws JAXBException
	{
		return new GetRemoteObjectResponseTypeImpl.SelectResponseTypeImpl.RemoteObjectMetaTypeImpl();
	}

	/**
	 * SQLParameterType is top-level, not nested under SQLType, and is registered without a root
	 * tag.
	 */
	public com.quataren.fx.security.marshal.service.SQLParameterType createSQLParameterType()
		throws JAXBException
	{
		return new SQLParameterTypeImpl();
	}

	/**
	 * Bound to the root tag ParameterBasic. No ParameterBasicType is registered.
	 */
	public com.quataren.fx.security.marshal.service.ParameterBasic createParameterBasic()
		throws JAXBException
	{
		return new ParameterBasicImpl();
	}

	/**
	 * Type form of Change_Password_Response.
	 */
	public com.quataren.fx.security.marshal.service.ChangePasswordResponseType createChangePasswordResponseType()
		throws JAXBException
	{
		return new ChangePasswordResponseTypeImpl();
	}

	/**
	 * Type form behind the AccessRule tag and the parent of the nested RuleParameterType.
	 */
	public com.quataren.fx.security.marshal.service.AccessRuleType createAccessRuleType()
		throws JAXBException
	{
		return new AccessRuleTypeImpl();
	}

	/**
	 * Bound to the root tag Roles.
	 */
	public com.quataren.fx.security.marshal.service.Roles createRoles()
		throws JAXBException
	{
		return new RolesImpl();
	}

	/**
	 * Type form of Authorize_Request.
	 */
	public com.quataren.fx.security.marshal.service.AuthorizeRequestType createAuthorizeRequestType()
		throws JAXBException
	{
		return new AuthorizeRequestTypeImpl();
	}

	/**
	 * Bound to the root tag AccessRule.
	 */
	public com.quataren.fx.security.marshal.service.AccessRule createAccessRule()
		throws JAXBException
	{
		return new AccessRuleImpl();
	}

	/**
	 * Bound to the root tag Refresh_Server_Policy_Response; RefreshServerPolicyResponseType has
	 * its own create method.
	 */
	public com.quataren.fx.security.marshal.service.RefreshServerPolicyResponse createRefreshServerPolicyResponse()
		throws JAXBException
	{
		return new RefreshServerPolicyResponseImpl();
	}

	/**
	 * UserRealmType is registered without a root tag, as is ResourceRealmType.
	 */
	public com.quataren.fx.security.marshal.service.UserRealmType createUserRealmType()
		throws JAXBException
	{
		return new UserRealmTypeImpl();
	}

	/**
	 * Bound to the root tag RemoteObject.
	 */
	public com.quataren.fx.security.marshal.service.RemoteObject createRemoteObject()
		throws JAXBException
	{
		return new RemoteObjectImpl();
	}

	/**
	 * CredentialType nested one level inside HeaderType; the Impl is a static member of
	 * HeaderTypeImpl.
	 */
	public com.quataren.fx.security.marshal.service.HeaderType.CredentialType createHeaderTypeCredentialType()
		throws JAXBException
	{
		return new HeaderTypeImpl.CredentialTypeImpl();
	}

	/**
	 * Bound to the root tag Permissions_Get_ByUser_Request.
	 */
	public com.quataren.fx.security.marshal.service.PermissionsGetByUserRequest createPermissionsGetByUserRequest()
		throws JAXBException
	{
		return new PermissionsGetByUserRequestImpl();
	}

	/**
	 * Bound to the root tag Permissions_Get_ByRoles_Request.
	 */
	public com.quataren.fx.security.marshal.service.PermissionsGetByRolesRequest createPermissionsGetByRolesRequest()
		throws JAXBException
	{
		return new PermissionsGetByRolesRequestImpl();
	}

	/**
	 * Deepest nested Impl in this class, four names from GetRemoteObjectResponseTypeImpl down to
	 * ColumnMetaTypeImpl, all reached without an outer instance.
	 */
	public com.quataren.fx.security.marshal.service.GetRemoteObjectResponseType.SelectResponseType.RemoteObjectMetaType.ColumnMetaType createGetRemoteObjectResponseTypeSelectResponseTypeRemoteObjectMetaTypeColumnMetaType()
		throws JAXBException
	{
		return new GetRemoteObjectResponseTypeImpl.SelectResponseTypeImpl.RemoteObjectMetaTypeImpl.ColumnMetaTypeImpl();
	}

	/**
	 * Bound to the root tag Login_Authenticate_Response.
	 */
	public com.quataren.fx.security.marshal.service.LoginAuthenticateResponse createLoginAuthenticateResponse()
		throws JAXBException
	{
		return new LoginAuthenticateResponseImpl();
	}

	/**
	 * Bound to the root tag SecurityService.
	 */
	public com.quataren.fx.security.marshal.service.SecurityService createSecurityService()
		throws JAXBException
	{
		return new SecurityServiceImpl();
	}

	/**
	 * Bound to the root tag Master_Resource_Request.
	 */
	public com.quataren.fx.security.marshal.service.MasterResourceRequest createMasterResourceRequest()
		throws JAXBException
	{
		return new MasterResourceRequestImpl();
	}

	/**
	 * CType nested inside RType, four names deep like ColumnMetaType, on the SelectResponseType
	 * branch.
	 */
	public com.quataren.fx.security.marshal.service.GetRemoteObjectResponseType.SelectResponseType.RType.CType createGetRemoteObjectResponseTypeSelectResponseTypeRTypeCType()
		throws JAXBException
	{
		return new GetRemoteObjectResponseTypeImpl.SelectResponseTypeImpl.RTypeImpl.CTypeImpl();
	}

	/**
	 * Bound to the root tag Authorize_Response.
	 */
	public com.quataren.fx.security.marshal.service.AuthorizeResponse createAuthorizeResponse()
		throws JAXBException
	{
		return new AuthorizeResponseImpl();
	}

	/**
	 * ResourceRealmType is registered without a root tag.
	 */
	public com.quataren.fx.security.marshal.service.ResourceRealmType createResourceRealmType()
		throws JAXBException
	{
		return new ResourceRealmTypeImpl();
	}

	/**
	 * Type form of Permissions_Get_ByUser_Response and the parent of UserPermissionsType.
	 */
	public com.quataren.fx.security.marshal.service.PermissionsGetByUserResponseType createPermissionsGetByUserResponseType()
		throws JAXBException
	{
		return new PermissionsGetByUserResponseTypeImpl();
	}

	/**
	 * Type form behind the User tag; the last of the 95 create methods.
	 */
	public com.quataren.fx.security.marshal.service.UserType createUserType()
		throws JAXBException
	{
		return new UserTypeImpl();
	}

	// Lazily resolved class references used by the static tables above
	static Class objectFactoryClass;
	/**
	 * None of these fields has an initializer, and that matters because they are declared after
	 * the static block. An initializer such as = null would run after the block, in textual order,
	 * and reset the cached Class objects to null. Without one, each keeps the value stored during
	 * initialization. In this class they are assigned only while it initializes, and the JVM
	 * completes that before any other thread can use the class.
	 */
	static Class securityServiceTypeClass;
	static Class changePasswordResponseClass;
	static Class userIdentityTypeClass;
	static Class resourceClass;
	static Class permissionsTypePermissionTypeActionTypeClass;
	static Class responseTypeClass;
	static Class logAuditRequestTypeClass;
	static Class getRemoteObjectResponseClass;
	static Class parameterTypeClass;
	static Class accessRuleTypeRuleParameterTypeClass;
	static Class permissionsGetByRolesRequestTypeClass;
	static Class securityServiceTypeBodyTypeClass;
	static Class requestTypeClass;
	static Class getRemoteObjectResponseTypeClass;
	static Class encryptDataRequestClass;
	static Class getRemoteObjectResponseTypeIUDResponseTypeClass;
	static Class permissionsTypePermissionTypeClass;
	static Class encryptDataResponseTypeClass;
	static Class resourceTypeRuleTypeClass;
	static Class rolesGetByUserResponseTypeClass;
	static Class rolePermissionsClass;
	static Class logAuditResponseClass;
	static Class getRemoteObjectRequestTypeRemoteResourceTypeClass;
	static Class securityServiceTypeBodyTypeResponseEnvelopeTypeClass;
	static Class rolesGetByUserRequestClass;
	static Class permissionsTypeClass;
	static Class encryptDataRequestTypeClass;
	static Class authorizeRequestClass;
	static Class getRemoteObjectRequestTypeRemoteDataAccessInfoTypeSQLTypeClass;
	static Class masterResourceResponseClass;
	static Class refreshServerPolicyRequestClass;
	static Class sessionTypeClass;
	static Class remoteObjectTypeClass;
	static Class permissionsGetByRolesResponseTypeClass;
	static Class permissionsGetByUserResponseTypeUserPermissionsTypeClass;
	static Class refreshServerPolicyResponseTypeClass;
	static Class roleTypeClass;
	static Class parameterObjectClass;
	static Class headerClass;
	static Class changePasswordRequestClass;
	static Class encryptDataResponseClass;
	static Class headerTypeClass;
	static Class permissionsGetByUserRequestTypeClass;
	static Class rolesGetByUserRequestTypeClass;
	static Class getRemoteObjectRequestClass;
	static Class resourceTypeClass;
	static Class getRemoteObjectResponseTypeProcResponseTypeClass;
	static Class errorTypeClass;
	static Class getRemoteObjectRequestTypeClass;
	static Class permissionsClass;
	static Class getRemoteObjectResponseTypeSelectResponseTypeRTypeClass;
	static Class masterResourceResponseTypeClass;
	static Class masterResourceResponseTypeResourceTypeClass;
	static Class logAuditRequestClass;
	static Class authorizeResponseTypeClass;
	static Class rolePermissionsTypeClass;
	static Class parameterObjectTypeClass;
	static Class changePasswordRequestTypeClass;
	static Class permissionsGetByRolesResponseClass;
	static Class getRemoteObjectRequestTypeRemoteDataAccessInfoTypeClass;
	static Class userClass;
	static Class loginAuthenticateResponseTypeClass;
	static Class masterResourceRequestTypeClass;
	static Class loginAuthenticateRequestTypeClass;
	static Class getRemoteObjectResponseTypeSelectResponseTypeClass;
	static Class rolesTypeClass;
	static Class ruleParameterTypeClass;
	static Class permissionsGetByUserResponseClass;
	static Class anyTypeClass;
	static Class rolesGetByUserResponseClass;
	static Class loginAuthenticateRequestClass;
	static Class logAuditResponseTypeClass;
	static Class getRemoteObjectResponseTypeSelectResponseTypeRemoteObjectMetaTypeClass;
	static Class sqlParameterTypeClass;
	static Class parameterBasicClass;
	static Class changePasswordResponseTypeClass;
	static Class accessRuleTypeClass;
	static Class rolesClass;
	static Class authorizeRequestTypeClass;
	static Class accessRuleClass;
	static Class refreshServerPolicyResponseClass;
	static Class userRealmTypeClass;
	static Class remoteObjectClass;
	static Class headerTypeCredentialTypeClass;
	static Class permissionsGetByUserRequestClass;
	static Class permissionsGetByRolesRequestClass;
	static Class getRemoteObjectResponseTypeSelectResponseTypeRemoteObjectMetaTypeColumnMetaTypeClass;
	static Class loginAuthenticateResponseClass;
	static Class securityServiceClass;
	static Class masterResourceRequestClass;
	static Class getRemoteObjectResponseTypeSelectResponseTypeRTypeCTypeClass;
	static Class authorizeResponseClass;
	static Class resourceRealmTypeClass;
	static Class permissionsGetByUserResponseTypeClass;
	static Class userTypeClass;
	/**
	 * Backs the public version field. It is filled by that field's initializer before the static
	 * block runs, so it is never null once initialization succeeds.
	 */
	static Class jaxbVersionClass;

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so lookups can
	 * sit in field initializers and the static block, where checked exceptions cannot be thrown.
	 * Because it is an Error, class initialization rethrows it unchanged instead of wrapping it in
	 * ExceptionInInitializerError.
	 */
	static Class loadClass(String className) {
		try {
			// The one-argument Class.forName uses the loader that defined ObjectFactory and
			// initializes the named class. The name must be in binary form:
			// PermissionsType$PermissionType$ActionType resolves, while
			// PermissionsType.PermissionType.ActionType would not be found and would end in
			// NoClassDefFoundError.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// The new error carries over the message text of the caught exception.
			throw new NoClassDefFoundError(e.getMessage());
		}

	}
}
