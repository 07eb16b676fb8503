/*
 * Holds an int icon and a title string as public fields for one drawer entry.
 */
package com.norlario.delivery.bean;

/**
 * DrawerMe
 */
public class DrawerMe {
    public int icon;
    public String title;

    public DrawerMe(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }
}
