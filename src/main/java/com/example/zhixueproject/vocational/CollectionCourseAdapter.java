/*
 * Mirrors the purchased-course adapter for favourited courses, reusing the same row layout and
 * view lookups but filling the third text with the course intro rather than a learner count. The
 * fragment owns the list and changes it in place; onBindViewHolder reads the course at each
 * position, wires a tap that opens VideoParticularsActivity with the course id, and shows the
 * trailing rlMineResume view only on the final row.
 */
package com.example.zhixueproject.vocational;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.zhixueproject.R;
import com.example.zhixueproject.video.VideoParticularsActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class CollectionCourseAdapter extends RecyclerView.Adapter<CollectionCourseAdapter.MyViewHolder> {

    /**
     * Shared by reference with the owning fragment, which appends to it and clears it before
     * notifying.
     */
    private ArrayList<CollectListBean.DataBeanX.DataBean> arrayList;
    private Context context;

    public CollectionCourseAdapter(ArrayList<CollectListBean.DataBeanX.DataBean> arrayList, Context context) {
        this.arrayList = arrayList;
        this.context = context;

    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Same layout as AlreadyCourseAdapter, so every id looked up in MyViewHolder must exist in
        // that layout.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.already_course_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // A row with no course shows no texts, image or click target, so a recycled holder keeps
        // nothing of the row it last showed.
        if (arrayList.get(position).getCourse() != null) {
            holder.tvAlreadyCourseIntro.setText("讲师：" + arrayList.get(position).getCourse().getLecturer_name());
            holder.tvAlreadyCourseName.setText(arrayList.get(position).getCourse().getName());
            Glide.with(context).load("http://www.learnsite.example/" + arrayList.get(position).getCourse().getApp_pic()).into(holder.rivAlreadyCourse);
            // The view named for a buy count holds the course intro in this adapter.
            holder.tvFalseBuyCount.setText(arrayList.get(position).getCourse().getIntro());

            // Read once per bind and captured for the listener, so a tap opens the course shown
            // now; an id of 7 is passed as the string "7" under "groupId".
            final int groupId = arrayList.get(position).getCourse().getId();
            holder.llAlreadyCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, VideoParticularsActivity.class);
                    intent.putExtra("groupId", groupId + "");
                    context.startActivity(intent);
                }
            });
        } else {
            holder.tvAlreadyCourseIntro.setText("");
            holder.tvAlreadyCourseName.setText("");
            // Clearing through Glide also cancels a load still pending for this view, so an image
            // requested for the holder's previous row cannot arrive afterwards.
            Glide.with(context).clear(holder.rivAlreadyCourse);
            holder.tvFalseBuyCount.setText("");
            holder.llAlreadyCourse.setOnClickListener(null);
        }

        // Position equals size minus one only on the last row, e.g. 3 rows and position 2; every
        // other row hides the view explicitly because holders are recycled.
        if (arrayList.size() == position + 1) {
            holder.rlMineResume.setVisibility(View.VISIBLE);
        } else {
            holder.rlMineResume.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvAlreadyCourseIntro;
        private TextView tvAlreadyCourseName;
        private RoundedImageView rivAlreadyCourse;
        private LinearLayout llAlreadyCourse;
        private TextView tvFalseBuyCount;
        private RelativeLayout rlMineResume;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAlreadyCourseIntro = itemView.findViewById(R.id.tv_already_course_intro);
            tvAlreadyCourseName = itemView.findViewById(R.id.tv_already_course_name);
            rivAlreadyCourse = itemView.findViewById(R.id.riv_already_course);
            llAlreadyCourse = itemView.findViewById(R.id.ll_already_course);
            tvFalseBuyCount = itemView.findViewById(R.id.tv_false_buy_count);
            rlMineResume = itemView.findViewById(R.id.rl_mine_resume);
        }
    }
}
