// Stand-in for the SVG watermark loader: reads a template SVG ("File:" + path) with the JDK's DOM parser.
package svgmarkloader;

import org.w3c.dom.Document;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

public class SVGMarkDomParser {

    public SVGMark parse(String locator) throws Exception {
        if (!locator.startsWith("File:")) {
            throw new IllegalArgumentException("unknown source " + locator);
        }
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document document = factory.newDocumentBuilder().parse(new File(locator.substring("File:".length())));
        return new SVGMark(document.getDocumentElement());
    }
}
