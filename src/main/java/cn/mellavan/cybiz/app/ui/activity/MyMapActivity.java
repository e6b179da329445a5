/*
 * Lets the user pick a location on an AMap map and hands it back to the calling activity as an
 * address plus longitude and latitude strings. The starting point comes from the launching intent:
 * given nonzero coordinates are shown directly, otherwise a given address is geocoded, and type
 * "1" also requests a one-shot device location fix. Afterwards the user can tap the map, tap a map
 * POI, or run a paged keyword POI search and pick a result from the list. Each of these redraws
 * the map with a single marker and overwrites the shared mLat/mLang, and most also set mAddr. The
 * save button passes those three fields to back.
 */
package cn.mellavan.cybiz.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.cybiz.app.loadmore.LoadMoreListener;
import cn.mellavan.cybiz.app.loadmore.LoadMoreRecyclerView;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Poi;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The activity is its own map-click listener and its own POI search listener, so plain map taps go
 * to onMapClick and every searchPOI result goes to onPoiSearched.
 */
@SuppressLint("NonConstantResourceId")
public class MyMapActivity extends CustomActivity implements AMap.OnMapClickListener, PoiSearch.OnPoiSearchListener {


    /**
     * Fields marked ViewInject are filled by x.view().inject and those marked BindView by
     * ButterKnife.bind, both in onCreate; each stays null until its call has run.
     */
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwbCommonTitleBarTvTitle;
    @BindView(R.id.ed_query)
    EditText edQuery;
    @ViewInject(R.id.toolbar_right_btn)
    private TextView rightBtn;
    @BindView(com.gallerix.y_15_self_check.R.id.iv_code)
    ImageView ivCode;
    @ViewInject(R.id.map)
    private MapView mMapView;
    @ViewInject(R.id.ll_map)
    private LinearLayout llMap;
    @ViewInject(R.id.poi_list_container)
    private View POIContainer;
    @ViewInject(R.id.poi_list)
    private LoadMoreRecyclerView mRecyclerView;
    /**
     * Set to this in onCreate; the adapter and the soft-keyboard handling use it.
     */
    private Context mContext;
    private UiSettings mUiSettings;
    private AMap aMap;
    /**
     * Adapter over mLists, created once in initAdapter.
     */
    private CommonAdapter<PoiItem> mAdapter;

    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;


    private GeocodeSearch geocoderSearch;
    /**
     * The currently chosen point: mLat is latitude and mLang is longitude. They stay 0 until a
     * location fix, geocode, map tap, POI tap or list pick writes them, and back reads them.
     */
    private double mLat, mLang;
    /**
     * The address returned on save. A map tap leaves it unchanged, and after a POI tap it only
     * changes once the asynchronous reverse geocode answers, so saving earlier returns the
     * previous address.
     */
    private String mAddr = "";
    /**
     * 1-based page number sent to PoiSearch; editing the query resets it to 1 and each load-more
     * raises it by one.
     */
    private int currentPage = 1;
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(MyMapActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                getLatlon(edQuery.getText().toString());
            }
            return false;
        }
    };
    /**
     * Receives the result of startLocation, which is configured as a single fix.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {

            // A null fix or one carrying an error code is reported as a failure here.
            if (null != aMapLocation && aMapLocation.getErrorCode() == 0) {
                // A successful fix replaces the chosen point and address with the device position
                // and the address reported with the fix.
                mLat = aMapLocation.getLatitude();
                mLang = aMapLocation.getLongitude();
                mAddr = aMapLocation.getAddress();

                LogUtil.e("地理转码---", "经度==" + mLang + "--纬度==" + mLat);
                LatLng newLoc = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                // Zoom 18, tilt 30 and bearing 30; locatePoint and the geocode callback use the
                // same camera.
                changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(newLoc, 18, 30, 30)));
                // Clearing first keeps exactly one marker on the map; the same clear-then-add
                // pattern is used everywhere a point is chosen.
                aMap.clear();
                // Hue 0 for the default pin icon.
                Marker marker = aMap.addMarker(new MarkerOptions().position(newLoc).icon(BitmapDescriptorFactory.defaultMarker(0)).draggable(true));
                marker.showInfoWindow();
                LogUtil.e("定位---", "经度==" + mLang + "--纬度==" + mLat + "--地址==" + mAddr);
            } else {
                Toast.makeText(getApplicationContext(), "定位失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views must be bound before initTitleBar touches them, and
        // mMapView.onCreate must run before initMap calls getMap. initMap must precede
        // initListener, because initListener registers on aMap and geocoderSearch.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_map);
        ButterKnife.bind(this);
        x.view().inject(this);
        mContext = this;

        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mMapView.onCreate(savedInstanceState);

        initTitleBar();
        initMap();
        initLocation();
        initListener();
        initAdapter();
        // All extras are strings; lat and lang are parsed to doubles below.
        String lang = getIntent().getStringExtra("lang");
        String lat = getIntent().getStringExtra("lat");
        String mEntaddr = getIntent().getStringExtra("shopaddr");
        String type = getIntent().getStringExtra("type");
        // Type "1" requests a device fix; the callback arrives asynchronously, so it clears and
        // re-centres the map after anything drawn below.
        if (type.equals("1")) {
            startLocation();
        }
        // This runs before the TextWatcher is attached, so the prefill does not reset paging or
        // hide the list.
        edQuery.setText(mEntaddr == null ? "" : mEntaddr);
        // Coordinates win only if both are present and neither parses to zero. For example lat
        // "25.0" with lang "0" falls through to geocoding the shop address, and with no address
        // nothing is drawn.
        if (!StringTool.isEmpty(lang) && !StringTool.isEmpty(lat) && Double.valueOf(lat) != 0 && Double.valueOf(lang) != 0) {
            locatePoint(lat, lang);
        } else {
            if (!StringUtils.isEmpty(mEntaddr)) {
                getLatlon(mEntaddr);
            }
        }

        mRecyclerView.setCanloadMore(true);
        // Load-more asks for the next page of the same query; onPoiSearched appends it because
        // currentPage is then above 1.
        mRecyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                currentPage += 1;
                searchPOI();
            }
        });

        edQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit starts a new search: paging goes back to page 1, load-more is
                // re-enabled and the stale result list is hidden.
                currentPage = 1;
                mRecyclerView.setCanloadMore(true);
                if (POIContainer.getVisibility() != View.GONE) {
                    POIContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action with a non-blank keyword hides the keyboard
                // and searches; returning true consumes the action, while an empty keyword returns
                // false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = edQuery.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                    } else {
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(MyMapActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        searchPOI();
                        return true;
                    }
                }
                return false;
            }
        });

    }

    /**
     * 按经纬度移动地图并标记该点
     */
    private void locatePoint(String lat, String lang) {
        LatLng newLoc = new LatLng(Double.valueOf(lat), Double.valueOf(lang));
        changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(newLoc, 18, 30, 30)));
        aMap.clear();
        Marker marker = aMap.addMarker(new MarkerOptions().position(newLoc).icon(BitmapDescriptorFactory.defaultMarker(0)).draggable(true));
        marker.showInfoWindow();
    }

    /**
     * 坐标转换
     *
     * @param sourceLatLng 待转换坐标点 LatLng类型
     * @param coord        待转换坐标类型
     */
    private LatLng convert(LatLng sourceLatLng, CoordinateConverter.CoordType coord) {
        //初始化CoordinateConverter
        CoordinateConverter converter = new CoordinateConverter(this);
        // 待转换坐标类型
        converter.from(coord);
        // sourceLatLng待转换坐标点 LatLng类型
        converter.coord(sourceLatLng);
        // 执行转换操作
        LatLng desLatLng = converter.convert();
        LogUtil.e("转换高德坐标---", "经度==" + desLatLng.longitude + "--纬度==" + desLatLng.latitude);
        return desLatLng;
    }

    /**
     * 控件监听
     */
    private void initListener() {
        // Save returns whatever point and address are current at the time of the click.
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back(mAddr, mLang, mLat);
            }
        });

        aMap.setOnPOIClickListener(new AMap.OnPOIClickListener() {
            @Override
            public void onPOIClick(Poi poi) {
                // A POI tap takes its coordinates at once and starts a reverse geocode; mAddr is
                // filled in later by onRegeocodeSearched.
                aMap.clear();
                Log.i("MY", poi.getPoiId() + poi.getName());
                mLat = poi.getCoordinate().latitude;
                mLang = poi.getCoordinate().longitude;
                LatLonPoint latlang = new LatLonPoint(mLat, mLang);
                getAddress(latlang);
                // Unlike the other markers, this one carries the POI name as its title, so its
                // info window shows the name.
                Marker marker = aMap.addMarker(new MarkerOptions().position(poi.getCoordinate()).icon(BitmapDescriptorFactory.defaultMarker(0)).title(poi.getName()).draggable(true));
                marker.showInfoWindow();
            }
        });
        aMap.setOnMapClickListener(this);
        // A single listener serves both getLatlon (forward geocoding) and getAddress (reverse
        // geocoding).
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                // 1000 is the success code of AMap's search services; a reverse geocode only
                // updates mAddr and leaves the marker alone.
                if (rCode == 1000) {
                    if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                            && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                        mAddr = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                    }
                }

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                if (rCode == 1000) {//返回结果成功
                    // Only the first geocode match is used. An empty list shows a toast and falls
                    // back to the device location, while a non-1000 code changes nothing.
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null && geocodeResult.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                        if (null != address) {
                            mLat = address.getLatLonPoint().getLatitude();
                            mLang = address.getLatLonPoint().getLongitude();
                            mAddr = address.getFormatAddress();

                            LogUtil.e("地理转码---", "经度==" + mLang + "--纬度==" + mLat);
                            LogUtil.e("地理转码---", "经度==" + address.getAdcode() + "--纬度==" + address.getBuilding() +
                                    address.getCity() + ":" + address.getDistrict() + ";" + address.getFormatAddress() + ";" + address.getLevel());
                            LatLng newLoc = new LatLng(address.getLatLonPoint().getLatitude(), address.getLatLonPoint().getLongitude());
                            changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(newLoc, 18, 30, 30)));
                            aMap.clear();
                            Marker marker = aMap.addMarker(new MarkerOptions().position(newLoc).icon(BitmapDescriptorFactory.defaultMarker(0)).draggable(true));
                            marker.showInfoWindow();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "没有搜索到企业位置,将定位到当前位置", Toast.LENGTH_SHORT).show();
                        startLocation();
                    }
                }
            }
        });
    }

    /**
     * 构建定位client 和收到定位信息的回调
     */
    private void initLocation() {
        // Uses the application context for the location client; destroyLocation releases it in
        // onDestroy.
        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Configures a one-shot, high-accuracy fix that also returns a reverse-geocoded address,
        // with a 30 second network timeout.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//不设置gps优先
        mOption.setHttpTimeOut(30000);//网络请求超时时间30秒
        mOption.setInterval(2000);//定位间隔2秒
        mOption.setNeedAddress(true);//返回逆地理地址信息
        mOption.setOnceLocation(true);//单次定位
        mOption.setOnceLocationLatest(false);//不等待wifi刷新
        // This is a static setter on the option class, so it is not tied to mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//网络请求使用HTTP协议
        mOption.setSensorEnable(false);//不使用传感器
        mOption.setWifiScan(true); //开启wifi扫描
        mOption.setLocationCacheEnable(true); //使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//逆地理信息使用默认语言
        return mOption;
    }

    /**
     * 通过企业地址获取经纬度坐标
     */
    public void getLatlon(String name) {
        //第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
        GeocodeQuery query = new GeocodeQuery(name, SystemConfig.EVN == 0 ? "云南" : "甘肃");
        // The answer arrives in onGeocodeSearched, which moves the map and overwrites the chosen
        // point and address.
        geocoderSearch.getFromLocationNameAsyn(query);// 发起异步地理编码请求
    }

    private void searchPOI() {
        // The POI search is bounded to one province chosen by SystemConfig.EVN, as getLatlon's
        // geocoding is.
        PoiSearch.Query query = new PoiSearch.Query(edQuery.getText().toString(), "", SystemConfig.EVN == 0 ? "云南" : "甘肃");//第一个参数表示搜索的文本，第二个参数表示POI搜索类型，第三个参数表示所在城市或者城市区号。
        // Must match row, which onPoiSearched uses to detect the last page.
        query.setPageSize(10);// 设置每页最多返回多少条poiitem

        query.setPageNum(currentPage);// 设置查询当前页

        // A new PoiSearch is built for each page request, and the results go to onPoiSearched.
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    /**
     * 发起逆地理编码请求
     */
    public void getAddress(LatLonPoint latLonPoint) {
        // Searches within 200 metres of the point, which is read as AMap coordinates.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }


    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        // The right-hand title bar button becomes the save button that initListener wires to back.
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setText(getResources().getString(R.string.str_save));
        ccwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.str_maintain_addr2));
        ivCode.setVisibility(View.GONE);
    }

    /**
     * 初始化AMap对象
     */
    private void initMap() {
        // The map and its UI settings are fetched only once, but geocoderSearch is recreated on
        // every call.
        if (aMap == null) {
            aMap = mMapView.getMap();
            mUiSettings = aMap.getUiSettings();
        }
        geocoderSearch = new GeocodeSearch(this);
    }

    /**
     * 移动地图画面
     */
    private void changeCamera(CameraUpdate update) {
        // moveCamera jumps straight to the target without animation.
        aMap.moveCamera(update);
    }

    /**
     * 设置自定义地图样式文件
     */
    private void setMapCustomStyleFile(Context context) {
        String styleName = "style_json.json";
        FileOutputStream outputStream = null;
        InputStream inputStream = null;
        String filePath = null;
        try {
            inputStream = context.getAssets().open(styleName);
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);

            filePath = context.getFilesDir().getAbsolutePath();
            File file = new File(filePath + "/" + styleName);
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            outputStream = new FileOutputStream(file);
            outputStream.write(b);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // 设置自定义样式文件路径
        aMap.setCustomMapStylePath(filePath + "/" + styleName);
        //显示地图文字
        aMap.showMapText(true);

    }

    //销毁地图
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view and location client are released after the activity's own teardown;
        // destroyLocation nulls the client so a repeated call does nothing.
        mMapView.onDestroy();
        destroyLocation();
    }

    //重新绘制加载地图
    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs the activity's resume, pause and save-state events forwarded to it, as
        // below.
        mMapView.onResume();
    }

    //暂停地图的绘制
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    //保存地图当前的状态
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        locationClient.stopLocation();
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        // The null check makes a second destroy call a no-op.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * 保存
     */
    public void back(String addr, double lang, double lat) {
        // Coordinates go back as decimal strings under "newlang" and "newlat"; an untouched point
        // is sent as "0.0".
        Intent intent = new Intent();
        intent.putExtra("address", addr);
        intent.putExtra("newlang", String.valueOf(lang));
        intent.putExtra("newlat", String.valueOf(lat));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Only the coordinates change; mAddr keeps whatever address an earlier step produced.
        mLat = latLng.latitude;
        mLang = latLng.longitude;
        LogUtil.e("点击高德---", "经度==" + latLng.longitude + "--纬度==" + latLng.latitude);
        aMap.clear();
        Marker marker = aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.defaultMarker(0)).draggable(true));
        marker.showInfoWindow();
    }

    @Override
    public void onPoiSearched(PoiResult result, int i) {
        //解析result获取POI信息
        if (!result.getPois().isEmpty()) {
            mRecyclerView.loadMoreComplete();
            POIContainer.setVisibility(View.VISIBLE);
            if (currentPage == 1) {
                mLists.clear();
            }
            mLists.addAll(result.getPois());
            mAdapter.notifyDataSetChanged();
            if (result.getPois().size() < row) {
                mRecyclerView.loadMoreEnd();
                mRecyclerView.setCanloadMore(false);
            }
        } else {
            // The "nothing found" toast appears only for a first page; an empty later page is
            // silently ignored.
            if (currentPage == 1) {
                Toast.makeText(this, "没收搜到相关信息", Toast.LENGTH_LONG).show();
            }
        }


    }

    /**
     * Page-size threshold; keep it equal to setPageSize in searchPOI.
     */
    private int row = 10;

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        // Single-item POI lookups are never issued here, so this callback only logs.
        Log.i("mapdev", "onPoiItemSearched");
    }

    /**
     * 拼接POI的省、市、区及地址信息
     */
    private String getPOIDetailInfo(PoiItem item) {

        // Joins the non-empty province, city, district and snippet with "-", adding a separator
        // only when an earlier part was present. For example, an empty province with city C,
        // district D and snippet S gives "C-D-S"; a null item gives "".
        String info = "";
        if (item != null) {
            StringBuilder str = new StringBuilder("");
            if (!TextUtils.isEmpty(item.getProvinceName()))
                str.append(item.getProvinceName());
            if (!TextUtils.isEmpty(item.getCityName())) {
                if (!TextUtils.isEmpty(item.getProvinceName()))
                    str.append("-");
                str.append(item.getCityName());
            }
            if (!TextUtils.isEmpty(item.getAdName())) {
                if (!TextUtils.isEmpty(item.getProvinceName()) || !TextUtils.isEmpty(item.getCityName()))
                    str.append("-");
                str.append(item.getAdName());
            }
            if (!TextUtils.isEmpty(item.getSnippet())) {
                if (!TextUtils.isEmpty(item.getProvinceName())
                        || !TextUtils.isEmpty(item.getCityName()) || !TextUtils.isEmpty(item.getAdName()))
                    str.append("-");
                str.append(item.getSnippet());
            }

            info = str.toString();
        }
        return info;
    }

    /**
     * Backing list shared with mAdapter; onPoiSearched mutates it in place so notifyDataSetChanged
     * sees the changes.
     */
    private List<PoiItem> mLists = new ArrayList<>();

    private void initAdapter() {
        if (mAdapter == null) {
            // Each row shows the POI title and its joined region text; tapping a row makes it the
            // chosen point.
            mAdapter = new CommonAdapter<PoiItem>(mContext, R.layout.poi_item_layout, mLists) {
                @RequiresApi(api = Build.VERSION_CODES.N)
                @Override
                protected void convert(ViewHolder holder, final PoiItem bean, int position) {
                    holder.setText(R.id.poi_name_tv, bean.getTitle());
                    holder.setText(R.id.poi_desc_tv, getPOIDetailInfo(bean));
                    holder.setOnClickListener(R.id.poi_item_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mLat = bean.getLatLonPoint().getLatitude();
                            mLang = bean.getLatLonPoint().getLongitude();
                            // The saved address is the POI snippet, not the joined region text
                            // shown in the row.
                            mAddr = bean.getSnippet();
                            aMap.clear();
                            LatLng newLoc = new LatLng(bean.getLatLonPoint().getLatitude(), bean.getLatLonPoint().getLongitude());
                            // This camera uses tilt 0 and bearing 0, unlike the 30/30 view used
                            // elsewhere.
                            changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(newLoc, 18, 0, 0)));
                            Marker marker = aMap.addMarker(new MarkerOptions().position(newLoc).icon(BitmapDescriptorFactory.defaultMarker(0))
                                    .title(bean.getTitle()).snippet(bean.getSnippet()));
                            marker.showInfoWindow();
                            // The list is hidden after a pick; editing the query again starts a
                            // fresh search.
                            POIContainer.setVisibility(View.GONE);
                        }
                    });
                }
            };
            // Vertical, non-reversed list for the search results.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(mAdapter);
        }

    }


}
