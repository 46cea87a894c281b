/*
 * Maps a view kind to a new cell of the matching class, with default values.
 */
package ja.burhanrashid52.photoeditor.edit;

/**
 * Makes an empty cell of a kind.
 */
public class MarkFactory {

    public enum ViewType {
        TEXT, GROUP, IMAGE
    }

    public static MarkCell getMarkCell(ViewType viewType) {
        switch (viewType) {
            case TEXT:
                return new CellText();
            case IMAGE:
                return new CellImg();
            // GROUP, and any kind not listed, gives a CellGroup.
            default:
                return new CellGroup();
        }
    }
}
