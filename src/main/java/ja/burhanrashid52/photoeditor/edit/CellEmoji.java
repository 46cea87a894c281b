package ja.burhanrashid52.photoeditor.edit;

/**
 * An emoji, by its code such as "U+1F600".
 */
public class CellEmoji extends MarkCell {

    private String emojiCode;

    public String getEmojiCode() {
        return emojiCode;
    }

    public void setEmojiCode(String emojiCode) {
        this.emojiCode = emojiCode;
    }
}
