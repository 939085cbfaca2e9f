package com.mirovio.xdt.activitys;

import android.os.Bundle;

import com.mirovio.xdt.R;
import com.mirovio.xdt.fragments.AlbumFragment;
import com.mirovio.xdt.fragments.IndexFragment;
import com.mirovio.xdt.utils.ShareUtils;

/**
 * 加载具体的fragment
 */

public class FragmentsActivity extends BaseActivity {

    private int fragmentTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp_list);
        ShareUtils.addActivity(this);

        // The extra is read under "formTag" but passed on under "fromTag". Senders must use
        // "formTag".
        fragmentTag = getIntent().getIntExtra("formTag", 0);
        // 0 and 1 both show IndexFragment with the tag, and 2 shows AlbumFragment. Any other value
        // leaves the container empty.
        switch (fragmentTag) {
            case 0:
            case 1:
                // A new fragment each time: the shared getInstance() one keeps the saved pager state of
                // an earlier, destroyed screen, and restoring it into a new screen crashes.
                IndexFragment indexFragment = new IndexFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("fromTag", fragmentTag);
                indexFragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().add(R.id.temp_list_fragment, indexFragment).commit();
                break;
            case 2:
                getSupportFragmentManager().beginTransaction().add(R.id.temp_list_fragment, new AlbumFragment()).commit();
                break;
        }
    }
}
