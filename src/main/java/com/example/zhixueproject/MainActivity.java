/*
 * Shows one of two tab fragments in fl_main, picked by the rg_main radio group. A check change
 * maps the checked id to a fragment, and switchFragment hides the current one and shows the new
 * one, adding it first if needed, then remembers it in tempFragment.
 */
package com.example.zhixueproject;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.example.zhixueproject.home.HomeFragment;
import com.example.zhixueproject.vocational.VocationalFragment;

/**
 * The launcher: the home tab and the my-courses tab, switched by hiding and showing.
 */
public class MainActivity extends FragmentActivity {

    private Fragment[] fragments = {new HomeFragment(), new VocationalFragment()};
    private Fragment tempFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        RadioGroup rgMain = findViewById(R.id.rg_main);
        rgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Only rb_vocational maps to index 1; any other checked id, such as rb_home, falls
                // back to index 0.
                switchFragment(fragments[i == R.id.rb_vocational ? 1 : 0]);
            }
        });
        // Checking rb_home fires the listener, so the home tab is added as soon as the screen
        // opens.
        rgMain.check(R.id.rb_home);
    }

    private void switchFragment(Fragment to) {
        if (to == tempFragment) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (tempFragment != null) {
            ft.hide(tempFragment);
        }
        // A fragment is added only the first time it is picked; later picks show the same
        // instance, so its view is kept across tab switches.
        if (to.isAdded()) {
            ft.show(to);
        } else {
            ft.add(R.id.fl_main, to);
        }
        ft.commit();
        tempFragment = to;
    }
}
