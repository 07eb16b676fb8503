/*
 * Shared constants for the delivery flow. Push entrance names cover grab, pick and send. Integer
 * type codes are grouped by tab in thousands (1000 pending, 2000 pick-up, 3000 delivery), with
 * click actions numbered just after each flag. It also holds the three tab titles and the event
 * key for QR scan results.
 */
package com.norlario.delivery.util.constants;

public interface BizConstant {

    interface DeliveryTaskPushEntrance {
        //抢单
        String GRAB = "GRAB";
        //取货
        String PICK = "PICK";
        //送货
        String SEND = "SEND";
    }

    class Pending {
        //待抢单
        public static final int TYPE_FLAG = 1000;
        //点击抢单
        public static final int TYPE_CLICK_ROB = 1001;
    }

    class PickUp {
        //待取货
        public static final int TYPE_FLAG = 2000;
        //点击取货
        public static final int TYPE_CLICK_PICKUP = 2001;
        //点击取消
        public static final int TYPE_CLICK_CANCEL = 2002;
    }

    class Delivery {
        //选项卡
        public static final String[] deliveryTab = new String[]{"待抢单", "待取货", "待送货"};

        //配送中
        public static final int TYPE_FLAG = 3000;
        //点击确认送达
        public static final int TYPE_CLICK_DELIVERY = 3001;

    }

    class Scan {
        //扫码事件
        public static final String QR_CODE_LISTENER = "qr_code_listener";
    }
}
