/*
 * Generic RecyclerView adapter that inflates one layout resource for every row and leaves filling
 * each row to a subclass through setViews. onCreateViewHolder records the parent's context, which
 * holders later use for Glide image loading, so setImage relies on at least one holder having been
 * created. Each MyViewHolder caches its child views by resource id in a SparseArray, so repeated
 * binds skip findViewById. The list is held by reference, so getItemCount follows whatever the
 * caller's list currently contains.
 */
package cn.mellavan.bright_kitchen.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

/***
 * 分装的RecyclerView适配器
 * @param <T> 适配器携带的数据
 */
public abstract class BaseCommonAdapter<T> extends RecyclerView.Adapter<BaseCommonAdapter<T>.MyViewHolder> {

    /**
     * removeItem does not change this list, so the element is expected to be gone from it already
     * when removeItem is called.
     */
    private List<T> data;
    private int id;
    /**
     * Assigned in every onCreateViewHolder from the parent ViewGroup and null until the first
     * holder is created.
     */
    private Context context;

    public BaseCommonAdapter(List<T> data,int item_id){
        this.data = data;
        this.id = item_id;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(id,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        setViews(myViewHolder,position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    //ViewHolder
    public class MyViewHolder extends RecyclerView.ViewHolder{
        public View parent;
        public SparseArray<View> views = new SparseArray<>();   //利用SparseArray存放View

        public MyViewHolder(View itemView) {
            super(itemView);
            parent = itemView;  //把itemView传递过去
        }

        //填充item内容
        public void setText(int view_id,String text){
            TextView textView;
            // An id maps to null until its first lookup, so findViewById runs once per id per
            // holder; an id absent from the row also stays null and is looked up again on every
            // call.
            if(views.get(view_id)==null){
                textView=parent.findViewById(view_id);
                views.put(view_id,textView);
            }else{
                textView=(TextView) views.get(view_id);
            }
            textView.setText(text);
        }
        public void setImage(int view_id,String url){
            ImageView imageView;
            if(views.get(view_id)==null){
                imageView=parent.findViewById(view_id);
                views.put(view_id,imageView);
            }else{
                imageView=(ImageView) views.get(view_id);
            }
            // Loads through the adapter-wide context captured in onCreateViewHolder rather than
            // the row view's own context.
            Glide.with(context).load(url).into(imageView);
        }

        //获取对应的RecyclerView,用于对item中的RecyclerView进行操作
        public RecyclerView getRecyclerView(int view_id){
            RecyclerView recyclerView;
            if(views.get(view_id)==null){
                recyclerView=parent.findViewById(view_id);
                views.put(view_id,recyclerView);
            }else{
                recyclerView=(RecyclerView) views.get(view_id);
            }
            return recyclerView;
        }

        public View getView(int view_id){
            View view;
            if(views.get(view_id)==null){
                view=parent.findViewById(view_id);
                views.put(view_id,view);
            }else{
                view=views.get(view_id);
            }
            return view;
        }

        public void setItemClickListener(View.OnClickListener listener){
            parent.setOnClickListener(listener);
        }
        public void setItemLongClickListener(View.OnLongClickListener longClickListener){
            parent.setOnLongClickListener(longClickListener);
        }


    }

    /**
     * Called from onBindViewHolder on every bind; implementations read their item by position and
     * fill the row through setText, setImage, getView or getRecyclerView.
     */
    public abstract void setViews(MyViewHolder holder,int position);

    /**
     * The range refresh rebinds every row from position onward, so rows whose contents or handlers
     * were bound with their old position are bound again with the shifted one.
     */
    public void removeItem(int position){
        notifyItemRemoved(position);

        //notifyItemRangeChanged：刷新值
        //一定要加上这个方法，否则下标会错位
        notifyItemRangeChanged(position, getItemCount());
    }
}
