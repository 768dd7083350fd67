/*
 * Binds the Change_Password_Response element, in no namespace, to an object whose content comes
 * from ChangePasswordResponseTypeImpl. Writing runs through serializeBody, which opens the element
 * and then hands namespaces, attributes and body to the superclass in that order. Reading runs
 * through createUnmarshaller, whose inner Unmarshaller moves through states 0 to 3 as parse events
 * arrive, passes the PasswordChanged child to the superclass's own unmarshaller, and returns
 * control to its parent once the element closes. Interface and version classes are looked up by
 * name once and cached in static fields.
 */
package com.quataren.fx.security.marshal.service.impl;

import com.quataren.fx.security.marshal.service.ChangePasswordResponse;
import com.quataren.fx.security.marshal.service.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallableObject;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingContext;
import com.quataren.fx.security.marshal.service.impl.runtime.UnmarshallingEventHandler;
import com.quataren.fx.security.marshal.service.impl.runtime.ValidatableObject;
import com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializable;
import com.quataren.fx.security.marshal.service.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ChangePasswordResponseImpl extends ChangePasswordResponseTypeImpl implements ChangePasswordResponse, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {
  /**
   * Initialising this constant loads JAXBVersion by name, so a missing class surfaces as an Error
   * the first time this class is initialised.
   */
  public static final Class version = (ChangePasswordResponseImpl.jaxbVersionClass == null) ? (ChangePasswordResponseImpl.jaxbVersionClass = loadClass("com.quataren.fx.security.marshal.service.impl.JAXBVersion")) : ChangePasswordResponseImpl.jaxbVersionClass;

  private static Grammar schemaFragment = null;
  static Class jaxbVersionClass;
  static Class changePasswordResponseClass;

  /**
   * Uses the same lazy lookup as getPrimaryInterface, and both fill the shared
   * changePasswordResponseClass cache.
   */
  private static final Class PRIMARY_INTERFACE_CLASS() {
    return (changePasswordResponseClass == null) ? (changePasswordResponseClass = loadClass("com.quataren.fx.security.marshal.service.ChangePasswordResponse")) : changePasswordResponseClass;
  }

  public String ____jaxb_ri____getNamespaceURI() {
    return "";
  }

  public String ____jaxb_ri____getLocalName() {
    return "Change_Password_Response";
  }

  public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
    return new Unmarshaller(context);
  }

  /**
   * The serializer takes the element start, then namespace declarations, then attributes, then
   * content, and each end call closes one phase before the next superclass call writes into it.
   */
  public void serializeBody(XMLSerializer context) throws SAXException {
    context.startElement("", "Change_Password_Response");
    super.serializeURIs(context);
    context.endNamespaceDecls();
    super.serializeAttributes(context);
    context.endAttributes();
    super.serializeBody(context);
    context.endElement();
  }

  /**
   * Left empty because this object's attributes go inside its own element, which serializeBody
   * writes, not onto an enclosing element.
   */
  public void serializeAttributes(XMLSerializer context) throws SAXException {}

  public void serializeURIs(XMLSerializer context) throws SAXException {}

  public Class getPrimaryInterface() {
    return (changePasswordResponseClass == null) ? (changePasswordResponseClass = loadClass("com.quataren.fx.security.marshal.service.ChangePasswordResponse")) : changePasswordResponseClass;
  }

  /**
   * The schema fragment is deserialized on the first call only and is reused for every later
   * validator.
   */
  public DocumentDeclaration createRawValidator() {
    if (schemaFragment == null) {
      schemaFragment = SchemaDeserializer.deserialize("");
    }
    return new REDocumentDeclaration(schemaFragment);
  }

  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // Rethrown as an Error so that callers such as static initialisers need no checked-exception
      // handling.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {
    public Unmarshaller(UnmarshallingContext context) {
      super(context, "----");
    }
    /**
     * Lets a caller resume parsing in a chosen state instead of state 0.
     */
    protected Unmarshaller(UnmarshallingContext context, int startState) {
      this(context);
      this.state = startState;
    }

    public Object owner() {
      return ChangePasswordResponseImpl.this;
    }

    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts) throws SAXException {
      switch (this.state) {
        case 0:
          // In state 0 only this element's own start tag is accepted. Its attributes are pushed so
          // the content can read them, and they must be popped when the element ends.
          if ("Change_Password_Response" == ___local && "" == ___uri) {
            this.context.pushAttributes(__atts, false);
            this.state = 1;
            return;
          }
          break;
        case 1:
          if ("PasswordChanged" == ___local && "" == ___uri) {
            // In state 1 the superclass unmarshaller takes over the PasswordChanged child, and
            // this handler resumes in state 2 when that child is done.
            spawnHandlerFromEnterElement(((ChangePasswordResponseTypeImpl) ChangePasswordResponseImpl.this).new Unmarshaller(this.context), 2, ___uri, ___local, ___qname, __atts);
            return;
          }
          break;
        case 3:
          // State 3 means the element is complete, so any further event belongs to the parent
          // handler and is passed back to it.
          revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
          return;
      }

      super.enterElement(___uri, ___local, ___qname, __atts);
    }

    public void leaveElement(String ___uri, String ___local, String ___qname) throws SAXException {
      switch (this.state) {
        case 2:
          // The closing tag pops the attributes pushed in state 0, which keeps the context's
          // attribute stack balanced.
          if ("Change_Password_Response" == ___local && "" == ___uri) {
            this.context.popAttributes();
            this.state = 3;
            return;
          }
          break;
        case 3:
          revertToParentFromLeaveElement(___uri, ___local, ___qname);
          return;
      }

      super.leaveElement(___uri, ___local, ___qname);
    }

    public void enterAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
      switch (this.state) {
        case 3:
          revertToParentFromEnterAttribute(___uri, ___local, ___qname);
          return;
      }

      super.enterAttribute(___uri, ___local, ___qname);
    }

    public void leaveAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
      switch (this.state) {
        case 3:
          revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
          return;
      }

      super.leaveAttribute(___uri, ___local, ___qname);
    }

    /**
     * Text is acted on only in state 3. In every other state it is dropped and never reaches the
     * superclass.
     */
    public void handleText(String value) throws SAXException {
      try {
        switch (this.state) {
          case 3:
            revertToParentFromText(value);
            return;
        }
      } catch (RuntimeException e) {
        // A runtime exception raised while handing text back to the parent is passed, together
        // with the text, to handleUnexpectedTextException.
        handleUnexpectedTextException(value, e);
      }
    }
  }
}
