/*
 * Shows a city list grouped under letters, lets the user filter it by name or jump to a letter
 * with a side bar, and returns the chosen city to the caller. onCreate builds the adapter and the
 * list before initEvent attaches listeners. loadCityListByLocalJson then fills the list from the
 * region.json asset and records where each letter's group starts. Typing filters a name-keyed map
 * built during loading, and an empty box restores the full list from a saved copy. A tap sets
 * RESULT_OK with the city name and the CityData object, then finishes.
 */
package com.callalia.yuandiyoupin.core.ui.near;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.addapp.pickers.util.ConvertUtils;

import com.bigkoo.quicksidebar.QuickSideBarTipsView;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.http.utils.LogUtils;
import com.callalia.customeview.widgets.XEditText;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.oldadapter.near.SelCityGroupAdapter;
import com.callalia.yuandiyoupin.core.oldbean.near.CityData;
import com.callalia.yuandiyoupin.utils.GsonUtil;
import com.callalia.yuandiyoupin.utils.SimpleTextWatcher;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public class SelCityActivity extends BaseActivity {

    @BindView(R.id.recyView)
    RecyclerView recyView;
    @BindView(R.id.quickSideBarTipsView)
    QuickSideBarTipsView quickSideBarTipsView;
    @BindView(R.id.quickSideBarView)
    QuickSideBarView quickSideBarView;
    @BindView(R.id.et_search)
    XEditText etSearch;

    /**
     * All cities flattened in group order, as loaded from the asset.
     */
    private List<CityData> cityDatas = null;
    private SelCityGroupAdapter adapter = null;
    /**
     * Start offset in cityDatas of each letter group, in the same order as the side bar letters.
     */
    private List<Integer> listIndex = null;
    /**
     * Snapshot of the full list, put back into the adapter when the search box is emptied.
     */
    private List<CityData> copyCityDatas = null;
    /**
     * Keyed by name, so cities sharing a name keep only the last one loaded, and a search can
     * return only that one.
     */
    private Map<String, CityData> cityDataMap = null;

    public static void start(Activity context) {
        Intent starter = new Intent(context, SelCityActivity.class);
        // Request code 1 is fixed here; the caller's onActivityResult must match it and read the
        // "city" and "cityBean" extras.
        context.startActivityForResult(starter, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sel_city);
        ButterKnife.bind(this);
        initViews();
        initData();
        initEvent();
        loadCityListByLocalJson();
    }

    private void initEvent() {
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    adapter.getData().clear();
                    adapter.addData(copyCityDatas);
                    adapter.notifyDataSetChanged();
                } else {
                    // The local list shadows the field; results come from the name map rather than
                    // the current adapter contents, so each keystroke filters the full set.
                    List<CityData> cityDatas = getLikeByMap(cityDataMap, s.toString());
                    adapter.getData().clear();
                    adapter.addData(cityDatas);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        quickSideBarView.setOnQuickSideBarTouchListener(new OnQuickSideBarTouchListener() {
            @Override
            public void onLetterTouching(boolean touching) {
                quickSideBarTipsView.setVisibility(touching ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onLetterChanged(String letter, int position, float y) {
                quickSideBarTipsView.setText(letter, position, y);
                // position indexes listIndex, whose offsets refer to the full list built at load
                // time.
                recyView.scrollToPosition(listIndex.get(position));
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The listener's adapter parameter shadows the field, so the field is reached
                // through SelCityActivity.this.
                intent.putExtra("city", SelCityActivity.this.adapter.getItem(position).getName());
                intent.putExtra("cityBean", SelCityActivity.this.adapter.getItem(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initData() {
        cityDatas = new ArrayList<>();
        listIndex = new LinkedList<>();
        adapter = new SelCityGroupAdapter();
        LinearLayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyView.setLayoutManager(lm);
        StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration(adapter);
        recyView.addItemDecoration(decoration);
        recyView.setAdapter(adapter);
    }

    private void initViews() {
        setTitle("选择城市");
    }

    private void loadCityListByLocalJson() {
        try {
            String json = ConvertUtils.toString(getAssets().open("region.json"));
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> it = jsonObject.keys();
            List<String> letters = new ArrayList<>();
            while (it.hasNext()) {
                String key = it.next();
                letters.add(key);
                // Recording cityDatas.size() before a group is added gives that group's start; for
                // example, groups of 3 and 2 cities give offsets 0 and 3, so the second letter
                // scrolls to position 3.
                listIndex.add(cityDatas.size());
                LogUtils.e(jsonObject.toString());
                LogUtils.e(key);
                List<CityData> find = GsonUtil.parseJsonArrayWithGson(jsonObject, key, CityData.class);
                cityDatas.addAll(find);
            }
            // Letters reach the side bar in the same order as their offsets, so a letter's
            // position in the bar indexes listIndex.
            quickSideBarView.setLetters(letters);
            adapter.addData(cityDatas);
            copyCityDatas = new ArrayList<>(cityDatas);
            cityDataMap = new HashMap<>(cityDatas.size());
            for (CityData cityData : cityDatas) {
                cityDataMap.put(cityData.getName(), cityData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns every city whose name contains key as a case-sensitive substring, in the map's
     * iteration order rather than list order; for example "an" matches any name containing "an",
     * and an empty key matches all.
     */
    public List<CityData> getLikeByMap(Map<String, CityData> oldMap, String key) {
        List<CityData> newList = new Vector<>();
        Iterator<Map.Entry<String, CityData>> it = oldMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, CityData> entry = it.next();
            if (entry.getKey().contains(key)) {
                newList.add(entry.getValue());
            }
        }
        return newList;
    }
}
