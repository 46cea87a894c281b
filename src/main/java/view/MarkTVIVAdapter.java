/*
 * Binds CellText items to rows that hold an image and a text view, copying each item's colour,
 * pixel size, hint, content and font onto the row. CellTxtImg rows show the logo and keep the text
 * view's own gravity; other rows hide the image and centre the text. Rows are recycled, so both
 * branches reset every property they change.
 */
package view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ja.burhanrashid52.photoeditor.R;
import ja.burhanrashid52.photoeditor.edit.CellText;
import ja.burhanrashid52.photoeditor.edit.CellTxtImg;

import java.util.List;

public class MarkTVIVAdapter extends ArrayAdapter {
    /**
     * Row layout id; the layout must contain iv_mark_pic and tv_mark_content.
     */
    private final int resourceId;

    public MarkTVIVAdapter(Context context, int resource, List<CellText> data) {
        super(context, resource, data);
        this.resourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView;
        if (convertView == null) {
            itemView = LayoutInflater.from(getContext()).inflate(resourceId, parent,false);
        } else {
            itemView = convertView;
        }
        // Items are cast to CellText, so the list must hold only CellText objects.
        CellText cellText= (CellText) getItem(position);
        ImageView imageView = itemView.findViewById(R.id.iv_mark_pic);
        TextView textView = itemView.findViewById(R.id.tv_mark_content);
        // The tag keeps the gravity from the inflated layout, stored once before any change, so a
        // recycled row can get it back after it was centred.
        if (textView.getTag() == null) {
            textView.setTag(textView.getGravity());
        }
        if (cellText instanceof CellTxtImg){
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(((CellTxtImg) cellText).getLogo().getPngBitmap());
            textView.setGravity((Integer) textView.getTag());
        }else {
            imageView.setVisibility(View.GONE);
            textView.setGravity(Gravity.CENTER);
        }
        // The font colour also tints the logo through a colour filter.
        imageView.setColorFilter(cellText.getFontColor());
        textView.setTextColor(cellText.getFontColor());
        textView.setHintTextColor(cellText.getFontColor());
        // The font size is used as raw pixels, not sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,cellText.getFontSize());
        textView.setTypeface(TextUtils.isEmpty(cellText.getFontStyle())? Typeface.DEFAULT:Typeface.createFromAsset(getContext().getAssets(),cellText.getFontStyle()));
        textView.setHint(cellText.getHint());
        textView.setText(cellText.getContent());
        // This block sets the final typeface, replacing the one set just above. With no font
        // asset, the row gets the default face, plain or bold. Otherwise the asset at that path is
        // loaded, and for bold items the BOLD style is requested, which Android can synthesize
        // when the font has no bold weight.
        if (TextUtils.isEmpty(cellText.getFontStyle())){
            if (cellText.isBold()){
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }else {
                textView.setTypeface(Typeface.DEFAULT);
            }
        }else {
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(),cellText.getFontStyle());
            if (cellText.isBold()){
                textView.setTypeface(typeface,Typeface.BOLD);
            }else {
                textView.setTypeface(typeface);
            }
        }
        return itemView;
    }
}
