package ja.burhanrashid52.photoeditor.edit;

/**
 * A text row with a logo in front of it.
 */
public class CellTxtImg extends CellText {

    private CellImg logo = new CellImg();

    public CellImg getLogo() {
        return logo;
    }

    @Override
    public CellTxtImg clone() {
        CellTxtImg cell = (CellTxtImg) super.clone();
        cell.logo = (CellImg) logo.clone();
        return cell;
    }
}
