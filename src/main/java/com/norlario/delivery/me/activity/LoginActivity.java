/*
 * Runs a phone-number and SMS-code sign-in screen. Edits to the phone field enable the code button
 * only for a valid number while no countdown is running, and edits to the code field enable login.
 * Clicks hand the entered text to LoginPresenter and MsgCodePresenter, which report back through
 * the ILoginView and IMsgCodeView methods implemented here. A global layout listener on the scroll
 * content decides whether the soft keyboard is open, then scrolls the content, shrinks and lifts
 * the logo, and moves the back button to match. onDestroy releases both presenters and stops the
 * countdown.
 */
package com.norlario.delivery.me.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.umeng.analytics.MobclickAgent;
import com.norlario.delivery.R;
import com.norlario.delivery.base.activity.BaseActivity;
import com.norlario.delivery.me.iview.ILoginView;
import com.norlario.delivery.me.iview.IMsgCodeView;
import com.norlario.delivery.me.presenter.LoginPresenter;
import com.norlario.delivery.me.presenter.MsgCodePresenter;
import com.norlario.delivery.umeng.PushHelper;
import com.norlario.delivery.util.DisplayUtil;
import com.norlario.delivery.util.RegexMatcheUtil;
import com.norlario.delivery.util.ToastUtils;
import com.norlario.delivery.view.AbScrollView;
import com.norlario.delivery.view.CountDownButton;
import com.norlario.delivery.view.PromptLayout;
import com.jalnedex.o2o.delivery.api.model.postman.PostmanModel;

public class LoginActivity extends BaseActivity implements ILoginView, IMsgCodeView {

    public static final String LOGIN_SUCCESS="login_success";
    public static final String LOGIN_FAIL="login_fail";

    @BindView(R.id.et_msg)
    EditText et_msg;
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.bt_get_msg_code)
    CountDownButton bt_get_msg_code;
    @BindView(R.id.bt_login)
    Button bt_login;

    @BindView(R.id.sv_content)
    AbScrollView sv_content;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.fl_back)
    FrameLayout fl_back;
    @BindView(R.id.prompt)
    PromptLayout prompt;

    @BindColor(R.color.white)
    int color_white;
    @BindColor(R.color.main_color)
    int color_main;

    @BindString(R.string.prompt_loading)
    String  str_prompt_loading;


    private LoginPresenter loginPresenter;
    private MsgCodePresenter msgCodePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_login;
    }


    @OnTextChanged(R.id.et_tel)
    public void telChanged(CharSequence text){
        // The countdown check keeps the button disabled while seconds are still showing, so
        // retyping the number cannot re-arm it early; the else branch leaves the label as is, so
        // the remaining seconds stay visible.
        if (RegexMatcheUtil.isPhone(text.toString()) && !bt_get_msg_code.isCountDown()) {
            showMsgCodeEnable();
        } else {
            bt_get_msg_code.setEnabled(false);
            bt_get_msg_code.setTextColor(color_white);
        }
    }

    @OnTextChanged(R.id.et_msg)
    public void msgChanged(CharSequence text){
        // Only the format of the code decides whether login is enabled; the phone field plays no
        // part here.
        if (RegexMatcheUtil.isMsgCode(text.toString())){
            bt_login.setEnabled(true);
        }else {
            bt_login.setEnabled(false);
        }
    }


    @Override
    protected void init() {
        PushHelper.getInstance().initMainActivity(this, null);
        MobclickAgent.setDebugMode(true);
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // prompt and sv_content are used directly, so the view bindings must already be in place
        // when init runs; the prompt is attached to the decor view before any showLoading call can
        // reach it.
        prompt.create(getWindow().getDecorView());
        // Both presenters receive this activity as their view, which is how their results come
        // back to loginFail, loginSuccess and the countdown methods.
        msgCodePresenter=new MsgCodePresenter(context,this);
        loginPresenter=new LoginPresenter(context,this);
        sv_content.getViewTreeObserver().addOnGlobalLayoutListener(softKeyChangeListener);
    }


    /**
     * The scroll distance is read on every resume: 240 scaled to the screen's vertical dimension by
     * the display helper.
     */
    @Override
    protected void onResume() {
        super.onResume();
        scrollHeight= (int) DisplayUtil.getDimensionY(context,240);
    }

    @OnClick({R.id.bt_get_msg_code,R.id.bt_login,R.id.fl_back})
    public void click(View view){
       int id=view.getId();
        switch (id) {
            case R.id.bt_get_msg_code:
                // The countdown starts at once, without waiting for the result of getMsgCode.
                loginPresenter.getMsgCode(et_tel.getText().toString());
                msgCodePresenter.startCountDown(bt_get_msg_code);//开始倒计时
                break;
            case R.id.bt_login:
                // Both fields are sent exactly as typed; no trimming or re-validation happens
                // here.
                loginPresenter.login(et_tel.getText().toString(),et_msg.getText().toString());
                break;
            case R.id.fl_back:
                finish();
                break;
        }
    }


    @Override
    public void loginFail(String msg) {
        ToastUtils.showToast(context,msg);
    }

    @Override
    public void loginSuccess(PostmanModel postmanModel) {
        // Calling finish after starting the agreement screen removes this login screen from the
        // back stack.
        startActivity(new Intent(context, AgreementActivity.class));//登录成功,跳转到协议页面
        finish();
    }

    @Override
    public void showMsgCodeEnable() {
      //可点击
        bt_get_msg_code.setEnabled(true);
        // Resetting the label replaces any countdown digits left by showCountDownChange.
        bt_get_msg_code.setText(getResources().getString(R.string.bt_get_msg_code));
        bt_get_msg_code.setTextColor(color_main);
    }

    @Override
    public void showMsgCodeUnnable() {
       //不可点击
        bt_get_msg_code.setEnabled(false);
        bt_get_msg_code.setText(getResources().getString(R.string.bt_get_msg_code));
        bt_get_msg_code.setTextColor(color_white);
    }

    @Override
    public void showCountDownChange(CountDownButton countDownButton,long second) {
       // Writes the remaining seconds as the label; showMsgCodeEnable or showMsgCodeUnnable
       // restores the text afterwards.
       bt_get_msg_code.setText(String.valueOf(second));
    }

    @Override
    public void showCountDownFinish() {
       // When the countdown ends, the phone is checked again, so the button re-enables only for a
       // number that is currently valid.
       if (RegexMatcheUtil.isPhone(et_tel.getText().toString())){
           showMsgCodeEnable();
       }else{
           showMsgCodeUnnable();
       }
    }

    @Override
    public void showLoading() {
      prompt.showPromptLoading(str_prompt_loading);
    }

    @Override
    public void hideLoading() {
    prompt.hidePromptLoading();
    }



    private int scrollHeight;//位移距离
    private int softHeight;//键盘高度
    /**
     * Last computed difference between the root height and the adjusted visible frame, compared
     * against a third of the screen to decide the keyboard state.
     */
    private int heightDifference;

    /**
     * Called on every global layout pass of sv_content's tree, not only on keyboard changes, so
     * the matching branch's animations start again on each pass.
     */
    private ViewTreeObserver.OnGlobalLayoutListener softKeyChangeListener= new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            sv_content.getWindowVisibleDisplayFrame(r);
            int screenHeight = sv_content.getRootView().getHeight();
            // With a 1920 px root and the keyboard open, a frame with top 60 and bottom 1000 gives
            // 1920 - (1000 - 180) = 1100, above 640, so the open branch runs and softHeight
            // becomes 550. With the keyboard closed, bottom 1920 gives 1920 - 1740 = 180, below
            // 640, so the closed branch runs.
            heightDifference = screenHeight - (r.bottom - r.top *3);
            if (heightDifference > screenHeight / 3) {//软键盘弹出
                // softHeight is kept so the closed branch can scroll back by the same amount; if
                // the closed branch runs first, it is 0.
                softHeight=heightDifference/2;
                sv_content.doScroll(0,-softHeight);
                // Translations are offsets from the laid-out place, animated from where each view
                // is now.
                ObjectAnimator animatorY = ObjectAnimator.ofFloat(iv_logo, "translationY", scrollHeight);
                // The back button travels twice the logo's distance; both distances come from the
                // scrollHeight set in onResume.
                ObjectAnimator backAnimatorY = ObjectAnimator.ofFloat(fl_back, "translationY", scrollHeight*2);
                animatorY.setDuration(500).start();
                backAnimatorY.setDuration(500).start();
                // Scaling uses explicit start values, so each open pass restarts the logo from
                // full size and shrinks it to 60 percent.
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(iv_logo, "scaleX", 1f, 0.6f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(iv_logo, "scaleY", 1f, 0.6f);
                scaleY.setDuration(500).start();
                scaleX.setDuration(500).start();

            } else {//软键盘收回
               sv_content.doScroll(-softHeight,0);
                // A target of 0 returns both views to their laid-out position.
                ObjectAnimator animatorY = ObjectAnimator.ofFloat(iv_logo, "translationY", 0);
                ObjectAnimator backAnimatorY = ObjectAnimator.ofFloat(fl_back, "translationY", 0);
                animatorY.setDuration(500).start();
                backAnimatorY.setDuration(500).start();
                // Scaling back always runs from 0.6 to 1, so a close pass without an earlier open
                // pass still animates up from 60 percent.
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(iv_logo, "scaleX",  0.6f,1f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(iv_logo, "scaleY", 0.6f,1f);
                scaleX.setDuration(500).start();
                scaleY.setDuration(500).start();
            }
        }
    };


    @Override
    protected void onDestroy() {
         super.onDestroy();
        // The null checks cover a destroy that happens before init has created the presenters.
        if(msgCodePresenter!=null)  msgCodePresenter.doDestroy();
        if(loginPresenter!=null)  loginPresenter.doDestroy();
        // The null check guards the case where the bound button field is not set at destroy time.
        if(bt_get_msg_code!=null)  bt_get_msg_code.stopCountDown();
    }

}
