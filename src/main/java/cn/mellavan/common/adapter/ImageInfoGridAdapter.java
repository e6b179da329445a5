/*
 * Shows a grid of photo thumbnails held as PhotoInfo records, followed by one extra "add" cell
 * while fewer photos are held than the limit passed to the constructor. Callers fill or change the
 * list through addData and removeData, and each of these refreshes the grid. getCount and
 * getItemViewType decide whether the last position is the add cell, and getView either inflates
 * that cell or binds a photo cell through ViewHolde. Thumbnails are loaded with Glide only after
 * setItemSize has stored a positive size. Tapping a photo's delete icon removes it from the shared
 * list and posts a DeleteImgRefreshEvent on the default EventBus.
 */
package cn.mellavan.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.mellavan.common.entity.PhotoInfo;
import cn.mellavan.common.event.DeleteImgRefreshEvent;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.scbiz.app.ui.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.Serializable;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ImageInfoGridAdapter extends BaseAdapter implements Serializable{

    private Context mContext;
    private LayoutInflater mInflater;
    private static final int TYPE_IMPORT = 0;

    private static final int TYPE_IMAGE_NORMAL = 1;

    /**
     * Shared by the adapter and every ViewHolde's delete listener; getDatas hands out this same
     * instance rather than a copy.
     */
    private ArrayList<PhotoInfo> mImages = new ArrayList<PhotoInfo>();
    /**
     * Maximum number of photos: once mImages.size() reaches it the add cell disappears, so a value
     * of 0 means the add cell is never shown.
     */
    private int mutiSelectLimitSize = 0;
    /**
     * 布局大小
     */
    private LayoutParams mItemLayoutParams;
    /**
     * 图片选择大小
     */
    private int mItemSize;
    /*是否显示删除按钮*/
    private boolean isShowDelete;

    /**
     * Delete icons are shown on every photo cell when this constructor is used.
     */
    public ImageInfoGridAdapter(Context c, int mutiSelect) {

        mContext = c;
        mutiSelectLimitSize = mutiSelect;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mItemLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        isShowDelete = true;

    }
    public ImageInfoGridAdapter(Context c, int mutiSelect,boolean isShowDelete) {

        mContext = c;
        mutiSelectLimitSize = mutiSelect;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mItemLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        this.isShowDelete = isShowDelete;

    }

    /**
     * 刷新数据
     */
    public void addData(ArrayList<PhotoInfo> list) {
        // Replaces rather than appends, so a null or empty list leaves the grid holding only the
        // add cell, if the limit is above zero.
        mImages.clear();
        if (list != null && list.size() > 0) {
            mImages.addAll(list);
        }
        notifyDataSetChanged();
    }
    /**
     * 获取刷新数据
     */
    public  ArrayList<PhotoInfo>  getDatas() {
       return mImages ;
    }

    /**
     * 添加单条记录.
     */
    public void addData(PhotoInfo photoInfo) {
        if (photoInfo != null) {
            mImages.add(photoInfo);
            notifyDataSetChanged();
        }
    }

    /**
     * 删除单条记录.
     */
    public void removeData(int pos) {
        // List.remove(int) throws IndexOutOfBoundsException when pos is not the index of a held
        // photo, and that includes the add cell's position.
        mImages.remove(pos);
        notifyDataSetChanged();
    }

    //删除所有数据
    /**
     * 删除全部集合记录.
     */
    public void removeData() {
        mImages.clear();
        notifyDataSetChanged();
    }

    /**
     * Stores the cell side length; an unchanged value returns early to skip a redundant refresh.
     * Until this is called with a positive value, bindData loads no thumbnails.
     */
    public void setItemSize(int columnWidth) {
        if (mItemSize == columnWidth) {
            return;
        }
        this.mItemSize = columnWidth;
        mItemLayoutParams = new LayoutParams(mItemSize, mItemSize);
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell is the last position only while the limit is not reached. With a limit of 3
        // and two photos, getCount is 3 and position 2 is TYPE_IMPORT; with three photos every
        // position is TYPE_IMAGE_NORMAL.
        return position == getCount() - 1 && mImages.size() < mutiSelectLimitSize ?
                TYPE_IMPORT : TYPE_IMAGE_NORMAL;
    }

    @Override
    public int getCount() {
        return mImages.size() >= mutiSelectLimitSize ? mImages.size() : mImages.size() + 1;
    }

    @Override
    public PhotoInfo getItem(int position) {
        // Valid only for photo positions, because the add cell's position lies past the end of
        // mImages; that is why getView never calls this for TYPE_IMPORT.
        return mImages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        int type = getItemViewType(position);
        if (type == TYPE_IMPORT) {
            convertView = mInflater.inflate(R.layout.comm_list_item_add_image, parent, false);
            // Guarantees a null tag, so if this add cell comes back as convertView for a photo
            // position, the holder lookup below fails and the view is re-inflated instead of being
            // wrongly cast.
            convertView.setTag(null);
        } else if (type == TYPE_IMAGE_NORMAL) {

            ViewHolde holde = null;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.comm_item_import_images, parent, false);
                holde = new ViewHolde(convertView);
                // The delete icon is hidden once, at inflation; isShowDelete is set only in the
                // constructors, so recycled photo cells keep the right visibility.
                if (!isShowDelete) {
                    holde.iv_del.setVisibility(View.GONE);
                }
            } else {
                // A convertView without a holder tag came from the add cell, so it is replaced by
                // a freshly inflated photo layout.
                holde = (ViewHolde) convertView.getTag();
                if (holde == null) {
                    convertView = mInflater.inflate(R.layout.comm_item_import_images, parent, false);
                    holde = new ViewHolde(convertView);
                    if (!isShowDelete) {
                        holde.iv_del.setVisibility(View.GONE);
                    }
                }
            }

            if (holde != null) {
                holde.bindData(getItem(position), position);
            }
        }

        LayoutParams lp = (LayoutParams) convertView.getLayoutParams();
        if (lp.height != mItemSize) {
            //不设置了
        }

        return convertView;
    }


    class ViewHolde {
        /**
         * 图片
         */
        ImageView image;
        /**
         * 图片删除
         */
        ImageView iv_del;

        /**
         * Registers itself as the root view's tag, which getView reads back to reuse this holder.
         */
        ViewHolde(View rootView) {
            image = (ImageView) rootView.findViewById(com.shehuan.niv.R.id.image);
            iv_del = (ImageView) rootView.findViewById(R.id.iv_del);
            rootView.setTag(this);
        }

        void bindData(final PhotoInfo data, final int indexDel) {
            if (data == null) {
                return;
            }
            if (isShowDelete) {
                iv_del.setTag(data);
                iv_del.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        PhotoInfo photoInfo = (PhotoInfo) v.getTag();

                        // remove(Object) matches by equals and drops only the first matching
                        // record; the grid is refreshed before the event is posted.
                        mImages.remove(photoInfo);
                        notifyDataSetChanged();
                        //更新应用图片显示
                        DeleteImgRefreshEvent deleteImgRefreshEvent = new DeleteImgRefreshEvent();
                        deleteImgRefreshEvent.setPhotoInfo(data);
                        // indexDel is the position captured at bind time, not a position
                        // recomputed after the removal above.
                        deleteImgRefreshEvent.setPosition(indexDel);
                        EventBus.getDefault().post(deleteImgRefreshEvent);
                    }
                });
            }
            // Nothing is loaded while mItemSize is 0, so recycled image views keep whatever they
            // showed before.
            if (mItemSize > 0) {
                // Image types 1, 2 and 3 all load the same absolute path with the same centre crop
                // and error placeholder; type 1 also logs the path, and any other type loads
                // nothing.
                if (data.getImagetype() == 3) {
                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions.placeholder(R.drawable.ic_pic_error).error(R.drawable.ic_pic_error).centerCrop();

                    Glide.with(mContext)
                            .load((data.getAbsolutePath()))
                            .apply(requestOptions)
                            .into(image);
                } else if (data.getImagetype() == 2) {
                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions.placeholder(R.drawable.ic_pic_error).error(R.drawable.ic_pic_error).centerCrop();
                    Glide.with(mContext)
                            .load((data.getAbsolutePath()))
                            .apply(requestOptions)
                            .into(image);

                } else if (data.getImagetype() == 1) {
                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions.placeholder(R.drawable.ic_pic_error).error(R.drawable.ic_pic_error).centerCrop();

                    LogUtil.d("Img", data.getAbsolutePath());
                    Glide.with(mContext)
                            .load((data.getAbsolutePath()))
                            .apply(requestOptions)
                            .into(image);
                }


            }
        }
    }

}
