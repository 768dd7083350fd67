/*
 * Holds the isDefault, name, type and value XML attributes of one object and converts them to and
 * from XML. Output goes through serializeAttributes, which writes isDefault only once it has been
 * set or parsed, then name, type and value; serializeBody and serializeURIs write nothing. Input
 * goes through the inner Unmarshaller from createUnmarshaller, a state machine driven by element,
 * attribute and text callbacks that stores each value into the outer object's fields. The
 * has_IsDefault flag is shared by the setter, the parser and the writer. createRawValidator builds
 * a grammar on first use and keeps it in a static field.
 */
package com.quataren.fx.security.marshal.service.impl;

import com.quataren.fx.security.marshal.service.RemoteObjectType;
import com.quataren.fx.security.marshal.service.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallableObject;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingEventHandler;
import com.quataren.fx.security.marshal.service.impl.runtime.Util;
import com.quataren.fx.security.marshal.service.impl.runtime.ValidatableObject;
import com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializable;
import com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.SAXException;

public class RemoteObjectTypeImpl implements RemoteObjectType,com.sun.xml.bind.JAXBObject,UnmarshallableObject,XMLSerializable,ValidatableObject
 {
	
	protected java.lang.String _Type;
	protected java.lang.String _Value;
	/**
	 * Records whether isDefault was ever set or parsed, because the primitive _IsDefault alone
	 * cannot tell an explicit false from an absent attribute.
	 */
	protected boolean has_IsDefault;
	protected boolean _IsDefault;
	protected java.lang.String _Name;
	
	
	public java.lang.String getType() {
		return _Type;
	}
	
	public void setType( java.lang.String value ) {
		this._Type = value;
	}
	
	public java.lang.String getValue() {
		return _Value;
	}
	
	public void setValue( java.lang.String value ) {
		this._Value = value;
	}
	
	public boolean isIsDefault() {
		return _IsDefault;
	}
	
	/**
	 * Any call raises the flag, so even setIsDefault(false) makes serializeAttributes write
	 * isDefault="false".
	 */
	public void setIsDefault( boolean value ) {
		this._IsDefault = value; 
		this.has_IsDefault = true; 
	}
	
	public java.lang.String getName() {
		return _Name;
	}
	
	public void setName( java.lang.String value ) {
		this._Name = value;
	}
	
	/**
	 * Each call returns a new handler bound to this instance, so parsed values land in this
	 * object's fields.
	 */
	public UnmarshallingEventHandler createUnmarshaller( UnmarshallingContext context ) {
		return new Unmarshaller( context);
	}
	
	public void serializeBody( XMLSerializer context ) throws SAXException {

	}
	
	/**
	 * Attributes are written in the order isDefault, name, type, value. endAttribute runs after
	 * each catch so every startAttribute stays paired even when a conversion fails.
	 */
	public void serializeAttributes( XMLSerializer context ) throws SAXException {

		if( has_IsDefault ) {
			context.startAttribute("", "isDefault" );
			try {
				// printBoolean gives the lexical form "true" or "false".
				context.text(DatatypeConverter.printBoolean( _IsDefault ),"IsDefault");
			} catch( Exception e ) {
				Util.handlePrintConversionException(this,e,context);
			}

            context.endAttribute();
		}
		context.startAttribute("", "name" );
		try {
			context.text(_Name, "Name" );
		} catch( Exception e ) {
			Util.handlePrintConversionException(this,e,context);
		}
		context.endAttribute();
		
		context.startAttribute("", "type" );
		try {
			context.text(_Type, "Type" );
		} catch( Exception e ) {
			Util.handlePrintConversionException(this,e,context);
		}
		context.endAttribute();
		
		context.startAttribute("", "value" );
		try {
			context.text(_Value, "Value" );
		} catch( Exception e ) {
			Util.handlePrintConversionException(this,e,context);
		}
		context.endAttribute();
	}

	public void serializeURIs( XMLSerializer context ) throws SAXException {

	}

	public Class getPrimaryInterface() {
		return PRIMARY_INTERFACE_CLASS();
	}

// State machine reading the isDefault, name, type and value attributes in order.
public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {
	
	public Unmarshaller( UnmarshallingContext context ) {
		super(context, "-------------");
	}
	
	/**
	 * Lets a caller resume parsing from a chosen state instead of the one set by the public
	 * constructor.
	 */
	protected Unmarshaller( UnmarshallingContext context, int startState ) {
		this(context);
		this.state = startState;
	}
	
	/**
	 * Returns the enclosing object, which is the target of every eatText method below.
	 */
	public java.lang.Object owner() {
		return RemoteObjectTypeImpl.this;
	}
	
	/**
	 * Even states 0, 3, 6 and 9 each expect the next attribute, and 12 means all are read.
	 * Attributes already held by the context are consumed here in sequence: with name="a" type="b"
	 * value="c" and no isDefault, state 0 finds no isDefault and drops to 3; then name sets state
	 * 6, type sets 9, value sets 12, and the loop hands the element to the parent.
	 */
	public void enterElement( java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts ) throws org.xml.sax.SAXException {
		int ___idx;
		
		found: while( true ) {
			switch( state ) {
			case 0:
				___idx = context.getAttribute("","isDefault");
				if( ___idx >= 0 ) {
					String v = context.eatAttribute(___idx);
					eatText2(v);
					state = 3;
					continue found;
				}
				// isDefault is optional, so its absence moves straight on to the name check.
				state = 3;
				// fall through next state
			case 3:
				___idx = context.getAttribute("","name");
				if( ___idx >= 0 ) {
					String v = context.eatAttribute(___idx);
					eatText3(v);
					state = 6;
					continue found;
				}
				// A missing required attribute leaves the state unchanged and passes the event to
				// the superclass.
				break;
			case 6:
				___idx = context.getAttribute("","type");
				if( ___idx >= 0 ) {
					String v = context.eatAttribute(___idx);
					eatText1(v);
					state = 9;
					continue found;
				}
				break;
			case 9:
				___idx = context.getAttribute("","value");
				if( ___idx >= 0 ) {
					String v = context.eatAttribute(___idx);
					eatText4(v);
					state = 12;
					continue found;
				}
				break;
			case 12:
				// All four attributes are read, so the event belongs to the enclosing handler.
				revertToParentFromEnterElement(___uri, ___local, ___qname, __atts );
				return;		//handled by the parent
			default:
				break;
			}
			super.enterElement(___uri, ___local, ___qname, __atts );
			return;
		}
	}

	/**
	 * Stores the raw attribute text as type; eatText2 handles isDefault, eatText3 name and
	 * eatText4 value.
	 */
	private void eatText1( java.lang.String value ) throws org.xml.sax.SAXException {
		try {
			RemoteObjectTypeImpl.this._Type = value;
		} catch( java.lang.Exception e ) {
			handleParseConversionException(e);
		}
	}

	private void eatText2( java.lang.String value ) throws org.xml.sax.SAXException {
		try {
			// Collapsing whitespace first lets padded text such as " true " parse as a boolean.
			RemoteObjectTypeImpl.this._IsDefault = DatatypeConverter.parseBoolean( com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
			// The flag is raised only after the parse returns, so a failed conversion leaves
			// has_IsDefault unchanged.
			RemoteObjectTypeImpl.this.has_IsDefault = true;
		} catch( java.lang.Exception e ) {
			handleParseConversionException(e);
		}
	}

	private void eatText3( java.lang.String value ) throws org.xml.sax.SAXException {
		try {
			RemoteObjectTypeImpl.this._Name = value;
		} catch( java.lang.Exception e ) {
			handleParseConversionException(e);
		}
	}

	private void eatText4( java.lang.String value ) throws org.xml.sax.SAXException {
		try {
			RemoteObjectTypeImpl.this._Value = value;
		} catch( java.lang.Exception e ) {
			handleParseConversionException(e);
		}
	}

	/**
	 * Consumes attributes still held by the context in the same order as enterElement, so an
	 * element with no child content is still fully read before it closes.
	 */
	public void leaveElement( java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname ) throws org.xml.sax.SAXException {
		int ___idx;
		
		found: while( true ) {
			switch( state ) {
			case 0:
				___idx = context.getAttribute("","isDefault");
				if( ___idx >= 0 ) {
					String v = context.eatAttribute(___idx);
					eatText2(v);
					state = 3;
					continue found;
				}
				state = 3;
				// fall through next state
			case 3:
				___idx = context.getAttribute("","name");
				if( ___idx >= 0 ) {
					String v = context.eatAttribute(___idx);
					eatText3(v);
					state = 6;
					continue found;
				}
				break;
			case 6:
				___idx = context.getAttribute("","type");
				if( ___idx >= 0 ) {
					String v = context.eatAttribute(___idx);
					eatText1(v);
					state = 9;
					continue found;
				}
				break;
			case 9:
				___idx = context.getAttribute("","value");
				if( ___idx >= 0 ) {
					String v = context.eatAttribute(___idx);
					eatText4(v);
					state = 12;
					continue found;
				}
				break;
			case 12:
				revertToParentFromLeaveElement(___uri, ___local, ___qname);
				return;		//handled by the parent
			default:
				break;
			}
			super.leaveElement(___uri, ___local, ___qname);
			return;
		}
	}

	/**
	 * For attributes reported as separate events, a matching name moves an expecting state to the
	 * odd state 1, 4, 7 or 10, meaning "inside this attribute, awaiting its text". Names are
	 * compared with ==, so a match needs the caller to pass the same String instances as these
	 * literals.
	 */
	public void enterAttribute( java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname ) throws org.xml.sax.SAXException {
		found: while( true ) {
			switch( state ) {
			case 0:
				if(
					( ___local=="isDefault") && ( ___uri=="") ) {
					state = 1;
					return;
				}
				// No isDefault here, so the same event is tested as name.
				state = 3;
				// fall through next state
			case 3:
				if(
					( ___local=="name") && ( ___uri=="") ) {
					state = 4;
					return;
				}
				break;
			case 6:
				if(
					( ___local=="type") && ( ___uri=="") ) {
					state = 7;
					return;
				}
				break;
			case 9:
				if(
					( ___local=="value") && ( ___uri=="") ) {
					state = 10;
					return;
				}
				break;
			case 12:
				revertToParentFromEnterAttribute(___uri, ___local, ___qname );
				return;		//handled by the parent
			default:
				break;
			}
			super.enterAttribute(___uri, ___local, ___qname );
			return;
		}
	}

	/**
	 * States 2, 5, 8 and 11 follow an attribute's text, and the matching leave event advances to
	 * the next expecting state; for example, leaving name in state 5 moves to 6.
	 */
	public void leaveAttribute( java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname ) throws org.xml.sax.SAXException {
		int ___idx;
		
		found: while( true ) {
			switch( state ) {
			case 0:
				___idx = context.getAttribute("","isDefault");
				if( ___idx >= 0 ) {
					String v = context.eatAttribute(___idx);
					eatText2(v);
					state = 3;
					continue found;
				}
				state = 3;
				// Unlike the other callbacks, this re-enters the loop instead of falling through,
				// so state 3 is reached through the switch again.
				continue found;
			case 2:
				if(
					( ___local=="isDefault") && ( ___uri=="") ) {
					state = 3;
					return;
				}
				break;
			case 3:
				___idx = context.getAttribute("","name");
				if( ___idx >= 0 ) {
					String v = context.eatAttribute(___idx);
					eatText3(v);
					state = 6;
					continue found;
				}
				break;
			case 5:
				if(
					( ___local=="name") && ( ___uri=="") ) {
					state = 6;
					return;
				}
				break;
			case 6:
				___idx = context.getAttribute("","type");
				if( ___idx >= 0 ) {
					String v = context.eatAttribute(___idx);
					eatText1(v);
					state = 9;
					continue found;
				}
				break;
			case 8:
				if(
					( ___local=="type") && ( ___uri=="") ) {
					state = 9;
					return;
				}
				break;
			case 9:
				___idx = context.getAttribute("","value");
				if( ___idx >= 0 ) {
					String v = context.eatAttribute(___idx);
					eatText4(v);
					state = 12;
					continue found;
				}
				break;
			case 11:
				if(
					( ___local=="value") && ( ___uri=="") ) {
					state = 12;
					return;
				}
				break;
			case 12:
				revertToParentFromLeaveAttribute(___uri, ___local, ___qname );
				return;		//handled by the parent
			default:
				break;
			}
			super.leaveAttribute(___uri, ___local, ___qname );
			return;
		}
	}

	/**
	 * In states 1, 4, 7 and 10 the text is the value of the attribute just entered and is stored
	 * by the matching eatText method. Any RuntimeException raised while handling text goes to
	 * handleUnexpectedTextException.
	 */
	public void handleText( java.lang.String value ) throws org.xml.sax.SAXException {
    try{
		int ___idx;
		
		found: while( true ) {
			switch( state ) {
			case 0:
				___idx = context.getAttribute("","isDefault");
				if( ___idx >= 0 ) {
					String v = context.eatAttribute(___idx);
					eatText2(v);
					state = 3;
					continue found;
				}
				state = 3;
				continue found;
			case 1:
				eatText2(value);
				state = 2;
				return;
			case 3:
				___idx = context.getAttribute("","name");
				if( ___idx >= 0 ) {
					String v = context.eatAttribute(___idx);
					eatText3(v);
					state = 6;
					continue found;
				}
				// Text arriving while name is still missing is ignored and the state stays at 3.
				return;
			case 4:
				eatText3(value);
				state = 5;
				return;
			case 6:
				___idx = context.getAttribute("","type");
				if( ___idx >= 0 ) {
					String v = context.eatAttribute(___idx);
					eatText1(v);
					state = 9;
					continue found;
				}
				return;
			case 7:
				eatText1(value);
				state = 8;
				return;
			case 9:
				___idx = context.getAttribute("","value");
				if( ___idx >= 0 ) {
					String v = context.eatAttribute(___idx);
					eatText4(v);
					state = 12;
					continue found;
				}
				return;
			case 10:
				eatText4(value);
				state = 11;
				return;
			case 12:
				revertToParentFromText(value);
				return;		//handled by the parent
			default:
				// Text in any other state, including the after-text states 2, 5, 8 and 11, is
				// ignored.
				return;
			}
		}
		}catch (RuntimeException e){
			handleUnexpectedTextException(value,e);
		}
	}

}
	
	/**
	 * getPrimaryInterface reports this interface as the type that the object implements.
	 */
	private static final Class PRIMARY_INTERFACE_CLASS() {
		return com.quataren.fx.security.marshal.service.RemoteObjectType.class;
	}
	
	
	public static final Class version = (com.quataren.fx.security.marshal.service.impl.JAXBVersion.class);	


	static private com.sun.msv.grammar.Grammar schemaFragment;
	/**
	 * The grammar is deserialized only while the static field is null and then shared by all
	 * instances; each call wraps it in a new REDocumentDeclaration.
	 */
	public DocumentDeclaration createRawValidator() {
		if( schemaFragment==null ) {
			schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
				""
				);
		}
		return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
	}

}
