/* Stand-in for libGDX's XmlReader: parses a document with the platform's DOM parser into a tree of Elements (name, attributes, children, text). */
package com.badlogic.gdx.utils;

import com.badlogic.gdx.files.FileHandle;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class XmlReader {

    public Element parse(InputStream in) throws IOException {
        try {
            // The DOM parser takes the encoding from the XML declaration; libGDX's XmlReader
            // decodes input streams as UTF-8.
            org.w3c.dom.Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
            return toElement(document.getDocumentElement());
        } catch (ParserConfigurationException | SAXException e) {
            throw new IOException("Error parsing XML", e);
        } finally {
            in.close();
        }
    }

    public Element parse(FileHandle file) throws IOException {
        try {
            return parse(file.read());
        } catch (IOException e) {
            throw new IOException("Error parsing file: " + file, e);
        }
    }

    private static Element toElement(org.w3c.dom.Element node) {
        Element element = new Element(node.getTagName());
        for (int i = 0; i < node.getAttributes().getLength(); i++) {
            Node attribute = node.getAttributes().item(i);
            element.attributes.put(attribute.getNodeName(), attribute.getNodeValue());
        }
        StringBuilder text = new StringBuilder();
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child instanceof org.w3c.dom.Element) {
                element.children.add(toElement((org.w3c.dom.Element) child));
            } else if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE) {
                text.append(child.getNodeValue());
            }
        }
        String trimmed = text.toString().trim();
        element.text = trimmed.isEmpty() ? null : trimmed;
        return element;
    }

    public static class Element {
        private final String name;
        private final Map<String, String> attributes = new LinkedHashMap<String, String>();
        private final List<Element> children = new ArrayList<Element>();
        private String text;

        public Element(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public String getText() {
            return text;
        }

        public String getAttribute(String name, String defaultValue) {
            String value = attributes.get(name);
            return value == null ? defaultValue : value;
        }

        public int getIntAttribute(String name, int defaultValue) {
            String value = attributes.get(name);
            return value == null ? defaultValue : Integer.parseInt(value.trim());
        }

        public float getFloatAttribute(String name, float defaultValue) {
            String value = attributes.get(name);
            return value == null ? defaultValue : Float.parseFloat(value.trim());
        }

        public int getChildCount() {
            return children.size();
        }

        public Element getChild(int index) {
            return children.get(index);
        }

        /** The first child with this name, or null. */
        public Element getChildByName(String name) {
            for (Element child : children) {
                if (child.name.equals(name)) return child;
            }
            return null;
        }

        public Array<Element> getChildrenByName(String name) {
            Array<Element> result = new Array<Element>();
            for (Element child : children) {
                if (child.name.equals(name)) result.add(child);
            }
            return result;
        }
    }
}
