/*
 * Parses XML from a file path or a string into one held DOM Document and answers XPath queries
 * against it. loadFile or loadXml must succeed first. Each returns 1 and replaces the document on
 * success, or returns 0 and keeps any earlier document on failure. Each query builds a fresh XPath
 * and answers null, -1 or an empty string while no document is loaded.
 */
package com.dorvinix.printerlib.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XmlDocumentReader {

	/**
	 * Last document that parsed successfully; null until a load succeeds, and read by every query
	 * method.
	 */
	private Document document = null;

	/**
	 * 关闭外部实体解析(解析器不支持时忽略)
	 */
	private static void disableExternalEntities(DocumentBuilderFactory factory) {
		// Turns off general and parameter external entities so the parser does not resolve them;
		// if the parser rejects the first feature, the error is printed and the second is not
		// attempted.
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 从文件中加载xml
	 */
	public int loadFile(String filePath) {

		int returnValue = 1;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		disableExternalEntities(factory);
		FileInputStream is = null;
		Document doc = null;

		// A path that cannot be opened returns 0 before any parse, leaving document as it was.
		try {
			is = new FileInputStream(filePath);
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}

		try {
			// Parse errors are printed and leave doc null, which the check below turns into return
			// value 0.
			doc = factory.newDocumentBuilder().parse(is);
		} catch (ParserConfigurationException e1) {
			e1.printStackTrace();
		} catch (SAXException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		try {
			// The stream is closed whether or not parsing succeeded.
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (null == doc) {
			returnValue = 0;
		} else {
			document = doc;
		}
		return returnValue;
	}

	/**
	 * 根据传入nodes,查找出所有该类型的节点
	 * @param xpathString 形如"//ResponseList/Response", "//Response[@Method='xxx']"
	 */
	public NodeList selectNodes(String xpathString) {

		// Returns the matches of any XPath expression as a NodeList. The result is null when
		// nothing is loaded or the expression is invalid, and an empty list when nothing matches.
		if (document == null) {
			return null;
		}

		NodeList node = null;
		XPathFactory factory = XPathFactory.newInstance();
		XPath xpath = factory.newXPath();

		try {
			node = (NodeList) xpath.compile(xpathString).evaluate(document,
					XPathConstants.NODESET);
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}

		return node;
	}
	
	/**
	 * 取xpathString节点的个数
	 */
	public int countNodes(String xpathString) {

		if (document == null) {
			// -1 tells a missing document apart from a query with zero matches.
			return -1;
		}

		XPathFactory factory = XPathFactory.newInstance();
		XPath xpath = factory.newXPath();
		NodeList node = null;

		try {
			node = (NodeList) xpath.compile(xpathString).evaluate(document,
					XPathConstants.NODESET);
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}

		return node.getLength();
	}

	/**
	 * 取nodeName节点节点中的内容
	 */
	public String getNodeText(String nodeName) {
		String result = "";

		if (document == null) {
			return result;
		}

		// nodeName is pasted into the expression, so "Name" becomes "//Name/text()"; the STRING
		// result is the first matching text node in document order, or empty when none matches.
		String expression = "//" + nodeName + "/text()";

		XPathFactory factory = XPathFactory.newInstance();
		XPath xpath = factory.newXPath();

		try {
			result = (String) xpath.compile(expression).evaluate(document,
					XPathConstants.STRING);
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 根据xpathString返回字符串
	 */
	public String selectString(String xpathString) {
		String result = "";

		if (document == null) {
			return result;
		}

		XPathFactory xpathFactory = XPathFactory.newInstance();
		XPath xpath = xpathFactory.newXPath();
		try {
			// STRING evaluation converts any result type: numbers and booleans come back as text,
			// and a node-set as its first node's string value.
			result = (String) xpath.compile(xpathString).evaluate(document, XPathConstants.STRING);
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}

		return result;
	}
	
	/**
	 * 根据xpathString返回节点
	 */
	public Node selectNode(String xpathString) {
		Node node = null;

		if (document == null) {
			return null;
		}

		XPathFactory factory = XPathFactory.newInstance();
		XPath xpath = factory.newXPath();

		try {
			// Returns the first matching node in document order, or null when none matches,
			// nothing is loaded or the expression is invalid.
			node = (Node) xpath.compile(xpathString).evaluate(document, XPathConstants.NODE);
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}

		return node;
	}
	
	/**
	 * 从xml字符串中加载xml
	 */
	public int loadXml(String xmlStr) {

		int returnValue = 1;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		disableExternalEntities(factory);
		
		String xml = null;
		try {
			// Encodes with the platform default charset and decodes as UTF-8, so the text passes
			// through unchanged when the default charset is UTF-8.
			xml = new String(xmlStr.getBytes(), "utf-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		Document doc = null;
		StringReader stringreader = new StringReader(xml);
		InputSource inputsource = new InputSource(stringreader);		

		try {
			doc = factory.newDocumentBuilder().parse(inputsource);
		} catch (ParserConfigurationException e1) {
			e1.printStackTrace();
		} catch (SAXException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		stringreader.close();
		if (null == doc) {
			returnValue = 0;
		} else {
			document = doc;
		}
		return returnValue;
	}
	
}
