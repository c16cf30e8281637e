/*
 * Shows a finite list of live courses, one row per bean, with picture, short title, teacher name
 * and viewer count. Each row opens the live category list screen when tapped, and passes no data
 * about which row was tapped.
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
import com.example.zhixueproject.live.LiveParticularsListActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class TeacherLiveHolderAdapter extends RecyclerView.Adapter<TeacherLiveHolderAdapter.MyViewHolder> {

    /**
     * Kept by reference; the row count follows its size each time it is queried.
     */
    private List<IndexPostBean.DataBean.ZbBean> listNew;
    private Context context;

    public TeacherLiveHolderAdapter(List<IndexPostBean.DataBean.ZbBean> courseList,
                                    Context context) {
        listNew = courseList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false so RecyclerView attaches the row itself, while the
        // parent still supplies its layout params.
        return new MyViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.teacher_live_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        // Positions map straight onto the list, unlike the wrapping hot course row, so position
        // must lie in 0..size-1, which the item count keeps.
        Glide.with(context).load("http://www.course-site.example/" +
                listNew.get(position).getApp_pic()).into(myViewHolder.famousTeacherImage);
        myViewHolder.famousTeacherCourseName.setText(listNew.get(position).getShort_title());
        myViewHolder.famousTeacherCourseDate.setText(listNew.get(position).getTeacher_name());
        // The teacher name gets a lecturer label in front, and the viewer count gets a
        // people-studying suffix.
        myViewHolder.famousTeacherName.setText("讲师："+listNew.get(position).getTeacher_name());
        myViewHolder.famousTeacherStudyCount.setText(listNew.get(position).getViewer() + "人在学");
        // Reattached on every bind since holders are reused; the intent carries no extras, so
        // every row opens the same screen.
        myViewHolder.ll_teacher_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, LiveParticularsListActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list yields zero rows and no bind calls.
        return listNew.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per inflated row so that binding does no view searches.
         */
        private RoundedImageView famousTeacherImage;
        private TextView famousTeacherCourseName;
        private TextView famousTeacherCourseDate;
        private TextView famousTeacherName;
        private TextView famousTeacherStudyCount;
        private LinearLayout ll_teacher_live;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_teacher_live = itemView.findViewById(R.id.ll_teacher_live);
            famousTeacherImage = itemView.findViewById(R.id.famous_teacher_image);
            famousTeacherCourseName = itemView.findViewById(R.id.famous_teacher_course_name);
            famousTeacherCourseDate = itemView.findViewById(R.id.famous_teacher_course_date);
            famousTeacherName = itemView.findViewById(R.id.famous_teacher_name);
            famousTeacherStudyCount = itemView.findViewById(R.id.famous_teacher_study_count);
        }
    }

}
