/*
 * Holds the server URLs and fixed settings used by the self-check screens. HTTP, the self-check
 * endpoints, the upload address and the licence and organisation lookups are built from
 * SystemConfig.HTTP0 when the class is initialised. HTTP and ImageUrl are non-final statics, but
 * the final URLs are fixed at that moment, so changing those fields later does not change the
 * endpoints.
 */
package com.gallerix.y_15_self_check;

import cn.mellavan.common.constant.SystemConfig;

/**
 * 常量;
 */
public class Constant {

    public static String HTTP0 = SystemConfig.HTTP0;
    public static String HTTP = HTTP0 + "/billyex-sh-app";
    public static final String SELF_CHECK_LIST = HTTP + "/api/v1/spentcheck/getEtnerListByParams";//列表
    public static final String SELF_CHECK_CODE = HTTP + "/api/v1/spentcheck/getEntchecknum";//自查编码
    public static final String ADD_SELF_CHECK = HTTP + "/api/v1/spentcheck/entCheckAdd";//添加自查

    //图片上传地址
    public static final String webuploader = HTTP0 + "/file/imageUpload.do";
    public static String ImageUrl = HTTP0;

    public static final String GETENTLICNO = ImageUrl +
            "/billyexjg/api/v1/entcheck/getLicno.do";
    public static final String GETORGINFO = ImageUrl +
            "/billyexjg/api/v1/entcheck/getOrgByFsuserid.do";

    public static String baseUrl = "http://mobile.example/billyexjg/api/Mobile";
    public static String baseUrl_1 = "http://203.0.113.1:8089/eos-default";

    public static final String SERCRET_KEY = "SECRET_KEY_PLACEHOLDER";
    public static final String ALGORITHM_NUMS = "12345678";
    public static final String ALGORITHM_DES = "DES/CBC/PKCS5Padding";
    // 每页数量
    public static final int PAGE_SIZE = 11;


}
