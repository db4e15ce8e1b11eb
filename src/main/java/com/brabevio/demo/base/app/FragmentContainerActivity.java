package com.brabevio.demo.base.app;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.brabevio.abc.log.LogUtil;
import com.brabevio.abc.module.ActivityHolder;

/**
 * 描述：承载单个Fragment的页面，Fragment类名由extra "FragmentClass"给出，其余extra作为Fragment的参数
 */
public class FragmentContainerActivity extends BaseActivity {

    /**
     * 从持有者的Fragment（没有时从其Activity）启动，结果回到发起者
     */
    public static void startFragmentForResult(ActivityHolder holder, Class<? extends Fragment> fragmentClass, Bundle data, int requestCode) {
        Intent intent = new Intent(holder.getContext(), FragmentContainerActivity.class);
        if (data != null) {
            // The caller's extras go in first, so a "FragmentClass" key in data is overwritten by
            // the real class name.
            intent.putExtras(data);
        }
        intent.putExtra("FragmentClass", fragmentClass.getName());
        // Starting from the fragment sends the result to that fragment's onActivityResult.
        if (holder.getFragment() != null) {
            holder.getFragment().startActivityForResult(intent, requestCode);
        } else {
            holder.getActivity().startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The resize mode is applied on every create, including recreation.
        if (getIntent().getBooleanExtra("adjustResize", false)) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // After recreation the fragment manager restores the fragment itself; adding it again
        // would give two copies.
        if (savedInstanceState != null) {
            return;
        }
        try {
            // The fragment needs a public no-argument constructor; any failure here closes the
            // page.
            Fragment fragment = (Fragment) Class.forName(getIntent().getStringExtra("FragmentClass")).newInstance();
            // All extras, including FragmentClass and adjustResize, become the fragment's
            // arguments.
            fragment.setArguments(getIntent().getExtras());
            getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        } catch (Exception e) {
            LogUtil.logThrowable("FragmentContainerActivity", e);
            finish();
        }
    }
}
