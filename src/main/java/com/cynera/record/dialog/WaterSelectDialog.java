/*
 * Bottom-sheet picker for watermark templates stored locally with LitePal, where a horizontal row
 * of classes drives a horizontal row of templates. Checking a class runs loadWater, which queries
 * that class's templates; a tap on a template is routed by its action code to apply, download,
 * remove or a VIP check. Applying posts a WaterEvent tagged with the host activity's class name
 * and closes the dialog. The "我的" class also gets an add tile that picks an image, uploads it and
 * saves the server record locally. Separately, each onStart runs a location lookup that fills
 * AppConfig's location, weather and temperature fields, and onStop tears the location manager
 * down.
 */
package com.cynera.record.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ToastUtils;
import com.fh.amap.api.base.AmapBaseObserver;
import com.fh.amap.api.bean.CoordinateModel;
import com.fh.amap.api.bean.WbaseModel;
import com.fh.amap.api.bean.WeatherModel;
import com.fh.amap.map.utils.FhAmapLocationManager;
import com.google.gson.Gson;
import com.green.mainlibrary.config.HttpConfig;
import com.cynera.record.R;
import com.cynera.record.activity.VIPCenterActivity;
import com.cynera.record.app.MainApplication;
import com.cynera.record.holder.StringSelectDataHolder;
import com.cynera.record.holder.WaterAddDataHolder;
import com.cynera.record.holder.WaterDataHolder;
import com.cynera.record.utils.MyUtils;
import com.rx.img.RxImagePicker;
import com.rx.img.bean.Image;
import com.thl.framework.common.LoadingView;
import com.thl.framework.common.LoadingViewImpl;
import com.thl.recycleviewutils.RecycleItemCallBack;
import com.thl.recycleviewutils.RecyclerDataHolder;
import com.thl.recycleviewutils.adapter.RecyclerAdapter;
import com.thl.recycleviewutils.adapter.RecyclerRadioAdapter;
import com.thl.utils.BitmapUtil;
import com.thl.utils.FileUtil;
import com.thl.waterframe.bean.WaterClassfyModel;
import com.thl.waterframe.bean.WaterModel;
import com.thl.waterframe.bean.base.BaseModel;
import com.thl.waterframe.bean.event.WaterEvent;
import com.thl.waterframe.bean.request.WaterPostModel;
import com.thl.waterframe.config.AppConfig;
import com.thl.waterframe.config.AppFileConfig;
import com.thl.waterframe.dialog.DownloadManager;
import com.thl.waterframe.http.BaseObserver;
import com.thl.waterframe.http.RetrofitHelper;
import com.thl.waterframe.utils.DeviceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class WaterSelectDialog extends Dialog implements View.OnClickListener {

    private RecyclerView rv_water_classify;
    private RecyclerView rv_water_select;

    private LoadingView loadingView;

    /**
     * Template row adapter, created in onCreate; loadWater, the download callback and upload all
     * rewrite its holders.
     */
    private RecyclerAdapter mAdapter;

    /**
     * These are static, so the last tapped template id and the last checked class id outlive this
     * dialog and are reused as scroll target and selected class by any later instance in the same
     * process.
     */
    private static String water_id;
    private static String water_class_id;

    private Activity activity;

    /**
     * The class whose templates are shown; onItemCheck compares it by reference to skip reloading
     * the same object.
     */
    private WaterClassfyModel currentClassModel;

    /**
     * Fully qualified class name of the host activity, attached to every WaterEvent this dialog
     * posts.
     */
    private String senderClass;

    /**
     * The Activity is kept for the image picker (cast to AppCompatActivity), the loading view,
     * downloads, the VIP screen and toasts.
     */
    public WaterSelectDialog(Activity context) {
        super(context);
        activity = context;
        senderClass = activity.getClass().getName();
    }

    /**
     * Only re-binds the current holders and does nothing before onCreate has created the adapter.
     */
    public void refreshData() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_edit_water);
        // 设置标题名称
        ((TextView) findViewById(R.id.tv_tool_name)).setText("水印");
        //设置工具栏的点击监听
        findViewById(R.id.fl_tool_cancel).setOnClickListener(this);
        //设置工具栏的点击监听
        findViewById(R.id.fl_tool_ok).setOnClickListener(this);
        rv_water_classify = findViewById(R.id.rv_water_classify);
        rv_water_select = findViewById(R.id.rv_water_select);
        rv_water_select.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rv_water_classify.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        // The template adapter must exist before initData, because checking a class ends in
        // loadWater, which writes to it.
        mAdapter = new RecyclerAdapter(getContext());
        rv_water_select.setAdapter(mAdapter);

        loadingView = new LoadingViewImpl(activity);

        initData();

        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Window styling: a full-width sheet at the bottom, no dimming behind it, a transparent
        // background so the layout draws its own, and a slide animation style.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        Objects.requireNonNull(getWindow()).setGravity(Gravity.BOTTOM);
        Objects.requireNonNull(getWindow()).setAttributes(layoutParams);
        Objects.requireNonNull(getWindow()).setDimAmount(0.0f);
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        Objects.requireNonNull(getWindow()).setWindowAnimations(R.style.BottomDialog_Animation);
    }

    /**
     * Runs from onCreate and rebuilds the class row from every WaterClassfyModel row, ordered by
     * sort ascending.
     */
    public void initData() {

        // Resets the shared date to the moment the dialog builds, before the week data is
        // initialised.
        AppConfig.currentDate = Calendar.getInstance();

        AppConfig.initWeek();


        RecyclerRadioAdapter mSelectAdapter = new RecyclerRadioAdapter(getContext());
        rv_water_classify.setAdapter(mSelectAdapter);

        // Defaults to the first class and is overwritten by the index whose value equals
        // water_class_id. For classes [A, B, C] with a stored id equal to C's value, it becomes 2;
        // if several match, the last one wins.
        int selectPosition = 0;

        List<WaterClassfyModel> dataList = LitePal.order("sort asc").find(WaterClassfyModel.class);

        List<RecyclerDataHolder> dataHolderList = new ArrayList<>();

        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                WaterClassfyModel model = dataList.get(i);
                if (model.getValue().equals(water_class_id)) {
                    selectPosition = i;
                }
                StringSelectDataHolder dataHolder = new StringSelectDataHolder(model);
                // A tap only moves the radio selection. loadWater is called only from onItemCheck,
                // so the template row fills only once a class is checked.
                dataHolder.setItemCallBack(new RecycleItemCallBack<WaterClassfyModel>() {
                    @Override
                    public void onItemClick(int position, WaterClassfyModel data, int action) {
                        mSelectAdapter.selectPosition(position);
                    }

                    @Override
                    public void onItemCheck(int position, WaterClassfyModel data, boolean isCheck) {
                        // The id is stored before the identity check, so the remembered class
                        // updates even when no reload happens.
                        water_class_id = data.getValue();
                        if (currentClassModel == data) {
                            return;
                        }
                        currentClassModel = data;
                        loadWater();
                    }
                });
                dataHolderList.add(dataHolder);
            }
        }
        mSelectAdapter.setDataHolders(dataHolderList);
        // Restores the remembered class, or the first one; an empty table gives the class row no
        // holders and leaves the template row empty.
        mSelectAdapter.selectPosition(selectPosition);
    }

    /**
     * Builds the template row for currentClassModel and scrolls it to the remembered template.
     */
    private void loadWater() {
        List<RecyclerDataHolder> dataHolderList = new ArrayList<>();
        List<WaterModel> dataList;
        int selectPosition = 0;
        // The personal class is recognised either by the display name "我的" or by a fixed class
        // value.
        if (currentClassModel != null && (currentClassModel.getName() != null && currentClassModel.getName().equals("我的") || currentClassModel.getValue().equals("cce50979-cffe-4a74-898a-f3a288322e57"))) {
            //我的水印
            WaterAddDataHolder dataHolder = new WaterAddDataHolder(0);
            dataHolder.setItemCallBack(new RecycleItemCallBack() {
                @Override
                public void onItemClick(int position, Object data, int action) {

                    // Opens a single-image picker with the camera allowed. The picked file is
                    // copied into the media folder, and that copy, not the original, is uploaded
                    // and later kept as the template's local path.
                    RxImagePicker.with().single(true)
                            .showCamera(true)
                            .showMaxNumber(true)
                            .start((AppCompatActivity) activity)
                            .subscribe(new BaseObserver<List<Image>>() {
                                @Override
                                public void onNext(List<Image> images) {
                                    if (images != null && images.size() != 0) {
                                        String url = images.get(0).path;
                                        String newPath = FileUtil.getNewFilePath(url, AppFileConfig.getMediaFile());
                                        BitmapUtil.saveBitmapAsFile(url, newPath, 600, 600);
                                        uploadFile(newPath);
                                    }
                                }

                                @Override
                                public void success(List<Image> images) {
                                }

                            });
                }

                @Override
                public void onItemCheck(int position, Object data, boolean isCheck) {

                }
            });
            // The add tile is always index 0 of the personal list, so each template there sits one
            // position after its index in dataList.
            dataHolderList.add(dataHolder);

            // Personal list: enabled templates that belong to this class or have a use_time above
            // 0. Applying a template from any class stamps use_time, so it appears here as well.
            dataList = LitePal.where("F_EnabledMark =? and(F_ItemId =? or use_time>?)", "1", currentClassModel.getValue(), "0").order("use_time desc").order("F_ModifyDate desc").find(WaterModel.class);
        } else {
            // Other classes list only their own enabled templates, ordered by sort code and then
            // modify date, both descending.
            dataList = LitePal.where("F_EnabledMark =? and F_ItemId=?", "1", currentClassModel.getValue()).order("F_SortCode desc").order("F_ModifyDate desc").find(WaterModel.class);
        }

        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                WaterModel model = dataList.get(i);
                // The position is read from the holder count before adding, so it already includes
                // the add tile. With the add tile and models m0, m1, m2, and water_id matching m1,
                // it becomes 2.
                if (model.getF_TempletId().equals(water_id)) {
                    selectPosition = dataHolderList.size();
                }
                dataHolderList.add(createHolder(model));
            }
        }

        mAdapter.setDataHolders(dataHolderList);
        // Only scrolls; no selection state is set on the template row here.
        rv_water_select.scrollToPosition(selectPosition);
    }

    /**
     * Templates in the personal class get the true flag and never show a lock; others get false
     * and leave showing the lock to WaterDataHolder.
     */
    private RecyclerDataHolder createHolder(WaterModel model) {
        WaterDataHolder dataHolder;
        if ("我的".equals(currentClassModel.getName())) {
            dataHolder = new WaterDataHolder(model, true);
            dataHolder.setShouldNotShowLock(true);
        } else {
            dataHolder = new WaterDataHolder(model, false);
            dataHolder.setShouldNotShowLock(false);
        }
        dataHolder.setItemCallBack(new RecycleItemCallBack<WaterModel>() {
            @Override
            public void onItemClick(int position, WaterModel data, int action) {

                Log.d("==========", "position" + position);

                // The tapped template is remembered for every action, delete and VIP check
                // included.
                water_id = data.getF_TempletId();

                switch (action) {
                    // Apply: posts the local file path to subscribers, stamps use_time so the
                    // template surfaces under "我的", persists it and closes the dialog.
                    case 0:
                        EventBus.getDefault().post(new WaterEvent(data.getF_MarkFileLocalUrl(), senderClass));
                        data.setUse_time(System.currentTimeMillis());
                        data.update(data.getId());
                        dismiss();
                        break;
                    case 1:
                        //下载模板
                        downLoadWaterTemplate(position, data);
                        break;
                    // Remove: templates with F_Origin 0 are only cleared from history by zeroing
                    // use_time, which drops them from the personal query unless they belong to
                    // that class. Others are deleted on the server and locally. In both cases the
                    // holder is removed at once, without waiting for the server.
                    case -1:
                        if (data.getF_Origin() == 0) {
                            data.setUse_time(0);
                            data.save();
                        } else {
                            deleteWaterModel(data.getF_TempletId(), data.getF_CreateUserId());
                            data.delete();
                        }
                        mAdapter.removeDataHolder(position);
                        break;
                    // VIP gate: missing user info or a vip value below 1 counts as non-VIP. A
                    // template with F_NeedPay above 0 then opens the VIP center; otherwise the tap
                    // does nothing.
                    case 2:
                        boolean isVip = true;
                        if (MainApplication.userInfo == null || MainApplication.userInfo.getVip() < 1) {
                            isVip = false;
                        }
                        if (data.getF_NeedPay() > 0 && !isVip) {
                            VIPCenterActivity.actionStart(activity, true);
                        }
                        break;
                }
            }

        });

        return dataHolder;
    }

    /**
     * The loading overlay stays up until onSuccess or onError hides it.
     */
    private void downLoadWaterTemplate(int position, WaterModel model) {
        loadingView.showLoading("正在下载水印模板");
        DownloadManager.DownloadResultListener listener = new DownloadManager.DownloadResultListener() {
            @Override
            public void onSuccess(String localUrl) {
                // The local path is stored and the row updated, so the next loadWater also sees
                // the downloaded file.
                model.setF_MarkFileLocalUrl(localUrl);
                model.update(model.getId());

                // The holder at the same position is replaced with a freshly built one. Posting to
                // the RecyclerView runs this on the UI thread, whatever thread the listener
                // reports on.
                rv_water_select.post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.updateDataHolder(position, createHolder(model));
                    }
                });

                loadingView.hideLoading();
            }

            @Override
            public void onError() {
                loadingView.hideLoading();
            }
        };
        // The download URL is the template's relative F_MarkFileUrl appended to
        // HttpConfig.pintu_url, and the file is saved into the download folder.
        new DownloadManager().setActivity(activity).setIsNeedShowView(false).setDownloadResultListener(listener).setTitleStr(
                "模板下载").setUrl(HttpConfig.pintu_url + model.getF_MarkFileUrl(),
                AppFileConfig.getDownloadFile()).start();
    }

    /**
     * Fire-and-forget: the response is ignored, and the caller deletes the local row without
     * waiting for it.
     */
    private void deleteWaterModel(String id, String userId) {
        RetrofitHelper.getInstance().DeleteUserTemplet(id, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<BaseModel<Object>>() {
                    @Override
                    public void success(BaseModel<Object> response) {

                    }
                });
    }

    /**
     * The local image is posted to subscribers before the upload starts, so the host receives it
     * even if the upload later fails.
     */
    private void uploadFile(String filePath) {
        EventBus.getDefault().post(new WaterEvent(filePath, senderClass));
        loadingView.showLoading("正在上传水印...");
        // Stays null when the path is empty or no file exists there; in that case no file part is
        // built.
        MultipartBody.Part filePart = null;
        if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
            File file = new File(filePath);
            // The file is sent as multipart form data under the field name "uploadFile".
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            filePart = MultipartBody.Part.createFormData("uploadFile", file.getName(), requestBody);
        }
        RetrofitHelper.getInstance()
                .uploadFile(filePart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseModel<Object>>() {
                    @Override
                    public void success(BaseModel<Object> response) {
                        // The server's info string becomes the template's file reference, filed
                        // under the remembered class. The creator is the user id when logged in
                        // and the device id otherwise.
                        WaterPostModel postModel = new WaterPostModel();
                        postModel.setF_ItemId(water_class_id);
                        postModel.setF_MarkFile(response.getInfo());
                        if (MyUtils.isLogin()) {
                            postModel.setF_CreateUserId(MyUtils.getUserId());
                        } else {
                            postModel.setF_CreateUserId(DeviceUtils.getInstance(activity).getDeviceID());
                        }
                        upload(postModel, filePath);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onComplete() {
                        // Hides the overlay shown at the start of uploadFile.
                        loadingView.hideLoading();
                    }
                });
    }

    /**
     * Second step after uploadFile: saves the template record on the server, then stores it
     * locally with the local path and use_time set to now, so it matches the personal query. It is
     * inserted at index 1, right after the add tile.
     */
    private void upload(WaterPostModel postModel, String filePath) {
        RetrofitHelper.getInstance().SaveUserTemplet(new Gson().toJson(postModel))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseModel<WaterModel>>() {
                    @Override
                    public void success(BaseModel<WaterModel> response) {
                        WaterModel model = response.getData();
                        model.setF_MarkFileLocalUrl(filePath);
                        model.setUse_time(System.currentTimeMillis());
                        model.save();
                        mAdapter.addDataHolder(createHolder(model), 1);
                    }
                });
    }


    /**
     * Both toolbar buttons only close the dialog; a template takes effect only through the apply
     * action.
     */
    @Override
    public void onClick(View view) {
        dismiss();
    }

    /**
     * A location lookup starts each time the dialog becomes visible, so AppConfig's location and
     * weather are refreshed on every showing.
     */
    @Override
    public void onStart() {
        super.onStart();
        startLocation();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The location manager instance is destroyed on every stop, and onStart requests it again.
        FhAmapLocationManager.getInstance(activity).destory();
    }

    private void startLocation() {
        //开始定位
        FhAmapLocationManager.getInstance(getContext()).queryCurrentLocationByWebName(
                operateInterface);
    }

    /**
     * Callback for the location lookup. Coordinate results must carry a regeocode with an address
     * component, because onLocationChanged reads that component without checking it; raw fixes
     * must have error code 0.
     */
    private FhAmapLocationManager.OnResultCallBack operateInterface = new FhAmapLocationManager.OnResultCallBack() {

        @Override
        public void onSucceed(CoordinateModel coordinateModel) {
            if (null != coordinateModel && null != coordinateModel.getRegeocode()
                    && null != coordinateModel.getRegeocode().getAddressComponent()) {
                onLocationChanged(coordinateModel);
            }
        }

        @Override
        public void onSucceed(AMapLocation mAMapLocation) {
            if (null != mAMapLocation && mAMapLocation.getErrorCode() == 0) {
                onLocationChanged(mAMapLocation);
            }
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            // Code 12 shows a fixed hint to switch on location services in settings; any other
            // failure shows the message supplied with it.
            if (errorCode == 12) {
                ToastUtils.showShort("请在设置中打开定位服务开关");
            } else {
                ToastUtils.showShort(errorMsg);
            }
        }
    };

    /**
     * Sets the location string from the first area of interest with a non-empty name, overwriting
     * any earlier value, then fetches weather by the address component's adcode. Both steps sit
     * inside the aois null check, so a result without an aois list changes nothing.
     */
    public void onLocationChanged(CoordinateModel coordinateModel) {
        if (null != coordinateModel && coordinateModel.getRegeocode() != null && coordinateModel.getRegeocode().getAois() != null) {
            List<CoordinateModel.RegeocodeBean.AoisBean> aoisBean = coordinateModel.getRegeocode().getAois();
            if (aoisBean == null || coordinateModel.getRegeocode().getAois().size() <= 0) {
            } else {
                for (CoordinateModel.RegeocodeBean.AoisBean item : aoisBean) {
                    if (!TextUtils.isEmpty(item.getName())) {
                        //取第一个值
                        AppConfig.locationStr = item.getName();
                        break;
                    }
                }
            }
            CoordinateModel.RegeocodeBean.AddressComponentBean address = coordinateModel.getRegeocode().getAddressComponent();
            if (!TextUtils.isEmpty(address.getAdcode())) {
                getWeather(address.getAdcode());
            }
        }
    }

    /**
     * Fills the location only while it is still empty, trying area of interest, point of interest,
     * street plus number, district, full address, then an address looked up from latitude and
     * longitude. Weather is fetched only in that same case.
     */
    public void onLocationChanged(AMapLocation mAMapLocation) {
        if (null != mAMapLocation && mAMapLocation.getErrorCode() == 0) {
            if (TextUtils.isEmpty(AppConfig.locationStr)) {
                if (!TextUtils.isEmpty(mAMapLocation.getAoiName())) {
                    //兴趣点
                    AppConfig.locationStr = mAMapLocation.getAoiName();
                } else if (!TextUtils.isEmpty(mAMapLocation.getPoiName())) {
                    //poi
                    AppConfig.locationStr = mAMapLocation.getPoiName();
                } else if (!TextUtils.isEmpty(mAMapLocation.getStreet() + mAMapLocation.getStreetNum())) {
                    //街道或门牌号
                    AppConfig.locationStr = mAMapLocation.getStreet() + mAMapLocation.getStreetNum();
                } else if (!TextUtils.isEmpty(mAMapLocation.getDistrict())) {
                    //区县
                    AppConfig.locationStr = mAMapLocation.getDistrict();
                } else {
                    AppConfig.locationStr = mAMapLocation.getAddress();
                    if (TextUtils.isEmpty(AppConfig.locationStr)) {
                        AppConfig.locationStr = FhAmapLocationManager.getInstance(activity).getAddress(mAMapLocation.getLatitude(), mAMapLocation.getLongitude());
                    }
                }

                //获取天气信息
                if (!TextUtils.isEmpty(mAMapLocation.getAdCode())) {
                    // With an adcode, weather is fetched directly; without one, the fix is first
                    // reverse-geocoded to obtain an adcode.
                    getWeather(mAMapLocation.getAdCode());
                } else {
                    getWeather(mAMapLocation);
                }
            }
        }
    }

    //获取天气信息
    private void getWeather(Location location) {
        // Reverse-geocodes the fix; when an address component comes back, it continues with that
        // component's adcode. Errors are swallowed and no weather is fetched.
        FhAmapLocationManager.getInstance(getContext())
                .regeobygps(location, new AmapBaseObserver<CoordinateModel>() {
                    @Override
                    public void onNext(CoordinateModel coordinateModel) {
                        if (null != coordinateModel && null != coordinateModel.getRegeocode()
                                && null != coordinateModel.getRegeocode().getAddressComponent()) {
                            getWeather(coordinateModel.getRegeocode().getAddressComponent().getAdcode());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    //获取天气信息
    private void getWeather(String city) {
        // Copies the weather and temperature of the first live entry into AppConfig. A null model,
        // an empty list or an error leaves the previous values in place.
        FhAmapLocationManager.getInstance(getContext()).weatherBaseInfo(city, new AmapBaseObserver<WeatherModel>() {
            @Override
            public void onNext(WeatherModel weatherModel) {
                if (weatherModel != null) {
                    List<WbaseModel> info = weatherModel.getLives();
                    if (info != null && info.size() > 0) {
                        AppConfig.weatherStr = info.get(0).getWeather();
                        AppConfig.temp = info.get(0).getTemperature();
                    }
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
