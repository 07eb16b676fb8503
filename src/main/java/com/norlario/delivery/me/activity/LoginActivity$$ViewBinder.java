/*
 * Wires LoginActivity's ButterKnife-annotated fields and handlers to its layout. bind reads the
 * Resources and Theme from the source's Context and hands them to InnerUnbinder. InnerUnbinder's
 * constructor looks up each required view, assigns it to the target, attaches text watchers and
 * click listeners, and loads the bound color and string values. The unbinder keeps its own
 * reference to every view that got a listener, and to both watcher instances, so that unbind can
 * later detach exactly those listeners. unbind may run once per binding; a second call throws.
 */
package com.norlario.delivery.me.activity;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.norlario.delivery.R;
import com.norlario.delivery.view.AbScrollView;
import com.norlario.delivery.view.PromptLayout;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // The Theme is passed along so that Utils.getColor can resolve theme-aware color resources.
    return new InnerUnbinder<>(target, finder, source, res, theme);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    /**
     * Set to null by unbind; a null value is how a repeated unbind is detected.
     */
    protected T target;

    private View view2131558521;

    /**
     * Held so the very same instance can be passed to removeTextChangedListener; a new watcher
     * would not match, and the attached one would stay.
     */
    private TextWatcher view2131558521TextWatcher;

    private View view2131558520;

    private TextWatcher view2131558520TextWatcher;

    private View view2131558522;

    private View view2131558515;

    private View view2131558518;

    protected InnerUnbinder(final T target, Finder finder, Object source, Resources res,
        Resources.Theme theme) {
      this.target = target;

      View view;
      // findRequiredView fails with an exception carrying this description if the layout lacks the
      // view, so every bound view must exist in the inflated layout.
      view = finder.findRequiredView(source, R.id.et_msg, "field 'et_msg' and method 'msgChanged'");
      target.et_msg = finder.castView(view, R.id.et_msg, "field 'et_msg'");
      view2131558521 = view;
      // Only onTextChanged forwards to the activity; the before and after callbacks do nothing, so
      // msgChanged receives the whole new text on each edit.
      view2131558521TextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
          target.msgChanged(p0);
        }

        @Override
        public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        }

        @Override
        public void afterTextChanged(Editable p0) {
        }
      };
      ((TextView) view).addTextChangedListener(view2131558521TextWatcher);
      view = finder.findRequiredView(source, R.id.et_tel, "field 'et_tel' and method 'telChanged'");
      target.et_tel = finder.castView(view, R.id.et_tel, "field 'et_tel'");
      view2131558520 = view;
      view2131558520TextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
          target.telChanged(p0);
        }

        @Override
        public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        }

        @Override
        public void afterTextChanged(Editable p0) {
        }
      };
      ((TextView) view).addTextChangedListener(view2131558520TextWatcher);
      // All three clickable views (this one, bt_login and fl_back) share target.click, which tells
      // them apart by view id.
      view = finder.findRequiredView(source, R.id.bt_get_msg_code, "field 'bt_get_msg_code' and method 'click'");
      target.bt_get_msg_code = finder.castView(view, R.id.bt_get_msg_code, "field 'bt_get_msg_code'");
      view2131558522 = view;
      // ButterKnife's debouncing listener drops clicks arriving in quick succession, so a fast
      // double tap reaches click once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.bt_login, "field 'bt_login' and method 'click'");
      target.bt_login = finder.castView(view, R.id.bt_login, "field 'bt_login'");
      view2131558515 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
      // Views without listeners are bound by type directly and are not kept in the unbinder, since
      // unbind has nothing to detach from them.
      target.sv_content = finder.findRequiredViewAsType(source, R.id.sv_content, "field 'sv_content'", AbScrollView.class);
      target.iv_logo = finder.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
      view = finder.findRequiredView(source, R.id.fl_back, "field 'fl_back' and method 'click'");
      target.fl_back = finder.castView(view, R.id.fl_back, "field 'fl_back'");
      view2131558518 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
      target.prompt = finder.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", PromptLayout.class);
      // Color and string values are read once here and copied into plain fields on the target.
      target.color_white = Utils.getColor(res, theme, R.color.white);
      target.color_main = Utils.getColor(res, theme, R.color.main_color);
      target.str_prompt_loading = res.getString(R.string.prompt_loading);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The guard makes a second unbind throw instead of calling into views that were already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the target's view fields drops its references to the views; the listeners
      // themselves are detached below through the unbinder's own copies.
      target.et_msg = null;
      target.et_tel = null;
      target.bt_get_msg_code = null;
      target.bt_login = null;
      target.sv_content = null;
      target.iv_logo = null;
      target.fl_back = null;
      target.prompt = null;

      ((TextView) view2131558521).removeTextChangedListener(view2131558521TextWatcher);
      view2131558521TextWatcher = null;
      view2131558521 = null;
      ((TextView) view2131558520).removeTextChangedListener(view2131558520TextWatcher);
      view2131558520TextWatcher = null;
      view2131558520 = null;
      // Clearing the click listener releases the anonymous listener, which holds a reference to
      // the target.
      view2131558522.setOnClickListener(null);
      view2131558522 = null;
      view2131558515.setOnClickListener(null);
      view2131558515 = null;
      view2131558518.setOnClickListener(null);
      view2131558518 = null;

      // Cleared last, so the guard above trips only after everything has been released.
      this.target = null;
    }
  }
}
