/*
 * Lists news items of one type in an LRecyclerView with pull-to-refresh, load-more and a banner
 * header. onActivityCreated reads the type id from the arguments, builds the header and the list,
 * then asks for page 1. getConsults posts start, limit 10, head and typeid, and the fields start,
 * rmType and list carry paging state to onSuccess. onSuccess fills the banner from the first
 * item's sowpic and either replaces the list or appends to it. A failed load-more rolls start back
 * so the same page is requested again.
 */
package com.drasalin.surplus.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.drasalin.surplus.R;
import com.drasalin.surplus.activity.InformationDetailActivity;
import com.drasalin.surplus.adapter.InformationAdapter;
import com.drasalin.surplus.bean.InformationBean;
import com.drasalin.surplus.bean.RootBean;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InformationFragment extends Fragment implements OnHttpCallBack {

    @BindView(R.id.information_lrv)
    LRecyclerView informationLrv;
    Unbinder unbinder;
    /**
     * Banner image urls, cleared and refilled from sowpic on every non-empty reply.
     */
    List<String> stringrList = new ArrayList<>();
    private View header;
    private Banner banner;
    private InformationAdapter informationAdapter;
    private LRecyclerViewAdapter adapter;
    /**
     * Page number sent to the server, starting at 1. REFRESH resets it to 1, ONMORE advances it
     * before the request goes out, and a failed load-more steps it back.
     */
    private int start = 1;
    private static final int REFRESH = 1;//刷新
    private static final int ONMORE = 2;//加载更多
    /**
     * Records which kind of request was sent last, so onSuccess knows whether to replace or append
     * and onRequestFailed knows whether to step start back.
     */
    private int rmType;
    private View footerView;
    /**
     * The data handed to informationAdapter: a refresh replaces it with the reply's list, and a
     * load-more appends the reply to it.
     */
    private List<InformationBean.DataBean> list = new ArrayList<>();
    private int seqid;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_information_all, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();//获取bundle对象
        // The fragment needs arguments holding an int under seqid, which becomes the typeid of
        // every request; if the key is absent, getInt returns 0.
        seqid = arguments.getInt("seqid");
        // The header must exist before initRecycler runs, because initRecycler adds it to the
        // wrapping adapter.
        initHeader();
        initRecycler();
        getConsults(seqid, REFRESH);
    }

    private void initHeader() {
        // The header is inflated against a throwaway LinearLayout with attachToRoot false, so
        // layout params resolve without attaching it anywhere; addHeaderView places it later.
        header = LayoutInflater.from(getContext()).inflate(R.layout.layout_information_header, new LinearLayout(getContext()), false);
        banner = (Banner) header.findViewById(R.id.information_banner);
    }

    private void initRecycler() {
        informationLrv.setLayoutManager(new LinearLayoutManager(getContext()));
        //设置下拉刷新的样式
        informationLrv.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        //设置加载更多的样式
        informationLrv.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        //设置底部加载颜色
        informationLrv.setFooterViewColor(R.color.gray, R.color.gray, R.color.white);

        informationAdapter = new InformationAdapter(getContext());
        adapter = new LRecyclerViewAdapter(informationAdapter);
        // The header lives in the wrapping LRecyclerViewAdapter, not in informationAdapter, so it
        // sits ahead of the data rows.
        adapter.addHeaderView(header);
        informationLrv.setAdapter(adapter);
        informationLrv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getConsults(seqid, ONMORE);
            }
        });
        informationLrv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getConsults(seqid, REFRESH);
            }
        });

        informationAdapter.setOnClickDeleterListener(new InformationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent=new Intent(getContext(), InformationDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    private void getConsults(int typeid, int type) {

        Map<String, Object> map = new HashMap<>();
        // For example, a refresh sends start 1 and two load-mores send 2 and then 3. If the
        // request for 3 fails, start drops back to 2, so the next load-more asks for 3 again.
        if (type == REFRESH) {
            start = 1;
            rmType = REFRESH;
            map.put("start", start + "");

        } else {
            rmType = ONMORE;
            start = start + 1;
            map.put("start", start + "");
        }
        // The page size of 10 is what onSuccess compares against to detect the last page.
        map.put("limit", "" + 10);
        map.put("head", AppVersionUtils.getMap(getContext()));
        map.put("typeid", typeid);
        // Tag 1 is the value onSuccess checks; replies come back to this fragment through
        // OnHttpCallBack.
        HttpManager.post(getContext(), 1, Constact.base + Constact.getConsults, map, this);
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        // A reply can arrive after onDestroyView, when unbind has nulled informationLrv, and it is
        // then dropped.
        if (informationLrv == null) {
            return;
        }
        if (tag == 1) {
            RootBean<InformationBean.DataBean> bean = RootBean.fromJson(result, InformationBean.DataBean.class);
            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                //广告轮播
                List<InformationBean.DataBean.SowpicBean> sowpic = bean.getData().get(0).getSowpic();
                // Banner pictures come only from the first item's sowpic, and a load-more reply
                // rebuilds them as well.
                stringrList.clear();
                for (int i = 0; i < sowpic.size(); i++) {
                    stringrList.add(sowpic.get(i).getImg_url());
                }
                //设置图片加载器
                banner.setImages(stringrList).setImageLoader(new GlideImageLoader()).start();
                if (rmType == REFRESH) {
                    list.clear();
                    list = bean.getData();
                    informationAdapter.setData(list);
                    informationLrv.refreshComplete(10);
                    informationAdapter.notifyDataSetChanged();
                } else if (rmType == ONMORE) {
                    list.addAll(bean.getData());
                    informationAdapter.setData(list);
                    informationLrv.refreshComplete(list.size());
                    informationAdapter.notifyDataSetChanged();
                    // Fewer than 10 new items means the last page was reached, so load-more is
                    // switched off; for example, 7 items on page 3 sets noMore.
                    if (bean.getData().size() < 10) {
                        informationLrv.setNoMore(true);
                    }
                }

            } else {
                // An empty or unparsable reply clears the list on refresh. On load-more it keeps
                // the existing items, marks that there is no more data, and leaves start advanced.
                if (rmType == REFRESH) {
                    list.clear();
                    informationAdapter.setData(list);
                    informationLrv.refreshComplete(10);
                    informationAdapter.notifyDataSetChanged();
                } else if (rmType == ONMORE) {
                    informationLrv.refreshComplete(10);
                    informationAdapter.notifyDataSetChanged();
                    informationLrv.setNoMore(true);
                }
            }

        }
    }

    @Override
    public void onFail(int tag, String result, Object position) {
        onRequestFailed();
    }

    @Override
    public void onError(int tag) {
        onRequestFailed();
    }

    private void onRequestFailed() {
        // Only a load-more advanced start, so only that case steps it back, and the start > 1
        // guard keeps it from ever dropping below 1.
        if (rmType == ONMORE && start > 1) {
            start = start - 1;
        }
        // Guards against a failure that arrives after the view was unbound.
        if (informationLrv != null) {
            informationLrv.refreshComplete(10);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    //用 Picasso 加载轮播图片
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Banner entries are the url strings from stringrList, so toString passes each one
            // straight to Picasso.
            Picasso.with(context).load(path.toString()).into(imageView);
        }
    }
}
