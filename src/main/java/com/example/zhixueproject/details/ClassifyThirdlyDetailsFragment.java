/*
 * Shows, as a plain text list, the names in one entry of a list of child-category lists, picked by
 * the position given when the fragment is built.
 */
package com.example.zhixueproject.details;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.zhixueproject.custom.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the category screen: the children of the cate at position.
 */
public class ClassifyThirdlyDetailsFragment extends BaseFragment {

    /**
     * Each element holds the children of one cate; position indexes into this list and must be
     * below its size.
     */
    private ArrayList<List<ClassifyDetailsBean.DataBean.CateBean.ChildrenBean>> cateBeans;
    private int position;

    public ClassifyThirdlyDetailsFragment(ArrayList<List<ClassifyDetailsBean.DataBean.CateBean.ChildrenBean>> cateBeans,
                                          int position) {
        this.cateBeans = cateBeans;
        this.position = position;
    }

    @Override
    public View initView() {
        List<String> names = new ArrayList<>();
        for (ClassifyDetailsBean.DataBean.CateBean.ChildrenBean child : cateBeans.get(position)) {
            names.add(child.getName());
        }
        // Built in code, with no layout file; each name fills the text of one simple_list_item_1
        // row.
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        return listView;
    }
}
