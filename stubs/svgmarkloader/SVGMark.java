// Stand-in for the SVG watermark loader: one parsed template. The root's width/height give the
// watermark's size; each <text> (centred on x,y; data-type is the cell type, data-hint its hint,
// data-font an asset font, data-editable) becomes a text cell and each <image> (x,y,width,height,
// href a file next to the SVG or a base64 data URI) an image cell.
package svgmarkloader;

import android.content.Context;
import android.graphics.Color;
import android.util.Base64;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ja.burhanrashid52.photoeditor.edit.CellGroup;
import ja.burhanrashid52.photoeditor.edit.CellImg;
import ja.burhanrashid52.photoeditor.edit.CellText;
import ja.burhanrashid52.photoeditor.edit.MarkCell;

public class SVGMark {

    private final Element root;

    SVGMark(Element root) {
        this.root = root;
    }

    public CellGroup toCellGroup(Context context) {
        CellGroup group = new CellGroup();
        int width = (int) number(root, "width", 0);
        int height = (int) number(root, "height", 0);
        group.setWidth(width);
        group.setHeight(height);
        List<MarkCell> cells = new ArrayList<>();
        NodeList nodes = root.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            if (!(node instanceof Element)) {
                continue;
            }
            Element element = (Element) node;
            MarkCell cell;
            if ("text".equals(element.getLocalName())) {
                CellText text = new CellText();
                text.setType((int) number(element, "data-type", 0));
                text.setContent(element.getTextContent().trim());
                text.setHint(element.getAttribute("data-hint"));
                text.setFontSize(number(element, "font-size", 40));
                if (element.hasAttribute("fill")) {
                    text.setFontColor(Color.parseColor(element.getAttribute("fill")));
                }
                text.setFontStyle(element.getAttribute("data-font"));
                text.setBold("bold".equals(element.getAttribute("font-weight")));
                text.setDeltaX(number(element, "x", width / 2f) - width / 2f);
                text.setDeltaY(number(element, "y", height / 2f) - height / 2f);
                cell = text;
            } else if ("image".equals(element.getLocalName())) {
                CellImg img = new CellImg();
                String href = element.hasAttribute("href") ? element.getAttribute("href") : element.getAttributeNS("http://www.w3.org/1999/xlink", "href");
                if (href.startsWith("data:")) {
                    img.setData(Base64.decode(href.substring(href.indexOf(',') + 1), Base64.DEFAULT));
                } else {
                    img.setPath(new File(root.getOwnerDocument().getDocumentURI().replaceFirst("^file:", "")).getParent() + "/" + href);
                }
                img.setWidth((int) number(element, "width", 0));
                img.setHeight((int) number(element, "height", 0));
                img.setDeltaX(number(element, "x", 0) + img.getWidth() / 2f - width / 2f);
                img.setDeltaY(number(element, "y", 0) + img.getHeight() / 2f - height / 2f);
                cell = img;
            } else {
                continue;
            }
            cell.setEditAble(!"false".equals(element.getAttribute("data-editable")));
            cells.add(cell);
        }
        group.setChildrenCell(cells);
        return group;
    }

    private static float number(Element element, String name, float fallback) {
        String value = element.getAttribute(name);
        return value.isEmpty() ? fallback : Float.parseFloat(value.replace("px", ""));
    }
}
