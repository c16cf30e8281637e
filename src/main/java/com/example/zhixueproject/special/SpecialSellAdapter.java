/*
 * Binds a list of course entries to a RecyclerView, with one simple_list_item_1 row per course
 * that shows its name.
 */
package com.example.zhixueproject.special;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The courses of a special topic on its order page, one name a row.
 */
public class SpecialSellAdapter extends RecyclerView.Adapter<SpecialSellAdapter.MyViewHolder> {

    /**
     * Held by reference, not copied; its size sets the row count, so it must not be null.
     */
    private List<SpecialSellPriceBean.DataBean.CourseBean> list;
    private Context context;

    public SpecialSellAdapter(List<SpecialSellPriceBean.DataBean.CourseBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false, so the row gets the RecyclerView's layout
        // params without being attached here.
        return new MyViewHolder(LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvName.setText(list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // text1 is the TextView of simple_list_item_1; it is looked up once per holder rather
            // than on every bind.
            tvName = itemView.findViewById(android.R.id.text1);
        }
    }
}
