/*
 * Binds a list of ModelData to RecyclerView rows inflated from item_list, giving each row the
 * item's photo as its image and its title as its text. RecyclerView calls onCreateViewHolder to
 * inflate a row and look up its two views once, then calls onBindViewHolder each time that row is
 * reused for a position, refilling the cached views. The adapter keeps the caller's list by
 * reference, so later changes to it show only after the adapter is notified.
 */
package velraria.henshinbelt.krooo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import velraria.henshinbelt.krooo.R;
import velraria.henshinbelt.krooo.utils.ModelData;

/**
 * One row a ModelData: its photo and its title.
 */
public class AllRecyclerViewAdapter extends RecyclerView.Adapter<AllRecyclerViewAdapter.MyViewHolder> {

    private List<ModelData> modelList;

    /**
     * Holds the row's two views so binding never repeats findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imPhoto;
        TextView tvTitle;

        public MyViewHolder(View view) {
            super(view);
            imPhoto = (ImageView) view.findViewById(R.id.im_photo);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
        }
    }

    public AllRecyclerViewAdapter(List<ModelData> modelList) {
        this.modelList = modelList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout params come from it, but attachToRoot is false
        // because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ModelData data = modelList.get(position);
        // photo is used as a drawable resource id and title as the text.
        holder.imPhoto.setImageResource(data.photo);
        holder.tvTitle.setText(data.title);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size at call time, so an empty list shows no rows.
        return modelList.size();
    }
}
