/*
 * Main courier screen: it hosts the pending, pick-up and delivery task tabs in a ViewPager, a side
 * drawer with statistics and off-duty entries, order scanning and an app version check. A scan
 * goes out through CaptureActivity, comes back as a CODE_SCAN EventBus message to
 * handleScanResult, is looked up by ScanOrderPresenter, and is shown in a confirm dialog by
 * scanSuccess. Confirming calls the presenter again, and handleScanSuccess then posts a refresh
 * command for the visible tab. init must create the presenters before the version check and before
 * any click can reach them. EventBus registrations made in init and initPager are undone in
 * onDestroy.
 */
package com.norlario.delivery.delivery.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengRegisterCallback;
import com.norlario.delivery.App;
import com.norlario.delivery.R;
import com.norlario.delivery.app.biz.ConfigBiz;
import com.norlario.delivery.app.iview.IAppVersionView;
import com.norlario.delivery.app.presenter.AppVersionPresenter;
import com.norlario.delivery.base.activity.biz.BaseTokenValidationFragmentActivity;
import com.norlario.delivery.base.adapter.PagerAdapter;
import com.norlario.delivery.bean.DrawerMe;
import com.norlario.delivery.bean.EventBusMessage;
import com.norlario.delivery.db.biz.PostmanDBBiz;
import com.norlario.delivery.delivery.DeliveryModel;
import com.norlario.delivery.delivery.adapter.DrawerMeAdapter;
import com.norlario.delivery.delivery.fragment.DeliveryFragment;
import com.norlario.delivery.delivery.fragment.PendingFragment;
import com.norlario.delivery.delivery.fragment.PickUpFragment;
import com.norlario.delivery.delivery.iview.IOffDutyView;
import com.norlario.delivery.delivery.presenter.OffDutyPresenter;
import com.norlario.delivery.download.update.UpdateDialog;
import com.norlario.delivery.download.update.UpdateService;
import com.norlario.delivery.me.activity.OnDutyActivity;
import com.norlario.delivery.me.activity.StatisticsActivity;
import com.norlario.delivery.me.dialog.OffDutyDialog;
import com.norlario.delivery.scan.ScanOrderPresenter;
import com.norlario.delivery.scan.iview.IScanOrderView;
import com.norlario.delivery.umeng.PushHelper;
import com.norlario.delivery.util.PackageUtils;
import com.norlario.delivery.util.ToastUtils;
import com.norlario.delivery.util.constants.BizConstant;
import com.norlario.delivery.util.scanner.CaptureActivity;
import com.norlario.delivery.util.scanner.OnQRCodeResultListener;
import com.norlario.delivery.view.BaseTitleBar;
import com.norlario.delivery.view.ConfirmDialog;
import com.norlario.delivery.view.PromptLayout;
import com.norlario.delivery.view.ViewPagerLineIndicator;
import com.jalnedex.o2o.delivery.api.model.apps.AppConstant;
import com.jalnedex.o2o.delivery.api.model.apps.AppVersionModel;
import com.jalnedex.o2o.delivery.api.model.postman.PostmanModel;
import com.jalnedex.o2o.delivery.api.model.task.DeliveryTaskModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * 送货主界面
 */
public class DeliveryActivity extends BaseTokenValidationFragmentActivity implements IOffDutyView,
	IAppVersionView, IScanOrderView
{

	/**
	 * Tab index selected at the end of initPager; nothing in this class assigns it, so its default
	 * 0 selects the first tab.
	 */
	private int pos;
	@BindString(R.string.prompt_loading)
	String str_prompt_loading;
	@BindView(R.id.prompt)
	PromptLayout prompt;
	@BindView(R.id.baseTitleBar)
	BaseTitleBar baseTitleBar;
	// 侧边栏
	@BindView(R.id.drawer_layout)
	DrawerLayout drawer_layout;
	@BindView(R.id.drawer_me)
	LinearLayout drawer_me;
	@BindView(R.id.tv_drawer_name)
	TextView tv_drawer_name;
	@BindView(R.id.lv_drawer)
	ListView lv_drawer;
	@BindView(R.id.viewPager)
	ViewPager viewPager;
	@BindView(R.id.indicator)
	ViewPagerLineIndicator indicator;
	private PagerAdapter pagerAdapter;
	/**
	 * initPager fills indices 0, 1 and 2 by hand, so BizConstant.Delivery.deliveryTab must hold at
	 * least three titles.
	 */
	private Fragment[] FRAGMENTS = new Fragment[BizConstant.Delivery.deliveryTab.length];

	private OffDutyPresenter offDutyPresenter;
	private OffDutyDialog offDutyDialog;
	private DrawerMeAdapter drawerMeAdapter;
	//版本升级
	private AppVersionPresenter appVersionPresenter;

	//友盟消息推送
	IUmengRegisterCallback umengRegisterCallback = (registrationId) -> ConfigBiz.confHead(registrationId,
		null, null);

	/**
	 * Presenter callback after queryDeliveryTaskByOrderCode found a task; the dialog choice
	 * happens in showScanResult.
	 */
	@Override
	public void scanSuccess(DeliveryTaskModel deliveryTaskModel) {
		showScanResult(deliveryTaskModel);
	}

	/**
	 * Picks the confirm prompt from the task status and shows nothing when the model, order code
	 * or status is null, or when the status is none of the three handled ones. For
	 * WAITING_RECEIVE, a non-null isNeedPay other than NOT_NEED_PAY adds the amount formatted by
	 * DeliveryModel.getShowPrice to the prompt. A null isNeedPay is treated as no payment.
	 */
	private void showScanResult(DeliveryTaskModel model) {
		if (model != null) {
			String orderCode = model.getOrderCode();
			if (null == orderCode)
				return;
			Byte taskStatus = model.getDeliveryTaskStatus(); // 任务状态

			if (null == taskStatus)
				return;
			String displayTitle = "";
			// 等待抢单
			if (taskStatus.equals(AppConstant.DeliveryTaskStatus.WAITING_GRAB)) {
				displayTitle = "抢单,并确认取货";
				showConfirmDialog(displayTitle, orderCode);
			}
			// 等待取货
			else if (taskStatus.equals(AppConstant.DeliveryTaskStatus.WAITING_PICK)) {
				displayTitle = "确认取货";
				showConfirmDialog(displayTitle, orderCode);
			}
			// 等待配送, 是否需要当地付款?
			else {
				Byte isNeedPay = model.getIsNeedPay();
				// 等待配送
				if (taskStatus.equals(AppConstant.DeliveryTaskStatus.WAITING_RECEIVE) && isNeedPay != null
					&& !isNeedPay.equals(AppConstant.IsNeedPay.NOT_NEED_PAY)) {
					String needPayMoney = DeliveryModel.getShowPrice(model.getNeedPayAmount());
					displayTitle = "标记已送达,并邀请评价\n请确认已收货款: " + needPayMoney + " 元";
					showConfirmDialog(displayTitle, orderCode);
				} else if (taskStatus.equals(AppConstant.DeliveryTaskStatus.WAITING_RECEIVE)) {
					displayTitle = "标记已送达,并邀请评价";
					showConfirmDialog(displayTitle, orderCode);
				}
			}
		}
	}

	/**
	 * Created on first use and reused after that. handleScanSuccess and handleScanFail cancel it,
	 * and they are reached after its confirm button calls the presenter.
	 */
	private ConfirmDialog scanResultDialog;

	/**
	 * 显示扫码弹出框
	 */
	private void showConfirmDialog(String displayTitle, final String orderCode) {
		if (scanResultDialog == null) {
			scanResultDialog = new ConfirmDialog(context, R.layout.dialog_confirm);
		}
		scanResultDialog.showCancelView()
			.showConfirm()
			.setTitle(displayTitle);
		// Listeners are set again on every show, so confirm acts on the order code passed to this
		// call and not on an earlier scan.
		scanResultDialog.setConfirmListener(view -> {
			Timber.e("orderCode: " + orderCode);
			scanOrderPresenter.scanOrderCodeHandler(orderCode);

		})
			.setCancelListener(view -> scanResultDialog.cancel());
		scanResultDialog.show();
	}

	@Override
	public void scanFail(String msg) {
		ToastUtils.showToast(context, msg);
	}

	@Override
	public void handleScanSuccess(String msg) {
		ToastUtils.showToast(context, msg);
		scanResultDialog.cancel();
		// Maps the visible tab to its refresh command. Index 0 is pending, 1 is pick-up and 2 is
		// delivery, matching the FRAGMENTS order from initPager; any other index posts cmd 0.
		int currentItem = viewPager.getCurrentItem();
		int cmd = 0;
		switch (currentItem) {
			case 0:
				cmd = EventBusMessage.CmdConstans.CODE_REFRESH_PENDING;
				break;
			case 1:
				cmd = EventBusMessage.CmdConstans.CODE_REFRESH_PICKUP;
				break;
			case 2:
				cmd = EventBusMessage.CmdConstans.CODE_REFRESH_DELIVERY;
				break;
		}
		EventBus.getDefault()
			.post(new EventBusMessage(cmd, null));
	}

	@Override
	public void handleScanFail(String msg) {
		ToastUtils.showToast(context, msg);
		scanResultDialog.cancel();
	}

	/**
	 * @param message 扫码得到的订单号, 据此查询配送任务
	 */
	@Subscribe
	public void handleScanResult(EventBusMessage message) {
		// Only CODE_SCAN messages with a String payload are handled; that payload is the scanned
		// code posted by QRCodeListenerImpl.
		if (message != null && message.cmd == EventBusMessage.CmdConstans.CODE_SCAN && message.obj != null && message.obj instanceof String) {
			scanOrderPresenter.queryDeliveryTaskByOrderCode((String) message.obj);
		}
	}

	private ScanOrderPresenter scanOrderPresenter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_delivery;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Order matters: the prompt is attached to the decor view first, the presenters exist before
	 * getLastestVersion runs, and jumpTo runs after initPager so the pager already has its adapter
	 * when a tab is selected.
	 */
	@Override
	public void init() {
		super.init();
		prompt.create(getWindow().getDecorView());

		PostmanModel postmanModel = PostmanDBBiz.get();
		if (postmanModel != null && !TextUtils.isEmpty(postmanModel.getPostmanName())) {
			String postmanName = postmanModel.getPostmanName();
			baseTitleBar.showTitle(postmanName);
			tv_drawer_name.setText(postmanName);
		}
		// 点击事件
		baseTitleBar.setDrawerClickListener(view -> {
			openDrawer();
		})
			.showMenu()
			.showScan()
			.setScanClickListener(view -> {
				// The listener handed to the scanner is static and keeps no reference to this
				// activity; its result comes back only through EventBus.
				Intent it = new Intent(context, CaptureActivity.class);
				it.putExtra(BizConstant.Scan.QR_CODE_LISTENER,
					new QRCodeListenerImpl());
				context.startActivity(it);
			});

		initPresenter();
		initUmeng();
		initPager();
		initDrawer();

		// 弹出版本升级窗口
		appVersionPresenter.getLastestVersion(PackageUtils.getVersionName(context));

		//接收通知进入应用返回的参数
		jumpTo(getIntent());

		// 注册事件总线
		EventBus.getDefault()
			.register(this);
	}

	private void initDrawer() {
		List<DrawerMe> drawerDatas = new ArrayList<>();
		drawerDatas.add(new DrawerMe(R.mipmap.menu_06, "统计报表"));
		drawerDatas.add(new DrawerMe(R.mipmap.menu_14, "下班"));
		lv_drawer.setAdapter(drawerMeAdapter = new DrawerMeAdapter(context, drawerDatas));
		lv_drawer.setOnItemClickListener((parent, view, position, id) -> {
			// 关闭侧边栏
			drawer_layout.closeDrawer(Gravity.LEFT);
			// Positions follow the order in which drawerDatas was filled: 0 is the statistics
			// report and 1 is going off duty.
			if (position == 0) {
				// 统计报表
				startActivity(new Intent(context, StatisticsActivity.class));
			}
			else if (position == 1) {
				showOffDutyDialog();
			}
		});
	}

	private void openDrawer() {
		// Toggles the drawer depending on whether the drawer_me panel is open.
		boolean drawerOpen = drawer_layout.isDrawerOpen(drawer_me);
		if (!drawerOpen) {
			drawer_layout.openDrawer(Gravity.LEFT);
		} else {
			drawer_layout.closeDrawer(Gravity.LEFT);
		}
	}

	private void showOffDutyDialog() {
		// Built once, with its listeners attached only at creation; later calls just show it
		// again.
		if (offDutyDialog == null) {
			offDutyDialog = new OffDutyDialog(context).showCancelView()
				.showConfirm();
			offDutyDialog.setConfirmListener(view -> offDutyPresenter.offDuty())
				.setCancelListener(view -> offDutyDialog.cancel());
		}
		offDutyDialog.show();
	}

	private void initPresenter() {
		offDutyPresenter = new OffDutyPresenter(context, this);
		appVersionPresenter = new AppVersionPresenter(context, this);
		scanOrderPresenter = new ScanOrderPresenter(context, this);
	}

	private void initUmeng() {
		// Push 链接初始化
		PushHelper.getInstance()
			.initMainActivity(this, umengRegisterCallback);

		//打开调试模式
		MobclickAgent.setDebugMode(true);
		//禁止默认的页面统计方式
		MobclickAgent.openActivityDurationTrack(false);
		MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
	}

	//初始化任务分页
	private void initPager() {
		FRAGMENTS[0] = PendingFragment.newInstance(BizConstant.Delivery.deliveryTab[0]);
		FRAGMENTS[1] = PickUpFragment.newInstance(BizConstant.Delivery.deliveryTab[1]);
		FRAGMENTS[2] = DeliveryFragment.newInstance(BizConstant.Delivery.deliveryTab[2]);

		// 注册事件总线
		for (Fragment fragment : FRAGMENTS) {
			EventBus.getDefault()
				.register(fragment);
		}

		// Adapter, indicator titles and indicator binding are set up only the first time.
		if (pagerAdapter == null) {
			pagerAdapter = new PagerAdapter(getSupportFragmentManager(), BizConstant.Delivery.deliveryTab,
				FRAGMENTS);
			indicator.setTabItemTitles(Arrays.asList(BizConstant.Delivery.deliveryTab));
			viewPager.setAdapter(pagerAdapter);
			indicator.setViewPager(viewPager, 0);
		}
		viewPager.setCurrentItem(pos);
	}


	private long exitTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed, so the default back behaviour never runs and exit
		// decides instead.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exit();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void exit() {
		// Double-press to exit. exitTime starts at 0, so the first press always shows the toast.
		// For example, a press at 10000 ms shows the toast; a press at 11500 ms (1500 ms later,
		// not over 2000) finishes; a press at 12500 ms instead (2500 ms later) only shows the
		// toast again and resets the timer.
		if (System.currentTimeMillis() - exitTime > 2000) {
			Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT)
				.show();
			exitTime = System.currentTimeMillis();
		} else {
			finish();
		}
	}

	//从通知跳转过来，需要重新刷新数据
	public void jumpTo(Intent intent) {
		// A push-notification entrance selects the matching tab and sets the global
		// needRefreshDeliveryData flag. An absent or unknown entrance leaves the tab and flag
		// unchanged.
		if (intent != null) {
			String entrance = intent.getStringExtra(DeliveryActivity.DELIVERY_TASK_PUSH_ENTRANCE);
			if (entrance != null) {
				switch (entrance) {
					//抢单
					case BizConstant.DeliveryTaskPushEntrance.GRAB:
						viewPager.setCurrentItem(0);
						App.app.needRefreshDeliveryData = true;
						break;
					//取货
					case BizConstant.DeliveryTaskPushEntrance.PICK:
						viewPager.setCurrentItem(1);
						App.app.needRefreshDeliveryData = true;
						break;
					//送货
					case BizConstant.DeliveryTaskPushEntrance.SEND:
						viewPager.setCurrentItem(2);
						App.app.needRefreshDeliveryData = true;
						break;
				}
			}
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stored so that later getIntent calls return this intent rather than the one that first
		// launched the activity.
		setIntent(intent);
		jumpTo(intent);
	}

	@Override
	protected void onDestroyImpl() {
		super.onDestroyImpl();
		// Hides the update mask and stops its loading animation if one is running.
		hidePromptLoading();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// 取消注册事件总线
		EventBus.getDefault()
			.unregister(this);
		// Mirrors the registrations made in initPager.
		for (Fragment fragment : FRAGMENTS) {
			EventBus.getDefault()
				.unregister(fragment);
		}
		// Only these two presenters are released here; scanOrderPresenter gets no doDestroy call.
		offDutyPresenter.doDestroy();
		appVersionPresenter.doDestroy();
	}

	@Override
	public void offDutySuccess() {
		// Going off duty leaves this screen for OnDutyActivity and finishes this one, so back does
		// not return here.
		startActivity(new Intent(context, OnDutyActivity.class));
		finish();
	}

	@Override
	public void offDutyFail(String msg) {
		ToastUtils.showToast(context, msg);
	}

	/**
	 * Scanner result callback passed to CaptureActivity as an intent extra.
	 */
	public static class QRCodeListenerImpl implements OnQRCodeResultListener
	{

		public QRCodeListenerImpl() {
		}

		/**
		 * 二维码扫描结果回调
		 */
		@Override
		public void onCodeResult(String codeResult) {
			// Posted sticky, so EventBus also keeps it as the latest event of its type. The
			// activity is already registered and receives it as a normal post in handleScanResult.
			EventBus.getDefault()
				.postSticky(new EventBusMessage(EventBusMessage.CmdConstans.CODE_SCAN, codeResult));
		}
	}

	/**
	 * Intent extra key read by jumpTo; its value is compared with the
	 * BizConstant.DeliveryTaskPushEntrance constants.
	 */
	public static final String DELIVERY_TASK_PUSH_ENTRANCE = "DeliveryTaskPushEntrance";

	@Override
	public void showLoading() {
		prompt.showPromptLoading(str_prompt_loading);
	}

	@Override
	public void hideLoading() {
		prompt.hidePromptLoading();
	}

	@BindView(R.id.v_mask)
	LinearLayout v_mask;
	@BindView(R.id.iv_loader)
	ImageView iv_loader;
	private AnimationDrawable loadingDrawable;

	@Override
	public void showUpdateDialog(final AppVersionModel versionModel, boolean isSuccess) {
		// A null model means there is no update, and only the mask is hidden. Otherwise the mask
		// is shown and the dialog offers the update. Confirming starts UpdateService with the new
		// version URL and shows the loading animation on the mask.
		if (versionModel != null) {
			//显示弹出层
			v_mask.setVisibility(View.VISIBLE);
			UpdateDialog updateDialog = new UpdateDialog(this);
			updateDialog.setUpdateLog(versionModel)
				.setConfirmListener(v -> {
					updateDialog.dismiss();
					// 开启服务更新
					UpdateService.Builder.create(versionModel.getNewVersionUrl())
						.build(this);
					// 显示更新图标
					showPromptLoading();
				})
				.show();
		} else {
			v_mask.setVisibility(View.GONE);
		}
	}

	@Override
	public void showAppOpenLog(boolean isSuccess) {

	}

	/**
	 * 显示进度条, 目前只有更新时用
	 */
	public void showPromptLoading() {
		((TextView)v_mask.findViewById(R.id.v_mask_label)).setText("正在版本升级");
		// A new drawable is loaded on each call and kept in the field so that hidePromptLoading
		// can stop it.
		loadingDrawable = (AnimationDrawable)getResources().getDrawable(R.drawable.anim_loading);
		iv_loader.setBackgroundDrawable(loadingDrawable);
		loadingDrawable.start();
	}

	/**
	 * 隐藏进度条
	 */
	public void hidePromptLoading() {
		// 覆盖层
		v_mask.setVisibility(View.GONE);
		// The null check covers the case where showPromptLoading was never called, which is the
		// usual state at destroy time.
		if (loadingDrawable != null) loadingDrawable.stop();
	}

}
