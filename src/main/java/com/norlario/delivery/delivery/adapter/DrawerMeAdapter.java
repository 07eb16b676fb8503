/*
 * Supplies the drawer list's rows from a list of DrawerMe items. BaseArrayAdapter is given the row
 * layout, a holder built from a row view, and a setData step that fills that holder for one item.
 * The holder keeps the icon and title views, so setData does not search the row again.
 */
package com.norlario.delivery.delivery.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlario.delivery.R;
import com.norlario.delivery.base.adapter.BaseArrayAdapter;
import com.norlario.delivery.bean.DrawerMe;

import java.util.List;

/**
 * 侧边栏菜单的适配器: 每行一个图标和标题
 */
public class DrawerMeAdapter extends BaseArrayAdapter<DrawerMe> {

    static class ViewHolder {
        ImageView iv_drawer_icon;
        TextView tv_drawer_title;

        ViewHolder(View root) {
            iv_drawer_icon = (ImageView) root.findViewById(R.id.iv_drawer_icon);
            tv_drawer_title = (TextView) root.findViewById(R.id.tv_drawer_title);
        }
    }

    public DrawerMeAdapter(Context context, List<DrawerMe> objects) {
        super(context, objects);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_drawer_me;
    }

    @Override
    protected Object setViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void setData(Object viewHolder, DrawerMe drawerMe, int position) {
        // The holder arrives as Object; the cast relies on it having come from setViewHolder
        // above.
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.iv_drawer_icon.setImageResource(drawerMe.icon);
        holder.tv_drawer_title.setText(drawerMe.title);
    }
}
