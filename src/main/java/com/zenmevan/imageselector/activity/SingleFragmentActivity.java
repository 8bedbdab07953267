/*
 * Activity that hosts one fragment filling its whole content area. createIntent stores the
 * fragment class in the class extra. onCreate builds a FrameLayout with the content id and, on a
 * fresh start only, creates that class through its no-argument constructor and adds it. When no
 * class was given, it falls back to ImageSelectorFragment.
 */
package com.zenmevan.imageselector.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import com.zenmevan.imageselector.ui.ImageSelectorFragment;

@SuppressWarnings("deprecation")
public class SingleFragmentActivity extends FragmentActivity {

    protected View contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // create content view
        contentView = new FrameLayout(this);
        // Giving the frame the content id lets the transaction below add the fragment into it by
        // that id.
        contentView.setId(android.R.id.content);
        setContentView(contentView);
        // On recreation the fragment manager has restored the fragment already.
        if (savedInstanceState == null) {
            showFragment();
        }
    }

    @SuppressWarnings("unchecked")
    private void showFragment() {
        Intent intent = getIntent();
        Class<? extends Fragment> fragmentClass = (Class<? extends Fragment>) intent.getSerializableExtra("class");
        // A missing extra selects ImageSelectorFragment.
        fragmentClass = (fragmentClass == null) ? ImageSelectorFragment.class : fragmentClass;
        try {
            // newInstance needs a public no-argument constructor; if creation fails, the exception
            // is only printed and the screen stays empty.
            Fragment fragment = fragmentClass.newInstance();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(android.R.id.content, fragment);
            // Allows the commit even after the activity state has been saved, at the cost that the
            // add can be lost if the activity is later restored from that state.
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Intent createIntent(Context context, Class<? extends Fragment> clazz) {
        Intent intent = new Intent(context, SingleFragmentActivity.class);
        // Class is Serializable, so it travels as a serializable extra and is read back with
        // getSerializableExtra.
        intent.putExtra("class", clazz);
        return intent;
    }

}
