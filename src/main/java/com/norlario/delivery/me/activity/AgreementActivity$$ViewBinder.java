/*
 * Butter Knife binding for AgreementActivity: bind creates an unbinder whose constructor looks up
 * the three views by id and assigns them to the activity's package-visible fields. unbind sets
 * those fields to null and can succeed only once.
 */
package com.norlario.delivery.me.activity;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlario.delivery.R;
import com.norlario.delivery.view.BaseTitleBar;
import com.norlario.delivery.view.PromptLayout;

public class AgreementActivity$$ViewBinder<T extends AgreementActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<T>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends AgreementActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType throws if the id is missing or the view is not of the given
            // class; the quoted field name goes into that error message.
            target.ll_content = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", WebView.class);
            target.baseTitleBar = finder.findRequiredViewAsType(source, R.id.baseTitleBar, "field 'baseTitleBar'", BaseTitleBar.class);
            target.prompt = finder.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", PromptLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // The target is set to null at the end of unbind, so a second call ends up here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.ll_content = null;
            target.baseTitleBar = null;
            target.prompt = null;

            this.target = null;
        }
    }
}
