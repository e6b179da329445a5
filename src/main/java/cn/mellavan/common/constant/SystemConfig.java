/*
 * Gathers fixed values that the rest of the app reads statically; every field here is final except
 * OCR_TOKEN. HTTP0 is read from the system properties once, when SystemConfig is initialised, and
 * each URL entry is built from it when the nested URL class is first touched, so the app.server
 * property must be in place before either class is first used. outside() instead reads app.outside
 * afresh on every call, so it follows later changes to that property. The nested classes keep the
 * local file folder, the mobile-info keys and the endpoint addresses apart from the top-level
 * values.
 */
package cn.mellavan.common.constant;

import android.os.Environment;

import cn.mellavan.scbiz.app.ui.BuildConfig;

/**
 * System-wide settings: the server base address and its endpoints, the build environment, local
 * file folders and a few fixed values.
 */
public class SystemConfig {

    /**
     * Server base address, without a trailing "/". It is a setting: the Java system property
     * "app.server" (for example http://127.0.0.1:8080); without it, the address that
     * cn.mellavan.Index names.
     */
    public static final String HTTP0 = System.getProperty("app.server", "http://app.example:45002");

    /**
     * An outside address (update check, outside study platforms) as the setting "app.outside" (for
     * example http://127.0.0.1:8080) sends it: set, the address's scheme gives way to it and the host
     * stays as the first path segment (https://host/path becomes <app.outside>/host/path); unset, the
     * address as it is.
     */
    public static String outside(String url) {
        // Read on every call rather than cached, so setting or clearing app.outside takes effect
        // for the next address; only a null (unset) property leaves the address untouched, while
        // an empty value still rewrites it to "/" followed by the host and path.
        String to = System.getProperty("app.outside");
        return to == null ? url : to + "/" + url.substring(url.indexOf("://") + 3);
    }

    /**
     * Build environment (region): the flavour's BuildConfig.EVN.
     */
    public static final int EVN = BuildConfig.EVN;

    /**
     * Key for Encoder.encode/decode of login data and of the enterprise fields the server sends.
     * It is the key SystemUtils stores its preferences with.
     */
    public static final String String_key = "2016petecc2017$%2018@#2019";

    /**
     * Top-level organisation code; the organisation pickers load its children first.
     */
    public static final String ORGCODE = "110000";

    /**
     * Caption printed under the trace QR code of cold-chain labels.
     */
    public static final String QRCODE_NAME = "扫码查看追溯信息";

    /**
     * Label paper sizes offered by the printer settings; the stored "papersize" is an index.
     */
    public static final String[] paperSizes = new String[]{"60mm*40mm", "50mm*40mm", "40mm*30mm"};

    /**
     * OCR api key; empty means no OCR service is configured.
     */
    public static final String OCR_AK = "";

    /**
     * Set once the OCR access token has been obtained.
     */
    public static boolean OCR_TOKEN = false;

    /**
     * A nested class is initialised apart from SystemConfig, so FILERESOURCES asks Environment for
     * the external storage path only when AndroidConfig is first used and keeps that value
     * afterwards; it ends with "/", so a file name can be appended directly.
     */
    public static class AndroidConfig {
        /**
         * Folder for the pictures the app takes, watermarks, signs or saves.
         */
        public static final String FILERESOURCES = Environment.getExternalStorageDirectory().getPath() + "/mellavan/files/";
    }

    /**
     * Keys of SystemUtils.getMobileInfo.
     */
    public static class MobileInfo {
        /**
         * Each key's text equals its field name, so the constant and the literal "DeviceId" name
         * the same entry; the same holds for MAC, SubscriberId and BuildName below.
         */
        public static final String DeviceId = "DeviceId";
        public static final String MAC = "MAC";
        public static final String SubscriberId = "SubscriberId";
        public static final String BuildName = "BuildName";
    }

    /**
     * Server endpoints: each is HTTP0, "/" and its own name.
     */
    public static class URL {
        /**
         * Because HTTP0 comes from System.getProperty, none of these fields is a constant
         * expression: they can't serve as switch case labels or annotation values, and every entry
         * follows HTTP0, so with app.server set to S this one reads S + "/ACTION_TEST".
         */
        public static final String ACTION_TEST = HTTP0 + "/ACTION_TEST";
        /**
         * The path keeps the field's own spelling and case, all lower case here unlike its
         * neighbours; renaming the field leaves the path text as it is, and changing the text does
         * not rename the field.
         */
        public static final String addcomparison = HTTP0 + "/addcomparison";
        /**
         * ADDITIVE_USE and ADDITIVE_USE_DELETE here, and ADDITIVE_USE_ADD, _AMEND and _DETAIL near
         * the end, are five separate literal paths; the shorter name is not a prefix the others
         * are built from at run time.
         */
        public static final String ADDITIVE_USE = HTTP0 + "/ADDITIVE_USE";
        public static final String ADDITIVE_USE_DELETE = HTTP0 + "/ADDITIVE_USE_DELETE";
        public static final String ADDRCJD = HTTP0 + "/ADDRCJD";
        public static final String ALREADY_SALES = HTTP0 + "/ALREADY_SALES";
        public static final String BILLNO_DETAIL = HTTP0 + "/BILLNO_DETAIL";
        public static final String CHECK_ID_NUMBER = HTTP0 + "/CHECK_ID_NUMBER";
        public static final String checkBarcode = HTTP0 + "/checkBarcode";
        /**
         * COLD_STORAGE_ADD through COLD_STORAGE_MODIFY each name a whole path, and COLD_STORAGES
         * with its plural is yet another string; FROM_COLD_STORAGES and OUT_COLD_STORAGES further
         * down are separate again despite the shared word.
         */
        public static final String COLD_STORAGE_ADD = HTTP0 + "/COLD_STORAGE_ADD";
        public static final String COLD_STORAGE_CODE_QUERY = HTTP0 + "/COLD_STORAGE_CODE_QUERY";
        public static final String COLD_STORAGE_DELETE = HTTP0 + "/COLD_STORAGE_DELETE";
        public static final String COLD_STORAGE_LIST = HTTP0 + "/COLD_STORAGE_LIST";
        public static final String COLD_STORAGE_MODIFY = HTTP0 + "/COLD_STORAGE_MODIFY";
        public static final String COLD_STORAGES = HTTP0 + "/COLD_STORAGES";
        public static final String COMMENT_TOP = HTTP0 + "/COMMENT_TOP";
        /**
         * Every CY_ entry keeps the CY_ in its path, so the request goes to HTTP0 +
         * "/CY_ADD_DISHES", not to a path ending in ADD_DISHES.
         */
        public static final String CY_ADD_DISHES = HTTP0 + "/CY_ADD_DISHES";
        public static final String CY_ADD_DISHES_TYPE = HTTP0 + "/CY_ADD_DISHES_TYPE";
        public static final String CY_ADD_PREFERS = HTTP0 + "/CY_ADD_PREFERS";
        public static final String CY_ANNOUNCE_LIST = HTTP0 + "/CY_ANNOUNCE_LIST";
        public static final String CY_BILLNO_CONFIRM = HTTP0 + "/CY_BILLNO_CONFIRM";
        public static final String CY_BILLNO_DETAIL = HTTP0 + "/CY_BILLNO_DETAIL";
        public static final String CY_BILLNO_LIST = HTTP0 + "/CY_BILLNO_LIST";
        /**
         * CY_CJJL and its _ADD, _DEL, _DETAIL and _UPDATE forms follow a pattern that several sets
         * below repeat, such as CY_CYRY, CY_FQWCL, CY_TJJ and CY_XD: a bare name plus one literal
         * path per suffix.
         */
        public static final String CY_CJJL = HTTP0 + "/CY_CJJL";
        public static final String CY_CJJL_ADD = HTTP0 + "/CY_CJJL_ADD";
        public static final String CY_CJJL_DEL = HTTP0 + "/CY_CJJL_DEL";
        public static final String CY_CJJL_DETAIL = HTTP0 + "/CY_CJJL_DETAIL";
        public static final String CY_CJJL_UPDATE = HTTP0 + "/CY_CJJL_UPDATE";
        /**
         * The suffix is written Del here, as in CY_SPYL_Del, but DEL in CY_CYRY_DEL; the path text
         * differs in the same way, so paths can't be formed by adding one fixed suffix to a base
         * name.
         */
        public static final String CY_CYQY_Del = HTTP0 + "/CY_CYQY_Del";
        public static final String CY_CYRY = HTTP0 + "/CY_CYRY";
        public static final String CY_CYRY_ADD = HTTP0 + "/CY_CYRY_ADD";
        public static final String CY_CYRY_DEL = HTTP0 + "/CY_CYRY_DEL";
        public static final String CY_CYRY_DETAIL = HTTP0 + "/CY_CYRY_DETAIL";
        public static final String CY_CYRY_UPDATE = HTTP0 + "/CY_CYRY_UPDATE";
        public static final String CY_EVALTS_LIST = HTTP0 + "/CY_EVALTS_LIST";
        public static final String CY_FQWCL = HTTP0 + "/CY_FQWCL";
        public static final String CY_FQWCL_ADD = HTTP0 + "/CY_FQWCL_ADD";
        public static final String CY_FQWCL_DEL = HTTP0 + "/CY_FQWCL_DEL";
        public static final String CY_FQWCL_DETAIL = HTTP0 + "/CY_FQWCL_DETAIL";
        public static final String CY_FQWCL_UPDATE = HTTP0 + "/CY_FQWCL_UPDATE";
        public static final String CY_GET_DISHES_TYPE = HTTP0 + "/CY_GET_DISHES_TYPE";
        public static final String CY_GET_DTYPE = HTTP0 + "/CY_GET_DTYPE";
        /**
         * These CY_ names mix case as written: CY_GetDelEnterinfo starts its second part with Get,
         * CY_getReEnterlDetial with get, and each path carries exactly that spelling.
         */
        public static final String CY_GetDelEnterinfo = HTTP0 + "/CY_GetDelEnterinfo";
        public static final String CY_GetReDisinft = HTTP0 + "/CY_GetReDisinft";
        public static final String CY_getReEnterlDetial = HTTP0 + "/CY_getReEnterlDetial";
        public static final String CY_GetReManuftinfo = HTTP0 + "/CY_GetReManuftinfo";
        public static final String CY_GetReMaterial = HTTP0 + "/CY_GetReMaterial";
        public static final String CY_GetReReclaim = HTTP0 + "/CY_GetReReclaim";
        public static final String CY_GetReStore = HTTP0 + "/CY_GetReStore";
        public static final String CY_GetReSupplier = HTTP0 + "/CY_GetReSupplier";
        /**
         * Each prefix gives a distinct path: CY_GetSaveDisinft, GetSaveDisinft and
         * SC_GetSaveDisinft are three different strings, and the same holds for the GetUpdate
         * forms, so picking the wrong constant silently calls another endpoint.
         */
        public static final String CY_GetSaveDisinft = HTTP0 + "/CY_GetSaveDisinft";
        public static final String CY_GetSaveManinfo = HTTP0 + "/CY_GetSaveManinfo";
        public static final String CY_GetSaveReclaim = HTTP0 + "/CY_GetSaveReclaim";
        public static final String CY_GetSaveSupplier = HTTP0 + "/CY_GetSaveSupplier";
        public static final String CY_GetUpdateDisinft = HTTP0 + "/CY_GetUpdateDisinft";
        public static final String CY_GetUpdateManinfo = HTTP0 + "/CY_GetUpdateManinfo";
        public static final String CY_GetUpdateReclaim = HTTP0 + "/CY_GetUpdateReclaim";
        public static final String CY_GetUpdateSupplier = HTTP0 + "/CY_GetUpdateSupplier";
        public static final String CY_INFO_MAINTAIN = HTTP0 + "/CY_INFO_MAINTAIN";
        public static final String CY_MENU_LIST = HTTP0 + "/CY_MENU_LIST";
        public static final String CY_PREFERS_LIST = HTTP0 + "/CY_PREFERS_LIST";
        /**
         * CY_QUERY_SUPPLIER_LIST and CY_SPLY_LIST just below are two different strings, each sent
         * as written.
         */
        public static final String CY_QUERY_SUPPLIER_LIST = HTTP0 + "/CY_QUERY_SUPPLIER_LIST";
        public static final String CY_REPLY_EVALTS = HTTP0 + "/CY_REPLY_EVALTS";
        public static final String CY_SEARCH_REGNO = HTTP0 + "/CY_SEARCH_REGNO";
        public static final String CY_SPLY_ADD = HTTP0 + "/CY_SPLY_ADD";
        public static final String CY_SPLY_DEL = HTTP0 + "/CY_SPLY_DEL";
        public static final String CY_SPLY_DETAIL = HTTP0 + "/CY_SPLY_DETAIL";
        public static final String CY_SPLY_LIST = HTTP0 + "/CY_SPLY_LIST";
        public static final String CY_SPLY_MODIFY = HTTP0 + "/CY_SPLY_MODIFY";
        /**
         * CY_SPYL and CY_SPYLJH share their first letters, but each path ends where its own name
         * does, so CY_SPYL_ADD and CY_SPYLJH_ADD are unrelated strings.
         */
        public static final String CY_SPYL = HTTP0 + "/CY_SPYL";
        public static final String CY_SPYL_ADD = HTTP0 + "/CY_SPYL_ADD";
        public static final String CY_SPYL_Del = HTTP0 + "/CY_SPYL_Del";
        public static final String CY_SPYL_DETAIL = HTTP0 + "/CY_SPYL_DETAIL";
        public static final String CY_SPYL_UPDATE = HTTP0 + "/CY_SPYL_UPDATE";
        public static final String CY_SPYLJH = HTTP0 + "/CY_SPYLJH";
        public static final String CY_SPYLJH_ADD = HTTP0 + "/CY_SPYLJH_ADD";
        public static final String CY_SPYLJH_DEL = HTTP0 + "/CY_SPYLJH_DEL";
        public static final String CY_SPYLJH_DETAIL = HTTP0 + "/CY_SPYLJH_DETAIL";
        public static final String CY_SPYLJH_UPDATE = HTTP0 + "/CY_SPYLJH_UPDATE";
        public static final String CY_TJJ = HTTP0 + "/CY_TJJ";
        public static final String CY_TJJ_ADD = HTTP0 + "/CY_TJJ_ADD";
        public static final String CY_TJJ_DEL = HTTP0 + "/CY_TJJ_DEL";
        public static final String CY_TJJ_DETAIL = HTTP0 + "/CY_TJJ_DETAIL";
        public static final String CY_TJJ_UPDATE = HTTP0 + "/CY_TJJ_UPDATE";
        public static final String CY_VIDEO_LIST = HTTP0 + "/CY_VIDEO_LIST";
        public static final String CY_WSDH = HTTP0 + "/CY_WSDH";
        public static final String CY_WSDH_ADD = HTTP0 + "/CY_WSDH_ADD";
        /**
         * Code keeps its mixed case inside the path while the other CY_WSDH entries are upper
         * case; the server receives the text exactly as written.
         */
        public static final String CY_WSDH_Code_LIST = HTTP0 + "/CY_WSDH_Code_LIST";
        public static final String CY_WSDH_CONFIRM = HTTP0 + "/CY_WSDH_CONFIRM";
        public static final String CY_WSDH_DETAIL = HTTP0 + "/CY_WSDH_DETAIL";
        public static final String CY_WSDH_GHS_LIST = HTTP0 + "/CY_WSDH_GHS_LIST";
        public static final String CY_XD = HTTP0 + "/CY_XD";
        public static final String CY_XD_ADD = HTTP0 + "/CY_XD_ADD";
        public static final String CY_XD_DEL = HTTP0 + "/CY_XD_DEL";
        public static final String CY_XD_DETAIL = HTTP0 + "/CY_XD_DETAIL";
        public static final String CY_XD_UPDATE = HTTP0 + "/CY_XD_UPDATE";
        public static final String CY_YBZXH = HTTP0 + "/CY_YBZXH";
        public static final String CY_YBZXH_ADD = HTTP0 + "/CY_YBZXH_ADD";
        public static final String CY_YBZXH_DEL = HTTP0 + "/CY_YBZXH_DEL";
        public static final String CY_YBZXH_DETAIL = HTTP0 + "/CY_YBZXH_DETAIL";
        /**
         * CY_ZJBG carries a _CHECK form beside the usual _ADD, _DEL, _DETAIL and _UPDATE;
         * FindZJBG, GetCeZJBGPurcBYID, SC_ZJBG_CHECK and SC_ZJBG_Del below are further separate
         * paths with ZJBG in their names.
         */
        public static final String CY_ZJBG = HTTP0 + "/CY_ZJBG";
        public static final String CY_ZJBG_ADD = HTTP0 + "/CY_ZJBG_ADD";
        public static final String CY_ZJBG_CHECK = HTTP0 + "/CY_ZJBG_CHECK";
        public static final String CY_ZJBG_DEL = HTTP0 + "/CY_ZJBG_DEL";
        public static final String CY_ZJBG_DETAIL = HTTP0 + "/CY_ZJBG_DETAIL";
        public static final String CY_ZJBG_UPDATE = HTTP0 + "/CY_ZJBG_UPDATE";
        /**
         * From here most entries have no CY_ prefix, and the name alone is the whole path after
         * HTTP0 and "/".
         */
        public static final String EMPLOYEE_GET_STUDY_INFO = HTTP0 + "/EMPLOYEE_GET_STUDY_INFO";
        public static final String FindZJBG = HTTP0 + "/FindZJBG";
        public static final String FROM_COLD_STORAGES = HTTP0 + "/FROM_COLD_STORAGES";
        public static final String GET_EMPLOYEE_DETAIL = HTTP0 + "/GET_EMPLOYEE_DETAIL";
        public static final String GET_EMPLOYEE_LIST = HTTP0 + "/GET_EMPLOYEE_LIST";
        public static final String GET_JYJY_CODE = HTTP0 + "/GET_JYJY_CODE";
        public static final String GET_NO_BARCODE = HTTP0 + "/GET_NO_BARCODE";
        public static final String GET_ORDERNO_BY_BARCODE = HTTP0 + "/GET_ORDERNO_BY_BARCODE";
        /**
         * The word URL is part of this path's text; the entry still holds only HTTP0, "/" and the
         * name, with no second address inside it.
         */
        public static final String GET_ORG_LIST_URL = HTTP0 + "/GET_ORG_LIST_URL";
        public static final String GET_REPORT_BY_ORDERNO = HTTP0 + "/GET_REPORT_BY_ORDERNO";
        public static final String GET_STORE_BY_BARCODE = HTTP0 + "/GET_STORE_BY_BARCODE";
        public static final String getAccountsByBillno = HTTP0 + "/getAccountsByBillno";
        public static final String GetCeEnterinfo = HTTP0 + "/GetCeEnterinfo";
        public static final String getCeEnterlDetial = HTTP0 + "/getCeEnterlDetial";
        public static final String GetCeFoodDataInfo = HTTP0 + "/GetCeFoodDataInfo";
        public static final String GetCeFoodDtailinfo = HTTP0 + "/GetCeFoodDtailinfo";
        public static final String GetCeFoodinfo = HTTP0 + "/GetCeFoodinfo";
        public static final String GetCeFoodinfoPurcBYID = HTTP0 + "/GetCeFoodinfoPurcBYID";
        public static final String GetCeFoodRecordPurcBYID = HTTP0 + "/GetCeFoodRecordPurcBYID";
        public static final String GetCeSupplier = HTTP0 + "/GetCeSupplier";
        public static final String GetCeZJBGPurcBYID = HTTP0 + "/GetCeZJBGPurcBYID";
        public static final String getData_DictInfo = HTTP0 + "/getData_DictInfo";
        public static final String getDictInfo = HTTP0 + "/getDictInfo";
        public static final String GetDistributors = HTTP0 + "/GetDistributors";
        public static final String GETENTLICNO = HTTP0 + "/GETENTLICNO";
        public static final String getFoodBm = HTTP0 + "/getFoodBm";
        public static final String GetInFillData = HTTP0 + "/GetInFillData";
        public static final String GetMeFoodDataInfo = HTTP0 + "/GetMeFoodDataInfo";
        /**
         * The _NX entries are separate paths beside their bare forms: GetMeFoodDataInfo_NX next to
         * GetMeFoodDataInfo, and SaveSPJH_NX next to SaveSPJH further down.
         */
        public static final String GetMeFoodDataInfo_NX = HTTP0 + "/GetMeFoodDataInfo_NX";
        public static final String getNewBillno = HTTP0 + "/getNewBillno";
        public static final String GetOrderIndo = HTTP0 + "/GetOrderIndo";
        public static final String GETORGS = HTTP0 + "/GETORGS";
        public static final String GetPurchase = HTTP0 + "/GetPurchase";
        public static final String GetPuSaCount = HTTP0 + "/GetPuSaCount";
        public static final String getReEnterlDetial = HTTP0 + "/getReEnterlDetial";
        public static final String GetReFoodDataInfo = HTTP0 + "/GetReFoodDataInfo";
        public static final String GetSaleAct = HTTP0 + "/GetSaleAct";
        public static final String GetSaveCefoodinfo = HTTP0 + "/GetSaveCefoodinfo";
        public static final String GetSaveDisinft = HTTP0 + "/GetSaveDisinft";
        public static final String GetSaveManinfo = HTTP0 + "/GetSaveManinfo";
        public static final String GetSaveSupplier = HTTP0 + "/GetSaveSupplier";
        public static final String GetSGFSCount = HTTP0 + "/GetSGFSCount";
        public static final String getShangpDictInfo = HTTP0 + "/getShangpDictInfo";
        public static final String getSPJH_NX = HTTP0 + "/getSPJH_NX";
        public static final String GETSSIQBYID = HTTP0 + "/GETSSIQBYID";
        public static final String GetStore = HTTP0 + "/GetStore";
        public static final String getSysDict = HTTP0 + "/getSysDict";
        public static final String GetUpdateDisinft = HTTP0 + "/GetUpdateDisinft";
        public static final String GetUpdateManinfo = HTTP0 + "/GetUpdateManinfo";
        public static final String GetUpdateSupplier = HTTP0 + "/GetUpdateSupplier";
        /**
         * The four GOODS_MANAGER entries differ only after the shared prefix; the two SEARCH forms
         * end in GOODS and STOCK and are separate strings.
         */
        public static final String GOODS_MANAGER_ADD = HTTP0 + "/GOODS_MANAGER_ADD";
        public static final String GOODS_MANAGER_LIST = HTTP0 + "/GOODS_MANAGER_LIST";
        public static final String GOODS_MANAGER_SEARCH_GOODS = HTTP0 + "/GOODS_MANAGER_SEARCH_GOODS";
        public static final String GOODS_MANAGER_SEARCH_STOCK = HTTP0 + "/GOODS_MANAGER_SEARCH_STOCK";
        /**
         * INFLOW_ and OUTFLOW_ entries are separate paths; OUTFLOW has _SAVE and _UPDATE forms
         * that sit apart from INFLOW_DELETE and INFLOW_LIST in this list.
         */
        public static final String INFLOW_DELETE = HTTP0 + "/INFLOW_DELETE";
        public static final String INFLOW_LIST = HTTP0 + "/INFLOW_LIST";
        public static final String LT_GetDelEnterinfo = HTTP0 + "/LT_GetDelEnterinfo";
        public static final String LT_SPBA_Del = HTTP0 + "/LT_SPBA_Del";
        public static final String LT_XHZF_Del = HTTP0 + "/LT_XHZF_Del";
        public static final String ONLINE_EXERCISE = HTTP0 + "/ONLINE_EXERCISE";
        public static final String ONLINE_TEST = HTTP0 + "/ONLINE_TEST";
        public static final String OUT_COLD_STORAGES = HTTP0 + "/OUT_COLD_STORAGES";
        public static final String OUT_QUERY_BARCODE = HTTP0 + "/OUT_QUERY_BARCODE";
        public static final String OUTFLOW_DELETE = HTTP0 + "/OUTFLOW_DELETE";
        public static final String OUTFLOW_LIST = HTTP0 + "/OUTFLOW_LIST";
        public static final String OUTFLOW_SAVE = HTTP0 + "/OUTFLOW_SAVE";
        public static final String OUTFLOW_UPDATE = HTTP0 + "/OUTFLOW_UPDATE";
        public static final String PORT_PROVICE = HTTP0 + "/PORT_PROVICE";
        public static final String PURCHASE_BILL_DETECTION = HTTP0 + "/PURCHASE_BILL_DETECTION";
        // Callers append "userkey=..." or "&userkey=..." right after it, so it ends with "?".
        public static final String PURCHASE_CONFIRMATION = HTTP0 + "/PURCHASE_CONFIRMATION?";
        /**
         * Unlike the two entries around it, this path has no trailing "?", so a query string added
         * to it needs its own "?" first.
         */
        public static final String PURCHASE_DETAILS = HTTP0 + "/PURCHASE_DETAILS";
        // Callers append "userkey=..." or "&userkey=..." right after it, so it ends with "?".
        public static final String PURCHASE_HANDLING_METHOD = HTTP0 + "/PURCHASE_HANDLING_METHOD?";
        public static final String QUERY_FR_BY_NO = HTTP0 + "/QUERY_FR_BY_NO";
        public static final String QUERY_INFO_BY_BARCODE = HTTP0 + "/QUERY_INFO_BY_BARCODE";
        /**
         * The trailing 2 is part of the path: the two barcode queries are different strings, and
         * either can be changed without touching the other.
         */
        public static final String QUERY_INFO_BY_BARCODE2 = HTTP0 + "/QUERY_INFO_BY_BARCODE2";
        public static final String QUERY_REGISTER_NO = HTTP0 + "/QUERY_REGISTER_NO";
        public static final String QUERY_SYNC = HTTP0 + "/QUERY_SYNC";
        public static final String REFRESH_SOURCE_CODE = HTTP0 + "/REFRESH_SOURCE_CODE";
        public static final String REGULATOR = HTTP0 + "/REGULATOR";
        public static final String REVIEWCOUNT = HTTP0 + "/REVIEWCOUNT";
        public static final String REVIEWNO = HTTP0 + "/REVIEWNO";
        // Callers append "userkey=..." or "&userkey=..." right after it, so it ends with "?".
        public static final String SALES_ADD = HTTP0 + "/SALES_ADD?";
        /**
         * No trailing "?" here, unlike SALES_ADD just above; SALES_NOTH and SALES_YESTH are
         * likewise plain paths.
         */
        public static final String SALES_LIST = HTTP0 + "/SALES_LIST";
        public static final String SALES_NOTH = HTTP0 + "/SALES_NOTH";
        public static final String SALES_YESTH = HTTP0 + "/SALES_YESTH";
        public static final String SANXIAO_APPLY = HTTP0 + "/SANXIAO_APPLY";
        public static final String SANXIAO_DETAILS = HTTP0 + "/SANXIAO_DETAILS";
        public static final String SaveInFill = HTTP0 + "/SaveInFill";
        public static final String SaveSPJH = HTTP0 + "/SaveSPJH";
        public static final String SaveSPJH_NX = HTTP0 + "/SaveSPJH_NX";
        /**
         * Every SC_ entry keeps SC_ in its path, so SC_CPGL_ADD is a different string from any ADD
         * entry of another prefix; the case of Del and List in these names reaches the path
         * unchanged.
         */
        public static final String SC_CPGL_ADD = HTTP0 + "/SC_CPGL_ADD";
        public static final String SC_CPGL_Del = HTTP0 + "/SC_CPGL_Del";
        public static final String SC_CPGL_DETAIL = HTTP0 + "/SC_CPGL_DETAIL";
        public static final String SC_CPGL_List = HTTP0 + "/SC_CPGL_List";
        public static final String SC_CPGL_UPDATE = HTTP0 + "/SC_CPGL_UPDATE";
        public static final String SC_CPSC_ADD = HTTP0 + "/SC_CPSC_ADD";
        public static final String SC_CPSC_Del = HTTP0 + "/SC_CPSC_Del";
        public static final String SC_CPSC_DETAIL = HTTP0 + "/SC_CPSC_DETAIL";
        public static final String SC_CPSC_LIST = HTTP0 + "/SC_CPSC_LIST";
        public static final String SC_CPSC_UPDATE = HTTP0 + "/SC_CPSC_UPDATE";
        public static final String SC_CPXH_Del = HTTP0 + "/SC_CPXH_Del";
        public static final String SC_CPXH_DETAIL = HTTP0 + "/SC_CPXH_DETAIL";
        public static final String SC_CPXH_LIST = HTTP0 + "/SC_CPXH_LIST";
        /**
         * SC_GetDelEnterinfo, CY_GetDelEnterinfo and LT_GetDelEnterinfo share the part after their
         * prefixes but are three separate paths.
         */
        public static final String SC_GetDelEnterinfo = HTTP0 + "/SC_GetDelEnterinfo";
        public static final String SC_GetDelMematerinfo = HTTP0 + "/SC_GetDelMematerinfo";
        public static final String SC_GetDistributors = HTTP0 + "/SC_GetDistributors";
        public static final String SC_getMeEnterlDetial = HTTP0 + "/SC_getMeEnterlDetial";
        public static final String SC_GetMeManufacturer = HTTP0 + "/SC_GetMeManufacturer";
        public static final String SC_GetMeMaterial = HTTP0 + "/SC_GetMeMaterial";
        public static final String SC_GetMeMaterial_BARCODE = HTTP0 + "/SC_GetMeMaterial_BARCODE";
        public static final String SC_GetMeMaterialDetail = HTTP0 + "/SC_GetMeMaterialDetail";
        public static final String SC_GetMeSupplier = HTTP0 + "/SC_GetMeSupplier";
        public static final String SC_GetSaveDisinft = HTTP0 + "/SC_GetSaveDisinft";
        public static final String SC_GetSaveManinfo = HTTP0 + "/SC_GetSaveManinfo";
        public static final String SC_GetSaveMaterialinfo = HTTP0 + "/SC_GetSaveMaterialinfo";
        public static final String SC_GetSaveSupplier = HTTP0 + "/SC_GetSaveSupplier";
        public static final String SC_GetUpdateDisinft = HTTP0 + "/SC_GetUpdateDisinft";
        public static final String SC_GetUpdateManinfo = HTTP0 + "/SC_GetUpdateManinfo";
        public static final String SC_GetUpdateMaterialinfo = HTTP0 + "/SC_GetUpdateMaterialinfo";
        public static final String SC_GetUpdateSupplier = HTTP0 + "/SC_GetUpdateSupplier";
        public static final String SC_SPZJBG_ADD = HTTP0 + "/SC_SPZJBG_ADD";
        public static final String SC_SPZJBG_DETAIL = HTTP0 + "/SC_SPZJBG_DETAIL";
        public static final String SC_SPZJBG_LIST = HTTP0 + "/SC_SPZJBG_LIST";
        public static final String SC_SPZJBG_UPDATE = HTTP0 + "/SC_SPZJBG_UPDATE";
        /**
         * The six SC_YLJH entries differ only in their last part; _CHECK stands beside the usual
         * _ADD, _Del, _DETAIL, _LIST and _UPDATE forms.
         */
        public static final String SC_YLJH_ADD = HTTP0 + "/SC_YLJH_ADD";
        public static final String SC_YLJH_CHECK = HTTP0 + "/SC_YLJH_CHECK";
        public static final String SC_YLJH_Del = HTTP0 + "/SC_YLJH_Del";
        public static final String SC_YLJH_DETAIL = HTTP0 + "/SC_YLJH_DETAIL";
        public static final String SC_YLJH_LIST = HTTP0 + "/SC_YLJH_LIST";
        public static final String SC_YLJH_UPDATE = HTTP0 + "/SC_YLJH_UPDATE";
        public static final String SC_YLKC_LIST = HTTP0 + "/SC_YLKC_LIST";
        public static final String SC_YLSY_ADD = HTTP0 + "/SC_YLSY_ADD";
        public static final String SC_YLSY_Del = HTTP0 + "/SC_YLSY_Del";
        public static final String SC_YLSY_DETAIL = HTTP0 + "/SC_YLSY_DETAIL";
        public static final String SC_YLSY_LIST = HTTP0 + "/SC_YLSY_LIST";
        public static final String SC_ZJBG_CHECK = HTTP0 + "/SC_ZJBG_CHECK";
        public static final String SC_ZJBG_Del = HTTP0 + "/SC_ZJBG_Del";
        /**
         * SCENE_ and SCHOOL_ entries here and the SECNE_ ones below are all separate strings; each
         * path carries its field's letters exactly as they stand.
         */
        public static final String SCENE_CHECK_RESULT_LIST = HTTP0 + "/SCENE_CHECK_RESULT_LIST";
        public static final String SCHOOL_CHECK_RESULT_FEEDBACK_ADD = HTTP0 + "/SCHOOL_CHECK_RESULT_FEEDBACK_ADD";
        public static final String SCHOOL_CHECK_RESULT_LIST = HTTP0 + "/SCHOOL_CHECK_RESULT_LIST";
        public static final String SCORE_MEMO = HTTP0 + "/SCORE_MEMO";
        public static final String SCORING_RECORD = HTTP0 + "/SCORING_RECORD";
        public static final String SECNE_CHECK_RESULT_FEEDBACK = HTTP0 + "/SECNE_CHECK_RESULT_FEEDBACK";
        public static final String SECNE_CHECK_RESULT_FEEDBACK_MODIFY = HTTP0 + "/SECNE_CHECK_RESULT_FEEDBACK_MODIFY";
        /**
         * Starts with a lower-case letter, so the path does too; an upper-cased name would be a
         * different string.
         */
        public static final String sendSMS = HTTP0 + "/sendSMS";
        /**
         * The five SENSOR_ entries form one group of paths sharing a prefix; each is a complete
         * path on its own and none is derived from another.
         */
        public static final String SENSOR_MONITOR = HTTP0 + "/SENSOR_MONITOR";
        public static final String SENSOR_MONITOR_ABNORMAL = HTTP0 + "/SENSOR_MONITOR_ABNORMAL";
        public static final String SENSOR_MONITOR_HISTORY = HTTP0 + "/SENSOR_MONITOR_HISTORY";
        public static final String SENSOR_MONITOR_PARTICULARS = HTTP0 + "/SENSOR_MONITOR_PARTICULARS";
        public static final String SENSOR_STATISTICS = HTTP0 + "/SENSOR_STATISTICS";
        /**
         * SOURCE_CODE_QUERY_BARCODE is one path; the words QUERY and BARCODE also appear in other
         * entries here but are not combined from them.
         */
        public static final String SOURCE_CODE_ADD = HTTP0 + "/SOURCE_CODE_ADD";
        public static final String SOURCE_CODE_APPLY_LIST = HTTP0 + "/SOURCE_CODE_APPLY_LIST";
        public static final String SOURCE_CODE_LIST = HTTP0 + "/SOURCE_CODE_LIST";
        public static final String SOURCE_CODE_QUERY_BARCODE = HTTP0 + "/SOURCE_CODE_QUERY_BARCODE";
        public static final String SPILLEGAL_FIND_ADD = HTTP0 + "/SPILLEGAL_FIND_ADD";
        public static final String SPILLEGAL_FIND_LIST = HTTP0 + "/SPILLEGAL_FIND_LIST";
        public static final String SPJHDetail = HTTP0 + "/SPJHDetail";
        public static final String STAFF_STUDY_LIST = HTTP0 + "/STAFF_STUDY_LIST";
        public static final String STUDY_PROGRESS_SAVE = HTTP0 + "/STUDY_PROGRESS_SAVE";
        public static final String submitBillno = HTTP0 + "/submitBillno";
        public static final String TEST_EMPLOYEE = HTTP0 + "/TEST_EMPLOYEE";
        public static final String TEST_PARTICULARS = HTTP0 + "/TEST_PARTICULARS";
        /**
         * Test_PEOPLE and Test_RESULT keep their mixed case, while TEST_EMPLOYEE, TEST_PARTICULARS
         * and TEST_SUBMIT are upper case; the paths differ in the same way.
         */
        public static final String Test_PEOPLE = HTTP0 + "/Test_PEOPLE";
        public static final String Test_RESULT = HTTP0 + "/Test_RESULT";
        public static final String TEST_SUBMIT = HTTP0 + "/TEST_SUBMIT";
        public static final String THIRD_COLD_IN_LIST = HTTP0 + "/THIRD_COLD_IN_LIST";
        public static final String THIRD_COLD_OUT_LIST = HTTP0 + "/THIRD_COLD_OUT_LIST";
        public static final String UpdateSPJH = HTTP0 + "/UpdateSPJH";
        public static final String URL_BAOJING_ZG_RESULT = HTTP0 + "/URL_BAOJING_ZG_RESULT";
        public static final String URL_EMPLOYEE_REGISTER = HTTP0 + "/URL_EMPLOYEE_REGISTER";
        public static final String URL_GET_SCORE_DETAILS_LISTS = HTTP0 + "/URL_GET_SCORE_DETAILS_LISTS";
        public static final String URL_GET_SCORE_LISTS = HTTP0 + "/URL_GET_SCORE_LISTS";
        public static final String USER_MODIFY = HTTP0 + "/USER_MODIFY";
        public static final String USER_REGISTER = HTTP0 + "/USER_REGISTER";
        /**
         * Spelled in mixed case as written; the path reaches the server with exactly these
         * letters.
         */
        public static final String userloginEncoder = HTTP0 + "/userloginEncoder";
        public static final String VIDEO_AMEND_SUBMIT = HTTP0 + "/VIDEO_AMEND_SUBMIT";
        public static final String VIDEO_APPLY_FOR = HTTP0 + "/VIDEO_APPLY_FOR";
        public static final String VIDEO_DELETE_LIST = HTTP0 + "/VIDEO_DELETE_LIST";
        public static final String VIDEO_DETAILS = HTTP0 + "/VIDEO_DETAILS";
        public static final String VIDEO_PROCESSING = HTTP0 + "/VIDEO_PROCESSING";
        public static final String VIDEO_SINGLE_ADDRESS = HTTP0 + "/VIDEO_SINGLE_ADDRESS";
        public static final String VIDEO_STATE_SELECTION = HTTP0 + "/VIDEO_STATE_SELECTION";
        public static final String VIDEO_STUDY_DETAIL = HTTP0 + "/VIDEO_STUDY_DETAIL";
        /**
         * WAREHOUSE_REPORTING_ADD_UPDATE is one path whose name holds both ADD and UPDATE, not two
         * entries; the 14 WAREHOUSE_REPORTING entries from here on share only the text of their
         * prefix.
         */
        public static final String WAREHOUSE_REPORTING_ADD_UPDATE = HTTP0 + "/WAREHOUSE_REPORTING_ADD_UPDATE";
        public static final String WAREHOUSE_REPORTING_AUDIT = HTTP0 + "/WAREHOUSE_REPORTING_AUDIT";
        public static final String WAREHOUSE_REPORTING_DELETE = HTTP0 + "/WAREHOUSE_REPORTING_DELETE";
        public static final String WAREHOUSE_REPORTING_EXPORT_LIST = HTTP0 + "/WAREHOUSE_REPORTING_EXPORT_LIST";
        public static final String WAREHOUSE_REPORTING_EXPORT_STOCK = HTTP0 + "/WAREHOUSE_REPORTING_EXPORT_STOCK";
        public static final String WAREHOUSE_REPORTING_EXPORT_WORD = HTTP0 + "/WAREHOUSE_REPORTING_EXPORT_WORD";
        public static final String WAREHOUSE_REPORTING_FIND_FOOD = HTTP0 + "/WAREHOUSE_REPORTING_FIND_FOOD";
        public static final String WAREHOUSE_REPORTING_IMPORT_CONFIGURE = HTTP0 + "/WAREHOUSE_REPORTING_IMPORT_CONFIGURE";
        public static final String WAREHOUSE_REPORTING_IMPORT_DETAIL = HTTP0 + "/WAREHOUSE_REPORTING_IMPORT_DETAIL";
        public static final String WAREHOUSE_REPORTING_IMPORT_LIST = HTTP0 + "/WAREHOUSE_REPORTING_IMPORT_LIST";
        public static final String WAREHOUSE_REPORTING_IMPORT_MAKE = HTTP0 + "/WAREHOUSE_REPORTING_IMPORT_MAKE";
        public static final String WAREHOUSE_REPORTING_LIST = HTTP0 + "/WAREHOUSE_REPORTING_LIST";
        public static final String WAREHOUSE_REPORTING_SEARCH = HTTP0 + "/WAREHOUSE_REPORTING_SEARCH";
        public static final String WAREHOUSE_REPORTING_SEARCH_DETAIL = HTTP0 + "/WAREHOUSE_REPORTING_SEARCH_DETAIL";
        /**
         * The WASTE_DISPOSAL entries end in ADD, AMEND, DELETE, DETAIL and LIST; AMEND, not
         * UPDATE, is the word in this path.
         */
        public static final String WASTE_DISPOSAL_ADD = HTTP0 + "/WASTE_DISPOSAL_ADD";
        public static final String WASTE_DISPOSAL_AMEND = HTTP0 + "/WASTE_DISPOSAL_AMEND";
        public static final String WASTE_DISPOSAL_DELETE = HTTP0 + "/WASTE_DISPOSAL_DELETE";
        public static final String WASTE_DISPOSAL_DETAIL = HTTP0 + "/WASTE_DISPOSAL_DETAIL";
        public static final String WASTE_DISPOSAL_LIST = HTTP0 + "/WASTE_DISPOSAL_LIST";
        /**
         * All lower case, so the path is too; like every entry it is HTTP0, "/" and this text,
         * with no "?" for parameters.
         */
        public static final String webuploader = HTTP0 + "/webuploader";
        public static final String YN_COMPANY_RANK_AGENCE = HTTP0 + "/YN_COMPANY_RANK_AGENCE";
        public static final String YN_COMPANY_RANKING = HTTP0 + "/YN_COMPANY_RANKING";
        public static final String YN_COMPLAINT_DETAIL_URL = HTTP0 + "/YN_COMPLAINT_DETAIL_URL";
        public static final String YN_COMPLAINT_REPLY_URL = HTTP0 + "/YN_COMPLAINT_REPLY_URL";
        public static final String YN_COMPLAINT_URL = HTTP0 + "/YN_COMPLAINT_URL";
        public static final String YN_ELECTRONIC_TICKET_LIST = HTTP0 + "/YN_ELECTRONIC_TICKET_LIST";
        public static final String YN_ELECTRONIC_TICKET_UPDATE = HTTP0 + "/YN_ELECTRONIC_TICKET_UPDATE";
        public static final String YN_GET_USER_URL = HTTP0 + "/YN_GET_USER_URL";
        public static final String YN_SIGN_BOOK = HTTP0 + "/YN_SIGN_BOOK";
        public static final String YN_SIGN_PIC_UPLOAD = HTTP0 + "/YN_SIGN_PIC_UPLOAD";
        public static final String YN_VIDEO_URL = HTTP0 + "/YN_VIDEO_URL";
        public static final String YN_VIDEO_URL2 = HTTP0 + "/YN_VIDEO_URL2";
        /**
         * The lower-case id at the end is part of the path; YN_VIDEO_URL, YN_VIDEO_URL2 and this
         * one are three separate strings.
         */
        public static final String YN_VIDEO_URL_id = HTTP0 + "/YN_VIDEO_URL_id";
        /**
         * These three ADDITIVE_USE forms sit here rather than next to ADDITIVE_USE and
         * ADDITIVE_USE_DELETE above, but they are built the same way from HTTP0.
         */
        public static final String ADDITIVE_USE_ADD = HTTP0 + "/ADDITIVE_USE_ADD";
        public static final String ADDITIVE_USE_AMEND = HTTP0 + "/ADDITIVE_USE_AMEND";
        public static final String ADDITIVE_USE_DETAIL = HTTP0 + "/ADDITIVE_USE_DETAIL";
        public static final String ADVERTISING_ADD = HTTP0 + "/ADVERTISING_ADD";
        /**
         * COMPANY_SELF_POST_ADD and COMPANY_SELF_POST_LIST here and COMPANY_SELF_ZDBG just below
         * are three separate paths sharing a prefix.
         */
        public static final String COMPANY_SELF_POST_ADD = HTTP0 + "/COMPANY_SELF_POST_ADD";
        public static final String COMPANY_SELF_POST_LIST = HTTP0 + "/COMPANY_SELF_POST_LIST";
        public static final String NEW_EXAM_ADD = HTTP0 + "/NEW_EXAM_ADD";
        public static final String STUDY_PROGRESS_LIST = HTTP0 + "/STUDY_PROGRESS_LIST";
        public static final String YN_WARN_URL = HTTP0 + "/YN_WARN_URL";
        public static final String COMPANY_SELF_ZDBG = HTTP0 + "/COMPANY_SELF_ZDBG";
        /**
         * PASSWORD_MODIFY and PASSWORD_RETRIEVE are two separate paths, both plain with no
         * trailing "?".
         */
        public static final String PASSWORD_MODIFY = HTTP0 + "/PASSWORD_MODIFY";
        public static final String PASSWORD_RETRIEVE = HTTP0 + "/PASSWORD_RETRIEVE";
        /**
         * Like every entry, it is built from HTTP0 when URL is first initialised; a new entry
         * follows the same HTTP0 + "/" + name form, ending in "?" only when parameters are
         * appended right after it, as with SALES_ADD.
         */
        public static final String REGIST_FIRST = HTTP0 + "/REGIST_FIRST";
    }
}
