/*
 * Bottom sheet that lets the user pick a place name and writes it into a text mark cell passed in
 * through the fragment arguments. On view creation it asks the location manager for a one-off fix;
 * a successful fix stores the coordinates and city code and runs a POI search. Each edit of the
 * input field rebuilds the list with a row offering the typed text itself, then searches again and
 * appends the returned POIs after it. Checking a row copies a name into the cell, hands the cell
 * to the TextEditor listener, and dismisses the sheet.
 */
package com.cynera.record.activity.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.fh.amap.api.bean.CoordinateModel;
import com.fh.amap.map.utils.FhAmapLocationManager;
import com.cynera.record.R;
import com.cynera.record.holder.LocationDataHolder;
import com.thl.recycleviewutils.RecycleItemCallBack;
import com.thl.recycleviewutils.RecyclerDataHolder;
import com.thl.recycleviewutils.adapter.RecyclerRadioAdapter;

import ja.burhanrashid52.photoeditor.edit.CellText;
import ja.burhanrashid52.photoeditor.edit.MarkFactory;

import java.util.ArrayList;
import java.util.List;

public class LocationEditorDialogFragment extends BaseBottomSheetDialogFragment {

    public static final String TAG = LocationEditorDialogFragment.class.getSimpleName();
    private InputMethodManager mInputMethodManager;
    private TextEditor mTextEditor; //Callback to the caller
    private CellText textCell;

    /**
     * Passes the cell through the arguments bundle as a Serializable so onViewCreated can read it
     * back; the key string there must stay the same as here.
     */
    public static LocationEditorDialogFragment show(@NonNull AppCompatActivity appCompatActivity, @NonNull CellText cellText) {
        Bundle args = new Bundle();
        args.putSerializable("extra_mark_cell", cellText);
        LocationEditorDialogFragment fragment = new LocationEditorDialogFragment();
        fragment.setArguments(args);
        fragment.show(appCompatActivity.getSupportFragmentManager(), TAG);
        return fragment;
    }

    public static LocationEditorDialogFragment show(@NonNull AppCompatActivity appCompatActivity) {
        // Starts from a fresh text mark built by MarkFactory when the caller has no existing cell
        // to edit.
        return show(appCompatActivity, (CellText) MarkFactory.getMarkCell(MarkFactory.ViewType.TEXT));
    }

    private EditText et_input_content;
    private RecyclerView recycler_view;

    private RecyclerRadioAdapter mAdapter;

    /**
     * Set only by onLocationChanged; until a fix arrives both this and city stay null and are
     * passed on as such to searches and to the custom row.
     */
    LatLonPoint location;
    String city;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_location, container, false);
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        //获取定位信息
        FhAmapLocationManager.getInstance(getActivity()).queryCurrentLocation(new FhAmapLocationManager.OnResultCallBack() {
            @Override
            public void onSucceed(AMapLocation location) {
                // Only fixes with error code 0 are forwarded; a fix that arrives here with another
                // code is dropped without any message.
                if (location != null && location.getErrorCode() == 0) {
                    onLocationChanged(location);
                }

            }

            @Override
            public void onSucceed(CoordinateModel coordinateModel) {


            }

            @Override
            public void onFailed(int errorCode, String errorInfo) {
                // The callback can arrive after the fragment has lost its context, when no toast
                // can be built.
                if (getContext() == null) {
                    return;
                }
                // Error code 12 gets a fixed hint; every other code shows the library's own error
                // text.
                if (errorCode == 12) {
                    Toast.makeText(getContext(), "请在设置中打开定位服务开关", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), errorInfo, Toast.LENGTH_SHORT).show();
                }
            }
        });


        et_input_content = (EditText) rootView.findViewById(R.id.et_input_content);
        recycler_view = (RecyclerView) rootView.findViewById(R.id.recycler_view);

        ((TextView) rootView.findViewById(R.id.pub_title_title)).setText("位置");

        // Kept so the back button can close the soft keyboard before the sheet goes away.
        mInputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        textCell = (CellText) getArguments().getSerializable("extra_mark_cell");

        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view.setHasFixedSize(true);
        mAdapter = new RecyclerRadioAdapter(getContext());
        recycler_view.setAdapter(mAdapter);


        rootView.findViewById(R.id.pub_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                dismiss();
            }
        });
        et_input_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // refresh must run first because it reads the field into content, which
                // startSearch then uses as the query.
                refresh();
                startSearch();
            }
        });

    }

    public void onLocationChanged(AMapLocation aMapLocation) {
        // The empty-city check lets only the first good fix count, so later fixes do not move the
        // search centre or start new searches.
        if (TextUtils.isEmpty(city) && aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            location = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            city = aMapLocation.getCityCode();
            startSearch();
        }
    }

    String content;

    /**
     * Counter that tags each search so that only the reply to the newest one reaches the list.
     */
    private int searchGeneration;

    /**
     * Shared list: refresh clears it and adds the custom row, then loadLocation appends results
     * after it, so row 0 is the custom entry whenever content is non-empty.
     */
    List<RecyclerDataHolder> holders = new ArrayList<>();

    private void refresh() {

        content = et_input_content.getText().toString();

        //自动创建一个全新的位置并选择上
        holders.clear();
        if (!TextUtils.isEmpty(content)) {
            // The new POI has an empty id and takes the typed text as its title, anchored at the
            // last known location.
            PoiItem poiItem = new PoiItem("", location, content, "将\"" + content + "\"作为位置");
            holders.add(createHolder(poiItem));
        }

        mAdapter.setDataHolders(holders);

    }

    public void setOnTextEditorListener(TextEditor textEditor) {
        mTextEditor = textEditor;
    }

    private void startSearch() {

        // E.g. typing "a" then "ab" gives generations 1 and 2; if the reply for 1 arrives after
        // the second search began, 1 differs from 2 and that reply is discarded.
        final int generation = ++searchGeneration;

        FhAmapLocationManager.getInstance(getActivity()).startSearch(content, city, location, new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int resultCode) {
                // Results load only when this is still the latest search and the search reports
                // success.
                if (generation == searchGeneration && resultCode == AMapException.CODE_AMAP_SUCCESS) {
                    ArrayList<PoiItem> pois = result.getPois();
                    loadLocation(pois);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem item, int rCode) {


            }
        });

    }


    protected void loadLocation(List<PoiItem> pois) {

        // Rows are appended, not replaced, so they follow the custom row that refresh put first.
        for (PoiItem poiItem : pois) {

            holders.add(createHolder(poiItem));
        }

        mAdapter.setDataHolders(holders);

    }

    private RecyclerDataHolder createHolder(PoiItem poiItem) {
        LocationDataHolder dataHolder = new LocationDataHolder(poiItem);
        dataHolder.setItemCallBack(new RecycleItemCallBack<PoiItem>() {
            @Override
            public void onItemClick(int i, PoiItem poiItem, int i1) {
                // A tap only moves the radio selection; the cell itself is written in onItemCheck.
                mAdapter.selectPosition(i);
            }

            @Override
            public void onItemCheck(int i, PoiItem poiItem, boolean b) {

                // Index 0 with text typed is the custom row, so the raw input is used; any other
                // row supplies its POI title.
                if (i == 0 && !TextUtils.isEmpty(content)) {
                    textCell.setContent(content);
                }else {
                    textCell.setContent(poiItem.getTitle());
                }


                if (mTextEditor != null) {
                    mTextEditor.onDone(textCell);
                }
                // Dismissing also fires onDismiss below, so the listener receives onDone and then
                // onDismiss.
                dismiss();
            }
        });
        return dataHolder;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs whenever the dialog is dismissed, whether through the back button or after a row is
        // checked.
        if (mTextEditor != null) {
            mTextEditor.onDismiss();
        }
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    /**
     * onDone receives the updated cell; the dismissal hook comes from the base sheet's listener
     * interface.
     */
    public interface TextEditor extends BaseBottomSheetDialogFragment.BottomDialogHideListener {
        void onDone(CellText cellText);
    }
}
