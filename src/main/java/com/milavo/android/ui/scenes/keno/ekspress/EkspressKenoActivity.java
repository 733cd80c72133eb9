/*
 * Hosts the express keno screen as a tab strip bound to a three-page view pager: info, results,
 * and a plain fragment. Tabs, pager adapter and fragments are rebuilt on every resume from the
 * intent's "index" extra. The tab listener is removed while the tabs are rebuilt and attached
 * again only after the initial selection, so that programmatic selection cannot reach
 * EkspressKenoTypeListener. Any touch anywhere first hides the soft keyboard.
 */
package com.milavo.android.ui.scenes.keno.ekspress;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.milavo.android.R;

import com.milavo.core.databinding.ActivityEkspresskenoBinding;
import com.milavo.core.listeners.TicketButtonListener;
import com.milavo.core.ui.common.EkspressKenoPagerAdapter;
import com.milavo.core.ui.common.tabs.EkspressKenoTabs;
import com.milavo.core.ui.scenes.keno.ekspress.EkspressKenoBaseActivity;
import com.milavo.core.ui.scenes.keno.ekspress.EkspressKenoViewModel;
import com.milavo.core.ui.scenes.keno.ekspress.info.InfoCentreFragment;
import com.milavo.core.ui.scenes.keno.ekspress.result.ResultCentreFragment;

import java.util.Vector;

public final class EkspressKenoActivity extends EkspressKenoBaseActivity {
    public final TicketButtonListener<String> tabListener = new EkspressKenoTypeListener();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ekspresskeno;
    }

    @Override
    public Class<EkspressKenoViewModel> getViewModelClass() {
        return EkspressKenoViewModel.class;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard is hidden on every touch before normal dispatch, including touches that
        // land on input fields.
        hideSoftKeyboard();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ActivityEkspresskenoBinding) binding).setLifecycleOwner(this);
        ((ActivityEkspresskenoBinding) binding).setViewModel((EkspressKenoViewModel) viewModel);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Without extras the tabs are never set up. With extras but no "index" key, getInt returns
        // 0 and the first tab is selected.
        Bundle bundle = this.getIntent().getExtras();

        if (bundle != null) {
            int index = bundle.getInt("index");
            setupTabs(index);
        }
    }

    public final void setupTabs(int index) {
        ActivityEkspresskenoBinding ekspresskenoBinding = (ActivityEkspresskenoBinding) this.binding;
        ekspresskenoBinding.tabsLayout.setTabSelectedListener(null);
        // Tab data and titles both come from EkspressKenoTabs, so their order must match the
        // fragment order in getFragments.
        ekspresskenoBinding.tabsLayout.setTabViewModel(EkspressKenoTabs.INSTANCE.getCollectionWithServices());
        ekspresskenoBinding.viewPager.setAdapter(createPagerAdapter());
        ekspresskenoBinding.tabsLayout.setupViewPager(ekspresskenoBinding.viewPager);
        ekspresskenoBinding.tabsLayout.setTabSelection(index);
        ekspresskenoBinding.tabsLayout.setTabSelectedListener(tabListener);
    }

    public final PagerAdapter createPagerAdapter() {
        return new EkspressKenoPagerAdapter(getSupportFragmentManager(), getFragments(), EkspressKenoTabs.INSTANCE.getTitles());
    }

    /**
     * Fresh fragment instances are created on each call, so every resume hands the pager a new set
     * of pages.
     */
    public final Vector<Fragment> getFragments() {
        Vector<Fragment> fragments = new Vector<>();
        fragments.add(new InfoCentreFragment());
        fragments.add(new ResultCentreFragment());
        fragments.add(new Fragment());
        return fragments;
    }
}
