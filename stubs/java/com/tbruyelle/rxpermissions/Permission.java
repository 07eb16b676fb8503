/*
 * Stand-in for RxPermissions' Permission (com.tbruyelle.rxpermissions), written from this project's callers
 * (Start, StartPresenter): a permission's name and whether it is granted.
 */
package com.tbruyelle.rxpermissions;

public class Permission {

    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
