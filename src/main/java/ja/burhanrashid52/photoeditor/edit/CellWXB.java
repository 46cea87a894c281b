package ja.burhanrashid52.photoeditor.edit;

import java.util.ArrayList;
import java.util.List;

/**
 * A block of contact rows (WeChat, phone, QQ, web), each a text cell that can be hidden.
 */
public class CellWXB extends MarkCell {

    private List<CellText> infoCells = new ArrayList<>();

    public List<CellText> getInfoCells() {
        return infoCells;
    }

    @Override
    public CellWXB clone() {
        CellWXB cell = (CellWXB) super.clone();
        cell.infoCells = new ArrayList<>();
        for (CellText text : infoCells) {
            cell.infoCells.add((CellText) text.clone());
        }
        return cell;
    }
}
