// Stand-in for the SVG template library's parser: reads a jigsaw template, an SVG whose root has
// width and height (px) and whose <path d="..."> elements are the photo slots.
package com.svg.library.svgmarkloader;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

public class SVGMarkDomParser {
    /** source is "File:" followed by the file's path. */
    public SVGMark parse(String source) throws Exception {
        if (!source.startsWith("File:"))
            throw new IllegalArgumentException("unknown source " + source);
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(source.substring(5)));
        Element root = doc.getDocumentElement();
        SVGMark mark = new SVGMark(Math.round(Float.parseFloat(root.getAttribute("width"))),
                Math.round(Float.parseFloat(root.getAttribute("height"))));
        NodeList paths = doc.getElementsByTagName("path");
        for (int i = 0; i < paths.getLength(); i++)
            mark.pathData.add(((Element) paths.item(i)).getAttribute("d"));
        return mark;
    }
}
