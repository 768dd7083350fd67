package com.quataren.fx.security.marshal.service;

/*
*
*				<xs:complexType name="refreshServerPolicyResponseType">
*					<xs:sequence>
*						<xs:element name="policyRefreshed" type="xs:boolean" />
*					</xs:sequence>
*				</xs:complexType>
*
*/
public interface RefreshServerPolicyResponseType {

	/*
	*
	*				<xs:element name="policyRefreshed" type="xs:boolean" />
	*
	*/
	boolean isPolicyRefreshed();
	/**
	 * A primitive boolean, so an unset flag reads as false rather than null.
	 */
	void setPolicyRefreshed(boolean aPolicyRefreshed);

} //refreshServerPolicyResponseType
