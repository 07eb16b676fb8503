/*
 * Fills each statistics row from a DayDeliveryStatModel: the date converted to yyyy-MM-dd, and the
 * finished count and the average time each formatted into its own string resource. The holder
 * keeps the row's three text views. setObjects is overridden so replacing the data also redraws
 * the list.
 */
package com.norlario.delivery.me.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norlario.delivery.R;
import com.norlario.delivery.base.adapter.BaseArrayAdapter;
import com.norlario.delivery.util.DateFormatUtil;
import com.jalnedex.o2o.delivery.api.model.postman.DayDeliveryStatModel;

import java.util.List;

/**
 * 统计报表的适配器: 每行一天, 显示日期、完成单数和平均用时(分钟)
 */
public class StatisticsAdapter extends BaseArrayAdapter<DayDeliveryStatModel> {

    static class ViewHolder {
        TextView tv_stat_date;
        TextView tv_finish_count;
        TextView tv_average_time;

        ViewHolder(View root) {
            tv_stat_date = (TextView) root.findViewById(R.id.tv_stat_date);
            tv_finish_count = (TextView) root.findViewById(R.id.tv_finish_count);
            tv_average_time = (TextView) root.findViewById(R.id.tv_average_time);
        }
    }

    public StatisticsAdapter(Context context, List<DayDeliveryStatModel> objects) {
        super(context, objects);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_statistics;
    }

    @Override
    protected Object setViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void setData(Object viewHolder, DayDeliveryStatModel data, int position) {
        // The cast relies on the holder having come from setViewHolder above.
        ViewHolder holder = (ViewHolder) viewHolder;
        // statDate 为 yyyyMMdd, 显示为 yyyy-MM-dd
        holder.tv_stat_date.setText(DateFormatUtil.formatTime(
                DateFormatUtil.stringtoDate("yyyyMMdd", data.getStatDate()), "yyyy-MM-dd"));
        // The count and the average time are format arguments of stat_finish_count and
        // stat_average_time, so each string's placeholder must fit its value's type.
        holder.tv_finish_count.setText(context.getString(R.string.stat_finish_count,
                data.getFinishDeliveryTaskCount()));
        holder.tv_average_time.setText(context.getString(R.string.stat_average_time,
                data.getAverageDeliveryTime()));
    }

    /**
     * 替换数据后立即刷新列表
     */
    @Override
    public void setObjects(List<DayDeliveryStatModel> models) {
        // Without notifyDataSetChanged the ListView would keep drawing the old rows until
        // something else refreshed it.
        super.setObjects(models);
        this.notifyDataSetChanged();
    }
}
