/*
 * Lets the user pick a logistics company from a list sorted by pinyin initial, with a letter side
 * bar and a search box. onCreate converts the companies from LogisticsCompanyDao into SortModels
 * tagged with an upper-case initial or '#'. It sorts them with SortModelComparator and hands them
 * to a SortAdapter. As the search text changes, filterCountries replaces the adapter's data with a
 * sorted subset.
 */
package com.mirovio.xdt.activitys;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mirovio.xdt.R;
import com.mirovio.xdt.adapters.SortAdapter;
import com.mirovio.xdt.config.LogisticsCompanyDao;
import com.mirovio.xdt.modle.SortModel;
import com.mirovio.xdt.utils.CharacterParser;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.SortModelComparator;
import com.mirovio.xdt.views.widget.ClearEditText;
import com.mirovio.xdt.views.widget.ScorllTextView;
import com.mirovio.xdt.views.widget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LogisticsChooseActivity extends BaseActivity {

    @InjectView(R.id.title_label)
    ScorllTextView titleLabel;
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.titleLayout)
    LinearLayout titleLayout;
    /**
     * 分类-搜索
     */
    @InjectView(R.id.filter_edit)
    ClearEditText filterEdit;
    /**
     * 分类-list
     */
    @InjectView(R.id.country_lvcountry)
    ListView countryLvcountry;
    @InjectView(R.id.dialog)
    TextView dialog;
    @InjectView(R.id.sidrbar)
    SideBar sidrbar;
    @InjectView(R.id.activity_logistic)
    LinearLayout activityLogistic;

    // 汉字转换成拼音的类
    private CharacterParser characterParser;
    private List<SortModel> sourceList;

    // 根据拼音来排列ListView里面的数据类
    private SortModelComparator pinyinComparator;

    SortAdapter countryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistic);
        ButterKnife.inject(this);
        ShareUtils.addActivity(this);
        initTitleBar();
        // characterParser must exist before toSortModels runs, since that method converts every
        // name with it.
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new SortModelComparator();
        sidrbar.setTextView(dialog);
        sidrbar.setOnTouchingLetterChangedListener(new LogisticsSideBarListener(this));
        countryLvcountry.setOnItemClickListener(new LogisticsItemClickListener(this));
        sourceList = toSortModels(LogisticsCompanyDao.getSortModels());
        Collections.sort(sourceList, pinyinComparator);
        countryAdapter = new SortAdapter(this, sourceList);
        countryLvcountry.setAdapter(countryAdapter);

        // 根据输入框输入值的改变来过滤搜索
        filterEdit.addTextChangedListener(new LogisticsSearchWatcher(this));

    }

    private void initTitleBar() {
        setPadding(titleLayout);
        titleLabel.setText("选择物流");
        titleToolbar.setNavigationIcon(R.mipmap.btn_reback);
        titleToolbar.setNavigationOnClickListener(new LogisticsCloseListener(this));
    }

    /**
     * Builds fresh models that hold only the name and a sort letter. Pinyin starting with 's'
     * gives "S"; pinyin starting with a digit such as '5' fails the [A-Z] test and gives "#". Each
     * converted name must be non-empty, since substring(0, 1) throws otherwise.
     */
    private List<SortModel> toSortModels(ArrayList<SortModel> sortModels) {
        List<SortModel> list = new ArrayList<>();
        for (int i = 0; i < sortModels.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(sortModels.get(i).getName());
            //汉字转换成拼音
            String pinyin = characterParser.convert(sortModels.get(i).getName());
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            list.add(sortModel);
        }
        return list;
    }


    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    void filterCountries(String filterStr) {
        List<SortModel> filterList = new ArrayList<SortModel>();

        // An empty filter reuses sourceList itself, so the sort below reorders sourceList in place
        // and the adapter receives the full list.
        if (TextUtils.isEmpty(filterStr)) {
            filterList = sourceList;
        } else {
            filterList.clear();
            for (SortModel sortModel : sourceList) {
                String name = sortModel.getName();
                // A model matches when its name contains the text anywhere or its pinyin starts
                // with it. Both checks are case-sensitive, and the text is not converted before
                // comparing.
                if (name.indexOf(filterStr.toString()) != -1 || characterParser.convert(name).startsWith(filterStr.toString())) {
                    filterList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterList, pinyinComparator);
        countryAdapter.setSortModels(filterList);
    }
}
