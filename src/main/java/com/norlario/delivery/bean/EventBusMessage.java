/*
 * Pairs an int command with an object payload for posting through EventBus; cmd picks one of the
 * CmdConstans codes.
 */
package com.norlario.delivery.bean;

/**
 * EventBus消息
 */
public class EventBusMessage {

    public int cmd = 0;
    public Object obj;

    /**
     * Leaves cmd at 0, which matches none of the CmdConstans codes.
     */
    public EventBusMessage(Object obj) {
        this.obj = obj;
    }

    public EventBusMessage(int cmd, Object obj) {
        this.cmd = cmd;
        this.obj = obj;
    }

    public static class CmdConstans {
        // 扫描面单
        public static final int CODE_SCAN = 1;
        // 刷新待取件列表
        public static final int CODE_REFRESH_PENDING = 2;
        // 刷新取件记录列表
        public static final int CODE_REFRESH_PICKUP = 3;
        // 刷新配送记录列表
        public static final int CODE_REFRESH_DELIVERY = 4;
    }
}
