package app.prisania;

import app.media.ConvertOptions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * One-argument callback with no effect beyond the Intrinsics.checkNotNullParameter call; INSTANCE is shared.
 */
public final class DoNothingAction extends Lambda implements ag.l_2 {
  public static final DoNothingAction INSTANCE = new DoNothingAction();

  public DoNothingAction() {
    super(1);
  }

  @Override
  public final Object a(Object p1) {
    Intrinsics.checkNotNullParameter((ConvertOptions) p1, "it");
    return Unit.INSTANCE;
  }
}
