/*
 * Action mode that keeps its menu B and delegates title, subtitle, custom view and the
 * title-optional state to an ActionBarContextView. The constructor creates B on the bar's context
 * and stores this in B.e. a passes a selected item on to y.b; b runs i, which hands this and B to
 * y.c, then calls l on the bar's presenter when one is set. c calls y.a at most once, with A as
 * the guard.
 */
package l;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

/** Action mode whose bar is shown in an {@link ActionBarContextView}. */
public final class d_2 extends a_2
        implements androidx.appcompat.view.menu.f.a_2 {
  public final androidx.appcompat.view.menu.f B;
  public boolean A;
  public final Context w;
  public final ActionBarContextView x;
  public final a_2.a_3 y;
  public WeakReference<View> z;

  public d_2(Context context,
             ActionBarContextView actionBarContextView,
             a_2.a_3 callback) {
    this.w = context;
    this.x = actionBarContextView;
    this.y = callback;
    androidx.appcompat.view.menu.f menu = new androidx.appcompat.view.menu.f(actionBarContextView.getContext());
    menu.l = 1;
    B = menu;
    B.e = this;
  }

  @Override
  public final void b(androidx.appcompat.view.menu.f menu) {
    i();
    androidx.appcompat.widget.c_2 presenter = x.x;
    if (presenter != null) {
      presenter.l();
    }
  }

  @Override
  public final boolean a(androidx.appcompat.view.menu.f menu, MenuItem item) {
    return y.b(this, item);
  }

  @Override
  public final void p(boolean titleOptional) {
    // Keeps the inherited v in step with the bar's own flag.
    this.v = titleOptional;
    x.setTitleOptional(titleOptional);
  }

  @Override
  public final void c() {
    if (A) return;

    A = true;
    y.a(this);
  }

  @Override
  public final View d() {
    // z holds the custom view weakly, so d returns null when none is set or after the view has
    // been collected.
    return z == null ? null : z.get();
  }

  @Override
  public final androidx.appcompat.view.menu.f e() {
    return B;
  }

  @Override
  public final MenuInflater f() {
    // Returns a new MenuInflater on each call, built on the bar's context rather than w.
    return new f(x.getContext());
  }

  @Override
  public final CharSequence g() {
    return x.getSubtitle();
  }

  @Override
  public final CharSequence h() {
    return x.getTitle();
  }

  @Override
  public final void i() {
    y.c(this, B);
  }

  @Override
  public final boolean j() {
    return x.M;
  }

  @Override
  public final void k(View view) {
    x.setCustomView(view);
    // Passing null clears z, so d then returns null.
    z = view != null ? new WeakReference<>(view) : null;
  }

  @Override
  public final void l(int resId) {
    // Resolves resId through w and then calls m, so both subtitle setters end at the bar.
    m(w.getString(resId));
  }

  @Override
  public final void m(CharSequence subtitle) {
    x.setSubtitle(subtitle);
  }

  @Override
  public final void n(int resId) {
    o(w.getString(resId));
  }

  @Override
  public final void o(CharSequence title) {
    x.setTitle(title);
  }
}
