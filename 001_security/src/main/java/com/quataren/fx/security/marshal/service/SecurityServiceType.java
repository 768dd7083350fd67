package com.quataren.fx.security.marshal.service;

/*
*			<xs:complexType name="securityServiceType">
*				<xs:sequence>
*					<xs:element name="header" type="headerType" />
*					<xs:element minOccurs="1" maxOccurs="1" name="body" type="securityServiceType.body" />
*				</xs:sequence>
*			</xs:complexType>
*
*/
public interface SecurityServiceType {

//NOTE: The header and body may be specified in the XML Schema with or without a ref attribute

	BodyType getBody();
	/**
	 * The body appears exactly once; the header has no minOccurs either, so the schema requires it
	 * as well.
	 */
	void setBody(BodyType aBody);

	HeaderType getHeader();
	void setHeader(HeaderType aHeader);	

	/*
	*			<xs:complexType name="securityServiceType.body">
	*				<xs:sequence>
	*					<xs:choice>
	*						<xs:element name="responseEnvelope" type="securityServiceType.body.responseEnvelope" ref="responseEnvelope" />
	*						<xs:element type="requestType" ref="request" />
	*						</xs:choice>
	*					</xs:sequence>
	*				</xs:complexType>
	*
	*/
	public interface BodyType {


		/*
		*						<xs:element name="responseEnvelope" type="securityServiceType.body.responseEnvelope" ref="responseEnvelope" />
		*
		*/
		ResponseEnvelopeType getResponseEnvelope();
		/**
		 * The body choice holds either a response envelope or a request, never both in a valid
		 * document.
		 */
		void setResponseEnvelope(ResponseEnvelopeType aResponseEnvelope);

		/*
		*						<xs:element type="requestType" ref="request" />
		*
		*/
		RequestType getRequest();
		void setRequest(RequestType aRequest);

		/*
		*
		*			<xs:complexType name="securityServiceType.body.responseEnvelope">
		*				<xs:sequence>
		*					<xs:element type="errorType" ref="error" />
		*					<xs:element type="responseType" ref="response" />
		*				</xs:sequence>
		*				<xs:attribute name="responseCode" use="required" type="xs:string" />
		*			</xs:complexType>
		*
		*/
		public interface ResponseEnvelopeType {

			/*
			*					<xs:element type="errorType" ref="error" />
			*
			*/
			ErrorType getError();
			/**
			 * Error precedes response in the envelope sequence; neither has minOccurs, so both are
			 * required there.
			 */
			void setError(ErrorType aError);

			/*
			*						<xs:element type="responseType" ref="response" />
			*
			*/
			ResponseType getResponse();
			void setResponse(ResponseType aResponse);

			/*
			*						<xs:attribute name="responseCode" use="required" type="xs:string" />
			*
			*/
			String getResponseCode();
			/**
			 * responseCode is a required attribute, so every envelope carries one.
			 */
			void setResponseCode(String aResponseCode);			

		} //ResponseEnvelopeType

	} //BodyType	
	

} //SecurityServiceType
