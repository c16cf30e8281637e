/*
 * Binds purchased-course rows from a list owned by the caller into a RecyclerView.
 * onCreateViewHolder inflates one row layout, MyViewHolder looks up its six views once, and
 * onBindViewHolder fills them from the course at that position and wires a tap that opens
 * VideoParticularsActivity. The list is held by reference, so the owning fragment adds or clears
 * rows in place and then calls notifyDataSetChanged; getItemCount reads the same list, so the row
 * count follows it.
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

public class AlreadyCourseAdapter extends RecyclerView.Adapter<AlreadyCourseAdapter.MyViewHolder> {

    /**
     * The same list instance the fragment mutates; the constructor stores the reference, so
     * changes appear only after a notify call.
     */
    private ArrayList<CourseOrderBean.DataBeanX.DataBean> arrayList;
    private Context context;

    public AlreadyCourseAdapter(ArrayList<CourseOrderBean.DataBeanX.DataBean> arrayList, Context context) {
        this.arrayList = arrayList;
        this.context = context;

    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed so the row's layout params are resolved against it.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.already_course_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.tvAlreadyCourseIntro.setText("讲师：" + arrayList.get(position).getCourse().getLecturer_name());
        holder.tvAlreadyCourseName.setText(arrayList.get(position).getCourse().getName());
        Glide.with(context).load("http://www.learnsite.example/" + arrayList.get(position).getCourse().getApp_pic()).into(holder.rivAlreadyCourse);
        holder.tvFalseBuyCount.setText("已有" + arrayList.get(position).getCourse().getFalse_buy_count() + "人学习");


        // Captured as a final local so the listener opens the course bound now, and each bind
        // replaces the listener left on a recycled holder; an id of 42 is sent as the string "42"
        // under the "groupId" extra.
        final int groupId = arrayList.get(position).getCourse().getId();
        holder.llAlreadyCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VideoParticularsActivity.class);
                intent.putExtra("groupId", groupId + "");
                context.startActivity(intent);
            }
        });



        // Only the last row shows rlMineResume: with 5 items, position 4 gives 5 == 4 + 1. The
        // else branch is needed because a holder that was once the last row may be rebound to an
        // earlier one.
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


    /**
     * Holds the row's views so binding does no repeated lookups.
     */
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
