/*
 * Hosts the home, orders and mine tabs for a logged-in user, and sends a user with no stored login
 * to LoginActivity. When loadData runs, it sends the spinner, field-list, user-info and
 * update-check requests through the presenter. Their successful results come back through the
 * UserInfoCallback methods below. Those methods cache JSON in SharePreferenceUtil under keys such
 * as "spinner_dept" and "user_info", which other screens read later. The update check either
 * offers a download or shows a one-time note for the installed version. Event bus subscriptions
 * made in initViews are released in onDestroy.
 */
package com.evsavex.healthcare.ui.activity;

import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.bean.AllDeptInfoList;
import com.evsavex.healthcare.bean.SpinnerItemInfo;
import com.evsavex.healthcare.bean.SpinnerListInfo;
import com.evsavex.healthcare.bean.Tab;
import com.evsavex.healthcare.bean.request.BaseRequestBean;
import com.evsavex.healthcare.bean.request.SpinnerListRequest;
import com.evsavex.healthcare.bean.result.BaseResultBean;
import com.evsavex.healthcare.bean.result.SpinnerListResult;
import com.evsavex.healthcare.bean.result.UpdateResult;
import com.evsavex.healthcare.bean.result.UserInfoResult;
import com.evsavex.healthcare.db.UserDaoProvider;
import com.evsavex.healthcare.di.AppComponent;
import com.evsavex.healthcare.event.EventBus;
import com.evsavex.healthcare.presenter.UserInfoContract;
import com.evsavex.healthcare.presenter2.UserProfilePresenter;
import com.evsavex.healthcare.ui.fragment.MineFragment;
import com.evsavex.healthcare.ui.fragment.home.HomeFragment;
import com.evsavex.healthcare.ui.fragment.orders.OrdersFragment;
import com.evsavex.healthcare.utils.ErrorCodes;
import com.evsavex.healthcare.utils.RxBusCode;
import com.evsavex.healthcare.utils.SharePreferenceUtil;
import com.evsavex.healthcare.utils.Utils;
import com.evsavex.healthcare.view.CommonDialog;
import com.evsavex.healthcare.view.UpdateCloseDialog;
import com.evsavex.healthcare.view.UpdateDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class MainActivity extends LoadingBaseActivity<UserProfilePresenter> implements UserInfoContract.UserInfoCallback {
    FragmentTabHost tabHost;
    /**
     * The order of adds in initViews sets the left-to-right tab order: home, orders, mine.
     */
    List<Tab> tabs = new ArrayList<>(3);
    /**
     * Collects the event bus subscriptions so that onDestroy can release them all at once.
     */
    CompositeSubscription eventSubscriptions;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    void initViews() {
       // The login check uses the stored user record before any tab is built.
       if(!UserDaoProvider.getUserDao().isLoggedIn()){
           Intent intent = new Intent(this, LoginActivity.class);
           startActivity(intent);
           finish();
       }
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        Tab homeTab = new Tab(HomeFragment.class, R.string.home_page, R.drawable.tab_home_selector);
        Tab orderTab = new Tab(OrdersFragment.class, R.string.orders_page, R.drawable.tab_orders_selector);
        Tab mineTab = new Tab(MineFragment.class, R.string.mine_page, R.drawable.tab_mine_selector);
        tabs.add(homeTab);
        tabs.add(orderTab);
        tabs.add(mineTab);

        //init tabs
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        for (Tab tab : tabs) {
            // Each tab spec's tag is the tab's title string, and its content is the fragment class
            // that FragmentTabHost creates on first selection.
            TabHost.TabSpec spec = tabHost.newTabSpec(getString(tab.getTitle()));
            spec.setIndicator(createTabIndicator(tab));
            tabHost.addTab(spec, tab.getFragment(), null);
        }
        subscribeEvents();
    }

    /**
     * Builds one tab's indicator view from item_tab, using the tab's icon selector as the
     * background and its title string resource as the text.
     */
    private View createTabIndicator(Tab tab) {
        View view = getLayoutInflater().inflate(R.layout.item_tab, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.tab_item_icon);
        TextView textView = (TextView) view.findViewById(R.id.tab_item_text);
        imageView.setBackgroundResource(tab.getIcon());
        textView.setText(tab.getTitle());
        return view;
    }

    @Override
    public void onFailure(int code, String message) {

    }

    /**
     * These hold the last successful spinner results and are written only on the SUCCESS path.
     */
    private SpinnerListResult spinnerListResult;
    private List<SpinnerItemInfo> workerItems;

    @Override
    public void onSpinnerLoaded(BaseResultBean<SpinnerListResult> result) {
        // On a non-success code nothing is written, so values cached earlier stay in preferences.
        if(result.getErrorCode() == ErrorCodes.SUCCESS){
            spinnerListResult = result.getData();
            Gson gson = new Gson();
            //保存科室信息
            AllDeptInfoList deptInfoList = new AllDeptInfoList();
            deptInfoList.setAllDeptInfoList(spinnerListResult.getAllDeptInfoList());
            SharePreferenceUtil.getInstance(MainActivity.this).saveString("spinner_dept", gson.toJson(deptInfoList));

            List<SpinnerListInfo> infoList = spinnerListResult.getParams();
            if(infoList != null){
                // Only params whose value is serviceType, diseaseGrade or fundType are cached,
                // each under its own key. Any other value is skipped. If the same value appears
                // twice, the later one overwrites the earlier.
                for(SpinnerListInfo info : infoList){
                    //服务类型
                    if(info.getValue().equals("serviceType")){
                        SharePreferenceUtil.getInstance(MainActivity.this).saveString("spinner_service", gson.toJson(info));
                    }else if(info.getValue().equals("diseaseGrade")){
                        //病种
                        SharePreferenceUtil.getInstance(MainActivity.this).saveString("spinner_disease", gson.toJson(info));
                    }else if(info.getValue().equals("fundType")){
                        //经费种类
                        SharePreferenceUtil.getInstance(MainActivity.this).saveString("spinner_fund", gson.toJson(info));
                    }
                }
            }

        }
    }

    @Override
    public void onSpinnerItemsLoaded(BaseResultBean<List<SpinnerItemInfo>> result) {
        if(result.getErrorCode() == ErrorCodes.SUCCESS){
            workerItems = result.getData();
            // The worker list is wrapped in a SpinnerListInfo as its items, so it is stored in the
            // same shape as the other spinner caches.
            SpinnerListInfo listInfo = new SpinnerListInfo();
            listInfo.setItems(workerItems);
            Gson gson = new Gson();
            SharePreferenceUtil.getInstance(MainActivity.this).saveString("spinner_workers", gson.toJson(listInfo));
        }
    }


    @Override
    public void onUserInfoLoaded(BaseResultBean<UserInfoResult> result) {
        if(result.getErrorCode() == ErrorCodes.SUCCESS){
            UserInfoResult resultInfo = result.getData();
            Gson gson = new Gson();
            // MineActivity reads this "user_info" JSON back to fill its profile rows.
            SharePreferenceUtil.getInstance(MainActivity.this).saveString("user_info", gson.toJson(resultInfo));
        }
    }

    @Override
    public void onUpdated(BaseResultBean<UpdateResult> result) {
        if(result.getErrorCode() == ErrorCodes.SUCCESS){
            UpdateResult updateResult = result.getData();
            String content = updateResult.getContent();
            int newVersion = updateResult.getVersionNum();
            String versionName = updateResult.getVersion();
            String url = updateResult.getJumpUrl();
            // Example: installed code 12, server 13 with an http(s) URL, so the update dialog
            // opens. Server 13 with an empty or non-http URL shows nothing. Server 12 or lower
            // takes the else branch.
            if(newVersion > Utils.getVersionCode(this)){
                if(!TextUtils.isEmpty(url)){
                    if(url.startsWith("http")){
                        showUpdateDialog("版本号："+versionName, content, url);
                    }
                }
            }else {
                // Shows the version note only once per installed version code. The flag
                // "update_hint_<code>" is set to 1 right after showing, so later checks on the
                // same version skip it.
                if(SharePreferenceUtil.getInstance(this).getInteger("update_hint_"+Utils.getVersionCode(this)) != 1){
                    showHintDialog("版本号："+Utils.getVersionName(this), getString(R.string.update_info));
                    SharePreferenceUtil.getInstance(this).saveInteger("update_hint_"+Utils.getVersionCode(this), 1);
                }
            }
        }
    }

    /**
     * The url is final so the listener can open it in a browser when the user taps update.
     */
    private void showUpdateDialog(String version, String content, final String url){
        UpdateDialog dialog = new UpdateDialog(this, version, content, new UpdateDialog.OnUpdateListener() {
            @Override
            public void onUpdate() {
                Utils.startBrowser(MainActivity.this, url);
            }
        });
        dialog.show();
    }

    private void showHintDialog(String version, String content){
        // The close dialog's update callback is empty, so the dialog only informs the user.
        UpdateCloseDialog dialog = new UpdateCloseDialog(this, version, content, new UpdateCloseDialog.OnUpdateCloseListener() {
            @Override
            public void onUpdate() {
            }
        });
        dialog.show();
    }

    @Override
    public void loadData() {
        // Requests are issued here. loadFieldList and loadUserInfo share one request object, and
        // checkUpdate gets its own.
        SpinnerListRequest request = new SpinnerListRequest();
        // Results arrive asynchronously through the callback methods above. No loading indicator
        // is shown here.
        presenter.loadSpinnerList(request);

        BaseRequestBean baseRequestBean = new BaseRequestBean();
        presenter.loadFieldList(baseRequestBean);
        presenter.loadUserInfo(baseRequestBean);

        BaseRequestBean updateRequest = new BaseRequestBean();
        presenter.checkUpdate(updateRequest);
    }

    @Override
    protected void initInjector() {
        // Builds the component and injects this activity's dependencies.
        AppComponent.builder().build().inject(this);
    }

    public void subscribeEvents() {

        // A true value on NEED_LOGIN sends the user to login, and false is ignored.
        Subscription subscription = EventBus.getInstance().toObservable(RxBusCode.NEED_LOGIN, Boolean.class).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                onRefreshEvent(aBoolean);
            }

            public void onRefreshEvent(Boolean needRefresh) {
                if(needRefresh){
                    gotoLogin();
                }
            }
        });

        // A true value on APP_FINISH closes this activity, and false is ignored.
        Subscription finishSubscription = EventBus.getInstance().toObservable(RxBusCode.APP_FINISH, Boolean.class).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                onFinishEvent(aBoolean);
            }

            public void onFinishEvent(Boolean needRefresh) {
                if(needRefresh){
                    finish();
                }
            }
        });

        // Created lazily, so calling this method again adds to the same composite.
        if (null == eventSubscriptions) {
            eventSubscriptions = new CompositeSubscription();
        }
        eventSubscriptions.add(subscription);
        eventSubscriptions.add(finishSubscription);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops the event handlers from calling gotoLogin or finish on a destroyed
        // activity.
        if (null != eventSubscriptions && eventSubscriptions.hasSubscriptions()) {
            eventSubscriptions.unsubscribe();
        }
    }

    @Override
    public void onBackPressed() {
        final CommonDialog dialog = new CommonDialog(this, "确定退出吗？", "", "再看看", "退出");
        dialog.setOnLeftListener(new CommonDialog.LeftClickListener() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }
        });
        dialog.setOnRightListener(new CommonDialog.RightClickListener() {
            @Override
            public void onRightClick() {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }
}
