package ja.burhanrashid52.photoeditor.edit;

/**
 * A text cell. Type: 0 plain, 1 location, 2 time, 3 date, 7 WeChat, 8 phone,
 * 9 QQ, 10 web; 4 shows the week day. The font style is an asset font path, empty for the default; the size is in px.
 */
public class CellText extends MarkCell {

    private int type;
    private String content;
    private String hint;
    private int fontColor = 0xffffffff;
    private String fontStyle = "";
    private float fontSize = 40;
    private boolean bold;
    private boolean show = true;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public int getFontColor() {
        return fontColor;
    }

    public void setFontColor(int fontColor) {
        this.fontColor = fontColor;
    }

    public String getFontStyle() {
        return fontStyle;
    }

    public void setFontStyle(String fontStyle) {
        this.fontStyle = fontStyle;
    }

    public float getFontSize() {
        return fontSize;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
