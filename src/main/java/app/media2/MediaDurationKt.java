/*
 * Reads a media file's duration off the main thread as a suspend function. queryDuration defines a
 * local coroutine body, DurationQuery, and runs it with withContext on the IO dispatcher. The body
 * opens a MediaMetadataRetriever on the path and turns the duration text into an Integer, with 0
 * standing for any failure.
 */
package app.media2;

import ag.p;

import android.media.MediaMetadataRetriever;

import kotlinx.coroutines.BuildersKt;
import kotlin.ResultKt;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import rf.d_2;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import tf.i_2;

public final class MediaDurationKt {
      // Reads the media duration in milliseconds on the IO dispatcher; 0 when it cannot be read
      public static final Object queryDuration(String path, d_2<? super Integer> continuation) {


            @DebugMetadata(c = "com.torvozo.videotoaudio.audioeditor.ui.utils.MediaUtils2Kt$queryDuration$2", f = "MediaUtils2.kt", l = {}, m = "invokeSuspend")
            final class DurationQuery extends i_2 implements p<Object, Object, Object> {
                  @Override
                  public final Object q(Object result) {
                        // Rethrows if the coroutine was resumed with a failure instead of running
                        // the query.
                        ResultKt.throwOnFailure(result);

                        MediaMetadataRetriever retriever = null;
                        try {
                              retriever = new MediaMetadataRetriever();
                              retriever.setDataSource(path);
                              String durationText = retriever.extractMetadata(9);
                              if (durationText == null) {
                                    return new Integer(0);
                              } else {
                                    // For example, "183500" becomes 183500, while non-numeric text
                                    // throws and is caught below, giving 0.
                                    int duration = Integer.parseInt(durationText);
                                    return duration;
                              }
                        } catch (Exception e) {
                              return new Integer(0);
                        } finally {
                              // The null check covers a failing constructor, and release errors
                              // are swallowed so they cannot replace the returned value.
                              if (retriever != null) {
                                    try {
                                          retriever.release();
                                    } catch (Exception e) {
                                    }
                              }
                        }
                  }
                  // Arity 2 matches the two-argument h entry point.
                  public DurationQuery(d_2 completion) {
                        super(2, completion);
                  }

                  @Override
                  public final d_2<Unit> m(Object value, d_2<?> completion) {
                        return (d_2<Unit>) (d_2) (new DurationQuery(completion));
                  }

                  @Override
                  public final Object h(Object scope, Object completion) {
                        // Each call builds a fresh instance through m and runs its body with Unit
                        // as the resume value.
                        return ((DurationQuery) (Object) m(scope, (d_2) completion)).q(Unit.INSTANCE);
                  }

            }

            // Returns either the Integer directly or the suspension marker while the IO work is
            // pending.
            return BuildersKt.withContext(Dispatchers.getIO(), new DurationQuery(null), continuation);
      }

}
