/*
 * Binds CardTab values into card rows of a recycler list. onBind colours the card and fills the
 * icon, title and subtitle, and every item tap runs the tapped CardTab's own onClick with the
 * clicked view.
 */
package com.prilania.base.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.lhzpst.adystp.R;
import com.prilania.base.bean.CardTab;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

public class CardTabAdapter extends BaseRecylerAdapter<CardTab> {
    public CardTabAdapter(Context context, List<CardTab> datas, int layoutId) {
        super(context, datas, layoutId);
        setOnItemClickLitener((view, position, item) -> ((CardTab) item).onClick.onClick(view));
    }

    /**
     * holder.itemView is cast to CardView, so the layout id given must have a CardView root.
     */
    @Override
    protected void onBind(ViewHolder holder, CardTab item, int position) {
        ((CardView) holder.itemView).setCardBackgroundColor(item.bgColor);
        holder.<ImageView>getView(R.id.iv_icon).setImageResource(item.icon);
        holder.<TextView>getView(R.id.tv_title).setText(item.title);
        holder.<TextView>getView(R.id.tv_sub_title).setText(item.subTitle);
    }
}
