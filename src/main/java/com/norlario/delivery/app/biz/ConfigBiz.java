/*
 * Holds the service base URLs and builds the request header that DeliveryServiceFactory sends with
 * its calls. One static HeadConfig lives for the whole process: each confHead call fills the
 * device fields once, overlays any non-empty postman code, token, push code and coordinates, turns
 * the result into JSON with Gson and passes that string to the factory. A null or empty argument
 * keeps the value already stored, so a later call without a push code keeps the earlier one.
 * clearHeadConf resets only the coordinates.
 */
package com.norlario.delivery.app.biz;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ta.utdid2.device.UTDevice;
import com.norlario.delivery.App;
import com.norlario.delivery.db.biz.PostmanDBBiz;
import com.norlario.delivery.util.PackageUtils;
import com.norlario.delivery.util.TelephonyUtil;
import com.jalnedex.o2o.delivery.DeliveryServiceFactory;
import com.jalnedex.o2o.delivery.api.model.apps.AppConstant;
import com.jalnedex.o2o.delivery.api.model.postman.PostmanModel;

import java.io.Serializable;

import timber.log.Timber;

/**
* 参数配置
*/
public class ConfigBiz {

    public static final String TEST_URL = "http://test.delivery.example/";
    public static final String PRODUCT_URL = "https://prod.delivery.example/";
    public static final String PRE_PRODUCT_URL = "http://pre.delivery.example/";//预发布的，测试环境
    public static final String DEVELOP_URL = "http://192.168.7.35:8080/";//开发人员的电脑

    private final static String OPENX_TEST = TEST_URL + "openx/";//測試環境
    private static final String OPENX_PRODUCT = PRODUCT_URL + "openx/";//成型环境
    private static final String OPENX_PRE_PRODUCT = PRE_PRODUCT_URL + "openx/";//测试环境
    private static final String OPENX_DEVELOP = DEVELOP_URL + "openx/";

    public final static String AGREEMENT_URL = PRODUCT_URL + "/html/user/delivery_postman_management_regulations.html";//配送员管理协议地址


    /**
     * Builds the header with no push code or location yet, then points the service factory at the
     * production endpoint, or at the system property delivery.openx.url when it is set.
     */
    public static void doConfig() {
        confHead(null, null, null);
        DeliveryServiceFactory.confUrl(System.getProperty("delivery.openx.url", OPENX_PRODUCT));
    }

    /**
     * Changed in place by each confHead and clearHeadConf call, never replaced.
     */
    private static HeadConfig headConfig = new HeadConfig();

    public static void confHead(String umengCode, String longitude, String latitude) {
        String postmanUniqueCode = null;
        String token = null;

        // With no stored postman, code and token stay null, so the header keeps whatever values it
        // held before.
        PostmanModel postmanModel = PostmanDBBiz.get();
        if (postmanModel != null ) {
            postmanUniqueCode = postmanModel.getPostmanUniqueCode();
            token = postmanModel.getLoginToken();
        }
        // Returns the same shared instance, filled in place.
        HeadConfig headConf = HeadConfig.init(headConfig, postmanUniqueCode, umengCode, longitude, latitude, token);
        Gson gson = new Gson();
        Timber.d("init:" + headConf);
        // Gson writes every public field; longitude and latitude stay out of the JSON while they
        // are null, since Gson skips null fields by default.
        String headConfString = gson.toJson(headConf);
        Timber.d("confHead:" + headConf);
        // The factory receives the whole header as one JSON string and replaces the previous one.
        DeliveryServiceFactory.confHead(headConfString);
    }

    public static void clearHeadConf() {
        // Only the coordinates are reset; the device fields, push code, postman code and token
        // stay in place.
        HeadConfig.clear(headConfig);
    }

    private static class HeadConfig implements Serializable {

        /**
         * 设备唯一标识
         */
        public String devUniqueCode = "";
        /**
         * 设备系统版本号
         */
        public String devSysVersion = "";
        /**
         * 设备App版本号
         */
        public String devAppVersion = "";
        /**
         * 设备类型：安卓
         */
        public Byte devType = AppConstant.AppDevType.ANDROID;
        /**
         * 友盟推送码
         */
        public String umengCode = "";
        /**
         * 派送员唯一标识
         */
        public String postmanUniqueCode = "";
        /**
         * 登陆令牌
         */
        public String token = "";
        /**
         * Null until a coordinate is first given; after clear it is 0.0 and is then written as
         * 0.0.
         */
        public Double longitude;
        public Double latitude;

        @Override
        public String toString() {
            // Lists only the three device fields, so the debug logs show no token, push code or
            // location.
            return "HeadConfig{" +
                    "}: devUniqueCode: " + devUniqueCode +
                    ", devSysVersion: " + devSysVersion +
                    ", devAppVersion: " + devAppVersion + ""
                    ;
        }

        public static void clear(@NonNull HeadConfig headConfig) {
            if (headConfig != null) {
                // Clearing sets 0.0 rather than null, so later JSON still carries both
                // coordinates.
                headConfig.longitude = 0D;
                headConfig.latitude = 0D;
            }
        }

        public static HeadConfig init(@NonNull HeadConfig headConfig, String postmanUniqueCode, String umengCode, String longitude, String latitude, String token) {
            if (headConfig != null) {
                // Device fields are looked up only while empty, so the lookups run once per
                // process.
                if (headConfig.devUniqueCode == null || TextUtils.isEmpty(headConfig.devUniqueCode)) {
                    headConfig.devUniqueCode = UTDevice.getUtdid(App.app);
                }
                if (headConfig.devAppVersion == null || TextUtils.isEmpty(headConfig.devAppVersion)) {
                    headConfig.devAppVersion = PackageUtils.getVersionName(App.app);
                }
                if (headConfig.devSysVersion == null || TextUtils.isEmpty(headConfig.devSysVersion)) {
                    headConfig.devSysVersion = TelephonyUtil.getDevSysVersion();
                }
                // Each optional value is set only when non-empty, so callers pass null to leave a
                // field as it is.
                if (postmanUniqueCode != null && !TextUtils.isEmpty(postmanUniqueCode)) {
                    headConfig.postmanUniqueCode = postmanUniqueCode;
                }
                if (umengCode != null && !TextUtils.isEmpty(umengCode)) {
                    headConfig.umengCode = umengCode;
                }
                if (longitude != null && !TextUtils.isEmpty(longitude)) {
                    // Double.valueOf throws NumberFormatException for non-numeric text such as
                    // "abc", and that error propagates out of confHead.
                    headConfig.longitude = Double.valueOf(longitude);
                }
                if (latitude != null && !TextUtils.isEmpty(latitude)) {
                    headConfig.latitude = Double.valueOf(latitude);
                }
                if (token != null && !TextUtils.isEmpty(token)) {
                    headConfig.token = token;
                }
                Timber.d("headConfig: " + headConfig);
                return headConfig;
            }
            // A null header object yields null instead of a new one.
            return null;
        }
    }
}
