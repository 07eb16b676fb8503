/*
 * Display and navigation helpers for deliveries: prices are formatted with two decimal places, and
 * a delivery location is handed to an installed map app through an intent URI, with a true or
 * false result telling whether the launch went through.
 */
package com.norlario.delivery.delivery;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.norlario.delivery.R;
import com.norlario.delivery.util.ToastUtils;

import java.math.BigDecimal;

public class DeliveryModel {
    /**
     * Uses the default locale; a null price gives "0", not "0.00", and 12.345 gives "12.35"
     * because BigDecimal is rounded half up.
     */
    public static String getShowPrice(BigDecimal price){
        return price == null ? "0" : String.format("%.2f", price);
    }

    /**
     * For example 2.5 gives "2.50".
     */
    public static String getShowPrice(double price){
        return String.format("%.2f", price);
    }

    /**
     * Any exception, such as a URI that cannot be parsed or no app handling the intent, is caught,
     * shows a toast and yields false.
     */
    public static boolean openBaiduMap(Context context,Double latitude,Double longitude,String deliveryAddr){

        boolean result;
        try {
            // The address is encoded, so characters like & or # in it stay part of the query.
            Intent intent = Intent.getIntent("intent://map/marker?" +
                    "location="+latitude+","+longitude+"&" +
                    "title="+Uri.encode(deliveryAddr)+"&" +
                    "content="+Uri.encode(deliveryAddr)+"&"+
                    "src="+ context.getString(R.string.app_name)+"#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            context.startActivity(intent);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
            ToastUtils.showToast(context,"请安装百度地图!");
        }
        return result;
    }
}
