/*
 * A cell holding other cells as one watermark.
 */
package ja.burhanrashid52.photoeditor.edit;

import java.util.ArrayList;
import java.util.List;

/**
 * A whole watermark: its cells, drawn together in one movable box.
 */
public class CellGroup extends MarkCell {

    private List<MarkCell> childrenCell = new ArrayList<>();

    public List<MarkCell> getChildrenCell() {
        return childrenCell;
    }

    public void setChildrenCell(List<MarkCell> childrenCell) {
        this.childrenCell = childrenCell;
    }

    @Override
    public CellGroup clone() {
        // super.clone copies only the list reference, so a fresh list of cloned children is built;
        // otherwise edits to the copy's cells would change the original.
        CellGroup group = (CellGroup) super.clone();
        group.childrenCell = new ArrayList<>();
        for (MarkCell cell : childrenCell) {
            group.childrenCell.add(cell.clone());
        }
        return group;
    }
}
