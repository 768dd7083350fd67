/*
 * Converts objects of the com.quataren.fx.security.marshal.service JAXB package to and from XML.
 * Each public call builds a new JAXB context and marshaller or unmarshaller. Failures are printed
 * and rethrown as FxException: E-GL0003 when the context or marshaller cannot be built, E-GL0001
 * when writing fails and E-GL0002 when reading fails. Reading goes through a StAX reader from a
 * freshly configured factory, and the root object is cast to SecurityService.
 */
package com.quataren.fx.security.client;

import com.quataren.fx.security.marshal.service.SecurityService;
import com.quataren.fx.security.util.FxException;

import java.io.CharArrayWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.Writer;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;

public class MarshallUtil {
  
    private static Marshaller createJAXBMarshaller() throws FxException {
        Marshaller jm = null;
        try {
            // The context is built from the package name with this class's loader and is not
            // cached, so every marshall or unmarshall call creates it again.
            JAXBContext jc = JAXBContext.newInstance("com.quataren.fx.security.marshal.service", MarshallUtil.class.getClassLoader());
            jm = jc.createMarshaller();
            return jm;
        } catch(JAXBException je) {
            je.printStackTrace();
            throw new FxException("E-GL0003", je.getLocalizedMessage());   // marshalling error
        }
    }

    // create an jaxb unmarshaller object
    private static Unmarshaller createJAXBUnmarshaller() throws FxException {
        Unmarshaller ju = null;
        try {
            JAXBContext jc = JAXBContext.newInstance("com.quataren.fx.security.marshal.service", MarshallUtil.class.getClassLoader());
            ju = jc.createUnmarshaller();
            return ju;
        } catch(JAXBException je) {
            je.printStackTrace();
            throw new FxException("E-GL0003", je.getLocalizedMessage());  // marshalling error
        }
    }

    // input factory that resolves neither DTDs nor external entities
    private static XMLInputFactory createSafeInputFactory() {
        XMLInputFactory xif = XMLInputFactory.newInstance();
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
        return xif;
    }

    /**
     * Writes straight into the caller's writer and neither flushes nor closes it; the writer stays
     * the caller's to manage.
     */
    public static void marshall(Object object, Writer writer) throws FxException {
        Marshaller jm = createJAXBMarshaller();
        try {
            jm.marshal(object, writer);
        } catch(JAXBException e){
            e.printStackTrace();
            throw new FxException("E-GL0001", e.getLocalizedMessage());  // marshalling error
        }
        jm = null;
    }

    /**
     * Marshals into a private in-memory buffer first, so if marshalling fails the caller's
     * StringBuffer is left unchanged.
     */
    public static void marshall(Object object, StringBuffer stringBuffer) throws FxException {
        Marshaller jm = createJAXBMarshaller();
        CharArrayWriter writer = new CharArrayWriter();
        try {
            jm.marshal(object, writer);
        } catch(JAXBException e){
            e.printStackTrace();
            throw new FxException("E-GL0001", e.getLocalizedMessage());  // marshalling error
        }

        stringBuffer.append(writer.toString());
        writer.close();
        jm = null;
    }

    /**
     * The stream is left open for the caller.
     */
    public static void marshall(Object object, OutputStream os) throws FxException {
        Marshaller jm = createJAXBMarshaller();
        try {
            jm.marshal(object, os);
        } catch(JAXBException e){
            e.printStackTrace();
            throw new FxException("E-GL0001", e.getLocalizedMessage());  // marshalling error
        }
        jm = null;
    }

    /**
     * A document whose root does not map to SecurityService ends in a ClassCastException, which
     * neither catch turns into an FxException.
     */
    public static SecurityService unmarshall(String output) throws FxException {
        Unmarshaller ju = createJAXBUnmarshaller();
        SecurityService ss = null;
        try {
            ss = (SecurityService)ju.unmarshal(createSafeInputFactory().createXMLStreamReader(new StringReader(output)));
        } catch (JAXBException je) {
            je.printStackTrace();
            throw new FxException("E-GL0002", je.getLocalizedMessage());  // unmarshalling error
        } catch (XMLStreamException xe) {
            xe.printStackTrace();
            throw new FxException("E-GL0002", xe.getLocalizedMessage());  // unmarshalling error
        }
        ju = null;
        return ss;
    }

    /**
     * The input stream is not closed here.
     */
    public static SecurityService unmarshall(InputStream is) throws FxException {
        Unmarshaller ju = createJAXBUnmarshaller();
        SecurityService ss = null;
        try {
            ss = (SecurityService) ju.unmarshal(createSafeInputFactory().createXMLStreamReader(is));
        } catch (JAXBException je) {
            je.printStackTrace();
            throw new FxException("E-GL0002", je.getLocalizedMessage());  // unmarshalling error
        } catch (XMLStreamException xe) {
            xe.printStackTrace();
            throw new FxException("E-GL0002", xe.getLocalizedMessage());  // unmarshalling error
        }
        ju = null;
        return ss;
    }

}
