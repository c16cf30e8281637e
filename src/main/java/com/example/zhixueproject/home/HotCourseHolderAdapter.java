/*
 * Feeds a horizontal row of hot courses from a list of course beans, cycling through them so the
 * row can be scrolled without end. The adapter reports a huge item count and maps each position
 * back onto the list with a modulo. Each bound row then loads the course picture, name, price and
 * learner count, and opens the video detail screen for that course id when tapped.
 */
package com.example.zhixueproject.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.zhixueproject.R;
import com.example.zhixueproject.video.VideoParticularsActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class HotCourseHolderAdapter extends RecyclerView.Adapter<HotCourseHolderAdapter.MyViewHolder> {
    /**
     * Held by reference, not copied; it must not become empty while a nonzero count is showing,
     * because every bind takes a modulo by its size.
     */
    private List<IndexPostBean.DataBean.VocatCourseBean> listNew;
    private Context context;

    public HotCourseHolderAdapter(List<IndexPostBean.DataBean.VocatCourseBean> courseList,
                                  Context context) {
        listNew = courseList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.hot_course_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        // Every lookup uses position modulo list size: with three courses, position 7 gives 7 % 3
        // = 1, the second course. The picture path from the bean is appended to the fixed site
        // address.
        Glide.with(context).load("http://www.course-site.example/" +
                listNew.get(position % listNew.size()).getApp_pic()).into(myViewHolder.roundedImageView);
        myViewHolder.textName.setText(listNew.get(position % listNew.size()).getName());
        // A price of exactly 0 shows the free label instead of a yen amount.
        if (listNew.get(position % listNew.size()).getPrice() == 0) {
            myViewHolder.textPrice.setText("免费");
        } else {
            myViewHolder.textPrice.setText("¥ " + listNew.get(position % listNew.size()).getPrice());
        }
        myViewHolder.textBuy.setText( listNew.get(position % listNew.size()).getFalse_buy_count()+ "已学习");

        // Copied to a local so the click listener can capture it; it is sent as a string extra
        // named groupId.
        int groupId = listNew.get(position % listNew.size()).getId();
        // Set on every bind because recycled holders would otherwise still open the course they
        // showed before.
        myViewHolder.ll_course_hot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, VideoParticularsActivity.class);
                intent.putExtra("groupId", groupId + "");
                context.startActivity(intent);
            }
        });
    }

    // Effectively endless list; positions wrap around the course list
    @Override
    public int getItemCount() {
        return listNew.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView roundedImageView;
        private TextView textName;
        private TextView textPrice;
        private TextView tvSignUpNow;
        private TextView textBuy;
        private LinearLayout ll_course_hot;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            roundedImageView = itemView.findViewById(R.id.riv_course);
            textName = itemView.findViewById(R.id.recommend_course_course_name);
            textPrice = itemView.findViewById(R.id.recommend_course_price);
            textBuy = itemView.findViewById(R.id.recommend_course_people_count);
            tvSignUpNow = itemView.findViewById(R.id.recommend_course_sign_up_now);
            ll_course_hot = itemView.findViewById(R.id.ll_course_hot);
        }
    }
}
