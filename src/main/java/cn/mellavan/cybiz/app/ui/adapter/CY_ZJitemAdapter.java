/*
 * Shows each path of a caller-owned list as an image cell and passes taps and long presses, by
 * position, to an optional listener.
 */
package cn.mellavan.cybiz.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import cn.mellavan.scbiz.app.ui.R;

/**
 * The pictures of a certificate, one cell a path. A tap or a long press on a cell reports its
 * index to the OnCYZjClickListener. The list is the caller's own, so a path it replaces shows
 * after a notify.
 */
public class CY_ZJitemAdapter extends RecyclerView.Adapter<CY_ZJitemAdapter.ZjViewHolder> {

    private Context mContext;
    private List<String> mData;
    /**
     * Optional; while it is null, taps and long presses do nothing.
     */
    private OnCYZjClickListener onCYZjClickListener;

    public CY_ZJitemAdapter(Context context, List<String> data) {
        mContext = context;
        mData = data;
    }

    public void setOnCYZjClickListener(OnCYZjClickListener onCYZjClickListener) {
        this.onCYZjClickListener = onCYZjClickListener;
    }

    @Override
    public ZjViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ZjViewHolder(LayoutInflater.from(mContext).inflate(R.layout.cy_zj_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ZjViewHolder holder, int position) {
        // Glide loads the path and shows the same error picture while it loads and if the load
        // fails.
        Glide.with(mContext).load(mData.get(position))
                .apply(new RequestOptions().placeholder(R.drawable.ic_pic_error).error(R.drawable.ic_pic_error))
                .into(holder.iv_img);
        holder.iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCYZjClickListener != null) {
                    // getAdapterPosition is read at click time, so the index follows the cell even
                    // after earlier items are inserted or removed; RecyclerView returns
                    // NO_POSITION (-1) while the item is being removed.
                    onCYZjClickListener.onZjClick(holder.getAdapterPosition());
                }
            }
        });
        holder.iv_img.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onCYZjClickListener != null) {
                    onCYZjClickListener.onLongZJClick(holder.getAdapterPosition());
                }
                // Returning true consumes the long press, so no tap is reported after it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells.
        return mData == null ? 0 : mData.size();
    }

    public interface OnCYZjClickListener {
        void onZjClick(int position);

        void onLongZJClick(int position);
    }

    static class ZjViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;

        ZjViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
        }
    }
}
