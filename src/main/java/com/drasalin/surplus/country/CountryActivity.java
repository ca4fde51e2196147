/*
 * Lists countries and regions with their dialing codes from the country_code_list array, sorted by
 * a sort key, and returns the tapped one to the caller. initData parses and sorts into list, then
 * builds the display strings from it in the same order, so a row position also indexes list. A tap
 * sets RESULT_OK with countryName and countryNumber and finishes; the back button finishes with no
 * result.
 */
package com.drasalin.surplus.country;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.drasalin.surplus.R;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.view.TitleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 选择国家或地区：按拼音排序的国家和区号列表，选中后返回 countryName 和 countryNumber（如 "+86"）
 */
public class CountryActivity extends BaseActivity {

    @BindView(R.id.country_title)
    TitleView countryTitle;
    @BindView(R.id.lv_country)
    ListView lvCountry;
    /**
     * Sorted models; row i of lvCountry is list.get(i) because names is built only after sorting.
     */
    private List<CountryModel> list = new ArrayList<>();

    @Override
    public int getContentId() {
        return R.layout.activity_country;
    }

    @Override
    public void initView() {
        countryTitle.getTitleName().setText("选择国家和地区");
        countryTitle.getTitleMore().setVisibility(View.GONE);
        StringUtils.setText(mContext, countryTitle.getTitleBack());
    }

    @Override
    public void initData() {
        // 每项为 "名称*区号*拼音"
        for (String item : getResources().getStringArray(R.array.country_code_list)) {
            // split takes a regex, so the asterisk is escaped; each item needs all three parts or
            // the indexing below throws.
            String[] parts = item.split("\\*");
            list.add(new CountryModel(parts[0], parts[1], parts[2]));
        }
        Collections.sort(list, new Comparator<CountryModel>() {
            @Override
            public int compare(CountryModel o1, CountryModel o2) {
                // Plain String comparison by character code, so the order follows the third field
                // exactly as stored in the array.
                return o1.countrySortKey.compareTo(o2.countrySortKey);
            }
        });
        List<String> names = new ArrayList<>();
        for (CountryModel model : list) {
            // Row text is the name, four spaces, then the dialing code.
            names.add(model.countryName + "    " + model.simpleCountryNumber);
        }
        lvCountry.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void initEvent() {
        countryTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                if (isback) {
                    finish();
                }
            }
        });
        lvCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("countryName", list.get(position).countryName);
                intent.putExtra("countryNumber", list.get(position).simpleCountryNumber);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
