/*
 * Shows selected image paths as RecyclerView rows, with one add tile after them while fewer paths
 * than maxImgCount are held. getItemCount adds that extra row. bind draws it with the upload icon
 * and loads every other row's path with Glide. A tap on an image opens ImageUtil.enlargeImage, a
 * tap on the add tile goes to OnAddPicClickListener, and a tap on a delete icon goes to
 * OnRecyclerViewItemClickListener. The adapter never adds to or removes from mData; it is replaced
 * only through a constructor or setImages.
 */
package cn.mellavan.cybiz.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.scbiz.app.ui.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {

    private OnRecyclerViewItemClickListener listener;
    private OnAddPicClickListener addPicClickListener;
    private LayoutInflater mInflater;
    /**
     * Starts empty, so the item count is 1 (just the add tile) until images arrive.
     */
    private List<String> mData = new ArrayList<>();
    private int maxImgCount = 5;                               //允许选择图片最大数
    private Context mContext;
    /**
     * When this is false the delete icons stay hidden, but their click listener is still attached.
     */
    private boolean isCanDelete = true;

    public ImagePickerAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public ImagePickerAdapter(Context context, int maxImgCount){
        mContext = context;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(mContext);
    }
    public ImagePickerAdapter(Context context, int maxImgCount,boolean isCanDelete){
        mContext = context;
        this.maxImgCount = maxImgCount;
        this.isCanDelete = isCanDelete;
        mInflater = LayoutInflater.from(mContext);
    }
    public ImagePickerAdapter(Context context, List<String> data, int maxImgCount) {
        mContext = context;
        // Keeps the caller's list by reference, not a copy.
        mData = data;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(mContext);
    }

    /** 设置删除按钮点击的监听 */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener li) {
        listener = li;
    }

    /** 设置添加图片位置点击的监听 */
    public void setOnAddPicClickListener(OnAddPicClickListener listener) {
        addPicClickListener = listener;
    }
    public interface OnAddPicClickListener {
        void onAddItemClick(View v, int position);
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View v, int position);
    }

    /** 刷新数据 */
    public void setImages(List<String> images) {
        // Replaces the reference without copying it, then redraws every row.
        mData = images;
        notifyDataSetChanged();
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.cy_image_item, parent,
                false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // Example with maxImgCount 5: three paths give 4 rows, the fourth being the add tile; five
        // or more paths give exactly mData.size() rows and no tile.
        return mData.size() < maxImgCount ? mData.size() + 1 : mData.size();
    }
    
    /**
     * This does not call notifyDataSetChanged, so the new cap shows only after the next refresh.
     */
    public void setMaxImgCount(int maxImgCount) {
		this.maxImgCount = maxImgCount;
	}

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_img;
        private ImageView iv_delete;
        private int clickPosition;
        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
        }

        public void bind(final int position) {
            // The listeners are created again on each bind so that they capture this bind's
            // position.
            iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unless an add listener has been set, a tap does nothing at all, not even
                    // enlarging the image.
                    if (addPicClickListener != null) {
                        if (mData.size() < maxImgCount && position == getItemCount() - 1) {
                            addPicClickListener.onAddItemClick(itemView, position); //点击添加图片
                        }
                        // On the add tile the position equals mData.size(), for example 3 with
                        // three images, so 3 > 2 returns after the add callback; real images go on
                        // to the enlarged view.
                        if (position > mData.size() - 1) {
                            return;
                        } else {
                            //点击放大
                            ImageUtil.enlargeImage(mContext,iv_img,mData,position);
                        }
                    }
                }
            });
            
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Only the position is reported; removing the path and passing the new
                        // list to setImages happens outside this adapter.
                        listener.onItemClick(itemView, position); //点击删除按钮
                    }
                }
            });

            // Same test as in getItemCount: the last row is the add tile only while the count is
            // below the cap.
            if (mData.size() < maxImgCount && position == getItemCount() - 1) {
                iv_img.setImageResource(R.drawable.upload_icon);
                iv_delete.setVisibility(View.GONE);
            } else {
            	if(isCanDelete){
            		iv_delete.setVisibility(View.VISIBLE);
            	}else{
            		iv_delete.setVisibility(View.GONE);
            	}
              
            	
                String path = mData.get(position);
                // A path that fails to load shows the upload icon instead.
                Glide.with(mContext).load(path)
                        .apply(new RequestOptions().error(R.drawable.upload_icon))
                        .into(iv_img);

                clickPosition = position;
            }

        }
    }

}
