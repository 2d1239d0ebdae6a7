/*
 * Shows a two-column grid of radio stations loaded over HTTP, with an auto-turning banner carousel
 * added as the grid's header once banners arrive. onViewCreated wires the adapter to the shared
 * mRadios list and then starts both requests. The radio callback swaps the loading view for the
 * grid on success, while the banner callback fills mBanners and only then builds the header.
 * Clicking a station hands it to QTMusicController and refreshes the grid, and clicking a banner
 * opens its url in QTWebViewActivity. Playback changes reported by the base fragment also refresh
 * the grid, so it stays in step with what is playing.
 */
package com.fendevel.radio.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.fendevel.radio.QTApplication;
import com.fendevel.radio.QTBaseFragment;
import com.fendevel.radio.R;
import com.fendevel.radio.activity.QTWebViewActivity;
import com.fendevel.radio.adapter.BaseRecyclerAdapter;
import com.fendevel.radio.adapter.QTRadioAdapter;
import com.fendevel.radio.controller.QTMusicController;
import com.fendevel.radio.decoration.DividerGridItemDecoration;
import com.fendevel.radio.entity.QTBanner;
import com.fendevel.radio.entity.QTCommonCallback;
import com.fendevel.radio.entity.QTRadio;
import com.fendevel.radio.entity.QTResultData;
import com.fendevel.radio.entity.QTSong;
import com.fendevel.radio.https.QTHttpUtils;
import com.fendevel.radio.media.imp.QTMusicServiceManager;
import com.fendevel.radio.tools.GsonHelper;
import com.fendevel.radio.tools.HelpUtils;
import com.fendevel.radio.widget.QTLoadingView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.view_template_list_view)
public class QTSampleFragment extends QTBaseFragment implements BaseRecyclerAdapter.OnItemClickListener, OnItemClickListener {
    @ViewInject(R.id.template_recycler_view)
    private RecyclerView mRecyclerView;

    @ViewInject(R.id.template_loading_view)
    private QTLoadingView mLoadingView;
    //***************************audio station.START***************************//
    private final ArrayList<QTRadio> mRadios = new ArrayList<>();
    private QTRadioAdapter mAdapter;
    private QTMusicController mMusicController;
    //***************************audio station.END***************************//
    private final List<QTBanner> mBanners = new ArrayList<>();
    /**
     * Stays null until the first non-empty banner response, and the image listener in
     * showImgOnImageView reads it to resize the header.
     */
    private ConvenientBanner<QTBanner> mBannerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout named in @ContentView and fills the @ViewInject fields, so
        // mRecyclerView and mLoadingView exist before onViewCreated uses them.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMusicController = new QTMusicController(getActivity());

        mAdapter = new QTRadioAdapter(getActivity(), mRadios);
        mAdapter.setOnItemClickListener(this);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);

        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setBackgroundColor(Color.WHITE);

        // Both requests run at the same time, so the header can be set before or after the
        // stations appear.
        getRadios();
        getBanners();
    }

    private View createHeaderView() {
        mBannerView = new ConvenientBanner<QTBanner>(getActivity());
        // Starts at a fixed 144dp height, which showImgOnImageView replaces with the loaded
        // image's aspect ratio.
        mBannerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(144)));
        mBannerView.setCanLoop(true);
        // Advances one page every 5000 ms.
        mBannerView.startTurning(5000);

        mBannerView.setPages(new CBViewHolderCreator<BannerHolder>() {
            @Override
            public BannerHolder createHolder() {
                return new BannerHolder();
            }
        }, mBanners).setPageIndicator(
                new int[]{R.drawable.ic_indicator_unselected, R.drawable.ic_indicator_selected});
        mBannerView.setOnItemClickListener(this);

        return mBannerView;
    }

    @Override
    protected void onMusicPlayStateChanged(QTSong audio) {
        super.onMusicPlayStateChanged(audio);

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int pos, Object obj) {
        // The click is ignored when the application has no music manager.
        QTMusicServiceManager musicServiceManager = ((QTApplication)getActivity().
                getApplication()).getMusicManager();
        if (musicServiceManager != null) {
            if (obj instanceof QTRadio) {
                QTRadio radio = (QTRadio) obj;
                mMusicController.playRadio(radio);
                // Refreshes the grid so its items can reflect the newly chosen station.
                mAdapter.notifyDataSetChanged();
                // Logs the event as id and name joined by a dash, so id 7 with name "Jazz" gives
                // "7-Jazz".
                HelpUtils.bPoint("radio", radio.getRadioId()+"-"+radio.getRadioName());
            }
        }
    }

    /**
     * The loading view doubles as a retry button after a failed load.
     */
    @Event(R.id.template_loading_view)
    private void onLoadingClick(View view) {
        getRadios();
    }

    private void getRadios() {
        // Fetch the radio list over HTTP.
        QTHttpUtils.getAllRadioList(new QTCommonCallback(getActivity()) {
            @Override
            public void onStarted() {
                super.onStarted();
                // The grid stays hidden until a successful response, including while retrying.
                mRecyclerView.setVisibility(View.GONE);
                mLoadingView.setVisibility(View.VISIBLE);
                mLoadingView.setLoading();
            }

            @Override
            public void onError(Throwable e, boolean b) {
                super.onError(e, b);
                mLoadingView.setNetworkUnreachable();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                QTResultData<List<QTRadio>> resultData = GsonHelper.json2Radios(s);
                // Only state 1 counts as success; any other state shows the same unreachable
                // screen as a transport error, and tapping it retries.
                if (resultData.getState() == 1) {
                    mRadios.clear();
                    mRadios.addAll(resultData.getData());
                    mAdapter.notifyDataSetChanged();
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mLoadingView.setVisibility(View.GONE);
                } else {
                    mLoadingView.setNetworkUnreachable();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();

            }
        });
    }

    private void getBanners() {
        QTHttpUtils.getBanners(new QTCommonCallback(getActivity()) {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                QTResultData<List<QTBanner>> resultData = GsonHelper.json2BannerList(s);
                // Skips the update when the fragment no longer has an activity or that activity is
                // finishing.
                if (getActivity() != null && !getActivity().isFinishing() && resultData.getState() == 1) {
                    mBanners.clear();
                    mBanners.addAll(resultData.getData());
                    // With an empty list no header is set, so the grid shows stations only.
                    if (mBanners.size() != 0) {
                        // A new carousel is built on every non-empty response and replaces
                        // mBannerView.
                        mAdapter.setHeaderView(createHeaderView());
                        // Scrolls back to the top so the newly added header is visible.
                        mRecyclerView.scrollToPosition(0);
                        // A single banner does not loop, overriding the setCanLoop(true) made
                        // while building the header.
                        mBannerView.setCanLoop(mBanners.size()> 1);
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // The position is the page index reported by the carousel and indexes straight into
        // mBanners.
        QTBanner banner = mBanners.get(position);
        Intent intent = new Intent(getActivity(), QTWebViewActivity.class);
        // The target address is read from the banner's content map under the key "url".
        intent.putExtra("intent_url", banner.getBannerContent().get("url").toString());
        startActivity(intent);
        HelpUtils.bPoint("banner", banner.getBannerName());
    }

    /**
     * The carousel calls createView to make one image view per page and then UpdateUI to bind that
     * page's banner image.
     */
    private class BannerHolder implements Holder<QTBanner> {
        private SimpleDraweeView imageView;

        @Override
        public View createView(Context context) {
            imageView = new SimpleDraweeView(context);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, QTBanner data) {
            showImgOnImageView(imageView, data.getBannerImg());
        }
    }

    private void showImgOnImageView(SimpleDraweeView imgSdv, String url) {
        ControllerListener listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(
                    String id,
                    @Nullable ImageInfo imageInfo,
                    @Nullable Animatable anim) {
                float scale;
                if (imageInfo != null) {
                    // Height over width as a float, so a 1080×400 image gives about 0.370.
                    scale = imageInfo.getHeight() * 1.0f / imageInfo.getWidth();
                    int bannerWidth = mBannerView.getWidth();
                    ViewGroup.LayoutParams layoutParams = mBannerView.getLayoutParams();
                    // With that scale and a carousel 1080 px wide, the header becomes 400 px tall.
                    layoutParams.height = (int)(bannerWidth * scale);
                    mBannerView.requestLayout();
                }
            }
        };
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(listener)
                .setUri(url)
                .build();
        imgSdv.setController(controller);
    }
}
